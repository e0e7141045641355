/*
 * Shows search results for one of two customer lists. The type argument holds the simple class
 * name of either ConsumerTotalFragment or ConsumerInCastFragment, and initViews and loadData both
 * branch on it to pick the adapter, touch listeners, request and subscriber. The subscribers live
 * outside this class and read or replace items through the static accessors. Nothing is fetched
 * until search stores a keyword and sets isSearch; setupLoadMore then resets to page 1 and loads.
 * The phone dialog is opened from outside through the static showConfirmDialog.
 */
package cn.fennevik.ui.main.consumer;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.CallPhoneClickListener;
import unnamed.ConsumerChildClickListener;
import unnamed.ConsumerItemClickListener;
import unnamed.ConsumerListSubscriber;
import unnamed.CustomerSearchRequest;
import unnamed.DismissPopupClickListener;
import unnamed.InvestedChildClickListener;
import unnamed.InvestedItemClickListener;
import unnamed.InvestedListSubscriber;
import unnamed.InvestedConsumerSummaryAdapter;
import unnamed.KeyWordSearchRequest;
import unnamed.TotalConsumerAdapter;

public class SearchFragment extends BaseStatusFragment {

    private String type;
    private String keyword;
    private ActionDialog confirmDialog;
    /**
     * Stays false until the first search, which keeps setupLoadMore from fetching with a null
     * keyword.
     */
    private boolean isSearch = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        type = getArguments().getString(SearchConsumerActivity.EXTRA_TYPE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViews() {
        ptr.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c2));
        // For any other type no branch runs and adapter stays null, which setupLoadMore checks
        // before using it.
        if (ConsumerTotalFragment.class.getSimpleName().equals(type)) {
            adapter = new TotalConsumerAdapter(R.layout.item_consumer_total, items);
            base_recycler_view.addOnItemTouchListener(new ConsumerItemClickListener(this));
            base_recycler_view.addOnItemTouchListener(new ConsumerChildClickListener(this));
            base_recycler_view.setAdapter(adapter);
        } else if (ConsumerInCastFragment.class.getSimpleName().equals(type)) {
            adapter = new InvestedConsumerSummaryAdapter(R.layout.item_consumer_incast, items);
            base_recycler_view.addOnItemTouchListener(new InvestedItemClickListener(this));
            base_recycler_view.addOnItemTouchListener(new InvestedChildClickListener(this));
            base_recycler_view.setAdapter(adapter);
        }
    }

    @Override
    public void loadData() {
        if (ConsumerTotalFragment.class.getSimpleName().equals(type)) {
            // pageIndex++ sends the current page and then advances it. After a search resets it to
            // 1, the first request asks for page 1 and the next for page 2.
            String jsonParams = new CustomerSearchRequest(keyword, pageIndex++, PAGE_SIZE).buildBody();
            ConsumerListSubscriber subscriber = new ConsumerListSubscriber(this, getContext());
            ApiClient.getInstance().getApiService().searchConsumers(jsonParams)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else if (ConsumerInCastFragment.class.getSimpleName().equals(type)) {
            // Only the keyword and paging are set; the two other request fields are passed as
            // null.
            String jsonParams = new KeyWordSearchRequest(keyword, null, null, pageIndex++, PAGE_SIZE).buildBody();
            InvestedListSubscriber subscriber = new InvestedListSubscriber(this, getContext());
            ApiClient.getInstance().getApiService().findInvestConsumer(jsonParams)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    /**
     * Before any search, this only empties the list. Once a search has been made, it restarts
     * paging and fetches.
     */
    @Override
    public void setupLoadMore() {
        if (adapter != null) {
            // Load-more is switched off, and the page is reset to 1 before loadData, so the first
            // fetch is page 1.
            adapter.setEnableLoadMore(false);
            adapter.setOnLoadMoreListener(this, base_recycler_view);
            pageIndex = 1;
            if (isSearch) {
                // During a refresh the current rows stay until the reply replaces them. Otherwise
                // the rows are cleared and the empty view is set before fetching.
                if (isRefreshing) {
                    loadData();
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                    loadData();
                }
            } else {
                adapter.setNewData(null);
            }
        }
    }

    /**
     * Each call replaces the keyword and restarts from page 1: search("abc") followed by
     * search("abd") fetches page 1 of "abd".
     */
    public void search(String keyword) {
        this.keyword = keyword;
        isSearch = true;
        setupLoadMore();
    }

    private void showConfirmDialog(String phone) {
        // A new dialog is built on every call and replaces the field, so getDialog returns the
        // most recent one.
        confirmDialog = new ActionDialog(getContext());
        confirmDialog.setCancelable(true);
        confirmDialog.setTitle(phone);
        //取消
        confirmDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), new DismissPopupClickListener(this));
        //呼叫
        confirmDialog.setPositiveButton(getResources().getString(R.string.consumer_call), new CallPhoneClickListener(this, phone));
        // Not shown when the host activity is finishing or the dialog is already showing.
        if (!getActivity().isFinishing() && !confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    public static List getItems(SearchFragment fragment) {
        return fragment.items;
    }

    public static List setItems(SearchFragment fragment, List newItems) {
        fragment.items = newItems;
        return newItems;
    }

    public static ActionDialog getDialog(SearchFragment fragment) {
        return fragment.confirmDialog;
    }

    public static void showConfirmDialog(SearchFragment fragment, String phone) {
        fragment.showConfirmDialog(phone);
    }
}
