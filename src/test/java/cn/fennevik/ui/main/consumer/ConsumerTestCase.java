package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.MainPages;

/**
 * What the customer screens' tests share: the way in (log in, then MainActivity's consumer tab) and the taps a person
 * makes on lists, popups and dialogs.
 */
abstract class ConsumerTestCase extends AppTestCase {

    /** Logs in, opens the consumer tab and waits until its list has loaded. */
    protected MainActivity openConsumerTab() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        tap(main.findViewById(R.id.rb_person));
        ConsumerTotalFragment list = totalFragment(main);
        assertNotNull("the consumer tab shows no list", list);
        waitFor("the customer list", () -> list.getAdapter().getData().size() > 0);
        return main;
    }

    protected static ConsumerTotalFragment totalFragment(MainActivity main) {
        return main.getFragmentByTag(MainPages.ConsumerPage.name());
    }

    /** The customer of this id as the server stand-in now holds it, or null. */
    protected JsonObject customer(long id) {
        for (JsonObject row : server.rows("customers")) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    protected JsonObject customerByMobile(String mobile) {
        for (JsonObject row : server.rows("customers")) {
            if (row.has("mobile") && mobile.equals(row.get("mobile").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** Lays the screen out (the main looper runs frames only when its clock moves). */
    protected static void layOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row of a list that shows this text (the adapter's header is not a row). */
    protected static View rowWithText(RecyclerView list, String text) {
        layOut();
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** Touches a point of a list (down, then up), as a finger does; the adapter's listeners are touch listeners. */
    protected static void touch(RecyclerView list, View target) {
        int[] listAt = new int[2];
        int[] at = new int[2];
        list.getLocationOnScreen(listAt);
        target.getLocationOnScreen(at);
        float x = at[0] - listAt[0] + target.getWidth() / 2f;
        float y = at[1] - listAt[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the button of the showing dialog that reads this text. */
    protected static void pressInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shows", dialog);
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            fail("the dialog has no " + text);
        }
        tap(found.get(0));
    }

    /** Picks an entry of the popup menu that shows now (a PopupWindow holding a ListView). */
    protected static void pickInPopup(int position) {
        ListView menu = null;
        for (View root : windowViews()) {
            View list = root.findViewById(R.id.menu_listview);
            if (list != null && list.isShown()) {
                menu = (ListView) list;
            }
        }
        assertNotNull("no popup menu shows", menu);
        layOut();
        menu.performItemClick(menu.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Picks options in the selection screen that this item of the customer form opens, and hands its result back as
     * Android does. Several options: the list is a multiple choice, confirmed with the title bar's right action.
     */
    protected static void choose(Activity form, int itemId, String... options) {
        tap(form.findViewById(itemId));
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        CommonSelectActivity select = next(form, CommonSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.select_recycler_view);
        for (String option : options) {
            touch(list, rowWithText(list, option));
        }
        if (options.length > 1) {
            tap(select.getRightTitleView());
        }
        assertTrue("the selection screen stays open", select.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel of a picker to this value, as a finger's fling ends on it (the picker hears of the change). */
    protected static void turn(NumberPicker wheel, int value) {
        try {
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Turns a wheel that shows texts to the one that reads this text. */
    protected static void turn(NumberPicker wheel, String text) {
        String[] shown = wheel.getDisplayedValues();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i].equals(text)) {
                turn(wheel, wheel.getMinValue() + i);
                return;
            }
        }
        fail("the wheel has no " + text);
    }

    /** A view of the dialog that shows now (pickers show in one). */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shows", dialog);
        assertTrue("the dialog is closed", dialog.isShowing());
        return (V) dialog.findViewById(id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
