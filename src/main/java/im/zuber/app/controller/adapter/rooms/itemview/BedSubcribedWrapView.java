/*
 * Wrapper item view that places a supplied BedBaseView inside its content area, with a title strip
 * and a reason line around it, for a RoomRecomend. bind forwards the room to the inner view and
 * writes the reason. It then sets the inner view's time text to the formatted creation time
 * followed by a string resource suffix. hideTitle and showTitle only toggle the title strip.
 */
package im.zuber.app.controller.adapter.rooms.itemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.zuber.android.beans.dto.room.RoomRecomend;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

/**
 * @classname: BedSubcribedWrapView
 * @description: 床位被预约提示包装条
 */
public class BedSubcribedWrapView extends BaseItemBlockView<RoomRecomend> {
    public View titleView;
    public RelativeLayout contentLayout;
    public TextView reasonView;
    public BedBaseView bedView;

    public BedSubcribedWrapView(Context context, BedBaseView bedView) {
        super(context);
        this.bedView = bedView;
        this.contentLayout.addView(bedView);
    }

    @Override
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_rent_out_subcribebed_wraperview, this, true);

        titleView = findViewById(R.id.item_rent_out_subcribebed_title);
        contentLayout = findViewById(R.id.item_rent_out_subcribebed_content);
        reasonView = findViewById(R.id.item_rent_out_subcribebed_reason);
    }

    @Override
    public void bind(RoomRecomend data) {
        // Tags are passed as null, so the inner view binds the room with no tag list and with
        // showRoomArea false.
        bedView.bindWithTags(data.room, null);
        reasonView.setText(data.reason);
        bedView.setTimeView(data.getCreatedAtFormat() + getResources().getString(R.string.tuijian));
    }

    public void hideTitle() {
        titleView.setVisibility(View.GONE);
    }

    public void showTitle() {
        titleView.setVisibility(View.VISIBLE);
    }
}
