/*
 * Hands push payloads to the app's push intent service the way the push SDK does, then checks what
 * follows for a logged-in or logged-out user with the main screen in front or in the background.
 * In the background a notice becomes one system notification, whose content intent names the
 * screen it opens; in front it becomes a dialog, and its buttons decide what opens. Type 11 ends
 * the session: at once in the background, and in front only after a dialog that cannot be
 * cancelled is confirmed. The main looper is idled after setup and after each push, so work posted
 * by the service has run before any assertion.
 */
package cn.fennevik.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.service.IntentService;
import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;
import unnamed.UserSession;

/** Job 52: a push notice, handed to the app's push service as the push SDK does. */
public class PushNoticeTest extends AppTestCase {

    /** Logs in and leaves the main screen on top (resumed), or in the background when asked. */
    private ActivityController<MainActivity> loggedIn(boolean inFront) {
        // Logging in must lead to the main screen. It is then built from that very intent, so its
        // extras reach it, and set up through resume.
        Intent started = shadowOf(logIn()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        if (!inFront) {
            // Pausing and stopping puts the main screen in the background; the tests use this to
            // get the notification outcome instead of the dialog.
            main.pause().stop();
        }
        return main;
    }

    private static void push(String noticeType, String content) {
        // A fresh service is built for each push and also passed as the context argument the SDK
        // callback expects.
        IntentService service = Robolectric.buildService(IntentService.class).create().get();
        GTTransmitMessage message = new GTTransmitMessage();
        // The content is pasted into the JSON without escaping, so it must hold no quote or
        // backslash.
        message.setPayload(("{\"noticeType\":\"" + noticeType + "\",\"content\":\"" + content + "\"}").getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification theNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one notification must exist; zero or several fail here rather than picking one.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static String opens(Notification notification) {
        // The saved intent is the one wrapped by the notification's PendingIntent, so its
        // component is the screen a tap would open.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The last matching view is tapped, on the assumption that the button follows any other
        // view holding the same text; a missing dialog or text fails here.
        tap(found.get(found.size() - 1));
    }

    private static boolean dialogShows(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void inTheBackgroundANoticeGoesToTheNotificationBar() {
        loggedIn(false);
        // Type 3 is an ordinary notice and leads to the work calendar.
        push("3", "您有一条新的日程提醒");
        Notification notification = theNotification();
        assertEquals("您有一条新的日程提醒", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(WorkCalendarActivity.class.getName(), opens(notification));
        // An ordinary notice leaves the session logged in.
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void inFrontANoticeAsksAndOpensTheCalendar() {
        MainActivity main = loggedIn(true).get();
        push("3", "您有一条新的日程提醒");
        assertTrue(dialogShows("您有一条新的日程提醒"));
        // An ordinary notice's dialog in front offers a cancel button, unlike type 11.
        assertTrue(dialogShows("取消"));
        press("确定");
        assertEquals(WorkCalendarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Type 11 in the background: the session ends at once, and the notification leads to login. */
    @Test
    public void inTheBackgroundTypeElevenEndsTheSession() {
        loggedIn(false);
        push("11", "您的账号已在其他设备登录");
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), opens(theNotification()));
    }

    /** Type 11 in front: a dialog that cannot be cancelled, and confirming logs out to the product tab. */
    @Test
    public void inFrontTypeElevenForcesALogout() {
        MainActivity main = loggedIn(true).get();
        // Moving to the person tab first means the final check on the product tab shows that the
        // logout switched tabs.
        tap(main.findViewById(R.id.rb_person));
        push("11", "您的账号已在其他设备登录");
        assertFalse(dialogShows("取消"));
        // Back does not close the dialog and the session survives, so only confirming can log out.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserSession.getInstance().isLoggedIn());
        press("确定");
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_product)).isChecked());
    }

    /** Logged out, an ordinary notice leads to login instead of the calendar. */
    @Test
    public void loggedOutANoticeLeadsToLogin() {
        // Built with no login and then sent to the background, so the notice must take the
        // logged-out route.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        push("3", "您有一条新的日程提醒");
        assertEquals(LoginActivity.class.getName(), opens(theNotification()));
    }

    /** Cancelling an ordinary notice only closes it. */
    @Test
    public void aCancelledNoticeOpensNothing() {
        MainActivity main = loggedIn(true).get();
        push("3", "您有一条新的日程提醒");
        press("取消");
        // The cancelled dialog is closed and no screen was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A payload without the notice text is dropped: nothing is shown. */
    @Test
    public void aPayloadWithoutContentShowsNothing() {
        loggedIn(false);
        // The payload is built inline because push always adds a content key; with it missing, no
        // notification may appear.
        IntentService service = Robolectric.buildService(IntentService.class).create().get();
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload("{\"noticeType\":\"3\"}".getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, message);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
