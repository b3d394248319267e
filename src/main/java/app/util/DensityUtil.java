package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to pixels and the screen size in pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Uses the context's own resources, so the result follows that context's density rather than
     * the system-wide one.
     */
    public static int dpToPx(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    /**
     * With the system's display metrics, for callers without a context.
     */
    public static int dpToPx(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
     */
    private static int toPx(DisplayMetrics metrics, float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
