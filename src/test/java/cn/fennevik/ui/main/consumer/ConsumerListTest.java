/*
 * Exercises the consumer tab's list of active customers and the lapsed-customer list behind its
 * left title icon. Each test opens the tab through openConsumerTab, finds rows by their shown text
 * and touches them, or their icons, through the list, because the adapter reacts to touches.
 * Started activities are not run; the shadow's recorded intent is checked instead. One test adds
 * 22 server rows to push the list past its first page of 20 and waits for the next page after
 * scrolling to the end.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;

/**
 * Jobs 37 and 40: the consumer tab's list of all customers and the list of lapsed customers behind its left icon.
 */
public class ConsumerListTest extends ConsumerTestCase {

    @Test
    public void consumerTabListsTheCustomersAndOpensTheTappedOne() {
        MainActivity main = openConsumerTab();
        RecyclerView list = totalFragment(main).base_recycler_view;

        rowWithText(list, "张三");
        // A lapsed customer must not appear among the active ones.
        assertNoRow(list, "孙六");
        touch(list, rowWithText(list, "钱五"));

        ConsumerDetailActivity detail = next(main, ConsumerDetailActivity.class);
        waitFor("the detail", () -> "钱五".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        assertEquals("13900000003", ((TextView) detail.findViewById(R.id.tv_mobile)).getText().toString());
    }

    /** Past a page of 20 the list asks for the next page when it is scrolled to its end. */
    @Test
    public void listLoadsTheNextPageAtItsEnd() {
        // Rows without a "lapsed" field are the ones the tab lists, so current is the active count
        // before the new rows.
        long current = server.rows("customers").stream().filter(row -> !row.has("lapsed")).count();
        for (int i = 0; i < 22; i++) {
            JsonObject row = new JsonObject();
            // Ids from 200 keep clear of the seeded 101 and 102.
            row.addProperty("id", 200 + i);
            row.addProperty("faId", 1001);
            row.addProperty("name", "客户" + i);
            // %02d pads the index, so i = 3 gives the eleven-digit 13700000003.
            row.addProperty("mobile", String.format("137000000%02d", i));
            server.rows("customers").add(row);
        }
        MainActivity main = openConsumerTab();
        ConsumerTotalFragment fragment = totalFragment(main);
        // The first load stops at a page of 20 even though more rows exist.
        assertEquals(20, fragment.getAdapter().getData().size());

        fragment.base_recycler_view.scrollToPosition(fragment.getAdapter().getItemCount() - 1);
        // layOut in each poll runs frames so the load-more callback fires; with, say, 3 active
        // rows first, the wait ends at 25.
        waitFor("the next page", () -> {
            layOut();
            return fragment.getAdapter().getData().size() == current + 22;
        });
    }

    @Test
    public void phoneIconOfARowDialsThatCustomer() {
        MainActivity main = openConsumerTab();
        RecyclerView list = totalFragment(main).base_recycler_view;

        // The phone icon is touched through the list because the adapter listens to touches; a
        // confirm dialog appears before dialing.
        touch(list, rowWithText(list, "钱五").findViewById(R.id.img_phone));
        press(main.getString(R.string.consumer_call));

        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
    }

    @Test
    public void communicationIconOfARowOpensTheRecordFormForThatCustomer() {
        MainActivity main = openConsumerTab();
        RecyclerView list = totalFragment(main).base_recycler_view;

        touch(list, rowWithText(list, "张三").findViewById(R.id.img_add_conmunication));

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddComRecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("张三", intent.getStringExtra("extra_consumer_name"));
        // The id sent is the row's customer id, 101.
        assertEquals(101L, intent.getLongExtra("extra_consumer_id", -1));
    }

    @Test
    public void leftIconListsTheLapsedCustomersWithMaskedMobiles() {
        MainActivity main = openConsumerTab();

        tap(main.getLeftTitleView());
        CheckInvalidActivity invalid = next(main, CheckInvalidActivity.class);
        // The fragment is declared in the activity's layout and found by its id.
        ConsumerInvalidFragment fragment = (ConsumerInvalidFragment) invalid.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_consumer_invalid);
        waitFor("the lapsed customers", () -> fragment.getAdapter().getData().size() > 0);

        rowWithText(fragment.base_recycler_view, "孙六");
        // The lapsed list shows mobiles with the first three and last four digits kept and the
        // middle four masked.
        rowWithText(fragment.base_recycler_view, "139****0004");
        assertNoRow(fragment.base_recycler_view, "张三");
    }

    /**
     * Only children attached now are searched, so a row scrolled off screen would not make it
     * fail.
     */
    private static void assertNoRow(RecyclerView list, String text) {
        layOut();
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<android.view.View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                fail("a row shows " + text);
            }
        }
    }
}
