package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;
import cn.fennevik.ui.main.MainActivity;

/**
 * Reaches a customer's overview the way a person does: log in, the consumer tab, its search header, a keyword, the
 * found row; and helpers for the lists the overview rows open.
 */
public abstract class CustomerRowsTestCase extends AppTestCase {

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
        org.robolectric.shadows.ShadowLog.stream = System.out; //DEBUG
        waitFor("customer overview", () -> keyword.equals(((android.widget.TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        return info;
    }

    /** The view of a data row of a list, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int dataPosition) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int headers = ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount();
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
    protected static void touch(View list, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen now. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("the dialog is not showing", dialog.isShowing());
        return dialog;
    }

    /** Presses the button of the dialog on screen that shows this text. */
    protected static void press(String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no button " + text, found.isEmpty());
        tap(found.get(found.size() - 1));
    }

    /** Whether the dialog on screen shows this text. */
    protected static boolean dialogShows(String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
