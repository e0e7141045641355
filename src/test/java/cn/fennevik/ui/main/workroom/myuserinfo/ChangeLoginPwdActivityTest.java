/*
 * Tests the change of login password from the my-info screen. fill types the old, new and repeated
 * password and presses confirm. On success the change screen finishes with RESULT_OK and the
 * server stores the MD5 of the new password. Once that result is handed to the info screen, the
 * session is logged out and MainActivity is started. A wrong old password is refused by the
 * server, while a malformed or mismatched new one is refused on the screen with the
 * string-resource tips.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.workroom.MyUserInfoActivity;
import cn.fennevik.ui.main.workroom.WorkRoomTestCase;
import unnamed.Md5Utils;
import unnamed.UserSession;

/** Job 8: change the login password, after which the user is logged out. */
public class ChangeLoginPwdActivityTest extends WorkRoomTestCase {

    @Test
    public void changeThePasswordThenLogOut() {
        MyUserInfoActivity info = openMyUserInfo();
        tap(info.findViewById(R.id.ll_change_login_pwd));
        // The request intent is peeked before next consumes it, because receiveResult needs the
        // original intent to match the request.
        Intent intent = shadowOf(info).peekNextStartedActivityForResult().intent;
        ChangeLoginPwdActivity change = next(info, ChangeLoginPwdActivity.class);
        fill(change, PASSWORD, "Better2024", "Better2024");
        waitFor("the change", change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The server keeps the MD5 hash of the password, not the text.
        assertEquals(Md5Utils.md5("Better2024"), server.rows("advisers").get(0).get("password").getAsString());
        // The result is handed back by hand with no data, standing for the finished change screen.
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, null);
        // Logout happens only when the info screen receives the OK result, not when the change
        // screen finishes.
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        MyUserInfoActivity info = openMyUserInfo();
        tap(info.findViewById(R.id.ll_change_login_pwd));
        ChangeLoginPwdActivity change = next(info, ChangeLoginPwdActivity.class);
        fill(change, "NotMine99", "Better2024", "Better2024");
        // The old password is checked on the server, so the refusal toast arrives asynchronously.
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The stored hash still matches PASSWORD and the session remains logged in.
        assertEquals(Md5Utils.md5(PASSWORD), server.rows("advisers").get(0).get("password").getAsString());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** The new password is checked on the screen (6-16 letters or digits, typed twice alike). */
    @Test
    public void badNewPasswordIsRefusedOnTheScreen() {
        MyUserInfoActivity info = openMyUserInfo();
        tap(info.findViewById(R.id.ll_change_login_pwd));
        ChangeLoginPwdActivity change = next(info, ChangeLoginPwdActivity.class);
        // A short password that is not letters or digits is refused at once, with no server wait.
        fill(change, PASSWORD, "短密码", "短密码");
        assertEquals(change.getString(R.string.regist_pwd_tip), ShadowToast.getTextOfLatestToast());
        // Matching lengths but different confirm text gives the repeat tip instead.
        fill(change, PASSWORD, "Better2024", "Better2025");
        assertEquals(change.getString(R.string.regist_repwd_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    /**
     * Fields are typed in screen order, and confirm is pressed last so that all three values are
     * read together.
     */
    private static void fill(ChangeLoginPwdActivity change, String old, String fresh, String again) {
        type(change, R.id.et_old_pwd, old);
        type(change, R.id.et_new_pwd, fresh);
        type(change, R.id.et_confirm_pwd, again);
        tap(change.findViewById(R.id.btn_confirm));
    }
}
