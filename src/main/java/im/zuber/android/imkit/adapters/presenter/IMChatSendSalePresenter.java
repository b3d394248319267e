/*
 * Binds an outgoing sale message. After the base binding, the SaleContent snapshot is shown in a
 * ChatSaleView. That view gets the row position as a tag and the adapter as its click and
 * long-click listener.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;

import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.ChatSaleView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.SaleContent;
import im.zuber.android.imlib.protocol.content.Snapshot;

import json.JsonUtils;

public class IMChatSendSalePresenter extends IMChatMessagePresenter {
    public ChatSaleView saleView;

    public IMChatSendSalePresenter(View itemView) {
        super(itemView);
        // The sale view is found by the send-room id, so the outgoing sale layout must give its
        // ChatSaleView that id.
        saleView = (ChatSaleView) itemView.findViewById(R.id.im_item_chat_send_room);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);

        // A message of another type or a revoked message keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.SALE
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        SaleContent content = JsonUtils.fromJson(message.getContent(), SaleContent.class);
        if (content == null) {
            return;
        }

        Snapshot snapshot = content.snapshot;
        // A null snapshot skips only the room display. The tag and listeners below are still set.
        if (snapshot != null) {
            saleView.setRoom(snapshot, false, false, true);
        }

        // Written on every bind that gets this far, so the tag holds the current row position.
        saleView.setTag(R.id.im_item_chat_position, position);
        saleView.setOnClickListener(adapter);
        saleView.setOnLongClickListener(adapter);
    }
}
