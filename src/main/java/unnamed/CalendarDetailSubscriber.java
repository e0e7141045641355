/*
 * Receives a loaded calendar entry. It hides the loading indicator, stores the model on the
 * activity and then renders it.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.CalendarDetailModel;
import cn.fennevik.ui.main.workroom.calendar.CalendarDetailActivity;

public class CalendarDetailSubscriber extends ApiObserver {
    private final CalendarDetailActivity activity;

    public CalendarDetailSubscriber(CalendarDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        showDetail((CalendarDetailModel) value);
    }

    public void showDetail(CalendarDetailModel model) {
        activity.hideLoading();
        CalendarDetailActivity.setModel(activity, model);
        // Rendering reads the model back from the activity, so it has to be stored first. Later
        // getModel calls, such as the add action's, see this same model.
        CalendarDetailActivity.showDetail(activity, CalendarDetailActivity.getModel(activity));
    }
}
