/*
 * Unlock screen that asks for the saved gesture: ButterKnife binds the lock view, fail tip and
 * avatar, and drawn patterns go to an UnlockGesturePwdListener, which reaches the fail count,
 * clear task, shake animation, toast and routing below through static accessors. After a
 * successful draw, proceedAfterUnlock either routes a welcome-screen launch to identity auth,
 * login or a profile check, or simply closes. Back presses are ignored unless the screen came from
 * the welcome screen, so callSuperOnBackPressed and invokeSuperOnBackPressed exist to go back
 * through the base class anyway.
 */
package cn.fennevik.ui.gesturelock;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.loginandregist.IdAuthActivity;
import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.main.WelcomeActivity;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.GlideUtils;
import unnamed.NoParamRequest2;
import unnamed.StatusBarUtils;
import unnamed.UnlockGestureProfileSubscriber;
import unnamed.UnlockGesturePwdListener;
import unnamed.UserSession;
import unnamed.WrongPatternTask;

public class UnlockGesturePwdActivity extends BaseFragmentActivity {

    private int failCount = 0;

    @BindView(R.id.gesturepwd_unlock_lockview)
    public LockPatternView mLockPatternView;
    @BindView(R.id.gesturepwd_unlock_failtip)
    public TextView mFailTextView;
    public List<LockPatternView.Cell> pattern = null;
    private Animation shakeAnimation;
    /**
     * One Toast is created lazily and afterwards only given new text, so rapid messages replace
     * each other instead of queueing.
     */
    private Toast toast;
    private String fromActivity;
    @BindView(R.id.gesturepwd_unlock_face)
    ImageView mUnlockFace;

    private Runnable clearTask = new WrongPatternTask(this);

    // Accessors used by the pattern listener and the posted tasks
    public static int setFailCount(UnlockGesturePwdActivity activity, int failCount) {
        activity.failCount = failCount;
        return failCount;
    }

    public static Runnable getClearTask(UnlockGesturePwdActivity activity) {
        return activity.clearTask;
    }

    public static void doShowToast(UnlockGesturePwdActivity activity, CharSequence message) {
        activity.showToast(message);
    }

    public static void doSaveGestureSetting(UnlockGesturePwdActivity activity, boolean enabled) {
        activity.saveGestureSetting(enabled);
    }

    public static int getFailCount(UnlockGesturePwdActivity activity) {
        return activity.failCount;
    }

    public static void doProceedAfterUnlock(UnlockGesturePwdActivity activity) {
        activity.proceedAfterUnlock();
    }

    /**
     * Increments the fail count and returns its previous value.
     */
    public static int incrementFailCount(UnlockGesturePwdActivity activity) {
        // Post-increment: with failCount at 2 this returns 2 and leaves 3.
        return activity.failCount++;
    }

    public static Animation getShakeAnimation(UnlockGesturePwdActivity activity) {
        return activity.shakeAnimation;
    }

    /**
     * This and invokeSuperOnBackPressed go through superOnBackPressed because a static method
     * cannot call super; both skip the welcome-screen check in onBackPressed.
     */
    public static void callSuperOnBackPressed(UnlockGesturePwdActivity activity) {
        activity.superOnBackPressed();
    }

    public static void invokeSuperOnBackPressed(UnlockGesturePwdActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.gesturepassword_unlock;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideNavBar();
        StatusBarUtils.setTransparentStatusBar(this);
        mLockPatternView.setOnPatternListener(patternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        // This is null when the extra is absent. Then the welcome-screen checks in
        // proceedAfterUnlock and onBackPressed are false.
        fromActivity = getIntent().getStringExtra("fromActivity");
        // The avatar is requested only when a profile exists and has a picture URL; otherwise
        // mUnlockFace is left as the layout set it.
        String url = null;
        UserProfile mUserProfile = UserSession.getInstance().getUserProfile();
        if (mUserProfile != null) {
            url = mUserProfile.getPictureUrl();
        }
        if (url != null)
            GlideUtils.loadCircleCropped(this, mUnlockFace, R.drawable.ic_default_head, R.drawable.ic_default_head, url);
    }


    private void showToast(CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * WelcomeActivity is matched by its simple class name; identifiedAuth must equal exactly 1 to
     * reach verifyIdentity, and any other value goes to IdAuthActivity.
     */
    private void proceedAfterUnlock() {
        if (WelcomeActivity.class.getSimpleName().equals(fromActivity)) {
            UserProfile mUserProfile = UserSession.getInstance().getUserProfile();
            if (mUserProfile != null) {//有用户信息，说明已经登录
                if (mUserProfile.getIdentifiedAuth() != 1) {
                    ActivityNavigator.startActivityAndFinish(this, IdAuthActivity.class);//去认证
                } else {
                    verifyIdentity();//校验身份
                }
            } else {//没有用户信息，去登录
                ActivityNavigator.startActivityAndFinish(this, LoginActivity.class);
            }
        } else {
            // Calls the base back handling directly, since this class's own onBackPressed would
            // ignore the press for launches not from the welcome screen.
            super.onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {//仅从欢迎页进入时允许返回
        if (WelcomeActivity.class.getSimpleName().equals(fromActivity)) {
            super.onBackPressed();
        }
    }


    protected LockPatternView.OnPatternListener patternListener = new UnlockGesturePwdListener(this);


    /**
     * The view binding attaches this handler only to the login-with-password button; it calls the
     * inherited saveGestureSetting with true.
     */
    @OnClick(R.id.gesturepwd_login_with_password)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gesturepwd_login_with_password:/**使用密码登录*/
                saveGestureSetting(true);
                break;
            default:
                break;
        }

    }

    /**
     * Sends findMyInfo with a body from NoParamRequest2; bindToLifecycle ties the request to this
     * activity's lifecycle, and results reach the subscriber on the main thread.
     */
    private void verifyIdentity() {
        String bodyRequest2 = new NoParamRequest2().buildBody();
        UnlockGestureProfileSubscriber subscriber = new UnlockGestureProfileSubscriber(this, this);
        ApiClient.getInstance().getApiService().findMyInfo(bodyRequest2)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
