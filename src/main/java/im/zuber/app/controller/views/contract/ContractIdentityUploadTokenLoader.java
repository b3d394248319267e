package im.zuber.app.controller.views.contract;

import ab.b_2;

import api.ApiClient;

import bg.z_2;

import im.zuber.android.beans.Response;

import java.util.List;

import media.UploadTokenLoader;

public class ContractIdentityUploadTokenLoader implements UploadTokenLoader {

    private final ContractIdentityUploadCallback callback;

    public ContractIdentityUploadTokenLoader(ContractIdentityUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public z_2<Response<List<String>>> loadTokens(int photoCount) {
        return ApiClient.getInstance().getFileService()
                .getUploadToken(callback.buildTokenParams(photoCount).build())
                .r0(b_2.a());
    }
}
