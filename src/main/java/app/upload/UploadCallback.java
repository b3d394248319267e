/*
 * Turns the server's reply for an uploaded file into a final MediaFile state and event. There are
 * two entry points: handleResponseJson for Qiniu's JSON, and the OkHttp onResponse/onFailure pair.
 * Both parse into Response<FileUploaderResult> and reach the same outcomes. Success sets status 1,
 * percent 100 and the image or video id and URL, then posts event 4132. Any failure sets status 0
 * and posts event 4133. In both cases the task is then removed from UploadQueue.
 */
package app.upload;

import android.util.Log;

import app.util.DialogHelper;

import okhttp3.Call;
import okhttp3.Callback;

import im.zuber.android.api.params.file.FilesExifParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.file.FileUploaderResult;
import im.zuber.common.cloudup.model.MediaFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONObject;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.SimpleDataObserver;

import app.event.message.EventBusManager;

import json.JsonUtils;

/**
 * 上传的callback
 */

public class UploadCallback implements Callback {

    public final MediaFile mediaFile;

    public UploadCallback(MediaFile mediaFile) {
        this.mediaFile = mediaFile;
    }

    public final void handleResponse(Response<FileUploaderResult> response) {
        // A null parse result or any nonzero code counts as failure.
        if (response == null || response.code != 0) {
            mediaFile.status = 0;

            EventBusManager.getInstance().postWithData(4133, mediaFile);

            UploadQueue.getInstance().removeTask(mediaFile.type, mediaFile.key);

        } else {
            mediaFile.status = 1;
            mediaFile.percent = 100;

            // For an image result, the file's EXIF data is also sent to the server, keyed by the
            // new remote URL, and that reply is not used here. A result without an image is read
            // as a video, so its video field must then be present.
            if (response.result.image != null) {

                mediaFile.id = response.result.image.id;
                mediaFile.remoteURL = response.result.image.src;

                // 上传图片附带的exif到服务器保存
                FilesExifParamBuilder builder = new FilesExifParamBuilder();
                builder.url = mediaFile.remoteURL;
                builder.exif = DialogHelper.encodeFile(new File(mediaFile.localFilePath));
                ApiClient.getInstance().getHouseService()
                        .uploadExif(builder)
                        .compose(RxSchedulers.io())
                        .subscribe(new SimpleDataObserver<>());
            } else {

                mediaFile.id = response.result.video.id;
                mediaFile.remoteURL = response.result.video.src;
            }


            EventBusManager.getInstance().postWithData(4132, mediaFile);
            UploadQueue.getInstance().removeTask(mediaFile.type, mediaFile.key);
        }
    }

    public void handleResponseJson(JSONObject json) {

        // The anonymous TypeToken subclass keeps the full generic type, so the result field is
        // parsed as FileUploaderResult and not as a generic map.
        Type responseType = new com.google.gson.reflect.TypeToken<Response<FileUploaderResult>>() {
        }.getType();
        Response<FileUploaderResult> response = JsonUtils.getInstance().fromJson(json.toString(), responseType);
        handleResponse(response);
    }


    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        mediaFile.status = 0;
        EventBusManager.getInstance().postWithData(4133, mediaFile);
        UploadQueue.getInstance().removeTask(mediaFile.type, mediaFile.key);
    }


    @Override
    public void onResponse(Call call, okhttp3.Response response) throws IOException {

        // An OkHttp body can be read only once, so it is kept as a string for both the log and the
        // parse.
        String content = response.body().string();

        Log.d(MediaUploader.TAG, "后台返回：" + content);


        // isSuccessful means a status from 200 to 299. Any other status fails the file, whatever
        // the body says.
        if (response.isSuccessful()) {

            Type responseType = new com.google.gson.reflect.TypeToken<Response<FileUploaderResult>>() {
            }.getType();
            Response<FileUploaderResult> uploadResponse = JsonUtils.getInstance().fromJson(content, responseType);
            handleResponse(uploadResponse);


        } else {
            mediaFile.status = 0;
            EventBusManager.getInstance().postWithData(4133, mediaFile);
            UploadQueue.getInstance().removeTask(mediaFile.type, mediaFile.key);
        }
    }
}
