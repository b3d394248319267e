/*
 * Binds an outgoing room message. After the base binding, the RoomContent body is shown in a
 * ChatBedListView with the same second argument as the incoming room row. The view then gets the
 * row position as a tag and the adapter as its click and long-click listener.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;

import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.ChatBedListView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.RoomContent;

import json.JsonUtils;

public class IMChatSendRoomPresenter extends IMChatMessagePresenter {

    public ChatBedListView roomListView;

    public IMChatSendRoomPresenter(View itemView) {
        super(itemView);
        roomListView = (ChatBedListView) itemView.findViewById(R.id.im_item_chat_send_room);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // A message of another type or a revoked message keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.ROOM
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        // If the body does not parse, the method returns before the list view is filled, tagged or
        // given listeners.
        RoomContent content = JsonUtils.fromJson(message.getContent(), RoomContent.class);
        if (content == null) {
            return;
        }

        roomListView.setData(content, true);
        // Set again on each bind, so the tag holds the current row position.
        roomListView.setTag(R.id.im_item_chat_position, position);
        roomListView.setOnClickListener(adapter);
        roomListView.setOnLongClickListener(adapter);
    }
}
