/*
 * Supplies upload tokens to the media uploader. requestTokens asks the file API for tokens, using
 * the parameters ValidateUploadCallback builds for the given count, and runs the call on the
 * background scheduler.
 */
package im.zuber.app.controller.activitys.publish.v2;

import io.reactivex.Observable;

import api.ApiClient;
import im.zuber.android.beans.Response;

import java.util.List;

import rx.RxSchedulers;
import media.TokenProvider;

public class TokenUploadRequest implements TokenProvider {

    private final ValidateUploadCallback callback;

    public TokenUploadRequest(ValidateUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public Observable<Response<List<String>>> requestTokens(int count) {
        return ApiClient.getInstance().fileApi()
                .getUploadTokens(callback.buildTokenParams(count).build())
                .compose(RxSchedulers.background());
    }
}
