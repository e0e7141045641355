/*
 * Checks the work-room tab that openWorkRoom opens: the adviser's name and subtitle in the header,
 * and the unread dots on the calendar and reservation grid entries. A reminder row is put on the
 * server before the tab opens, so the dots come from the tab's first load. Opening an entry's
 * screen and coming back through backToMain must clear that entry's dot and leave the other one.
 * The text and dot helpers read views straight from the fragment's layout and its grid.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;

/** Job 21: the work-room dashboard, its header and the unread dots of the calendar and reservation entries. */
public class WorkRoomFragmentTest extends WorkRoomTestCase {

    @Test
    public void unreadDotsShowAndClearOnceTheirScreenIsOpened() {
        // Reminder id 9001, type 99, dated now and deletable; its params hold id 9001 and no
        // source key. It must be on the server before openWorkRoom logs in, or the first load
        // would not see it.
        reminder(9001, 99, System.currentTimeMillis(), "给张三回电话", true, params(9001, null));
        WorkRoomFragment workRoom = openWorkRoom();
        assertEquals("王理财", text(workRoom, R.id.tv_title_name));
        assertEquals("高级理财师  财富管理一部", text(workRoom, R.id.tv_sub_titlename));
        // Polled with waitFor because the dots depend on data that can arrive after the six grid
        // rows are laid out.
        waitFor("both dots", () -> dot(workRoom, WorkRoomItem.WorkDatePage) && dot(workRoom, WorkRoomItem.BespeakPage));

        openFromGrid(workRoom, WorkRoomItem.WorkDatePage, WorkCalendarActivity.class);
        // Opening the calendar must mark the reminder read on the server, seen as the first
        // reminders row gaining a read property.
        waitFor("the reminders read", () -> server.rows("reminders").get(0).has("read"));
        backToMain();
        waitFor("the calendar dot to go", () -> !dot(workRoom, WorkRoomItem.WorkDatePage));
        // Reading the reminders clears the calendar's dot only; the reservation dot must still
        // show.
        assertTrue("the reservation dot went with the calendar's", dot(workRoom, WorkRoomItem.BespeakPage));

        openFromGrid(workRoom, WorkRoomItem.BespeakPage, BeSpeakActivity.class);
        backToMain();
        waitFor("the reservation dot to go", () -> !dot(workRoom, WorkRoomItem.BespeakPage));
    }

    /** The line under the name is hidden when the adviser has neither a position nor a department. */
    @Test
    public void noPositionNorDepartmentHidesTheSubtitle() {
        // Blanks both fields on the first adviser row before logging in, so the profile the tab
        // loads has neither.
        JsonObject adviser = server.rows("advisers").get(0);
        adviser.addProperty("positionName", "");
        adviser.addProperty("deptName", "");
        WorkRoomFragment workRoom = openWorkRoom();
        // The subtitle must be GONE, not just empty; the wait covers the profile load.
        waitFor("the profile", () -> workRoom.getView().findViewById(R.id.tv_sub_titlename).getVisibility() == View.GONE);
        assertEquals("王理财", text(workRoom, R.id.tv_title_name));
    }

    private static String text(WorkRoomFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static boolean dot(WorkRoomFragment fragment, WorkRoomItem item) {
        // The entry's adapter position is its index in the adapter's data; an item missing from
        // the data gives -1.
        int position = ((BaseQuickAdapter) grid(fragment).getAdapter()).getData().indexOf(item);
        // Unlike row() in the base class, this does not wait for the view holder, so the row must
        // already be laid out.
        View row = grid(fragment).findViewHolderForAdapterPosition(position).itemView;
        return row.findViewById(R.id.iv_dot).getVisibility() == View.VISIBLE;
    }
}
