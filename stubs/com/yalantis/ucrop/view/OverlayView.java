/*
 * Stand-in for uCrop (com.yalantis.ucrop), whose served version (2.2.0) does not fit the app's
 * calls: the layer over the crop image that dims what lies outside the crop frame and draws the
 * frame and its grid.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private float mTargetAspectRatio;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private int mGridRowCount = 2;
    private int mGridColumnCount = 2;
    private int mDimmedColor = 0x8c000000;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public OverlayView(Context context) {
        this(context, null);
    }

    /**
     * Style attributes from the layout are not read, and the frame can't be moved or resized by
     * touch. uCrop's overlay reads its own attributes and can resize the frame in free-style mode.
     */
    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(0x80ffffff);
        mGridPaint.setStrokeWidth(1);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xffffffff);
        mFramePaint.setStrokeWidth(1);
    }

    public RectF getCropViewRect() {
        return CropFrame.of(this, mTargetAspectRatio);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        mGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        mGridColumnCount = count;
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        mGridPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCropGridColor(int color) {
        mGridPaint.setColor(color);
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mFramePaint.setColor(color);
        invalidate();
    }

    public void setDimmedColor(int color) {
        mDimmedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF frame = getCropViewRect();
        canvas.save();
        mPath.reset();
        mPath.addRect(frame, Path.Direction.CW);
        mPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.clipPath(mPath);
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mShowCropGrid) {
            for (int i = 1; i <= mGridRowCount; i++) {
                float y = frame.top + frame.height() * i / (mGridRowCount + 1);
                canvas.drawLine(frame.left, y, frame.right, y, mGridPaint);
            }
            for (int i = 1; i <= mGridColumnCount; i++) {
                float x = frame.left + frame.width() * i / (mGridColumnCount + 1);
                canvas.drawLine(x, frame.top, x, frame.bottom, mGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(frame, mFramePaint);
        }
    }
}
