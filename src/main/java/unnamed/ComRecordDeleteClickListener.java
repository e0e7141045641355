/*
 * Handles the confirm button of the record delete dialog: it closes the dialog, then asks the
 * fragment to delete using the adapter position and id fixed at construction.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.ComRecordFragment;

public class ComRecordDeleteClickListener implements View.OnClickListener {
    public ComRecordDeleteClickListener(ComRecordFragment target, int adapterPosition, long id) {
        this.fragment = target;
        this.position = adapterPosition;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is already closed whether or not the delete
        // succeeds.
        ComRecordFragment.getDeleteDialog(this.fragment).dismiss();
        ComRecordFragment.deleteRecord(this.fragment, this.position, this.id);
    }

    final ComRecordFragment fragment;
    final int position;
    final long id;
}
