/*
 * Click handler for the time picker's cancel label; it dismisses the activity's picker without
 * returning any value.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.AppointmentActivity;

class CancelAppointmentClickListener implements View.OnClickListener {

    final AppointmentViewBinder owner;

    CancelAppointmentClickListener(AppointmentViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppointmentActivity.getTimePicker(owner.activity).dismiss();
    }
}
