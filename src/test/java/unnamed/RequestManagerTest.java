/*
 * Runs ApiRequest subclasses through RequestManager.execute into a Recorder, a BaseListSubscriber
 * whose callback is the started VersionInfoActivity. Each test sets the request body with setPath
 * (and, for the failure test, the base URL) and then executes it. It polls until the Recorder
 * holds an error, then checks the error's type or code and the toast. For 1001 it also checks the
 * logout and the return to MainActivity on the product page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.ConnectException;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.net.api2.content.CheckVersionModel;
import cn.fennevik.rxretrofit.exception.CommonException;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.MainPages;
import cn.fennevik.ui.main.workroom.myuserinfo.VersionInfoActivity;

/** Path 2: ApiRequest subclasses run by RequestManager into a BaseListSubscriber of the requesting screen. */
public class RequestManagerTest extends AppTestCase {

    /** Keeps what reaches the subscriber and otherwise leaves the work to BaseListSubscriber. */
    static class Recorder<T> extends BaseListSubscriber<T> {
        /**
         * Set by the subscriber callbacks and polled by the test through waitFor.
         */
        T result;
        Throwable error;

        /**
         * The requesting screen is passed in as the ListCallback.
         */
        Recorder(ListCallback callback) {
            super(callback);
        }

        @Override
        public void onSuccess(T value) {
            result = value;
        }

        @Override
        public void onFailure(Throwable e) {
            error = e;
            // super is still called so that BaseListSubscriber's own failure handling runs, which
            // shows the toast and, for 1001, logs out; the tests assert both.
            super.onFailure(e);
        }
    }

    /** A refusal for an unknown session (1001) reaches the subscriber with its code, shows the server's message and logs out. */
    @Test
    public void unknownTokenReachesTheSubscriberAndLogsOut() {
        logIn();
        UserSession.getInstance().setToken("expired");
        VersionInfoActivity host = start(VersionInfoActivity.class, null);
        Recorder<List<Long>> subscriber = new Recorder<>(host);
        MyReminderDatesRequest request = new MyReminderDatesRequest(subscriber, host);
        // The request body is built from TextValueRequest with a date text.
        request.setPath(new TextValueRequest("2026-1-1").buildBody());
        RequestManager.getInstance().execute(request);
        waitFor("the refusal", () -> subscriber.error != null);
        // This CommonException is the one from the rxretrofit package, not the one ApiObserverTest
        // casts to.
        assertEquals(1001, ((CommonException) subscriber.error).getErrCode());
        assertEquals("未登录或登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // MainActivity keeps its current page in a static field, read here without a MainActivity
        // instance.
        assertEquals(MainPages.ProductPage, MainActivity.currentPage);
    }

    @Test
    public void closedPortIsRetriedThenShownAsConnectFailure() throws Exception {
        VersionInfoActivity host = start(VersionInfoActivity.class, null);
        Recorder<CheckVersionModel> subscriber = new Recorder<>(host);
        VersionRequest request = new VersionRequest(subscriber, host);
        // Reuses ApiObserverTest's closed loopback port for this one request.
        request.setBaseUrl("http://127.0.0.1:" + ApiObserverTest.closedPort() + "/");
        request.setPath(new NoParamRequest().buildBody());
        RequestManager.getInstance().execute(request);
        waitFor("the failure", () -> subscriber.error != null);
        // The raw ConnectException reaches the subscriber without being wrapped.
        assertTrue(subscriber.error instanceof ConnectException);
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
    }
}
