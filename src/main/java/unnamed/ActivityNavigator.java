package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.fennevik.ui.main.MainActivity;

/**
 * 工具类：在 Activity 之间进行跳转
 */
public class ActivityNavigator {
    /**
     * 跳转到主界面
     * @param activity 当前 Activity
     */
    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task and brings
        // it to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Resetting the leave time to -1 makes shouldCheckGesture return false until saveLeaveTime
        // stores a new time.
        GestureLockUtils.clearLeaveTime(activity);
    }

    /**
     * 带 action 跳转到主界面
     * @param activity 当前 Activity
     * @param action action
     */
    public static void startMainActivityWithAction(Activity activity, String action) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(action);
        activity.startActivity(intent);
        activity.finish();
        GestureLockUtils.clearLeaveTime(activity);
    }

    /**
     * 跳转到指定的界面
     * @param activity 当前 Activity
     * @param clazz 要跳转的界面
     */
    public static void startActivityAndFinish(Activity activity, Class<? extends Activity> clazz) {
        // Unlike the MainActivity variants, no flags are set here, so the back stack below stays
        // as it is.
        activity.startActivity(new Intent(activity, clazz));
        activity.finish();
        GestureLockUtils.clearLeaveTime(activity);
    }



}
