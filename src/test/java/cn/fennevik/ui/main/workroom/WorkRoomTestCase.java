package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.MainPages;
import cn.fennevik.ui.main.consumer.NoNeedIdentifiedInvestorActivity;

/**
 * Helpers of the tests of jobs 21-26 and 30-34: the work-room tab reached as a person reaches it (log in, main
 * screen, work-room tab), its grid, list rows, dialogs and pickers, the customer picker, results handed back to the
 * caller, and reminders put on the server stand-in.
 */
public abstract class WorkRoomTestCase extends AppTestCase {

    protected MainActivity main;
    protected ActivityController<MainActivity> mainController;

    /**
     * Logs in, opens the main screen the login starts and its work-room tab, and waits until the grid shows its six
     * entries.
     */
    protected WorkRoomFragment openWorkRoom() {
        Intent started = shadowOf(logIn()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, started).setup();
        main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.rb_work_space));
        WorkRoomFragment fragment = (WorkRoomFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainPages.WorkRoomPage.name());
        assertNotNull("the work-room tab shows no page", fragment);
        RecyclerView grid = grid(fragment);
        waitFor("the work-room grid", () -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() == 6);
        return fragment;
    }

    /**
     * Logs in, opens the work-room tab and taps the head row: the adviser's profile, in front of the main screen, which
     * Android pauses and stops.
     */
    protected MyUserInfoActivity openMyUserInfo() {
        openWorkRoom();
        tap(main.findViewById(R.id.rl_head));
        mainController.pause();
        MyUserInfoActivity info = next(main, MyUserInfoActivity.class);
        mainController.stop();
        return info;
    }

    /** Leaves the main screen for another and comes back to it, as after closing a screen opened from the grid. */
    protected void backToMain() {
        mainController.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static RecyclerView grid(WorkRoomFragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.recycleView);
    }

    /** Taps an entry of the work-room grid and starts the screen it asked for. */
    protected <T extends Activity> T openFromGrid(WorkRoomFragment fragment, WorkRoomItem item, Class<T> expected) {
        RecyclerView grid = grid(fragment);
        tap(row(grid, ((BaseQuickAdapter) grid.getAdapter()).getData().indexOf(item)));
        return next(main, expected);
    }

    /** The laid-out view of a list row (adapter position, headers included). */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Touches a list row as a finger does (a DOWN and an UP at its centre), for lists that listen to touches. */
    protected static void touchRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the view that shows this text in the dialog shown last (a confirm button, a picker's 确定). */
    protected static void pressInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is shown", dialog);
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog has no " + text, button);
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

    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the result a screen set when it finished back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity callee) {
        ShadowActivity shadow = shadowOf(callee);
        shadowOf(caller).receiveResult(callee.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a customer by name in the customer picker the caller opened, and hands the pick back. */
    protected static void pickCustomer(Activity caller, String name) {
        NoNeedIdentifiedInvestorActivity picker = next(caller, NoNeedIdentifiedInvestorActivity.class);
        RecyclerView list = picker.findViewById(R.id.base_recycler_view);
        waitFor("the customers", () -> list.getChildCount() > 0 && names(list).contains(name));
        touchRow(list, names(list).indexOf(name));
        assertTrue("the picker did not close", picker.isFinishing());
        returnResult(caller, picker);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.add(((TotalConsumerModel.ConsumerBean) bean).getName());
        }
        return names;
    }

    /** Puts a reminder for the adviser on the server stand-in, as the server's own jobs do. */
    protected JsonObject reminder(long id, int type, long date, String memo, boolean canDelete, JsonObject params) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("faId", 1001);
        row.addProperty("reminderType", type);
        row.addProperty("reminderTypeName", "提醒" + type);
        row.addProperty("reminderTypeStr", "提醒" + type);
        row.addProperty("reminderDate", date);
        row.addProperty("memo", memo);
        row.addProperty("canDelete", canDelete);
        row.add("params", params);
        server.rows("reminders").add(row);
        return row;
    }

    protected static JsonObject params(long id, Integer source) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        if (source != null) {
            params.addProperty("source", source);
        }
        return params;
    }
}
