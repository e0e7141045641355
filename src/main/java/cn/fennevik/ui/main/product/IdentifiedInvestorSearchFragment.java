/*
 * Shows a paged list of identified investors that match a keyword. It uses the recycler view,
 * refresh layout, adapter and paging state inherited from BaseStatusFragment. Nothing is requested
 * until search stores a keyword and sets the searching flag. setupLoadMore then resets paging to
 * page 1 and calls loadData, which posts the keyword request and delivers the response to a
 * subscriber on the main thread. The host activity must implement IdentifiedInvestorPickListener,
 * and the static accessors give the helper listener and subscriber classes the listener and the
 * item list.
 */
package cn.fennevik.ui.main.product;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;
import cn.fennevik.net.api2.content.IdentifiedInvestorModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.DividerItemDecoration;
import unnamed.IdentifiedInvestorAdapter;
import unnamed.IdentifiedInvestorSearchItemClickListener;
import unnamed.IdentifiedInvestorSearchSubscriber;
import unnamed.KeyWordPagedRequest;

public class IdentifiedInvestorSearchFragment extends BaseStatusFragment {

    private IdentifiedInvestorPickListener listener;
    private boolean searching = false;
    private String keyword;

    @Override
    public void initViews() {
        ptr.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c2));
        // The adapter is built over the inherited items list, so setList and the subscriber work
        // on the rows it shows.
        adapter = new IdentifiedInvestorAdapter(R.layout.item_identified_investor, items);
        base_recycler_view.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.item_divider));
        base_recycler_view.setAdapter(adapter);
        base_recycler_view.addOnItemTouchListener(new IdentifiedInvestorSearchItemClickListener(this));
    }

    @Override
    public void loadData() {
        // pageIndex is read and then advanced. After setupLoadMore sets it to 1, the first call
        // asks for page 1 and the next load-more call asks for page 2.
        String requestBody = new KeyWordPagedRequest(keyword, pageIndex++, PAGE_SIZE).buildBody();
        IdentifiedInvestorSearchSubscriber subscriber = new IdentifiedInvestorSearchSubscriber(this, getContext(), false);
        // bindToLifecycle ties the request to the fragment's lifecycle, and observeOn delivers
        // results on the main thread so the subscriber can update views.
        ApiClient.getInstance().getApiService().getIdentifiedInvestors(requestBody)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching to an activity that lacks the pick interface fails at once with a
            // ClassCastException rather than later at selection time.
            listener = (IdentifiedInvestorPickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CallBackListener");
        }
    }

	@Override
	public void setupLoadMore() {
		if(adapter != null) {
			// Load-more starts switched off on every reset, and the listener is re-registered on
			// the recycler view.
			adapter.setEnableLoadMore(false);
			adapter.setOnLoadMoreListener(this,base_recycler_view);
			pageIndex = 1;

			// Before the first search the list is only emptied and no request is sent. During a
			// pull refresh the old rows stay until the new page arrives; otherwise the rows are
			// cleared and the loading view is shown first.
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
        // Each call restarts from page 1 with the new keyword, replacing earlier results.
        this.keyword = keyword;
        this.searching = true;
        setupLoadMore();
    }

    public interface IdentifiedInvestorPickListener{
        public void onInvestorSelected(IdentifiedInvestorModel.IdentifiedInvestorBean identifiedInvestorBean);
    }

    public static IdentifiedInvestorSearchFragment.IdentifiedInvestorPickListener getListener(IdentifiedInvestorSearchFragment identifiedInvestorSearchFragment) {
        return identifiedInvestorSearchFragment.listener;
    }

    /**
     * Replaces the inherited items list and returns the list it was given.
     */
    public static List setList(IdentifiedInvestorSearchFragment identifiedInvestorSearchFragment,List list) {
        return identifiedInvestorSearchFragment.items=list;
    }

    public static List getList(IdentifiedInvestorSearchFragment identifiedInvestorSearchFragment) {
        return identifiedInvestorSearchFragment.items;
    }
}
