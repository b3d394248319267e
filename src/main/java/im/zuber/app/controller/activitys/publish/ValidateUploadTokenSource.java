/*
 * Provides upload tokens on request. requestTokens builds parameters through the callback with the
 * requested count and asks the file API for that many tokens, composed with
 * RxSchedulers.background.
 */
package im.zuber.app.controller.activitys.publish;

import api.ApiClient;
import io.reactivex.Observable;

import im.zuber.android.beans.Response;

import java.util.List;

import rx.RxSchedulers;
import media.TokenProvider;

public class ValidateUploadTokenSource implements TokenProvider {

    private final ValidateImageUploadCallback uploadCallback;

    public ValidateUploadTokenSource(ValidateImageUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public Observable<Response<List<String>>> requestTokens(int count) {
        return ApiClient.getInstance().fileApi()
                .getUploadTokens(uploadCallback.buildTokenParams(count).build())
                .compose(RxSchedulers.background());
    }
}
