/*
 * Sends real ApiService calls through ApiClient to the test server and checks how ApiObserver
 * handles failure. An error envelope arrives as a CommonException that carries the server's code,
 * and the server's message is shown as a toast. An unknown token logs the user out and returns
 * MainActivity to the product tab. An unreachable port shows the connect-failure toast. Calls are
 * observed by a RecordingObserver hosted on a started screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.MainPages;
import cn.fennevik.ui.main.workroom.myuserinfo.VersionInfoActivity;
import cn.renladex.exception.CommonException;

/** Path 1: ApiService calls through ApiClient (CommonGsonConverterFactory) into ApiObserver. */
public class ApiObserverTest extends AppTestCase {

    @Test
    public void errorEnvelopeReachesOnErrorWithTheServersCodeAndMessage() {
        // VersionInfoActivity serves only as the host Context for the observer. The verify call
        // sends a code the test expects the server to refuse.
        RecordingObserver<BaseResponse> observer = RecordingObserver.subscribe(start(VersionInfoActivity.class, null),
                ApiClient.getInstance().getApiService().verifyAuthCode(new SmsAuthCodeRequest(MOBILE, 0, "000000").buildBody()));
        waitFor("the refusal", () -> observer.error != null);
        // The server's error code is carried through unchanged as the exception's errCode.
        assertEquals(3, ((CommonException) observer.error).getErrCode());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    /** A session the server does not know (1001, e.g. expired) logs the app out, back on the product tab. */
    @Test
    public void unknownTokenLogsOutToTheProductTab() {
        logIn();
        // Logs in first, then swaps the token for one the server does not know, so the next call
        // is refused with 1001.
        UserSession.getInstance().setToken("expired");
        MainActivity main = start(MainActivity.class, null);
        // Opening the work-space tab triggers a call that carries the bad token.
        tap(main.findViewById(R.id.rb_work_space));
        waitFor("the logout", () -> !UserSession.getInstance().isLoggedIn());
        assertEquals("", UserSession.getInstance().getToken());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_product)).isChecked());
        // After the logout, no work-room fragment remains in the activity.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MainPages.WorkRoomPage.name()));
        assertTrue(ShadowToast.showedToast("未登录或登录已过期"));
    }

    @Test
    public void closedPortShowsConnectFailure() throws Exception {
        // Points the client at a loopback port that nothing listens on, so the connection fails.
        ApiClient.getInstance().setBaseUrl("http://127.0.0.1:" + closedPort() + "/");
        RecordingObserver<?> observer = RecordingObserver.subscribe(start(VersionInfoActivity.class, null),
                ApiClient.getInstance().getApiService().getSupportList(new NoParamRequest().buildBody()));
        waitFor("the failure", () -> observer.error != null);
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
    }

    /** A port on 127.0.0.1 that nothing listens on. */
    static int closedPort() throws Exception {
        // Port 0 lets the system choose a free port, and try-with-resources closes the socket, so
        // the returned port has no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
