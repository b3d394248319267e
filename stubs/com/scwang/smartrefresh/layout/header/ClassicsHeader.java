/*
 * Stand-in for SmartRefreshLayout 1.x's classic header: a title telling the pull state, the time
 * of the last refresh under it, an arrow while pulling and a spinning image while refreshing.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_UPDATE = "上次更新 %s";

    protected final TextView mLastUpdateText;
    protected boolean mEnableLastTime = true;
    protected Date mLastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLastUpdateText.setTextColor(0xff999999);
        mCenterLayout.addView(mLastUpdateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(REFRESH_HEADER_PULLING);
        showArrow(0f);
        // Shows no time line until a time is set or a refresh succeeds, unlike the library's
        // header, which reads the last refresh time from its SharedPreferences (now, if none is
        // saved) and saves it on each update.
        updateLastTime();
    }

    public TextView getLastUpdateText() {
        return mLastUpdateText;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        updateLastTime();
        return this;
    }

    public ClassicsHeader setTextTimeMarginTop(float marginDp) {
        ((LinearLayout.LayoutParams) mLastUpdateText.getLayoutParams()).topMargin = dp(marginDp);
        mLastUpdateText.requestLayout();
        return this;
    }

    public ClassicsHeader setTextSizeTime(float sizeSp) {
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        updateLastTime();
        return this;
    }

    protected void updateLastTime() {
        if (mEnableLastTime && mLastTime != null) {
            mLastUpdateText.setText(String.format(REFRESH_HEADER_UPDATE,
                    new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(mLastTime)));
            mLastUpdateText.setVisibility(VISIBLE);
        } else {
            mLastUpdateText.setVisibility(GONE);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                showArrow(0f);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                showArrow(180f);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                showProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        if (success) {
            mLastTime = new Date();
            updateLastTime();
        }
        return super.onFinish(layout, success);
    }
}
