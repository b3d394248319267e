/*
 * Stand-in for SmartRefreshLayout 1.x: the shared body of ClassicsHeader and ClassicsFooter, a
 * centred title with an arrow on its left that turns with the pull and a spinning progress image
 * shown while refreshing or loading.
 */
package com.scwang.smartrefresh.layout.internal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class InternalClassics<T extends InternalClassics<T>> extends RelativeLayout implements RefreshInternal {
    protected final TextView mTitleText;
    protected final LinearLayout mCenterLayout;
    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected int mFinishDuration = 500;
    protected ObjectAnimator mSpin;

    public InternalClassics(Context context) {
        this(context, null);
    }

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(60);
        setMinimumHeight(height);
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setId(View.generateViewId());
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        mCenterLayout.addView(mTitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, centerParams);

        mArrowView = new ImageView(context);
        // A platform icon stands in for the arrow here, as another does for the progress image
        // below; the library draws its own arrow and progress drawables instead.
        mArrowView.setImageResource(android.R.drawable.arrow_down_float);
        LayoutParams arrowParams = new LayoutParams(dp(20), dp(20));
        arrowParams.addRule(CENTER_VERTICAL);
        arrowParams.addRule(LEFT_OF, mCenterLayout.getId());
        arrowParams.rightMargin = dp(20);
        addView(mArrowView, arrowParams);

        mProgressView = new ImageView(context);
        mProgressView.setImageResource(android.R.drawable.ic_popup_sync);
        mProgressView.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.addRule(CENTER_VERTICAL);
        progressParams.addRule(LEFT_OF, mCenterLayout.getId());
        progressParams.rightMargin = dp(20);
        addView(mProgressView, progressParams);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    public ImageView getArrowView() {
        return mArrowView;
    }

    public ImageView getProgressView() {
        return mProgressView;
    }

    public T setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return self();
    }

    public T setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return self();
    }

    public T setTextSizeTitle(float sizeSp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return self();
    }

    public T setAccentColor(int color) {
        mTitleText.setTextColor(color);
        return self();
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return self();
    }

    public T setDrawableSize(float sizeDp) {
        setDrawableArrowSize(sizeDp);
        return setDrawableProgressSize(sizeDp);
    }

    public T setDrawableArrowSize(float sizeDp) {
        mArrowView.getLayoutParams().width = mArrowView.getLayoutParams().height = dp(sizeDp);
        mArrowView.requestLayout();
        return self();
    }

    public T setDrawableProgressSize(float sizeDp) {
        mProgressView.getLayoutParams().width = mProgressView.getLayoutParams().height = dp(sizeDp);
        mProgressView.requestLayout();
        return self();
    }

    public T setDrawableMarginRight(float marginDp) {
        ((LayoutParams) mArrowView.getLayoutParams()).rightMargin = dp(marginDp);
        ((LayoutParams) mProgressView.getLayoutParams()).rightMargin = dp(marginDp);
        requestLayout();
        return self();
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return self();
    }

    /** Shows the spinning progress image in place of the arrow. */
    protected void showProgress() {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        if (mSpin == null) {
            mSpin = ObjectAnimator.ofFloat(mProgressView, "rotation", 0f, 360f);
            mSpin.setDuration(800);
            mSpin.setRepeatCount(ValueAnimator.INFINITE);
            mSpin.setInterpolator(new LinearInterpolator());
        }
        mSpin.start();
    }

    /** Shows the arrow, pointing down (0) or up (180). */
    protected void showArrow(float rotation) {
        if (mSpin != null) {
            mSpin.cancel();
        }
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        mArrowView.setRotation(rotation);
    }

    protected void hideDrawables() {
        if (mSpin != null) {
            mSpin.cancel();
        }
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(GONE);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        hideDrawables();
        return mFinishDuration;
    }
}
