/*
 * A single screen that lists either allocation templates or product categories, chosen by the
 * extraType string in the intent, which also becomes the title. Each mode creates its own adapter
 * over an empty list with an empty view, then requests its data. The response arrives on the main
 * thread at a subscriber built with this activity, and the static getters expose the adapters to
 * code that holds only the activity. Tapping a row returns the template id or the category object
 * with RESULT_OK and closes the screen.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.net.api2.content.ProductCategoryModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import unnamed.AddAllocationCategorySubscriber;
import unnamed.AddAllocationSelectListSubscriber;
import unnamed.ApiClient;
import unnamed.AssetNameAdapter;
import unnamed.CategoryListRequest;
import unnamed.DividerItemDecoration;
import unnamed.LongValuePageRequest;
import unnamed.ProductCategoryAdapter;

/**
 * 基础方案配置和分类的选择列表
 */

public class AddAllocationSelectListActivity extends BaseFragmentActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Extra names and the two list-type values. The values are matched by string switch, so
     * callers must pass exactly these constants.
     */
    public static final String extraType = "extra_type";
    public static final String extraTemplateName = "extra_template_name";
    public static final String extraClassifyInfo = "extra_classify_info";
    public static final String basePlanType = "基础方案配置";
    public static final String classifyType = "分类";
    /**
     * A source-retention marker only: it documents which strings listType holds and enforces
     * nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListType{}

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AssetNameAdapter templateAdapter;
    private ProductCategoryAdapter classifyAdapter;
    /**
     * Never changed in this class, so the template request always sends -1.
     */
    private long templateId = -1;
    private @ListType String listType;

    public static AssetNameAdapter getAllocationAdapter(AddAllocationSelectListActivity activity){
        return activity.templateAdapter;
    }
    public static ProductCategoryAdapter getCategoryAdapter(AddAllocationSelectListActivity activity){
        return activity.classifyAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra also becomes the title. If the extra is missing, listType is null and the
        // string switch in setupList throws NullPointerException.
        listType = getIntent().getStringExtra(extraType);
        setTitleText(listType);
        setupList();
    }

    private void setupList(){
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, R.drawable.item_divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only basePlanType picks templates, and every other value, including classifyType, falls
        // through to the category list.
        switch (listType){
            case basePlanType:
                setupTemplateList();
                break;
            default:
                setupClassifyList();
                break;
        }
    }

    //分类列表
    private void setupClassifyList(){
        ArrayList<ProductCategoryModel.CategoryBean> categoryBeen = new ArrayList<>();
        classifyAdapter = new ProductCategoryAdapter(R.layout.item_activity_select_list,categoryBeen);
        // The list's parent is used to inflate the empty layout, which shows while the adapter has
        // no data.
        classifyAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        classifyAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(classifyAdapter);
        //加载数据
        loadCategories();
    }

    private void setupTemplateList(){
        ArrayList<AssetAllocationModel> data = new ArrayList<>();
        templateAdapter = new AssetNameAdapter(R.layout.item_activity_select_list,data);
        templateAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        templateAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(templateAdapter);
        //加载数据
        loadTemplates();
    }

    //加载模板
    private void loadTemplates(){
        // Both page arguments are 0.
        String content = new LongValuePageRequest(templateId,0,0).buildBody();
        ApiClient.getInstance().getApiService().getAssetList(content)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddAllocationSelectListSubscriber(this,this));
    }

    //加载分类
    private void loadCategories(){
        // The category request is built with no parameters.
        String queryRequest = new CategoryListRequest().buildBody();
        ApiClient.getInstance().getApiService().getProductCategories(queryRequest)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddAllocationCategorySubscriber(this,this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike setupList, this switch handles only the two exact constants, so any other type
        // makes a tap do nothing.
        switch (listType){
            case basePlanType:
                AssetAllocationModel o1 = (AssetAllocationModel) adapter.getData().get(position);
                Intent intent1 = new Intent();
                // The template id goes under extraTemplateName, and AddAllocationPlanActivity
                // reads it as a long with -1 as the default.
                intent1.putExtra(extraTemplateName,o1.getId());
                setResult(RESULT_OK, intent1);
                // setResult comes before onBackPressed closes the screen, so the caller receives
                // the result in onActivityResult.
                onBackPressed();
                break;
            case classifyType:
                ProductCategoryModel.CategoryBean o = (ProductCategoryModel.CategoryBean) adapter.getData().get(position);
                Intent intent = new Intent();
                // The whole category bean is passed through the intent and reaches the caller
                // intact.
                intent.putExtra(extraClassifyInfo,o);
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }
}
