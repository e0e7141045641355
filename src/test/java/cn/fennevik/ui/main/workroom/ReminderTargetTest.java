/*
 * Checks that tapping a reminder in the day agenda opens the screen that matches the reminder's
 * type. Each test seeds reminders and opens the calendar through openCalendar, then taps the
 * reminder by its memo and identifies the screen that opens. Some tests use next() to get the
 * started activity, and others use waitForStart to read its intent. tapReminder depends on
 * position to map a memo to an adapter position, and on the header row that sits ahead of the
 * data.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.api2.content.BespeakModel;
import cn.fennevik.net.api2.content.DateTipModel;
import cn.fennevik.ui.main.consumer.CheckInvalidActivity;
import cn.fennevik.ui.main.consumer.ConsumerDetailActivity;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakFragment;
import cn.fennevik.ui.main.workroom.calendar.ComDetailActivity;
import cn.fennevik.widget.SettingsItem;

/** Job 24: a reminder of the day agenda opens what it refers to, by its type. */
public class ReminderTargetTest extends WorkRoomTestCase {

    @Test
    public void reservationReminderOpensTheReservationsOnItsStatusTab() {
        // A type 6 reminder whose params carry reservation 301 and a second value of 3.
        reminder(9001, 6, System.currentTimeMillis(), "张三的预约已完成", false, params(301, 3));
        WorkCalendarActivity calendar = openCalendar();
        tapReminder(calendar, "张三的预约已完成");
        BeSpeakActivity bespeak = next(calendar, BeSpeakActivity.class);
        // These params are expected to put the pager on index 1, and the tab checked below is the
        // TYPE_DONE one.
        assertEquals(1, bespeak.mViewPager.getCurrentItem());
        RecyclerView done = tab(bespeak, BeSpeakFragment.TYPE_DONE);
        waitFor("the done reservations", () -> ((BaseQuickAdapter) done.getAdapter()).getData().size() > 0);
        List<?> rows = ((BaseQuickAdapter) done.getAdapter()).getData();
        // The first done row has to be reservation 301, the one named in the reminder's params.
        assertEquals(301, ((BespeakModel.BespeakBeanList) rows.get(0)).getId());
    }

    /** A customer reminder asks the server whether the customer lapsed: lapsed ones open the lapsed list. */
    @Test
    public void customerReminderOpensTheCustomerOrTheLapsedList() {
        reminder(9001, 7, System.currentTimeMillis(), "张三生日", false, params(101, null));
        // Customer 103 is the one the server's data treats as lapsed, in contrast with customer
        // 101.
        reminder(9002, 7, System.currentTimeMillis(), "孙六生日", false, params(103, null));
        WorkCalendarActivity calendar = openCalendar();
        tapReminder(calendar, "张三生日");
        // The screen is polled for rather than read at once, because which screen opens depends on
        // the server's answer about the customer.
        Intent detail = waitForStart(calendar);
        assertEquals(ConsumerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getLongExtra("extra_consumer_id", -1));
        tapReminder(calendar, "孙六生日");
        assertEquals(CheckInvalidActivity.class.getName(), waitForStart(calendar).getComponent().getClassName());
    }

    /** A communication reminder opens that communication record, read from the server. */
    @Test
    public void communicationReminderOpensTheRecord() {
        JsonObject record = new JsonObject();
        record.addProperty("id", 8001);
        record.addProperty("faId", 1001);
        record.addProperty("customerId", 101);
        record.addProperty("customerName", "张三");
        record.addProperty("communicationContent", "约好下周见面");
        record.addProperty("communicationTime", System.currentTimeMillis());
        // The communication record is put on the stub server first, because the detail screen
        // reads record 8001 from there and not from the reminder.
        server.rows("communications").add(record);
        reminder(9001, 10, System.currentTimeMillis(), "约好下周见面", true, params(8001, null));
        WorkCalendarActivity calendar = openCalendar();
        tapReminder(calendar, "约好下周见面");
        ComDetailActivity detail = next(calendar, ComDetailActivity.class);
        waitFor("the record", () -> "约好下周见面".equals(((TextView) detail.findViewById(R.id.tv_com_content)).getText().toString()));
        assertEquals("张三", ((SettingsItem) detail.findViewById(R.id.si_name)).getDescription().toString());
    }

    /** A notice opens its web page (cooperation reminders: CooperationActivityTest). */
    @Test
    public void noticeReminderOpensItsPage() {
        reminder(9001, 3, System.currentTimeMillis(), "系统公告", false, params(77, null));
        WorkCalendarActivity calendar = openCalendar();
        tapReminder(calendar, "系统公告");
        assertEquals(CommonWebViewActivity.class.getName(), waitForStart(calendar).getComponent().getClassName());
    }

    private static RecyclerView tab(BeSpeakActivity bespeak, int type) {
        for (Fragment fragment : bespeak.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BeSpeakFragment && fragment.getArguments().getInt(BeSpeakFragment.ARG_TYPE) == type) {
                // The recycler view is read from the fragment's own view, because each status tab
                // keeps its list inside its fragment.
                return fragment.getView().findViewById(R.id.base_recycler_view);
            }
        }
        // Fails the test if no BeSpeakFragment has this ARG_TYPE.
        throw new AssertionError("no tab " + type);
    }

    private WorkCalendarActivity openCalendar() {
        return openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
    }

    private static void tapReminder(WorkCalendarActivity calendar, String memo) {
        RecyclerView list = calendar.findViewById(R.id.recycleView);
        // The wait needs both the memo in the adapter data and a bound view holder at that
        // position, because data can arrive before layout has created the row to tap.
        waitFor("the reminder " + memo, () -> position(list, memo) >= 0
                && list.findViewHolderForAdapterPosition(position(list, memo)) != null);
        tap(row(list, position(list, memo)).findViewById(R.id.rl_item));
    }

    /** The adapter position (after the header) of the reminder with this memo, or -1. */
    private static int position(RecyclerView list, String memo) {
        List<?> data = ((BaseQuickAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (memo.equals(((DateTipModel.DateBean) data.get(i)).getMemo())) {
                // The +1 skips the header row. For example, data index 0 is adapter position 1.
                return i + 1;
            }
        }
        return -1;
    }

    private static Intent waitForStart(WorkCalendarActivity calendar) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the intent it found.
        // getNextStartedActivity consumes the intent, so it is kept on the first poll that returns
        // one.
        waitFor("a screen started", () -> (started[0] = shadowOf(calendar).getNextStartedActivity()) != null);
        return started[0];
    }
}
