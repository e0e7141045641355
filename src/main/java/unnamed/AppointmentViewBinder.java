/*
 * Supplies the custom-layout hook for the appointment time picker. It finds the finish and cancel
 * labels in the picker's inflated view and gives each a listener, which reaches the picker through
 * the AppointmentActivity passed in here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.ui.main.product.AppointmentActivity;

import com.bigkoo.pickerview.listener.CustomListener;

public class AppointmentViewBinder implements CustomListener {

    final AppointmentActivity activity;

    public AppointmentViewBinder(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View view) {
        final TextView doneText = (TextView) view.findViewById(R.id.tv_finish);
        final TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        // The finish label itself is handed to its listener, which passes it on to returnData.
        doneText.setOnClickListener(new FinishClickListener(this, doneText));
        cancelText.setOnClickListener(new CancelAppointmentClickListener(this));
    }
}
