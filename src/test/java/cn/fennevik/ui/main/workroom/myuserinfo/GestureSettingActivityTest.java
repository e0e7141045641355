/*
 * Exercises the gesture-lock screens. A tap on GestureSettingActivity opens
 * CreateGesturePwdActivity to turn the lock on, or VerifyGesturePwdActivity to turn it off or
 * change it; after a successful verify for a change, the create screen opens next. Patterns are
 * drawn as cell numbers on each screen's LockPatternView through the Gestures helper. Results are
 * checked with Gestures.waitForLock and Gestures.isSaved, and also through the header text, toasts
 * and the session. Tests that need an existing lock store one first with Gestures.saveGesture. The
 * first test checks that the switch starts off when it has not stored one.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.ui.gesturelock.CreateGesturePwdActivity;
import cn.fennevik.ui.gesturelock.Gestures;
import cn.fennevik.ui.gesturelock.VerifyGesturePwdActivity;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.workroom.MyUserInfoActivity;
import cn.fennevik.ui.main.workroom.WorkRoomTestCase;
import cn.fennevik.widget.lockPatternView.LockPatternView;
import unnamed.UserSession;

/** Job 7: turn the gesture lock on (draw twice), off (verify first) and change it (verify, then draw anew). */
public class GestureSettingActivityTest extends WorkRoomTestCase {

    @Test
    public void turnOnByDrawingTheSameGestureTwice() throws Exception {
        GestureSettingActivity settings = openSettings();
        // Nothing has been saved in this test, so the switch starts off and a tap means turning
        // the lock on.
        assertFalse(((SwitchCompat) settings.findViewById(R.id.gesture_switch)).isChecked());
        tap(settings.findViewById(R.id.gesture_switch));
        CreateGesturePwdActivity create = next(settings, CreateGesturePwdActivity.class);
        draw(create, Gestures.L_SHAPE);
        // After one valid drawing, the header asks for a second, confirming drawing, and the right
        // title view (used to start over) appears.
        assertEquals(create.getString(R.string.createGesturePassword_need2Confirm), header(create));
        assertEquals(View.VISIBLE, create.getRightTitleView().getVisibility());
        draw(create, Gestures.L_SHAPE);
        assertEquals(create.getString(R.string.gesture_set_success), ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        // Waits until the lock reads as on before checking which gesture was stored.
        Gestures.waitForLock(true);
        assertTrue(Gestures.isSaved(Gestures.L_SHAPE));
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnResume(settings);
        assertTrue(((SwitchCompat) settings.findViewById(R.id.gesture_switch)).isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_modify_gesture).getVisibility());
    }

    /** Under 4 cells is refused; a second drawing unlike the first is refused; "reset" starts over. */
    @Test
    public void createRefusesShortAndUnlikeGestures() throws Exception {
        CreateGesturePwdActivity create = start(CreateGesturePwdActivity.class, null);
        // Three cells are below the minimum of 4, so the header shows the too-short text formatted
        // with 4.
        draw(create, 0, 1, 2);
        assertEquals(create.getString(R.string.createGesturePassword_tooShort, 4), header(create));
        draw(create, Gestures.L_SHAPE);
        // A second drawing unlike the first is refused, and the screen stays open for another try.
        draw(create, Gestures.Z_SHAPE);
        assertEquals(create.getString(R.string.createGesturePassword_need2UnlockWrong), header(create));
        assertFalse(create.isFinishing());
        // Tapping the right title view starts over: the header goes back to the first-drawing
        // prompt, and the next two equal drawings save.
        tap(create.getRightTitleView());
        assertEquals(create.getString(R.string.createGesturePassword_recordingIntroHeader), header(create));
        draw(create, Gestures.Z_SHAPE);
        draw(create, Gestures.Z_SHAPE);
        assertTrue(create.isFinishing());
        Gestures.waitForLock(true);
        assertTrue(Gestures.isSaved(Gestures.Z_SHAPE));
    }

