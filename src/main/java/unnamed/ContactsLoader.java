package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import cn.fennevik.ui.contacts.GroupMemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone numbers of the device's contacts: one member per number, named after its
 * contact.
 */
public class ContactsLoader {

    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    /**
     * Without the contacts permission, or without a contacts provider, the list is empty.
     */
    public List<GroupMemberBean> loadContacts(Context context) {
        List<GroupMemberBean> members = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PROJECTION, null, null, null);
        } catch (SecurityException e) {
            Logger.error(e);
            return members;
        }
        if (cursor == null) {
            return members;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // A contact saved without a name is listed under its number.
                GroupMemberBean member = new GroupMemberBean();
                member.setName(name == null || name.isEmpty() ? number : name);
                member.setMobile(number);
                members.add(member);
            }
        } finally {
            cursor.close();
        }
        return members;
    }
}
