/*
 * Drives the cooperation screen the way the app reaches it: a type 9 reminder for adviser 1002 is
 * seeded and tapped in the work calendar, and that opens CooperationActivity. The first test adds
 * a signed reservation for that adviser, checks the adviser row and the tab count, and then
 * follows the amount into the reservation detail list. The second test seeds nothing and expects
 * 0.00 and no new screen. Both tests share openFromReminder, advisersTab and advisersRow, and they
 * must be called in that order because each one needs the screen the one before it opened.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.cooperate.MyCooperateAdvisorFragment;
import cn.fennevik.ui.main.workroom.cooperate.MyIfaReservationDetailActivity;

/**
 * Job 33: cooperation with other advisers, reached (as in the app) from a cooperation reminder (type 9) of the work
 * calendar: the my-advisers tab with its count, and an adviser's signed reservations.
 */
public class CooperationActivityTest extends WorkRoomTestCase {

    @Test
    public void aCooperationReminderOpensMyAdvisersAndTheirSignedReservations() {
        // The fixture row is deep-copied so that reservation 0 stays as it was, and the copy is
        // then changed into a reservation of adviser 1002, the id the reminder's params carry.
        JsonObject signed = server.rows("reservations").get(0).deepCopy();
        signed.addProperty("id", 303);
        signed.addProperty("faId", 1002);
        signed.addProperty("customerName", "周七");
        // 500000 is expected back as 500,000.00 in the adviser row.
        signed.addProperty("signAmount", 500000);
        server.rows("reservations").add(signed);

        CooperationActivity cooperation = openFromReminder();
        // The reminder is expected to land on pager index 1, the my-advisers tab, not on the first
        // tab.
        assertEquals(1, cooperation.mViewPager.getCurrentItem());
        MyCooperateAdvisorFragment advisers = advisersTab(cooperation);
        View row = advisersRow(advisers);
        assertEquals("李顾问", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("500,000.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        // The tab title is waited for rather than read once, because the count appears only after
        // the adviser list has loaded.
        waitFor("the count in the tab title", () -> withText(cooperation.getWindow().getDecorView(), "我的理财师(1)") != null);

        tap(row.findViewById(R.id.tv_money));
        MyIfaReservationDetailActivity detail = next(cooperation, MyIfaReservationDetailActivity.class);
        RecyclerView list = detail.mRecycleView;
        // Exactly one row is expected, because the copied reservation is the only one seeded with
        // faId 1002.
        waitFor("the adviser's reservations", () -> detail.mAdapter.getData().size() == 1);
        assertEquals("稳盈一号", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // The check uses a prefix match, so the customer cell may carry more text after the name.
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_custom)).getText().toString().startsWith("周七"));
        assertEquals(View.GONE, detail.mIvEmpty.getVisibility());
    }

    /** An adviser with nothing signed shows 0.00, and tapping the amount opens nothing. */
    @Test
    public void anAdviserWithNothingSignedOpensNothing() {
        // No reservation for adviser 1002 is seeded here, which is what makes the signed amount
        // 0.00.
        CooperationActivity cooperation = openFromReminder();
        View row = advisersRow(advisersTab(cooperation));
        assertEquals("0.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());

        tap(row.findViewById(R.id.tv_money));
        // A null next activity means tapping the amount started nothing.
        assertNull(shadowOf(cooperation).getNextStartedActivity());
    }

    private CooperationActivity openFromReminder() {
        // The last argument gives the reminder adviser id 1002 with no second param, and it is the
        // id whose signed reservations the tests check.
        reminder(9101, 9, System.currentTimeMillis(), "李顾问与您建立了合作", true, params(1002, null));
        WorkCalendarActivity calendar = openFromGrid(openWorkRoom(), WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
        RecyclerView list = calendar.findViewById(R.id.recycleView);
        // A count of 2 means the header row plus today's one reminder, so the reminder sits at
        // position 1.
        waitFor("today's reminder", () -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 1).findViewById(R.id.rl_item));
        return next(calendar, CooperationActivity.class);
    }

    private static MyCooperateAdvisorFragment advisersTab(CooperationActivity cooperation) {
        // The tab is searched for among all fragments the activity's manager holds, because the
        // pager adds its pages there.
        for (android.support.v4.app.Fragment f : cooperation.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCooperateAdvisorFragment) {
                return (MyCooperateAdvisorFragment) f;
            }
        }
        throw new AssertionError("no my-advisers tab");
    }

    /** The first adviser's row (the list has a header row above it). */
    private static View advisersRow(MyCooperateAdvisorFragment advisers) {
        // A count of 2 is the header plus the single seeded adviser, and waiting for it makes sure
        // that row 1 exists before it is read.
        waitFor("the advisers", () -> advisers.mRecycleView.getAdapter().getItemCount() == 2);
        return row(advisers.mRecycleView, 1);
    }
}
