/*
 * After a password is set successfully, shows a tip toast, sets RESULT_OK and leaves the page
 * through onBackPressed, so the activity that started this one receives the OK result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.loginandregist.SetPwdActivity;

/**
 * 密码设置 点击完成
 */
public class SetPwdSuccessSubscriber extends ApiObserver  {
    final SetPwdActivity activity;

    public SetPwdSuccessSubscriber(final SetPwdActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(final Object val) {
        onSetPwdSuccess((BaseResponse) val);
    }

    //设置密码成功
    void onSetPwdSuccess(final BaseResponse baseResponse) {
        ToastUtils.showShort(activity.getApplicationContext(),activity.getString(R.string.setpwd_success_tip));
        // The result has to be set before the page leaves; set after onBackPressed, it may come
        // too late to be delivered to the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}
