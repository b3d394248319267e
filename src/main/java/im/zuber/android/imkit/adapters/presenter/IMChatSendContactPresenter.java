/*
 * Binds an outgoing contact-exchange request into a chat row. After the base binding, the
 * ContactContent type picks the label inserted into a fixed prompt. The layout then gets the row
 * position as a tag and the adapter as its click and long-click listener.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ContactContent;

import json.JsonUtils;

public class IMChatSendContactPresenter extends IMChatMessagePresenter {
    public LinearLayout layout;
    public TextView contactText;


    public IMChatSendContactPresenter(View itemView) {
        super(itemView);
        layout = (LinearLayout) itemView.findViewById(R.id.im_item_chat_send_contact);
        contactText = (TextView) itemView.findViewById(R.id.im_item_chat_send_contact_text);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // A message of another type or a revoked message keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.CONTACT
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        ContactContent content = JsonUtils.fromJson(message.getContent(), ContactContent.class);
        if (content == null) {
            return;
        }

        // Only the type "phone" selects the phone-number label. Every other value, including null,
        // selects the other label.
        contactText.setText(String.format("我想和你交换%s，点击进行交换", "phone".equals(content.type) ? "手机号" : "微信号"));

        // The tag is set again on each bind, so it holds this row's current position.
        layout.setTag(R.id.im_item_chat_position, position);
        layout.setOnClickListener(adapter);
        layout.setOnLongClickListener(adapter);
    }
}
