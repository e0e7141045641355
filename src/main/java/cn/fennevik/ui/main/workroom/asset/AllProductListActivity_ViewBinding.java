/*
 * Binds the RecyclerView and pull-to-refresh layout from AllProductListActivity's layout into its
 * fields. Each lookup throws if the id is missing or has the wrong type. unbind nulls both fields
 * and throws if it is called a second time.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import android.support.annotation.UiThread;

public class AllProductListActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private AllProductListActivity target;

  @UiThread
  public AllProductListActivity_ViewBinding(AllProductListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllProductListActivity_ViewBinding(AllProductListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    AllProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mPtr = null;

    super.unbind();
  }
}
