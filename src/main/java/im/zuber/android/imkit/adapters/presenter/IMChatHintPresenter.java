/*
 * Renders a system hint row: a line of text and an optional date header. bindMessage accepts only
 * type 7 messages and unwraps JSON-wrapped hint text. It sets the header with the same rule as the
 * other presenters, then passes the hint view and message to the shared message helper's report.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;
import android.widget.TextView;

import app.chat2.AppConfigHolder;

import dateformat.DateLabels;

import app.util.CalendarDate;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.HintContent;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatHintPresenter extends IMChatPresenter {
    public TextView hintText;
    public TextView timeView;

    public IMChatHintPresenter(View itemView) {
        super(itemView);
        this.hintText = itemView.findViewById(R.id.im_item_chat_hint_text);
        this.timeView = (TextView) itemView.findViewById(R.id.im_item_chat_time);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        // Other types return before any view is touched, so the row keeps its previous content.
        if (message.getType().intValue() != 7) {
            return;
        }

        String content = message.getContent();
        // Content shaped like a JSON object that mentions "content" is unwrapped: {"content":"hi"}
        // shows hi, a parse failure shows empty text, and plain text such as hello is shown as is.
        if(content.startsWith("{") && content.endsWith("}") && content.indexOf("content") > 0) {
            HintContent hintContent = JsonUtils.tryFromJson(content, HintContent.class);
            if (hintContent != null) {
                content = hintContent.content;
            } else {
                content = "";
            }
        }
        hintText.setText(content);

        IMMessage prevMessage = null;
        if (position > 0) {
            prevMessage = adapter.getMessage(position - 1);
        }

        // Shown for position 0; hidden when the previous row's time is null or falls on the same
        // day.
        if (message.getCreateTime() != null && (prevMessage == null || (prevMessage.getCreateTime() != null && isDifferentDay(message.getCreateTime(), prevMessage.getCreateTime())))) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateLabels.formatDayLabel(message.getCreateTime()));
        } else {
            timeView.setVisibility(View.GONE);
        }
        AppConfigHolder.getInstance().messageHelper.report(hintText, message);
    }


    public final boolean isDifferentDay(long time1, long time2) {
        CalendarDate dt1 = CalendarDate.of(time1);
        CalendarDate dt2 = CalendarDate.of(time2);
        return !dt1.isSameDay(dt2) || dt1.getYear() != dt2.getYear();
    }
}
