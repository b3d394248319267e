/*
 * Header block above the room management list that shows a list of rooms. On every bind, each room
 * gets a newly built RoomManagePendingView row. initViews caches the container views. bind
 * rebuilds the rows or hides the content, and hasCompletedRoom scans the last list kept by bind.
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
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

import java.util.List;

public class RoomManageHeadView extends BaseItemBlockView<List<MyRoom>> {

	public View contentView;
	public TextView emptyText;
	public LinearLayout roomListLayout;
	public List<MyRoom> rooms;
	/**
	 * Set by setSumText. It is not read within this class.
	 */
	public int sumText = 0;

	public RoomManageHeadView(Context context) {

		super(context);
	}

	public RoomManageHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoomManageHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public RoomManageHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_roommanager_header, this, true);
		roomListLayout = (LinearLayout) findViewById(R.id.room_list);
		emptyText = (TextView) findViewById(R.id.room_list_empty_tx);
		contentView = findViewById(R.id.header_content);
	}

	/**
	 * Applies the visibility to the inner content view only, so hiding this header hides
	 * contentView while the outer view keeps its own visibility.
	 */
	@Override
	public void setVisibility(int visibility) {
		contentView.setVisibility(visibility);
	}

	@Override
	public void bind(List<MyRoom> rooms) {
		// A null or empty list hides the content but keeps the old rooms field, so
		// hasCompletedRoom still reports on the last non-empty list.
		if (rooms != null && rooms.size() > 0) {
			this.rooms = rooms;
			// Old rows are removed first so that repeated binds do not stack duplicate rows.
			roomListLayout.removeAllViews();
			int len = rooms.size();
			for (int i = 0; i < len; i++) {
				// context here is the inherited field, not a parameter of this method.
				RoomManagePendingView pendingView = new RoomManagePendingView(context);
				pendingView.hideBannerLine();
				pendingView.showTopBannerLine();

				pendingView.bind(rooms.get(i));
				roomListLayout.addView(pendingView);
			}
			emptyText.setVisibility(GONE);
			roomListLayout.setVisibility(VISIBLE);
			contentView.setVisibility(VISIBLE);
		} else {
			roomListLayout.setVisibility(GONE);
			contentView.setVisibility(GONE);
		}
	}

	/**
	 * Counts rooms whose isNotComplete() is false and returns true if there is at least one. For
	 * example, three rooms with one complete give num 1 and true. It returns false before any
	 * non-empty bind.
	 */
	public boolean hasCompletedRoom() {
		int num = 0;
		if (rooms != null) {
			for (int i = 0, len = rooms.size(); i < len; i++) {
				if (!rooms.get(i).room.isNotComplete()) {
					num++;
				}
			}
		}
		return num > 0;
	}

	public void setSumText(int sumText) {
		this.sumText = sumText;
	}
}
