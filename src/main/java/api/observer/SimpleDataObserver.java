/*
 * Minimal DataDialogObserver whose onData ignores the result, so it only drives the dialog and the
 * error chain.
 */
package api.observer;

import android.app.Dialog;

public class SimpleDataObserver<T> extends DataDialogObserver<T> {
    public SimpleDataObserver() {
    }

    public SimpleDataObserver(Dialog dialog) {
        super(dialog);
    }

    @Override
    public void onData(T resut) {

    }

    /**
     * Adds nothing to the parent, which logs the error and passes it on to onFailure.
     */
    @Override
    public void onApiError(int errorType, String msg) {
        super.onApiError(errorType, msg);
    }
}
