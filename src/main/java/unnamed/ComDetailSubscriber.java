/*
 * Receives one ComRecordBean from the detail request and passes it unchanged to the activity's
 * static showRecord for display. Failures are left to the base observer.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ComRecordModel;
import cn.fennevik.ui.main.workroom.calendar.ComDetailActivity;

public class ComDetailSubscriber extends ApiObserver {
    private final ComDetailActivity activity;

    public ComDetailSubscriber(ComDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        showRecord((ComRecordModel.ComRecordBean) value);
    }

    public void showRecord(ComRecordModel.ComRecordBean value) {
        ComDetailActivity.showRecord(activity, value);
    }
}
