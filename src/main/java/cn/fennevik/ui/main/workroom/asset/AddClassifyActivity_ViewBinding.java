/*
 * Fills AddClassifyActivity's @BindView fields from its layout and attaches a click listener to
 * each of the two selector rows. unbind reverses all of it. findRequiredViewAsType throws if a
 * view id is missing or has the wrong type, so the layout must contain every id used here. The row
 * views are kept in fields only so unbind can detach their listeners.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.AddClassifyFirstClickListener;
import unnamed.AddClassifySecondClickListener;
import android.support.annotation.UiThread;

public class AddClassifyActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private AddClassifyActivity target;
  private View selectClassifyView;
  private View selectProductView;

  @UiThread
  public AddClassifyActivity_ViewBinding(AddClassifyActivity target) {
    // With no root given, the activity window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassifyActivity_ViewBinding(AddClassifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvClassifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_classify_title, "field 'tvClassifyTitle'", TextView.class);
    target.tvSelectClassify = Utils.findRequiredViewAsType(source, R.id.tv_select_classify, "field 'tvSelectClassify'", TextView.class);
    target.etClassifyName = Utils.findRequiredViewAsType(source, R.id.et_classify_name, "field 'etClassifyName'", EditText.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.etPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'etPercent'", EditText.class);
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
    // The description names onViewClicked as the method that needs this view, which is used in the
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_select_classify, "method 'onViewClicked'");
    selectClassifyView = view;
    // Each row gets its own listener object, which holds both this binding and the target
    // activity.
    view.setOnClickListener(new AddClassifyFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_select_product, "method 'onViewClicked'");
    selectProductView = view;
    view.setOnClickListener(new AddClassifySecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddClassifyActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassifyTitle = null;
    target.tvSelectClassify = null;
    target.etClassifyName = null;
    target.tvPercent = null;
    target.etPercent = null;
    target.tvSelectProduct = null;
    target.mRecycleView = null;

    // Detaching the listeners drops their references to this binding and to the activity.
    selectClassifyView.setOnClickListener(null);
    selectClassifyView = null;
    selectProductView.setOnClickListener(null);
    selectProductView = null;

    super.unbind();
  }
}
