/*
 * Receives a captcha string on the password-login page and passes it to LoginActivity's static
 * showCaptchaFor; the emitted value must be a String or the cast fails.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.loginandregist.LoginActivity;

/**
 * 密码登录_获取验证码
 */
public class LoginCaptchaSubscriber extends ApiObserver {
    final LoginActivity activity;

    public LoginCaptchaSubscriber(final LoginActivity activity, final Context context, final boolean autoToast) {
        super(context, autoToast);
        this.activity = activity;
    }

    @Override
    public void onNext(final Object val) {
        applyCaptcha((String) val);
    }

    //显示验证码
    void applyCaptcha(String captcha) {
        LoginActivity.showCaptchaFor(activity, captcha);
    }
}
