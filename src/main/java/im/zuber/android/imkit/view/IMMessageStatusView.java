/*
 * Shows the status row under one chat message: the time, a send-failure icon and a read or unread
 * label. Each constructor calls initView, which inflates a fixed layout and stores the child views
 * and two localized labels, so bindMessage can be called as soon as the view exists. bindMessage
 * sets the time text, hides both indicators, and then shows at most one of them for the given
 * message.
 */
package im.zuber.android.imkit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.CalendarDate;

import app.chat2.AppConfigHolder;

import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;

/**
 * 消息发送状态
 */
public class IMMessageStatusView extends LinearLayout {

    public TextView timeView;

    public ImageView failView;

    public TextView readStatusView;


    /**
     * These two labels are read from resources once in initView, so bindMessage does not look them
     * up each time it binds a message.
     */
    public String readText, unreadText;

    public IMMessageStatusView(Context context) {
        super(context);
        initView();
    }

    public IMMessageStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMMessageStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IMMessageStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which is
     * why findViewById finds them right after.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.im_view_message_status, this, true);

        timeView = findViewById(R.id.im_view_message_status_time);
        failView = findViewById(R.id.im_view_message_status_fail);
        readStatusView = findViewById(R.id.im_view_message_status_receive_read);

        readText = getContext().getString(R.string.im_read);
        unreadText = getContext().getString(R.string.im_unread);
    }


    public void bindMessage(IMMessage message, IMChatAdapter adapter, int position) {
        if (message == null) {
            return;
        }
        // The time is only written when a create time exists. If it is null, the old text stays,
        // so a reused view keeps the previous message's HH:mm.
        if (timeView != null && message.getCreateTime() != null) {
            timeView.setText(CalendarDate.ofMillis(message.getCreateTime()).format("HH:mm"));
        }
        // Both indicators are reset to GONE before the status checks, so each branch only has to
        // turn one on and no state is left from an earlier bind.
        failView.setVisibility(GONE);
        readStatusView.setVisibility(GONE);

        // Status is checked before direction. SUCCESS shows a read label only for SEND with read
        // receipts enabled. INPROGRESS shows nothing. RECEIVE shows nothing whatever its status.
        // Only a FAIL message that is not RECEIVE reaches the fail icon.
        if (message.getStatus() == IMMessage.Status.SUCCESS) {
            //发已读状态
            if (AppConfigHolder.getInstance().settings.isReadReceiptEnabled() && message.getDirect() == IMMessage.Direct.SEND) {
                readStatusView.setVisibility(VISIBLE);
                // Only a value of exactly 1 shows the read label. Any other value, such as 0 or 2,
                // shows the unread label.
                if (message.getIsReceiveRead() == 1) {
                    readStatusView.setText(readText);
                } else {
                    readStatusView.setText(unreadText);
                }
            }
        } else if (message.getStatus() == IMMessage.Status.INPROGRESS) {
        } else if (message.getDirect() == IMMessage.Direct.RECEIVE) {
            //收

        } else if (message.getStatus() == IMMessage.Status.FAIL) {
            //发送失败
            failView.setVisibility(VISIBLE);
        }


    }
}
