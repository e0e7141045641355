/*
 * Covers the real-name verification screen and the result screen after it, both reached through
 * the gesture unlock of an adviser whose server row says not yet verified. Tests change the
 * adviser's identifiedAuth and status on the fake server, then check the toasts, the server's row
 * and which panel or screen follows.
 */
package cn.fennevik.ui.loginandregist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.ui.gesturelock.Gestures;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.WelcomeActivity;
import unnamed.SpUtils;

/** Job 5: real-name verification of an adviser not yet verified, and the result screen's states. */
public class IdAuthActivityTest extends AppTestCase {

    /**
     * Eighteen characters, seventeen digits and a final X, the form the screen accepts.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    @Test
    public void verifyThenTheResultScreenOpensMain() throws Exception {
        IdAuthActivity auth = openIdAuth();
        type(auth, R.id.et_name, "王理财");
        type(auth, R.id.et_idnumber, ID_NUMBER);
        tap(auth.findViewById(R.id.btn_confirm));
        waitFor("the result screen", auth::isFinishing);
        assertEquals(auth.getString(R.string.id_auth_success), ShadowToast.getTextOfLatestToast());
        // The server row now marks the adviser as verified.
        assertEquals(1, adviser().get("identifiedAuth").getAsInt());
        IdAuthResultActivity result = next(auth, IdAuthResultActivity.class);
        waitFor("main", result::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** An ID number not of 17 digits and a digit or X is refused on the screen; nothing is sent. */
    @Test
    public void malformedIdNumberIsRefusedOnTheScreen() throws Exception {
        IdAuthActivity auth = openIdAuth();
        type(auth, R.id.et_name, "王理财");
        // Sixteen digits, one short, so the screen refuses it before any request.
        type(auth, R.id.et_idnumber, "1101051949123100");
        tap(auth.findViewById(R.id.btn_confirm));
        assertEquals(auth.getString(R.string.id_auth_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, adviser().get("identifiedAuth").getAsInt());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void nameNotMatchingIsRefusedByTheServer() throws Exception {
        IdAuthActivity auth = openIdAuth();
        type(auth, R.id.et_name, "李四");
        type(auth, R.id.et_idnumber, ID_NUMBER);
        tap(auth.findViewById(R.id.btn_confirm));
        // The refusal toast comes from the server, so it is awaited.
        waitFor("the refusal", () -> "身份信息不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());
    }

    /** The result screen's refresh shows pending (0), failed (99), and goes on to main once approved (1). */
    @Test
    public void resultScreenFollowsTheAccountStatus() {
        logIn();
        // Status 99 is set before the screen starts, so its first refresh shows the failure panel.
        adviser().addProperty("status", 99);
        IdAuthResultActivity result = start(IdAuthResultActivity.class, null);
        View pending = result.findViewById(R.id.ll_result_loading);
        View failed = result.findViewById(R.id.ll_result_fail);
        waitFor("the failure panel", () -> failed.getVisibility() == View.VISIBLE && pending.getVisibility() == View.GONE);
        adviser().addProperty("status", 0);
        // The title bar's right view triggers a fresh status request.
        tap(result.getRightTitleView());
        waitFor("the pending panel", () -> pending.getVisibility() == View.VISIBLE && failed.getVisibility() == View.GONE);
        // Pending keeps the screen open; only approval moves on.
        assertFalse(result.isFinishing());
        adviser().addProperty("status", 1);
        tap(result.getRightTitleView());
        waitFor("main", result::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromVerificationGoesToLogin() throws Exception {
        IdAuthActivity auth = openIdAuth();
        // Back from verification finishes the screen and starts login.
        auth.onBackPressed();
        assertTrue(auth.isFinishing());
        next(auth, LoginActivity.class);
    }

    /** An adviser not yet verified, with the gesture lock on, starts the app and draws the right gesture. */
    private IdAuthActivity openIdAuth() throws Exception {
        // Written before logIn so the login and the later profile fetch both see an unverified,
        // pending adviser, and the unlock then routes to verification.
        adviser().addProperty("identifiedAuth", 0);
        adviser().addProperty("status", 0);
        logIn();
        Gestures.saveGesture(Gestures.L_SHAPE);
        SpUtils.put("show_introduction_page", true);
        UnlockGesturePwdActivity unlock = next(start(WelcomeActivity.class, null), UnlockGesturePwdActivity.class);
        Gestures.draw(unlock.mLockPatternView, Gestures.L_SHAPE);
        return next(unlock, IdAuthActivity.class);
    }

    private JsonObject adviser() {
        // The first row of the fake server's advisers table; addProperty on it replaces an
        // existing value.
        return server.rows("advisers").get(0);
    }
}
