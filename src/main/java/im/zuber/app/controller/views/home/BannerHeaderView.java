/*
 * Header view that inflates a filter bar layout into itself and exposes its filter labels and
 * buttons as public fields for the host to wire up. Every constructor runs initView, so all five
 * fields are set once construction ends. isFilterBelowView compares the filter bar's screen
 * position with another view to tell when the bar has reached it. setFilterTexts copies label text
 * and selection from another pair of filter labels, so both bars show the same state.
 */
package im.zuber.app.controller.views.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;
import im.zuber.app.controller.filter.FilterTextView;

public class BannerHeaderView extends LinearLayout {
    public FilterTextView filterLocation;
    public FilterTextView filterMore;
    public View filterView;
    public View btnFilterLocation;
    public View btnFilterMore;

    public BannerHeaderView(Context context) {
        super(context);

        initView();
    }

    public BannerHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BannerHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BannerHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Final because every constructor calls it; an override would run before a subclass's own
     * fields are initialised.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_rent_out_header_view, this, true);


        filterLocation = findViewById(R.id.fragment_rent_out_filter_location);
        filterMore = findViewById(R.id.fragment_rent_out_filter_more);
        filterView = findViewById(R.id.fragment_rent_out_header_view_filter_view);

        btnFilterLocation = findViewById(R.id.fragment_rent_out_btn_filter_location);
        btnFilterMore = findViewById(R.id.fragment_rent_out_btn_filter_more);
    }

    /**
     * 贴靠底部
     */
    public boolean isFilterBelowView(View v) {
        int[] location = new int[2];
        filterView.getLocationOnScreen(location);

        // Example: filter bar at screen y 500, v bottom 200, header height 280 and border line
        // height 20 give 500 - 200 - 280 - 20 = 0, so the method returns true; with the bar at y
        // 520 the result is 20 and it returns false.
        int dis = location[1] - v.getBottom() - getHeight() - v.getResources().getDimensionPixelSize(R.dimen.border_big_line_height);
        return dis <= 0;
    }

    public void setFilterTexts(FilterTextView filterLocation, FilterTextView filterMore) {
        // Text and selected state are taken from the given labels, which are only read and never
        // changed.
        this.filterLocation.setTextWithState(filterLocation.getText().toString(),filterLocation.isSelected());
        this.filterMore.setTextWithState(filterMore.getText().toString(),filterMore.isSelected());

    }
}
