/*
 * Keeps one process-wide Application and a ready flag in static fields. The one-argument init
 * stores the application and marks it ready, while the two-argument init takes the flag
 * explicitly. setReady can change the flag later, but the application can only be replaced through
 * init.
 */
package unnamed;

import android.app.Application;

/**
 * 持有Application实例
 */
public class AppContextHolder {
    private static Application application;
    private static boolean ready;

    public static void init(Application appContext) {
        setApplication(appContext);
        setReady(true);
    }

    public static void init(Application appContext, boolean ready) {
        setApplication(appContext);
        setReady(ready);
    }

    public static Application getApplication() {
        return application;
    }

    private static void setApplication(Application application) {
        AppContextHolder.application = application;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean ready) {
        AppContextHolder.ready = ready;
    }

}
