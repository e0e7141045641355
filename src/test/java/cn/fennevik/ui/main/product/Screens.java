package cn.fennevik.ui.main.product;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import stubserver.StubServer;

/** What the product-tab tests do that AppTestCase has no helper for: row taps, dialog buttons, the web page's side. */
public final class Screens {

    private Screens() {
    }

    /** Taps a row of a list whose item listener is a RecyclerView touch listener (a DOWN and an UP on the row). */
    public static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a phone-sized screen and returns the row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** A product reminder (type 5) for today, as the server sends one when a product of the adviser opens. */
    public static void productReminder(StubServer server, long productId, int categoryProperty) {
        JsonObject params = new JsonObject();
        params.addProperty("id", productId);
        params.addProperty("categoryProperty", categoryProperty);
        JsonObject row = new JsonObject();
        row.addProperty("id", 9000 + productId);
        row.addProperty("faId", 1001);
        row.addProperty("canDelete", false);
        row.addProperty("reminderType", 5);
        row.addProperty("reminderTypeStr", "产品提醒");
        row.addProperty("reminderTypeName", "产品提醒");
        row.addProperty("reminderDate", System.currentTimeMillis());
        row.addProperty("memo", "产品开放预约");
        row.add("params", params);
        server.rows("reminders").add(row);
    }

    /** The text view in the dialog that shows this text (a button or the title), or null. */
    public static TextView textIn(Dialog dialog, CharSequence text) {
        return find(dialog.getWindow().getDecorView(), text.toString());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.getVisibility() == View.VISIBLE) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The object the page reaches as window.Android. */
    public static Object bridge(WebView webView) {
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        assertNotNull("no JS bridge", bridge);
        return bridge;
    }

    public static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }
}
