/*
 * Reports whether animators run, so views can skip animating when they would not play.
 */
package display;

import android.animation.ValueAnimator;
import android.os.Build;

/**
 * Display settings the views read.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * False when the user has turned animations off (animator duration scale 0).
     */
    public static boolean isAnimationEnabled() {
        // areAnimatorsEnabled exists from API 26 on, and older systems are treated as animating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ValueAnimator.areAnimatorsEnabled();
        }
        return true;
    }
}
