/*
 * Applies a page of customer rows to the activity's list, choosing by the loading flag that
 * LookCustomLoadMoreTask sets. During a load-more the rows are appended, or the list is marked as
 * ended when none came back. Otherwise the rows replace the list, or the empty image shows. Unlike
 * the reservation version, no loading indicator is hidden here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.fennevik.net.api2.content.BespeakModel;
import cn.fennevik.ui.main.workroom.information.LookCustomActivity;

import java.util.List;

public class LookCustomSubscriber extends ApiObserver {
    private final LookCustomActivity activity;

    public LookCustomSubscriber(LookCustomActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        showCustomers((List<BespeakModel.BespeakBeanList>) value);
    }

    public void showCustomers(List<BespeakModel.BespeakBeanList> value) {
        if (LookCustomActivity.isLoading(activity)) {
            if (value != null && value.size() > 0) {
                LookCustomActivity.setLoading(activity, false);
                activity.mAdapter.addData(value);
                activity.mAdapter.loadMoreComplete();
            } else {
                // A null or empty page clears the flag, sets the page index back to 1 and marks
                // the end of the list with loadMoreEnd(true).
                LookCustomActivity.setLoading(activity, false);
                LookCustomActivity.setPageIndex(activity, 1);
                activity.mAdapter.loadMoreEnd(true);
                activity.mAdapter.loadMoreComplete();
            }
        } else {
            if (value != null && value.size() > 0) {
                activity.mIvEmpty.setVisibility(View.GONE);
                activity.mRecycleView.setVisibility(View.VISIBLE);
                activity.mAdapter.setNewData(value);
                LookCustomActivity.finishRefreshing(activity);
            } else {
                activity.mIvEmpty.setVisibility(View.VISIBLE);
                activity.mRecycleView.setVisibility(View.GONE);
                LookCustomActivity.finishRefreshing(activity);
            }
        }
    }
}
