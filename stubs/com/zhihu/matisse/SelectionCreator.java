/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: collects a pick's settings
 * and starts it (see Matisse).
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private boolean mCountable;
    private boolean mCapture;
    private CaptureStrategy mCaptureStrategy;
    private int mMaxSelectable = 1;
    private ImageEngine mImageEngine;
    private float mThumbnailScale = 0.5f;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    /**
     * countable, imageEngine and thumbnailScale only store their values here and nothing reads
     * them. In Matisse, its own gallery uses them for numbered checks, image loading and thumbnail
     * size.
     */
    public SelectionCreator countable(boolean countable) {
        mCountable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    /**
     * Here a strategy turns capture on, and capture without a strategy is dropped silently in
     * forResult. In Matisse, these are separate settings.
     */
    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mCaptureStrategy = captureStrategy;
        mCapture = mCapture || captureStrategy != null;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        mThumbnailScale = scale;
        return this;
    }

    private String typeOf() {
        boolean images = true;
        boolean videos = true;
        for (MimeType type : mMimeTypes) {
            images &= type.toString().startsWith("image/");
            videos &= type.toString().startsWith("video/");
        }
        if (mMimeTypes.size() == 1) {
            return mMimeTypes.iterator().next().toString();
        }
        return images ? "image/*" : videos ? "video/*" : "*/*";
    }

    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(typeOf());
        if (mMimeTypes.size() > 1) {
            String[] types = new String[mMimeTypes.size()];
            int i = 0;
            for (MimeType type : mMimeTypes) {
                types[i++] = type.toString();
            }
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        Intent launch = pick;
        Matisse.sCaptureUri = null;
        Matisse.sCaptureFile = null;
        if (mCapture && mCaptureStrategy != null) {
            try {
                // The photo always goes to the app's own pictures folder, or its files folder if
                // that folder is missing, whatever isPublic says.
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = activity.getFilesDir();
                }
                dir.mkdirs();
                File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri uri = FileProvider.getUriForFile(activity, mCaptureStrategy.authority, photo);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                launch = Intent.createChooser(pick, null);
                launch.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                Matisse.sCaptureUri = uri;
                Matisse.sCaptureFile = photo;
            } catch (IllegalArgumentException e) {
                // No FileProvider for that authority: the pick goes on without the camera.
                launch = pick;
            }
        }
        Matisse.sMaxSelectable = mMaxSelectable;
        activity.startActivityForResult(launch, requestCode);
    }
}
