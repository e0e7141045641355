/*
 * Binds the one RecyclerView of ProductSaleActivity from the root view into the activity's field.
 * unbind nulls that field before the base binding releases its own.
 */
package cn.fennevik.ui.main.workroom.myteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class ProductSaleActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private ProductSaleActivity target;

  @UiThread
  public ProductSaleActivity_ViewBinding(ProductSaleActivity target) {
    // The one-argument form searches the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSaleActivity_ViewBinding(ProductSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductSaleActivity target = this.target;
    // A second unbind fails at once instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;

    super.unbind();
  }
}
