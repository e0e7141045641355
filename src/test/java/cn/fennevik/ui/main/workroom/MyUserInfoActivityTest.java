/*
 * Covers the profile screen and log-out. Most tests come in through openMyUserInfo, and they check
 * the fields, the avatar upload through the album and crop screens, saving the self-introduction,
 * the version line and the end of the session. Results are confirmed on the stub server's advisers
 * row, in UserSession and in toasts, not only on screen. The avatar test hands activity results on
 * by hand: the pick intent goes back to the profile screen, and the crop screen's result intent
 * goes back the same way.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.IntroduceActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.VersionInfoActivity;
import cn.fennevik.widget.SettingsItem;
import cn.fennevik.widget.uploadheadimg.CutPictureActivity;
import unnamed.UserSession;

/** Jobs 10 and 11: my profile (view, avatar, self-introduction, version) and log out. */
public class MyUserInfoActivityTest extends WorkRoomTestCase {

    /** The screen shows the cached profile, phone masked, and then the server's copy it fetches on opening. */
    @Test
    public void showsTheProfileFetchedFromTheServer() {
        MainActivity main = next(logIn(), MainActivity.class);
        tap(main.findViewById(R.id.rb_work_space));
        // The server's introduction is emptied after login but before the profile opens, so the
        // cached copy and the fetched copy differ and the wait below can tell them apart.
        server.rows("advisers").get(0).addProperty("introduction", "");
        tap(main.findViewById(R.id.rl_head));
        MyUserInfoActivity info = next(main, MyUserInfoActivity.class);
        assertEquals("王理财", description(info, R.id.si_name));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0001", description(info, R.id.ll_phone));
        assertEquals(info.getString(R.string.gesture_unset), description(info, R.id.ll_set_gesture));
        // The introduction hint appears only once the fetched empty introduction has replaced the
        // cached text, which shows the screen re-fetched the profile when it opened.
        waitFor("the server's copy", () -> info.getString(R.string.workroom_item_myuserinfo_introduce_hint)
                .equals(description(info, R.id.ll_introduce)));
    }

    /** Album → crop screen → upload: the server now holds the cropped picture as the adviser's head. */
    @Test
    public void changeTheAvatarFromTheAlbum() throws Exception {
        MyUserInfoActivity info = openMyUserInfo();
        tap(info.findViewById(R.id.ll_head));
        pressInDialog("从手机相册选择");
        // getNextStartedActivity consumes the pick intent, and that intent is kept because
        // receiveResult must be given it to route the result back.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(info.getCacheDir(), "album.png");
        // A real 200x150 PNG is written into the cache directory so that the crop screen has a
        // decodable image behind the file Uri.
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // peek leaves the crop intent queued for next() to consume, and the crop result is later
        // routed back through that same intent.
        Intent cutIntent = shadowOf(info).peekNextStartedActivity();
        CutPictureActivity cut = next(info, CutPictureActivity.class);
        tap(withText(cut.getWindow().getDecorView(), "确定"));
        assertTrue(cut.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        // The crop screen's own result intent is forwarded, so the profile screen uploads exactly
        // what the crop screen produced.
        shadowOf(info).receiveResult(cutIntent, Activity.RESULT_OK, shadowOf(cut).getResultIntent());
        waitFor("the upload", () -> info.getString(R.string.upload_success).equals(ShadowToast.getTextOfLatestToast()));
        String picture = server.rows("advisers").get(0).get("pictureUrl").getAsString();
        // The server's picture URL names the cropped file, not the original album picture.
        assertTrue(picture, picture.endsWith("/head_cut.jpg"));
        // The session's cached profile has to pick up the same URL as the server.
        waitFor("the new picture in the profile", () -> picture.equals(UserSession.getInstance().getUserProfile().getPictureUrl()));
    }

    @Test
    public void editTheSelfIntroduction() {
        MyUserInfoActivity info = openMyUserInfo();
        tap(info.findViewById(R.id.ll_introduce));
        IntroduceActivity introduce = next(info, IntroduceActivity.class);
        assertEquals("从业八年，专注家庭资产配置。", ((TextView) introduce.findViewById(R.id.edittext)).getText().toString());
        type(introduce, R.id.edittext, "专注养老规划");
        // The right title view acts as the save action, and the activity finishes once the save
        // succeeds.
        tap(introduce.getRightTitleView());
        waitFor("the save", introduce::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("专注养老规划", server.rows("advisers").get(0).get("introduction").getAsString());
    }

    @Test
    public void versionInfoShowsTheInstalledVersion() throws Exception {
        MyUserInfoActivity info = openMyUserInfo();
        tap(info.findViewById(R.id.ll_version_info));
        VersionInfoActivity version = next(info, VersionInfoActivity.class);
        // The version name is read from the package manager, so the expected text follows whatever
        // version is installed.
        String name = info.getPackageManager().getPackageInfo(info.getPackageName(), 0).versionName;
        assertEquals(info.getString(R.string.workroom_myuserinfo_version_content, name),
                ((TextView) version.findViewById(R.id.tv_versioncode)).getText().toString());
    }

    /** Log out ends the session on the server too, and goes back to the product tab. */
    @Test
    public void logOutEndsTheSession() throws Exception {
        MyUserInfoActivity info = openMyUserInfo();
        waitForReplies();
        // The token is saved before logging out, so it can be put back afterwards to check that
        // the server no longer accepts it.
        String token = UserSession.getInstance().getToken();
        tap(info.findViewById(R.id.btn_exit));
        waitFor("logout", () -> !UserSession.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The old token is put back only on the client and the screen is reopened, and the
        // server's refusal shows the session ended on the server as well, not just locally.
        UserSession.getInstance().setToken(token);
        start(MyUserInfoActivity.class, null);
        waitFor("the refusal of the old token", () -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the description text of a SettingsItem row, which is where these profile fields show
     * their values.
     */
    private static String description(MyUserInfoActivity info, int id) {
        return ((SettingsItem) info.findViewById(id)).getDescription().toString();
    }
}
