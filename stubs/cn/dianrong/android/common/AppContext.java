// Stand-in for AppContext of a private common Android library (not published): gives the application
// context of the running process.
package cn.dianrong.android.common;

import android.content.Context;

public final class AppContext {

    private AppContext() {
    }

    /**
     * The running application, as the platform's ActivityThread knows it.
     */
    public static Context getContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return application == null ? null : ((Context) application).getApplicationContext();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
