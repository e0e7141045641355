/*
 * Wires the custom layout of the add-consumer time picker. The finish text view commits the
 * picker's current value through returnData. The cancel text view dismisses the picker without
 * returning a value.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.AddConsumerActivity;

import com.bigkoo.pickerview.listener.CustomListener;

public class AddConsumerDialogBinder implements CustomListener{
	final AddConsumerActivity activity;

	public AddConsumerDialogBinder(AddConsumerActivity activity) {
		this.activity=activity;
	}

	@Override
	public void customLayout(View view) {
		final TextView tvSumit = (TextView) view.findViewById(R.id.tv_finish);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		// The finish view itself is captured, so returnData receives it as the source view.
		tvSumit.setOnClickListener(new DialogFinishClickListener(this,tvSumit));

		tv_cancel.setOnClickListener(new DialogCancelClickListener(this));


	}
}
