/*
 * Displays one address entry of a room-seeking detail and links it to a bed detail when a bed is
 * attached. bind chooses between two layouts: with a bed, the address plus a house update
 * description inside a wrapper; without one, a plain address line. The click listener set at
 * inflation reads the bound item, so taps only navigate for entries that carry a bed.
 */
package im.zuber.app.controller.views.seekroom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.api.params.seekroom.RoomAddressItem;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;

/**
 * 找房源详情-单条地址
 */

public class RoomSeeAddressItemView extends LinearLayout {


    /**
     * Passed through unchanged to the bed detail screen when the entry is tapped.
     */
    public String sourceTag;
    public RoomAddressItem addressItem;

    public TextView roomAddressView; // 床位的地址
    public View roomAddressWrapper;  // 床位的地址容器
    public TextView roomDescView; // 房屋更新描述
    public TextView addressView; // 直接展示地址


    public RoomSeeAddressItemView(Context context) {
        super(context);
        initView();
    }

    public RoomSeeAddressItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomSeeAddressItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomSeeAddressItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_seek_item, this, true);
        roomAddressView = findViewById(R.id.view_room_seek_item_room_address);
        roomAddressWrapper = findViewById(R.id.view_room_seek_item_room_address_wrapper);
        roomDescView = findViewById(R.id.view_room_seek_item_room_desc);
        addressView = findViewById(R.id.view_room_seek_item_address);

        // Registered once here, before any data is bound. The handler reads addressItem, so taps
        // rely on bind having run.
        this.setOnClickListener(this::onItemClick);
    }


    private void onItemClick(View view) {
        if (addressItem.bed != null) {
            // The numeric bed id is turned into a string by concatenation for the intent.
            getContext().startActivity(BedDetailV2Activity.createIntent( getContext(), addressItem.bed.id+"" ,sourceTag));
        }
    }


    public void bind(RoomAddressItem item, String sourceTag) {
        this.addressItem = item;
        this.sourceTag = sourceTag;

        // The two branches set opposite visibilities, so a rebound view never shows both layouts
        // at once.
        if (item.bed != null) {
            addressView.setVisibility(GONE);
            roomAddressWrapper.setVisibility(VISIBLE);

            // 地址
            roomAddressView.setText(item.address);
            // 房屋更新描述
            roomDescView.setText(item.bed.getHouseUpdateDesc());
        } else {
            addressView.setVisibility(VISIBLE);
            roomAddressWrapper.setVisibility(GONE);

            addressView.setText(item.address);
        }
    }
}
