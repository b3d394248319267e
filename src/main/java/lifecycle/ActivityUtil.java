package lifecycle;

import android.app.Activity;

/**
 * Checks on an activity's state before work that touches its views.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
