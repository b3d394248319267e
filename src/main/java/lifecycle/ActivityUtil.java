/*
 * Decides whether a context can still show UI by unwrapping it down to its activity and checking
 * that activity's state.
 */
package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Whether the screen behind a context can still show things (dialogs, pictures).
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * True while the context's activity is neither finishing nor destroyed; a context that belongs
     * to no activity counts as alive, a missing one as not.
     */
    public static boolean isAlive(Context context) {
        // Strips wrappers such as a theme wrapper around an activity. An Application's base
        // context is not a ContextWrapper, so the loop stops there and an Application counts as
        // alive.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
