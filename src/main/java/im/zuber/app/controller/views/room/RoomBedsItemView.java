/*
 * Shows one Room as a block built on BaseItemBlockView. It has a whole-rent tag, an address and a
 * list area of bed rows. The constructors only pass through to super, and the overridden initViews
 * inflates view_room_bed_list and caches the child views. bind clears the list area and adds a
 * single BedItemView for room.bed. Each bind rebuilds that row. Tapping the row stores the bed
 * from the row's tag in room.selectedBed and passes the room to onItemBedClickListener. The
 * callback fires only if a listener has been set by the time of the tap.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

/**
 * 房间床位列表
 */
public class RoomBedsItemView extends BaseItemBlockView<Room> {
    /**
     * This may be null, and the click handler then does nothing.
     */
    public OnItemBedClickListener onItemBedClickListener;
    public TextView bedTypeView;
    public TextView addressView;
    public LinearLayout bedListLayout;

    public RoomBedsItemView(Context context) {
        super(context);
    }

    public RoomBedsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomBedsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomBedsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_room_bed_list, this, true);
        bedTypeView = (TextView) findViewById(R.id.item_room_manage_bedtype);
        addressView = (TextView)findViewById(R.id.rp_item_room_manage_address);
        bedListLayout = (LinearLayout) findViewById(R.id.rp_bed_list_layout);
    }

    @Override
    public void bind(Room room) {
        // The tag shows only when room.isEntireTenancy() is true, and it hides otherwise.
        bedTypeView.setVisibility(room.isEntireTenancy() ? View.VISIBLE : View.GONE);
        // 地址
        addressView.setText(room.getRoadAndStreet());
        // 床位
        bedListLayout.removeAllViews();
        // Only room.bed is read here, so the list area always holds exactly one row after bind.
        final Bed bed = room.bed;
        // context is not declared in this class, so it resolves to a field inherited from
        // BaseItemBlockView.
        final BedItemView bedItemView = new BedItemView(context);
        bedItemView.bindBed(bed);
        // The tag carries the bed so the click handler can read it back from the clicked view.
        bedItemView.setTag(bed);
        bedItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so a listener set after bind still receives
                // clicks.
                if(onItemBedClickListener != null) {
                    // selectedBed is written only when a listener exists, just before
                    // onBedSelected gets the room.
                    room.selectedBed = (Bed) v.getTag();
                    onItemBedClickListener.onBedSelected(room);
                }
            }
        });
        bedListLayout.addView(bedItemView);
    }

    /**
     * 设置回调
     *
     * @param onItemBedClickListener 回调
     */
    public void setOnItemBedClickListener(OnItemBedClickListener onItemBedClickListener) {
        this.onItemBedClickListener = onItemBedClickListener;
    }

    /**
     * onBedSelected receives the room after its selectedBed has been set from the tapped row.
     */
    public interface OnItemBedClickListener {
        /**
         * 完成床位选择
         *
         * @param room 房间实体
         */
        void onBedSelected(Room room);
    }
}
