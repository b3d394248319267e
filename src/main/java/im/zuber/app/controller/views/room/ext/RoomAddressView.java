/*
 * Shows a room's formatted address with a collapsible list of nearby subway rows, plus a map icon
 * that opens AMapActivity. setData rebuilds the list each time: row 0 is the header kept in
 * firstSubwayView, and the rows after it start hidden. When there is more than one row, tapping
 * the header calls toggleSubwayList, which flips expanded and swaps the header's arrow. initView
 * must run before setData, because setData relies on addressText and subwayListLayout; every
 * constructor calls initView.
 */
package im.zuber.app.controller.views.room.ext;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.amap.api.maps.model.LatLng;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.Subway;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.AMapActivity;
import im.zuber.app.controller.activitys.AMapExtra;

import java.util.List;

public class RoomAddressView extends RelativeLayout {

    public TextView addressText;
    public LinearLayout subwayListLayout;

    public final int visibleCount = 1;
    /**
     * Header row that stays visible while collapsed and carries the arrow and toggle listener; it
     * stays null until setData binds a room with at least one subway.
     */
    public RoomAddressSubwayLineView firstSubwayView;
    /**
     * Records whether the rows after the header are currently showing; only toggleSubwayList flips
     * it.
     */
    public boolean expanded = false;

    public RoomAddressView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The loop reads the old value of expanded. If the list was collapsed, every child is made
     * visible. If it was expanded, every child except the header is hidden. The flag is flipped
     * only after the loop, and then the header arrow is updated to match the new state.
     */
    public void toggleSubwayList() {
        int childCount = subwayListLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = subwayListLayout.getChildAt(i);
            if (!expanded) {
                view.setVisibility(VISIBLE);
            } else {
                if (view != firstSubwayView) {
                    view.setVisibility(GONE);
                }
            }
        }
        expanded = !expanded;
        firstSubwayView.setMoreIconExpand(expanded);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_room_address_view, this, true);
        addressText = findViewById(R.id.room_subway);
        subwayListLayout = findViewById(R.id.room_subwaylist_layout);
    }

    /**
     * Clearing first means repeated calls replace the rows instead of stacking new ones under old
     * ones.
     */
    public void setData(Room room) {
        //先清空地铁
        subwayListLayout.removeAllViews();

        //分析要展示的线路
        List<Subway> subways = room.subways;

        addressText.setText(room.getFormatAddressTitle());
        // A null or empty list hides the list's parent container entirely, so no empty subway
        // section is left on screen.
        if (subways != null && subways.size() > 0) {
            RoomAddressSubwayLineView lineView;

            int subwaySize = subways.size();

            for (int i = 0; i < subwaySize; i++) {
                Subway subway = subways.get(i);
                lineView = new RoomAddressSubwayLineView(getContext());
                lineView.setData(subway);
                subwayListLayout.addView(lineView);
                // Example with three subways: three rows are added, row 0 stays visible and
                // becomes firstSubwayView, and rows 1 and 2 are GONE with their arrows hidden.
                if (i > 0) {
                    lineView.setVisibility(GONE);
                }

                if (i == 0) {
                    firstSubwayView = lineView;
                } else {
                    lineView.setMoreIconVisibility(GONE);
                }

            }

            if (firstSubwayView != null) {
                // The arrow and the click-to-toggle listener are attached only when there are rows
                // to reveal. With a single subway the arrow is hidden and no listener is set here.
                if (subwaySize > 1) {
                    firstSubwayView.setMoreIconVisibility(VISIBLE);
                    firstSubwayView.setMoreIconExpand(false);
                    firstSubwayView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggleSubwayList();
                        }
                    });
                } else {
                    firstSubwayView.setMoreIconVisibility(GONE);
                }
            }

            ((ViewGroup) subwayListLayout.getParent()).setVisibility(VISIBLE);
        } else {
            ((ViewGroup) subwayListLayout.getParent()).setVisibility(GONE);
        }

        //添加地图
        OnClickListener mapClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map payload is built when the icon is tapped, from the room passed to
                // setData: its latitude/longitude as a LatLng, a title, and the department URL.
                AMapExtra amapExtra = new AMapExtra();
                amapExtra.latLng = new LatLng(room.latitude, room.longitude);
                amapExtra.addressTitle = room.getDepartmentOrRoadStr();
                amapExtra.departmentUrl = room.departmentUrl;
                getContext().startActivity(AMapActivity.createIntent(getContext(), amapExtra));
            }
        };
        // Each setData call replaces this listener, so the icon always opens the map for the room
        // bound most recently.
        findViewById(R.id.icon_map_img).setOnClickListener(mapClickListener);
    }

    public RoomAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

}
