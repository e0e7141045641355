/*
 * Tests importing phone contacts as customers. Before each test a fake contacts provider is
 * registered under the platform's contacts authority and filled with three contacts whose numbers
 * use different formats; the import screen then reads names and numbers back through it. Tests
 * select rows, check the count in the confirm title, confirm through a dialog, and look the new
 * customers up by mobile, where the stored number must be digits only. Other tests cover filtering
 * by name or pinyin, and dropping a chosen contact from the strip above the list.
 */
package cn.fennevik.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.consumer.ConsumerTestCase;

/**
 * Job 42: importing customers from the phone's contacts (consumer tab "+" menu, second entry).
 */
public class AddContactsActivityTest extends ConsumerTestCase {

    /**
     * The phone's contacts provider as the platform answers the app: raw contacts with name and phone data rows, read
     * back through the phone-number view (display name and number).
     */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Names are keyed by raw contact id; each phone is a pair of raw contact id and number,
         * kept in insertion order.
         */
        private final Map<Long, String> names = new HashMap<>();
        private final List<Object[]> phones = new ArrayList<>();
        /**
         * One counter serves raw contacts and data rows alike, so the three contacts get raw ids
         * 1, 4 and 7, and their data rows get 2, 3, 5, 6, 8 and 9.
         */
        private long nextId = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.equals(ContactsContract.RawContacts.CONTENT_URI)) {
                // A raw contact stores nothing here; it only hands out the id that later data rows
                // refer to.
                return ContentUris.withAppendedId(uri, nextId++);
            }
            // Every data row must carry a raw contact id; a missing one reads as null and fails
            // when unboxed.
            long rawContact = values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
            String type = values.getAsString(ContactsContract.Data.MIMETYPE);
            if (StructuredName.CONTENT_ITEM_TYPE.equals(type)) {
                names.put(rawContact, values.getAsString(StructuredName.DISPLAY_NAME));
            } else if (Phone.CONTENT_ITEM_TYPE.equals(type)) {
                phones.add(new Object[]{rawContact, values.getAsString(Phone.NUMBER)});
            }
            // Rows of any other MIME type are ignored but still use up an id.
            return ContentUris.withAppendedId(uri, nextId++);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] phone : phones) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = Phone.NUMBER.equals(projection[i]) ? phone[1]
                            : Phone.DISPLAY_NAME.equals(projection[i]) ? names.get((Long) phone[0]) : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phoneWithContacts() {
        // Registering under the contacts authority routes the app's resolver queries to the fake
        // provider before the contacts are inserted.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        addContact("周八", "+86 139 0000 0011");
        addContact("吴九", "139-0000-0012");
        addContact("郑十", "13900000013");
    }

    @Test
    public void chosenContactsBecomeCustomers() {
        MainActivity main = openConsumerTab();
        // The list size before the import is kept, so the list can later be checked to have grown
        // by exactly the imported rows.
        int listed = totalFragment(main).getAdapter().getData().size();
        tap(main.getRightTitleView());
        pickInPopup(1);
        AddContactsActivity contacts = next(main, AddContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recycler_view);

        tap(rowWithText(list, "周八"));
        tap(rowWithText(list, "吴九"));
        // The confirm title carries the number of chosen contacts, here 2.
        assertEquals("确定(2)", contacts.getRightTitleView().getText().toString());
        tap(contacts.getRightTitleView());
        press(contacts.getString(R.string.consumer_confirm));
        // The screen finishing marks that the import has completed.
        waitFor("the import", contacts::isFinishing);

        assertEquals(contacts.getString(R.string.add_consumer_success), toast());
        // Spaces, dashes and the +86 prefix are gone: "+86 139 0000 0011" is stored as
        // 13900000011, and "139-0000-0012" as 13900000012.
        JsonObject row = customerByMobile("13900000011");
        assertEquals("周八", row.get("name").getAsString());
        assertEquals("通讯录导入", row.get("registerSourceString").getAsString());
        assertNotNull(customerByMobile("13900000012"));
        // The unchosen third contact must not be imported.
        assertNull(customerByMobile("13900000013"));
        waitFor("the list to show the imported customers", () -> totalFragment(main).getAdapter().getData().size() == listed + 2);
    }

    @Test
    public void keywordFiltersTheContactsByNameOrPinyin() {
        logIn();
        AddContactsActivity contacts = start(AddContactsActivity.class, null);
        RecyclerView list = contacts.findViewById(R.id.recycler_view);

        // The keyword "wu" matches one name by its pinyin, so exactly one row remains.
        type(contacts, R.id.filter_edit, "wu");
        layOut();
        assertEquals(1, list.getAdapter().getItemCount());
        rowWithText(list, "吴九");

        // A keyword matching no name leaves the list empty and shows the no-contacts view.
        type(contacts, R.id.filter_edit, "钱");
        layOut();
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.tv_no_contacts).getVisibility());

        // An empty keyword brings back all three contacts.
        type(contacts, R.id.filter_edit, "");
        layOut();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** A chosen contact tapped in the strip above is dropped again; with nothing chosen, confirming asks nothing. */
    @Test
    public void confirmNeedsAChosenContact() {
        logIn();
        AddContactsActivity contacts = start(AddContactsActivity.class, null);
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        RecyclerView chosen = contacts.findViewById(R.id.recyclerView_search);

        tap(rowWithText(list, "郑十"));
        assertEquals("确定(1)", contacts.getRightTitleView().getText().toString());
        // Tapping a contact in the chosen strip removes it, lowers the count and clears its check
        // box in the main list.
        tap(rowWithText(chosen, "郑十"));
        assertEquals("确定(0)", contacts.getRightTitleView().getText().toString());
        assertFalse(((CheckBox) rowWithText(list, "郑十").findViewById(R.id.checkbox)).isChecked());
        tap(contacts.getRightTitleView());

        // With nothing chosen, confirming opens no dialog and the screen stays open.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(contacts.isFinishing());
    }

    /**
     * A contact is written as the platform stores it: a raw contact first, then a name row and a
     * phone row linked to it by the raw id parsed from the returned URI.
     */
    private static void addContact(String name, String number) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues nameRow = new ContentValues();
        nameRow.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        nameRow.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        nameRow.put(StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, nameRow);
        ContentValues phoneRow = new ContentValues();
        phoneRow.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        phoneRow.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phoneRow.put(Phone.NUMBER, number);
        resolver.insert(ContactsContract.Data.CONTENT_URI, phoneRow);
    }
}
