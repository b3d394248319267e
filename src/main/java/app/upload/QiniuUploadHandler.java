/*
 * Receives Qiniu's callbacks for one MediaFile. progress stores the percentage and posts event
 * 4131. complete does one of three things: it removes a cancelled task from UploadQueue; it passes
 * a failure to the optional uploadHandler, or else posts event 4133 and removes the task; or it
 * hands a successful response to UploadCallback. isCancelled reports status 3, the value
 * UploadQueue.cancel sets, and that is the signal Qiniu checks to stop the transfer.
 */
package app.upload;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;

import im.zuber.common.cloudup.model.MediaFile;

import media.UploadHandler;

import org.json.JSONObject;

import api.ApiClient;

import app.event.message.EventBusManager;

import json.JsonUtils;

/**
 * 七牛上传的句柄
 */

public class QiniuUploadHandler extends BaseQiniuHandler {

    public final MediaFile mediaFile;

    public UploadHandler uploadHandler;

    public QiniuUploadHandler(MediaFile mediaFile) {
        this.mediaFile = mediaFile;
    }


    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isCancelled()) {
            Log.e(MediaUploader.TAG, "Cancel: " + mediaFile.status);
            UploadQueue.getInstance().removeTask(mediaFile.type, mediaFile.key);
            return;
        }
        // The callback is built before the branch so the failure path can pass it to uploadHandler
        // as well.
        UploadCallback callback = new UploadCallback(mediaFile);
        if (!info.isOK()) {
            Log.e(MediaUploader.TAG, "QiniuError:" + info.error);
            // With an uploadHandler set, the task stays in UploadQueue and the failure is left to
            // that handler. Without one, the failure is posted and the task is removed.
            if (uploadHandler != null) {

                uploadHandler.handleFailure(mediaFile, callback);

            } else {
                EventBusManager.getInstance().postWithData(4133, mediaFile);
                UploadQueue.getInstance().removeTask(mediaFile.type, mediaFile.key);
            }
            String json = JsonUtils.getInstance().toJson(response);
            String infoJson = JsonUtils.getInstance().toJson(info);
            ApiClient.getInstance().logTrace("七牛图片上传失败:QiniuError info&response ->" + infoJson + "&response:" + json);
            return;
        }

        Log.d(MediaUploader.TAG, "上传消息结果：" + response.toString());

        callback.handleResponseJson(response);

    }

    @Override
    public void progress(String key, double percent) {
        Log.d(MediaUploader.TAG, "progress: " + percent);
        // Qiniu reports progress as a fraction from 0 to 1, so 0.456 becomes 45 after truncation.
        mediaFile.percent = (int) (percent * 100);
        EventBusManager.getInstance().postWithData(4131, mediaFile);
    }

    public QiniuUploadHandler setUploadHandler(UploadHandler handler) {
        this.uploadHandler = handler;
        return this;
    }

    @Override
    public boolean isCancelled() {
        return mediaFile.status == 3;
    }
}
