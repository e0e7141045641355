/*
 * Checks a customer's communication records, seeded straight into the server's communications
 * rows, on the list screen opened from the customer screen. The tests delete a record with
 * confirmation and add one from the list, handing the add screen's result back so the list
 * reloads. They also page through more than twenty records and cover a customer with none and a
 * record already deleted on the server.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.ComRecordModel;
import cn.fennevik.widget.SettingsItem;

/** Job 45: a customer's communication records (list, delete, add from the list). */
public class ComRecordTest extends ConsumerTestCase {

    /**
     * Ids start at 9000 plus the current row count, so each seeded row gets the next id. Every
     * record is timed one day (86400000 ms) before now, has no reminder and carries the same
     * customer name. The row is returned so a test can remove it later.
     */
    private JsonObject seedRecord(long customerId, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("id", 9000 + server.rows("communications").size());
        row.addProperty("faId", 1001);
        row.addProperty("customerId", customerId);
        row.addProperty("customerName", "张三");
        row.addProperty("communicationTime", System.currentTimeMillis() - 86400000L);
        row.addProperty("needRemind", 0);
        row.addProperty("communicationContent", content);
        server.rows("communications").add(row);
        return row;
    }

    /**
     * Opens the record list from the customer screen and waits until its fragment's adapter holds
     * the expected number of records.
     */
    private ComRecordFragment openRecords(ConsumerInfoActivity info, int expected) {
        touch(info.findViewById(R.id.rl_communication_record));
        CheckoutComRecordActivity records = next(info, CheckoutComRecordActivity.class);
        ComRecordFragment list = (ComRecordFragment) records.getSupportFragmentManager().findFragmentByTag("ComRecordFragment");
        waitFor("records", () -> list.getAdapter() != null && list.getAdapter().getData().size() == expected);
        return list;
    }

    @Test
    public void aCustomersRecordsShowAndOneIsDeleted() {
        seedRecord(101, "电话回访，客户关注年底产品");
        ComRecordFragment list = openRecords(openCustomer("张三"), 1);
        assertEquals("电话回访，客户关注年底产品",
                ((TextView) row(list.base_recycler_view, 0).findViewById(R.id.tv_com_content)).getText().toString());

        tap(row(list.base_recycler_view, 0).findViewById(R.id.btn_delete_com_record));
        // Deleting asks for confirmation before anything is sent.
        assertTrue(dialogShows("确定删除这条沟通记录吗？"));
        press("确定");

        waitFor("row removed", () -> list.getAdapter().getData().isEmpty());
        assertTrue(server.rows("communications").isEmpty());
    }

    @Test
    public void aRecordAddedFromTheListShowsInIt() {
        seedRecord(101, "首次电话沟通");
        ComRecordFragment list = openRecords(openCustomer("张三"), 1);
        CheckoutComRecordActivity records = (CheckoutComRecordActivity) list.getActivity();

        // The list's add button starts the add screen for a result.
        tap(records.findViewById(R.id.tv_navbar_right));
        AddComRecordActivity add = next(records, AddComRecordActivity.class);
        type(add, R.id.edit_tv_memo, "面谈，确认追加投资意向");
        tap(add.findViewById(R.id.si_time));
        press("确定");
        String time = ((SettingsItem) add.findViewById(R.id.si_time)).getDescription().toString();
        tap(add.findViewById(R.id.tv_navbar_right));
        // Answers the save confirmation.
        press("确定");
        waitFor("record saved", add::isFinishing);
        assertEquals(2, server.rows("communications").size());

        // Hands the add screen's result code, with no data, to the list screen's pending request,
        // which makes the list load again.
        shadowOf(records).receiveResult(shadowOf(records).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), null);
        waitFor("list reloaded", () -> list.getAdapter().getData().size() == 2);
        // The new record comes second, after the seeded one.
        View added = row(list.base_recycler_view, 1);
        assertEquals("面谈，确认追加投资意向", ((TextView) added.findViewById(R.id.tv_com_content)).getText().toString());
        assertEquals(time, ((SettingsItem) added.findViewById(R.id.si_time)).getDescription().toString());
    }

    @Test
    public void withoutRecordsTheRowIsShutAndOpensNothing() {
        // This customer has no seeded records.
        ConsumerInfoActivity info = openCustomer("钱五");
        touch(info.findViewById(R.id.rl_communication_record));
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** A record someone else already removed: the server refuses, the row stays and the person is told why. */
    @Test
    public void deletingARecordTheServerNoLongerHoldsKeepsTheRow() {
        JsonObject record = seedRecord(101, "电话回访");
        ComRecordFragment list = openRecords(openCustomer("张三"), 1);
        // Removed only after the list has loaded, so the row still shows but the server no longer
        // holds it.
        server.rows("communications").remove(record);

        tap(row(list.base_recycler_view, 0).findViewById(R.id.btn_delete_com_record));
        press("确定");

        waitFor("refusal shown", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete leaves the row in the list.
        assertEquals(1, list.getAdapter().getData().size());
    }

    /** Records come 20 a page: reaching the end of the list asks for the next page. */
    @Test
    public void theNextPageOfRecordsComesAtTheEndOfTheList() {
        // Twenty-five records: a first page of twenty, then five more.
        for (int i = 0; i < 25; i++) {
            seedRecord(101, "第" + (i + 1) + "次回访");
        }
        ComRecordFragment list = openRecords(openCustomer("张三"), 20);
        list.base_recycler_view.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list.base_recycler_view, 19);
        waitFor("second page", () -> list.getAdapter().getData().size() == 25);
        // The last seeded record ends the list, so the pages keep the seeded order.
        assertEquals("第25次回访", ((ComRecordModel.ComRecordBean) list.getAdapter().getData().get(24)).getCommunicationContent());
    }
}
