/*
 * Renders one region entry of the location filter as a row with the region's name and a bottom
 * line marking the selected region. initViews inflates the shared item layout, and bind fills it
 * from a RegionData.
 */
package im.zuber.app.controller.filter;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.init.RegionData;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

public class LocationFilterRegionView extends BaseItemBlockView<RegionData> {

    public TextView nameView;
    public View bottomLine;

    public LocationFilterRegionView(Context context) {
        super(context);
    }

    public LocationFilterRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationFilterRegionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LocationFilterRegionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        // Same layout and ids as the nearby row.
        View view = LayoutInflater.from(context).inflate(R.layout.view_location_filter_item, this, true);
        nameView = view.findViewById(R.id.view_location_filter_item_text);
        bottomLine = view.findViewById(R.id.view_location_filter_item_bottomline);
    }

    @Override
    public void bind(RegionData data) {
        // The line shows only for a selected region; otherwise it is removed from the layout.
        bottomLine.setVisibility(data.select ? View.VISIBLE : View.GONE);
        nameView.setText(data.name);
    }
}
