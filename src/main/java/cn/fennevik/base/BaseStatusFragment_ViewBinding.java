/*
 * Fills the fragment's RecyclerView and refresh-layout fields from a source view, and clears them
 * on unbind.
 */
package cn.fennevik.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.widget.refresh.FenneVikRefreshFrameLayout;

public class BaseStatusFragment_ViewBinding implements Unbinder {
  private BaseStatusFragment target;

  @UiThread
  public BaseStatusFragment_ViewBinding(BaseStatusFragment target, View source) {
    this.target = target;

    // Each id is looked up under the source view the caller passes; there is no decor-view
    // constructor here.
    target.base_recycler_view = Utils.findRequiredViewAsType(source, R.id.base_recycler_view, "field 'base_recycler_view'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", FenneVikRefreshFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStatusFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, stopRefresh's null check on ptr is the only guard; other methods use both fields
    // directly.
    target.base_recycler_view = null;
    target.ptr = null;
  }
}
