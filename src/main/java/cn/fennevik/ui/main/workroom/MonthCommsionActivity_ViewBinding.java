/*
 * Binds MonthCommsionActivity's two total text views and the back icon's click listener. On unbind
 * it clears the fields and detaches the listener before the base binding unbinds. viewBack is kept
 * only so that unbind can reach the view it set a listener on.
 */
package cn.fennevik.ui.main.workroom;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.MonthCommissionClickListener;
import android.support.annotation.UiThread;

public class MonthCommsionActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private MonthCommsionActivity target;

  private View viewBack;

  @UiThread
  public MonthCommsionActivity_ViewBinding(MonthCommsionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthCommsionActivity_ViewBinding(MonthCommsionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTotalCommsion = Utils.findRequiredViewAsType(source, R.id.tv_total_commsion, "field 'mTvTotalCommsion'", TextView.class);
    target.mTvTotalQy = Utils.findRequiredViewAsType(source, R.id.tv_total_qy, "field 'mTvTotalQy'", TextView.class);
    // The quoted text names the onViewClicked handler in the error thrown if iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new MonthCommissionClickListener(this, target));
  }

  @Override
  public void unbind() {
    MonthCommsionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalCommsion = null;
    target.mTvTotalQy = null;

    // Removing the listener stops the back view from holding this binding after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
