/*
 * Drives the customer detail screen and its edit form end to end against the rows that
 * customer(id) reads from the server. Each test changes row 102 (or reads 101) before a screen
 * opens, so the screen loads those values. After a save, the test waits for the form to finish and
 * reads the same row back to check what was sent. detail(id) and editForm(id) are the shared ways
 * in: editForm logs in, opens the detail, waits for it to load and follows its right title action
 * into AddConsumerActivity.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.widget.SettingsItem;

/**
 * Job 44: a customer's detail (opened from a row of the consumer tab), its edit form and its delete.
 */
public class ConsumerDetailActivityTest extends ConsumerTestCase {

    @Test
    public void detailEditSavesTheChangesAndTheListShowsThem() {
        MainActivity main = openConsumerTab();
        // The list's clicks come from touch listeners, so the row gets a DOWN/UP pair through the
        // list instead of performClick.
        touch(totalFragment(main).base_recycler_view, rowWithText(totalFragment(main).base_recycler_view, "钱五"));
        ConsumerDetailActivity detail = next(main, ConsumerDetailActivity.class);
        // The detail loads asynchronously; waiting for the name means the description items read
        // below are already filled.
        waitFor("the detail", () -> "钱五".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        assertEquals("市场活动", description(detail, R.id.settings_item_customer_source));
        assertEquals("一般需继续了解", description(detail, R.id.settings_item_customer_intent));

        tap(detail.getRightTitleView());
        AddConsumerActivity edit = next(detail, AddConsumerActivity.class);
        assertEquals("钱五", text(edit, R.id.edit_tv_name));
        assertEquals("13900000003", text(edit, R.id.edit_tv_phone));
        type(edit, R.id.edit_tv_name, "钱五福");
        // choose opens CommonSelectActivity, touches the one option and feeds its result back to
        // the form; with a single option no confirm tap is needed.
        choose(edit, R.id.settings_item_intent, "非常有意向");
        tap(edit.getRightTitleView());
        // The form finishes only once the save has gone through, so from here on the server row
        // holds the new values.
        waitFor("the save", edit::isFinishing);

        next(edit, MainActivity.class);
        JsonObject row = customer(102);
        assertEquals("钱五福", row.get("name").getAsString());
        // The chosen intent option is stored as intention "1", while source "3" and the mobile
        // were not edited and must come back unchanged.
        assertEquals("1", row.get("intention").getAsString());
        assertEquals("3", row.get("source").getAsString());
        assertEquals("13900000003", row.get("mobile").getAsString());
        // hasRow lays the list out on every poll, so the wait ends once the refreshed data has
        // been drawn.
        waitFor("the list to show the new name", () -> hasRow(main, "钱五福"));
    }

    /** A verified customer's name, mobile and ID number are locked; the masked ID sent back is the stored one. */
    @Test
    public void editOfAVerifiedCustomerLocksNameMobileAndIdNumber() {
        JsonObject stored = customer(102);
        // authStatus 2 is the verified state that locks name, mobile and ID number.
        stored.addProperty("authStatus", 2);
        stored.addProperty("documentNoType", 1);
        stored.addProperty("documentNo", "110101199003151234");
        AddConsumerActivity edit = editForm(102);

        assertFalse(edit.findViewById(R.id.edit_tv_name).isEnabled());
        assertFalse(edit.findViewById(R.id.edit_tv_phone).isEnabled());
        assertFalse(edit.findViewById(R.id.edit_id_number).isEnabled());
        assertEquals("(不可修改)", text(edit, R.id.tv_mobile_indicator));
        // The 18-digit number keeps its first three and last four digits and shows the eleven
        // between as asterisks.
        assertEquals("110***********1234", text(edit, R.id.edit_id_number));

        // Only the email changes, so the save has to send the stored, unmasked document number
        // rather than the masked text on screen.
        type(edit, R.id.edit_tv_email, "qian@example.com");
        tap(edit.getRightTitleView());
        waitFor("the save", edit::isFinishing);

        assertEquals("110101199003151234", customer(102).get("documentNo").getAsString());
        assertEquals("qian@example.com", customer(102).get("email").getAsString());
    }

    /** An unverified customer with an ID card keeps the mobile locked but may correct the ID number, which is checked. */
    @Test
    public void editOfAnUnverifiedCustomerLocksOnlyTheMobileAndChecksANewIdNumber() {
        // No authStatus is set here, so the customer is unverified but still has an ID card type.
        JsonObject stored = customer(102);
        stored.addProperty("documentNoType", 1);
        stored.addProperty("documentNo", "110101199003151234");
        AddConsumerActivity edit = editForm(102);

        assertTrue(edit.findViewById(R.id.edit_tv_name).isEnabled());
        assertFalse(edit.findViewById(R.id.edit_tv_phone).isEnabled());
        assertTrue(edit.findViewById(R.id.edit_id_number).isEnabled());

        // Ten digits are too short for an ID card, so the save is refused with a toast and the
        // form stays open.
        type(edit, R.id.edit_id_number, "1101011990");
        tap(edit.getRightTitleView());
        assertEquals("身份证格式不正确", toast());
        assertFalse(edit.isFinishing());

        type(edit, R.id.edit_id_number, "110101199003152345");
        tap(edit.getRightTitleView());
        waitFor("the save", edit::isFinishing);
        assertEquals("110101199003152345", customer(102).get("documentNo").getAsString());
        // The saved type text follows from documentNoType 1, which the form sends back along with
        // the new number.
        assertEquals("身份证", customer(102).get("documentNoTypeStr").getAsString());
    }

    /** Saving an edit keeps the birthday and its reminder that the form shows, though their pickers stayed shut. */
    @Test
    public void editKeepsTheBirthdayTheFormShows() throws Exception {
        // The date is parsed in the default time zone, the same zone the form uses to format it
        // back to the text asserted below.
        long birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("1990-03-15").getTime();
        JsonObject stored = customer(102);
        stored.addProperty("birthday", birthday);
        stored.addProperty("birthdayRemindDate", "03-10");
        // The form opens without either birthday picker being touched, so the save must reuse the
        // loaded values.
        AddConsumerActivity edit = editForm(102);
        assertEquals("1990-03-15", edit.birthdayView.getText().toString());

        type(edit, R.id.edit_tv_beizhu, "年底回访");
        tap(edit.getRightTitleView());
        waitFor("the save", edit::isFinishing);

        assertEquals("年底回访", customer(102).get("memo").getAsString());
        // The exact millisecond value must survive the save, not just the day shown.
        assertEquals(birthday, customer(102).get("birthday").getAsLong());
        assertEquals("03-10", customer(102).get("birthdayRemindDate").getAsString());
    }

    /** Without a reminder date the detail still counts the days to the next birthday. */
    @Test
    public void detailCountsTheDaysToTheBirthdayWithoutAReminder() {
        // birthdayInTenDays gives local midnight ten days ahead but 28 years back, so only month
        // and day decide the count.
        customer(102).addProperty("birthday", birthdayInTenDays());
        customer(102).remove("birthdayRemindDate");
        // detail(id) does not log in by itself, unlike editForm, so the test logs in first.
        logIn();
        ConsumerDetailActivity detail = detail(102);
        assertEquals("距离生日还有10天", ((TextView) detail.findViewById(R.id.tv_birthday_remind)).getText().toString());
    }

    /**
     * Customer 101 has an investment, so its detail hides the delete icon; 102 has none and is
     * removed once the dialog is confirmed.
     */
    @Test
    public void detailDeletesOnlyACustomerThatMayBeDeleted() {
        logIn();
        ConsumerDetailActivity invested = detail(101);
        assertEquals(View.GONE, invested.findViewById(R.id.img_delete_customer).getVisibility());

        ConsumerDetailActivity detail = detail(102);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_delete_customer).getVisibility());
        tap(detail.findViewById(R.id.img_delete_customer));
        // press looks for the dialog button whose text equals this string exactly and taps it.
        press(detail.getString(R.string.consumer_confirm));
        waitFor("the delete", detail::isFinishing);

