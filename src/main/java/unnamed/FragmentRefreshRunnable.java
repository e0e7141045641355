/*
 * Runnable that calls the held fragment's onDelayedRun when executed, so deferred work runs in the
 * fragment's own hook.
 */
package unnamed;

import cn.fennevik.base.BaseFragment;

public class FragmentRefreshRunnable implements Runnable {
    final BaseFragment fragment;

    public FragmentRefreshRunnable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onDelayedRun();
    }
}
