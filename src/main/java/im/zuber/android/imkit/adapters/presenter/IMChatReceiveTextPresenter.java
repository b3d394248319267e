/*
 * Binds an incoming text message into a TextView. The body can be plain text or JSON with a
 * "content" field, and a fallback notice covers content that cannot be shown. After the text is
 * set, the app-wide message handler adds extra binding. Which handler method runs depends on
 * whether the current user sent the message.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;
import android.widget.TextView;

import app.chat2.AppConfigHolder;
import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.TextContent;

import json.JsonUtils;

public class IMChatReceiveTextPresenter extends IMChatMessagePresenter {
    public TextView textView;

    public IMChatReceiveTextPresenter(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.im_item_chat_receive_text);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // This is the fallback notice. It is shown when a JSON body has no usable content field.
        String text = "暂不支持该类型消息显示，请升级App";
        // A non-TXT message has its model content overwritten with the fallback notice. The method
        // then returns before the text view is set.
        if (message.getType() != IMMessage.Type.TXT) {
            message.setContent("暂不支持该类型消息显示，请升级App");
            return;
        }
        if (message.getIsRevoke() != null && message.getIsRevoke() == 1) {
            return;
        }
        String content = message.getContent().trim();
        // A body counts as JSON only if, after trimming, it starts with "{" and ends with "}".
        boolean isJson = content.startsWith("{") && content.endsWith("}");
        // JSON bodies without a "content" field keep the unsupported-message text
        if (isJson) {
            if (content.contains("content")) {
                TextContent textContent = JsonUtils.parseJson(content, TextContent.class);
                // If parsing fails, the text becomes empty. If parsing works but content is null,
                // the fallback notice stays. For example, {"content":"hi"} shows "hi".
                text = textContent != null ? (textContent.content != null ? textContent.content : text) : "";
            }
        } else {
            text = content;
        }
        // HTML line-break markers become newlines, so "a<br>b" shows as two lines.
        text = text.replaceAll("<br>", "\n");
        textView.setTag(R.id.im_item_chat_position, position);
        textView.setText(text);
        textView.setOnLongClickListener(adapter);

        // The sender uid is compared with the current user's uid to choose between the sent and
        // received handler methods. Any exception there is caught and ignored, so the text set
        // above stays.
        try {
            if (message.getFromUid().equals(AppConfigHolder.getInstance().appProvider.getUid())) {
                AppConfigHolder.getInstance().messageHandler.bindSentText(adapter, textView, message);
            } else {
                AppConfigHolder.getInstance().messageHandler.bindReceivedText(adapter, textView, message);
            }
        } catch (Exception e) {

        }
    }

}
