/*
 * Right-hand toolbar action for the calendar detail screen. A tap asks the activity to submit its
 * current entry through requestSubmit; the tapped view is ignored.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.workroom.calendar.CalendarDetailActivity;

public class CalendarDetailRightAction extends BaseFragmentActivity.EmptyActionCallBack {
    private final CalendarDetailActivity activity;

    public CalendarDetailRightAction(CalendarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getRightActionCallBack(View view) {
        CalendarDetailActivity.requestSubmit(activity);
    }
}
