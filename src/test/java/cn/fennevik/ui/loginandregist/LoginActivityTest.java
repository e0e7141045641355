/*
 * Tests the login screen against the fake server: a right login stores the session and opens main,
 * a wrong password makes the server ask for an image captcha, and the screen checks empty fields
 * before sending. The captcha code is read from the server by phone number, and the login button's
 * one-second lock is waited out between presses.
 */
package cn.fennevik.ui.loginandregist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;
import unnamed.UserSession;

/** Job 3: log in with phone and password, and the image captcha that a failed login brings. */
public class LoginActivityTest extends AppTestCase {

    @Test
    public void logInStoresTheSessionAndOpensMain() {
        // logIn from the base class returns the login screen it used, whose started intent is then
        // read.
        LoginActivity login = logIn();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("王理财", UserSession.getInstance().getUserProfile().getName());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertFalse(UserSession.getInstance().getToken().isEmpty());
    }

    /** A wrong password shows the server's captcha; the next try without its code is refused, with it accepted. */
    @Test
    public void wrongPasswordBringsACaptchaThatIsThenRequired() {
        LoginActivity login = start(LoginActivity.class, null);
        View codeRow = login.findViewById(R.id.rl_code);
        // The captcha row is hidden until the server asks for a captcha.
        assertEquals(View.GONE, codeRow.getVisibility());
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pwd, "Wrong999");
        tap(login.findViewById(R.id.btn_login));
        waitFor("the captcha row", () -> codeRow.getVisibility() == View.VISIBLE);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The captcha image was loaded into its view.
        assertNotNull(((ImageView) login.findViewById(R.id.iv_getcode)).getDrawable());

        type(login, R.id.et_pwd, PASSWORD);
        pressLoginAgain(login);
        // The right password without the captcha code is refused.
        waitFor("the refusal", () -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // The captcha code is stored on the server under the phone number.
        type(login, R.id.et_code, server.captchaCode(MOBILE));
        pressLoginAgain(login);
        waitFor("login", login::isFinishing);
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** Tapping the captcha image asks for a new one for the typed phone. */
    @Test
    public void tappingTheCaptchaImageFetchesANewCode() {
        LoginActivity login = start(LoginActivity.class, null);
        tap(login.findViewById(R.id.iv_getcode));
        // With no phone typed, tapping the image only shows the empty-phone hint.
        assertEquals(login.getString(R.string.login_phone_empty_tip), ShadowToast.getTextOfLatestToast());
        // No captcha was requested for the phone.
        assertNull(server.captchaCode(MOBILE));

        type(login, R.id.et_phone, MOBILE);
        tap(login.findViewById(R.id.iv_getcode));
        waitFor("the captcha", () -> server.captchaCode(MOBILE) != null
                && login.findViewById(R.id.rl_code).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyPasswordIsRefusedOnTheScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone, MOBILE);
        tap(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.login_pwd_empty_tip), ShadowToast.getTextOfLatestToast());
        // Nothing was sent, so no session was stored.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** The login button stays disabled for a second after a press. */
    private static void pressLoginAgain(LoginActivity login) {
        // Advances the main looper's clock by 1100 ms, past the button's one-second lock, running
        // what was posted to re-enable it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        tap(login.findViewById(R.id.btn_login));
    }
}
