/*
 * Picking this SelectDialog option starts the camera for the attachment screen.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.AttachmentActivity;
import cn.fennevik.widget.uploadheadimg.SelectDialog;

public class AttachmentCameraListener implements SelectDialog.OnSelectListener {
    public AttachmentCameraListener(AttachmentActivity target) {
        this.activity = target;
    }

    @Override
    public void onSelect(int index) {
        AttachmentActivity.startCamera(this.activity);
    }

    final AttachmentActivity activity;
}
