/*
 * Shows a paged list of reservations for one advisor, whose int id arrives in the EXTRA_ID intent
 * extra. initData reads the id, sets up pull-to-refresh and the recycler, and then requests page
 * 1. Each request carries mId, mPage and PAGE_SIZE, and IfaReservationSubscriber handles the
 * replies. mPage and mLoading are shared state that the helper classes change through the static
 * accessors. A refresh resets them to page 1 and not loading. A load-more event posts an
 * IfaLoadMoreTask to the recycler.
 */
package cn.fennevik.ui.main.workroom.cooperate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import unnamed.IfaLoadMoreTask;
import unnamed.IfaRefreshHandler;
import unnamed.IfaReservationSubscriber;
import unnamed.PagedValueRequest;

public class MyIfaReservationDetailActivity extends BaseFragmentActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Intent extra key for the advisor id; a missing extra yields -1, which stops requestList from
     * sending anything.
     */
    public static final String EXTRA_ID = "extra_id";
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.iv_empty)
    public ImageView mIvEmpty;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;

    public BespeakAdapter mAdapter;
    private List<BespeakModel.BespeakBeanList> mDataList;
    private int mId;
    /**
     * Page numbers start at 1; nextPage advances the page, and resetPaging sets it back to 1.
     */
    private int mPage = 1;
    /**
     * The load-in-progress flag, read and written only through isLoading and setLoading and
     * cleared by resetPaging.
     */
    private boolean mLoading = false;

    public MyIfaReservationDetailActivity() {
        // The list is created here so that the adapter is always built over a non-null list.
        mDataList = new ArrayList<>();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bespeakpage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mId = getIntent().getIntExtra(EXTRA_ID, -1);
        setTitleText(getString(R.string.cooperation_advisor_bespeak_title));
        showLoading();
        initPullRefresh();
        initRecyclerView();
        requestList();
    }

    private void initPullRefresh() {
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.setPtrHandler(new IfaRefreshHandler(this));
    }
    private void refreshData() {
        resetPaging();
        requestList();
    }

    private void requestList() {
        // With the default id of -1 no request is sent. For mId 42 and mPage 3, the body asks for
        // page 3 with 10 items per page.
        if (mId != -1) {
            PagedValueRequest req = new PagedValueRequest(mId, mPage, PAGE_SIZE);
            String json = req.buildBody();
            ApiClient.getInstance().getApiService().getIfaReservationDetail(json)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new IfaReservationSubscriber(this, this));
        }
    }
    private void finishLoadMore() {
        // Ends both the pull header's spinner and the adapter's load-more footer, so one call
        // serves both the refresh path and the load-more path.
        ptr.refreshComplete();
        mAdapter.loadMoreComplete();
    }

    private void resetPaging() {
        mPage = 1;
        mLoading = false;
        // mAdapter stays null until initRecyclerView runs, and resetPaging can be reached through
        // refreshData.
        if (mAdapter != null) {
            // Turns load-more back on so that a list restarted from page 1 can page forward again.
            mAdapter.setEnableLoadMore(true);
        }
    }
    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new BespeakAdapter(R.layout.fragment_bespeakpage_item, mDataList);
        // This activity is the listener, so reaching the list end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this);
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting to the recycler's queue runs the task later on the UI thread, not inside the
        // adapter's callback.
        mRecycleView.post(new IfaLoadMoreTask(this));
    }

    /**
     * Static accessors for the refresh handler, load-more task and subscriber in unnamed, which
     * cannot reach the private state of this activity.
     */
    public static boolean isLoading(MyIfaReservationDetailActivity activity) {
        return activity.mLoading;
    }

    public static void setLoading(MyIfaReservationDetailActivity activity, boolean loading) {
        activity.mLoading = loading;
    }

    public static void setPage(MyIfaReservationDetailActivity activity, int page) {
        activity.mPage = page;
    }

    public static void nextPage(MyIfaReservationDetailActivity activity) {
        activity.mPage++;
    }

    public static void loadMore(MyIfaReservationDetailActivity activity) {
        activity.requestList();
    }

    public static void refresh(MyIfaReservationDetailActivity activity) {
        activity.refreshData();
    }

    public static void finishRefresh(MyIfaReservationDetailActivity activity) {
        activity.finishLoadMore();
    }
}
