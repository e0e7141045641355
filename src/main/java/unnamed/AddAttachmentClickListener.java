/*
 * Forwards a debounced click from a view bound on the attachment screen to
 * AddAttachmentActivity.onClick(). That method takes no argument, so the clicked view is not
 * passed on. The base class drops clicks that come in quick succession.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.consumer.AddAttachmentActivity;
import cn.fennevik.ui.main.consumer.AddAttachmentActivity_ViewBinding;

public class AddAttachmentClickListener extends DebouncingOnClickListener{
	final AddAttachmentActivity_ViewBinding binding;
	final AddAttachmentActivity activity;

	public AddAttachmentClickListener(AddAttachmentActivity_ViewBinding binding,AddAttachmentActivity activity) {
		this.binding=binding;
		this.activity=activity;

	}

	@Override
	public void doClick(View view) {
		activity.onClick();
	}
}
