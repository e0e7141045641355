/*
 * Makes an activity's status bar translucent and overlays a visible tint view behind it using
 * StatusBarTintHelper.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * 设置纯色的状态栏
     * @param activity 当前的界面的Context
     */
    public static void setTransparentStatusBar(Activity activity){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // The flag must be set before the helper is built, because its constructor reads the
            // window's translucent flags to decide whether to add the status view.
            setStatusBarFlag(activity, true);
        }
        // Below KitKat the flag stays unset, so the helper adds no view and showing it does
        // nothing.
        showStatusBarView(activity);
    }

    /**
     * 设置半透明
     * @param activity 当前的界面的Context
     * @param on 是否是半透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setStatusBarFlag(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Clears only the translucent status bit and leaves the other window flags as they
            // are.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 状态栏着色
     * @param activity 当前的界面的Context
     */
    public static void showStatusBarView(Activity activity){
        // The helper is not kept, so its view stays in the decor view with the default translucent
        // color.
        new StatusBarTintHelper(activity).setStatusBarVisible(true);
    }
}
