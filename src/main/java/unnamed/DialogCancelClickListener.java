/*
 * Cancel button of the add-consumer time picker layout. It dismisses the picker, obtained through
 * the binder's activity, without returning any value.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.AddConsumerActivity;

class DialogCancelClickListener implements View.OnClickListener{
	final AddConsumerDialogBinder binder;

	DialogCancelClickListener(AddConsumerDialogBinder binder) {
		this.binder=binder;
	}

	@Override
	public void onClick(View view) {
		AddConsumerActivity.getTimePicker(binder.activity).dismiss();
	}
}
