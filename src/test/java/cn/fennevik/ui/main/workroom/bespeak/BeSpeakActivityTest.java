/*
 * Tests the reservation screen opened from the work-room grid, with its three BeSpeakFragment
 * tabs: pending, done and cancelled. The list helper finds each tab by its ARG_TYPE argument. Each
 * row action is checked against both the server's reservations rows and the redrawn row: accept,
 * refuse, change, delete and dial. rowOf waits until a reservation id is in a tab's adapter,
 * scrolls it into view and waits for its layout before returning the row. copyOf adds variant rows
 * with other statuses before the screen opens, so they are part of the first load. Statuses used
 * here: 0 pending, 1 accepted, 2, -1 refused or cancelled, and 3 already handled.
 */
package cn.fennevik.ui.main.workroom.bespeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.BespeakModel;
import cn.fennevik.ui.main.workroom.WorkRoomItem;
import cn.fennevik.ui.main.workroom.WorkRoomTestCase;

/** Job 25: reservations by tab, accept, refuse, change and delete, and the row buttons each status offers. */
public class BeSpeakActivityTest extends WorkRoomTestCase {

    @Test
    public void pendingReservationIsAccepted() {
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        RecyclerView pending = list(bespeak, BeSpeakFragment.TYPE_DEFAULT);
        // Reservation 302 is seeded as pending and is the only row of the pending tab.
        View row = rowOf(pending, 302);
        assertEquals("成长股权二期", text(row, R.id.tv_name));
        assertEquals("待处理", text(row, R.id.tv_state));

        tap(row.findViewById(R.id.tv_handle));
        pressInDialog("确定");
        // Accepting sets status 1 on the server row; the wait covers the asynchronous request.
        waitFor("the reservation accepted", () -> reservation(302).get("status").getAsInt() == 1);
        // rowOf is called again because the reload rebinds the rows, and the view fetched earlier
        // may have been recycled.
        waitFor("the row redrawn", () -> "已处理".equals(text(rowOf(pending, 302), R.id.tv_state)));
        assertEquals("受理成功", ShadowToast.getTextOfLatestToast());
        // Once accepted, the handle button is disabled, as rowButtonsFollowTheStatus expects for
        // status 1.
        assertFalse(rowOf(pending, 302).findViewById(R.id.tv_handle).isEnabled());
    }

    /** The tab strip reads 待处理 / 已完成 / 已取消, and tapping a title shows that tab's list. */
    @Test
    public void tabTitlesSwitchTheList() {
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        View strip = bespeak.findViewById(R.id.magic_indicator);
        tap(withText(strip, "已完成"));
        // Tab positions follow the strip order: 0 pending, 1 done, 2 cancelled.
        assertEquals(1, bespeak.mViewPager.getCurrentItem());
        // rowOf fails its wait if 301 never appears, so this line asserts that 301 is listed in
        // the done tab.
        rowOf(list(bespeak, BeSpeakFragment.TYPE_DONE), 301);
        tap(withText(strip, "已取消"));
        assertEquals(2, bespeak.mViewPager.getCurrentItem());
        tap(withText(strip, "待处理"));
        assertEquals(0, bespeak.mViewPager.getCurrentItem());
    }

    /** Each status shows its own buttons: 0 all three, 1 only refuse (handle and change disabled), 2 none. */
    @Test
    public void rowButtonsFollowTheStatus() {
        // Copies with statuses 1 and 2 are made before opening the screen, and both are looked up
        // in the pending tab.
        copyOf(302, 303, 1);
        copyOf(302, 304, 2);
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        RecyclerView pending = list(bespeak, BeSpeakFragment.TYPE_DEFAULT);
        View pendingRow = rowOf(pending, 302);
        assertTrue(shown(pendingRow, R.id.ll_button) && shown(pendingRow, R.id.tv_change));
        assertTrue(pendingRow.findViewById(R.id.tv_handle).isEnabled());
        View accepted = rowOf(pending, 303);
        assertTrue(shown(accepted, R.id.ll_button));
        // The OR makes the assertion fail if either button is enabled, so both must be disabled.
        assertFalse(accepted.findViewById(R.id.tv_handle).isEnabled() || accepted.findViewById(R.id.tv_change).isEnabled());
        assertFalse(shown(rowOf(pending, 304), R.id.ll_button));

        View done = rowOf(list(bespeak, BeSpeakFragment.TYPE_DONE), 301);
        // A done reservation shows its final amount and sale date, with neither action buttons nor
        // delete.
        assertTrue(shown(done, R.id.rl_final_money) && shown(done, R.id.rl_sale_date));
        assertFalse(shown(done, R.id.ll_button) || shown(done, R.id.ll_delete));
    }

