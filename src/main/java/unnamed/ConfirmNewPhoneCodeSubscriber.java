/*
 * API observer for sending a verification code on the new-phone screen. On success it clears the
 * activity's sending flag and shows a toast. On error it lets the base observer handle the error
 * first, then clears the flag, cancels the countdown timer and calls its onFinish directly so the
 * end-of-countdown handling runs at once.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmNewPhoneActivity;

public class ConfirmNewPhoneCodeSubscriber extends ApiObserver {

    final ConfirmNewPhoneActivity activity;

    public ConfirmNewPhoneCodeSubscriber(ConfirmNewPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object s) {
        onCodeSent((BaseResponse) s);
    }

    public void onCodeSent(BaseResponse result) {
        ConfirmNewPhoneActivity.setSending(activity, false);
        ToastUtils.showShort(activity.getApplicationContext(), activity.getString(R.string.send_code_success));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ConfirmNewPhoneActivity.setSending(activity, false);
        ConfirmNewPhoneActivity.getCountDownTimer(activity).cancel();
        ConfirmNewPhoneActivity.getCountDownTimer(activity).onFinish();
    }
}
