/*
 * Click handler that closes the select dialog without calling any OnSelectListener, so cancelling
 * reports no choice.
 */
package unnamed;

import android.view.View;

import cn.fennevik.widget.uploadheadimg.SelectDialog;

public class SelectDialogCancelListener implements View.OnClickListener {
    final SelectDialog dialog;

    public SelectDialogCancelListener(SelectDialog selectDialog) {
        this.dialog = selectDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        SelectDialog.getDialog(dialog).dismiss();
    }
}
