/*
 * Static registry of open activities in one shared list guarded by its own monitor. Base
 * activities add and remove themselves, queries scan the list for a class, and finishAll closes
 * whatever is open. The several query names all call hasActivity.
 */
package lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. Each base activity adds itself when it is created and
 * removes itself when it is destroyed.
 */
public final class ActivityLifecycle {

    /**
     * Lock on this list while walking it.
     */
    public static final List<Activity> activities = new ArrayList<>();

    private ActivityLifecycle() {
    }

    public static void add(Activity activity) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /**
     * True while an activity of exactly this class is open and not finishing.
     */
    public static boolean hasActivity(Class<?> activityClass) {
        synchronized (activities) {
            for (Activity activity : activities) {
                // Class equality is exact, so a subclass of activityClass does not count. An
                // activity that is already finishing is treated as gone even before it removes
                // itself.
                if (activity.getClass() == activityClass && !activity.isFinishing()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean contains(Class<?> activityClass) {
        return hasActivity(activityClass);
    }

    public static boolean isActivityRunning(Class<?> activityClass) {
        return hasActivity(activityClass);
    }

    public static boolean isInStack(Class<?> activityClass) {
        return hasActivity(activityClass);
    }

    public static boolean isOpened(Class<?> activityClass) {
        return hasActivity(activityClass);
    }

    /**
     * Finishes every open activity.
     */
    public static void finishAll() {
        List<Activity> open;
        // Only the copy is made under the lock. The walk and the finish calls run without it, so
        // add and remove on other threads are never blocked by them and cannot change the list
        // being walked.
        synchronized (activities) {
            open = new ArrayList<>(activities);
        }
        for (Activity activity : open) {
            // Skips activities already finishing, so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
