/*
 * Supplies upload tokens to a media uploader: requestTokens asks the house service of the shared
 * ApiClient for tokens, sending the parameters that the given PreviewUploadCallback builds for
 * that count.
 */
package im.zuber.app.controller.widget.publish;

import api.ApiClient;
import media.TokenProvider;
import io.reactivex.Observable;

import im.zuber.android.beans.Response;

import java.util.List;

public class PreviewTokenProvider implements TokenProvider {
    public final PreviewUploadCallback callback;

    public PreviewTokenProvider(PreviewUploadCallback callback){
        this.callback = callback;
    }

    @Override
    public Observable<Response<List<String>>> requestTokens(int count) {
        return ApiClient.getInstance().getHouseService().getUploadToken(
                callback.buildTokenParams(count).build());
    }
}
