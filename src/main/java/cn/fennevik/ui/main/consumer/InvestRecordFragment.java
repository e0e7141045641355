/*
 * Lists one customer's investment records page by page. onCreateView reads the customer id from
 * the fragment arguments, and initViews attaches InvestRecordAdapter over the inherited items
 * list. Each loadData call requests the next page and hands the response to
 * InvestRecordSubscriber. That subscriber is outside this class and reads or replaces the list
 * through the static getItems and setItems accessors.
 */
package cn.fennevik.ui.main.consumer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.InvestRecordAdapter;
import unnamed.InvestRecordItemClickListener;
import unnamed.InvestRecordSubscriber;
import unnamed.LongPagedRequest;
import unnamed.SpaceItemDecoration;

public class InvestRecordFragment extends BaseStatusFragment {

    /**
     * 客户id
     */
    private long consumerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments() must be non-null here; if the key is absent, getLong yields 0 and that id
        // is used.
        consumerId = getArguments().getLong("extra_consumer_id");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViews() {
        adapter = new InvestRecordAdapter(R.layout.item_invest_record, items);
        // Spaces the record rows 40 units apart.
        base_recycler_view.addItemDecoration(new SpaceItemDecoration(40));
        base_recycler_view.addOnItemTouchListener(new InvestRecordItemClickListener(this));
        base_recycler_view.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // pageIndex++ sends the current page and then advances it, so the next loadData asks for
        // the following page.
        String jsonParams = new LongPagedRequest(consumerId, pageIndex++, PAGE_SIZE).buildBody();

        InvestRecordSubscriber subscriber = new InvestRecordSubscriber(this, getContext());
        ApiClient.getInstance().getApiService().getCustomerSignReservations(jsonParams)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static List getItems(InvestRecordFragment fragment) {
        return fragment.items;
    }

    /**
     * Returns the list it stored, so a caller can assign it and use it in one expression.
     */
    public static List setItems(InvestRecordFragment fragment, List newItems) {
        fragment.items = newItems;
        return newItems;
    }
}
