package unnamed;

import android.content.DialogInterface;

import cn.fennevik.base.BaseFragmentActivity;

/**
 * Behaves like DialogDismissClickListener: any button just dismisses the dialog.
 */
public class DialogCancelClickListener2 implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;

    public DialogCancelClickListener2(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
