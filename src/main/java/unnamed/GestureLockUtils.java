/*
 * Tracks when the user left the app so a gesture-password check can be forced after an absence.
 * saveLeaveTime records the time in a private preferences file and shouldCheckGesture compares it
 * with the current time. clearLeaveTime resets it to -1 so that no check is due. The gesture-lock
 * screens themselves are excluded from both recording and checking, and enablement and session
 * state come from the application's gesture lock configuration.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.ui.gesturelock.CreateGesturePwdActivity;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;
import cn.fennevik.ui.gesturelock.VerifyGesturePwdActivity;

/**
 * 手势密码工具类
 */

public final class GestureLockUtils {

    /**
     * 将从哪个界面跳转到当前界面的来源界面通过意图传递过来
     *
     * @param from 要将当前跳转的界面
     * @param to 目标界面
     */
    public static void startActivityWithSource(Context from, Class<?> to) {
        Intent intent = new Intent(from, to);
        // The receiving screen gets the sender's simple class name under "fromActivity".
        intent.putExtra("fromActivity", from.getClass().getSimpleName());
        from.startActivity(intent);
    }

    /**
     * 保存离开界面的时间
     *
     * @param activity 当前的界面
     */
    public static void saveLeaveTime(Context activity) {
        // Screens are matched by simple class name, so none of the three gesture-lock screens
        // overwrites the leave time.
        if (UnlockGesturePwdActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return;
        }

        if (CreateGesturePwdActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return;
        }

        if (VerifyGesturePwdActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return;
        }

        // Nothing is recorded while gesture lock is off, so these writes never trigger a later
        // check in that state.
        if (!isGestureEnabled()) {
            return;
        }

        SharedPreferences store = activity.getSharedPreferences("gestureLockStore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = store.edit();
        editor.putLong("appLeaveTime", System.currentTimeMillis());
        // commit writes synchronously, so the time is stored before the method returns.
        editor.commit();
    }

    /**
     * 检查打开应用时是否需要验证手势密码
     *
     * @param activity 当前界面的Context
     */
    public static boolean shouldCheckGesture(Context activity) {
        SharedPreferences store = activity.getSharedPreferences("gestureLockStore", Context.MODE_PRIVATE);
        // -1 is the marker for no recorded leave time, as written by clearLeaveTime.
        long lastLeaveTime = store.getLong("appLeaveTime", -1);
        long now = System.currentTimeMillis();
        // 180000 ms, three minutes.
        long limit = 3 * 60 * 1000;
        if (UnlockGesturePwdActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return false;
        }
        if (CreateGesturePwdActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return false;
        }
        if (VerifyGesturePwdActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return false;
        }
        // True only after a strictly longer absence: leaving at 0 gives true at 180001 and false
        // at 180000, and the -1 marker always gives false.
        boolean timeOK = lastLeaveTime != -1 && limit < now - lastLeaveTime;
        return timeOK;
    }

    /**
     * 将离开时间设置为-1
     */
    public static void clearLeaveTime(Activity activity) {
        SharedPreferences store = activity.getSharedPreferences("gestureLockStore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = store.edit();
        // ActivityNavigator calls this after each navigation, so shouldCheckGesture returns false
        // until a new leave time is saved.
        editor.putLong("appLeaveTime", -1);
        editor.commit();
    }

    /**
     * 清除用户状态
     */
    public static void clearUserSession() {
        FenneVikApplication.getInstance().getGestureLockConfig().clear();
        // Clears the stored gesture configuration first, then drops the current user reference.
        FenneVikApplication.currentUser = null;
    }

    /**
     * 检测手势密码是否激活
     * @return 激活:true, 未激活:false
     */
    public static boolean isGestureEnabled() {
        return FenneVikApplication.getInstance().getGestureLockConfig().isGestureLockEnabled();
    }

    public static void logException(String tag, Exception e) {
        if (e == null) {
            Logger.e(tag, "exception");
        } else {
            // Falls back to the exception's simple class name when it has no message.
            Logger.e(tag, e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
        }
    }
}
