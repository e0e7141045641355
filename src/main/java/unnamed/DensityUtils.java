package unnamed;

import android.content.Context;

/**
 * Screen density helpers. dip2px, dp2px and dpToPx are one conversion, rounded as AppUtil.dpToPx
 * rounds.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, double dp) {
        return AppUtil.dpToPx(context, (float) dp);
    }

    /**
     * Height of the status bar in pixels, from the system dimension; 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
