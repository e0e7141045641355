package cn.fennevik;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.FileObserver;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.fennevik.net.URLChooser;
import okhttp3.OkHttpClient;
import cn.fennevik.ui.loginandregist.LoginActivity;
import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.LockPatternStorage;
import unnamed.UserSession;

/**
 * Base of the tests that run the app's screens: a fresh server stand-in on 127.0.0.1 for each test, with the app's
 * own server setting pointed at it (as LoginActivity's server dialog does), and helpers that do what Android and a
 * person would (wait for replies, start the activity a screen asked for, type, tap).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClosingFileObserver.class)
public abstract class AppTestCase {

    /** The seeded adviser and the password behind the MD5 in stubs/server/seed.json. */
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "Pass1234";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, new File("stubs/server/seed.json"));
        server.start();
        URLChooser.getBaseUrlType().setBaseUrl(server.baseUrl());
        ApiClient.getInstance().setBaseUrl(URLChooser.getApiBaseUrl());
    }

    /**
     * Starts each test logged out, as a fresh process would: UserSession is a singleton that outlives each test's
     * application (whose storage is fresh).
     */
    @Before
    public void startLoggedOut() {
        UserSession.getInstance().setUserProfile(null);
        UserSession.getInstance().setToken("");
    }

    /**
     * ButterKnife's click listeners share a static flag that a posted task sets back after each click; a test that
     * ends before that task runs would leave every later click dropped.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Likewise the gesture store keeps its file, flag and watchers in statics: point them at this test's files folder
     * (no gesture set).
     */
    @Before
    public void freshGestureStore() throws Exception {
        for (String name : new String[]{"gestureObserver", "tokenObserver"}) {
            Field field = LockPatternStorage.class.getDeclaredField(name);
            field.setAccessible(true);
            if (field.get(null) != null) {
                ((FileObserver) field.get(null)).stopWatching();
            }
        }
        for (String name : new String[]{"gestureFile", "tokenFile"}) {
            Field field = LockPatternStorage.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        new LockPatternStorage(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets the app's calls be answered and handled first: the JDK's HttpServer.stop can leave a connection that it
     * accepts while stopping open and unread, so a call still under way would hang into the next tests, and a late
     * reply would reach the next test's screens.
     */
    @After
    public void stopServer() throws Exception {
        waitForReplies();
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no call of the app's client has been under way for a while (replies handled). */
    protected static void waitForReplies() throws Exception {
        Field field = ApiClient.class.getDeclaredField("httpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(ApiClient.getInstance());
        int[] quiet = {0};
        waitFor("the app's calls", () -> (client.dispatcher().runningCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) > 3);
    }

    /** Starts the activity that this one asked Android to start, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but got " + intent.getComponent().getClassName());
        }
        return start(expected, intent);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a view and lets the click's posted work run (ButterKnife re-enables clicks in a posted task). */
    protected static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs the seeded adviser in through the login screen, as a person does. */
    protected LoginActivity logIn() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pwd, PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        waitFor("login", login::isFinishing);
        return login;
    }
}
