/*
 * Hands the CommsionModel emitted by an ApiObserver request to
 * MonthCommsionActivity.updateCommission for display. onNext casts the raw value, so the request
 * must emit a CommsionModel or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.CommsionModel;
import cn.fennevik.ui.main.workroom.MonthCommsionActivity;

public class MonthCommissionSubscriber extends ApiObserver {
    final MonthCommsionActivity activity;

    public MonthCommissionSubscriber(MonthCommsionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object model) {
        showCommission((CommsionModel) model);
    }

    public void showCommission(CommsionModel model) {
        MonthCommsionActivity.updateCommission(activity, model);
    }
}
