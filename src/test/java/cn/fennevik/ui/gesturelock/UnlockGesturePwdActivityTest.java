/*
 * Drives the gesture unlock screen through the welcome start and through a return to main, against
 * the fake server the base class provides. Each test logs in (or not), saves the L gesture, edits
 * the adviser row on the server, then draws on the unlock view and checks where the app goes and
 * what the session holds. Server edits come after logIn, so only what the unlock fetches sees
 * them. Saving the gesture waits until the lock reads as enabled, so the welcome screen routes to
 * the unlock screen.
 */
package cn.fennevik.ui.gesturelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.ui.loginandregist.IdAuthResultActivity;
import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.WelcomeActivity;
import unnamed.SpUtils;
import unnamed.UserSession;

/** Job 6: the gesture unlock at start, its routing by the account's state, and its failure limit. */
public class UnlockGesturePwdActivityTest extends AppTestCase {

    @Test
    public void rightGestureRefreshesTheProfileAndOpensMain() throws Exception {
        logIn();
        Gestures.saveGesture(Gestures.L_SHAPE);
        // The new position is written after login, so the cached profile still has the old one;
        // the check at the end passes only if the unlock fetched the profile again.
        server.rows("advisers").get(0).addProperty("positionName", "资深理财师");
        UnlockGesturePwdActivity unlock = unlockFromWelcome();
        Gestures.draw(unlock.mLockPatternView, Gestures.L_SHAPE);
        // The routing follows a server reply, so the test waits for the unlock screen to finish
        // before reading the started intent.
        waitFor("main", unlock::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
        assertEquals("资深理财师", UserSession.getInstance().getUserProfile().getPositionName());
    }

    /** An account whose check failed (status 99) goes to the result screen showing the failure. */
    @Test
    public void failedAccountCheckShowsTheFailurePanel() throws Exception {
        logIn();
        Gestures.saveGesture(Gestures.L_SHAPE);
        // Status 99 marks a failed account check; it is set after login so only the unlock's fetch
        // returns it.
        server.rows("advisers").get(0).addProperty("status", 99);
        UnlockGesturePwdActivity unlock = unlockFromWelcome();
        Gestures.draw(unlock.mLockPatternView, Gestures.L_SHAPE);
        waitFor("the result screen", unlock::isFinishing);
        IdAuthResultActivity result = next(unlock, IdAuthResultActivity.class);
        waitFor("the failure panel", () -> result.findViewById(R.id.ll_result_fail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.ll_result_loading).getVisibility());
    }

    /** Any other status (here a frozen account) sends the user to log in again. */
    @Test
    public void otherAccountStatusGoesToLogin() throws Exception {
        logIn();
        Gestures.saveGesture(Gestures.L_SHAPE);
        // 3 is neither the approved nor the failed status, so it falls to the login branch.
        server.rows("advisers").get(0).addProperty("status", 3);
        UnlockGesturePwdActivity unlock = unlockFromWelcome();
        Gestures.draw(unlock.mLockPatternView, Gestures.L_SHAPE);
        waitFor("the login screen", unlock::isFinishing);
        next(unlock, LoginActivity.class);
    }

    @Test
    public void withoutACachedUserTheRightGestureOpensLogin() throws Exception {
        // No logIn here, so no user is cached although the gesture is saved.
        Gestures.saveGesture(Gestures.L_SHAPE);
        UnlockGesturePwdActivity unlock = unlockFromWelcome();
        Gestures.draw(unlock.mLockPatternView, Gestures.L_SHAPE);
        next(unlock, LoginActivity.class);
    }

    /** Each wrong gesture counts down the tries left; the fifth logs out and drops the gesture. */
    @Test
    public void fiveWrongGesturesLogOut() throws Exception {
        logIn();
        Gestures.saveGesture(Gestures.L_SHAPE);
        UnlockGesturePwdActivity unlock = unlockFromWelcome();
        TextView tip = unlock.findViewById(R.id.gesturepwd_unlock_failtip);
        // Four wrong tries: after try i the tip shows 5 - i tries left, from 4 down to 1, and the
        // session stays logged in.
        for (int i = 1; i <= 4; i++) {
            Gestures.draw(unlock.mLockPatternView, Gestures.Z_SHAPE);
            assertEquals(unlock.getString(R.string.unlockgesturepassword_nTimesRetryPasswordLeft, 5 - i), tip.getText().toString());
            assertTrue(UserSession.getInstance().isLoggedIn());
        }
        // The fifth wrong try ends the session, shows the limit toast and starts main.
        Gestures.draw(unlock.mLockPatternView, Gestures.Z_SHAPE);
        assertEquals(unlock.getString(R.string.unLockGesturePassword_5timesError), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The default -1 tells a missing key from a stored 0, so this checks that the count was
        // reset to 0 rather than removed.
        assertEquals(0, SpUtils.get("gesture_times_error", -1));
        Intent main = shadowOf(unlock).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The lock learns that the gesture was dropped through the file watcher, so the test polls
        // until it reads disabled.
        Gestures.waitForLock(false);
    }

    /** A gesture of fewer than 4 cells is refused with a hint and does not count as a try. */
    @Test
    public void tooShortGestureDoesNotCount() throws Exception {
        logIn();
        Gestures.saveGesture(Gestures.L_SHAPE);
        UnlockGesturePwdActivity unlock = unlockFromWelcome();
        // Three cells, one fewer than the minimum of four.
        Gestures.draw(unlock.mLockPatternView, 0, 1, 2);
        assertEquals(unlock.getString(R.string.unlockGesturePassword_tooShortRetry), ShadowToast.getTextOfLatestToast());
        // The error count is still 0, so the short gesture was not counted.
        assertEquals(0, SpUtils.get("gesture_times_error", 0));
        assertFalse(unlock.isFinishing());
    }

    @Test
    public void logInWithPasswordLogsOut() throws Exception {
        logIn();
        Gestures.saveGesture(Gestures.L_SHAPE);
        UnlockGesturePwdActivity unlock = unlockFromWelcome();
        // Tapping the password link ends the session and stores the flag that shows the gesture
        // setup page.
        tap(unlock.findViewById(R.id.gesturepwd_login_with_password));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(Boolean.TRUE, SpUtils.get("show_gesture_setting_page", false));
        assertEquals(MainActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
        Gestures.waitForLock(false);
    }

    /** Back from more than 3 minutes away (not less) the gesture is asked for; back is refused, the right one returns. */
    @Test
    public void backAfterThreeMinutesAwayAsksForTheGesture() throws Exception {
        logIn();
        Gestures.saveGesture(Gestures.L_SHAPE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Each getNextStartedActivity call takes one intent off the queue, so the empty loop
        // drains whatever the start of main asked for; the later assertNull then sees only what a
        // resume starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start of main and the login asked for
        }
        controller.pause().stop();
        // One minute away, under the three-minute limit, so resuming starts nothing.
        awayFor(main, 60 * 1000);
        controller.restart().start().resume();
        assertNull(shadowOf(main).getNextStartedActivity());

        controller.pause().stop();
        // Three minutes and one second, just over the limit, so the resume starts the unlock
        // screen.
        awayFor(main, 3 * 60 * 1000 + 1000);
        controller.restart().start().resume();
        UnlockGesturePwdActivity unlock = next(main, UnlockGesturePwdActivity.class);
        // Back must not close the unlock screen; it stays unfinished.
        unlock.onBackPressed();
        assertFalse(unlock.isFinishing());
        Gestures.draw(unlock.mLockPatternView, Gestures.L_SHAPE);
        assertTrue(unlock.isFinishing());
        // The right gesture only finishes the screen to reveal main again; nothing new is started
        // and the session stays.
        assertNull(shadowOf(unlock).getNextStartedActivity());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** The app went to the background this long ago (the leave time that stopping it stored). */
    private static void awayFor(MainActivity main, long millis) {
        SharedPreferences store = main.getSharedPreferences("gestureLockStore", Context.MODE_PRIVATE);
        // Stopping the app must have stored a leave time; -1 is the default when the key is
        // missing.
        assertTrue(store.getLong("appLeaveTime", -1) > 0);
        // Backdates the leave time by millis; commit writes synchronously, so the next resume
        // reads the new value.
        store.edit().putLong("appLeaveTime", System.currentTimeMillis() - millis).commit();
    }

    /** A later start of the app (introduction seen) with the gesture lock on. */
    private static UnlockGesturePwdActivity unlockFromWelcome() {
        // Marks the introduction as seen so welcome skips it and, with the lock on, starts the
        // unlock screen.
        SpUtils.put("show_introduction_page", true);
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        return next(welcome, UnlockGesturePwdActivity.class);
    }
}