    /** An independent adviser sees no action buttons on any row. */
    @Test
    public void independentAdviserGetsNoButtons() {
        // The flag is set before the screen opens, so it is already in place when the rows are
        // first drawn.
        server.rows("advisers").get(0).addProperty("independent", 1);
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        assertFalse(shown(rowOf(list(bespeak, BeSpeakFragment.TYPE_DEFAULT), 302), R.id.ll_button));
    }

    /** Refusing takes the reservation off the pending tab and cancels it on the server. */
    @Test
    public void refusedReservationLeavesThePendingTab() {
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        RecyclerView pending = list(bespeak, BeSpeakFragment.TYPE_DEFAULT);
        tap(rowOf(pending, 302).findViewById(R.id.tv_refuse));
        pressInDialog("确定");
        // Refusing sets status -1 on the server row.
        waitFor("the reservation refused", () -> reservation(302).get("status").getAsInt() == -1);
        // The pending tab becomes empty because 302 was its only row.
        waitFor("the pending tab reloaded", () -> ids(pending).isEmpty());
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
    }

    /** Only a cancelled reservation offers delete; deleting removes it from the tab and from the server. */
    @Test
    public void cancelledReservationIsDeleted() {
        // The copy with status -1 appears only in the cancelled tab.
        JsonObject cancelled = copyOf(302, 305, -1);
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        RecyclerView list = list(bespeak, BeSpeakFragment.TYPE_CANCELLED);
        View row = rowOf(list, 305);
        assertTrue(shown(row, R.id.ll_delete));
        assertFalse(shown(row, R.id.ll_button));

        tap(row.findViewById(R.id.tv_delete));
        pressInDialog("确定");
        // contains uses JsonObject equality, so this waits until the copied row has been removed
        // from the reservations list.
        waitFor("the reservation deleted", () -> !server.rows("reservations").contains(cancelled));
        waitFor("the row removed", () -> ids(list).isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Another hand handled the reservation first: the server refuses and its message is shown. */
    @Test
    public void acceptingAnAlreadyHandledReservationShowsTheRefusal() {
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        View row = rowOf(list(bespeak, BeSpeakFragment.TYPE_DEFAULT), 302);
        // The status is changed after the row is drawn, so the row still offers accept but the
        // server sees the reservation as handled and refuses.
        reservation(302).addProperty("status", 3);
        tap(row.findViewById(R.id.tv_handle));
        pressInDialog("确定");
        waitFor("the refusal", () -> "该预约已处理".equals(ShadowToast.getTextOfLatestToast()));
        // The confirm dialog closes even when the server refuses.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Tapping the customer's name offers to dial their mobile; 拨打 opens the dialer with it. */
    @Test
    public void customerNameDialsTheCustomer() {
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        tap(rowOf(list(bespeak, BeSpeakFragment.TYPE_DEFAULT), 302).findViewById(R.id.tv_custom));
        pressInDialog("拨打");
        // The dial intent carries the mobile of the customer seeded on reservation 302; nothing is
        // called until the dialer is used.
        Intent dial = shadowOf(bespeak).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    /** 修改 opens the change form; saving sends amount, date and memo, handles the reservation and reloads the tab. */
    @Test
    public void changeSavesTheReservationAndHandlesIt() {
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        RecyclerView pending = list(bespeak, BeSpeakFragment.TYPE_DEFAULT);
        tap(rowOf(pending, 302).findViewById(R.id.tv_change));
        ChangeBespeakActivity change = next(bespeak, ChangeBespeakActivity.class);
        assertEquals("成长股权二期", ((TextView) change.findViewById(R.id.tv_product_name)).getText().toString());
        // The change form opens filled from the reservation's product and date.
        assertEquals("2026-12-20", ((TextView) change.findViewById(R.id.tv_select_purchase_time)).getText().toString());

        type(change, R.id.edit_tv_invest_amount, "3500000");
        type(change, R.id.edit_tv_beizhu, "客户追加五十万");
        tap(change.findViewById(R.id.tv_select_purchase_time));
        // The date dialog is finished without scrolling, so it keeps today's date, which the
        // reservationDate check below expects.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        tap(change.findViewById(R.id.btn_commit));
        waitFor("the change saved", change::isFinishing);
        JsonObject saved = reservation(302);
        assertEquals(3500000, saved.get("reservationAmount").getAsDouble(), 0);
        assertEquals("客户追加五十万", saved.get("memo").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), saved.get("reservationDate").getAsString());
        // Saving a change also handles the reservation, setting status 1.
        assertEquals(1, saved.get("status").getAsInt());

        // The list reloads only once the change screen's result is handed back to the reservation
        // screen.
        returnResult(bespeak, change);
        waitFor("the tab reloaded", () -> "客户追加五十万".equals(text(rowOf(pending, 302), R.id.tv_remark)));
    }

    /** An empty amount is refused on the form and nothing is sent. */
    @Test
    public void changeWithoutAmountIsRefused() {
        BeSpeakActivity bespeak = openFromGrid(openWorkRoom(), WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        tap(rowOf(list(bespeak, BeSpeakFragment.TYPE_DEFAULT), 302).findViewById(R.id.tv_change));
        ChangeBespeakActivity change = next(bespeak, ChangeBespeakActivity.class);
        // Two spaces count as empty, so the amount is trimmed before the check.
        type(change, R.id.edit_tv_invest_amount, "  ");
        tap(change.findViewById(R.id.btn_commit));
        assertEquals("预约金额不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        // The server row keeps its seeded amount of 3000000 because nothing was sent.
        assertEquals(3000000, reservation(302).get("reservationAmount").getAsDouble(), 0);
    }

    /**
     * Fails the test with an AssertionError instead of returning null when the id is not on the
     * server.
     */
    private JsonObject reservation(long id) {
        for (JsonObject row : server.rows("reservations")) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        throw new AssertionError("no reservation " + id);
    }

    /** Puts a copy of a reservation with another id and status on the server stand-in. */
    private JsonObject copyOf(long id, long newId, int status) {
        // Copies deeply so that changing id and status leaves the source row as it was; the read
        // field is also dropped from the copy.
        JsonObject copy = reservation(id).deepCopy();
        copy.addProperty("id", newId);
        copy.addProperty("status", status);
        copy.remove("read");
        server.rows("reservations").add(copy);
        return copy;
    }

    private static RecyclerView list(BeSpeakActivity bespeak, int type) {
        // Tabs are matched by their ARG_TYPE argument rather than by pager position, and a tab is
        // found only once its fragment is held by the fragment manager.
        for (Fragment fragment : bespeak.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BeSpeakFragment && fragment.getArguments().getInt(BeSpeakFragment.ARG_TYPE) == type) {
                return fragment.getView().findViewById(R.id.base_recycler_view);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // The adapter is read raw, and each item is cast to BespeakBeanList; ids come back in
        // adapter order, which is the order of the rows.
        for (Object bean : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            ids.add(((BespeakModel.BespeakBeanList) bean).getId());
        }
        return ids;
    }

    /** The row of this reservation, scrolled into view (a row is taller than half the screen). */
    private static View rowOf(RecyclerView list, int id) {
        waitFor("reservation " + id, () -> ids(list).contains(id));
        // A row is taller than half the screen, so only one or two rows are laid out at a time and
        // the target must be scrolled to first.
        list.scrollToPosition(ids(list).indexOf(id));
        // findViewHolderForAdapterPosition stays null until a layout pass after the scroll, hence
        // this second wait.
        waitFor("reservation " + id + " laid out", () -> list.findViewHolderForAdapterPosition(ids(list).indexOf(id)) != null);
        return row(list, ids(list).indexOf(id));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE give false.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
