package cn.fennevik.app;

import android.app.Application;
import android.content.Context;

import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.LockPatternStorage;

/**
 * The application. It keeps the single instance for the static accessors, hands itself to
 * AppContextHolder, and owns the gesture lock: the lock pattern store (files/gesture.key) and the
 * gesture lock config built on it. SpUtils reads the "new_banker_config" preferences through
 * getInstance().
 */
public class FenneVikApplication extends Application {

    private static FenneVikApplication instance;

    /**
     * The pattern saved last by the create screen.
     */
    public static List<LockPatternView.Cell> gesturePattern;

    /**
     * The pattern that passed the unlock or verify check last.
     */
    public static List<LockPatternView.Cell> currentPattern;

    /**
     * Cleared together with the gesture lock on logout and when the lock is closed.
     */
    public static UserProfile currentUser;

    private LockPatternStorage lockPatternUtils;
    private GestureLockConfig gestureLockConfig;

    /**
     * Null until onCreate has run.
     */
    public static FenneVikApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.init(this);
        lockPatternUtils = new LockPatternStorage(this);
        gestureLockConfig = new GestureLockConfig(lockPatternUtils);
    }

    public LockPatternStorage getLockPatternUtils() {
        return lockPatternUtils;
    }

    public GestureLockConfig getGestureLockConfig() {
        return gestureLockConfig;
    }
}
