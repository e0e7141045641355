/*
 * A form screen that creates or edits an asset allocation plan, made of a name, a total amount, an
 * introduction and a list of categories that each carry a ratio. An edit starts from a model
 * passed in the intent, and a new plan can be prefilled from a template picked in
 * AddAllocationSelectListActivity. Categories are added or edited through AddClassifyActivity, and
 * both screens return through onActivityResult. The title-bar right action validates the form and
 * opens a confirmation dialog, and savePlan serializes the categories and sends an update or a
 * create request depending on whether detailModel is set.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.net.api2.content.AssetAllocationModel.CategoryListBean;
import cn.fennevik.net.api2.content.RequestAddAllocationPlan;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AllocationAddObserver;
import unnamed.AllocationDismissListener;
import unnamed.AllocationEditObserver;
import unnamed.AllocationLoadObserver;
import unnamed.AllocationRemarksTouchListener;
import unnamed.AllocationSaveClickListener;
import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.AssetCategoryAdapter;
import unnamed.AssetUpdateRequest;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.LongValueCountRequest;
import unnamed.FormatUtils;
import unnamed.PlanMoneyTextWatcher;
import unnamed.ProductCreateRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 添加或更改资产配置方案
 */

public class AddAllocationPlanActivity extends BaseFragmentActivity
        implements TextWatcher, BaseFragmentActivity.ActionCallBack, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent extra key under which an existing AssetAllocationModel is passed for editing, and
     * without it the screen is in create mode.
     */
    public static final String extraDetailInfo = "extra_detail_info";

    public static final int templateRequest = 0x3E9;

    @BindView(R.id.tv_allocation_name)
    TextView tvAllocationName;
    @BindView(R.id.et_plan_name)
    EditText etPlanName;
    @BindView(R.id.et_plan_money)
    EditText etPlanMoney;
    @BindView(R.id.tv_allocation_introduce)
    TextView tvAllocationIntroduce;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_select_template_name)
    TextView tvSelectTemplateName;
    @BindView(R.id.tv_add_classify)
    TextView tvAddClassify;
    @BindView(R.id.recyclerView_category)
    RecyclerView recyclerViewCategory;
    private ActionDialog mActionDialog;
    /**
     * Non-null only when the screen was opened with extraDetailInfo. It decides the title, the
     * dialog text and whether savePlan updates or creates, and loading a template does not set it.
     */
    private AssetAllocationModel detailModel;
    private AssetCategoryAdapter categoryAdapter;
    /**
     * This list is handed to categoryAdapter when the adapter is built, and the code edits it and
     * then notifies the adapter.
     */
    private ArrayList<CategoryListBean> categories;


    /**
     * These static helpers expose private state and methods to code that holds only the activity,
     * such as the listener and observer objects constructed below.
     */
    public static ActionDialog getDialog(AddAllocationPlanActivity activity){
       return activity.mActionDialog;
    }
    public static void fillFormFromModel(AddAllocationPlanActivity activity, AssetAllocationModel model){
        activity.fillForm(model);
    }

    public static void savePlanFromActivity(AddAllocationPlanActivity activity,String name,String remarks,double money){
        activity.savePlan(name,remarks,money);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_allocation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //右侧初始文字
        setRightTitle(R.string.save_asset_allocation);
        setActionCallBack(this);

        //固定的文字
        setupStaticTexts();
        setupCategoryList();
        // Read after setupCategoryList so that fillForm below finds the categories list already
        // created, since fillForm clears it.
        detailModel = (AssetAllocationModel) getIntent().getSerializableExtra(extraDetailInfo);
        // Listeners are added before fillForm sets the texts, so the remark counter and the money
        // watcher also react to the prefilled values.
        addInputListeners();
        //标题栏
        if (detailModel != null) {
            setTitle(R.string.change_asset_allocation);
            fillForm(detailModel);
        } else {
            setTitle(R.string.add_asset_allocation);
        }
    }

    /*输入监听*/
    private void addInputListeners() {
        etRemarks.addTextChangedListener(this);
        etRemarks.setOnTouchListener(new AllocationRemarksTouchListener(this));
        etPlanMoney.addTextChangedListener(new PlanMoneyTextWatcher(this));
    }


    private void setupCategoryList() {
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(this));
        categories = new ArrayList<>();
        categoryAdapter = new AssetCategoryAdapter(R.layout.item_activity_add_plan_category, categories);
        View head = View.inflate(this, R.layout.item_activity_add_plan_category_head, null);
        categoryAdapter.setHeaderView(head);
        categoryAdapter.setOnItemClickListener(this);
        categoryAdapter.setOnItemChildClickListener(this);
        recyclerViewCategory.setAdapter(categoryAdapter);
    }

    private void setupStaticTexts() {
        tvAllocationName.setText(StringUtils.highlightLastChar(getString(R.string.assets_add_plan_name)));
        tvAllocationIntroduce.setText(StringUtils.highlightLastChar(getString(R.string.assets_add_plan_introduce)));
    }


    @OnClick({R.id.rl_select_template, R.id.tv_add_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_template:
                Intent intent = new Intent(this, AddAllocationSelectListActivity.class);
                intent.putExtra(AddAllocationSelectListActivity.extraType, AddAllocationSelectListActivity.basePlanType);
                // Request code 10001 is matched in onActivityResult to load the chosen template.
                startActivityForResult(intent, 10001);
                break;

            case R.id.tv_add_classify:
                // At most 20 categories are allowed, and at 20 a tip is shown instead of opening
                // the add screen. Editing an existing row through onItemClick is not capped.
                if (categories.size() >= 20) {
                    ToastUtils.showShort(getApplicationContext(), getString(R.string.assets_classify_max_tip));
                } else {
                    Intent add = new Intent(this, AddClassifyActivity.class);
                    // Request code 0x1 is shared with onItemClick, and onActivityResult tells an
                    // add from an edit by the extra_position extra.
                    startActivityForResult(add, 0x1);
                }
                break;
        }
    }

    /*回调接收*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    //直接加载模板信息
                    loadTemplate(data.getLongExtra(AddAllocationSelectListActivity.extraTemplateName, -1));
                    break;
                case 0x1:
                    CategoryListBean addCategory = (CategoryListBean) data.getSerializableExtra("extra_category_info");
                    int position = data.getIntExtra("extra_position", -1);
                    // A position comes back only when a row was being edited, so that entry is
                    // replaced in place. Without a position the result is appended, and a null
                    // category is dropped. Visibility is restored here because fillForm may have
                    // hidden an empty list.
                    if (position != -1) {
                        categories.set(position, addCategory);
                        categoryAdapter.notifyDataSetChanged();
                    } else if (addCategory != null) {
                        recyclerViewCategory.setVisibility(View.VISIBLE);
                        categories.add(addCategory);
                        categoryAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /*加载模板*/
    private void loadTemplate(long id) {
        // The template id is wrapped in a request body, and the response arrives on the main
        // thread at AllocationLoadObserver. bindToLifecycle ends the stream along with the
        // activity's lifecycle.
        String content = new LongValueCountRequest(id).buildBody();
        ApiClient.getInstance().getApiService().getAssetDetail(content)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllocationLoadObserver(this,this));
    }

    /**
     * 填充表单
     */
    private void fillForm(AssetAllocationModel detailModel) {
        // Used both for the edit model and for a loaded template. The parameter shadows the field,
        // so this method never changes detailModel, and a null model leaves the form untouched.
        if (detailModel != null) {
            // The model name fills both the template label and the plan-name field.
            tvSelectTemplateName.setText(detailModel.getName());
            etPlanName.setText(detailModel.getName());
            // A null total gives an empty field. Otherwise the amount is formatted with grouping,
            // and getRightActionCallBack later strips that grouping.
            etPlanMoney.setText(detailModel.getTotalAmount() != null ? FormatUtils.formatGroupedDecimal2(detailModel.getTotalAmount().doubleValue()) : "");
            etRemarks.setText(detailModel.getIntroduction());
            // Existing categories are replaced, not merged, so choosing a template discards any
            // rows added before it.
            categories.clear();
            //分类
            List<CategoryListBean> categoryList = detailModel.getCategoryList();
            if (categoryList != null && categoryList.size() > 0) {
                recyclerViewCategory.setVisibility(View.VISIBLE);
                categories.addAll(categoryList);
                categoryAdapter.notifyDataSetChanged();
            } else {
                recyclerViewCategory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示保存提示
     */
    private void showConfirmDialog(String title, String name, String remarks, double money) {
        // A new dialog is built on every save attempt and kept in mActionDialog so that getDialog
        // can reach it.
        mActionDialog = new ActionDialog(this);
        mActionDialog.setCancelable(true);
        mActionDialog.setTitle(title);
        mActionDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), new AllocationDismissListener(this));
        mActionDialog.setPositiveButton(getResources().getString(R.string.commonDialog_btnPositive),
                new AllocationSaveClickListener(this,name,remarks,money));
        // No dialog is shown once the activity is finishing, or while this one is already showing.
        if (!isFinishing() && !mActionDialog.isShowing()) {
            mActionDialog.show();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only etRemarks is registered with this watcher, so the counter shows the remark length,
        // formatted through an HTML string resource. For example, 12 characters passes 12 into
        // asset_add_count.
        int post = s.length();
        tvNumber.setText(Html.fromHtml(getResources().getString(R.string.asset_add_count, post)));
    }

    @Override
    public void getLeftActionCallBack(View view) {

    }

    @Override
    public void getMiddleActionCallBack(View view) {

    }

    @Override
    public void getRightActionCallBack(View view) {
        // The checks run in order (amount format, name, remarks, at least one category, ratio
        // total), and only the first failure is reported. An empty amount counts as 0.0 and
        // passes.
        String name = etPlanName.getText().toString();
        String remarks = etRemarks.getText().toString();
        // Grouping commas are stripped first, e.g. "1,000.50" parses to 1000.5. Other non-numeric
        // text stops the save with a toast.
        String strMoney = etPlanMoney.getText().toString().replace(",", "");
        double money;
        try {
            money = StringUtils.isEmpty(strMoney) ? 0.0 : Double.parseDouble(strMoney);
        } catch (NumberFormatException e) {
            ToastUtils.showShort(this, "金额格式不正确");
            return;
        }
        if (StringUtils.isEmpty(name)) ToastUtils.showShort(this, getString(R.string.asset_add_title_empty_tip));
        else if (StringUtils.isEmpty(remarks))
            ToastUtils.showShort(this, getString(R.string.asset_add_intro_empty_tip));
        else if (categories == null || categories.size() <= 0) {
            ToastUtils.showShort(this, getString(R.string.assets_classify_no_tip));
        } else {
            // Ratios are summed in decimal through add2 and compared to exactly 100.0, e.g.
            // 50 + 30 + 20 passes and 50 + 30 + 19.5 is rejected.
            double percent = 0.0;
            for (int i = 0; i < categories.size(); i++)
                percent = add2(percent, categories.get(i).getRatio());
            if (percent != 100.0)
                ToastUtils.showShort(this, getString(R.string.asset_add_percent_tip));
            else {
                // The dialog title tells an update from an add by whether detailModel is set.
                showConfirmDialog(getString(detailModel != null ? R.string.asset_update_plan_tip : R.string.asset_add_plan_tip),
                        name, remarks, money);
            }
        }
    }

    private void savePlan(String name, String remarks, double money) {
        JSONArray jsonArray = buildCategoryJson();
        // The presence of detailModel is the only switch between updating an existing plan and
        // creating a new one.
        if (detailModel != null) updatePlan(name,remarks,money,jsonArray);
        else createPlan(name,remarks,money,jsonArray);
    }

    private void updatePlan(String name,String remarks,double money,JSONArray jsonArray){
        // The id comes from the model the screen was opened with, never from a loaded template.
        long id = detailModel.getId();
        String ret = new AssetUpdateRequest(id, name, remarks, money, jsonArray).buildBody();
        ApiClient.getInstance().getApiService().updateAsset(ret)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllocationEditObserver(this,this));
    }

    private void createPlan(String name,String remarks,double money,JSONArray jsonArray){
        String ret = new ProductCreateRequest(name, remarks, money, jsonArray).buildBody();
        ApiClient.getInstance().getApiService().addAsset(ret)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllocationAddObserver(this,this));
    }

    /**
     * 封装成json串
     */
    private JSONArray buildCategoryJson() {
        // Each category is copied into a request object with its ids, name and ratio. Each of its
        // products becomes an AssetsProduct with product id, amount, amount type and id, and a
        // null product list becomes an empty one.
        ArrayList<RequestAddAllocationPlan> list = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            CategoryListBean x = categories.get(i);
            RequestAddAllocationPlan plan = new RequestAddAllocationPlan();
            plan.setCategoryId(x.getCategoryId());
            plan.setCategoryName(x.getCategoryName());
            plan.setRatio(x.getRatio());
            plan.setId(x.getId());
            ArrayList<RequestAddAllocationPlan.AssetsProduct> assetsProducts = new ArrayList<>();
            List<CategoryListBean.ProductListBean> productList = x.getProductList();
            if (productList != null) {
                for (int m = 0; m < productList.size(); m++) {
                    CategoryListBean.ProductListBean y = productList.get(m);
                    RequestAddAllocationPlan.AssetsProduct product = new RequestAddAllocationPlan.AssetsProduct();
                    product.setProductId(y.getProductId());
                    product.setAmount(y.getAmount());
                    product.setAmountType(y.getAmountType());
                    product.setId(y.getId());
                    assetsProducts.add(product);
                }
            }
            plan.setAssetsProduct(assetsProducts);
            list.add(plan);
        }
        Gson jsonMapper = new Gson();
        // The Gson output is parsed again into an org.json JSONArray, the type both request
        // builders take. If that parse fails, the error is logged and null is returned and passed
        // on.
        String data = jsonMapper.toJson(list);
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(data);
        } catch (JSONException e) {
            Logger.error(e);
        }
        return jsonArray;
    }

    /**
     * Adds two doubles through their decimal string forms, so binary rounding does not leak into
     * the sum. For example, add2(0.1, 0.2) gives 0.3, while 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's category and its position go to AddClassifyActivity, and the position comes
        // back with the result so the entry is replaced rather than appended.
        CategoryListBean o = (CategoryListBean) adapter.getData().get(position);
        Intent intent = new Intent(this, AddClassifyActivity.class);
        intent.putExtra("extra_position", position);
        intent.putExtra("extra_change_detail", o);
        startActivityForResult(intent, 0x1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the swipe delete button is handled: the row is removed through the adapter,
            // then any open swipe rows are closed.
            case R.id.tv_item_bgaswipe_delete:
                categoryAdapter.remove(position);
                categoryAdapter.closeAllSwipes();
                break;
        }
    }


}
