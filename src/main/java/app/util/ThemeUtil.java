/*
 * Reports whether the running system supports a light navigation bar (SDK level O_MR1 or higher).
 */
package app.util;

import android.os.Build;

/**
 * Facts about the app's light look on this system.
 */
public final class ThemeUtil {

    private ThemeUtil() {
    }

    /**
     * True where the navigation bar can be white with dark buttons (Android 8.1 and later).
     */
    public static boolean useLightNavigationBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }
}
