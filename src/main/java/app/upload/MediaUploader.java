package app.upload;

import android.text.TextUtils;
import android.util.Log;

import bg.e0_2;
import bg.z_2;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.common.cloudup.model.MediaFile;

import java.io.File;
import java.util.List;

import jg.a_2;
import jg.c_2;
import jg.g_2;
import jg.o_2;
import jg.r_2;

import li.b_2;

import media.ImageCompressor;
import media.TokenProvider;
import media.UploadHandler;

import api.ApiClient;

import app.event.message.EventBusManager;

/**
 * 多媒体文件上传调度器
 */

public final class MediaUploader {
    /**
     * This tag is shared by all the upload classes for logging.
     */
    public static final String TAG = "a";
    public TokenProvider tokenProvider;
    public ImageCompressor compressor;
    /**
     * Counted down by the error predicate below, across every upload call on this instance.
     */
    public int retryCount = 3;

    public UploadHandler uploadHandler;

    public MediaUploader(TokenProvider provider) {
        this.tokenProvider = provider;
    }

    /**
     * The null check happens only in this factory; the constructor accepts null.
     */
    public static MediaUploader create(TokenProvider provider) {

        if (provider == null) {
            throw new NullPointerException("FileTokenProvider不能为空");
        }
        return new MediaUploader(provider);

    }

    /**
     * 开启任务
     */
    public void upload(List<MediaFile> medias) {
        // A null or empty list only logs. No tokens are requested and no events are posted.
        if (medias != null && !medias.isEmpty()) {
            // One token is requested per media file.
            tokenProvider.requestTokens(medias.size())
                    .P4(new r_2<Throwable>() {
                        @Override
                        public boolean test(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            Log.e(TAG, "开始重试");
                            // The count is read before it is decremented. With retryCount 3, the
                            // predicate returns true for the first three errors and false on the
                            // fourth, leaving retryCount at -1.
                            int count = retryCount;
                            retryCount = count - 1;
                            return count > 0;
                        }
                    }).I5(b_2.d())
                    .k2(new o_2<Response<List<String>>, e0_2<String>>() {

                        @Override
                        public e0_2<String> apply(final Response<List<String>> response) throws Exception {
                            return z_2.O2(response.result);
                        }
                    })
                    .d8(z_2.O2(medias), new c_2<String, MediaFile, MediaFile>() {
                        @Override
                        public MediaFile apply(String s, MediaFile mediaFile) throws Exception {

                            // The token is written into the MediaFile itself, and the upload later
                            // reads it from there.
                            mediaFile.token = s;
                            return mediaFile;
                        }
                    })
                    .g2(new r_2<MediaFile>() {
                        @Override
                        public boolean test(MediaFile message) throws Exception {

                            // 如果文件不见了就改变状态
                            File file = new File(message.localFilePath);
                            // A file whose local path no longer exists is set to status 0 and
                            // dropped, without any event posted for it.
                            if (!file.exists()) {
                                Log.d(TAG, message.localFilePath);
                                message.status = 0;
                                return false;
                            }

                            return !TextUtils.isEmpty(message.localFilePath);
                        }
                    })
                    .I5(b_2.d())
                    .a4(b_2.d())
                    .F5(new g_2<MediaFile>() {
                        @Override
                        public void accept(MediaFile mediaFile) throws Exception {

                            // Each file gets its own handler. It is registered in UploadQueue
                            // under the file's key before compression starts, so cancel and
                            // hasPendingTasks can see it right away.
                            QiniuUploadHandler handler = new QiniuUploadHandler(mediaFile);
                            if (uploadHandler != null) {
                                handler.setUploadHandler(uploadHandler);
                            }
                            UploadQueue.getInstance().addTask(mediaFile.key, handler);
                            ImageCompressUploader uploader = new ImageCompressUploader(handler, compressor);
                            uploader.compressAndUpload();

                        }
                    }, new g_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();

                            // Stream errors are reported under the PICTURE category even when the
                            // file is a video.
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.PICTURE, throwable);
                        }
                    }, new a_2() {
                        @Override
                        public void run() throws Exception {

                            // Posted when this stream completes. Each file's upload result is
                            // reported separately through its handler.
                            EventBusManager.getInstance().post(4130);
                        }
                    });
            return;
        }
        Log.e(TAG, "需要上传的文件列表空");
    }

    public MediaUploader setCompressor(ImageCompressor compressor) {
        this.compressor = compressor;
        return this;
    }

    public MediaUploader setUploadHandler(UploadHandler listener) {
        this.uploadHandler = listener;
        return this;
    }
}
