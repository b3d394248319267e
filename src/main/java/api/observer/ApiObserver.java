/*
 * Turns each API call's outcome into one error path with a code and a message, and lets subclasses
 * supply onNext for successful responses. onSubscribe keeps the Disposable so cancelRequest and
 * isRequestDone can act on the running call. onError(Throwable) maps the exception to an
 * ApiException and asks the global response handler, when one is set, whether the observer should
 * still see it. The error then flows onApiError, then onFailure, then onError(code, msg), and a
 * subclass can override any of these steps.
 */
package api.observer;

import android.net.ParseException;
import android.util.Log;

import api.ApiClient;
import api.handler.ApiResponseHandler;

import io.reactivex.Observer;

import com.google.gson.JsonParseException;

import io.reactivex.disposables.Disposable;

import im.zuber.android.api.error.ApiException;
import im.zuber.android.api.error.ServerException;
import im.zuber.android.beans.Response;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiObserver<T> implements Observer<Response<T>> {
    public Disposable disposable;

    /**
     * 取消请求
     */
    public void cancelRequest() {
        // Cancelling a call that is already disposed, or was never subscribed, does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // Clearing the reference makes isRequestDone report true and makes a second cancel a
            // no-op.
            disposable = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        ApiException apiError;
        Log.e("Api", "onError");

        // Branches are tested in order and the first match wins. For example, a
        // SocketTimeoutException becomes code 408 "连接超时", goes to handler.handleError(408, msg),
        // and reaches onApiError only if that returns true.
        if (e instanceof HttpException) {
            //   HTTP错误
            apiError = new ApiException(902, "连接服务器失败");
        } else if (e instanceof SocketException) {
            apiError = new ApiException(902, "连接服务器失败");
        } else if (e instanceof ServerException) {
            //   服务器返回的错误
            ServerException exception = (ServerException) e;
            // Errors the server sent keep their own code and message.
            apiError = exception;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //   解析错误
            apiError = new ApiException(65540, "解析错误");
        } else if (e instanceof UnknownHostException) {
            //   网络错误
            apiError = new ApiException(900, "无网络");
        } else if (e instanceof SocketTimeoutException) {
            //   连接超时
            apiError = new ApiException(408, "连接超时");
        } else if (e instanceof ApiException) {
            // Any other ApiException passes through with its own code and message.
            apiError = (ApiException) e;
        } else {
            //   未知错误
            apiError = new ApiException(65540, e.getMessage());
        }

        // 有全局处理器时，由它决定是否继续交给当前观察者处理
        ApiResponseHandler handler = ApiClient.getInstance().getUserAgent().getResponseHandler();
        // With no global handler, every error reaches the observer.
        if (handler != null) {
            boolean shouldCall = handler.handleError(apiError.code, apiError.msg);
            if (shouldCall) {
                onApiError(apiError.code, apiError.msg);
            }
        } else {
            onApiError(apiError.code, apiError.msg);
        }

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Log.d("Api", "onSubscribe");
        this.disposable = disposable;
    }

    public boolean isRequestDone() {
        // Before onSubscribe runs, disposable is null, so a call not yet started also counts as
        // done.
        return disposable == null || disposable.isDisposed();
    }

    /**
     * The default logs and hands the error on to onFailure(code, msg), whose default hands it to
     * onError(code, msg). Subclasses override any of them to show the error.
     */
    public void onApiError(int errorTpe, String msg) {
        Log.d("Api", "errorType: " + errorTpe + ", msg: " + msg);
        onFailure(errorTpe, msg);
    }

    /**
     * The default forwards unchanged to onError(code, msg).
     */
    public void onFailure(int code, String msg) {
        onError(code, msg);
    }

    /**
     * Empty by default, so an unhandled error is only logged.
     */
    public void onError(int code, String msg) {
    }

    @Override
    public void onComplete() {
        Log.d("Api", "onComplete");
    }
}
