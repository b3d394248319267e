package im.zuber.app.controller.activitys.topic

import im.zuber.android.api.params.file.FileTokenParamBuilder
import im.zuber.common.cloudup.model.MediaFile
import app.upload.MediaUploader
import mf.FileTokenUploadHandler
import api.ApiClient
import wf.MediaSelectHandler

/**
 * Token-based upload for topic images with category "preview". Unlike video, nothing is compressed
 * before upload.
 */
class PreviewImageUploader : MediaSelectHandler() {
    private fun requestImageUpload(count: Int) =
            ApiClient.getInstance().houseService.getFileToken(buildParams(count).build())

    override fun buildParams(count: Int): FileTokenParamBuilder {
        val fileTokenBuilder = FileTokenParamBuilder()
        fileTokenBuilder.category = "preview"
        fileTokenBuilder.count = count
        fileTokenBuilder.from = from
        return fileTokenBuilder
    }

    override fun onMediaSelected(fileList: List<MediaFile>?) {
        MediaUploader.create(
                { count: Int -> requestImageUpload(count) }
        ).setUploadHandler(FileTokenUploadHandler(buildParams(0)))
                .upload(fileList)
    }
}
