/*
 * Shows one room with its bed as a list row. initViews inflates the row layout and caches its
 * child views. bindRoom fills them from the Room and, when present, its Bed, then greys the row
 * out or not depending on the viewed flag and bed online state. setTimeView forwards highlight
 * text to the state/date view.
 */
package im.zuber.app.controller.adapter.rooms.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.bed.TagItem;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.controller.views.room.bed.BedTagView;
import im.zuber.app.view.RoomStateAndDateView;
import im.zuber.common.views.CommonMediaView;

import java.util.List;

public class ClientOneBedView extends BedBaseView {
    public CommonMediaView mediaView;
    public TextView roomNameView, priceView, trafficView, subtitleView;
    public BedTagView tagView;
    public RoomStateAndDateView stateAndDateView;

    public ClientOneBedView(Context context) {
        super(context);
    }

    @Override
    public void initViews(Context context) {
        // attachToRoot is true, so the inflated views become children of this view, which is what
        // lets the following findViewById calls on this view find them.
        LayoutInflater.from(context).inflate(R.layout.item_rent_out_client_onebed, this, true);
        mediaView = findViewById(R.id.view_common_photoview);

        roomNameView = findViewById(R.id.item_rent_out_room_name);
        tagView = findViewById(R.id.item_rent_out_room_remark);
        subtitleView = findViewById(R.id.item_rent_out_room_subtitle);
        trafficView = findViewById(R.id.item_rent_out_room_traffic);
        priceView = findViewById(R.id.item_rent_out_room_price);
        stateAndDateView = findViewById(R.id.room_state_and_dateview);
    }

    /**
     * 绑定房间的数据
     *
     * @param mRoom room
     */
    @Override
    public void bindRoom(Room mRoom, boolean updateViewedInfo, List<TagItem> openTags) {
        // 图片
        mediaView.setRoomImage(mRoom);
        roomNameView.setText(mRoom.getFullTitle());
        subtitleView.setText(mRoom.getRoadDepartmentInfo());
        String subwayInfo = mRoom.getSubwayStationInfo();
        // The traffic line is shown only for non-empty subway text; GONE rather than INVISIBLE so
        // the row collapses instead of leaving a blank gap.
        if (!TextUtils.isEmpty(subwayInfo)) {
            trafficView.setText(subwayInfo);
            trafficView.setVisibility(VISIBLE);
        } else {
            trafficView.setVisibility(GONE);
        }

        Bed mBed = mRoom.bed;
        // With no bed, tags and price are not touched and keep whatever text they last held.
        if (mBed != null) {
            tagView.setTagsByBed(mBed, openTags);
            priceView.setText(mBed.getMoneyLabel());
        }

        stateAndDateView.bind(mRoom.viewed, mRoom, updateViewedInfo);

        // A viewed room is always greyed, whatever its online state; an unviewed room is greyed
        // only when isBedOnline() is false. For example, viewed plus online gives disabled colors,
        // while unviewed plus online gives normal colors.
        if (mRoom.viewed) {
            setTextColor(false);
            tagView.setTagsByBedState(false);
        } else {
            setTextColor(mRoom.isBedOnline());
            tagView.setTagsByBedState(mRoom.isBedOnline());
        }
    }

    /**
     * true picks the normal color for each text, false the disabled or half-strength variant; the
     * Context comes from priceView only to resolve the colors.
     */
    public void setTextColor(boolean enable) {
        Context context = priceView.getContext();
        roomNameView.setTextColor(ContextCompat.getColor(context, enable ? R.color.app_text_color : R.color.app_text_color_disable));
        priceView.setTextColor(ContextCompat.getColor(context, enable ? R.color.price_color : R.color.price_color_half));

        subtitleView.setTextColor(ContextCompat.getColor(context, enable ? R.color.gray_666 : R.color.app_text_color_disable));
        trafficView.setTextColor(ContextCompat.getColor(context, enable ? R.color.gray_666 : R.color.app_text_color_disable));
    }

    @Override
    public void setTimeView(String stateNew) {
        stateAndDateView.setHighlightText(stateNew);
    }
}
