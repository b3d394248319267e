/*
 * Ties an optional Dialog to a call's lifecycle. It is shown on subscribe, unless shouldShowDialog
 * returns false, and dismissed on onNext or onError.
 */
package api.observer;

import android.app.Dialog;

import im.zuber.android.beans.Response;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;

public abstract class DialogObserver<T> extends ApiObserver<T> {
    /**
     * Weak, so the observer does not keep a closed screen's dialog alive. When it is null or
     * cleared, show and dismiss do nothing.
     */
    public WeakReference<Dialog> dialogRef;

    public DialogObserver() {

    }

    public DialogObserver(Dialog dialog) {
        this.dialogRef = new WeakReference<>(dialog);
    }

    public void dismissDialog() {
        // Dismisses only a dialog that is still referenced and showing.
        if (this.dialogRef != null && this.dialogRef.get() != null && this.dialogRef.get().isShowing()) {
            this.dialogRef.get().dismiss();
        }
    }

    public void showDialog() {
        if (this.dialogRef != null && this.dialogRef.get() != null && !this.dialogRef.get().isShowing()) {
            this.dialogRef.get().show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Error reporting runs before the dialog is dismissed.
        super.onError(e);
        dismissDialog();
    }

    @Override
    public void onNext(Response<T> anyResponse) {
        // Subclasses must call super.onNext so the dialog closes on every response.
        dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);

        if (shouldShowDialog()) {
            showDialog();
        }
    }

    /**
     * Override to return false for calls that should run without showing the dialog.
     */
    public boolean shouldShowDialog() {
        return true;
    }
}
