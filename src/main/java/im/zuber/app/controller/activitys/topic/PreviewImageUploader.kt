/*
 * Requests file-upload tokens in the "preview" category and hands selected media files to a
 * MediaUploader. uploadFiles builds the uploader with a token function that calls
 * requestImageUpload for each count it is given. It also gives the uploader an UploadHandler built
 * from a zero-count token builder.
 */
package im.zuber.app.controller.activitys.topic

import im.zuber.android.api.params.file.FileTokenParamBuilder
import im.zuber.common.cloudup.model.MediaFile
import app.upload.MediaUploader
import media.UploadHandler
import api.ApiClient
import media.MediaSelectHandler

class PreviewImageUploader : MediaSelectHandler() {
    private fun requestImageUpload(count: Int) =
            ApiClient.getInstance().houseService.getFileToken(buildTokenParams(count).build())

    /**
     * from is inherited from MediaSelectHandler.
     */
    override fun buildTokenParams(count: Int): FileTokenParamBuilder {
        val fileTokenBuilder = FileTokenParamBuilder()
        fileTokenBuilder.category = "preview"
        fileTokenBuilder.count = count
        fileTokenBuilder.from = from
        return fileTokenBuilder
    }

    override fun uploadFiles(fileList: List<MediaFile>?) {
        MediaUploader.create(
                { count: Int -> requestImageUpload(count) }
        ).setUploadHandler(UploadHandler(buildTokenParams(0)))
                .upload(fileList)
    }
}
