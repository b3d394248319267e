/*
 * Push for a device without a vendor push service. Support is reported as false; registration,
 * stopping and the register-id lookup do nothing, and the callback given to getRegisterId is never
 * called. Clearing notifications and opening the notification settings rely only on system
 * services, so they work on any device.
 */
package provider;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import im.zuber.android.push.callback.PushRegisterCallback;

/**
 * Push on a device without a vendor push service: nothing registers; the notification settings
 * and clearing of notifications work the same on every device.
 */
public class UnsupportedPushProvider {

    public boolean isSupportPush(Context context) {
        return false;
    }

    public void getRegisterId(Context context, PushRegisterCallback callback) {
    }

    public void registerPushInApplication(Context context) {
    }

    public void registerPushInActivity(Activity activity) {
    }

    public void stopPush(Context context) {
    }

    public void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Removes every notification this app has posted. Without a notification service,
            // nothing happens.
            manager.cancelAll();
        }
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public void openNotificationSettings(Context context) {
        Intent intent;
        // From Android 8.0 the system has a page for one app's notification settings, chosen by a
        // package extra. Older versions only offer the app details page, chosen by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
