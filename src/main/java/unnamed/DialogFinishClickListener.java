/*
 * Finish button of the add-consumer time picker layout. It calls returnData with the finish text
 * view captured at construction, not with the clicked view passed to onClick.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.fennevik.ui.main.consumer.AddConsumerActivity;

class DialogFinishClickListener implements View.OnClickListener{
	final AddConsumerDialogBinder binder;
	final TextView view;

	DialogFinishClickListener(AddConsumerDialogBinder binder,TextView view) {
		this.binder=binder;
		this.view=view;
	}

	@Override
	public void onClick(View clickedView) {
		AddConsumerActivity.getTimePicker(binder.activity).returnData(view);
	}
}
