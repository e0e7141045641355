/*
 * Camera choice in the attachment select dialog. Any selection opens the camera through
 * AddAttachmentActivity, and the request code is ignored.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.AddAttachmentActivity;
import cn.fennevik.widget.uploadheadimg.SelectDialog;

public class TakePhotoListener implements SelectDialog.OnSelectListener {
	final AddAttachmentActivity activity;

	public TakePhotoListener(AddAttachmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int requestCode) {
		AddAttachmentActivity.openCamera(activity);
	}
}
