/*
 * Right title-bar action for AddContactsActivity that opens the import dialog with the current
 * selection.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.contacts.AddContactsActivity;
import cn.fennevik.ui.contacts.GroupMemberBean;

import java.util.List;

public class RightActionCallback extends BaseFragmentActivity.EmptyActionCallBack {
  final AddContactsActivity activity;

  public RightActionCallback(AddContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void getRightActionCallBack(View view) {
    List<GroupMemberBean> resultList = AddContactsActivity.getSearchResults(activity);
    // A null or empty selection makes the tap do nothing, so the dialog never opens with nothing
    // to import.
    if (resultList == null || resultList.size() <= 0)
      return;
    AddContactsActivity.showImportDialog(activity, resultList);
  }
}
