/*
 * Click handler for one dialog row: reports the position fixed at construction to the
 * OnSelectListener, then closes the dialog.
 */
package unnamed;

import android.view.View;

import cn.fennevik.widget.uploadheadimg.SelectDialog;

public class SelectDialogItemListener implements View.OnClickListener {
    final SelectDialog dialog;
    final SelectDialog.OnSelectListener listener;
    final int position;

    public SelectDialogItemListener(SelectDialog selectDialog, SelectDialog.OnSelectListener itemClickListener, int i) {
        this.dialog = selectDialog;
        this.listener = itemClickListener;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The listener runs while the dialog is still showing, because dismiss comes afterwards.
        listener.onSelect(position);
        SelectDialog.getDialog(dialog).dismiss();
    }
}
