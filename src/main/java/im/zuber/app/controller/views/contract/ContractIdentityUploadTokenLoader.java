/*
 * Fetches upload tokens for contract ID photos from the file service. It builds the request from
 * the owning callback's parameters and runs it on a background scheduler.
 */
package im.zuber.app.controller.views.contract;

import rx.RxSchedulers;
import api.ApiClient;

import io.reactivex.Observable;

import im.zuber.android.beans.Response;

import java.util.List;

import media.TokenProvider;

public class ContractIdentityUploadTokenLoader implements TokenProvider {

    private final ContractIdentityUploadCallback callback;

    public ContractIdentityUploadTokenLoader(ContractIdentityUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * The photo count goes into the token parameters, so the server is asked for that many tokens.
     */
    @Override
    public Observable<Response<List<String>>> requestTokens(int photoCount) {
        return ApiClient.getInstance().getFileService()
                .getUploadToken(callback.buildTokenParams(photoCount).build())
                .compose(RxSchedulers.background());
    }
}
