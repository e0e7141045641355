/*
 * Shows a pull-to-refresh list of cooperating advisors fetched from the API, with a header row and
 * an empty view. init shows the loading state, wires the pull gesture to CooperateRefreshHandler,
 * builds the adapter over the shared mDataList, and only then sends the first request.
 * CooperateAdvisorSubscriber receives each response on the main thread. Each new model posts its
 * advisor count on EventBus and replaces the adapter's rows. Pulling to refresh re-runs the same
 * request through the static refresh accessor.
 */
package cn.fennevik.ui.main.workroom.cooperate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.net.api2.content.MyCooperateAdvisorModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.CooperateAdvisorAdapter;
import unnamed.CooperateAdvisorSubscriber;
import unnamed.CooperateRefreshHandler;
import unnamed.NoParamRequest;
import unnamed.PageCounter;
import org.greenrobot.eventbus.EventBus;

public class MyCooperateAdvisorFragment extends BaseFragment {
    @BindView(R.id.ptr)
    public PtrClassicFrameLayout mPtr;
    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;
    private CooperateAdvisorAdapter mAdapter;
    private List<MyCooperateAdvisorModel.ListBean> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycooperate_advisor;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // loadData comes last so that mAdapter already exists when a response reaches onDataLoaded
        // and calls setNewData.
        showLoading();
        initPtr();
        initAdapter(savedInstanceState);
        loadData();
    }

    private void initPtr() {
        // Keys the pull header's "last updated" time to this fragment.
        mPtr.setLastUpdateTimeRelateObject(this);
        mPtr.setPtrHandler(new CooperateRefreshHandler(this));
    }

    private void initAdapter(Bundle savedInstanceState) {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on the empty mDataList, so the empty view shows until setNewData
        // supplies rows.
        mAdapter = new CooperateAdvisorAdapter(R.layout.item_mycooperate_advisor, mDataList);

        // The parent is passed only so the inflated views get proper layout params; attachToRoot
        // is false because the adapter places the header and empty view itself.
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.item_head_mycooperate_advisor, (ViewGroup) mRecycleView.getParent(), false);
        View emptyView = getLayoutInflater(savedInstanceState).inflate(R.layout.empty_view, (ViewGroup) mRecycleView.getParent(), false);
        mAdapter.addHeaderView(headerView);
        mAdapter.setEmptyView(emptyView);
        mRecycleView.setAdapter(mAdapter);

    }

    private void loadData() {
        NoParamRequest req = new NoParamRequest();
        String json = req.buildBody();

        // bindToLifecycle ties the subscription to the fragment's lifecycle, and observeOn moves
        // delivery to the main thread because onDataLoaded touches the adapter.
        ApiClient.getInstance().getApiService()
                .getIfaReservations(json)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CooperateAdvisorSubscriber(this, getActivity()));
    }

    private void onDataLoaded(MyCooperateAdvisorModel model) {
        // A null model is ignored, so the adapter keeps whatever rows it already had.
        if (model != null) {
            List<MyCooperateAdvisorModel.ListBean> list = model.getList();

            // announce the number of advisors to subscribers
            PageCounter counter = new PageCounter();
            // The count is posted before the rows are set. For example, a list of 3 advisors posts
            // a PageCounter with count 3, and the adapter then shows 3 rows below the header.
            counter.setCount(list.size());
            EventBus.getDefault().post(counter);

            mAdapter.setNewData(list);
        }
    }

    /**
     * Static accessors for the refresh handler and subscriber in unnamed, which cannot reach the
     * private methods of this fragment.
     */
    public static void refresh(MyCooperateAdvisorFragment fragment) {
        fragment.loadData();
    }

    public static void showModel(MyCooperateAdvisorFragment fragment, MyCooperateAdvisorModel model) {
        fragment.onDataLoaded(model);
    }
}
