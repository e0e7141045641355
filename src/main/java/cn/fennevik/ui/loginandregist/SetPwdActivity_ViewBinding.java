/*
 * Binds SetPwdActivity's two password fields and confirm button from a root view, or from the
 * window's decor view for the one-argument constructor. Clicks on the confirm button go to a
 * SetPwdClickListener built with this binding and the target. unbind nulls the fields, detaches
 * that listener and calls super; a second call throws IllegalStateException.
 */
package cn.fennevik.ui.loginandregist;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.ClearEditText;

import android.support.annotation.UiThread;
import unnamed.SetPwdClickListener;

public class SetPwdActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private SetPwdActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View confirmButtonView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearEditText.class);
    target.mEtRepwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'mEtRepwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmButtonView = view;
    // The confirm button is fetched once, cast into mBtnConfirm and given the listener, so the
    // field and the click source are the same view.
    view.setOnClickListener(new SetPwdClickListener(this, target));
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mEtPwd = null;
    target.mEtRepwd = null;
    target.mBtnConfirm = null;

    // Detaching the listener drops the button's reference to this binding and the activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    super.unbind();
  }
}
