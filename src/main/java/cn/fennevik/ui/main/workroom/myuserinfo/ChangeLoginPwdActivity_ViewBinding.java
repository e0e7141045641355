/*
 * Binds ChangeLoginPwdActivity's three password fields and its confirm button from the root view.
 * Clicks on the button go through a ChangeLoginPwdClickListener built with this binding and the
 * activity. The button view is kept in mConfirmView so unbind can null the activity's fields,
 * detach that listener, and then let the base class unbind.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.ClearEditText;

import unnamed.ChangeLoginPwdClickListener;
import android.support.annotation.UiThread;

public class ChangeLoginPwdActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private ChangeLoginPwdActivity target;

  private View mConfirmView;

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
    // The one-argument form searches the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtOldpwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldpwd'", ClearEditText.class);
    target.mEtNewpwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewpwd'", ClearEditText.class);
    target.mEtConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmpwd'", ClearEditText.class);
    View view;
    // The button is found once as a plain View and then cast, so one instance serves both as the
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mConfirmView = view;
    view.setOnClickListener(new ChangeLoginPwdClickListener(this,target));
  }

  @Override
  public void unbind() {
    ChangeLoginPwdActivity target = this.target;
    // A second unbind fails here, before it would reach mConfirmView, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldpwd = null;
    target.mEtNewpwd = null;
    target.mEtConfirmpwd = null;
    target.mBtnConfirm = null;

    // The listener was built holding the activity, so clearing it stops the button from calling
    // into the activity after unbind.
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;

    super.unbind();
  }
}
