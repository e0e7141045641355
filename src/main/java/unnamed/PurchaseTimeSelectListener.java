/*
 * Receives the date chosen in the purchase-time picker and formats it as yyyy-MM-dd, so day 5 of
 * month 3 gives month "03" and day "05". The string is stored on the activity, shown in the
 * purchase-time label from that stored value, and the commit state is then refreshed.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.AppointmentActivity;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PurchaseTimeSelectListener implements TimePickerView.OnTimeSelectListener {

    final AppointmentActivity activity;

    public PurchaseTimeSelectListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        AppointmentActivity.setPurchaseTime(activity, formatter.format(date));
        activity.tv_select_purchase_time.setText(AppointmentActivity.getPurchaseTime(activity));
        // Refreshing after the store lets the commit check see the new purchase time.
        AppointmentActivity.refreshCommitState(activity);
    }
}
