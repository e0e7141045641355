/*
 * Checks each gesture finished on the unlock screen against the stored pattern and drives the
 * screen's feedback. A match resets the persisted error count, clears the leave time and continues
 * past the lock. A miss shows the wrong state, then either warns that the pattern is too short or
 * raises the persisted count and shows how many tries remain. At the retry limit the gesture
 * setting is saved instead of posting the 2-second clear, and starting or clearing a pattern
 * cancels a clear that is still pending.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码事件监听
 */
public class UnlockGesturePwdListener implements LockPatternView.OnPatternListener {
    final UnlockGesturePwdActivity activity;

    public UnlockGesturePwdListener(final UnlockGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStarted() {
        // Cancels a clear task still pending from a wrong attempt, so it cannot wipe the pattern
        // now being drawn.
        activity.mLockPatternView.removeCallbacks(UnlockGesturePwdActivity.getClearTask(activity));
        onPatternStart();
    }

    @Override
    public void onPatternCleared() {
        activity.mLockPatternView.removeCallbacks(UnlockGesturePwdActivity.getClearTask(activity));
    }

    // 绘图滑动结束，输入完手势密码
    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // A null pattern is ignored, and any exception from the check or the UI updates is logged
        // under the activity's class name instead of being thrown.
        if (pattern != null) {
            try {
                /*
                  输入的密码和保存的密码匹配
                 */
                if (FenneVikApplication.getInstance().getLockPatternUtils().checkPattern(pattern)) {
                    activity.mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                    FenneVikApplication.currentPattern = pattern;
                    UnlockGesturePwdActivity.setFailCount(activity, 0);
                    // Zero is written under gesture_times_error, the same key the verify screen's
                    // listener counts in.
                    SpUtils.put("gesture_times_error", UnlockGesturePwdActivity.getFailCount(activity));
                    GestureLockUtils.clearLeaveTime(activity);
                    UnlockGesturePwdActivity.doProceedAfterUnlock(activity);
                } else {
                    /*
                      输入的密码和保存的密码不匹配，或者不满意最小圈数
                     */
                    activity.mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    // A too-short pattern only shows a retry toast and leaves the error count
                    // unchanged.
                    if (pattern.size() < LockPatternStorage.MIN_PATTERN_SIZE) {
                        UnlockGesturePwdActivity.doShowToast(activity, activity.getString(R.string.unlockGesturePassword_tooShortRetry));
                    } else {
                        // The count is reloaded from storage before the increment, so errors
                        // stored by earlier attempts count. With a limit of 5, a stored 2 becomes
                        // 3 and leftTime is 2.
                        UnlockGesturePwdActivity.setFailCount(activity, (Integer) SpUtils.get("gesture_times_error", 0));
                        UnlockGesturePwdActivity.incrementFailCount(activity);
                        SpUtils.put("gesture_times_error", UnlockGesturePwdActivity.getFailCount(activity));
                        int leftTime = LockPatternStorage.MAX_RETRY_COUNT - UnlockGesturePwdActivity.getFailCount(activity);
                        // A negative leftTime skips the message; exactly 0 also shows the
                        // final-error toast.
                        if (leftTime >= 0) {
                            if (leftTime == 0) {
                                ToastUtils.showShort(activity, R.string.unLockGesturePassword_5timesError);
                            }
                            activity.mFailTextView.setText(activity.getString(R.string.unlockgesturepassword_nTimesRetryPasswordLeft, leftTime));
                            activity.mFailTextView.setTextColor(Color.RED);
                            activity.mFailTextView.startAnimation(UnlockGesturePwdActivity.getShakeAnimation(activity));
                            activity.mFailTextView.setVisibility(View.VISIBLE);
                        }
                    }
                    // This check runs after a too-short pattern as well, using whatever count the
                    // activity already holds.
                    if (UnlockGesturePwdActivity.getFailCount(activity) >= LockPatternStorage.MAX_RETRY_COUNT) {
                        UnlockGesturePwdActivity.doSaveGestureSetting(activity, true);
                    } else {
                        activity.mLockPatternView.postDelayed(UnlockGesturePwdActivity.getClearTask(activity), 2000);
                    }
                }
                activity.pattern = new ArrayList<>(pattern);
            } catch (Exception e) {
                GestureLockUtils.logException(UnlockGesturePwdActivity.class.getSimpleName(), e);
            }
        }
    }

    // 需要接着绘制的时候调
    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

    }

    private void onPatternStart() {
    }
}
