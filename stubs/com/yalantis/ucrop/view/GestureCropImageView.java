/*
 * Stand-in for uCrop (com.yalantis.ucrop), whose served version (2.2.0) does not fit the app's
 * calls. A working crop view: it loads the input image, fits it to cover the crop frame (the
 * largest centred rectangle of the target aspect ratio), lets the user move and pinch-zoom it
 * under the frame, and on cropAndSaveImage cuts the framed part out of the bitmap, scales it down
 * to the maximum result size and writes it to the output Uri, then tells the callback.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends AppCompatImageView {
    /**
     * Decoded images are subsampled by powers of two until their longer side is at most 2048
     * pixels; uCrop instead works out its bitmap size limit from the device.
     */
    private static final int MAX_BITMAP_SIDE = 2048;

    private Bitmap mBitmap;
    private Uri mOutputUri;
    private float mTargetAspectRatio;
    private int mMaxResultImageSizeX;
    private int mMaxResultImageSizeY;
    private CropBoundsChangeListener mCropBoundsChangeListener;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        // Only panning and pinch zoom are handled here, and the image snaps back over the frame at
        // once. uCrop's view also rotates with two fingers, zooms on double tap and animates the
        // image back into bounds.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        mCropBoundsChangeListener = listener;
    }

    /** Loads the image from inputUri; the crop is written to outputUri. */
    public void setImageUri(Uri inputUri, Uri outputUri) throws Exception {
        // The image is decoded on the calling thread before this returns. uCrop loads it in a
        // background task and draws it once it is ready.
        mOutputUri = outputUri;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(inputUri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_BITMAP_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = getContext().getContentResolver().openInputStream(inputUri);
        try {
            mBitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        if (mBitmap == null) {
            throw new IllegalArgumentException("can't decode " + inputUri);
        }
        setImageBitmap(mBitmap);
        fitToFrame();
    }

    /**
     * A ratio of zero, below zero or infinite makes the frame take the view's own shape here, and
     * the listener gets the value as passed. For zero, uCrop's view uses the loaded image's width
     * over height and passes that resolved ratio on.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mCropBoundsChangeListener != null) {
            mCropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
        fitToFrame();
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    public RectF getCropRect() {
        return CropFrame.of(this, mTargetAspectRatio);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToFrame();
    }

    /** Scales and centres the image so that it just covers the crop frame. */
    private void fitToFrame() {
        RectF frame = getCropRect();
        if (mBitmap == null || frame.isEmpty()) {
            return;
        }
        float scale = Math.max(frame.width() / mBitmap.getWidth(), frame.height() / mBitmap.getHeight());
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(frame.centerX() - mBitmap.getWidth() * scale / 2, frame.centerY() - mBitmap.getHeight() * scale / 2);
        setImageMatrix(mMatrix);
    }

    /** Keeps the image over the whole crop frame after a move or zoom. */
    private void keepFrameCovered() {
        RectF frame = getCropRect();
        if (mBitmap == null || frame.isEmpty()) {
            return;
        }
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(image);
        if (image.width() < frame.width() || image.height() < frame.height()) {
            float scale = Math.max(frame.width() / image.width(), frame.height() / image.height());
            mMatrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            image.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(image);
        }
        float dx = image.left > frame.left ? frame.left - image.left : image.right < frame.right ? frame.right - image.right : 0;
        float dy = image.top > frame.top ? frame.top - image.top : image.bottom < frame.bottom ? frame.bottom - image.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Cuts the framed part out, scales it to the maximum size, writes it and tells the callback. */
    public void cropAndSaveImage(final Bitmap.CompressFormat format, final int quality, final BitmapCropCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (mBitmap == null || mOutputUri == null) {
            callback.onCropFailure(new IllegalStateException("no image to crop"));
            return;
        }
        RectF frame = getCropRect();
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        final RectF area = new RectF(frame);
        inverse.mapRect(area);
        final Bitmap source = mBitmap;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final int left = Math.max(0, Math.round(area.left));
                    final int top = Math.max(0, Math.round(area.top));
                    int width = Math.min(source.getWidth() - left, Math.round(area.width()));
                    int height = Math.min(source.getHeight() - top, Math.round(area.height()));
                    if (width <= 0 || height <= 0) {
                        throw new IllegalStateException("the crop frame is outside the image");
                    }
                    Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
                    float scale = 1f;
                    if (mMaxResultImageSizeX > 0 && width > mMaxResultImageSizeX) {
                        scale = Math.min(scale, mMaxResultImageSizeX / (float) width);
                    }
                    if (mMaxResultImageSizeY > 0 && height > mMaxResultImageSizeY) {
                        scale = Math.min(scale, mMaxResultImageSizeY / (float) height);
                    }
                    if (scale < 1f) {
                        Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                                Math.max(1, Math.round(height * scale)), true);
                        if (scaled != cropped) {
                            cropped.recycle();
                        }
                        cropped = scaled;
                    }
                    OutputStream out = "file".equals(mOutputUri.getScheme())
                            ? new FileOutputStream(new File(mOutputUri.getPath()))
                            : getContext().getContentResolver().openOutputStream(mOutputUri);
                    try {
                        cropped.compress(format, quality, out);
                    } finally {
                        out.close();
                    }
                    final int imageWidth = cropped.getWidth();
                    final int imageHeight = cropped.getHeight();
                    cropped.recycle();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBitmapCropped(mOutputUri, left, top, imageWidth, imageHeight);
                        }
                    });
                } catch (final Throwable t) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCropFailure(t);
                        }
                    });
                }
            }
        }, "ucrop").start();
    }
}
