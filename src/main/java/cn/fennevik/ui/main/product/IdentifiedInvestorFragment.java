/*
 * Lists investors on the selection screen and passes a tapped one to the host activity. initViews
 * sets up the inherited recycler view with an IdentifiedInvestorAdapter over the inherited items
 * list, a divider and an item touch listener. Each loadData call requests one page from the
 * server, and IdentifiedInvestorSubscriber handles the reply on the main thread. onAttach stores
 * the host as the InvestorSelectListener, and the static accessors let helper classes reach that
 * listener and read or replace items.
 */
package cn.fennevik.ui.main.product;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;
import cn.fennevik.net.api2.content.IdentifiedInvestorModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.IdentifiedInvestorItemClickListener;
import unnamed.IdentifiedInvestorSubscriber;
import unnamed.ApiClient;
import unnamed.KeyWordPagedRequest;
import unnamed.IdentifiedInvestorAdapter;
import unnamed.DividerItemDecoration;

/**
 * 已认证的投资人Fragment
 */
public class IdentifiedInvestorFragment extends BaseStatusFragment {
    private InvestorSelectListener listener;

    @Override
    public void initViews() {
        ptr.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c2));
        // The adapter receives the items list object that exists at this point.
        adapter = new IdentifiedInvestorAdapter(R.layout.item_identified_investor, items);
        base_recycler_view.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.item_divider));
        base_recycler_view.setAdapter(adapter);
        base_recycler_view.addOnItemTouchListener(new IdentifiedInvestorItemClickListener(this));
    }

    @Override
    public void loadData() {
        // pageIndex++ sends the current index and then advances it, so successive calls fetch
        // consecutive pages; for example 1, then 2. No keyword is passed.
        String body=new KeyWordPagedRequest(null, pageIndex++, PAGE_SIZE).buildBody();
        IdentifiedInvestorSubscriber subscriber=new IdentifiedInvestorSubscriber(this,getContext(),false);
        ApiClient.getInstance().getApiService().getIdentifiedInvestors(body).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    //忽略提示
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement InvestorSelectListener; if it does not, attaching fails at
            // once instead of at the first selection.
            listener = (InvestorSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CallBackListener");
        }

    }

    public interface InvestorSelectListener {
        void onInvestorSelected(IdentifiedInvestorModel.IdentifiedInvestorBean bean);
    }

    public static InvestorSelectListener getListener(IdentifiedInvestorFragment identifiedInvestorFragment) {
        return identifiedInvestorFragment.listener;
    }
    /**
     * Replaces the items reference and returns the new list.
     */
    public static List setInvestors(IdentifiedInvestorFragment identifiedInvestorFragment, List investors) {
        identifiedInvestorFragment.items = investors;
        return identifiedInvestorFragment.items;
    }
    public static List getInvestors(IdentifiedInvestorFragment identifiedInvestorFragment) {
        return identifiedInvestorFragment.items;
    }
}
