/*
 * Starts a batch of media uploads. It asks tokenProvider for one token per file, pairs the tokens
 * with the files in order, skips files missing from disk, and for each remaining file registers a
 * QiniuUploadHandler in UploadQueue and hands it to ImageCompressUploader. Build it with create,
 * which rejects a null provider. Set the optional compressor and uploadHandler with the chained
 * setters before calling upload, because each handler and uploader reads those fields when its
 * file is emitted. Event 4130 is posted once every paired file has been dispatched.
 */
package app.upload;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.common.cloudup.model.MediaFile;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import io.reactivex.schedulers.Schedulers;

import media.MediaCompressor;
import media.TokenProvider;
import media.UploadHandler;

import api.ApiClient;

import app.event.message.EventBusManager;

/**
 * 多媒体文件上传调度器
 */

public final class MediaUploader {
    public static final String TAG = "a";
    public TokenProvider tokenProvider;
    public MediaCompressor compressor;
    /**
     * This counts the retries left for the token request. It goes down on each retry and is never
     * reset, so later upload calls share whatever is left.
     */
    public int retryCount = 3;

    public UploadHandler uploadHandler;

    public MediaUploader(TokenProvider provider) {
        this.tokenProvider = provider;
    }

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
        if (medias != null && !medias.isEmpty()) {
            // medias.size() tokens are requested, one for each file.
            tokenProvider.requestTokens(medias.size())
                    .retry(new Predicate<Throwable>() {
                        @Override
                        public boolean test(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            Log.e(TAG, "开始重试");
                            // A retry happens while the count before decrementing is positive.
                            // Starting at 3, the first three errors are retried and the fourth is
                            // passed on to the error consumer.
                            int count = retryCount;
                            retryCount = count - 1;
                            return count > 0;
                        }
                    }).subscribeOn(Schedulers.io())
                    .flatMap(new Function<Response<List<String>>, ObservableSource<String>>() {

                        @Override
                        public ObservableSource<String> apply(final Response<List<String>> response) throws Exception {
                            // Each token in the response list becomes its own emission so it can
                            // be paired with a file.
                            return Observable.fromIterable(response.result);
                        }
                    })
                    .zipWith(Observable.fromIterable(medias), new BiFunction<String, MediaFile, MediaFile>() {
                        @Override
                        public MediaFile apply(String token, MediaFile mediaFile) throws Exception {

                            mediaFile.token = token;
                            return mediaFile;
                        }
                    })
                    .filter(new Predicate<MediaFile>() {
                        @Override
                        public boolean test(MediaFile message) throws Exception {

                            // 如果文件不见了就改变状态
                            File file = new File(message.localFilePath);
                            // A file missing from disk gets status 0 and is dropped here without
                            // an event; only existing, non-empty paths go on.
                            if (!file.exists()) {
                                Log.d(TAG, message.localFilePath);
                                message.status = 0;
                                return false;
                            }

                            return !TextUtils.isEmpty(message.localFilePath);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<MediaFile>() {
                        @Override
                        public void accept(MediaFile mediaFile) throws Exception {

                            QiniuUploadHandler handler = new QiniuUploadHandler(mediaFile);
                            if (uploadHandler != null) {
                                handler.setUploadHandler(uploadHandler);
                            }
                            // The handler is registered before compression starts, so
                            // hasPendingTasks and cancel can see it from the start.
                            UploadQueue.getInstance().addTask(mediaFile.key, handler);
                            ImageCompressUploader uploader = new ImageCompressUploader(handler, compressor);
                            uploader.compressAndUpload();

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();

                            // Errors, including a token request that has run out of retries, are
                            // logged and reported through logError under the PICTURE category. No
                            // per-file event is posted.
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.PICTURE, throwable);
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {

                            // This runs once every file has been dispatched, not when the uploads
                            // finish, because each upload carries on in its own chain.
                            EventBusManager.getInstance().post(4130);
                        }
                    });
            return;
        }
        Log.e(TAG, "需要上传的文件列表空");
    }

    public MediaUploader setCompressor(MediaCompressor compressor) {
        this.compressor = compressor;
        return this;
    }

    public MediaUploader setUploadHandler(UploadHandler listener) {
        this.uploadHandler = listener;
        return this;
    }
}
