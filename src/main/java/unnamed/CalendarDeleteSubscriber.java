/*
 * Handles a successful calendar-entry delete by calling the activity's notifySaved. The response
 * body is not read, and errors are left to the base observer.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.calendar.CalendarDetailActivity;

public class CalendarDeleteSubscriber extends ApiObserver {
    private final CalendarDetailActivity activity;

    public CalendarDeleteSubscriber(CalendarDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        onDeleteSuccess((BaseResponse) value);
    }

    public void onDeleteSuccess(BaseResponse value) {
        CalendarDetailActivity.notifySaved(activity);
    }
}
