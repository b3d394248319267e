package progress;

import android.app.Activity;
import android.content.Context;

import app.dialog.select.LoadingDialog;

/**
 * The loading dialog of one API call: shown when the call starts, dismissed when it ends. A
 * context that is a finishing activity gets no dialog.
 */
public class ProgressProvider {
    private final Context context;
    private final String message;
    private LoadingDialog dialog;

    public ProgressProvider(Context context) {
        this(context, null);
    }

    public ProgressProvider(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void show() {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (dialog == null) {
            dialog = message != null ? new LoadingDialog(context, message) : new LoadingDialog(context);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
