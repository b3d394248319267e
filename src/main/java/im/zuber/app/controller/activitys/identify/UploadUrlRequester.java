package im.zuber.app.controller.activitys.identify;

import api.ApiClient;
import io.reactivex.Observable;

import im.zuber.android.beans.Response;

import java.util.List;

import rx.RxSchedulers;
import media.TokenProvider;

public class UploadUrlRequester implements TokenProvider {
    private final PhotoUploadHandler handler;

    public UploadUrlRequester(PhotoUploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public Observable<Response<List<String>>> requestTokens(int count) {
        // count is passed as the index to buildTokenParams, which ignores it, so the request always
        // uses count 1. The result arrives on the main thread.
        return ApiClient.getInstance().fileApi().getUploadTokens(this.handler.buildTokenParams(count).build()).compose(RxSchedulers.ioToMain());
    }
}
