/*
 * Covers the customer overview screen, reached either from the consumer tab's search or started
 * directly by id. overviewFromSearch types a name, fires the keyboard's search action, waits for
 * exactly one result and touches it. overview(id) logs in, starts the activity with the id extra
 * and waits until the phone text is filled. The tests check deleting customer 102, the hidden
 * delete icon and investment details of 101, the birthday countdown, and that the right title
 * action hands the same id to the detail screen.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.widget.SettingsItem;

/**
 * Job 43: the customer overview (opened from a search result), its delete and its way to the detail.
 */
public class ConsumerInfoActivityTest extends ConsumerTestCase {

    @Test
    public void overviewDeletesACustomerWithoutInvestments() {
        MainActivity main = openConsumerTab();
        // The count before the delete is kept so the list can be checked to shrink by exactly one.
        int listed = totalFragment(main).getAdapter().getData().size();
        ConsumerInfoActivity info = overviewFromSearch(main, "钱五");

        assertEquals(View.VISIBLE, info.findViewById(R.id.img_delete).getVisibility());
        tap(info.findViewById(R.id.img_delete));
        press(info.getString(R.string.consumer_confirm));
        waitFor("the delete", info::isFinishing);

        assertEquals(info.getString(R.string.delete_consumer_success), toast());
        assertNull(customer(102));
        // The tab's adapter is polled until it holds listed - 1 rows, so a refresh after the
        // overview closes is enough.
        waitFor("the list to drop the customer", () -> totalFragment(main).getAdapter().getData().size() == listed - 1);
    }

    /** A customer with signed investments cannot be deleted: the server says so and the overview hides the icon. */
    @Test
    public void customerWithInvestmentsShowsThemAndNoDelete() {
        ConsumerInfoActivity info = overview(101);

        assertEquals(View.GONE, info.findViewById(R.id.img_delete).getVisibility());
        assertEquals("1笔", description(info, R.id.item_invest_size));
        assertEquals("稳健型", description(info, R.id.item_evaluation_result));
        assertEquals("理财师录入", description(info, R.id.item_register_source));
        // The row of 101 is still on the server because its delete was never offered.
        assertNotNull(customer(101));
    }

    /** The overview counts the days to the customer's next birthday (the birth year is long past). */
    @Test
    public void overviewCountsTheDaysToTheNextBirthday() {
        // Set before the overview opens so it loads this date; no reminder date is involved.
        customer(102).addProperty("birthday", birthdayInTenDays());

        ConsumerInfoActivity info = overview(102);

        assertEquals("距离生日还有10天", ((TextView) info.findViewById(R.id.tv_birthday_remind)).getText().toString());
    }

    @Test
    public void rightTitleOpensTheDetailOfTheSameCustomer() {
        ConsumerInfoActivity info = overview(102);

        tap(info.getRightTitleView());

        // The detail is not really launched; the shadow records the started intent so its target
        // and extra can be read.
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(ConsumerDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default turns a missing extra into a clear mismatch with 102.
        assertEquals(102L, intent.getLongExtra("extra_consumer_id", -1));
    }

    private ConsumerInfoActivity overviewFromSearch(MainActivity main, String name) {
        tap(main.txtTitle);
        SearchConsumerActivity search = next(main, SearchConsumerActivity.class);
        // The results fragment is found under the tag that is ConsumerTotalFragment's simple class
        // name.
        SearchFragment results = search.getFragmentByTag(ConsumerTotalFragment.class.getSimpleName());
        EditText box = search.findViewById(R.id.filter_edit);
        box.setText(name);
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Requiring exactly one result makes sure the name picks a single customer before its row
        // is touched.
        waitFor("the results", () -> results.getAdapter().getData().size() == 1);
        touch(results.base_recycler_view, rowWithText(results.base_recycler_view, name));
        ConsumerInfoActivity info = next(search, ConsumerInfoActivity.class);
        waitFor("the overview", () -> name.contentEquals(((TextView) info.findViewById(R.id.tv_name)).getText()));
        return info;
    }

    private ConsumerInfoActivity overview(long id) {
        logIn();
        ConsumerInfoActivity info = start(ConsumerInfoActivity.class, new Intent().putExtra("extra_consumer_id", id));
        waitFor("the overview", () -> ((TextView) info.findViewById(R.id.tv_phone)).getText().length() > 0);
        return info;
    }

    private static String description(ConsumerInfoActivity info, int id) {
        return String.valueOf(((SettingsItem) info.findViewById(id)).getDescription());
    }
}
