/*
 * Uploads selected preview videos. buildTokenParams makes token parameters in the preview_video
 * category. uploadFiles hands the files to a MediaUploader whose tokens come from a
 * PreviewTokenProvider, and that provider asks this same callback for its parameters.
 */
package im.zuber.app.controller.widget.publish;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import media.UploadHandler;
import media.MediaSelectHandler;
import app.upload.MediaUploader;

import java.util.List;

public class PreviewUploadCallback extends MediaSelectHandler {

    public final RoomAttrVideoView2 owner;

    public PreviewUploadCallback(RoomAttrVideoView2 owner) {
        this.owner = owner;
    }

    @Override
    public FileTokenParamBuilder buildTokenParams(int count) {
        FileTokenParamBuilder builder = new FileTokenParamBuilder();
        builder.category = "preview_video";
        builder.count = count;
        builder.from = from;
        return builder;
    }

    @Override
    public void uploadFiles(List<MediaFile> files) {
        // The provider builds parameters with the count it is asked for. The upload handler gets
        // parameters built with a count of 0.
        MediaUploader.create(new PreviewTokenProvider(this))
                .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                .upload(files);
    }

}
