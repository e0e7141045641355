/*
 * Writes a picked date into the add-consumer form. The activity's birthday picker type decides
 * which field receives it.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.AddConsumerActivity;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConsumerDatePickListener implements TimePickerView.OnTimeSelectListener{
	final AddConsumerActivity activity;

	public ConsumerDatePickListener(AddConsumerActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onTimeSelect(Date date, View view) {
		String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
		// Type 1 shows the full yyyy-MM-dd date in birthdayView. Type 2 shows it without the year
		// in birthdayPromptView. Any other type changes nothing.
		if (AddConsumerActivity.getBirthdayPickerType(activity) == 1)
			activity.birthdayView.setText(time);
		else if (AddConsumerActivity.getBirthdayPickerType(activity) == 2) {
			// Drops the first five characters, so "1990-03-15" becomes "03-15".
			time = time.substring(5, time.length());
			activity.birthdayPromptView.setText(time);
		}
	}
}
