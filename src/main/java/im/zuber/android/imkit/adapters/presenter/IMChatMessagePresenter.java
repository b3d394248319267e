/*
 * Base for chat bubble rows, binding the parts they share: the more button, date header, delivery
 * status view and revoke notice. Subclasses call super.bindMessage first and then fill their own
 * content only for their message type and only when not revoked, so a revoked message shows just
 * the notice. The status view, revoke view and content container may be absent from a layout and
 * are null-checked before use.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dateformat.DateLabels;

import app.util.CalendarDate;

import im.zuber.android.base.views.MaterialCircleView;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.IMMessageStatusView;
import im.zuber.android.imlib.database.pojo.IMMessage;

import im.zuber.app.R;

public abstract class IMChatMessagePresenter extends IMChatPresenter {
    public TextView timeView;
    public MaterialCircleView moreButton;
    public IMMessageStatusView statusView;
    public TextView revokeView; //撤回消息通知
    public ViewGroup sendContentView;

    public IMChatMessagePresenter(View itemView) {
        super(itemView);
        this.timeView = itemView.findViewById(R.id.im_item_chat_time);
        this.moreButton = itemView.findViewById(R.id.im_item_chat_more);
        this.statusView = itemView.findViewById(R.id.im_view_message_status);
        this.revokeView = itemView.findViewById(R.id.im_item_chat_revoke);
        this.sendContentView = itemView.findViewById(R.id.im_item_chat_send_content);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        // Only the first row shows the more button, and only while the adapter's autoScroll flag
        // is set.
        if (position == 0 && adapter.autoScroll) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
        IMMessage prevMessage = null;
        if (position > 0) {
            prevMessage = adapter.getMessage(position - 1);
        }

        if (message.getCreateTime() != null && (prevMessage == null || (prevMessage.getCreateTime() != null && isDifferentDay(message.getCreateTime(), prevMessage.getCreateTime())))) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateLabels.formatDayLabel(message.getCreateTime()));
        } else {
            timeView.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.bindMessage(message, adapter, position);
            // Status 0 with direct 1 makes the status view clickable, tagged with the row position
            // so the adapter can find the message; other states remove the listener so a recycled
            // view does not keep it.
            if (message.getStatus().intValue() == 0 && message.getDirect().intValue() == 1) {
                statusView.setTag(R.id.im_item_chat_position, position);
                statusView.setOnClickListener(adapter);
            } else {
                statusView.setOnClickListener(null);
            }
        }
        // A revoke flag of 1 hides the content container and shows a notice whose text depends on
        // whether the message was sent or received.
        if (revokeView != null && message.getIsRevoke() != null && message.getIsRevoke().intValue() == 1) {
            if (sendContentView != null) sendContentView.setVisibility(View.GONE);
            revokeView.setVisibility(View.VISIBLE);
            revokeView.setText(IMMessage.Direct.SEND == message.getDirect() ? R.string.im_revoke_send : R.string.im_revoke_receive);
        } else {
            if (sendContentView != null) sendContentView.setVisibility(View.VISIBLE);
            if (revokeView != null) revokeView.setVisibility(View.GONE);
        }
    }

    public final boolean isDifferentDay(long time1, long time2) {
        CalendarDate dt1 = CalendarDate.of(time1);
        CalendarDate dt2 = CalendarDate.of(time2);
        return !dt1.isSameDay(dt2) || dt1.getYear() != dt2.getYear();
    }
}
