/*
 * Dismisses the dialog passed to onClick whatever the button index, so every button of the dialog
 * acts the same.
 */
package unnamed;

import android.content.DialogInterface;

import cn.fennevik.base.BaseFragmentActivity;

/**
 * Behaves like DialogDismissClickListener: any button just dismisses the dialog.
 */
public class TitledDialogDismissClickListener implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;

    public TitledDialogDismissClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
