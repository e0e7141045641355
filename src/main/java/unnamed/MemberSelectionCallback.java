package unnamed;

import cn.fennevik.ui.contacts.GroupMemberBean;

/**
 * Told by ContactsAdapter whenever a contact is checked or unchecked.
 */
public interface MemberSelectionCallback {

    void onSelectionCountChanged(int count);

    void onMemberAdded(GroupMemberBean member);

    void onMemberRemoved(GroupMemberBean member);
}
