/*
 * Group header for one room in the room management list. It shows the room's address, a refresh
 * button, and a hint when there are online beds but myRoom.todayRefresh is false. initViews caches
 * the views, wires the edit button and registers the view with EventBusManager;
 * onDetachedFromWindow unregisters it. bind fills the header from a MyRoom. Clicks on the edit
 * button or the group area go to onRoomEditClick, which subclasses can override.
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

import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.views.publish.RoomRefreshButton;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import app.event.message.EventBusManager;

public class RoomManageGroupView extends BaseItemBlockView<MyRoom> implements View.OnClickListener {

	public TextView addressText;
	public LinearLayout groupLayout;
	public RoomRefreshButton refreshButton;
	public TextView expiredHintText;
	public View editView;

	public View headerLine;
	public MyRoom myRoom;
	/**
	 * Optional link style applied to the address text on each bind. Call setLink before bind for
	 * it to take effect.
	 */
	public Link link;

	public RoomManageGroupView(Context context) {

		super(context);
	}

	public RoomManageGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoomManageGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public RoomManageGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_room_manager_list_group, this, true);
		addressText = (TextView) findViewById(R.id.rp_item_room_manage_address);
		refreshButton = (RoomRefreshButton) findViewById(R.id.rp_item_room_manage_btn_top);
		editView = findViewById(R.id.item_room_manager_edit);
		groupLayout = (LinearLayout) findViewById(R.id.rp_room_group_ll);
		headerLine = findViewById(R.id.header_title_line);
		expiredHintText = (TextView) findViewById(R.id.item_room_manager_expired_hint);

		editView.setOnClickListener(this);
		EventBusManager.getInstance().register(this);
	}

	@Override
	public void bind(MyRoom item) {
		myRoom = item;
		Room room = item.room;
		addressText.setText(room.getRoadAndStreetAndTypeSpan());
		// LinkBuilder runs after setText because it works on the text already in addressText.
		if (link != null) {
			LinkBuilder.on(addressText)
					.addLink(link)
					.build();
		}
		groupLayout.setOnClickListener(this);

		// 刷新按钮
		refreshButton.bindRoom(item);

		// The hint needs both conditions. For example, a room with online beds and todayRefresh
		// true hides it, and so does a room with no online beds.
		if (room.hasBedsOnline() &&
				!myRoom.todayRefresh) {
			expiredHintText.setText(R.string.refresh_expired_hint);
			expiredHintText.setVisibility(VISIBLE);
		} else {
			expiredHintText.setVisibility(GONE);
		}

		headerLine.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.item_room_manager_edit
				|| viewId == R.id.rp_room_group_ll) {
			// Both ids go to the same handler with the room of the last bound item, so bind must
			// have run before any click.
			onRoomEditClick(myRoom.room);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		EventBusManager.getInstance().unregister(this);
		super.onDetachedFromWindow();
	}

	public void setLink(Link link) {
		this.link = link;
	}

	public void onRoomEditClick(Room room) {
	}
}
