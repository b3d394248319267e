/*
 * Keeps one process-wide instance tied to an application context and reads the global
 * device-provisioned setting, which gives 0 when the setting is absent.
 */
package pushcore;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads whether the device has finished its set-up (Settings.Global "device_provisioned"); the
 * push sync waits until it is non-zero.
 */
public class SettingsProvider {

    private static SettingsProvider instance;

    private final Context context;

    private SettingsProvider(Context context) {
        // The application context is kept so the singleton does not hold an activity. The given
        // context is used only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Later calls ignore
     * their context.
     */
    public static synchronized SettingsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsProvider(context);
        }
        return instance;
    }

    public int getValue() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0);
    }
}
