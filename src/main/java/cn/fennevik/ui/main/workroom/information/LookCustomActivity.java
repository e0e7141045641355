/*
 * Shows, read-only, the rows that getMyInvested returns for one customer id passed in the intent,
 * with pull-to-refresh and load-more paging. initData wires the refresh frame and the list, then
 * requests the first page. The refresh handler, load-more task and subscriber in unnamed drive
 * later cycles through the static accessors at the end, which read or set mLoading, move
 * mPageIndex and call requestData, refreshList or finishLoadMore. The page index and loading flag
 * are the state they share, and refreshList resets both before asking for page one again.
 */
package cn.fennevik.ui.main.workroom.information;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.BespeakModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.BespeakAdapter;
import unnamed.LongValuePagedRequest;
import unnamed.LookCustomLoadMoreTask;
import unnamed.LookCustomRefreshHandler;
import unnamed.LookCustomSubscriber;
import unnamed.SpaceItemDecoration;

public class LookCustomActivity extends BaseFragmentActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent key for the customer id. When the extra is missing, mCustomId becomes -1, which
     * requestData treats as no customer.
     */
    public static final String EXTRA_CUSTOM_ID = "extra_custom_id";

    /**
     * Number of rows asked for in each page request.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.ptr) PtrClassicFrameLayout ptr;
    @BindView(R.id.recycleView) public RecyclerView mRecycleView;
    @BindView(R.id.iv_empty) public ImageView mIvEmpty;

    public  BespeakAdapter mAdapter;
    private List<BespeakModel.BespeakBeanList> mItems = new ArrayList<>();
    private int mCustomId;
    /**
     * Pages count from 1, and resetState puts the index back here.
     */
    private int mPageIndex = 1;
    /**
     * Loading flag that other classes read and write through isLoading and setLoading; resetState
     * clears it on refresh.
     */
    private boolean mLoading = false;
    private int mDelayMillis = 500;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bespeakpage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        showLoading();
        setTitleText(getString(R.string.workroom_item_information_lookcustom));
        // Yields -1 when the extra is absent, and requestData then shows the empty image instead
        // of sending anything.
        mCustomId=getIntent().getIntExtra(EXTRA_CUSTOM_ID,-1);
        initPullRefresh();
        initRecycler();
        requestData();
    }

    private void initPullRefresh() {
        ptr.setLastUpdateTimeRelateObject(LookCustomActivity.this);
        ptr.setPtrHandler(new LookCustomRefreshHandler(LookCustomActivity.this));
    }

    private void refreshList() {
        // The page index must return to 1 before requestData. Otherwise a refresh would fetch
        // whatever page followed the last one loaded.
        resetState();
        requestData();
    }

    private void requestData() {

        // Without a customer id no request is made; the empty image replaces the list.
        if (mCustomId==-1){
            mIvEmpty.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
            return;
        }
        // Sends the customer id with the current page. The index is not advanced here, so callers
        // move it with nextPageIndex or setPageIndex before loading more.
        LongValuePagedRequest request=new LongValuePagedRequest(mCustomId,mPageIndex,PAGE_SIZE);
        String json=request.buildBody();
        ApiClient.getInstance().getApiService().getMyInvested(json)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LookCustomSubscriber(LookCustomActivity.this,LookCustomActivity.this));
    }

    private void finishLoadMore() {
        // Ends both the pull-to-refresh animation and the adapter's load-more footer, whichever of
        // the two started the request.
        ptr.refreshComplete();
        mAdapter.loadMoreComplete();
    }
    private void resetState() {
        mPageIndex = 1;
        mLoading = false;
        if (mAdapter != null) {
            // Turns load-more back on in case it was switched off earlier. The null check covers a
            // call made before initRecycler has built the adapter.
            mAdapter.setEnableLoadMore(true);
        }
    }
    private void initRecycler() {
        mRecycleView.addItemDecoration(new SpaceItemDecoration(20));
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter =  new BespeakAdapter(R.layout.fragment_bespeakpage_item, mItems);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation(2);

        // 只读不可编辑状态
        mAdapter.setReadOnly(true);
        mRecycleView.setAdapter(mAdapter);

    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers the load-more task to a later turn of the main thread's message queue
        // instead of running it inside the adapter's callback.
        mRecycleView.post(new LookCustomLoadMoreTask(LookCustomActivity.this));
    }

    /**
     * Static accessors for the refresh handler, load-more task and subscriber in unnamed, which
     * cannot reach the private state of this activity.
     */
    public static boolean isLoading(LookCustomActivity activity) {
        return activity.mLoading;
    }

    public static void setLoading(LookCustomActivity activity, boolean loading) {
        activity.mLoading = loading;
    }

    public static void setPageIndex(LookCustomActivity activity, int pageIndex) {
        activity.mPageIndex = pageIndex;
    }

    /**
     * Moves to the next page; a following loadData call then fetches that page.
     */
    public static void nextPageIndex(LookCustomActivity activity) {
        activity.mPageIndex++;
    }

    public static void loadData(LookCustomActivity activity) {
        activity.requestData();
    }

    public static void refresh(LookCustomActivity activity) {
        activity.refreshList();
    }

    public static void finishRefreshing(LookCustomActivity activity) {
        activity.finishLoadMore();
    }
}
