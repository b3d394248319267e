/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves. A working
 * zoomable image view: the image is fitted to the view, pinch and double tap zoom it (1x to 3x),
 * a drag pans it while zoomed; a single tap is a click and a long press a long click.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between 1x and 2x; the library cycles through its minimum, medium and
                // maximum scales instead (1, 1.75 and 3 by default).
                float target = getScale() < 2f ? 2f : 1f;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            // No fling: a pan stops when the finger lifts, while the library keeps the image
            // moving.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Ignored, unlike the library, which honours the scale type when fitting the image, FIT_CENTER
     * by default.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view places the image itself; it always draws through its matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            fit();
        }
        return changed;
    }

    /** Fits the image into the view, centred, and resets the zoom. */
    private void fit() {
        Drawable drawable = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(mBaseMatrix);
            return;
        }
        mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Keeps the zoomed image over the view (centred when smaller) and draws it. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(mRect);
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        if (mRect.width() <= viewWidth) {
            dx = (viewWidth - mRect.width()) / 2 - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < viewWidth) {
            dx = viewWidth - mRect.right;
        }
        if (mRect.height() <= viewHeight) {
            dy = (viewHeight - mRect.height()) / 2 - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < viewHeight) {
            dy = viewHeight - mRect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        if (getParent() != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // While zoomed, a pager around the view must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
