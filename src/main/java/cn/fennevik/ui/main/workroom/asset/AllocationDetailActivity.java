/*
 * Shows one asset allocation plan: it reads the plan id, list type and web page id from the
 * launching intent, fetches the detail from one of two endpoints and fills the name, time, amount,
 * risk tags, a hollow pie chart and two category lists. Network results and dialog or menu clicks
 * are handled by separate subscriber and listener classes, which call back in through the public
 * static accessors to fill views, show the confirm dialog, delete, or open the send screen. The
 * assetType read in initData decides the endpoint, which views are visible and whether product
 * rows react to clicks, so it must be set before loadDetail runs.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.ui.main.ShareDialogFragment;
import cn.fennevik.widget.chart.HollowPieChart;
import cn.fennevik.widget.tagview.TagView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AllocationDetailActionClickListener;
import unnamed.AllocationDetailDeleteSubscriber;
import unnamed.AllocationDetailDismissClickListener;
import unnamed.AllocationDetailItemClickListener;
import unnamed.AllocationDetailOfflineSubscriber;
import unnamed.AllocationDetailSubscriber;
import unnamed.AllocationDeleteSuccessSubscriber;
import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AllocationCategory;
import unnamed.AssetChildItem;
import unnamed.AssetGroupItem;
import unnamed.AssetRingAdapter;
import unnamed.ExpandableAssetAdapter;
import unnamed.LongValueCountRequest;
import unnamed.LongValueDetailRequest;
import unnamed.LongValueStatusRequest;
import unnamed.FormatUtils;
import unnamed.PatternMenuPopup;
import unnamed.ReleaseStatusRequest;
import unnamed.StringUtils;

public class AllocationDetailActivity extends BaseFragmentActivity implements ExpandableAssetAdapter.OnChildClickListener {

    /**
     * Intent keys filled by AssetAllocationFragment.onItemClick: the plan id as a long, the list
     * type as an int and the web page id as a String.
     */
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_OUT_ID = "extra_out_id";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_edit_plan)
    TextView tvEditPlan;
    @BindView(R.id.tagview)
    TagView tagview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.hollow_chart)
    HollowPieChart hollowChart;
    /**
     * 列表类型，由列表页传入
     */
    private int assetType;

    private String assetName;
    private String introduction;
    private String outId;
    private long assetId;
    /**
     * Created on first use in showConfirmDialog and reused for both the delete and the other
     * confirmations afterwards.
     */
    private ActionDialog confirmDialog;

    /**
     * Last non-null detail passed to fillViews, handed to callback classes through getModel; it
     * stays null until the first detail arrives.
     */
    private AssetAllocationModel model;

    // 供回调类访问私有成员
    public static ActionDialog getConfirmDialog(AllocationDetailActivity activity) {
        return activity.confirmDialog;
    }

    /**
     * Routes a loaded detail into fillViews for classes outside this activity; a null model
     * changes nothing.
     */
    public static void showDetail(AllocationDetailActivity activity, AssetAllocationModel model) {
        activity.fillViews(model);
    }

    public static void showConfirm(AllocationDetailActivity activity, String dialogMessage, boolean isDelete) {
        activity.showConfirmDialog(dialogMessage, isDelete);
    }

    public static void deleteAsset(AllocationDetailActivity activity) {
        activity.requestDelete();
    }

    public static void openSendConsumer(AllocationDetailActivity activity) {
        activity.openSendConsumerScreen();
    }

    public static AssetAllocationModel getModel(AllocationDetailActivity activity) {
        return activity.model;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_allocation_detail;
    }

    @Override
    protected void initData(Bundle bundle) {
        setTitle(R.string.workroom_item_assets);
        // A missing extra leaves the id at -1 and the type at -1; type -1 matches none of the
        // TYPE_ constants, so it is treated like a plan list.
        assetId = getIntent().getLongExtra(EXTRA_ID, -1);
        assetType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        //资产配置网页的ID
        outId = getIntent().getStringExtra(EXTRA_OUT_ID);
        // Visibility is set before the request so that views are already shown or hidden correctly
        // when the data arrives.
        setupViewsForType();
        loadDetail();
    }

    private void setupViewsForType() {
        // Edit is offered for every type except TYPE_ALL. TYPE_ALLOCATION additionally shows the
        // send time and hides the footer; other types keep the layout's default for both.
        if (assetType == AssetAllocationFragment.TYPE_ALL) {
            hideViews(tvEditPlan);
        } else {
            showViews(tvEditPlan);
        }
        if (assetType == AssetAllocationFragment.TYPE_ALLOCATION) {
            showViews(tvTime);
            hideViews(llFooter);
        }
    }

    /**
     * Also called again from onActivityResult to reload after a change. Only TYPE_ALLOCATION uses
     * the reservation endpoint; every other value, including -1, uses getAssetDetail with the same
     * request body.
     */
    private void loadDetail() {
        String body = new LongValueCountRequest(assetId).buildBody();
        ApiService service = ApiClient.getInstance().getApiService();
        Observable<AssetAllocationModel> obs;
        if (assetType == AssetAllocationFragment.TYPE_ALLOCATION) {
            obs = service.getAssetReservationDetail(body);
        } else {
            obs = service.getAssetDetail(body);
        }
        subscribeDetail(obs);
    }

    public void subscribeDetail(Observable<AssetAllocationModel> obs) {
        // bindToLifecycle ends the subscription with the activity, and observeOn moves delivery to
        // the main thread because the result is written into views.
        obs.compose(this.<AssetAllocationModel>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllocationDetailSubscriber(this, this));
    }

    /**
     * 填充界面
     *
     * @param model
     */
    private void fillViews(AssetAllocationModel model) {
        // A null model is ignored, so the screen keeps whatever it showed before.
        if (model != null) {
            int owner = model.getOwner();
            this.model = model;
            assetName = model.getName();
            introduction = model.getIntroduction();
            Double totalAmount = model.getTotalAmount();
            tvName.setText(assetName);
            // A missing send time is shown as "--" and a missing total amount as "0.00" in the
            // formatted strings.
            tvTime.setText(getString(R.string.asset_assets_send_time, model.getSendTime() != null ? FormatUtils.formatDateTime(model.getSendTime()) : "--"));
            tvIntroduce.setText(introduction);
            tvMoney.setText(getString(R.string.asset_assets_money, totalAmount != null ? FormatUtils.formatAmountTrimmed(totalAmount) : "0.00"));

            String riskName = model.getRiskName();
            // Tags come from a comma-separated riskName, e.g. "Low,Medium" gives two tags; an
            // empty or null name leaves the tags unchanged.
            if (!StringUtils.isEmpty(riskName)) {
                String[] split = riskName.split(",");
                tagview.setTags(split);
            }
            // A negative owner shows risk tags in place of the amount. Otherwise the amount is
            // hidden when it is null or exactly 0.0; the null check runs first, so a null Double
            // is never unboxed.
            if (owner < 0) {
                showViews(tagview);
                hideViews(tvMoney);
            } else {
                hideViews(tagview);
                tvMoney.setVisibility((totalAmount == null || totalAmount == 0.0) ? View.GONE : View.VISIBLE);
            }
            List<AssetAllocationModel.CategoryListBean> categoryList = model.getCategoryList();
            setCategories(categoryList);
        }
    }

    /**
     * 构建饼图数据并初始化列表
     *
     * @param categoryList
     */
    private void setCategories(List<AssetAllocationModel.CategoryListBean> categoryList) {
        // A null category list leaves the chart and both lists untouched.
        if (categoryList != null) {
            List<AllocationCategory> todoList = new ArrayList<>();
            // Category i takes colour i, and the index itself is also the fallback colour value
            // when the array has no entry at i. The array is recycled once the colours are read.
            TypedArray chartColors = FenneVikApplication.getInstance().getResources().obtainTypedArray(R.array.assets_chart_colors);
            for (int i = 0; i < categoryList.size(); i++) {
                AssetAllocationModel.CategoryListBean value = categoryList.get(i);
                todoList.add(new AllocationCategory(value.getCategoryName(), value.getRatio(), chartColors.getColor(i, i), value.getProductList()));
            }
            chartColors.recycle();
            hollowChart.setDataList(todoList);
            // The chart is filled before the two lists, and both lists share the same category
            // objects.
            hollowChart.animatePercent(100);
            setupRecyclers(todoList);
        }
    }

    private void setupRecyclers(List<AllocationCategory> todoList) {
        rvRingInit(todoList);
        rvListInit(todoList);
    }

    private void rvRingInit(List<AllocationCategory> todoList) {
        // Three categories per row, so 5 categories give two rows of rings.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new AssetRingAdapter(R.layout.item_assets_info, todoList));
    }

    private void rvListInit(List<AllocationCategory> todoList) {
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<MultiItemEntity> res = buildEntities(todoList);
        ExpandableAssetAdapter adapter = new ExpandableAssetAdapter(res);
        // Product rows only react to clicks outside TYPE_ALLOCATION; there onChildClicked is never
        // wired.
        if (AssetAllocationFragment.TYPE_ALLOCATION != assetType) {
            adapter.setOnChildClickListener(this);
        }
        recyclerViewList.setAdapter(adapter);
    }

    /**
     * Builds one expandable group per category, in list order, with that category's products as
     * its children; a category without products still gets an empty group. A null or empty list
     * yields null rather than an empty list.
     */
    private ArrayList<MultiItemEntity> buildEntities(List<AllocationCategory> todoList) {
        ArrayList<MultiItemEntity> res = null;
        if (todoList != null && todoList.size() != 0) {
            res = new ArrayList<>();
            for (int i = 0; i < todoList.size(); i++) {
                AllocationCategory value = todoList.get(i);
                AssetGroupItem groupItem = new AssetGroupItem(value.getName(), value.getPercent(), value.getRank());
                List<AssetAllocationModel.CategoryListBean.ProductListBean> products = value.getProducts();
                if (products != null && products.size() != 0) {
                    for (int j = 0; j < products.size(); j++) {
                        AssetAllocationModel.CategoryListBean.ProductListBean productListBean = products.get(j);
                        AssetChildItem assetChildItem = new AssetChildItem(productListBean.getProductName(), productListBean.getProductId(), productListBean.getProperty());
                        groupItem.addSubItem(assetChildItem);
                    }
                }
                res.add(groupItem);
            }
        }
        return res;
    }

    /**
     * The buttons are replaced on every call, so the positive listener always carries the current
     * isDelete flag. If the dialog is already showing, only its title and buttons change; nothing
     * is shown once the activity is finishing.
     */
    private void showConfirmDialog(String dialogMessage, boolean isDelete) {
        if (confirmDialog == null) {
            confirmDialog = new ActionDialog(this);
        }
        confirmDialog.setCancelable(true);
        confirmDialog.setTitle(dialogMessage);
        confirmDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), new AllocationDetailDismissClickListener(this));
        confirmDialog.setPositiveButton(getResources().getString(R.string.commonDialog_btnPositive), new AllocationDetailActionClickListener(this, isDelete));
        if (!isFinishing() && !confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @OnClick({R.id.tv_edit_plan, R.id.tv_share, R.id.tv_send_consumer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_plan:
                //实例化
                PatternMenuPopup popupMenu = new PatternMenuPopup(this);
                //添加menu菜单
                popupMenu.addItems(getResources().getStringArray(R.array.edit_asset));
                popupMenu.setBackground(R.drawable.ic_assets_popmenu_backgroud);
                popupMenu.show(view, 0, 0);
                popupMenu.setOnItemClickListener(new AllocationDetailItemClickListener(this, popupMenu));
                break;
            case R.id.tv_share:
                ShareDialogFragment shareFragment = new ShareDialogFragment();
                Bundle bundle = new Bundle();
                // outId may be null when the extra was absent; it goes to URLChooser as it is,
                // while name and introduction are whatever the last fillViews stored.
                bundle.putString("extra_share_url", URLChooser.getShareAssetDetailUrl(outId));
                bundle.putString("extra_share_title", assetName);
                bundle.putString("extra_share_des", introduction);
                bundle.putInt("extra_share_resource_img", R.drawable.ic_share_asset);
                shareFragment.setArguments(bundle);
                shareFragment.show(getSupportFragmentManager(), "sharedialogfragment");
                break;
            case R.id.tv_send_consumer:
                sendConsumer();
                break;
        }
    }

    /**
     * 发送给客户 ，前置接口判断
     */
    private void sendConsumer() {
        // The send screen is not opened here: checkProduct runs first and its result goes to
        // AllocationDetailDeleteSubscriber, which is given this activity to act on.
        String body = new LongValueDetailRequest(assetId).buildBody();
        ApiService service = ApiClient.getInstance().getApiService();
        service.checkProduct(body)
                .compose(AllocationDetailActivity.this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllocationDetailDeleteSubscriber(this, this));
    }

    /**
     * 跳转至资产方案发送顾客界面
     */
    private void openSendConsumerScreen() {
        Intent intent = new Intent(AllocationDetailActivity.this, SendConsumerActivity.class);
        // The plan id is sent under the key extra_assetsTemplateId, which is what
        // SendConsumerActivity receives.
        intent.putExtra("extra_assetsTemplateId", assetId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1001 reloads the detail; every other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            loadDetail();
        }
    }

    private void requestDelete() {
        // The delete request carries the plan id in a LongValueStatusRequest body, and its outcome
        // is handled by AllocationDeleteSuccessSubscriber.
        String body = new LongValueStatusRequest(assetId).buildBody();
        ApiClient.getInstance().getApiService()
                .deleteAsset(body)
                .compose(this.<Object>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllocationDeleteSuccessSubscriber(this, this));
    }

    @Override
    public void onChildClicked(AssetChildItem item) {
        // Before a product is acted on, its release status is checked; the subscriber receives the
        // clicked item so it can act on it once the answer arrives.
        String body = new ReleaseStatusRequest(item.productId).buildBody();
        ApiClient.getInstance().getApiService()
                .checkReleaseStatus(body)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllocationDetailOfflineSubscriber(this, this, item));
    }
}
