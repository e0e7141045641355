/*
 * Routes the user from the gesture-unlock screen by the fetched profile's status, after storing
 * the profile in the session. Status 1 opens the main screen. Status 0 and status 99 open the
 * ID-verification result page with Result_loading set to true and false respectively, then close
 * the unlock page through helpers that call the superclass back handling. Every other status,
 * including -1, 3, 4 and 5, opens the login page and finishes this one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;
import cn.fennevik.ui.loginandregist.IdAuthResultActivity;
import cn.fennevik.ui.loginandregist.LoginActivity;

/**
 * 获取身份认证结果
 */
public class UnlockGestureProfileSubscriber extends ApiObserver {
    final UnlockGesturePwdActivity activity;

    public UnlockGestureProfileSubscriber(final UnlockGesturePwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(final Object val) {
        navigateByStatus((UserProfile) val);
    }

    //根据不同状态跳转到对应页面
    void navigateByStatus(UserProfile userProfile) {
        UserSession.getInstance().setUserProfile(userProfile);
        // The intent is built before the switch, but only the 0 and 99 branches use it.
        final Intent intent = new Intent(activity.getApplicationContext(), IdAuthResultActivity.class);
        switch (userProfile.getStatus()) {
            case -1:
            case 3:
            case 4:
            case 5:
            default:
                //其他全部跳到登录页
                ActivityNavigator.startActivityAndFinish(activity, LoginActivity.class);
                break;
            case 0:
                //初始状态-待认证/认证信息不完整
                intent.putExtra("Result_loading", true);
                activity.startActivity(intent);
                UnlockGesturePwdActivity.callSuperOnBackPressed(activity);
                break;
            case 99:
                //认证失败
                intent.putExtra("Result_loading", false);
                activity.startActivity(intent);
                UnlockGesturePwdActivity.invokeSuperOnBackPressed(activity);
                break;
            case 1:
                //登录，跳主页
                ActivityNavigator.startMainActivity(activity);
                break;
        }
    }
}
