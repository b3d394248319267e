/*
 * Supplies upload tokens to MediaUploader. Each requestTokens call gets params from
 * ImagePickerCallback with category preview, the given count and the handler's from value. It
 * returns the house service's token request as an Observable of a list of strings.
 */
package im.zuber.app.controller.activitys.my.setting;

import io.reactivex.Observable;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.beans.Response;

import java.util.List;

import media.TokenProvider;

import api.ApiClient;

public class UploadTokenFetcher implements TokenProvider {

    public final ImagePickerCallback imagePicker;

    public UploadTokenFetcher(ImagePickerCallback imagePicker) {
        this.imagePicker = imagePicker;
    }

    @Override
    public Observable<Response<List<String>>> requestTokens(int count) {
        FileTokenParamBuilder builder = imagePicker.buildTokenParams(count);
        return ApiClient.getInstance().getHouseService().getUploadTokens(builder.build());
    }
}
