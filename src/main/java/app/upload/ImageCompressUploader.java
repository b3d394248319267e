/*
 * Runs one upload task through compression, a size check and the upload on an RxJava chain. When a
 * compressor is set, its output replaces the task's local path. Video files (type 2) over 1 GiB
 * are marked cancelled, dropped from UploadQueue and announced with event 4134. Anything that
 * passes goes to UploadManager together with the task, a QiniuUploadHandler, which implements the
 * Qiniu completion, progress and cancel interfaces.
 */
package app.upload;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;

import java.io.File;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import media.MediaCompressor;

import rx.RxSchedulers;
import app.event.message.EventBusManager;

/**
 * 压缩后上传图片
 */

public class ImageCompressUploader {

    public QiniuUploadHandler task;

    public MediaCompressor compressor;


    public ImageCompressUploader(QiniuUploadHandler handler, MediaCompressor compressor) {
        this.task = handler;
        this.compressor = compressor;
    }

    public void compressAndUpload() {

        // 压缩图片
        Observable.just(task)
                .compose(RxSchedulers.io())
                .map(new Function<QiniuUploadHandler, QiniuUploadHandler>() {
                    @Override
                    public QiniuUploadHandler apply(QiniuUploadHandler handler) throws Exception {
                        if (compressor != null) {
                            String tag = MediaUploader.TAG;
                            // Sizes are logged in KiB using integer division, so a 2,500,000-byte
                            // file logs 2441.
                            long fileSize = new File(handler.mediaFile.localFilePath).length();
                            Log.d(tag, "压缩前：" + fileSize / 1024);

                            String compress = compressor.compress(handler.mediaFile);
                            // If the compressor returns null or an empty string, the original path
                            // is kept and the original file is uploaded.
                            if (!TextUtils.isEmpty(compress)) {

                                fileSize = new File(compress).length();
                                Log.d(tag, "压缩后：" + fileSize / 1024);
                                handler.mediaFile.localFilePath = compress;
                            }
                            Log.d(tag, "压缩结束:");
                        }

                        return handler;
                    }
                })
                .filter(new Predicate<QiniuUploadHandler>() {
                    @Override
                    public boolean test(QiniuUploadHandler handler) throws Exception {
                        if (handler.mediaFile.type == 2) {
                            // The size is read from task rather than handler, but they are the
                            // same object because the chain starts from just(task). The limit is
                            // 1,073,741,824 bytes, and the long literal makes the comparison a
                            // long comparison.
                            long length = new File(task.mediaFile.localFilePath).length();
                            if (length > (1024 * 1024 * 1024L)) {
                                // 超过1G大小,取消上传
                                handler.mediaFile.status = 3;
                                // Status 3 is what QiniuUploadHandler.isCancelled and UploadQueue
                                // treat as cancelled. Returning false ends the chain without an
                                // upload.
                                UploadQueue.getInstance().removeTask(handler.mediaFile.type, handler.mediaFile.key);
                                EventBusManager.getInstance().postWithData(4134, handler.mediaFile);
                                return false;
                            }
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<QiniuUploadHandler>() {
                    @Override
                    public void accept(QiniuUploadHandler handler) throws Exception {
                        Log.d(MediaUploader.TAG, "开始上传");
                        // The file is uploaded with the token that MediaUploader attached, and the
                        // task itself is passed on as the handler.
                        UploadManager.getInstance().upload(new File(handler.mediaFile.localFilePath), handler.mediaFile.token, handler);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error in these steps is printed, reported as an upload failure
                        // with event 4133, and the task is removed from UploadQueue.
                        throwable.printStackTrace();
                        EventBusManager.getInstance().postWithData(4133, task.mediaFile);
                        UploadQueue.getInstance().removeTask(task.mediaFile.type, task.mediaFile.key);
                    }
                });

    }
}
