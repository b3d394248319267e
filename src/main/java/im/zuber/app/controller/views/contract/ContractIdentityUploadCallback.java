/*
 * Supplies the upload settings for contract ID photos and starts their upload. buildTokenParams
 * defines the request parameters, and uploadFiles hands the chosen files to a MediaUploader. That
 * uploader gets its tokens from a ContractIdentityUploadTokenLoader, which calls back into
 * buildTokenParams.
 */
package im.zuber.app.controller.views.contract;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.List;

import media.UploadHandler;

import media.MediaSelectHandler;

import app.upload.MediaUploader;

public class ContractIdentityUploadCallback extends MediaSelectHandler {

    private final ContractIdentityEditLayout layout;

    public ContractIdentityUploadCallback(ContractIdentityEditLayout layout) {
        this.layout = layout;
    }

    /**
     * Builds fixed parameters that mark the photo as the contract-related front side of a
     * document. Only count and the inherited from value vary between calls.
     */
    @Override
    public FileTokenParamBuilder buildTokenParams(int photoCount) {
        FileTokenParamBuilder paramBuilder = new FileTokenParamBuilder();
        paramBuilder.category = "preview";
        paramBuilder.count = photoCount;
        paramBuilder.from = from;
        paramBuilder.position = "front";
        paramBuilder.contract = 1;
        return paramBuilder;
    }

    @Override
    public void uploadFiles(List<MediaFile> list) {
        // The upload handler gets parameters built with a count of 0. The token loader rebuilds
        // them with the real photo count when it requests tokens.
        MediaUploader.create(new ContractIdentityUploadTokenLoader(this))
                .setUploadHandler(new UploadHandler(this.buildTokenParams(0)))
                .upload(list);
    }


}
