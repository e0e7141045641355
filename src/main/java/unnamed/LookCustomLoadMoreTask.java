/*
 * Load-more trigger for the customer list. With fewer than 10 rows loaded it ends loading.
 * Otherwise it sets the loading flag, advances the page index and reloads, so LookCustomSubscriber
 * appends the result.
 */
package unnamed;

import cn.fennevik.ui.main.workroom.information.LookCustomActivity;

public class LookCustomLoadMoreTask implements Runnable {
    private final LookCustomActivity activity;

    public LookCustomLoadMoreTask(LookCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mAdapter.getData().size() < 10) {
            activity.mAdapter.loadMoreEnd(true);
        } else {
            LookCustomActivity.setLoading(activity, true);
            LookCustomActivity.nextPageIndex(activity);
            LookCustomActivity.loadData(activity);
        }
    }
}
