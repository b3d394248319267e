/*
 * Binds an incoming sale message into a chat row. After the base binding, the JSON body is parsed
 * into a SaleContent, and its snapshot is shown in a ChatSaleView. That view also takes the row
 * position as a tag and the adapter as its click and long-click listener.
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

public class IMChatReceiveSalePresenter extends IMChatMessagePresenter {
    public ChatSaleView saleView;

    public IMChatReceiveSalePresenter(View itemView) {
        super(itemView);
        // The sale view is found by the receive-room id, so this row layout must give its
        // ChatSaleView that id.
        this.saleView = (ChatSaleView) itemView.findViewById(R.id.im_item_chat_receive_room);
    }


    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // A message of another type or a revoked message keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.SALE
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        // If the body does not parse, the method returns before the view is filled, tagged or
        // given listeners.
        SaleContent content = JsonUtils.fromJson(message.getContent(), SaleContent.class);
        if (content == null) {
            return;
        }
        Snapshot snapshot = content.snapshot;
        saleView.setRoom(snapshot, false, false, true);

        // Written on each bind, so the tag matches the row this view holder is showing now.
        saleView.setTag(R.id.im_item_chat_position, position);
        saleView.setOnClickListener(adapter);
        saleView.setOnLongClickListener(adapter);
    }
}
