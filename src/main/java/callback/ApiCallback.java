package callback;

import api.observer.ApiObserver;

import im.zuber.android.api.error.ServerException;
import im.zuber.android.beans.Response;

import io.reactivex.disposables.Disposable;

import progress.ProgressProvider;

/**
 * Observer of one API call. A code of 0 hands the result to onSuccess; any other code, and any
 * failure, goes through ApiObserver's error mapping to onFailure and then onError. The optional
 * ProgressProvider shows a loading dialog while the call runs.
 */
public class ApiCallback<T> extends ApiObserver<T> {
    public ProgressProvider progressProvider;

    public ApiCallback() {
    }

    public ApiCallback(ProgressProvider progressProvider) {
        this.progressProvider = progressProvider;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        if (progressProvider != null) {
            progressProvider.show();
        }
    }

    @Override
    public void onNext(Response<T> response) {
        dismissProgress();
        if (response.code == Response.SUCCESS) {
            onSuccess(response.result);
        } else {
            onError(new ServerException(response.code, response.msg));
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissProgress();
        super.onComplete();
    }

    @Override
    public void onApiError(int code, String msg) {
        super.onApiError(code, msg);
        onFailure(code, msg);
    }

    public void onFailure(int code, String message) {
        onError(code, message);
    }

    public void onError(int code, String message) {
    }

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

    public void dismissProgress() {
        if (progressProvider != null) {
            progressProvider.dismiss();
        }
    }
}
