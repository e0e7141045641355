package unnamed;

import cn.fennevik.ui.gesturelock.CreateGesturePwdActivity;

/**
 * Clears a rejected pattern (too short, or not matching the first one) from the grid so it can be
 * drawn again.
 */
public class ClearPatternTask implements Runnable {
    final CreateGesturePwdActivity activity;

    public ClearPatternTask(final CreateGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreateGesturePwdActivity.getPatternView(activity).clearPattern();
    }
}
