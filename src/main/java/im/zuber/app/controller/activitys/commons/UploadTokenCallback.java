/*
 * Upload side of the accuse screen's image picker. buildTokenParams describes the token request.
 * uploadFiles hands the picked files to a MediaUploader whose TokenProviderImpl calls back into
 * buildTokenParams with the needed count.
 */
package im.zuber.app.controller.activitys.commons;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.List;

import media.MediaSelectHandler;

import app.upload.MediaUploader;

import media.UploadHandler;

public class UploadTokenCallback extends MediaSelectHandler {
    public final UserOrRoomAccuseAct activity;

    @Override // media.MediaSelectHandler
    public FileTokenParamBuilder buildTokenParams(int count) {
        FileTokenParamBuilder fileTokenParamBuilder = new FileTokenParamBuilder();
        fileTokenParamBuilder.category = "preview";
        fileTokenParamBuilder.count = count;
        // from is inherited from MediaSelectHandler; this method only copies it into the request.
        fileTokenParamBuilder.from = this.from;
        return fileTokenParamBuilder;
    }

    @Override // media.MediaSelectHandler
    public void uploadFiles(List<MediaFile> list) {
        // The UploadHandler gets parameters built with count 0. The token request itself gets its
        // count later, through TokenProviderImpl.requestTokens.
        MediaUploader.create(new TokenProviderImpl(this)).setUploadHandler(new UploadHandler(buildTokenParams(0))).upload(list);
    }

    public UploadTokenCallback(UserOrRoomAccuseAct userOrRoomAccuseAct) {
        this.activity = userOrRoomAccuseAct;
    }
}
