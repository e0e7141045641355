/*
 * Connects ForgetPwdActivity to its layout. The constructor looks up six views by id, stores them
 * in the activity's fields and attaches a click listener to the get-code text, the next button and
 * the captcha image. The binding keeps its own references to those three views so that unbind can
 * detach their listeners after clearing the activity's fields. unbind works once per binding, and
 * a second call throws.
 */
package cn.fennevik.ui.loginandregist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.ForgetPwdClickListener;
import unnamed.ForgetPwdNextClickListener;
import unnamed.ForgetPwdCaptchaClickListener;
import android.support.annotation.UiThread;

public class ForgetPwdActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private ForgetPwdActivity target;

  private View tvGetcodeView;

  private View btnNextView;

  private View ivCaptchaView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view;
    // If the view is missing or has the wrong type, binding fails here with a message that names
    // the field, instead of a null turning up later.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onClick'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new ForgetPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new ForgetPwdNextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'mIvCaptcha' and method 'onClick'");
    target.mIvCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'mIvCaptcha'", ImageView.class);
    ivCaptchaView = view;
    view.setOnClickListener(new ForgetPwdCaptchaClickListener(this, target));
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeat call hits the exception above.
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetcode = null;
    target.mBtnNext = null;
    target.mIvCaptcha = null;
    target.mEtCaptcha = null;

    // The listeners were given the activity, so removing them stops these views from holding a
    // reference back to it.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivCaptchaView.setOnClickListener(null);
    ivCaptchaView = null;

    super.unbind();
  }
}
