/*
 * Applies a page of reservations to the activity's list, choosing by the activity's loading flag.
 * During a load-more the rows are appended, or the list is marked as ended if none came back.
 * Otherwise the rows replace the list, or the empty image is shown when there are none. The
 * loading indicator is hidden first in every case.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.fennevik.net.api2.content.BespeakModel;
import cn.fennevik.ui.main.workroom.cooperate.MyIfaReservationDetailActivity;

import java.util.List;

public class IfaReservationSubscriber extends ApiObserver {
    private final MyIfaReservationDetailActivity activity;

    public IfaReservationSubscriber(MyIfaReservationDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        showReservations((List<BespeakModel.BespeakBeanList>) value);
    }

    public void showReservations(List<BespeakModel.BespeakBeanList> value) {
        activity.hideLoading();
        // The flag is set by IfaLoadMoreTask just before it requests the next page.
        if (MyIfaReservationDetailActivity.isLoading(activity)) {
            if (value != null && value.size() > 0) {
                MyIfaReservationDetailActivity.setLoading(activity, false);
                activity.mAdapter.addData(value);
                activity.mAdapter.loadMoreComplete();
            } else {
                MyIfaReservationDetailActivity.setLoading(activity, false);
                MyIfaReservationDetailActivity.setPage(activity, 1);
                activity.mAdapter.loadMoreEnd(true);
                activity.mAdapter.loadMoreComplete();
            }
        } else {
            if (value != null && value.size() > 0) {
                activity.mIvEmpty.setVisibility(View.GONE);
                activity.mRecycleView.setVisibility(View.VISIBLE);
                activity.mAdapter.setNewData(value);
                MyIfaReservationDetailActivity.finishRefresh(activity);
            } else {
                activity.mIvEmpty.setVisibility(View.VISIBLE);
                activity.mRecycleView.setVisibility(View.GONE);
                MyIfaReservationDetailActivity.finishRefresh(activity);
            }
        }
    }
}
