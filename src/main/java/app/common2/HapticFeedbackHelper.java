package app.common2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * 根据系统的触感反馈设置提供震动
 */
public class HapticFeedbackHelper {
    public final static int VIBRATE_DURATION_MS = 50;
    public final static int MIN_VIBRATE_INTERVAL_MS = 125;

    public final Context context;
    public final ContentObserver settingsObserver;
    public long lastVibrateTime;
    public Vibrator vibrator;
    public boolean hapticEnabled;


    public HapticFeedbackHelper(Context context) {
        this.context = context;
        // With a null Handler, onChange runs on whichever thread delivers the change, not on a
        // looper.
        settingsObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                hapticEnabled = queryHapticFeedbackEnabled(context);
            }
        };
    }

    /**
     * Check if the VIBRATE permission is granted
     */
    public final boolean hasVibratePermission(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int hasPermission = packageManager.checkPermission(android.Manifest.permission.VIBRATE, context.getPackageName());
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Get the vibrator if permitted, read the current haptic setting and
     * register an observer on the Settings provider to follow its changes
     */
    public void start() {
        // Without the permission the vibrator stays null, so vibrateIfAllowed never vibrates.
        if (hasVibratePermission(context)) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Read the current value before registering, because the observer reports only later
        // changes.
        hapticEnabled = queryHapticFeedbackEnabled(context);
        Uri privateUri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        context.getContentResolver().registerContentObserver(privateUri, false, settingsObserver);
    }

    public void stop() {
        // After this, vibrateIfAllowed is a no-op until start runs again.
        vibrator = null;
        context.getContentResolver().unregisterContentObserver(settingsObserver);
    }

    /**
     * Vibrates if haptic feedback is enabled, at most once per minimum interval
     */
    public void vibrateIfAllowed() {
        if (vibrator != null && hapticEnabled) {
            final long now = SystemClock.uptimeMillis();
            // The window is measured from the last vibration that actually fired, because skipped
            // calls do not update lastVibrateTime. With calls at 1000, 1100 and 1130 ms, the 1100
            // call is skipped (100 < 125) and the 1130 call fires (130 ≥ 125).
            if (now - lastVibrateTime < MIN_VIBRATE_INTERVAL_MS) return;
            vibrator.vibrate(VIBRATE_DURATION_MS);
            lastVibrateTime = now;
        }
    }

    /**
     * System setting tells us whether user enables haptic feedback.
     *
     * @return whether use wants to enable haptic feedback
     */
    public static boolean queryHapticFeedbackEnabled(Context context) {
        // A missing setting falls back to 0, so only an explicit 1 counts as enabled.
        return Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED,
                0) == 1;
    }
}
