/*
 * Supplies upload tokens to MediaUploader. It asks the owner for token parameters sized to the
 * requested count and returns the house service's getUploadTokens observable.
 */
package im.zuber.app.controller.activitys.commons;

import io.reactivex.Observable;

import api.ApiClient;

import im.zuber.android.beans.Response;

import java.util.List;

import media.TokenProvider;

public class TokenProviderImpl implements TokenProvider {
    public final UploadTokenCallback owner;

    public TokenProviderImpl(UploadTokenCallback uploadTokenCallback) {
        this.owner = uploadTokenCallback;
    }

    @Override // upload.TokenProvider
    public Observable<Response<List<String>>> requestTokens(int count) {
        // Example: a request for 3 tokens sends category preview, count 3 and the owner's from
        // value.
        return ApiClient.getInstance().getHouseService().getUploadTokens(this.owner.buildTokenParams(count).build());
    }
}
