/*
 * Lists in-cast consumers in the base class's recycler view and loads them a page at a time.
 * loadData builds a keyword filter request from the current filter fields and the next page index,
 * and ConsumerInCastDataCallback receives the result. setFilter replaces all four filter fields at
 * once and then calls refreshData. Listener classes reach the item list and the call dialog
 * through the static accessors, and requestCallDialog opens the dialog for a phone number.
 */
package cn.fennevik.ui.main.consumer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import java.util.List;

import unnamed.ConsumerInCastCallClickListener;
import unnamed.ConsumerInCastChildClickListener;
import unnamed.ConsumerInCastCloseClickListener;
import unnamed.ConsumerInCastDataCallback;
import unnamed.ConsumerInCastItemClickListener;
import unnamed.KeywordFilterRequest;
import unnamed.InvestedConsumerSummaryAdapter;
import unnamed.ActionDialog;
import unnamed.SearchInvestedRequest;
import unnamed.RequestManager;

public class ConsumerInCastFragment extends BaseStatusFragment {

  /**
   * sortEnabled starts true; the other filter fields stay null until setFilter runs, and nulls are
   * passed into the request as they are.
   */
  private Boolean sortEnabled = true;
  private Boolean hasReward;
  private Boolean isPending;
  private String keyword;

  private ActionDialog callDialog;

  public static List setItems(ConsumerInCastFragment fragment, List items) {
    fragment.items = items;
    return items;
  }

  public static ActionDialog getCallDialog(ConsumerInCastFragment fragment) {
    return fragment.callDialog;
  }

  public static void requestCallDialog(ConsumerInCastFragment fragment, String phoneNumber) {
    fragment.showCallDialog(phoneNumber);
  }

  public static List getItems(ConsumerInCastFragment fragment) {
    return fragment.items;
  }

  @Override
  public void initViews() {
    // The adapter is built on the base class's items list, so setItems replaces only the field,
    // not the list the adapter already holds.
    adapter = new InvestedConsumerSummaryAdapter(R.layout.item_consumer_incast, items);
    base_recycler_view.addOnItemTouchListener(new ConsumerInCastItemClickListener(this));
    base_recycler_view.addOnItemTouchListener(new ConsumerInCastChildClickListener(this));
    base_recycler_view.setAdapter(adapter);
    View result = LayoutInflater.from(getContext())
        .inflate(R.layout.incast_head_view, (ViewGroup) base_recycler_view.getParent(), false);
    adapter.addHeaderView(result);
  }

  private void showCallDialog(String phoneNumber) {
    callDialog = new ActionDialog(getContext());
    callDialog.setCancelable(true);
    callDialog.setTitle(phoneNumber);
    callDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel),
        new ConsumerInCastCloseClickListener(this));
    callDialog.setPositiveButton(getResources().getString(R.string.consumer_call), new ConsumerInCastCallClickListener(this, phoneNumber));
    // The dialog is not shown once the activity is finishing.
    if (!getActivity().isFinishing()) {
      if (!callDialog.isShowing()) {
        callDialog.show();
      }
    }
  }

  /**
   * Fetch data
   */
  @Override
  public void loadData() {
    fetchPage();
  }

  public void setFilter(String filterKey, Boolean isPending, Boolean hasReward, Boolean sortEnabled) {
    this.keyword = filterKey;
    this.hasReward = hasReward;
    this.isPending = isPending;
    this.sortEnabled = sortEnabled;

    // All four values are replaced together, so passing null for one clears that filter.
    shouldNotify = true;
    refreshData();
  }


  private void fetchPage() {
    // pageIndex is read and then incremented, so a value of 1 requests page 1 and leaves 2 for the
    // next call.
    KeywordFilterRequest filter = new KeywordFilterRequest(keyword, hasReward, isPending, pageIndex++, PAGE_SIZE, sortEnabled);
    String filterBody = filter.buildBody();
    SearchInvestedRequest request = new SearchInvestedRequest(new ConsumerInCastDataCallback(this), (RxActivity) getActivity());
    request.setPath(filterBody);
    RequestManager.getInstance().execute(request);
  }

}
