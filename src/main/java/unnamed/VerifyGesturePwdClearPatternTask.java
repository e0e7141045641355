/*
 * A Runnable that clears the drawn pattern from the verify screen's lock view when run.
 */
package unnamed;

import cn.fennevik.ui.gesturelock.VerifyGesturePwdActivity;

public class VerifyGesturePwdClearPatternTask implements Runnable {
    final VerifyGesturePwdActivity activity;

    public VerifyGesturePwdClearPatternTask(final VerifyGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLockPatternView.clearPattern();
    }
}
