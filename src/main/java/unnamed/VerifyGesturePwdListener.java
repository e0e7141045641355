/*
 * Checks each gesture finished on the verify screen against the stored pattern. A match zeroes the
 * activity's failCount and the persisted gesture_times_error count, clears the leave time and
 * proceeds. A miss shows the wrong state, then either warns that the pattern is too short or
 * raises the persisted count and shows the tries left in colour c11. At the retry limit the
 * activity logs out; below it, the pattern is cleared after 2 seconds.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.ui.gesturelock.VerifyGesturePwdActivity;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码
 */
public class VerifyGesturePwdListener implements LockPatternView.OnPatternListener {
    final VerifyGesturePwdActivity activity;

    public VerifyGesturePwdListener(final VerifyGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStarted() {
        // Starting a new pattern cancels a clear still pending from a wrong attempt.
        activity.mLockPatternView.removeCallbacks(VerifyGesturePwdActivity.getClearTask(activity));
        onPatternStart();
    }

    @Override
    public void onPatternCleared() {
        activity.mLockPatternView.removeCallbacks(VerifyGesturePwdActivity.getClearTask(activity));
    }

    @Override
    public void onPatternDetected(final List<LockPatternView.Cell> pattern) {
        // A null pattern is ignored, and exceptions are logged with the activity's class name
        // rather than rethrown.
        if (pattern != null) {
            try {
                /**
                 * 输入的密码和保存的密码匹配
                 */
                if (FenneVikApplication.getInstance().getLockPatternUtils().checkPattern(pattern)) {
                    activity.mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                    FenneVikApplication.currentPattern = pattern;
                    activity.failCount = 0;
                    SpUtils.put("gesture_times_error", activity.failCount);
                    GestureLockUtils.clearLeaveTime(activity);
                    VerifyGesturePwdActivity.doProceedAfterVerify(activity);
                } else {
                    /**
                     * 输入的密码和保存的密码不匹配，或者不满意最小圈数
                     */
                    activity.mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    if (pattern.size() < LockPatternStorage.MIN_PATTERN_SIZE) {
                        VerifyGesturePwdActivity.doShowToast(activity, activity.getString(R.string.unlockGesturePassword_tooShortRetry));
                    } else {
                        // failCount is reloaded from storage first, so errors stored earlier
                        // count. With a limit of 5, a stored 3 becomes 4 and leftTime is 1.
                        activity.failCount = (Integer) SpUtils.get("gesture_times_error", 0);
                        activity.failCount++;
                        SpUtils.put("gesture_times_error", activity.failCount);
                        // leftTime is computed from the stored value just written, not from
                        // failCount.
                        int leftTime = LockPatternStorage.MAX_RETRY_COUNT - (Integer) SpUtils.get("gesture_times_error", 0);
                        if (leftTime >= 0) {
                            if (leftTime == 0) {
                                ToastUtils.showShort(activity, R.string.unLockGesturePassword_5timesError);
                            }
                            activity.mFailTextView.setText(activity.getString(R.string.unlockgesturepassword_nTimesRetryPasswordLeft, leftTime));
                            activity.mFailTextView.setTextColor(activity.getResources().getColor(R.color.c11));
                            activity.mFailTextView.startAnimation(VerifyGesturePwdActivity.getShakeAnimation(activity));
                        }
                    }
                    // This runs for too-short patterns as well, comparing the count failCount
                    // already held.
                    if (activity.failCount >= LockPatternStorage.MAX_RETRY_COUNT) {
                        activity.logout();
                    } else {
                        activity.mLockPatternView.postDelayed(VerifyGesturePwdActivity.getClearTask(activity), 2000);
                    }
                }
                // A copy of the drawn cells is kept on the activity after either outcome.
                activity.pattern = new ArrayList<>(pattern);
            } catch (Exception e) {
                GestureLockUtils.logException(VerifyGesturePwdActivity.class.getSimpleName(), e);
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
