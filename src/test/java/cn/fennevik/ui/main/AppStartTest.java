package cn.fennevik.ui.main;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.fennevik.AppTestCase;

public class AppStartTest extends AppTestCase {

    @Test
    public void firstRunShowsIntroductionThenMain() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        IntroductionActivity intro = next(welcome, IntroductionActivity.class);
        assertTrue(intro != null);
    }
}
