/*
 * Renders one subway entry as a row. It inflates a layout into itself and writes the station name
 * plus any line text into one label. It shows a distance/duration label only when that text is
 * non-empty, and exposes an arrow icon that a parent list can switch between collapsed and
 * expanded drawables or hide. Every constructor runs initView first, so the three child widgets
 * are bound before setData or the icon setters can be used.
 */
package im.zuber.app.controller.views.room.ext;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.room.Subway;
import im.zuber.app.R;

public class RoomAddressSubwayLineView extends RelativeLayout {
    public TextView stationText;
    public TextView lineText;
    public ImageView moreIcon;

    public RoomAddressSubwayLineView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        // Passing this as the root with attach set to true makes the inflated layout this view's
        // own children, which is why the findViewById calls below resolve against this.
        LayoutInflater.from(context).inflate(R.layout.view_room_address_subwayview_line, this, true);
        stationText = findViewById(R.id.item_subway_tx);
        lineText = findViewById(R.id.item_line_tx);
        moreIcon = findViewById(R.id.item_subway_arrow);
    }

    public void setData(Subway subway) {
        // subway.station must be non-null, because the StringBuffer(String) constructor rejects
        // null.
        StringBuffer stationLine = new StringBuffer(subway.station);

        String[] lineStr = subway.lines;
        // The line text is appended directly after the station name with no separator, and only
        // when lines has at least one element; an empty array leaves just the station name.
        if (lineStr != null && lineStr.length > 0) {
            stationLine.append(subway.getLineStr());
        }

        stationText.setText(stationLine.toString());

        String distanceDuration = subway.getDistanceDuration();
        // A null or empty distance/duration makes the label GONE, so the row collapses instead of
        // leaving a blank line.
        if (!TextUtils.isEmpty(distanceDuration)) {
            lineText.setText(distanceDuration);
            lineText.setVisibility(VISIBLE);
        } else {
            lineText.setVisibility(GONE);
        }
    }

    public RoomAddressSubwayLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomAddressSubwayLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAddressSubwayLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * true selects the downward arrow and false the rightward one; the parent list passes its own
     * expanded flag here after each toggle.
     */
    public void setMoreIconExpand(boolean show) {
        moreIcon.setImageResource(show ? R.drawable.icon_down_li_s : R.drawable.icon_right_li_s);
    }

    public void setMoreIconVisibility(int visibility) {
        moreIcon.setVisibility(visibility);
    }
}
