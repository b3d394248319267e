/*
 * Shows a sale item's formatted address with a collapsible list of nearby subway rows, plus a map
 * icon that opens AMapActivity. It inflates the same address layout that RoomAddressView uses and
 * builds its rows from RoomAddressSubwayLineView. setData clears and rebuilds the rows on every
 * call, keeping the first row as an always-visible header and hiding the rest. toggleSubwayList
 * shows or hides those hidden rows and updates the header arrow through the shared expanded flag.
 */
package im.zuber.app.controller.views.sale;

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

import im.zuber.android.beans.dto.room.Subway;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.AMapActivity;
import im.zuber.app.controller.activitys.AMapExtra;
import im.zuber.app.controller.views.room.ext.RoomAddressSubwayLineView;

import java.util.List;

public class SaleAddressView extends RelativeLayout {

    public TextView addressText;
    public LinearLayout subwayListLayout;

    public final int visibleCount = 1;
    /**
     * Header row that stays visible while collapsed and owns the toggle listener; it remains null
     * until setData sees at least one subway.
     */
    public RoomAddressSubwayLineView firstSubwayView;
    /**
     * True while the rows after the header are visible; toggleSubwayList is the only place that
     * changes it.
     */
    public boolean expanded = false;

    public SaleAddressView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The loop reads the old state. Coming from collapsed, every child is shown; coming from
     * expanded, every child but the header is hidden. Only after the loop does the flag flip and
     * the arrow change, so both reflect the new state.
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
     * saleItem must be non-null, since its subways and address are read without a check.
     */
    public void setData(final BedSaleItem saleItem) {
        //先清空地铁
        subwayListLayout.removeAllViews();

        //分析要展示的线路
        List<Subway> subways = saleItem.subways;

        addressText.setText(saleItem.formatAddressTitle);
        // A null or empty list hides the list's parent container, which removes the whole subway
        // section rather than leaving an empty box.
        if (subways != null && subways.size() > 0) {
            RoomAddressSubwayLineView lineView;

            int subwaySize = subways.size();

            for (int i = 0; i < subwaySize; i++) {
                Subway subway = subways.get(i);
                lineView = new RoomAddressSubwayLineView(getContext());
                lineView.setData(subway);
                subwayListLayout.addView(lineView);
                // Example with two subways: row 0 is shown and stored as the header, while row 1
                // is added as GONE with its arrow hidden, until the header is tapped.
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
                // The toggle is only useful with more than one row. In that case the arrow starts
                // in its collapsed form and tapping the header toggles the list; with a single row
                // the arrow is hidden.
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
                // The map payload is read from the sale item captured by this listener when the
                // icon is tapped: coordinates, a title, and the department URL.
                AMapExtra amapExtra = new AMapExtra();
                amapExtra.latLng = new LatLng(saleItem.latitude, saleItem.longitude);
                amapExtra.addressTitle = saleItem.getDepartmentOrRoadStr();
                amapExtra.departmentUrl = saleItem.departmentUrl;
                getContext().startActivity(AMapActivity.createIntent(getContext(), amapExtra));
            }
        };
        // Setting the listener on every setData call means the map always opens for the item bound
        // most recently.
        findViewById(R.id.icon_map_img).setOnClickListener(mapClickListener);
    }

    public SaleAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SaleAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SaleAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
