/*
 * Tests the work calendar: the month title, marked day cells, the day agenda, deleting by swipe
 * and moving between days and months. Each test seeds reminders and opens the calendar from the
 * work-room grid, then reads the agenda through memos and the month cells through
 * currentMonthCell, cells and collect. Swipes are synthesized touch sequences followed by idling
 * the main looper for a second, so the row settles before it is read.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.DateTipModel;
import cn.fennevik.ui.main.workroom.calendar.CustomDayView;

/** Job 22: the work calendar's month view with marked days, the day agenda, and deleting a reminder. */
public class WorkCalendarActivityTest extends WorkRoomTestCase {

    @Test
    public void todaysReminderIsMarkedListedAndDeletedBySwipe() {
        // Type 99 with deletable set to true makes this a reminder the server allows deleting.
        reminder(9001, 99, System.currentTimeMillis(), "给张三回电话", true, params(9001, null));
        WorkCalendarActivity calendar = openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to match the title.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
                ((TextView) calendar.findViewById(R.id.tv_datetitle)).getText().toString());
        RecyclerView list = calendar.findViewById(R.id.recycleView);
        // The test waits for both the item count and the child count, so the header and the
        // reminder row are laid out, not only in the adapter.
        waitFor("today's reminder", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("给张三回电话", ((TextView) row(list, 1).findViewById(R.id.content)).getText().toString());
        // Every cell labelled as today must show the mark, and the check also requires at least
        // one such cell, because allMatch is true for an empty list.
        waitFor("today marked", () -> !cells(calendar.monthPager, "今").isEmpty()
                && cells(calendar.monthPager, "今").stream().allMatch(WorkCalendarActivityTest::marked));

        swipeLeft(list, 1);
        tap(row(list, 1).findViewById(R.id.tv_item_bgaswipe_delete));
        pressInDialog("确定");
        // The list falls back to the header alone once the server has dropped the reminder.
        waitFor("the reminder deleted", () -> server.rows("reminders").isEmpty() && list.getAdapter().getItemCount() == 1);
    }

    /** Only a reminder the server marks deletable slides open to show 删除. */
    @Test
    public void onlyDeletableRemindersSwipeOpen() {
        reminder(9001, 99, System.currentTimeMillis(), "可以删除", true, params(9001, null));
        reminder(9002, 6, System.currentTimeMillis(), "不可删除", false, params(302, 0));
        WorkCalendarActivity calendar = openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
        RecyclerView list = calendar.findViewById(R.id.recycleView);
        waitFor("both reminders", () -> list.getChildCount() == 3);
        // Positions are looked up by memo because the server's order is not fixed, and the +1
        // skips the header.
        int deletable = memos(calendar).indexOf("可以删除") + 1;
        int kept = memos(calendar).indexOf("不可删除") + 1;
        swipeLeft(list, kept);
        // A reminder the server marks as not deletable does not reveal the delete label after a
        // swipe.
        assertFalse(row(list, kept).findViewById(R.id.tv_item_bgaswipe_delete).isShown());
        swipeLeft(list, deletable);
        assertTrue(row(list, deletable).findViewById(R.id.tv_item_bgaswipe_delete).isShown());
    }

    /** Tapping another day of the month lists that day's reminders, and only those. */
    @Test
    public void tappingADayListsThatDaysReminders() {
        Calendar other = Calendar.getInstance();
        // Day 15 is chosen unless today is the 15th, in which case day 16 is used, so the other
        // day is always in the current month and never today.
        other.set(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15);
        reminder(9001, 99, System.currentTimeMillis(), "今天的提醒", true, params(9001, null));
        reminder(9002, 1, other.getTimeInMillis(), "那天的提醒", true, params(9002, null));
        WorkCalendarActivity calendar = openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
        waitFor("today's reminder", () -> memos(calendar).contains("今天的提醒"));

        View day = currentMonthCell(calendar, String.valueOf(other.get(Calendar.DAY_OF_MONTH)));
        assertTrue("the other day is not marked", marked(day));
        tap(day);
        waitFor("the other day's reminder", () -> memos(calendar).contains("那天的提醒"));
        // The count of 1 shows that today's reminder is gone from the list, not merely joined by
        // the other one.
        assertEquals(1, memos(calendar).size());
    }

    /** The arrows move a month on: the title follows and that month's reminder days are marked. */
    @Test
    public void nextMonthShowsItsTitleAndMarks() {
        Calendar next = Calendar.getInstance();
        // The day is set to the 10th before adding the month, so the date cannot roll over. For
        // example, 31 January plus one month would otherwise run past the end of February.
        next.set(Calendar.DAY_OF_MONTH, 10);
        next.add(Calendar.MONTH, 1);
        reminder(9003, 2, next.getTimeInMillis(), "下月的提醒", true, params(9003, null));
        WorkCalendarActivity calendar = openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);

        tap(calendar.findViewById(R.id.iv_right));
        TextView title = calendar.findViewById(R.id.tv_datetitle);
        String expected = next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月";
        waitFor("next month's title", () -> expected.equals(title.getText().toString()));
        // The 10th lies in the 1–20 range that currentMonthCell relies on.
        waitFor("the 10th marked", () -> marked(currentMonthCell(calendar, "10")));
    }

    /** Drags a row from its right edge to its left, as a finger swipes it. */
    private static void swipeLeft(RecyclerView list, int position) {
        View row = row(list, position);
        float y = row.getTop() + row.getHeight() / 2f;
        // The swipe starts 10 px inside the right edge, so the DOWN event lands on the row.
        float from = row.getRight() - 10;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps of 6% of the width add up to 60%. On a 1080-wide row each step is 64.8 px
            // and the finger ends 648 px left of where it started.
            float x = from - i * (row.getWidth() * 0.6f / 10);
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 30, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 330, MotionEvent.ACTION_UP, from - row.getWidth() * 0.6f, y, 0));
        // A second of idling lets the open animation finish before the delete label is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> memos(WorkCalendarActivity calendar) {
        List<String> memos = new ArrayList<>();
        // Reads the memos of the current agenda straight from the adapter's data, in display order
        // and without the header.
        for (Object bean : WorkCalendarActivity.getAdapter(calendar).getData()) {
            memos.add(((DateTipModel.DateBean) bean).getMemo());
        }
        return memos;
    }

    /** The cell of this day (1 to 20) on the page of the month the pager stands on. */
    private static View currentMonthCell(WorkCalendarActivity calendar, String day) {
        int position = calendar.monthPager.getCurrentItem();
        // The pager reuses three page views, so the current item modulo 3 picks the view being
        // shown. For example, item 1001 gives page 2.
        View page = WorkCalendarActivity.getCalendarAdapter(calendar).getPagers().get(position % 3);
        // a page starts with at most six days (23rd or later) of the month before, so the first such cell is this
        // month's
        List<View> found = cells(page, day);
        assertFalse("no cell " + day, found.isEmpty());
        return found.get(0);
    }

    private static List<View> cells(View root, String text) {
        List<View> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View view, String text, List<View> out) {
        // A day cell is matched on its date text and not searched further, so text elsewhere
        // inside the cell never matches.
        if (view instanceof CustomDayView) {
            TextView date = view.findViewById(R.id.date);
            if (text.equals(date.getText().toString())) {
                out.add(view);
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    private static boolean marked(View cell) {
        // A reminder day is shown by its maker view being visible.
        return cell.findViewById(R.id.maker).getVisibility() == View.VISIBLE;
    }
}
