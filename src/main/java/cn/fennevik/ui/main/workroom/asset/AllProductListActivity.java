/*
 * Shows a paged, pull-to-refresh list of products and returns the items the user ticks under
 * EXTRA_PRODUCTS. initData reads the caller's current products, sets up refresh and the list, then
 * requests page 1 of PAGE_SIZE items. The reply is handled on the main thread by
 * AllProductListSubscriber. That subscriber, the refresh handler and the load-more runnable reach
 * pageIndex, loadingMore and the adapter only through the static accessors at the end of the
 * class. selectedItems grows and shrinks through onProductSelected as rows are ticked and
 * unticked.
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
import cn.fennevik.net.api2.content.ProductListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AllProductListLoadMoreRunnable;
import unnamed.AllProductListPtrHandler;
import unnamed.AllProductListSubscriber;
import unnamed.ApiClient;
import unnamed.CategoryProductRequest;
import unnamed.DividerItemDecoration;
import unnamed.ProductListAdapter;
import unnamed.ToastUtils;

public class AllProductListActivity extends BaseFragmentActivity implements BaseFragmentActivity.ActionCallBack,
        BaseQuickAdapter.RequestLoadMoreListener,
        ProductListAdapter.ProductSelectListener {

    public static final String EXTRA_PRODUCTS = "extra_products";
    /**
     * Each request asks for 20 items, and at most 20 items may be returned.
     */
    private static final int PAGE_SIZE = 20;
    private static final int MAX_PRODUCT_COUNT = 20;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout mPtr;
    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;
    /**
     * Page number sent with each request. It starts at 1 and resetPaging puts it back to 1.
     */
    private int pageIndex = 1;
    private boolean loadingMore = false;
    private ProductListAdapter productAdapter;
    private List<ProductListModel.ProductListDetailBean> productList = new ArrayList<>();
    /**
     * Public list of ticked items, returned to the caller as it is.
     */
    public List<ProductListModel.ProductListDetailBean> selectedItems = new ArrayList<>();
    /**
     * Null if the caller sent no EXTRA_PRODUCTS.
     */
    private List<AssetAllocationModel.CategoryListBean.ProductListBean> initialProducts;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_all_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.assets_all_product_list));
        setRightTitle(R.string.commonDialog_btnPositive);
        setActionCallBack(this);
        initialProducts = (List<AssetAllocationModel.CategoryListBean.ProductListBean>) getIntent().getSerializableExtra(EXTRA_PRODUCTS);
        initPullRefresh();
        initRecyclerView();
        // Runs after initRecyclerView, because finishLoad uses productAdapter.
        requestProducts();

    }

    private void initPullRefresh() {
        mPtr.setLastUpdateTimeRelateObject(this);
        mPtr.setPtrHandler(new AllProductListPtrHandler(this));
    }

    private void refresh() {
        resetPaging();
        requestProducts();
    }

    private void resetPaging() {
        pageIndex = 1;
        loadingMore = false;
        if (productAdapter != null) {
            productAdapter.setEnableLoadMore(true);
        }
    }

    private void requestProducts() {
        // The current pageIndex is read when the request is built, so paging helpers must set the
        // page before calling loadProducts.
        CategoryProductRequest request = new CategoryProductRequest(true, pageIndex, PAGE_SIZE);
        String requestBody = request.buildBody();
        AllProductListSubscriber subscriber = new AllProductListSubscriber(this, this);
        // bindToLifecycle ties the subscription to the activity's lifecycle, and observeOn moves
        // delivery to the main thread so the subscriber can touch views.
        ApiClient.getInstance().getApiService().getProductsByCategory(requestBody)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Ends both the pull-to-refresh indicator and the adapter's load-more footer, whichever one
     * started the request.
     */
    private void finishLoad() {
        mPtr.refreshComplete();
        productAdapter.loadMoreComplete();
    }

    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        productAdapter = new ProductListAdapter(R.layout.item_select_product, productList);
        mRecycleView.addItemDecoration(new DividerItemDecoration(this, 0, R.drawable.item_divider));
        productAdapter.setOnLoadMoreListener(this);
        productAdapter.setOnProductSelectListener(this);
        // The empty view is inflated into the RecyclerView's parent.
        productAdapter.setEmptyView(R.layout.empty_view,(ViewGroup) mRecycleView.getParent());
        mRecycleView.setAdapter(productAdapter);
    }

    @Override
    public void getLeftActionCallBack(View view) {
    }

    @Override
    public void getMiddleActionCallBack(View view) {

    }

    @Override
    public void getRightActionCallBack(View view) {
        // More than 20 ticked items are refused; exactly 20 are accepted.
        if (selectedItems.size() > MAX_PRODUCT_COUNT) {
            ToastUtils.showShort(getApplicationContext(), getString(R.string.asset_add_product_max_tip));
        } else {
            Intent intent = new Intent();
            // The reply carries ProductListDetailBean items, which AddClassifyActivity converts to
            // ProductListBean.
            intent.putExtra(EXTRA_PRODUCTS, (Serializable) selectedItems);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers the load to a later pass of the UI loop instead of running it inside the
        // adapter's callback.
        mRecycleView.post(new AllProductListLoadMoreRunnable(this));
    }

    @Override
    public void onProductSelected(ProductListModel.ProductListDetailBean item) {
        // The item's select flag decides whether this call adds or removes it.
        if (item.isSelect()) {
            selectedItems.add(item);
        } else {
            int index = -1;
            // Matching is by id rather than by reference, so an equal item from a reloaded page
            // still matches. If there are duplicates, the last match wins.
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).getId() == item.getId()) {
                    index = i;
                }
            }
            selectedItems.remove(index);
        }
    }

    /**
     * Static accessors for the subscriber, load-more task and refresh handler in unnamed, which
     * cannot reach the private state of this activity.
     */
    public static List<AssetAllocationModel.CategoryListBean.ProductListBean> getAllocatedProducts(AllProductListActivity activity) {
        return activity.initialProducts;
    }

    public static boolean isLoadingMore(AllProductListActivity activity) {
        return activity.loadingMore;
    }

    public static void setLoadingMore(AllProductListActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
    }

    public static ProductListAdapter getProductAdapter(AllProductListActivity activity) {
        return activity.productAdapter;
    }

    public static void setPage(AllProductListActivity activity, int pageIndex) {
        // Sets the page outright, while increasePage steps it by one for the next load.
        activity.pageIndex = pageIndex;
    }

    public static void increasePage(AllProductListActivity activity) {
        activity.pageIndex++;
    }

    public static void finishLoadMoreView(AllProductListActivity activity) {
        activity.finishLoad();
    }

    public static void loadProducts(AllProductListActivity activity) {
        activity.requestProducts();
    }

    public static void refreshList(AllProductListActivity activity) {
        activity.refresh();
    }
}
