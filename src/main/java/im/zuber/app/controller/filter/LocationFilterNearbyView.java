/*
 * Renders one nearby entry of the location filter as a row with its name and a bottom line that
 * marks the selected entry. initViews inflates the shared item layout, and bind fills it from a
 * NearByData.
 */
package im.zuber.app.controller.filter;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.init.NearByData;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

public class LocationFilterNearbyView extends BaseItemBlockView<NearByData> {


    public TextView nameView;
    public TextView itemNumberView;
    public View bottomLine;

    public LocationFilterNearbyView(Context context) {
        super(context);
    }

    public LocationFilterNearbyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationFilterNearbyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LocationFilterNearbyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        // Uses the same item layout as the region row, so the two kinds of rows look alike.
        View view = LayoutInflater.from(context).inflate(R.layout.view_location_filter_item, this, true);
        nameView = view.findViewById(R.id.view_location_filter_item_text);
        bottomLine = view.findViewById(R.id.view_location_filter_item_bottomline);
    }

    @Override
    public void bind(NearByData data) {
        // GONE rather than INVISIBLE, so an unselected row keeps no space for the line.
        bottomLine.setVisibility(data.select ? View.VISIBLE : View.GONE);
        nameView.setText(data.name);
    }
}
