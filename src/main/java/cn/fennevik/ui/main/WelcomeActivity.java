/*
 * Chooses the first screen after launch. If the stored introduction flag is false, the
 * introduction activity opens and this one finishes. Otherwise, an enabled gesture lock sends the
 * user to the unlock screen. Without one, a logged-in profile triggers a profile fetch handled by
 * WelcomeProfileCallback, and no profile leads straight to the main activity.
 */
package cn.fennevik.ui.main;

import android.os.Bundle;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.WelcomeProfileCallback;
import unnamed.ActivityNavigator;
import unnamed.GestureLockUtils;
import unnamed.SpUtils;
import unnamed.ApiClient;
import unnamed.NoParamRequest2;
import unnamed.UserSession;

/**
 * 启动(欢迎)页
 */
public class WelcomeActivity extends BaseFragmentActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.welcome_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideNavBar();
        // The flag defaults to false, so a first launch with nothing stored shows the
        // introduction.
        if ((Boolean) SpUtils.get("show_introduction_page", Boolean.valueOf(false))) {
            checkGestureLock();
        } else {
            ActivityNavigator.startActivityAndFinish(this, IntroductionActivity.class);
        }
    }

    private void checkGestureLock() {
        boolean enableGesture = GestureLockUtils.isGestureEnabled();
        // 启用手势
        if (enableGesture) {
            GestureLockUtils.startActivityWithSource(this, UnlockGesturePwdActivity.class);
            // The unlock screen is started first, and the back press then closes this welcome
            // screen.
            this.onBackPressed();
        } else {
            fetchUserInfo();
        }
    }

    private void goToMain() {
        ActivityNavigator.startActivityAndFinish(this, MainActivity.class);
    }

    private void fetchUserInfo() {
        // A request is made only when a profile is cached; the callback decides what happens next.
        if (UserSession.getInstance().getUserProfile() != null) {
            String bodyStr = new NoParamRequest2().buildBody();
            WelcomeProfileCallback callback = new WelcomeProfileCallback(this, this, false);
            ApiClient.getInstance().getApiService().findMyInfo(bodyStr)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        } else {
            goToMain();
        }
    }

    /**
     * Static entry that lets code outside this class, such as the profile callback, reach the
     * private goToMain.
     */
    public static void navigateToMain(WelcomeActivity activity) {
        activity.goToMain();
    }
}
