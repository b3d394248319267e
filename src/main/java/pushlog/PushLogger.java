/*
 * Writes an exception with its stack trace to the error log; a null message is logged as the text
 * null.
 */
package pushlog;

import android.util.Log;

/**
 * Log of the push client.
 */
public class PushLogger {

    private static final String TAG = "PushLogger";

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
