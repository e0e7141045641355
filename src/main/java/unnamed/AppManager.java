/*
 * Shared list of activities: addActivity appends one, and removeActivity drops the first equal
 * entry, so an activity added twice needs two removes.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in the order they were created.
 */
public class AppManager {

    /**
     * Loaded on the first getInstance call, so the single instance is built lazily without
     * locking.
     */
    private static final class InstanceHolder {
        private static final AppManager INSTANCE = new AppManager();
    }

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
