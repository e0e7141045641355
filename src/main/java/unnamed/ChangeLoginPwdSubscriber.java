/*
 * API observer for the change-login-password request. Any successful response marks the activity
 * RESULT_OK and closes it through onBackPressed; the response body is not read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.fennevik.ui.main.workroom.myuserinfo.ChangeLoginPwdActivity;

public class ChangeLoginPwdSubscriber extends ApiObserver {

    final ChangeLoginPwdActivity activity;

    public ChangeLoginPwdSubscriber(ChangeLoginPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object s) {
        handleResult((BaseResponse) s);
    }

    public void handleResult(BaseResponse result) {
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}
