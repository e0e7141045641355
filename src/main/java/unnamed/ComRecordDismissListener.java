/*
 * Handles the cancel choice of the record delete dialog: it only closes the dialog, so no record
 * is removed.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.ComRecordFragment;

public class ComRecordDismissListener implements View.OnClickListener {
    public ComRecordDismissListener(ComRecordFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        ComRecordFragment.getDeleteDialog(this.fragment).dismiss();
    }

    final ComRecordFragment fragment;
}
