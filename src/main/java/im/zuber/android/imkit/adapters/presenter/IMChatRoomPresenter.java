/*
 * Binds a room card with a send button into a chat row. This presenter extends the plain presenter
 * and calls no super binding. It checks no message type: any message that is not revoked is parsed
 * as RoomContent, shown in a ChatBedListView, and its snapshot is attached to the send button for
 * the adapter's click handling.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;
import android.widget.Button;

import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.ChatBedListView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.RoomContent;

import json.JsonUtils;

public class IMChatRoomPresenter extends IMChatPresenter {

    public ChatBedListView roomView;
    public Button sendButton;

    public IMChatRoomPresenter(View itemView) {
        super(itemView);
        roomView = (ChatBedListView) itemView.findViewById(R.id.im_view_chat_room_layout);
        sendButton = (Button) itemView.findViewById(R.id.im_view_chat_btn_send);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        // Only revocation is checked here. Every other message's body is treated as room JSON.
        if (message.getIsRevoke() != null && message.getIsRevoke() == 1) {
            return;
        }
        RoomContent content = JsonUtils.fromJson(message.getContent(), RoomContent.class);
        if (content == null) {
            return;
        }

        // This calls the one-argument setData, unlike the chat-message room presenters, which pass
        // true as a second argument.
        roomView.setData(content);
        // The button is tagged with the snapshot object itself, not a row position. A click
        // handler reading the tag gets the room data directly.
        sendButton.setTag(content.snapshot);
        sendButton.setOnClickListener(adapter);
    }
}
