/*
 * Connects LoginActivity's fields to views found under a root view. Clicks on the login button,
 * the forgot-password text and the captcha image go to three listener objects, each given this
 * binding and the target. The one-argument constructor uses the window's decor view as that root.
 * unbind undoes the work: it nulls every bound field, detaches the three click listeners and calls
 * super; a second call throws IllegalStateException.
 */
package cn.fennevik.ui.loginandregist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.ClearEditText;
import cn.fennevik.widget.SettingsItem;

import android.support.annotation.UiThread;
import unnamed.LoginClickListener;
import unnamed.LoginForgetPwdClickListener;
import unnamed.LoginGetCodeClickListener;

public class LoginActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Set to null by unbind, which then uses the null as a guard against a second unbind.
   */
  private LoginActivity target;

  /**
   * The three view fields are kept only so unbind can detach their click listeners.
   */
  private View loginButtonView;

  private View forgetPwdView;

  private View getCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearEditText.class);
    // For clickable views the same view is fetched once, cast into the field and then given its
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.forgetPwd, "field 'mForgetPwd' and method 'onClick'");
    target.mForgetPwd = Utils.castView(view, R.id.forgetPwd, "field 'mForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new LoginForgetPwdClickListener(this, target));
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_getcode, "field 'mIvGetcode' and method 'onClick'");
    target.mIvGetcode = Utils.castView(view, R.id.iv_getcode, "field 'mIvGetcode'", ImageView.class);
    getCodeView = view;
    view.setOnClickListener(new LoginGetCodeClickListener(this, target));
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    target.siSelectServer = Utils.findRequiredViewAsType(source, R.id.si_select_server, "field 'siSelectServer'", SettingsItem.class);
    target.siSelectH5Server = Utils.findRequiredViewAsType(source, R.id.si_select_h5_server, "field 'siSelectH5Server'", SettingsItem.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mBtnLogin = null;
    target.mForgetPwd = null;
    target.mEtCode = null;
    target.mIvGetcode = null;
    target.mRlCode = null;
    target.siSelectServer = null;
    target.siSelectH5Server = null;

    // Detaching the listeners drops the views' references to this binding and to the activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;

    super.unbind();
  }
}
