/*
 * Dialog button listener that dismisses the dialog for whichever button was pressed; the held
 * activity and the button index are not read.
 */
package unnamed;

import android.content.DialogInterface;

import cn.fennevik.base.BaseFragmentActivity;

public class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;

    public DialogDismissClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
