package unnamed;

import android.support.v7.widget.LinearLayoutManager;

import cn.fennevik.ui.contacts.AddContactsActivity;
import cn.fennevik.ui.contacts.SideBar;

/**
 * Scrolls the contact list so the section of the letter touched on the side bar starts at the
 * top. A letter without contacts leaves the list where it is.
 */
public class LetterChangedListener implements SideBar.OnTouchingLetterChangedListener {
    final AddContactsActivity activity;

    public LetterChangedListener(AddContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = AddContactsActivity.getContactsAdapter(activity).getPositionForSection(s.charAt(0));
        if (position != -1) {
            ((LinearLayoutManager) AddContactsActivity.getLayoutManager(activity)).scrollToPositionWithOffset(position, 0);
        }
    }
}
