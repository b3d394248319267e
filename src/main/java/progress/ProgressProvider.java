/*
 * A loading dialog built with either its default text or a given message; showing and dismissing
 * come from the LoadingDialog parent.
 */
package progress;

import android.content.Context;

import app.dialog.select.LoadingDialog;

/**
 * The loading dialog of one API call: an observer given it shows it when the call starts and
 * dismisses it when the call ends.
 */
public class ProgressProvider extends LoadingDialog {

    public ProgressProvider(Context context) {
        super(context);
    }

    public ProgressProvider(Context context, String message) {
        super(context, message);
    }
}
