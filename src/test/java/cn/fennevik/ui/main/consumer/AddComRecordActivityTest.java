/*
 * Records a customer communication through the add screen opened from the work-room grid and
 * checks what reaches the test server. The first test picks a customer, accepts the time picker's
 * default, types content and confirms. It then compares the stored row with the form and expects
 * the customer's record list to open. The second test shows that save checks the customer before
 * the content and stores nothing until both are given.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.WorkRoomItem;
import cn.fennevik.ui.main.workroom.WorkRoomTestCase;
import cn.fennevik.widget.SettingsItem;
import unnamed.FormatUtils;

/** Job 26: record a communication with a customer, from the work-room grid (the customer picked on the form). */
public class AddComRecordActivityTest extends WorkRoomTestCase {

    @Test
    public void recordForAPickedCustomerIsSavedAndTheirRecordsOpen() {
        AddComRecordActivity add = openFromGrid(openWorkRoom(), WorkRoomItem.AddCommNotePage, AddComRecordActivity.class);
        tap(add.findViewById(R.id.si_custom));
        pickCustomer(add, "钱五");
        assertEquals("钱五", ((SettingsItem) add.findViewById(R.id.si_custom)).getDescription().toString());
        tap(add.findViewById(R.id.si_time));
        pressInDialog("确定");
        String shownTime = ((SettingsItem) add.findViewById(R.id.si_time)).getDescription().toString();
        // Only the first ten characters of the shown time are compared with today's formatted
        // date, since the picked time itself comes from the clock.
        assertEquals(FormatUtils.formatDate(System.currentTimeMillis()), shownTime.substring(0, 10));
        type(add, R.id.edit_tv_memo, "电话沟通了新产品");
        tap(add.findViewById(R.id.tv_navbar_right));
        // Save opens a confirmation dialog; this answers it.
        pressInDialog("确定");

        waitFor("the record saved", add::isFinishing);
        // The newest row is the last one in the store.
        JsonObject saved = server.rows("communications").get(server.rows("communications").size() - 1);
        // 102 is the id that the seeded data gives the picked customer.
        assertEquals(102, saved.get("customerId").getAsLong());
        assertEquals("电话沟通了新产品", saved.get("communicationContent").getAsString());
        // The stored millis, formatted back, must equal the shown text exactly.
        assertEquals(shownTime, FormatUtils.formatDateTime(saved.get("communicationTime").getAsLong()));
        // An absent key and a JSON null both count as no reminder.
        assertTrue("a reminder time was sent though never picked", !saved.has("remindTime") || saved.get("remindTime").isJsonNull());
        assertEquals("沟通记录添加成功", ShadowToast.getTextOfLatestToast());
        Intent records = shadowOf(add).getNextStartedActivity();
        assertEquals(CheckoutComRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(102, records.getLongExtra("extra_consumer_id", -1));
    }

    /** Saving asks for a customer first, then for the content, and sends nothing until both are given. */
    @Test
    public void saveAsksForCustomerThenContent() {
        // Counting rows first lets the last assertion prove nothing was sent.
        int before = server.rows("communications").size();
        AddComRecordActivity add = openFromGrid(openWorkRoom(), WorkRoomItem.AddCommNotePage, AddComRecordActivity.class);
        type(add, R.id.edit_tv_memo, "没选客户");
        tap(add.findViewById(R.id.tv_navbar_right));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.si_custom));
        pickCustomer(add, "张三");
        type(add, R.id.edit_tv_memo, "");
        tap(add.findViewById(R.id.tv_navbar_right));
        assertEquals("请输入沟通内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(before, server.rows("communications").size());
    }
}
