package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.MainPages;

/**
 * Reaches the work room as a person does (log in, then the work-room tab of the main screen the login starts),
 * opens its entries and comes back to it; puts reminders in the server stand-in as the server would hold them.
 */
public abstract class WorkRoomTestCase extends AppTestCase {

    private ActivityController<MainActivity> main;
    private ActivityController<? extends Activity> opened;

    /** Logs in and shows the work-room tab of the main screen that the login starts. */
    protected WorkRoomFragment openWorkRoom() {
        Intent intent = shadowOf(logIn()).getNextStartedActivity();
        assertNotNull("the login started no screen", intent);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        tap(main.get().findViewById(R.id.rb_work_space));
        return (WorkRoomFragment) main.get().getSupportFragmentManager().findFragmentByTag(MainPages.WorkRoomPage.name());
    }

    /** Taps the grid entry of this item and starts the screen it asks for; the main screen goes to the back. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openFromGrid(WorkRoomFragment workRoom, WorkRoomItem item, Class<T> expected) {
        RecyclerView grid = grid(workRoom);
        tap(row(grid, ((BaseQuickAdapter) grid.getAdapter()).getData().indexOf(item)));
        return openNext(expected);
    }

    /** Starts the screen the main screen asked for; the main screen goes to the back. */
    protected <T extends Activity> T openNext(Class<T> expected) {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("the work room started no screen", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but got " + intent.getComponent().getClassName());
        }
        main.pause();
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        opened = controller;
        main.stop();
        idle();
        return controller.get();
    }

    /** Closes the screen opened from the work room and brings the main screen back to the front. */
    protected void backToMain() {
        opened.pause().stop().destroy();
        main.restart().resume();
        idle();
    }

    protected static RecyclerView grid(WorkRoomFragment workRoom) {
        return workRoom.getView().findViewById(R.id.recycleView);
    }

    /** The laid-out view of one adapter position. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A reminder of the seeded adviser in the server stand-in, as calendar/myReminder.json lists it. */
    protected void reminder(long id, int type, long date, String memo, boolean canDelete, JsonObject params) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("faId", 1001);
        row.addProperty("canDelete", canDelete);
        row.addProperty("reminderType", type);
        row.addProperty("reminderTypeStr", "提醒");
        row.addProperty("reminderTypeName", "提醒");
        row.addProperty("reminderDate", date);
        row.addProperty("memo", memo);
        row.add("params", params);
        server.rows("reminders").add(row);
    }

    protected static JsonObject params(long id, Integer source) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        params.addProperty("source", source);
        return params;
    }

    /** Presses the shown text (a button) of the latest dialog. */
    protected static void pressInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = withText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            fail("no \"" + text + "\" in the dialog");
        }
        tap(button);
    }

    /** Every shown text of the latest dialog, one a line. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
