/*
 * Renders a received contact exchange request. For a non-revoked type 12 message it parses
 * ContactContent and sets a prompt asking the user to tap to exchange contact details. The layout
 * carries the row position as a tag and sends click and long click to the adapter.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ContactContent;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatReceiveContactPresenter extends IMChatMessagePresenter {
    public LinearLayout contactLayout;
    public TextView contactText;

    public IMChatReceiveContactPresenter(View itemView) {
        super(itemView);
        this.contactLayout = itemView.findViewById(R.id.im_item_chat_receive_contact);
        this.contactText = itemView.findViewById(R.id.im_item_chat_receive_contact_text);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);

        if (message.getType().intValue() == 12
                && (message.getIsRevoke() == null || message.getIsRevoke().intValue() != 1)) {
            ContactContent content = JsonUtils.fromJson(message.getContent(), ContactContent.class);
            if (content == null) {
                return;
            }
            // A type of "phone" selects the phone number label; any other value, null included,
            // selects the other contact label.
            contactText.setText(String.format("我想和你交换%s，点击进行交换", "phone".equals(content.type) ? "手机号" : "微信号"));
            contactLayout.setTag(R.id.im_item_chat_position, position);
            contactLayout.setOnClickListener(adapter);
            contactLayout.setOnLongClickListener(adapter);
        }
    }
}
