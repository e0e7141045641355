/*
 * Binds the views of LookCustomActivity. The constructor looks up the list, the empty image and
 * the refresh frame in the given root view and stores them in the activity's fields; a missing id
 * makes the lookup throw. unbind clears those fields again before the base binding releases its
 * own.
 */
package cn.fennevik.ui.main.workroom.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import android.support.annotation.UiThread;

public class LookCustomActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private LookCustomActivity target;

  @UiThread
  public LookCustomActivity_ViewBinding(LookCustomActivity target) {
    // The one-argument form searches the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookCustomActivity_ViewBinding(LookCustomActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    LookCustomActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mIvEmpty = null;
    target.ptr = null;

    super.unbind();
  }
}
