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
        // Relaunches the detail screen in edit mode with the current model and no id.
        CalendarDetailActivity.startActivity2(activity, CalendarDetailActivity.TYPE_EDIT, CalendarDetailActivity.NO_ID, CalendarDetailActivity.getModel(activity));
    }
}
