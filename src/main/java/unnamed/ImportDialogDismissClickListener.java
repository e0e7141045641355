/*
 * Click handler for AddContactsActivity that closes the activity's import dialog when the view is
 * tapped.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.contacts.AddContactsActivity;

public class ImportDialogDismissClickListener implements View.OnClickListener {
  final AddContactsActivity activity;

  public ImportDialogDismissClickListener(AddContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    AddContactsActivity.getImportDialog(activity).dismiss();
  }
}
