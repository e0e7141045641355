/*
 * After the code-check request succeeds, opens SetPwdActivity for a result with request code 0,
 * passing the string given at construction under the key extra_forgetpwd. The response body itself
 * is not read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.fennevik.ui.loginandregist.ForgetPwdActivity;
import cn.fennevik.ui.loginandregist.SetPwdActivity;

/**
 * 忘记密码_下一步
 */
public class ForgetPwdNextSubscriber extends ApiObserver {
    final ForgetPwdActivity activity;
    final String forgetPwdExtra;

    public ForgetPwdNextSubscriber(final ForgetPwdActivity activity, final Context context, String forgetPwdExtra) {
        super(context);
        this.activity = activity;
        this.forgetPwdExtra = forgetPwdExtra;
    }

    @Override
    public void onNext(final Object val) {
        navigateToSetPwd((BaseResponse) val);
    }

    //验证码验证成功后，跳转到下一个页面
    void navigateToSetPwd(final BaseResponse baseResponse) {
        // The intent is built from the application context, but the activity starts it, so the
        // result returns to ForgetPwdActivity.
        final Intent intent = new Intent(activity.getApplicationContext(), SetPwdActivity.class);
        intent.putExtra("extra_forgetpwd", forgetPwdExtra);
        activity.startActivityForResult(intent, 0);
    }

}
