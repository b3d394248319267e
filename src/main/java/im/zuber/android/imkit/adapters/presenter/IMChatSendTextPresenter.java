package im.zuber.android.imkit.adapters.presenter;

import android.view.View;
import android.widget.TextView;

import app.chat2.AppConfigHolder;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.TextContent;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatSendTextPresenter extends IMChatMessagePresenter {
    public TextView textView;

    public IMChatSendTextPresenter(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.im_item_chat_send_text);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        if (message.getType() != IMMessage.Type.TXT || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        String text = message.getContent();
        // Content is either plain text or a JSON object with a content field. The check avoids
        // parsing plain text. "content" must appear after the first character. If parsing yields
        // null or no content field, an empty string is shown.
        if (text.startsWith("{") && text.endsWith("}") && text.indexOf("content") > 0) {
            TextContent textContent = JsonUtils.fromJsonSafe(text, TextContent.class);
            text = textContent != null && textContent.content != null ? textContent.content : "";
        }

        textView.setTag(R.id.im_item_chat_position, position);
        // Each "<br>" becomes a line break.
        textView.setText(text.replaceAll("<br>", "\n"));
        textView.setOnLongClickListener(adapter);
        // Decorator exceptions are ignored, so the plain text set above stays shown.
        try {
            AppConfigHolder.get().messageDecorator.decorate(adapter, textView, message);
        } catch (Exception e) {

        }
    }
}
