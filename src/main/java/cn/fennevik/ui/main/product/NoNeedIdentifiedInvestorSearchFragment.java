/*
 * Shows consumers matching a keyword, page by page, on the recycler view, adapter and paging state
 * inherited from BaseStatusFragment. The list stays empty until search stores a keyword and sets
 * the searching flag. setupLoadMore then restarts at page 1 and calls loadData, which posts a
 * keyword request and hands the response to a subscriber on the main thread. The host activity
 * must implement InvestorSearchPickListener, and the static accessors let the helper listener and
 * subscriber reach the listener and item list.
 */
package cn.fennevik.ui.main.product;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ConsumerAdapter;
import unnamed.DividerItemDecoration;
import unnamed.KeywordSearchRequest;
import unnamed.NoNeedInvestorSearchItemClickListener;
import unnamed.NoNeedInvestorSearchSubscriber;

public class NoNeedIdentifiedInvestorSearchFragment extends BaseStatusFragment {
    private InvestorSearchPickListener listener;
    private boolean searching = false;
    private String keyword;

    @Override
    public void initViews() {
        ptr.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c2));
        // Wraps the inherited items list, so rows set through setList or the subscriber appear
        // here.
        adapter = new ConsumerAdapter(R.layout.item_no_need_identified_investor, items);
        base_recycler_view.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.item_divider));
        base_recycler_view.setAdapter(adapter);
        base_recycler_view.addOnItemTouchListener(new NoNeedInvestorSearchItemClickListener(this));
    }

    @Override
    public void loadData() {
        // pageIndex is read then advanced. A reset to 1 makes this call fetch page 1 and the next
        // load-more call fetch page 2.
        String requestBody = new KeywordSearchRequest(keyword, pageIndex++, PAGE_SIZE).buildBody();
        NoNeedInvestorSearchSubscriber subscriber = new NoNeedInvestorSearchSubscriber(this, getContext(), false);
        // Bound to the fragment lifecycle, and observed on the main thread so the subscriber can
        // touch views.
        ApiClient.getInstance().getApiService().searchConsumers(requestBody)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching to a host without the interface fails immediately with a
            // ClassCastException.
            listener = (InvestorSearchPickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CallBackListener");
        }
    }

    @Override
    public void setupLoadMore() {
        if(adapter != null) {
            // Each reset turns load-more off and re-registers the load-more listener on the
            // recycler view.
            adapter.setEnableLoadMore(false);
            adapter.setOnLoadMoreListener(this,base_recycler_view);
            pageIndex = 1;

            // Before any search the rows are just cleared. A pull refresh keeps the old rows until
            // the new page arrives; a fresh search clears them and shows the loading view first.
            if(searching){
                if(isRefreshing) {
                    loadData();
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(loadingView);
                    loadData();
                }
            }else{
                adapter.setNewData(null);
            }
        }
    }

    public void search(String keyword) {
        // Every call starts over from page 1 with the new keyword, discarding earlier results.
        this.keyword = keyword;
        this.searching = true;
        setupLoadMore();
    }

    public interface InvestorSearchPickListener{
        public void onInvestorSelected(long investorId, String investorName, String investorMobile);
    }

    public static NoNeedIdentifiedInvestorSearchFragment.InvestorSearchPickListener getListener(NoNeedIdentifiedInvestorSearchFragment noNeedIdentifiedInvestorSearchFragment) {
        return noNeedIdentifiedInvestorSearchFragment.listener;
    }

    /**
     * Replaces the inherited items list and returns the list passed in.
     */
    public static List setList(NoNeedIdentifiedInvestorSearchFragment noNeedIdentifiedInvestorSearchFragment,List list) {
        return noNeedIdentifiedInvestorSearchFragment.items=list;
    }

    public static List getList(NoNeedIdentifiedInvestorSearchFragment noNeedIdentifiedInvestorSearchFragment) {
        return noNeedIdentifiedInvestorSearchFragment.items;
    }

}
