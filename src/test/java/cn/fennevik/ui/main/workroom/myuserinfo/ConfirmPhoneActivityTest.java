/*
 * Drives the change of the bound mobile through ConfirmPhoneActivity and then
 * ConfirmNewPhoneActivity against the test `server`, typing the SMS codes that the server records
 * rather than reading a real message. The first test follows the whole path: it checks that the
 * new number lands in the server's `advisers` rows and that the first screen closes once the
 * second reports OK. The other two tests stop it early. One types a wrong code for the current
 * phone. The other types a number the screen rejects and then one the server already holds.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.MyUserInfoActivity;
import cn.fennevik.ui.main.workroom.WorkRoomTestCase;

/** Job 9: change the bound mobile: a code to the current phone, then a code to the new one. */
public class ConfirmPhoneActivityTest extends WorkRoomTestCase {

    private static final String NEW_MOBILE = "13912345678";

    @Test
    public void changeTheBoundMobile() throws Exception {
        ConfirmPhoneActivity confirm = openConfirmPhone();
        // The current number is shown masked, with only its first three and last four digits left.
        assertEquals("138****0001", ((TextView) confirm.findViewById(R.id.et_phone)).getText().toString());
        tap(confirm.findViewById(R.id.tv_get_code));
        // Polls until the server has recorded a code sent to the current number. The later read
        // with the same arguments returns that code for typing.
        waitFor("the code to the current phone", () -> server.smsCode(MOBILE, 2) != null);
        // Lets the pending replies reach the screen before the code is typed, so the send-code
        // reply is handled first.
        waitForReplies();
        type(confirm, R.id.et_code, server.smsCode(MOBILE, 2));
        tap(confirm.findViewById(R.id.btn_next));
        waitFor("the new-phone screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        // Peeked rather than taken, so next() can still pick up the started screen. The same
        // intent is later handed to receiveResult to route the new screen's result back.
        Intent intent = shadowOf(confirm).peekNextStartedActivity();
        ConfirmNewPhoneActivity newPhone = next(confirm, ConfirmNewPhoneActivity.class);

        type(newPhone, R.id.et_phone, NEW_MOBILE);
        tap(newPhone.findViewById(R.id.tv_get_code));
        waitFor("the code to the new phone", () -> server.smsCode(NEW_MOBILE, 3) != null);
        waitForReplies();
        type(newPhone, R.id.et_code, server.smsCode(NEW_MOBILE, 3));
        tap(newPhone.findViewById(R.id.btn_next));
        waitFor("the change", newPhone::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(newPhone).getResultCode());
        // The server's `advisers` rows are checked through the first row, whose mobile must now be
        // the new number.
        assertEquals(NEW_MOBILE, server.rows("advisers").get(0).get("mobile").getAsString());
        // Robolectric does not carry an activity result back by itself, so the OK result is
        // delivered here by hand. The confirm screen must finish on it.
        shadowOf(confirm).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void wrongCodeForTheCurrentPhoneStopsThere() throws Exception {
        ConfirmPhoneActivity confirm = openConfirmPhone();
        tap(confirm.findViewById(R.id.tv_get_code));
        waitFor("the code", () -> server.smsCode(MOBILE, 2) != null);
        waitForReplies();
        // Types whichever of two six-digit codes is sure to differ from the one the server sent,
        // so the check always fails.
        type(confirm, R.id.et_code, "000000".equals(server.smsCode(MOBILE, 2)) ? "111111" : "000000");
        tap(confirm.findViewById(R.id.btn_next));
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No new-phone screen was started after the refusal.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** The new number is checked on the screen, and one already in use is refused by the server. */
    @Test
    public void newNumberMustBeValidAndFree() {
        logIn();
        // Started directly after logging in, with no intent extras, skipping the current-phone
        // step.
        ConfirmNewPhoneActivity newPhone = start(ConfirmNewPhoneActivity.class, null);
        // This number is refused by the screen's own check, so it shows the error tip at once
        // without waiting for a reply.
        type(newPhone, R.id.et_phone, "12345678901");
        tap(newPhone.findViewById(R.id.tv_get_code));
        assertEquals(newPhone.getString(R.string.regist_phone_err_tip), ShadowToast.getTextOfLatestToast());
        // This number passes the screen's check, so the request reaches the server, which refuses
        // it as already in use.
        type(newPhone, R.id.et_phone, "13800000002");
        tap(newPhone.findViewById(R.id.tv_get_code));
        waitFor("the refusal", () -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // No code was sent to the refused number, and the screen stays open.
        assertNull(server.smsCode("13800000002", 3));
        assertFalse(newPhone.isFinishing());
    }

    /**
     * Goes from the profile screen to the confirm-phone screen by tapping the phone row.
     */
    private ConfirmPhoneActivity openConfirmPhone() {
        MyUserInfoActivity info = openMyUserInfo();
        tap(info.findViewById(R.id.ll_phone));
        return next(info, ConfirmPhoneActivity.class);
    }
}
