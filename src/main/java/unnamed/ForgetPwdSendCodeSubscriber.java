/*
 * Tracks the outcome of sending an SMS code on the forgot-password page. Success clears the
 * activity's sending flag and shows a success toast; failure runs the base error handling, clears
 * the flag, calls the countdown timer's onFinish and loads a fresh captcha.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.loginandregist.ForgetPwdActivity;

/**
 * 忘记密码_发送验证码
 */
public class ForgetPwdSendCodeSubscriber extends ApiObserver {
    final ForgetPwdActivity activity;

    public ForgetPwdSendCodeSubscriber(final ForgetPwdActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(final Object val) {
        onSendCodeSuccess((BaseResponse) val);
    }

    //短信成功发送
    void onSendCodeSuccess(final BaseResponse baseResponse) {
        ForgetPwdActivity.setSendingCode(activity,false);
        ToastUtils.showShort(activity.getApplicationContext(), activity.getString(R.string.send_code_success));
    }

    @Override
    public void onError(final Throwable e) {
        // The base handling runs before the page state is reset.
        super.onError(e);
        ForgetPwdActivity.setSendingCode(activity,false);
        ForgetPwdActivity.getCountDownTimer(activity).onFinish();
        activity.loadCaptcha();
    }
}
