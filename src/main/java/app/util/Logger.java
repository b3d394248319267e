/*
 * Writes to the platform log under the caller's tag. The one-letter forms do the writing; the long
 * names forward to them.
 */
package app.util;

import android.util.Log;

/**
 * Log lines through android.util.Log. The forms with a boolean first write only when it is true,
 * so each class switches its own lines on and off with its DEBUG flag.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so a null message still logs.
        Log.d(tag, String.valueOf(message));
    }

    public static void d(boolean enabled, String tag, String message) {
        if (enabled) {
            d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(boolean enabled, String tag, String message) {
        if (enabled) {
            i(tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * debug, info and error are aliases of d, i and e; log is the gated form of d.
     */
    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void debug(boolean enabled, String tag, String message) {
        d(enabled, tag, message);
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void info(boolean enabled, String tag, String message) {
        i(enabled, tag, message);
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void log(boolean enabled, String tag, String message) {
        d(enabled, tag, message);
    }

    /**
     * verbose and logError exist only in the gated form and write at verbose and error level.
     */
    public static void verbose(boolean enabled, String tag, String message) {
        if (enabled) {
            Log.v(tag, String.valueOf(message));
        }
    }

    public static void logError(boolean enabled, String tag, String message) {
        if (enabled) {
            e(tag, message);
        }
    }
}
