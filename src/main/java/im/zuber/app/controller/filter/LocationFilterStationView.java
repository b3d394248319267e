/*
 * Renders one subway-station entry of the location filter as a checkable text row whose checked
 * state follows the station's select flag.
 */
package im.zuber.app.controller.filter;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import im.zuber.android.beans.dto.init.StationData;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

public class LocationFilterStationView extends BaseItemBlockView<StationData> {

    public AppCompatCheckedTextView nameView;

    public LocationFilterStationView(Context context) {
        super(context);
    }

    public LocationFilterStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationFilterStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LocationFilterStationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        // Inflates a station-specific layout whose only looked-up view is the checked text view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_location_filter_item_station, this, true);
        nameView = view.findViewById(R.id.view_location_filter_item_station_text);
    }

    @Override
    public void bind(StationData data) {
        nameView.setText(data.name);
        // Selection is shown by the checked state, not by an underline as in the region and nearby
        // rows.
        nameView.setChecked(data.select);
    }
}
