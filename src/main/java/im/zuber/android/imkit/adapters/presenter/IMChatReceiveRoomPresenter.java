/*
 * Binds an incoming room message into a chat row. The base presenter binds the shared parts first.
 * Then the JSON body is parsed into a RoomContent and shown in a ChatBedListView, which is tagged
 * with the row position and passes clicks to the adapter.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.util.Log;
import android.view.View;

import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.ChatBedListView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.RoomContent;

import json.JsonUtils;

public class IMChatReceiveRoomPresenter extends IMChatMessagePresenter {
    public ChatBedListView roomView;

    public IMChatReceiveRoomPresenter(View itemView) {
        super(itemView);
        this.roomView = (ChatBedListView) itemView.findViewById(R.id.im_item_chat_receive_room);
    }


    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // A message of another type or a revoked message stops here, so the row keeps only what
        // the base class bound.
        if (message.getType() != IMMessage.Type.ROOM
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        // A body that JsonUtils cannot turn into a RoomContent is logged under the IMClient tag,
        // and the room view is not updated.
        RoomContent content = JsonUtils.fromJson(message.getContent(), RoomContent.class);
        if (content == null) {
            Log.d("IMClient", "body: " + message.getContent());
            return;
        }
        roomView.setData(content, true);

        // Rows are recycled, so the position tag is written again on every bind and always holds
        // the position from the latest bind.
        roomView.setTag(R.id.im_item_chat_position, position);
        roomView.setOnClickListener(adapter);
    }
}
