/*
 * Hands the payload of a response with code 0 to onData, and turns any other code into a
 * ServerException sent through onError(Throwable). If onData throws, the error is reported as code
 * 21106 with the exception's message appended.
 */
package api.observer;

import android.app.Dialog;

import im.zuber.android.api.error.ServerException;
import im.zuber.android.beans.Response;

public abstract class DataDialogObserver<T> extends DialogObserver<T> {
    public DataDialogObserver() {
    }

    public DataDialogObserver(Dialog dialog) {
        super(dialog);
    }

    @Override
    public void onNext(Response<T> response) {
        // Dismisses the dialog first, so it closes whether the data is handled or fails.
        super.onNext(response);

        if (response.code == 0) {
            try {
                onData(response.result);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception from onData goes through the normal error mapping and the global
                // handler.
                onError(new ServerException(21106, "数据解析错误!" + e.getMessage()));
            }
        } else if (response.code == 401) {
            onError(new ServerException(401, response.msg));
        } else {
            onError(new ServerException(response.code, response.msg));
        }
    }

    public abstract void onData(T result);
}
