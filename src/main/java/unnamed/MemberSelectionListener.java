/*
 * Keeps the activity's selected-member list in step with selection events. Each add or remove
 * edits the list returned by getSearchResults, refreshes the search adapter, resizes the selected
 * list, and passes the new list size to the confirm button.
 */
package unnamed;

import cn.fennevik.ui.contacts.AddContactsActivity;
import cn.fennevik.ui.contacts.GroupMemberBean;

public class MemberSelectionListener implements MemberSelectionCallback {
  final AddContactsActivity activity;

  public MemberSelectionListener(AddContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelectionCountChanged(int count) {}

  @Override
  public void onMemberAdded(GroupMemberBean member) {
    AddContactsActivity.getSearchResults(activity).add(member);
    AddContactsActivity.getSearchAdapter(activity).notifyDataSetChanged();
    activity.updateSelectedListWidth();
    AddContactsActivity.updateConfirmButton(activity, AddContactsActivity.getSearchResults(activity).size());
  }

  @Override
  public void onMemberRemoved(GroupMemberBean member) {
    AddContactsActivity.getSearchResults(activity).remove(member);
    AddContactsActivity.getSearchAdapter(activity).notifyDataSetChanged();
    activity.updateSelectedListWidth();
    AddContactsActivity.updateConfirmButton(activity, AddContactsActivity.getSearchResults(activity).size());
  }
}
