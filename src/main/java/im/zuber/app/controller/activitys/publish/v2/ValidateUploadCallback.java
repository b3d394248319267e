/*
 * Builds token parameters for room validation uploads and starts uploads of picked files.
 * uploadFiles pairs a TokenUploadRequest, which calls back into buildTokenParams for each token
 * request, with an UploadHandler built from a zero-count parameter set.
 */
package im.zuber.app.controller.activitys.publish.v2;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.List;

import app.upload.MediaUploader;

import media.UploadHandler;

import media.MediaSelectHandler;

public class ValidateUploadCallback extends MediaSelectHandler {
    private final PublishValidateV2Activity activity;

    public ValidateUploadCallback(PublishValidateV2Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public FileTokenParamBuilder buildTokenParams(int count) {
        FileTokenParamBuilder fileTokenParamBuilder = new FileTokenParamBuilder(); // 获取上传的token
        fileTokenParamBuilder.category = "room_validate"; // 房源认证 room_validate
        fileTokenParamBuilder.count = count;
        fileTokenParamBuilder.from = from;
        // Reads the room from the activity, so uploads need the room load to have finished first.
        fileTokenParamBuilder.roomId = PublishValidateV2Activity.getRoom(activity).id;

        return fileTokenParamBuilder;
    }

    @Override
    public void uploadFiles(List<MediaFile> mediaFiles) {
        MediaUploader.create(new TokenUploadRequest(ValidateUploadCallback.this))
                .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                .upload(mediaFiles);
    }
}
