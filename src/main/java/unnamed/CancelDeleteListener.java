/*
 * Negative-button handler of the delete-photo confirmation dialog; it only dismisses the dialog
 * and leaves the photos untouched.
 */
package unnamed;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {

    final DeletePhotoClickListener owner;

    final ActionDialog dialog;

    CancelDeleteListener(DeletePhotoClickListener owner, ActionDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
