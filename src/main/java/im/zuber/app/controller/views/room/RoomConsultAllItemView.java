/*
 * List item that pairs a room summary card with one consultation question and answer. initViews
 * inflates the layout and finds the two child views. bind passes the room to the ChatBedRoomView
 * and the enquiry to a nested RoomConsultItemView.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import im.zuber.android.beans.dto.consult.ConsultAllBean;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;

public class RoomConsultAllItemView extends BaseItemBlockView<ConsultAllBean> {
	public ChatBedRoomView chatRoomView;
	public RoomConsultItemView consultItemView;

	public RoomConsultAllItemView(Context context) {
		super(context);
	}

	public RoomConsultAllItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoomConsultAllItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initViews(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_room_consult_all, this, true);
		chatRoomView = (ChatBedRoomView) view.findViewById(R.id.im_view_chat_room_layout);
		consultItemView = (RoomConsultItemView) view.findViewById(R.id.room_consult_item_view);
	}

	@Override
	public void bind(ConsultAllBean item) {
		// item and item.enquiry must be non-null, because enquiry.uid is read directly. The room
		// goes in with false as the second argument and the enquirer's uid as the third.
		chatRoomView.setRoom(item.room, false, item.enquiry.uid);
		consultItemView.bind(item.enquiry);
	}
}
