/*
 * Handles calls whose payload is a Boolean flag and calls onSuccess only when code is 0 and the
 * result is true. Every other outcome goes through onError(Throwable) as a ServerException
 * carrying the response's code and message.
 */
package api.observer;

import android.app.Dialog;

import im.zuber.android.api.error.ServerException;
import im.zuber.android.beans.Response;

public abstract class BooleanDialogObserver extends DialogObserver<Boolean> {
    public BooleanDialogObserver() {
    }

    public BooleanDialogObserver(Dialog dialog) {
        super(dialog);
    }

    @Override
    public void onNext(Response<Boolean> response) {
        // Lets the parent close the progress dialog before any result is handled.
        super.onNext(response);

        if (response.code == 0) {
            try {
                // Unboxing a null result throws, and that exception is caught below, as is
                // anything onSuccess throws.
                if (response.result == true) {
                    onSuccess();
                } else {
                    onError(new ServerException(response.code, response.msg));
                }
            } catch (Exception e) {
                // These failures skip the global handler and go straight to onApiError with code
                // 65540.
                onApiError(65540, "系统业务出错");
            }
        } else if (response.code == 401) {
            onError(new ServerException(401, response.msg));
        } else {
            onError(new ServerException(response.code, response.msg));
        }
    }

    public abstract void onSuccess();
}
