/*
 * Renders a chat row showing a room snapshot with a send button and an optional date header.
 * bindMessage parses the message's JSON into a RoomContent, fills the room view from its snapshot
 * and hands the snapshot to the adapter through the send button. Revoked or unparseable messages
 * go through clearRow, which hides every part of the row.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dateformat.DateLabels;

import app.util.CalendarDate;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.RoomContent;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatBedPresenter extends IMChatPresenter {
    public ChatBedRoomView roomView;
    public View novideoHintView;
    public Button sendButton;
    public TextView timeView;


    public IMChatBedPresenter(View itemView) {
        super(itemView);
        this.roomView = itemView.findViewById(R.id.im_view_chat_room_layout);
        this.novideoHintView = itemView.findViewById(R.id.im_view_chat_novideo_hint);
        this.sendButton = itemView.findViewById(R.id.im_view_chat_btn_send_bed);
        this.timeView = (TextView) itemView.findViewById(R.id.im_item_chat_time);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        // A revoke flag of 1 hides the row; a null flag counts as not revoked.
        if (message.getIsRevoke() != null && message.getIsRevoke().intValue() == 1) {
            clearRow();
            return;
        }
        RoomContent content = JsonUtils.fromJson(message.getContent(), RoomContent.class);
        if (content == null || content.snapshot == null) {
            clearRow();
            return;
        }

        Room room = content.snapshot;
        Bed bed = room.bed;
        // With no bed, the hint keeps whatever visibility its last binding gave it.
        if (bed != null) {
            novideoHintView.setVisibility(bed.hasVideo ? View.GONE : View.VISIBLE);
        }

        roomView.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        roomView.setRoom(room, false, false, true, null);
        // The adapter's click handler can read the room from this tag; clearRow sets it back to
        // null so a recycled row holds no old room.
        sendButton.setTag(content.snapshot);
        sendButton.setOnClickListener(adapter);

        IMMessage prevMessage = null;
        if (position > 0) {
            prevMessage = adapter.getMessage(position - 1);
        }

        // The header shows when the message has a time and is either first (position 0) or on a
        // different day from the previous row; a previous row with no time hides it.
        if (message.getCreateTime() != null && (prevMessage == null || (prevMessage.getCreateTime() != null && isDifferentDay(message.getCreateTime(), prevMessage.getCreateTime())))) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateLabels.formatDayLabel(message.getCreateTime()));
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    private void clearRow() {
        roomView.setVisibility(View.GONE);
        novideoHintView.setVisibility(View.GONE);
        sendButton.setTag(null);
        sendButton.setVisibility(View.GONE);
        timeView.setVisibility(View.GONE);
    }

    public final boolean isDifferentDay(long time1, long time2) {
        CalendarDate dt1 = CalendarDate.of(time1);
        CalendarDate dt2 = CalendarDate.of(time2);
        // The year check also counts as different any pair that isSameDay accepts but whose years
        // differ.
        return !dt1.isSameDay(dt2) || dt1.getYear() != dt2.getYear();
    }
}
