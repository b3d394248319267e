/*
 * Pumps Robolectric's main looper while screen requests answer on other threads, and searches a
 * view tree for visible text.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test support: runs the main looper (and what the server's answers post to it) while a screen
 * loads, and reads what a screen shows.
 */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds, for up to 20 s. */
    public static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last pass runs what was posted during the final sleep. A timeout does not fail here;
        // the caller's asserts do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and its delayed posts for about two seconds. */
    public static void pump() throws InterruptedException {
        for (int k = 0; k < 40; k++) {
            // idleFor also moves the paused looper's clock, so delayed posts run; 40 rounds of 50
            // ms give about 2 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Whether a shown text view under v contains the text. */
    public static boolean shows(View v, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group's children
        // are never searched.
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (shows(((ViewGroup) v).getChildAt(k), text)) return true;
        }
        return false;
    }
}
