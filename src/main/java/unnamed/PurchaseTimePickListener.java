/*
 * Receives the date chosen in the purchase time picker. It formats the date as year, month and day
 * joined by dashes, stores the text in purchaseDate and shows it in the purchase-time view.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PurchaseTimePickListener implements TimePickerView.OnTimeSelectListener {
        private final ChangeBespeakActivity activity;

        public PurchaseTimePickListener(ChangeBespeakActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // Built per call with the default locale and time zone; the time of day is dropped
            // from the stored text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            activity.purchaseDate = sdf.format(date);
            activity.mTvSelectPurchaseTime.setText(activity.purchaseDate);
        }
    }
