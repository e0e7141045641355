/*
 * Asks for the current gesture before a gesture setting changes: ButterKnife binds the lock view
 * and fail tip, and a VerifyGesturePwdListener receives drawn patterns and reaches the clear task,
 * toast, shake animation and next step through static accessors. What happens after success is
 * chosen by the dispatch_action extra read in initData.
 */
package cn.fennevik.ui.gesturelock;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import java.util.List;

import unnamed.GestureLockUtils;
import unnamed.VerifyGesturePwdClearPatternTask;
import unnamed.VerifyGesturePwdListener;

public class VerifyGesturePwdActivity extends BaseFragmentActivity {

    public static final String DISPATCH_ACTION_KEY = "dispatch_action";
    public int failCount;
    @BindView(R.id.gesturepwd_unlock_lockview)
    public LockPatternView mLockPatternView;
    @BindView(R.id.gesturepwd_unlock_failtip)
    public TextView mFailTextView;
    public List<LockPatternView.Cell> pattern = null;
    private Animation shakeAnimation;
    private String dispatchAction;
    /**
     * One instance built with this activity, handed out through getClearTask.
     */
    private Runnable clearTask = new VerifyGesturePwdClearPatternTask(this);
    /**
     * Created once in showToast and reused with setText, so a new message replaces the visible
     * one.
     */
    private Toast toast;

    // Accessors used by the pattern listener and the posted task
    public static Runnable getClearTask(VerifyGesturePwdActivity activity) {
        return activity.clearTask;
    }

    public static void doShowToast(VerifyGesturePwdActivity activity, CharSequence message) {
        activity.showToast(message);
    }

    public static void doProceedAfterVerify(VerifyGesturePwdActivity activity) {
        activity.proceedAfterVerify();
    }

    public static Animation getShakeAnimation(VerifyGesturePwdActivity activity) {
        return activity.shakeAnimation;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.gesturepassword_verify;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.modify_gesture_pwd);
        mLockPatternView.setOnPatternListener(patternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        // This is null when the extra is absent, and proceedAfterVerify then matches neither
        // action.
        dispatchAction = getIntent().getStringExtra(DISPATCH_ACTION_KEY);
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
     * extra_gesture_setting_close clears the user session through GestureLockUtils,
     * extra_gesture_setting_modify opens CreateGesturePwdActivity, and any other value does
     * neither; every path then calls onBackPressed.
     */
    private void proceedAfterVerify() {
        if ("extra_gesture_setting_close".equals(dispatchAction)) {
            GestureLockUtils.clearUserSession();
        } else if ("extra_gesture_setting_modify".equals(dispatchAction)) {//APP跳转到修改手势密码
            openActivity(CreateGesturePwdActivity.class);
        }
        onBackPressed();
    }

    protected LockPatternView.OnPatternListener patternListener = new VerifyGesturePwdListener(this);

    /**
     * Bound only to the login-with-password button; calls the inherited saveGestureSetting with
     * true.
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
}
