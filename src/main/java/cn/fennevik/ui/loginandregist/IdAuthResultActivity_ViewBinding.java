/*
 * Connects IdAuthResultActivity's loading and failure panels to the layout. There are no click
 * bindings, so unbind only nulls the two fields before handing over to the base binding, and it
 * throws if the binding was already cleared.
 */
package cn.fennevik.ui.loginandregist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class IdAuthResultActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private IdAuthResultActivity target;

  @UiThread
  public IdAuthResultActivity_ViewBinding(IdAuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdAuthResultActivity_ViewBinding(IdAuthResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both panels are required, so a missing id or a view that is not a LinearLayout fails at bind
    // time.
    target.mLlResultLoading = Utils.findRequiredViewAsType(source, R.id.ll_result_loading, "field 'mLlResultLoading'", LinearLayout.class);
    target.mLlResultFail = Utils.findRequiredViewAsType(source, R.id.ll_result_fail, "field 'mLlResultFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdAuthResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlResultLoading = null;
    target.mLlResultFail = null;

    super.unbind();
  }
}
