/*
 * Renders a room entry still waiting to be published, with its address, a status label in a color
 * given by the data, and an optional bottom description. bind stores the MyRoom and fills the
 * views, and tapping the room group opens the bed editor for the room's bed id. The view registers
 * itself with the event bus when its children are inflated and unregisters when detached from the
 * window.
 */
package im.zuber.app.controller.views.room;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.publish.PublishBedActivity;
import app.event.message.EventBusManager;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

public class RoomManagePendingView extends BaseItemBlockView<MyRoom> implements View.OnClickListener {

    public TextView addressText;
    //状态
    public TextView statusText;
    public ImageView statusImage;

    public LinearLayout roomGroupLayout;

    public TextView descText;
    public View bannerLine;
    public View descLayout;
    public View topBannerLine;

    /**
     * Optional link pattern applied to the address text; set it before bind.
     */
    public Link link;

    public MyRoom myRoom;

    public RoomManagePendingView(Context context) {
        super(context);
    }

    public RoomManagePendingView(Context context, AttributeSet set) {
        super(context, set);
    }

    public RoomManagePendingView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomManagePendingView(Context context, AttributeSet set, int i, int i1) {
        super(context, set, i, i1);
    }

    public void setLink(Link link) {
        this.link = link;
    }

    @Override
    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_manager_list_pending, this, true);
        topBannerLine = view.findViewById(R.id.rp_item_room_manage_topbanner_line);
        bannerLine = view.findViewById(R.id.rp_item_room_manage_banner_line);
        statusText = view.findViewById(R.id.rp_item_room_manage_status);
        statusImage = view.findViewById(R.id.rp_item_room_manage_status_img);
        addressText = view.findViewById(R.id.rp_item_room_manage_address);
        descText = view.findViewById(R.id.item_room_manager_list_room_desc);
        roomGroupLayout = view.findViewById(R.id.rp_room_group_ll);
        descLayout = view.findViewById(R.id.item_room_manager_list_room_desc_ll);

        // Registration happens in initViews while unregistering happens in onDetachedFromWindow,
        // so a view that is detached and then attached again stays unregistered.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void bind(MyRoom data) {
        this.myRoom = data;
        Room room = myRoom.room;

        // The link, if any, is applied after the address span is set so that it matches the new
        // text.
        addressText.setText(room.getRoadAndStreetAndTypeSpan());

        if (link != null) {
            LinkBuilder.on(addressText).addLink(link).build();
        }

        roomGroupLayout.setOnClickListener(this);

        String descLabel = myRoom.bottomLabel;
        // An empty or null bottom label hides the whole description row rather than showing it
        // blank.
        if (!TextUtils.isEmpty(descLabel)) {
            descText.setText(descLabel);
            descLayout.setVisibility(VISIBLE);
        } else {
            descLayout.setVisibility(GONE);
        }
        //更新状态的label和颜色
        statusText.setText(myRoom.statusLabel);
        String statusLabelColor = myRoom.statusLabelColor;
        // Color.parseColor throws for a null or unrecognised string; the catch keeps bind from
        // failing, but the icon and text then keep the color they had before.
        try {
            statusImage.setColorFilter(Color.parseColor(statusLabelColor));
            statusText.setTextColor(Color.parseColor(statusLabelColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示顶部分割线
    public void showTopBannerLine() {
        // Nothing in this class hides the top line again or shows the bottom line again, so once
        // changed they stay that way across binds.
        topBannerLine.setVisibility(VISIBLE);
    }

    //隐藏下面的分割线
    public void hideBannerLine() {
        bannerLine.setVisibility(GONE);
    }


    /**
     * The room's bed id is parsed as an int, so a non-numeric id throws NumberFormatException; the
     * context must be an Activity, and the request code 4163 matches the edit request in the list
     * item view.
     */
    public void startBedPublish(Room room) {
        ((Activity) context).startActivityForResult(PublishBedActivity.createEditIntent(context, Integer.parseInt(room.getBedId())), 4163);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rp_room_group_ll) {
            startBedPublish(myRoom.room);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        EventBusManager.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }
}
