/*
 * Builds upload-token parameters and starts uploads for images chosen on the feedback screen.
 * uploadFiles makes a MediaUploader that gets tokens through UploadTokenFetcher (which calls back
 * into buildTokenParams), compresses with the activity's context, and passes the files to an
 * UploadHandler.
 */
package im.zuber.app.controller.activitys.my.setting;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.List;

import app.upload.MediaUploader;

import media.UploadHandler;

import account.ImageCompressor;

import media.MediaSelectHandler;

public class ImagePickerCallback extends MediaSelectHandler {
    public final AdviceAct activity;

    public ImagePickerCallback(AdviceAct activity) {
        this.activity = activity;
    }

    @Override
    public FileTokenParamBuilder buildTokenParams(int count) {
        FileTokenParamBuilder builder = new FileTokenParamBuilder();
        builder.category = "preview";
        builder.count = count;
        // from is inherited from MediaSelectHandler.
        builder.from = from;
        return builder;
    }

    @Override
    public void uploadFiles(List<MediaFile> files) {
        MediaUploader.create(new UploadTokenFetcher(this))
                .setCompressor(new ImageCompressor(AdviceAct.getContextForDialog(activity)))
                .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                .upload(files);
    }
}
