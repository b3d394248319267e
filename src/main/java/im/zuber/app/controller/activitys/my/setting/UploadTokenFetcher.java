package im.zuber.app.controller.activitys.my.setting;

import bg.z_2;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.beans.Response;

import java.util.List;

import media.TokenFetcher;

import api.ApiClient;

/**
 * Requests count upload tokens from the server. It uses the parameters the picker callback builds,
 * with category "preview".
 */
public class UploadTokenFetcher implements TokenFetcher {

    public final ImagePickerCallback imagePicker;

    public UploadTokenFetcher(ImagePickerCallback imagePicker) {
        this.imagePicker = imagePicker;
    }

    @Override
    public z_2<Response<List<String>>> fetchTokens(int count) {
        FileTokenParamBuilder builder = imagePicker.createTokenParams(count);
        return ApiClient.getInstance().getHouseService().getUploadTokens(builder.build());
    }
}
