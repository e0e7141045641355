package unnamed;

import android.view.View;

import cn.fennevik.ui.contacts.AddContactsActivity;

public class DismissClickListener2 implements View.OnClickListener {
  final AddContactsActivity activity;

  public DismissClickListener2(AddContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Only closes the import dialog; nothing is submitted.
    AddContactsActivity.getImportDialog(activity).dismiss();
  }
}
