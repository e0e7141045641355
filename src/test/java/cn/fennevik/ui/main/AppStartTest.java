/*
 * Starts the app from its welcome screen and checks each route: the introduction on the first run,
 * main on a later run, and the unlock screen when a gesture is saved. enterFromLastPage plays the
 * user's part of the introduction and is public so other tests can reuse it.
 */
package cn.fennevik.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import java.util.Arrays;

import org.junit.Test;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;
import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.widget.lockPatternView.LockPatternView;
import unnamed.SpUtils;
import unnamed.UserSession;

/**
 * The app's start from its launcher, WelcomeActivity, as Android starts it.
 */
public class AppStartTest extends AppTestCase {

    @Test
    public void firstRunShowsTheIntroductionThenTheProductTab() {
        // No introduction flag is stored, so this is a first run.
        IntroductionActivity intro = next(start(WelcomeActivity.class, null), IntroductionActivity.class);
        MainActivity main = next(enterFromLastPage(intro), MainActivity.class);

        assertTrue(((RadioButton) main.findViewById(R.id.rb_product)).isChecked());
        // Tab fragments are found by the name of their MainPages value.
        Fragment product = main.getSupportFragmentManager().findFragmentByTag(MainPages.ProductPage.name());
        assertTrue(product != null && product.isVisible());

        // The work tab without a login starts the login screen.
        tap(main.findViewById(R.id.rb_work_space));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void laterRunRefreshesTheCachedProfileAndGoesToMain() {
        SpUtils.put("show_introduction_page", true);
        logIn();
        // Changed after login so the cached profile is stale; the start must fetch it again.
        server.rows("advisers").get(0).addProperty("positionName", "财富总监");

        MainActivity main = next(start(WelcomeActivity.class, null), MainActivity.class);

        assertEquals("财富总监", UserSession.getInstance().getUserProfile().getPositionName());
        tap(main.findViewById(R.id.rb_work_space));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainPages.WorkRoomPage.name()).isVisible());
    }

    @Test
    public void laterRunWithAGestureLockAsksForThePattern() throws Exception {
        SpUtils.put("show_introduction_page", true);
        // A four-cell pattern: the top row, then the middle right cell.
        FenneVikApplication.getInstance().getLockPatternUtils().savePattern(Arrays.asList(
                LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1), LockPatternView.Cell.of(0, 2),
                LockPatternView.Cell.of(1, 2)));
        // The config learns of the saved pattern asynchronously, so the test waits for it before
        // starting.
        waitFor("the saved pattern", () -> FenneVikApplication.getInstance().getGestureLockConfig().isGestureLockEnabled());

        next(start(WelcomeActivity.class, null), UnlockGesturePwdActivity.class);
    }

    /** The person's part on the first run: page to the last introduction page and press its button. */
    public static IntroductionActivity enterFromLastPage(IntroductionActivity intro) {
        ViewPager pager = intro.findViewById(R.id.pager);
        // Index of the last page, one less than the count: with 4 pages it is 3.
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last);
        // A one-element array lets the lambda below store the button it finds.
        View[] button = new View[1];
        waitFor("the last page's button", () -> {
            for (Fragment page : intro.getSupportFragmentManager().getFragments()) {
                // Pages are matched by their section_number argument; a page's view is null until
                // it is created, so the search repeats until it is.
                if (page.getArguments().getInt("section_number") == last && page.getView() != null) {
                    button[0] = page.getView().findViewById(R.id.btn_into_login);
                }
            }
            return button[0] != null && button[0].getVisibility() == View.VISIBLE;
        });
        // Pressing it starts main, which the caller takes from intro.
        tap(button[0]);
        return intro;
    }
}
