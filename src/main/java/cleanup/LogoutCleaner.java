/*
 * Clears the app's notifications when a user signs out, through the platform NotificationManager,
 * in one static call that keeps no state.
 */
package cleanup;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The last step of a logout (UserCache.logout): removes what the signed-out user still has on
 * screen outside the app, the notifications the app has shown for that user's messages.
 */
public final class LogoutCleaner {

    /**
     * Private so the class is only used through its static method.
     */
    private LogoutCleaner() {
    }

    public static void clean(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, and then nothing is cleared.
        if (manager != null) {
            // cancelAll removes every notification this app has posted, not only those of one
            // chat.
            manager.cancelAll();
        }
    }
}
