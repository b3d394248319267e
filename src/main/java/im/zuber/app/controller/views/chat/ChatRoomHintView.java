/*
 * Closable hint shown in the chat room list. It inflates its layout and passes taps on its close
 * button to a single ChatRoomHintListener. Hiding or removing the hint is up to that listener,
 * because this view never changes its own visibility.
 */
package im.zuber.app.controller.views.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.app.R;

/**
 * 聊天室列表的提示组件
 */
public class ChatRoomHintView extends RelativeLayout {

    /**
     * A single listener slot: a later setter call replaces the earlier listener, and null means
     * close taps are ignored.
     */
    public ChatRoomHintListener listener;

    public ChatRoomHintView(Context context) {
        super(context);
        initView();
    }

    public ChatRoomHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatRoomHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public ChatRoomHintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_chat_room_hint, this, true);
        findViewById(R.id.view_chat_room_hint_btn_close)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener may be set after inflation, or never set, so it is checked
                        // on each tap.
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                });
    }

    public void setOnChatRoomHintViewListener(ChatRoomHintListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the close button. It takes no arguments.
     */
    public interface ChatRoomHintListener {
        void onClose();
    }
}
