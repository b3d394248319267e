/*
 * Upload handler for the identity photo. Every token request uses the same fixed parameters, and
 * uploadFiles sends the chosen files through a MediaUploader that gets its upload tokens from an
 * UploadUrlRequester bound to this handler.
 */
package im.zuber.app.controller.activitys.identify;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.List;

import app.upload.MediaUploader;

import media.UploadHandler;

import media.MediaSelectHandler;

public class PhotoUploadHandler extends MediaSelectHandler {

    private final IdentifyTakePhotoActivity activity;

    public PhotoUploadHandler(IdentifyTakePhotoActivity identifyTakePhotoActivity) {
        activity = identifyTakePhotoActivity;
    }

    @Override
    public FileTokenParamBuilder buildTokenParams(int index) {
        FileTokenParamBuilder builder = new FileTokenParamBuilder();
        builder.category = "identity_validate";
        builder.from = "shoot";
        builder.count = 1;
        builder.position = "front";
        return builder;
    }

    @Override
    public void uploadFiles(List<MediaFile> mediaFiles) {
        MediaUploader.create(new UploadUrlRequester(this))
                .setUploadHandler(new UploadHandler(this.buildTokenParams(0)))
                .upload(mediaFiles);
    }
}
