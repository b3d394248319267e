/*
 * Retries a failed upload in two asynchronous steps: a single-token request through the house
 * service, then a multipart POST of the local file to the upload endpoint. Every outcome ends in
 * the same UploadCallback, which OkHttp also drives for the POST. The caller therefore sees
 * success or failure in one place whichever step produced it.
 */
package media;

import android.util.Log;

import app.upload.MediaUploader;
import app.upload.UploadCallback;

import api.ApiClient;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.common.cloudup.model.MediaFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Second try for a file whose cloud upload failed: it gets a fresh token with the screen's token
 * parameters and sends the file straight to the upload endpoint; the callback takes the answer
 * as it takes the cloud's.
 */
public class UploadHandler {

    public final FileTokenParamBuilder params;

    public UploadHandler(FileTokenParamBuilder params) {
        this.params = params;
    }

    public void handleFailure(final MediaFile mediaFile, final UploadCallback callback) {
        // Sets the shared params object to ask for exactly one token, since only this file is
        // retried; the value stays set on params for later builds.
        params.count = 1;
        // There is no observeOn, so both consumers and the upload they start run on an io thread.
        ApiClient.getInstance().getHouseService()
                .getUploadTokens(params.build())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<List<String>>>() {
                    @Override
                    public void accept(Response<List<String>> response) throws Exception {
                        if (response == null || response.result == null || response.result.isEmpty()) {
                            // A null call is passed because no HTTP call exists yet for this
                            // attempt.
                            callback.onFailure(null, new IOException("no upload token"));
                            return;
                        }
                        mediaFile.token = response.result.get(0);
                        upload(mediaFile, callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(MediaUploader.TAG, "token for retry failed", throwable);
                        // onFailure takes only an IOException, so any other error is wrapped in
                        // one.
                        callback.onFailure(null, throwable instanceof IOException ? (IOException) throwable : new IOException(throwable));
                    }
                });
    }

    private void upload(MediaFile mediaFile, UploadCallback callback) {
        File file = new File(mediaFile.localFilePath);
        // key falls back to the file's name, so /sdcard/a.jpg with no key uploads under the key
        // a.jpg.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", mediaFile.token)
                .addFormDataPart("key", mediaFile.key == null ? file.getName() : mediaFile.key)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder()
                .url(ApiClient.getInstance().getBaseUrl() + "upload")
                .post(body)
                .build();
        // enqueue returns at once, and OkHttp later calls the callback with the response or the
        // failure.
        ApiClient.getInstance().getHttpClient().newCall(request).enqueue(callback);
    }
}
