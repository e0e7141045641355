/*
 * Debounced click handler for another view bound on the add-record screen. It hands the clicked
 * view to AddComRecordActivity.onClick(View), and the base class filters out rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.consumer.AddComRecordActivity;
import cn.fennevik.ui.main.consumer.AddComRecordActivity_ViewBinding;

public class AddComRecordSecondClickListener extends DebouncingOnClickListener{
	final AddComRecordActivity_ViewBinding binding;
	final AddComRecordActivity activity;

	public AddComRecordSecondClickListener(AddComRecordActivity_ViewBinding binding,AddComRecordActivity activity) {
		this.binding=binding;
		this.activity=activity;

	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
