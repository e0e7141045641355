/*
 * Lists consumers in pages so the user can pick an investor. It uses the recycler view, adapter
 * and paging state inherited from BaseStatusFragment. Each loadData call posts a search without a
 * keyword for the next page, and a subscriber handles the response on the main thread. Item
 * touches go to a separate listener class. The host activity must implement InvestorPickListener,
 * and the static accessors give the helper classes the listener and item list.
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
import unnamed.NoNeedInvestorItemClickListener;
import unnamed.NoNeedInvestorSubscriber;

public class NoNeedIdentifiedInvestorFragment extends BaseStatusFragment {

    private InvestorPickListener listener;

    @Override
    public void initViews() {
        ptr.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c2));
        // The adapter wraps the inherited items list, so setList and the subscriber change what it
        // shows.
        adapter = new ConsumerAdapter(R.layout.item_no_need_identified_investor, items);
        base_recycler_view.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.item_divider));
        base_recycler_view.setAdapter(adapter);
        base_recycler_view.addOnItemTouchListener(new NoNeedInvestorItemClickListener(this));
    }

    @Override
    public void loadData() {
        // A null keyword asks for the unfiltered list. pageIndex is read and then advanced, so
        // successive calls request consecutive pages.
        String requestBody = new KeywordSearchRequest(null, pageIndex++, PAGE_SIZE).buildBody();
        NoNeedInvestorSubscriber subscriber = new NoNeedInvestorSubscriber(this, getContext(), false);
        // The request is bound to the fragment lifecycle, and results arrive on the main thread
        // for view updates.
        ApiClient.getInstance().getApiService().searchConsumers(requestBody)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the pick interface fails at attach time with a ClassCastException.
            listener = (InvestorPickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CallBackListener");
        }
    }

    public interface InvestorPickListener {
        /**
         * Receives the chosen investor's id, name and mobile number.
         */
        public void onInvestorSelected(long investorId, String investorName, String investorMobile);
    }

    public static NoNeedIdentifiedInvestorFragment.InvestorPickListener getListener(NoNeedIdentifiedInvestorFragment noNeedIdentifiedInvestorFragment) {
        return noNeedIdentifiedInvestorFragment.listener;
    }

    public static List setList(NoNeedIdentifiedInvestorFragment noNeedIdentifiedInvestorFragment,List list) {
        return noNeedIdentifiedInvestorFragment.items=list;
    }

    public static List getList(NoNeedIdentifiedInvestorFragment noNeedIdentifiedInvestorFragment) {
        return noNeedIdentifiedInvestorFragment.items;
    }
}
