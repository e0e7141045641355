/*
 * Checks the update offer made when main starts: the fake server's version row holds the latest
 * version, its status and both messages, and the tests find the dialog's texts and buttons by
 * searching its view tree for exact strings. Status 2 is tested as an optional update and 3 as a
 * forced one.
 */
package cn.fennevik.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.fennevik.AppTestCase;
import unnamed.SpUtils;
import unnamed.UpdateDialog;

/** Job 12: on start the app asks for the latest release and offers it, optionally or forced. */
public class AppUpdateCheckTest extends AppTestCase {

    @Test
    public void optionalUpdateCanBePutOff() {
        // Status 2 is an optional update, shown with its suggestion message and a later button.
        announce("1.0.1", 2);
        MainActivity main = startApp();
        Dialog dialog = waitForUpdateDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "修复了已知问题"));
        View later = find(dialog.getWindow().getDecorView(), "以后再说");
        assertEquals(View.VISIBLE, later.getVisibility());
        // Putting it off closes the dialog and leaves main running.
        tap(later);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    /** A forced update has no "later", cannot be cancelled, and closes the app behind the market page. */
    @Test
    public void forcedUpdateCannotBePutOff() {
        announce("1.1.0", 3);
        MainActivity main = startApp();
        Dialog dialog = waitForUpdateDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "此版本已停用，请更新"));
        // The later button is hidden, not removed, so it is still found by its text.
        assertEquals(View.GONE, find(dialog.getWindow().getDecorView(), "以后再说").getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        tap(find(dialog.getWindow().getDecorView(), "立即更新"));
        // The update button opens the app's market page and finishes main.
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=cn.fennevik", market.getDataString());
        assertTrue(main.isFinishing());
    }

    private void announce(String version, int status) {
        server.version().addProperty("version", version);
        server.version().addProperty("status", status);
        server.version().addProperty("forcemsg", "此版本已停用，请更新");
        server.version().addProperty("suggestmsg", "修复了已知问题");
    }

    /** A later start (introduction seen, no gesture lock): the welcome screen opens main. */
    private static MainActivity startApp() {
        SpUtils.put("show_introduction_page", true);
        return next(start(WelcomeActivity.class, null), MainActivity.class);
    }

    private static Dialog waitForUpdateDialog() {
        // Other dialogs may be shown first, so the wait lasts until the latest one is the update
        // dialog and is showing.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static boolean shows(View root, String text) {
        return search(root, text) != null;
    }

    private static View find(View root, String text) {
        View view = search(root, text);
        // Fails naming the text when no view shows it.
        assertTrue("no view shows " + text, view != null);
        return view;
    }

    /**
     * Depth-first search over the tree, returning the first TextView whose text equals the given
     * one exactly, in child order, or null.
     */
    private static View search(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
