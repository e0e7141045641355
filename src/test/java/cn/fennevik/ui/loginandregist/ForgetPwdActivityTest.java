/*
 * Walks the forgot-password flow: the screen shows an image captcha, its typed code buys an SMS
 * code, the SMS code opens the set-password screen, and the new password is stored on the fake
 * server. Tests read the captcha code and the SMS code straight from the server by key and phone,
 * so they can type right or wrong ones on purpose. The captcha's key is read out of the screen by
 * reflection, both to look up its code and to see that a new image was loaded.
 */
package cn.fennevik.ui.loginandregist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import unnamed.Md5Utils;
import unnamed.UserSession;

/** Job 4: forgot password: image captcha, SMS code, check of the code, new password. */
public class ForgetPwdActivityTest extends AppTestCase {

    @Test
    public void resetThePasswordAndLogInWithIt() {
        LoginActivity login = start(LoginActivity.class, null);
        tap(login.findViewById(R.id.forgetPwd));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        // The server gives back the code of the image whose key the screen holds, so this is the
        // right captcha.
        requestSmsCode(forget, server.captchaCode(captchaKey(forget)));
        // Both the stored SMS code and the success toast are awaited: the code exists once the
        // server sends it, the toast once the screen has its reply.
        waitFor("the SMS code", () -> server.smsCode(MOBILE, 0) != null
                && forget.getString(R.string.send_code_success).equals(ShadowToast.getTextOfLatestToast()));

        type(forget, R.id.et_code, server.smsCode(MOBILE, 0));
        tap(forget.findViewById(R.id.btn_next));
        waitFor("the set-password screen", () -> shadowOf(forget).peekNextStartedActivity() != null);
        // Peek leaves the intent queued for next below; it is kept to hand the result back at the
        // end.
        Intent setIntent = shadowOf(forget).peekNextStartedActivity();
        SetPwdActivity set = next(forget, SetPwdActivity.class);
        type(set, R.id.et_pwd, "NewPass88");
        type(set, R.id.et_re_pwd, "NewPass88");
        tap(set.findViewById(R.id.btn_confirm));
        waitFor("the new password", set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Robolectric does not pass the finished screen's result to the one that started it, so it
        // is handed over by hand; the forgot screen finishes on RESULT_OK.
        shadowOf(forget).receiveResult(setIntent, Activity.RESULT_OK, null);
        assertTrue(forget.isFinishing());
        // The server stores the MD5 of the password, so the stored value is compared with the hash
        // of the new one.
        assertEquals(Md5Utils.md5("NewPass88"), server.rows("advisers").get(0).get("password").getAsString());

        // Logging in with the new password proves the change end to end.
        LoginActivity again = start(LoginActivity.class, null);
        type(again, R.id.et_phone, MOBILE);
        type(again, R.id.et_pwd, "NewPass88");
        tap(again.findViewById(R.id.btn_login));
        waitFor("login", again::isFinishing);
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** A wrong image code sends no SMS, ends the countdown at once and loads a new image. */
    @Test
    public void wrongImageCodeIsRefusedAndTheImageRenewed() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        // Kept to tell the first image from the one loaded after the refusal.
        String firstKey = captchaKey(forget);
        requestSmsCode(forget, "x");
        TextView getCode = forget.findViewById(R.id.tv_getcode);
        waitFor("the refusal", () -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No SMS code was stored for the phone, so the wrong captcha stopped the send.
        assertNull(server.smsCode(MOBILE, 0));
        waitFor("a new image", () -> !firstKey.equals(readKey(forget)));
        // The button shows its idle text and is enabled again, so the countdown ended at once.
        assertEquals(forget.getString(R.string.send_code), getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    /** Phone and captcha are checked on the screen before anything is sent. */
    @Test
    public void badPhoneOrEmptyCaptchaSendsNothing() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        // Waits for the captcha image so its load does not land in the middle of the checks below.
        captchaKey(forget);
        // Five digits is not a phone number.
        type(forget, R.id.et_phone, "12345");
        type(forget, R.id.et_captcha, "1234");
        tap(forget.findViewById(R.id.tv_getcode));
        assertEquals(forget.getString(R.string.regist_phone_err_tip), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone, MOBILE);
        // A valid phone with an empty captcha is refused next.
        type(forget, R.id.et_captcha, "");
        tap(forget.findViewById(R.id.tv_getcode));
        assertEquals(forget.getString(R.string.captcha_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(forget.getString(R.string.send_code), ((TextView) forget.findViewById(R.id.tv_getcode)).getText().toString());
    }

    @Test
    public void wrongSmsCodeDoesNotOpenTheNextStep() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        requestSmsCode(forget, server.captchaCode(captchaKey(forget)));
        waitFor("the SMS code", () -> server.smsCode(MOBILE, 0) != null
                && forget.getString(R.string.send_code_success).equals(ShadowToast.getTextOfLatestToast()));
        // Types a code sure to differ from the one sent: 111111 if the sent code is 000000, else
        // 000000.
        type(forget, R.id.et_code, "000000".equals(server.smsCode(MOBILE, 0)) ? "111111" : "000000");
        tap(forget.findViewById(R.id.btn_next));
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    /** The new password must be 6-16 letters or digits and typed twice alike; nothing is sent otherwise. */
    @Test
    public void setPasswordChecksFormatAndRepeat() {
        // The set-password screen is opened directly, given the phone as the forgot screen would
        // pass it.
        Intent intent = new Intent().putExtra(ForgetPwdActivity.extraForgetPwd, MOBILE);
        SetPwdActivity set = start(SetPwdActivity.class, intent);
        type(set, R.id.et_pwd, "abc");
        type(set, R.id.et_re_pwd, "abc");
        tap(set.findViewById(R.id.btn_confirm));
        assertEquals(set.getString(R.string.regist_pwd_tip), ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pwd, "NewPass88");
        type(set, R.id.et_re_pwd, "NewPass89");
        tap(set.findViewById(R.id.btn_confirm));
        assertEquals(set.getString(R.string.regist_repwd_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        // The stored hash is still not that of the new password, so nothing was sent.
        assertNotEquals(Md5Utils.md5("NewPass88"), server.rows("advisers").get(0).get("password").getAsString());
    }

    private static void requestSmsCode(ForgetPwdActivity forget, String captcha) {
        type(forget, R.id.et_phone, MOBILE);
        type(forget, R.id.et_captcha, captcha);
        tap(forget.findViewById(R.id.tv_getcode));
    }

    /** The uuid of the captcha image the screen shows (the screen keeps it to send with the code). */
    private static String captchaKey(ForgetPwdActivity forget) {
        // The key is null until the captcha request has been answered.
        waitFor("the captcha image", () -> readKey(forget) != null);
        return readKey(forget);
    }

    private static String readKey(ForgetPwdActivity forget) {
        try {
            // Read by reflection; a renamed or missing field fails the test as an AssertionError.
            Field field = ForgetPwdActivity.class.getDeclaredField("verifyKey");
            field.setAccessible(true);
            return (String) field.get(forget);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
