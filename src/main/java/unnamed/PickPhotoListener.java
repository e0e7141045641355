/*
 * Gallery choice in the attachment select dialog. Any selection opens the gallery through
 * AddAttachmentActivity, and the request code passed to onSelect is ignored.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.AddAttachmentActivity;
import cn.fennevik.widget.uploadheadimg.SelectDialog;

public class PickPhotoListener implements SelectDialog.OnSelectListener {
	final AddAttachmentActivity activity;

	public PickPhotoListener(AddAttachmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int requestCode) {
		AddAttachmentActivity.openGallery(activity);
	}
}
