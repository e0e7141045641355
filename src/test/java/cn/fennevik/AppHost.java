package cn.fennevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.main.AppStartTest;
import cn.fennevik.ui.main.IntroductionActivity;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.WelcomeActivity;

/**
 * Starts the app as its host would (README: "Start the app"): WelcomeActivity with the app's manifest, theme and
 * application class, against the server stand-in; starts each activity the app asks for (bringing an open one back
 * for FLAG_ACTIVITY_CLEAR_TOP, handing results back to the screen that asked), prints each screen it reaches, and
 * writes a PNG of the screen it ends on. Not part of the test suite (surefire runs *Test classes only).
 * System properties: app.adviser = mobile:password to log in with (through the work-room tab, as a person would),
 * app.tab = workroom or consumer to open that tab of the main screen, app.png = the PNG's path.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends AppTestCase {

    private final Map<String, ActivityController<? extends Activity>> open = new HashMap<>();

    @Test
    public void run() throws Exception {
        Activity screen = follow(launch(WelcomeActivity.class, null));
        String adviser = System.getProperty("app.adviser", "");
        if (!adviser.isEmpty() && screen instanceof MainActivity) {
            tap(screen.findViewById(R.id.rb_work_space));
            Activity login = follow(screen);
            if (login instanceof LoginActivity) {
                type(login, R.id.et_phone, adviser.split(":")[0]);
                type(login, R.id.et_pwd, adviser.split(":")[1]);
                tap(login.findViewById(R.id.btn_login));
                waitFor("login", login::isFinishing);
                screen = follow(login);
            }
        }
        String tab = System.getProperty("app.tab", "");
        if (screen instanceof MainActivity && !tab.isEmpty()) {
            tap(screen.findViewById("consumer".equals(tab) ? R.id.rb_person : R.id.rb_work_space));
            screen = follow(screen);
        }
        waitFor("the screen to settle", () -> true);
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("app.png", "target/app-screen.png"));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("ended on " + screen.getClass().getName() + "; picture: " + png);
    }

    private Activity launch(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        open.put(type.getName(), controller.setup());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + type.getName());
        return controller.get();
    }

    /** Starts what the current screen asks for, until it asks for nothing; returns the screen then in front. */
    @SuppressWarnings("unchecked")
    private Activity follow(Activity screen) throws ClassNotFoundException {
        while (true) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent == null) {
                return screen;
            }
            String name = intent.getComponent().getClassName();
            Activity from = screen;
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && open.containsKey(name)) {
                screen = open.get(name).newIntent(intent).get();
                System.out.println("screen: " + name + " (brought back)");
            } else {
                screen = launch((Class<? extends Activity>) Class.forName(name), intent);
            }
            if (from.isFinishing()) {
                deliverResult(from);
            }
            if (screen instanceof IntroductionActivity) {
                // The person's part on the first run: the last introduction page's button.
                AppStartTest.enterFromLastPage((IntroductionActivity) screen);
            }
        }
    }

    /** Hands a finished screen's result to the open screen that started it for a result. */
    private void deliverResult(Activity finished) {
        for (ActivityController<? extends Activity> controller : open.values()) {
            Activity caller = controller.get();
            ShadowActivity.IntentForResult request = null;
            for (ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult(); started != null;
                    started = shadowOf(caller).getNextStartedActivityForResult()) {
                if (started.intent.getComponent().getClassName().equals(finished.getClass().getName())) {
                    request = started;
                }
            }
            if (request != null) {
                shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        }
    }
}
