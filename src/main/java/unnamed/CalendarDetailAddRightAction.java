package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.workroom.calendar.CalendarDetailActivity;

public class CalendarDetailAddRightAction extends BaseFragmentActivity.EmptyActionCallBack {
    private final CalendarDetailActivity activity;

    public CalendarDetailAddRightAction(CalendarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getRightActionCallBack(View view) {
        // Relaunches the detail screen with the current model and the fixed arguments 1 and -1L.
        CalendarDetailActivity.startActivity2(activity, 1, -1L, CalendarDetailActivity.getModel(activity));
    }
}
