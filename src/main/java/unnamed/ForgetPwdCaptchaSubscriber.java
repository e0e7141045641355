/*
 * Handles a fetched captcha on the forgot-password page: the response's uuid is stored as the
 * activity's verify key first, then the captcha content is handed to the activity for display. The
 * emitted value must be a CaptchaModel.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.CaptchaModel;
import cn.fennevik.ui.loginandregist.ForgetPwdActivity;

/**
 * 忘记密码_发送验证码
 */
public class ForgetPwdCaptchaSubscriber extends ApiObserver {
    final ForgetPwdActivity activity;

    public ForgetPwdCaptchaSubscriber(final ForgetPwdActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(final Object val) {
        showCaptcha((CaptchaModel) val);
    }

    void showCaptcha(CaptchaModel captchaModel) {
        ForgetPwdActivity.setVerifyKey(activity,captchaModel.getUuid());
        activity.showCaptcha(captchaModel.getCaptcha());
    }
}
