/*
 * Binds the three views of SendConsumerActivity from its content view, on top of the base class
 * bindings, and clears them again on unbind.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.ui.contacts.ClearEditText;

import android.support.annotation.UiThread;

public class SendConsumerActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private SendConsumerActivity target;

  @UiThread
  public SendConsumerActivity_ViewBinding(SendConsumerActivity target) {
    // When no view is given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendConsumerActivity_ViewBinding(SendConsumerActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, and names the field
    // in its message.
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
    target.recyclerViewSearchList = Utils.findRequiredViewAsType(source, R.id.recyclerView_search_list, "field 'recyclerViewSearchList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendConsumerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearch = null;
    target.filterEdit = null;
    target.recyclerViewSearchList = null;

    super.unbind();
  }
}
