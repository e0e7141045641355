/*
 * Handles the confirm button of the attachment delete dialog: it closes the dialog, then asks the
 * fragment to delete using the adapter position and id fixed at construction.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.AttachmentFragment;

public class AttachmentDeleteClickListener implements View.OnClickListener {
    public AttachmentDeleteClickListener(AttachmentFragment target, int adapterPosition, long id) {
        this.fragment = target;
        this.position = adapterPosition;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is already closed whether or not the delete
        // succeeds.
        AttachmentFragment.getDeleteDialog(this.fragment).dismiss();
        AttachmentFragment.deleteAttachment(this.fragment, this.position, this.id);
    }

    final AttachmentFragment fragment;
    final int position;
    final long id;
}
