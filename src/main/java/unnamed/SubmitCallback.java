/*
 * Handles the reply to the add-customer request. On success it shows a confirmation toast, leaves
 * the screen via onBackPressed, and posts ValueHolder(1) on the default EventBus.
 */
package unnamed;

import cn.fennevik.R;

import org.greenrobot.eventbus.EventBus;

class SubmitCallback extends BaseListSubscriber {
  final SubmitClickListener parent;

  SubmitCallback(SubmitClickListener parent, ListCallback callback) {
    super(callback);
    this.parent = parent;
  }

  @Override
  public void onSuccess(Object t) {
    // The result is cast to String, so any other type throws ClassCastException.
    onAddSuccess((String) t);
  }

  public void onAddSuccess(String data) {
    ToastUtils.showShort(parent.activity, R.string.add_consumer_success);
    parent.activity.onBackPressed();
    EventBus.getDefault().post(new ValueHolder(1));
  }
}
