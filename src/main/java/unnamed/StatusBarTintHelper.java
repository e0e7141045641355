/*
 * Paints colored backgrounds behind translucent system bars by adding plain views to the window's
 * decor view. The constructor reads the window's translucent status and navigation flags and
 * measures the bar sizes in a SystemBarConfig. It adds a top view for the status bar and, when a
 * navigation bar exists, a bottom or right view for it. Both views start hidden with a translucent
 * color, so a caller must call setStatusBarVisible or setNavBarVisible to show them. Each setter
 * acts only on a bar whose view was created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

@SuppressWarnings("unused")
public class StatusBarTintHelper {

    /**
     * Initial background of both tint views, used until a color setter is called.
     */
    public final static int TRANSLUCENT_COLOR = 0x99000000;
    /**
     * Read only by hasNavigationBar: "1" forces no navigation bar, "0" forces one, and any other
     * value, including null, keeps the system setting.
     */
    private static String navBarOverride;

    /**
     * True only when the matching view was added in the constructor; every setter checks these
     * flags because the views are null otherwise.
     */
    private boolean statusEnabled;
    private boolean navEnabled;
    /**
     * Last visibility requested by callers; the is-visible getters return it even when the bar is
     * not enabled.
     */
    private boolean statusShown;
    private boolean navShown;

    /**
     * Created only by addStatusBarView and addNavBarView; otherwise null.
     */
    private View statusView;
    private View navView;

    /**
     * Built once from the activity's resources and display at construction and not refreshed on
     * later configuration changes.
     */
    private final SystemBarConfig config;

    /**
     * @param activity 要着色状态栏的界面
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarTintHelper(Activity activity) {
        // The flags follow the window's translucent flags. The config is built from them, so it
        // must be created before nav tinting may be turned off below.
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();
        // Below KitKat both flags stay false, so no views are added and every setter does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = win.getAttributes().flags;
            statusEnabled = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
            navEnabled = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        }
        config = new SystemBarConfig(activity, statusEnabled, navEnabled);
        // The config keeps the original navigation flag, but its navigation sizes are 0 in this
        // case, so its navigation insets are 0 as well.
        if (!config.hasNavBar()) {
            navEnabled = false;
        }
        // Runs after navEnabled is final, because addStatusBarView reads it to decide the right
        // margin.
        if (statusEnabled) {
            addStatusBarView(activity,decorView);
        }
        if (navEnabled) {
            addNavBarView(activity,decorView);
        }
    }



    /**
     * 设置状态栏可见性
     *
     * @param visible 可见性
     */
    public void setStatusBarVisible(boolean visible) {
        // Stored even when the status bar is not enabled, so isStatusBarVisible reflects the
        // request, not the view.
        statusShown = visible;
        if (statusEnabled) {
            statusView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置导航栏背景的显示与否
     *
     * @param visible 显示与否
     */
    public void setNavBarVisible(boolean visible) {
        navShown = visible;
        if (navEnabled) {
            navView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置状态栏背景色和导航栏的颜色
     * @param color
     */
    public void setTintColor(int color) {
        // Each half is skipped for a bar that is not enabled, so one bar can be tinted while the
        // other has no view.
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setTintResource(int res) {
        setStatusBarResource(res);
        setNavBarResource(res);
    }

    public void setTintDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setTintAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public void setStatusBarColor(int color) {
        if (statusEnabled) {
            statusView.setBackgroundColor(color);
        }
    }

    public void setStatusBarResource(int res) {
        if (statusEnabled) {
            statusView.setBackgroundResource(res);
        }
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (statusEnabled) {
            statusView.setBackgroundDrawable(drawable);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from Honeycomb, so older versions ignore the alpha.
        if (statusEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusView.setAlpha(alpha);
        }
    }

    public void setNavBarColor(int color) {
        if (navEnabled) {
            navView.setBackgroundColor(color);
        }
    }

    public void setNavBarResource(int res) {
        if (navEnabled) {
            navView.setBackgroundResource(res);
        }
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (navEnabled) {
            navView.setBackgroundDrawable(drawable);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (navEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navView.setAlpha(alpha);
        }
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public boolean isStatusBarVisible() {
        return statusShown;
    }

    public boolean isNavBarVisible() {
        return navShown;
    }

    private void addStatusBarView(Context context,ViewGroup decorView) {
        statusView = new View(context);
        // Full width and exactly the status bar height, or 0 px high if the framework dimension is
        // missing.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the navigation bar sits on the right, the margin keeps the status view from
        // covering it; for example, a 96 px wide bar gives a 96 px right margin.
        if (navEnabled && !config.isLargeScreen()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(TRANSLUCENT_COLOR);
        // Hidden until setStatusBarVisible(true) is called.
        statusView.setVisibility(View.GONE);
        decorView.addView(statusView);
    }

    private void addNavBarView(Context context ,ViewGroup decorView) {
        navView = new View(context);
        FrameLayout.LayoutParams params;
        // Large screens, which by isLargeScreen include every portrait layout, get a full-width
        // strip at the bottom; otherwise a full-height strip goes on the right.
        if (config.isLargeScreen()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navView.setLayoutParams(params);
        navView.setBackgroundColor(TRANSLUCENT_COLOR);
        navView.setVisibility(View.GONE);
        decorView.addView(navView);
    }

    /**
     * Snapshot of system bar geometry for one orientation, used to size the tint views and to
     * compute content insets.
     */
    public static class SystemBarConfig {

        /**
         * Names of framework dimension resources, resolved at run time in the "android" package.
         */
        private static final String STATUS_BAR_HEIGHT_RES = "status_bar_height";
        private static final String NAV_BAR_HEIGHT_RES = "navigation_bar_height";
        private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES = "navigation_bar_height_landscape";
        private static final String NAV_BAR_WIDTH_RES = "navigation_bar_width";

        /**
         * Framework boolean resource that says whether the device shows an on-screen navigation
         * bar.
         */
        private static final String SHOW_NAV_BAR_RES = "config_showNavigationBar";

        private final boolean translucentStatus;
        private final boolean translucentNav;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean hasNavBar;
        private final int navBarHeight;
        private final int navBarWidth;

        private final boolean isPortrait;
        private final float smallestWidthDp;

        private SystemBarConfig(Activity activity, boolean translucentStatus, boolean traslucentNav) {
            Resources res = activity.getResources();

            // Must be set before measureNavBarHeight runs, because that method picks the portrait
            // or landscape height from it.
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

            smallestWidthDp = measureSmallestWidthDp(activity);

            statusBarHeight = getDimenPixelSize(res, STATUS_BAR_HEIGHT_RES);

            actionBarHeight = measureActionBarHeight(activity);

            navBarHeight = measureNavBarHeight(activity);
            navBarWidth = measureNavBarWidth(activity);
            // A navigation bar counts as present only when its height resource resolved to more
            // than 0 px.
            hasNavBar = (navBarHeight > 0);

            this.translucentStatus = translucentStatus;
            this.translucentNav = traslucentNav;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int measureActionBarHeight(Context context) {
            int height = 0;
            // Older versions report an action bar height of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                Resources.Theme theme = context.getTheme();
                theme.resolveAttribute(android.R.attr.actionBarSize, tv, true);

                // Converts the theme's packed dimension value into pixels for this display.
                height = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return height;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int measureNavBarHeight(Context context) {
            Resources res = context.getResources();
            // 如果低于带有nav栏的版本或系统没有nav栏,返回0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavigationBar(context)) {
                return getDimenPixelSize(res, isPortrait ? NAV_BAR_HEIGHT_RES : NAV_BAR_HEIGHT_LANDSCAPE_RES);
            } else {
                return 0;
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int measureNavBarWidth(Context context) {
            Resources res = context.getResources();
            // 如果低于带有nav栏的版本或系统没有nav栏,返回0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavigationBar(context)) {
                return getDimenPixelSize(res, NAV_BAR_WIDTH_RES);
            } else {
                return 0;
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean hasNavigationBar(Context context) {
            Resources res = context.getResources();
            // getIdentifier returns 0 when the device has no such resource.
            int resourceId = res.getIdentifier(SHOW_NAV_BAR_RES, "bool", "android");
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                // 检查导航栏设置是否被覆盖
                if ("1".equals(navBarOverride)) {
                    hasNav = false;
                } else if ("0".equals(navBarOverride)) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                // 没有实体菜单键时认为有导航栏
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int getDimenPixelSize(Resources res, String resName) {
            int resourceId = res.getIdentifier(resName, "dimen", "android");
            // A missing dimension counts as 0 px.
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
            return 0;
        }

        @SuppressLint("NewApi")
        private float measureSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // getRealMetrics includes the area taken by system bars, while getMetrics on older
                // versions reports only the app's usable area.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            // For example, 1080 by 1920 px at density 3.0 gives 360 by 640 dp, so the smallest
            // width is 360 dp.
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        public boolean isLargeScreen() {
            // A 360 dp phone in landscape is not large, so its navigation bar is treated as being
            // on the right; in portrait it counts as large and the bar is at the bottom.
            return smallestWidthDp >= 600 || isPortrait;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }

        public boolean hasNavBar() {
            return hasNavBar;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public int getTopInset(boolean withActionBar) {
            // For example, a translucent 72 px status bar plus a 168 px action bar gives 240 when
            // withActionBar is true, and 168 without translucency.
            int insetSize = (translucentStatus ? statusBarHeight : 0);
            if (withActionBar)
                insetSize += actionBarHeight;
            return insetSize;
        }

        /**
         * 获取底部的填充
         * 
         */
        public int getBottomInset() {
            // Only a bottom navigation bar adds bottom padding; a right-side bar is reported by
            // getRightInset instead.
            return (translucentNav && isLargeScreen() ? navBarHeight : 0);
        }

        public int getRightInset() {
            // Mirrors getBottomInset: the width counts only when the bar is on the right.
            return (translucentNav && !isLargeScreen() ? navBarWidth : 0);
        }
    }
}
