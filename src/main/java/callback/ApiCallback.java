/*
 * Extends a dialog-aware observer to split each server response into success or error by its code.
 * Success goes down a chain of callbacks from onSuccess(T) to onDone, so a subclass can override
 * the step it needs.
 */
package callback;

import android.app.Dialog;

import api.observer.DialogObserver;

import im.zuber.android.api.error.ServerException;
import im.zuber.android.beans.Response;

/**
 * Observer of one API call, with an optional loading dialog (shown while the call runs). A code of
 * 0 hands the result to onSuccess; any other code, and any failure, goes through ApiObserver's
 * error mapping to onApiError, onFailure and then onError.
 */
public class ApiCallback<T> extends DialogObserver<T> {

    /**
     * Without a dialog nothing is shown or dismissed around the call.
     */
    public ApiCallback() {
    }

    public ApiCallback(Dialog dialog) {
        super(dialog);
    }

    @Override
    public void onNext(Response<T> response) {
        // Dismisses the dialog before the result is handled.
        super.onNext(response);
        // Only a code equal to Response.SUCCESS counts as success; anything else becomes a
        // ServerException carrying the server's code and message.
        if (response.code == Response.SUCCESS) {
            onSuccess(response.result);
        } else {
            onError(new ServerException(response.code, response.msg));
        }
    }

    /**
     * Each step calls the next: onSuccess(data), onResponse(data), onSuccess(), onDone().
     * Overriding one step without calling super stops the later ones.
     */
    public void onSuccess(T data) {
        onResponse(data);
    }

    public void onResponse(T data) {
        onSuccess();
    }

    public void onSuccess() {
        onDone();
    }

    public void onDone() {
    }
}
