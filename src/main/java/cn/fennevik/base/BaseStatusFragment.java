/*
 * Base fragment for a pull-to-refresh paged list. init inflates empty, error and loading
 * placeholder views, connects the refresh layout to StatusRefreshHandler, sets up the
 * RecyclerView, lets the subclass create its adapter in initViews, and then starts the first load.
 * Subclasses implement loadData and report back through showData or onLoadError. The isRefreshing
 * and isLoadingMore flags decide which of three paths those methods take: refresh, load more or
 * first load.
 */
package cn.fennevik.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.widget.refresh.FenneVikRefreshFrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import unnamed.DividerItemDecoration;
import unnamed.StatusRefreshHandler;

public abstract class BaseStatusFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * A page holding fewer than 20 items is treated as the last one.
     */
    protected static final int PAGE_SIZE = 20;
    protected List items;
    protected BaseQuickAdapter adapter;
    protected boolean shouldNotify = true;
    protected boolean loadMoreEndEnabled = true;
    @BindView(R.id.base_recycler_view)
    public RecyclerView base_recycler_view;
    @BindView(R.id.ptr)
    public FenneVikRefreshFrameLayout ptr;
    protected View emptyView;
    protected View errorView;
    protected View loadingView;
    protected RecyclerView.ItemDecoration itemDecoration;
    protected boolean isLoadingMore;
    public boolean isRefreshing;
    /**
     * Starts at 1 and is set to 1 again by refreshData and resetPaging; nothing in this class
     * advances it.
     */
    public int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_status;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        emptyView = getLayoutInflater(savedInstanceState).inflate(R.layout.empty_view, (ViewGroup) getRootView(), false);
        errorView = getLayoutInflater(savedInstanceState).inflate(R.layout.error_view, (ViewGroup) getRootView(), false);
        loadingView = getLayoutInflater(savedInstanceState).inflate(R.layout.loading_view, (ViewGroup) getRootView(), false);
        ptr.disableWhenHorizontalMove(true);
        ptr.setPtrHandler(new StatusRefreshHandler(this));
        setupRecyclerView();
        // initViews must set adapter before setupLoadMore runs, or setupLoadMore throws.
        initViews();
        setupLoadMore();
    }

    public void setupRecyclerView() {
        base_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        setupItemDecoration();
        if (itemDecoration != null) {
            base_recycler_view.addItemDecoration(itemDecoration);
        }
    }

    public abstract void initViews();

    public void setupItemDecoration() {
        itemDecoration = new DividerItemDecoration(getContext(), 0, R.drawable.item_divider);
    }

    public void setupLoadMore() {
        if (adapter == null) {
            throw new RuntimeException("must init baseQuickAdapter first");
        }
        adapter.setOnLoadMoreListener(this, base_recycler_view);
        // On refresh the existing rows stay while the pull indicator shows progress; otherwise the
        // loading placeholder becomes the empty view before loadData runs.
        if (isRefreshing) {
            loadData();
        } else {
            adapter.setEmptyView(loadingView);
            loadData();
        }
    }

    public void resetPaging() {
        pageIndex = 1;
        isRefreshing = false;
        isLoadingMore = false;
    }

    public abstract void loadData();

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A failed refresh only stops the indicator, a failed load-more is reported to the adapter,
     * and a failed first load shows errorView as the empty view.
     */
    public void onLoadError() {
        if (isRefreshing) {
            stopRefresh();
        } else if (isLoadingMore) {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        } else {
            adapter.setEmptyView(errorView);
        }
    }

    public void stopRefresh() {
        if (ptr != null)
            ptr.refreshComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled only while loadData itself runs and is enabled again as soon
        // as that call returns.
        ptr.setEnabled(false);
        isLoadingMore = true;
        loadData();
        ptr.setEnabled(true);
    }

    /**
     * Example on refresh: 12 items replace the list and, being fewer than 20, end load-more; 20
     * items keep load-more enabled; null or empty input clears the data and shows emptyView.
     */
    public void showData(List<?> data) {
        if (isRefreshing) {
            isRefreshing = false;
            if (data != null && data.size() > 0) {
                adapter.setNewData(data);
                if (shouldNotify){
                    adapter.notifyDataSetChanged();
                }
                if (data.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd(loadMoreEndEnabled);
                } else {
                    adapter.setEnableLoadMore(true);
                }
            } else {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
            stopRefresh();
        } else if (isLoadingMore) {
            isLoadingMore = false;
            if (data != null && data.size() > 0) {
                adapter.addData(data);
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd(loadMoreEndEnabled);
            }
        } else {
            // The first load appends and ends paging when the page is shorter than PAGE_SIZE, just
            // as a refresh does.
            if (data != null && data.size() > 0) {
                adapter.addData(data);
                adapter.loadMoreComplete();
                if (data.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd(loadMoreEndEnabled);
                } else {
                    adapter.setEnableLoadMore(true);
                }
            } else {
                adapter.setEmptyView(emptyView);
            }
        }
    }

    /**
     * Sets the refresh flag before setupLoadMore so it keeps the current rows and showData takes
     * the refresh path.
     */
    public void refreshData() {
        pageIndex = 1;
        isRefreshing = true;
        setupLoadMore();
    }

    public boolean isLoadMoreEndEnabled() {
        return loadMoreEndEnabled;
    }

    /**
     * The value is passed to every loadMoreEnd call made by showData.
     */
    public void setLoadMoreEndEnabled(boolean loadMoreEndEnabled) {
        this.loadMoreEndEnabled = loadMoreEndEnabled;
    }
}
