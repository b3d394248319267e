/*
 * One static guard that throws IllegalArgumentException for a null activity and returns quietly
 * otherwise; the private constructor keeps the class static-only.
 */
package app.systembar;

import android.app.Activity;

/**
 * Argument checks for the status bar helpers.
 */
public final class ActivityChecks {

    private ActivityChecks() {
    }

    /**
     * The status bar helpers work on an activity's window: a null activity is refused at once.
     */
    public static void checkActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
    }
}
