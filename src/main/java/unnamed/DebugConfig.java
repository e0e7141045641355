package unnamed;

import android.content.pm.ApplicationInfo;

import cn.fennevik.app.FenneVikApplication;

/**
 * Whether this is a debug build: the installed application is marked debuggable.
 */
public class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return (FenneVikApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
