/*
 * Stores the fetched user profile in the session, then reacts on the ID-verification result page
 * by status. Status 0 and status 99 refresh the page with loading set to true and false
 * respectively, 1 opens the main screen, and every other status leaves the page as it is.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.loginandregist.IdAuthResultActivity;

/**
 * 获取身份认证结果
 */
public class IdAuthResultSubscriber extends ApiObserver {
    final IdAuthResultActivity activity;

    public IdAuthResultSubscriber(final IdAuthResultActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(final Object val) {
        navigateByStatus((UserProfile) val);
    }

    //根据不同状态跳转到对应页面
    void navigateByStatus(UserProfile userProfile) {
        // The profile is saved before the switch, so the session holds it whichever branch runs,
        // including the branch that does nothing.
        UserSession.getInstance().setUserProfile(userProfile);
        switch (userProfile.getStatus()) {
            case -1:
            case 3:
            case 4:
            case 5:
            default:
                break;
            case 0:
                //初始状态-待认证/认证信息不完整
                activity.loading = true;
                IdAuthResultActivity.refreshResult(activity);
                break;
            case 99:
                //认证失败
                activity.loading = false;
                IdAuthResultActivity.refreshResult(activity);
                break;
            case 1:
                //登录，跳主页
                ActivityNavigator.startMainActivity(activity);
                break;
        }
    }
}
