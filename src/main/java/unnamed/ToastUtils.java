/*
 * Shows short, long or custom-duration toasts from text or string resource ids, all gated by one
 * global switch.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 *
 */

public class ToastUtils {

    /**
     * Global switch read on every call; setting it to false silences every toast from this class
     * for the whole process.
     */
    public static boolean isShow = true;

    private ToastUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 短时间显示Toast
     *
     */
    public static void showShort(Context context, CharSequence message) {
        if (isShow)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast
     *
     */
    public static void showShort(Context context, int message) {
        // The int overloads take a string resource id, not a number to display.
        if (isShow)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     *
     */
    public static void showLong(Context context, CharSequence message) {
        if (isShow)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast
     *
     */
    public static void showLong(Context context, int message) {
        if (isShow)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义显示Toast时间
     *
     */
    public static void show(Context context, CharSequence message, int duration) {
        // duration is passed straight to Toast and is normally LENGTH_SHORT or LENGTH_LONG.
        if (isShow)
            Toast.makeText(context, message, duration).show();
    }

    /**
     * 自定义显示Toast时间
     *
     */
    public static void show(Context context, int message, int duration) {
        if (isShow)
            Toast.makeText(context, message, duration).show();
    }
}
