/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry serves. A working
 * wheel: it shows its items (each item's toString) in a column with the selected one in the
 * middle, scrolls and flings with the finger, settles on the nearest item and reports it to its
 * OnItemSelectedListener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List mData = new ArrayList();
    private OnItemSelectedListener mOnItemSelectedListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mTracker;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;

    private int mVisibleItemCount = 7;
    private int mItemTextColor = 0xff888888;
    private int mSelectedItemTextColor = 0xff000000;
    private int mItemTextSize;
    private int mItemSpace;
    private int mIndicatorSize;
    private int mIndicatorColor = 0xffeeeeee;
    private int mCurtainColor = 0x88ffffff;
    private int mItemAlign = ALIGN_CENTER;
    private boolean mHasIndicator;
    private boolean mHasCurtain;
    private boolean mHasAtmospheric;
    private boolean mCyclic;
    private boolean mCurved;
    private boolean mSameWidth;
    private boolean mDebug;

    private int mSelectedItemPosition;
    private int mCurrentItemPosition;
    /** Scroll distance in pixels: item i sits in the middle when it is i * item height. */
    private int mScrollOffset;
    private float mLastY;
    private boolean mDragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // Only the superclass sees attrs. This stub never reads a layout's wheel attributes, so
        // the defaults set here apply, such as 18 sp text and 12 dp spacing; the library's
        // WheelPicker reads them from XML.
        super(context, attrs);
        mItemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mItemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mIndicatorSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mPaint.setTextSize(mItemTextSize);
        mScroller = new Scroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        mMinimumVelocity = conf.getScaledMinimumFlingVelocity();
        mMaximumVelocity = conf.getScaledMaximumFlingVelocity();
    }

    // ---- data and selection ----

    public List getData() {
        return mData;
    }

    public void setData(List data) {
        // A null list becomes an empty one in this stub, whereas the library's setData throws
        // NullPointerException for null.
        mData = data != null ? data : new ArrayList();
        if (mSelectedItemPosition > mData.size() - 1 || mCurrentItemPosition > mData.size() - 1) {
            mSelectedItemPosition = mCurrentItemPosition = Math.max(mData.size() - 1, 0);
        } else {
            mSelectedItemPosition = mCurrentItemPosition;
        }
        mScroller.forceFinished(true);
        mScrollOffset = mSelectedItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        position = Math.min(Math.max(position, 0), Math.max(mData.size() - 1, 0));
        mSelectedItemPosition = position;
        mCurrentItemPosition = position;
        int target = position * itemHeight();
        mScroller.forceFinished(true);
        if (animated && isAttachedToWindow() && target != mScrollOffset) {
            mScroller.startScroll(0, mScrollOffset, 0, target - mScrollOffset);
            postInvalidateOnAnimation();
        } else {
            mScrollOffset = target;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    // ---- looks ----

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setItemTextColor(int color) {
        mItemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        mItemTextSize = size;
        mPaint.setTextSize(size);
        mScrollOffset = mCurrentItemPosition * itemHeight();
        requestLayout();
    }

    public void setItemSpace(int space) {
        mItemSpace = space;
        mScrollOffset = mCurrentItemPosition * itemHeight();
        requestLayout();
    }

    public void setIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        mIndicatorSize = size;
        invalidate();
    }

    public void setCurtain(boolean hasCurtain) {
        mHasCurtain = hasCurtain;
        invalidate();
    }

    public void setAtmospheric(boolean hasAtmospheric) {
        mHasAtmospheric = hasAtmospheric;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /**
     * The flag is stored, but onDraw never reads it, so items are always drawn flat; the library's
     * WheelPicker draws them curved like a 3D wheel when the flag is on.
     */
    public void setCurved(boolean curved) {
        mCurved = curved;
        invalidate();
    }

    public void setSameWidth(boolean sameWidth) {
        mSameWidth = sameWidth;
        requestLayout();
    }

    public void setItemAlign(int align) {
        mItemAlign = align;
        invalidate();
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    // ---- measure and draw ----

    private int itemHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return Math.max((int) Math.ceil(fm.descent - fm.ascent) + mItemSpace, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        if (mSameWidth && !mData.isEmpty()) {
            textWidth = (int) mPaint.measureText(String.valueOf(mData.get(0)));
        } else {
            for (Object item : mData) {
                textWidth = Math.max(textWidth, (int) mPaint.measureText(String.valueOf(item)));
            }
        }
        int width = textWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * mVisibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int positionOf(int index) {
        int size = mData.size();
        if (size == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((index % size) + size) % size;
        }
        return index >= 0 && index < size ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int center = Math.round(mScrollOffset / (float) itemHeight);
        int half = mVisibleItemCount / 2 + 1;
        for (int i = center - half; i <= center + half; i++) {
            int position = positionOf(i);
            if (position < 0) {
                continue;
            }
            float y = centerY + i * itemHeight - mScrollOffset;
            float distance = Math.abs(y - centerY);
            mPaint.setColor(distance < itemHeight / 2f ? mSelectedItemTextColor : mItemTextColor);
            if (mHasAtmospheric) {
                mPaint.setAlpha(Math.max(255 - (int) (255 * distance / (half * itemHeight)), 0));
            }
            String text = String.valueOf(mData.get(position));
            float x;
            if (mItemAlign == ALIGN_LEFT) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                x = getPaddingLeft();
            } else if (mItemAlign == ALIGN_RIGHT) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                x = getWidth() - getPaddingRight();
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                x = getWidth() / 2f;
            }
            canvas.drawText(text, x, y + baselineShift, mPaint);
        }
        mPaint.setAlpha(255);
        if (mHasCurtain) {
            mPaint.setColor(mCurtainColor);
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
        }
        if (mHasIndicator) {
            mPaint.setColor(mIndicatorColor);
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f + mIndicatorSize, mPaint);
            canvas.drawRect(0, centerY + itemHeight / 2f - mIndicatorSize, getWidth(), centerY + itemHeight / 2f, mPaint);
        }
    }

    // ---- touch ----

    private int minOffset() {
        return mCyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        return mCyclic ? Integer.MAX_VALUE / 2 : Math.max(mData.size() - 1, 0) * itemHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mLastY = event.getY();
                mDragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                mScrollOffset = (int) Math.min(Math.max(mScrollOffset - dy, minOffset() - itemHeight()), maxOffset() + itemHeight());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                mTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int velocity = (int) mTracker.getYVelocity();
                mTracker.recycle();
                mTracker = null;
                int itemHeight = itemHeight();
                int target;
                if (Math.abs(velocity) > mMinimumVelocity && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mScroller.fling(0, mScrollOffset, 0, -velocity, 0, 0, minOffset(), maxOffset());
                    target = Math.round(mScroller.getFinalY() / (float) itemHeight) * itemHeight;
                    mScroller.setFinalY(Math.min(Math.max(target, minOffset()), maxOffset()));
                } else {
                    target = Math.round(mScrollOffset / (float) itemHeight) * itemHeight;
                    target = Math.min(Math.max(target, minOffset()), maxOffset());
                    mScroller.startScroll(0, mScrollOffset, 0, target - mScrollOffset, 200);
                }
                postInvalidateOnAnimation();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollOffset = mScroller.getCurrY();
            postInvalidateOnAnimation();
            if (mScroller.isFinished() && !mDragging) {
                settle();
            }
        }
    }

    private void settle() {
        int position = positionOf(Math.round(mScrollOffset / (float) itemHeight()));
        if (position < 0) {
            return;
        }
        mCurrentItemPosition = position;
        mSelectedItemPosition = position;
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
        }
    }
}
