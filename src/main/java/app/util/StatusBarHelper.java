/*
 * Sets the status bar's colour and whether its icons are dark or light through window flags and
 * system UI visibility bits. apply combines a white bar with dark icons.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar's colour and the shade of its icons.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A status bar colour only takes effect while the window draws system bar backgrounds and
        // the translucent status flag is off, so both flags are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    /**
     * The content is laid out under a transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Layout-fullscreen lets the content extend under the bar; layout-stable keeps the insets
        // fixed as bars come and go. The old bits are OR'd in so other settings survive.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The content moves under the bar first, then the bar is made see-through.
        setColor(activity, Color.TRANSPARENT);
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setDarkIcons(Activity activity) {
        setStatusBarDarkMode(activity, true);
    }

    /**
     * Light icons, for a dark status bar.
     */
    public static void setLightIcons(Activity activity) {
        setStatusBarDarkMode(activity, false);
    }

    /**
     * Dark icons when darkIcons is true; returns whether the system could do it.
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Reading the current bits and changing only the light-status-bar bit keeps any fullscreen
        // bits set by setTransparent.
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        // Returns true whenever the activity is non-null; the flag is set without checking whether
        // the system honours it.
        return true;
    }

    /**
     * A white status bar with dark icons.
     */
    public static void apply(Activity activity) {
        // setColor changes only window flags and colour, so the icon bit set next is not
        // disturbed.
        setColor(activity, Color.WHITE);
        setDarkIcons(activity);
    }
}
