/*
 * API observer for sending a verification code on the current-phone screen. On success it clears
 * the code-sending flag and shows a toast. On error it lets the base observer handle the error
 * first, then clears the flag, cancels the countdown timer and calls its onFinish directly so the
 * end-of-countdown handling runs at once.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmPhoneActivity;

public class ConfirmPhoneCodeSubscriber extends ApiObserver {

    final ConfirmPhoneActivity activity;

    public ConfirmPhoneCodeSubscriber(ConfirmPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object s) {
        onCodeSent((BaseResponse) s);
    }

    public void onCodeSent(BaseResponse result) {
        ConfirmPhoneActivity.setCodeSending(activity, false);
        ToastUtils.showShort(activity.getApplicationContext(), activity.getString(R.string.send_code_success));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ConfirmPhoneActivity.setCodeSending(activity, false);
        ConfirmPhoneActivity.getCountDownTimer(activity).cancel();
        ConfirmPhoneActivity.getCountDownTimer(activity).onFinish();
    }
}
