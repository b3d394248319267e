/*
 * Ties one voice message row to the shared VoicePlayer. A click marks the message as read, saves
 * that to the database and starts playback with this item as the callback. When playback starts,
 * onStart checks that the icon still belongs to this row, stops whichever item was playing,
 * records itself in the static currentPlaying and starts the icon's frame animation. onStop and
 * onComplete undo this and put back the still icon. Views are held through weak references, so the
 * item does not keep them from being collected.
 */
package app.chat;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import im.zuber.android.imlib.database.pojo.IMMessage;

import java.lang.ref.WeakReference;

import app.database.DbHelper;

import im.zuber.app.R;

import voice.VoicePlayer;

/**
 * 操作语音的holder
 */

public class VoiceMessageItem implements View.OnClickListener, VoicePlayer.PlayCallback {
    /**
     * Only one item is recorded at a time; onStart stops the previous one before it takes its
     * place.
     */
    public static WeakReference<VoiceMessageItem> currentPlaying; // 正在播放的语音消息
    public IMMessage message;


    public WeakReference<ImageView> unreadView;
    public WeakReference<ImageView> iconView;// 播放动画
    public int position; // 消息的位置，防止view复用导致的错乱问题
    public AnimationDrawable animation;


    public VoiceMessageItem(IMMessage message, int position, ImageView iconView, ImageView unread) {
        this.message = message;
        this.position = position;
        this.iconView = new WeakReference<>(iconView);
        this.unreadView = new WeakReference<>(unread);
    }

    @Override
    public void onCreate() {
    }


    @Override
    public void onStart() {
        try {
            // The icon's tag holds the row position the view currently shows. If the view has been
            // reused for another row, this item leaves the animation alone. Any exception here,
            // such as a missing tag or a drawable that is not an AnimationDrawable, is swallowed.
            int position = (int) iconView.get().getTag(R.id.im_item_chat_position);
            // 消息错乱
            if (this.position != position) {
                return;
            }
            if (currentPlaying != null && currentPlaying.get() != null) {
                currentPlaying.get().onStop();
            }

            // 启动保存
            currentPlaying = new WeakReference<>(this);
            animation = (AnimationDrawable) iconView.get().getDrawable();
            animation.start();

        } catch (Exception ignore) {
        }
    }

    @Override
    public void onComplete() {
        onStop();
    }

    @Override
    public void onClick(View v) {
        // Only messages of type 3 with status 1 are played; for any other message the click does
        // nothing.
        if (message.getType() == 3) {
            if (message.getStatus() == 1) {
                if (null != unreadView && unreadView.get() != null) {
                    unreadView.get().setVisibility(View.INVISIBLE);
                }
                // The read flag is written to the database only when it changes, so replaying a
                // message does not write again.
                if (message.getIsVoiceRead() != 1) {
                    message.setIsVoiceRead(1);
                    DbHelper.getInstance().getSession().getMessageDao().update(message);
                }
                VoicePlayer.getInstance().play(v.getContext(), message, this);
            }
        }
    }

    @Override
    public void onStop() { // 停止动画
        // The shared record is cleared whichever item it points to; then this item's own animation
        // is stopped.
        if (currentPlaying != null) {
            currentPlaying.clear();
            currentPlaying = null;
        }
        if (animation != null) {
            animation.stop();
        }

        if (iconView != null && iconView.get() != null) {
            // post runs the icon reset on the view's UI thread. Received messages (direct 2) get
            // the receive icon and all others get the send icon.
            iconView.get().post(new Runnable() {
                @Override
                public void run() {

                    if (message.getDirect() == 2) {
                        iconView.get().setImageResource(R.drawable.im_voice_receive_icon);
                    } else {
                        iconView.get().setImageResource(R.drawable.im_voice_send_icon);
                    }
                }
            });
        }
    }


}