        assertEquals(detail.getString(R.string.delete_consumer_success), toast());
        assertNull(customer(102));
        // Only the deleted row leaves the server; the other customer is kept.
        assertNotNull(customer(101));
    }

    /**
     * Starts the detail straight from the id extra and treats a filled mobile text as the sign
     * that loading has finished.
     */
    private ConsumerDetailActivity detail(long id) {
        ConsumerDetailActivity detail = start(ConsumerDetailActivity.class, new Intent().putExtra("extra_consumer_id", id));
        waitFor("the detail", () -> ((TextView) detail.findViewById(R.id.tv_mobile)).getText().length() > 0);
        return detail;
    }

    private AddConsumerActivity editForm(long id) {
        logIn();
        ConsumerDetailActivity detail = detail(id);
        tap(detail.getRightTitleView());
        return next(detail, AddConsumerActivity.class);
    }

    /**
     * Unlike rowWithText, it searches the whole list and returns false instead of failing, so
     * waitFor can poll it.
     */
    private static boolean hasRow(MainActivity main, String name) {
        layOut();
        ArrayList<View> found = new ArrayList<>();
        totalFragment(main).base_recycler_view.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static String text(AddConsumerActivity edit, int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns a null description into "null" instead of throwing, so an empty item
     * fails the comparison with a readable value.
     */
    private static String description(ConsumerDetailActivity detail, int id) {
        return String.valueOf(((SettingsItem) detail.findViewById(id)).getDescription());
    }
}
