/*
 * Renders a received room message. After the base bubble binding, a non-revoked type 9 message has
 * its JSON parsed and its room snapshot shown in both the room view and the setting hint view. The
 * room view carries the row position as a tag and forwards click and long click to the adapter.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.android.imkit.view.ChatBedSettingHintView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.RoomContent;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatReceiveBedPresenter extends IMChatMessagePresenter {
    public ChatBedRoomView roomView;
    public ChatBedSettingHintView settingHintView;


    public IMChatReceiveBedPresenter(View itemView) {
        super(itemView);
        this.roomView = itemView.findViewById(R.id.im_item_chat_receive_room);
        this.settingHintView = itemView.findViewById(R.id.chatbed_settinghintview);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);

        if (message.getType().intValue() == 9
                && (message.getIsRevoke() == null || message.getIsRevoke().intValue() != 1)) {
            RoomContent content = JsonUtils.fromJson(message.getContent(), RoomContent.class);
            // Unparseable content returns here, leaving the room view as its last binding set it.
            if (content == null) {
                return;
            }
            Room room = content.snapshot;
            // The sender's uid is passed, unlike the send-side bed row, which passes null.
            roomView.setRoom(room,false, false, true,message.getFromUid());
            settingHintView.setRoom(room);
            roomView.setTag(R.id.im_item_chat_position, position);
            roomView.setOnClickListener(adapter);
            roomView.setOnLongClickListener(adapter);
        }
    }
}
