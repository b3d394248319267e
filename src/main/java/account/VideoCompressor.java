package account;

import android.content.Context;

import com.daasuu.mp4compose.FillMode;

import app.util.StorageUtils;

import api.ApiClient;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

import io.reactivex.functions.Consumer;
import media.MediaCompressor;
import com.daasuu.mp4compose.composer.Mp4Composer;

/**
 * 视频压缩
 */
public class VideoCompressor implements MediaCompressor {
    public WeakReference<Context> contextRef;
    public Consumer<Double> compressCallback;


    public VideoCompressor(Context context, Consumer<Double> progressCallback) {
        contextRef = new WeakReference<>(context);
        this.compressCallback = progressCallback;
    }

    @Override
    public String compress(MediaFile mediaFile) {
        File originalFile = new File(mediaFile.localFilePath);
        if (StorageUtils.toBytes(StorageUtils.getFileSize(originalFile)) <= 104857600L && mediaFile.localFilePath.endsWith(".mp4")) {
            return null;
        }

        String composerPath = StorageUtils.getVideoDir(contextRef.get()) + File.separator + "composer.mp4";
        File file = new File(composerPath);
        if (file.exists()) {
            file.delete();
        }
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        new Mp4Composer(mediaFile.localFilePath, composerPath)
                .size(540, 960)
                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                .listener(new Mp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // 进度回调
                        try {
                            compressCallback.accept(progress);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCanceled() {
                        countDownLatch.countDown();
                        String composerPath = StorageUtils.getVideoDir(contextRef.get()) + File.separator + "composer.mp4";
                        File file = new File(composerPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        // 失败
                        exception.printStackTrace();
                        ApiClient.getInstance().logException(CommonsLogParamBuilder.ErrorCategory.VIDEO, exception);

                        String composerPath = StorageUtils.getVideoDir(contextRef.get()) + File.separator + "composer.mp4";
                        File file = new File(composerPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onCompleted() {
                        countDownLatch.countDown();
                    }
                }).start();
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }

        if (file.exists()) {
            return composerPath;
        }
        return null;
    }
}
