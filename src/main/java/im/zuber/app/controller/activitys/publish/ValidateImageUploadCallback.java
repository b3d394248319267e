/*
 * Uploads proof photos for a room. buildTokenParams describes the files as category
 * "room_validate" for the activity's room, and uploadFiles hands the media to MediaUploader with a
 * ValidateUploadTokenSource, which calls buildTokenParams again with the real count when it
 * requests tokens.
 */
package im.zuber.app.controller.activitys.publish;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.List;

import app.upload.MediaUploader;

import media.UploadHandler;

import media.MediaSelectHandler;

public class ValidateImageUploadCallback extends MediaSelectHandler {

    private final PublishValidateActivity activity;

    public ValidateImageUploadCallback(PublishValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public FileTokenParamBuilder buildTokenParams(int count) {
        FileTokenParamBuilder builder = new FileTokenParamBuilder();
        builder.category = "room_validate";
        builder.count = count;
        // from is inherited from MediaSelectHandler.
        builder.from = from;
        builder.roomId = activity.room.id;
        return builder;
    }

    @Override
    public void uploadFiles(List<MediaFile> mediaFiles) {
        // The UploadHandler gets parameters built with count 0, while the token source builds
        // fresh ones with the needed count on each request.
        MediaUploader.create(new ValidateUploadTokenSource(this))
                .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                .upload(mediaFiles);
    }
}
