/*
 * Header for the visit list showing two counters, today's visits and the total. initView binds
 * both text views during construction, and setCounts writes the numbers as decimal text. For
 * example, setCounts(3, 120) shows "3" and "120".
 */
package im.zuber.app.controller.views.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

/**
 * 浏览记录
 */
public class VisitListHeaderView extends LinearLayout {
    public TextView todayNumView;
    public TextView totalNumView;

    public VisitListHeaderView(Context context) {
        super(context);
        initView();
    }

    public VisitListHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VisitListHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public VisitListHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this, so both counter fields are set before setCounts can be used.
     */
    public final void initView() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_visit_list_header, this, true);
        todayNumView = (TextView) findViewById(R.id.visit_list_today_num);
        totalNumView = (TextView) findViewById(R.id.visit_list_total_num);
    }

    public void setCounts(int todayNum, int totalNum) {
        // Joining with "" turns the int into text. Passing the int straight to setText would treat
        // it as a string resource id.
        todayNumView.setText("" + todayNum);
        totalNumView.setText("" + totalNum);
    }
}
