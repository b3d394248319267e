/*
 * Binds an outgoing bed message into a ChatBedRoomView. After the base binding, the RoomContent
 * snapshot is shown either as a room with a selected bed or as a plain room for the receiving
 * user. The view gets the row position as a tag and the adapter as its click and long-click
 * listener.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;

import im.zuber.app.R;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.RoomContent;

import json.JsonUtils;

public class IMChatSendBedPresenter extends IMChatMessagePresenter {

    public ChatBedRoomView bedRoomView;

    public IMChatSendBedPresenter(View itemView) {
        super(itemView);
        bedRoomView = (ChatBedRoomView) itemView.findViewById(R.id.im_item_chat_send_room);
    }


    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // A message of another type or a revoked message keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.BED
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        RoomContent content = JsonUtils.fromJson(message.getContent(), RoomContent.class);
        // A body that does not parse, or that has no snapshot, stops the bind before the view is
        // filled or wired.
        if (content == null || content.snapshot == null) {
            return;
        }

        Room snapshot = content.snapshot;
        // A snapshot with a selectedBed is shown through setRoomSelectedBed. Otherwise setRoom is
        // called with the message's receiver uid.
        if (snapshot.selectedBed != null) {
            bedRoomView.setRoomSelectedBed(snapshot);
        } else {
            bedRoomView.setRoom(snapshot, false, false, true, message.getToUid());
        }


        // Written on each bind, so it follows the recycled row's current position.
        bedRoomView.setTag(R.id.im_item_chat_position, position);
        bedRoomView.setOnClickListener(adapter);
        bedRoomView.setOnLongClickListener(adapter);
    }
}
