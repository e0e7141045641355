/*
 * Click handler for the time picker's finish label. It asks the activity's picker to return the
 * chosen data, passing the finish label stored at construction as the source view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.fennevik.ui.main.product.AppointmentActivity;

class FinishClickListener implements View.OnClickListener {

    final AppointmentViewBinder owner;

    final TextView view;

    FinishClickListener(AppointmentViewBinder owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AppointmentActivity.getTimePicker(owner.activity).returnData(view);
    }

}
