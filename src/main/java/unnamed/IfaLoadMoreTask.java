/*
 * Runs when the list asks for more rows, and sets the loading flag that makes
 * IfaReservationSubscriber append. With fewer than 10 rows loaded it ends loading at once, so 7
 * rows stop there; otherwise it advances the page and requests it.
 */
package unnamed;

import cn.fennevik.ui.main.workroom.cooperate.MyIfaReservationDetailActivity;

public class IfaLoadMoreTask implements Runnable {
    private final MyIfaReservationDetailActivity activity;

    public IfaLoadMoreTask(MyIfaReservationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mAdapter.getData().size() < 10) {
            activity.mAdapter.loadMoreEnd(true);
        } else {
            MyIfaReservationDetailActivity.setLoading(activity, true);
            MyIfaReservationDetailActivity.nextPage(activity);
            MyIfaReservationDetailActivity.loadMore(activity);
        }
    }
}
