package unnamed;

import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;

/**
 * Clears a wrong pattern from the unlock grid; posted with a delay so the error stays visible for
 * a moment.
 */
public class WrongPatternTask implements Runnable {
    final UnlockGesturePwdActivity activity;

    public WrongPatternTask(final UnlockGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLockPatternView.clearPattern();
    }
}
