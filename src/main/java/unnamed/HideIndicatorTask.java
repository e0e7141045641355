package unnamed;

import cn.fennevik.ui.gesturelock.CreateGesturePwdActivity;

/**
 * Clears the first pattern from the small preview above the grid.
 */
public class HideIndicatorTask implements Runnable {
    final CreateGesturePwdActivity activity;

    public HideIndicatorTask(final CreateGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreateGesturePwdActivity.getIndicatorPreView(activity).reset();
    }
}
