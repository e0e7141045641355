/*
 * Runnable that re-enables the given activity's page through the static
 * BaseFragmentActivity.setPageEnabled when it runs.
 */
package unnamed;

import cn.fennevik.base.BaseFragmentActivity;

public class DelayedStatusRunnable implements Runnable {
    final BaseFragmentActivity activity;

    public DelayedStatusRunnable(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseFragmentActivity.setPageEnabled(activity, true);
    }
}
