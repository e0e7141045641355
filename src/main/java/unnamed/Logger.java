package unnamed;

import android.util.Log;

/**
 * The app's log writer, on top of android.util.Log. The (tag, message) forms log at the level their
 * name gives; the exception forms log the exception and its stack trace at error level.
 */
public class Logger {
    private static final String TAG = Logger.class.getSimpleName();

    private Logger() {
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a caught exception with its stack trace.
     */
    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logException(Throwable t) {
        error(t);
    }
}
