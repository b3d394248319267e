/*
 * Fills an inflated container with address entries. Each call clears the container and creates
 * fresh RoomSeeAddressItemView children. It shows either one entry with a caller-given source tag,
 * or every entry of a RoomSee, which supplies its uid as the tag.
 */
package im.zuber.app.controller.views.seekroom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.api.params.seekroom.RoomAddressItem;
import im.zuber.android.api.params.seekroom.RoomSee;
import im.zuber.app.R;

import java.util.List;

/**
 * 找房源详情
 */

public class RoomSeeAddressListView extends LinearLayout {


    public LinearLayout container;

    public RoomSeeAddressListView(Context context) {
        super(context);
        initView();
    }

    public RoomSeeAddressListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomSeeAddressListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomSeeAddressListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_seek_listview, this, true);
        container = findViewById(R.id.view_room_seek_listview_container);

    }

    public void showSingleAddress(RoomAddressItem addressList, String sourceTag) {
        // Clearing first means repeated calls replace the entries rather than append to them.
        container.removeAllViews();

        RoomSeeAddressItemView view = new RoomSeeAddressItemView(getContext());
        view.bind(addressList, sourceTag);
        container.addView(view);
    }

    public void showAddressList(RoomSee data) {
        List<RoomAddressItem> addressList = data.addressList;
        container.removeAllViews();
        // An empty list leaves the container empty, and the children follow the list order. The
        // RoomSee uid serves as the source tag for every entry.
        for (RoomAddressItem address : addressList) {
            RoomSeeAddressItemView view = new RoomSeeAddressItemView(getContext());
            view.bind(address, data.uid);
            container.addView(view);
        }
    }

}
