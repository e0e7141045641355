/*
 * Drives the calendar reminder screen from the work calendar in two modes. A new reminder is saved
 * from the navbar button. An existing reminder opens read-only, and its navbar button opens a
 * second CalendarDetailActivity as the editor. The type is chosen on TipTypeActivity and handed
 * back through returnResult; the customer comes from pickCustomer, and the time from a dialog
 * confirmed as it opens. Saves are checked against the server's reminders rows, and missing fields
 * against the toasts shown in order.
 */
package cn.fennevik.ui.main.workroom.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;
import cn.fennevik.ui.main.workroom.WorkRoomItem;
import cn.fennevik.ui.main.workroom.WorkRoomTestCase;
import cn.fennevik.widget.SettingsItem;
import unnamed.FormatUtils;

/** Job 23: create, view and edit a calendar reminder (type picker, customer picker, time picker). */
public class CalendarDetailActivityTest extends WorkRoomTestCase {

    @Test
    public void newReminderIsSavedWithItsTypeCustomerTimeAndMemo() {
        WorkCalendarActivity calendar = openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
        // On the calendar the navbar button opens a blank reminder form.
        tap(calendar.findViewById(R.id.tv_navbar_right));
        CalendarDetailActivity detail = next(calendar, CalendarDetailActivity.class);

        tap(detail.findViewById(R.id.si_type));
        TipTypeActivity tipType = next(detail, TipTypeActivity.class);
        // The second option gives reminder type 2, which the saved row is checked for below.
        tap(tipType.findViewById(R.id.tv_2));
        // The chosen type reaches the form only once the picker's result is handed back.
        returnResult(detail, tipType);
        assertEquals("投资提醒", description(detail, R.id.si_type));
        tap(detail.findViewById(R.id.si_name));
        pickCustomer(detail, "张三");
        assertEquals("张三", description(detail, R.id.si_name));
        tap(detail.findViewById(R.id.si_time));
        // The time dialog is confirmed unchanged, so the reminder takes the dialog's initial time.
        pressInDialog("确定");
        type(detail, R.id.edit_tv_memo, "提醒张三追加投资");
        tap(detail.findViewById(R.id.tv_navbar_right));

        waitFor("the reminder saved", detail::isFinishing);
        // This test starts with no reminders, so the saved one is the only row.
        assertEquals(1, server.rows("reminders").size());
        JsonObject saved = server.rows("reminders").get(0);
        assertEquals(2, saved.get("reminderType").getAsInt());
        // 101 is the id of the customer picked by name above.
        assertEquals(101, saved.get("customerId").getAsLong());
        assertEquals("提醒张三追加投资", saved.get("memo").getAsString());
        // Times are compared as formatted text, so the check holds at whatever precision the form
        // shows.
        assertEquals(description(detail, R.id.si_time), FormatUtils.formatDateTime(saved.get("reminderDate").getAsLong()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** Saving asks for the time first, then the customer, then the type, and sends nothing until all are given. */
    @Test
    public void saveAsksForTimeThenCustomerThenType() {
        WorkCalendarActivity calendar = openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
        tap(calendar.findViewById(R.id.tv_navbar_right));
        CalendarDetailActivity detail = next(calendar, CalendarDetailActivity.class);

        // With nothing chosen, saving stops at the first missing field, the time.
        tap(detail.findViewById(R.id.tv_navbar_right));
        assertEquals("请选择提醒时间", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.si_time));
        pressInDialog("确定");
        tap(detail.findViewById(R.id.tv_navbar_right));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.si_name));
        pickCustomer(detail, "钱五");
        tap(detail.findViewById(R.id.tv_navbar_right));
        assertEquals("请选择提醒类型", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // None of the three refused saves reached the server.
        assertTrue(server.rows("reminders").isEmpty());
    }

    /** A reminder of the adviser's own type opens read-only; 编辑 opens the edit form, whose save updates it. */
    @Test
    public void ownReminderOpensAsDetailAndEditUpdatesIt() {
        // The reminder is dated now so that it shows in today's calendar list.
        JsonObject row = ownReminderForQianWu(System.currentTimeMillis());
        CalendarDetailActivity detail = openTodaysReminder();
        assertEquals("电话回访", ((EditText) detail.findViewById(R.id.edit_tv_memo)).getText().toString());
        // In detail mode the memo field is disabled and the navbar button turns into edit.
        assertFalse(detail.findViewById(R.id.edit_tv_memo).isEnabled());
        assertEquals("编辑", ((TextView) detail.findViewById(R.id.tv_navbar_right)).getText().toString());

        tap(detail.findViewById(R.id.tv_navbar_right));
        // The editor is a second instance of the same activity, started from the read-only one.
        CalendarDetailActivity edit = next(detail, CalendarDetailActivity.class);
        assertEquals("钱五", description(edit, R.id.si_name));
        type(edit, R.id.edit_tv_memo, "改为上门拜访");
        tap(edit.findViewById(R.id.si_time));
        pressInDialog("确定");
        tap(edit.findViewById(R.id.tv_navbar_right));
        waitFor("the reminder updated", edit::isFinishing);
        assertEquals("改为上门拜访", row.get("memo").getAsString());
        // Customer 102 and type 1 are untouched by an edit that changes only the memo and the
        // time.
        assertEquals(102, row.get("customerId").getAsLong());
        assertEquals(1, row.get("reminderType").getAsInt());
    }

    /** An edit that leaves the time picker shut keeps the time the form shows. */
    @Test
    public void editKeepsTheTimeTheFormShows() {
        long time = System.currentTimeMillis();
        JsonObject row = ownReminderForQianWu(time);
        CalendarDetailActivity detail = openTodaysReminder();
        tap(detail.findViewById(R.id.tv_navbar_right));
        CalendarDetailActivity edit = next(detail, CalendarDetailActivity.class);

        type(edit, R.id.edit_tv_memo, "改为上门拜访");
        // Saving without opening the time picker must still send the time the form showed.
        tap(edit.findViewById(R.id.tv_navbar_right));
        waitFor("the reminder updated", edit::isFinishing);
        assertEquals("改为上门拜访", row.get("memo").getAsString());
        assertEquals(FormatUtils.formatDateTime(time), FormatUtils.formatDateTime(row.get("reminderDate").getAsLong()));
    }

    private JsonObject ownReminderForQianWu(long time) {
        // Assertions read this same object after the edit, so it must be the row the server
        // updates.
        JsonObject row = reminder(9001, 1, time, "电话回访", true, params(9001, null));
        row.addProperty("customerId", 102);
        row.addProperty("customerName", "钱五");
        return row;
    }

    /** Opens the one reminder of today from the work calendar and waits for its detail. */
    private CalendarDetailActivity openTodaysReminder() {
        WorkCalendarActivity calendar = openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
        RecyclerView list = calendar.findViewById(R.id.recycleView);
        // Two children are expected, and the reminder's row is the one at position 1.
        waitFor("today's reminder", () -> list.getChildCount() == 2);
        tap(row(list, 1).findViewById(R.id.rl_item));
        CalendarDetailActivity detail = next(calendar, CalendarDetailActivity.class);
        // The detail fills the customer field after loading, so this waits for that field rather
        // than for the screen.
        waitFor("the detail", () -> "钱五".equals(description(detail, R.id.si_name)));
        return detail;
    }

    /**
     * Returns null instead of throwing when the item has no description yet.
     */
    private static String description(CalendarDetailActivity activity, int id) {
        CharSequence text = ((SettingsItem) activity.findViewById(id)).getDescription();
        return text == null ? null : text.toString();
    }
}
