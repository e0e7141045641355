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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.MainPages;

/**
 * What the customer screens' tests share: the ways in (log in, then MainActivity's consumer tab, or a customer's
 * overview found through its search header) and the taps a person makes on lists, popups and dialogs.
 */
public abstract class ConsumerTestCase extends AppTestCase {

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

    /** Logs in and opens the overview of the seeded customer found by this keyword. */
    protected ConsumerInfoActivity openCustomer(String keyword) {
        MainActivity main = next(logIn(), MainActivity.class);
        tap(main.findViewById(R.id.rb_person));
        BaseStatusFragment total = (BaseStatusFragment) main.getSupportFragmentManager().findFragmentByTag("ConsumerPage");
        waitFor("customer list", () -> total.getAdapter() != null && total.getAdapter().getData().size() > 0);
        RecyclerView.ViewHolder header = total.base_recycler_view.findViewHolderForAdapterPosition(0);
        tap(((ViewGroup) header.itemView).getChildAt(0));
        SearchConsumerActivity search = next(main, SearchConsumerActivity.class);
        EditText field = search.findViewById(R.id.filter_edit);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseStatusFragment found = (BaseStatusFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_result_fragment);
        waitFor("search result", () -> found.getAdapter().getData().size() > 0);
        tapRow(found.base_recycler_view, 0);
        ConsumerInfoActivity info = next(search, ConsumerInfoActivity.class);
        waitFor("customer overview", () -> keyword.equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        return info;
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

    /** Local midnight 10 days from now, 28 years back (a multiple of 4, so 29 Feb stays a day of that year). */
    protected static long birthdayInTenDays() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DAY_OF_MONTH, 10);
        birthday.add(Calendar.YEAR, -28);
        birthday.set(Calendar.HOUR_OF_DAY, 0);
        birthday.set(Calendar.MINUTE, 0);
        birthday.set(Calendar.SECOND, 0);
        birthday.set(Calendar.MILLISECOND, 0);
        return birthday.getTimeInMillis();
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
        touch(list, at[0] - listAt[0] + target.getWidth() / 2f, at[1] - listAt[1] + target.getHeight() / 2f);
    }

    /** The view of a data row of a list, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int dataPosition) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int headers = list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount() : 0;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(dataPosition + headers);
        assertNotNull("no row " + dataPosition, holder);
        return holder.itemView;
    }

    /** Taps a row of a list whose clicks come from an item-touch listener (a DOWN and an UP at the row). */
    protected static void tapRow(RecyclerView list, int dataPosition) {
        View row = row(list, dataPosition);
        touch(list, row.getLeft() + 5, row.getTop() + 5);
    }

    /** Touches a view as a finger does (a disabled view takes no tap this way, unlike performClick). */
    protected static void touch(View view) {
        assertTrue("the view is not laid out", view.getWidth() > 0 && view.getHeight() > 0);
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Sends a tap at a point of a view (relative to the view). */
    protected static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen now (pickers show in one). */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shows", dialog);
        assertTrue("the dialog is closed", dialog.isShowing());
        return dialog;
    }

    /** Whether the dialog on screen shows this text. */
    protected static boolean dialogShows(String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Presses the button of the showing dialog that reads this text. */
    protected static void press(String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.hasOnClickListeners() && text.contentEquals(((TextView) view).getText())) {
                tap(view);
                return;
            }
        }
        fail("the dialog has no button " + text);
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

    /** A view of the dialog that shows now. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V inDialog(int id) {
        return (V) dialog().findViewById(id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
