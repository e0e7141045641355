/*
 * Handles the cancel choice of the attachment delete dialog: it only closes the dialog, so nothing
 * is removed.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.AttachmentFragment;

public class AttachmentDismissListener implements View.OnClickListener {
    public AttachmentDismissListener(AttachmentFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        AttachmentFragment.getDeleteDialog(this.fragment).dismiss();
    }

    final AttachmentFragment fragment;
}
