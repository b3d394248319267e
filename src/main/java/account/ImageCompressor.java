package account;

import android.content.Context;

import app.util.StorageUtils;

import api.ApiClient;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import media.MediaCompressor;

import top.zibin.luban.Luban;

/**
 * 图片压缩
 */
public class ImageCompressor implements MediaCompressor {
    public WeakReference<Context> contextRef;

    public ImageCompressor(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public String compress(MediaFile mediaFile) {


        String compressPath = null;
        List<String> paths = new ArrayList<>(1);
        paths.add(mediaFile.localFilePath);


        List<File> files = null;
        try {
            String cacheDir = StorageUtils.getPhotoCompressDir(contextRef.get());
            files = Luban.with(contextRef.get())
                    .ignoreBy(500)
                    .setTargetDir(cacheDir)
                    .load(paths)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.getInstance().logException(CommonsLogParamBuilder.ErrorCategory.PICTURE, e);
            return null;
        }

        if (files != null && !files.isEmpty()) {
            compressPath = files.get(0).getAbsolutePath();
        }
        return compressPath;
    }
}