    /** Turning the phone after the first drawing keeps it: the same drawing then confirms and saves it. */
    @Test
    public void aRebuiltScreenKeepsTheFirstGesture() throws Exception {
        // Built through a controller rather than start() so the same screen can be recreated, as
        // on a rotation.
        ActivityController<CreateGesturePwdActivity> controller = Robolectric.buildActivity(CreateGesturePwdActivity.class).setup();
        draw(controller.get(), Gestures.L_SHAPE);
        controller.recreate();
        // Runs the main looper's pending work so that the rebuilt screen has finished restoring
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the controller holds a new instance; the one drawn on before is no
        // longer the screen.
        CreateGesturePwdActivity create = controller.get();
        assertEquals(create.getString(R.string.createGesturePassword_need2Confirm), header(create));
        assertEquals(View.VISIBLE, create.getRightTitleView().getVisibility());
        draw(create, Gestures.L_SHAPE);
        assertTrue(create.isFinishing());
        Gestures.waitForLock(true);
        assertTrue(Gestures.isSaved(Gestures.L_SHAPE));
    }

    @Test
    public void turnOffAfterVerifying() throws Exception {
        // A gesture is stored before the settings open, so the switch is on and the tap below
        // leads to verification, not creation.
        Gestures.saveGesture(Gestures.L_SHAPE);
        GestureSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.gesture_switch));
        VerifyGesturePwdActivity verify = next(settings, VerifyGesturePwdActivity.class);
        // The verify screen's lock view is reached through its field and drawn on directly.
        Gestures.draw(verify.mLockPatternView, Gestures.L_SHAPE);
        assertTrue(verify.isFinishing());
        Gestures.waitForLock(false);
        // Turning the lock off this way leaves the user logged in, unlike running out of tries.
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void changeAfterVerifying() throws Exception {
        Gestures.saveGesture(Gestures.L_SHAPE);
        GestureSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.ll_modify_gesture));
        VerifyGesturePwdActivity verify = next(settings, VerifyGesturePwdActivity.class);
        Gestures.draw(verify.mLockPatternView, Gestures.L_SHAPE);
        CreateGesturePwdActivity create = next(verify, CreateGesturePwdActivity.class);
        draw(create, Gestures.Z_SHAPE);
        draw(create, Gestures.Z_SHAPE);
        assertTrue(create.isFinishing());
        // isSaved can throw a checked exception that the condition given to waitFor cannot, so it
        // is rethrown as an AssertionError.
        waitFor("the new gesture", () -> {
            try {
                return Gestures.isSaved(Gestures.Z_SHAPE);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Five wrong gestures while verifying log the user out and drop the gesture. */
    @Test
    public void fiveWrongGesturesWhileVerifyingLogOut() throws Exception {
        Gestures.saveGesture(Gestures.L_SHAPE);
        GestureSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.ll_modify_gesture));
        VerifyGesturePwdActivity verify = next(settings, VerifyGesturePwdActivity.class);
        // Four wrong drawings leave one try, which the fail tip below shows as 1 remaining.
        for (int i = 1; i <= 4; i++) {
            Gestures.draw(verify.mLockPatternView, Gestures.Z_SHAPE);
        }
        assertEquals(verify.getString(R.string.unlockgesturepassword_nTimesRetryPasswordLeft, 1),
                ((TextView) verify.findViewById(R.id.gesturepwd_unlock_failtip)).getText().toString());
        assertTrue(UserSession.getInstance().isLoggedIn());
        // The fifth wrong drawing logs out, starts MainActivity and drops the lock.
        Gestures.draw(verify.mLockPatternView, Gestures.Z_SHAPE);
        assertFalse(UserSession.getInstance().isLoggedIn());
        Intent main = shadowOf(verify).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Gestures.waitForLock(false);
    }

    /** Opens the gesture settings once the profile screens' replies are in (a late profile reply logs back in). */
    private GestureSettingActivity openSettings() throws Exception {
        MyUserInfoActivity info = openMyUserInfo();
        waitForReplies();
        tap(info.findViewById(R.id.ll_set_gesture));
        return next(info, GestureSettingActivity.class);
    }

    private static void draw(CreateGesturePwdActivity create, int... cells) {
        // The create screen's lock view is found by id and cast before the cells are drawn on it.
        Gestures.draw((LockPatternView) create.findViewById(R.id.gesturepwd_create_lockview), cells);
    }

    private static String header(CreateGesturePwdActivity create) {
        // Reads the create screen's header straight from its field.
        return create.headerText.getText().toString();
    }
}
