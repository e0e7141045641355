/*
 * Picking this SelectDialog option starts the gallery for the attachment screen.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.AttachmentActivity;
import cn.fennevik.widget.uploadheadimg.SelectDialog;

public class AttachmentAlbumListener implements SelectDialog.OnSelectListener {
    public AttachmentAlbumListener(AttachmentActivity target) {
        this.activity = target;
    }

    @Override
    public void onSelect(int index) {
        AttachmentActivity.startGallery(this.activity);
    }

    final AttachmentActivity activity;
}
