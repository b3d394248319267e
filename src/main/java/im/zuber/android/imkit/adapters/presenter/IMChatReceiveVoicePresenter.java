/*
 * Binds an incoming voice message. The row shows an unread dot, the clip duration and a
 * tap-to-play layout. If the audio file is not on disk, it is downloaded from its remote URL into
 * the cache directory. The download is tied to the fragment's lifecycle and reported to a
 * VoiceDownloadObserver. Binding goes on without waiting for it. The padding to the right of the
 * duration text is chosen from the clip length, so longer clips show a wider bubble.
 */
package im.zuber.android.imkit.adapters.presenter;

import rx.RxSchedulers;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.VoiceMessageItem;
import app.chat2.AppConfigHolder;
import im.zuber.app.R;
import app.util.StorageUtils;
import util.FileNameUtils;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.VoiceMessage;

import java.io.File;

import json.JsonUtils;
import observer.VoiceDownloadObserver;

public class IMChatReceiveVoicePresenter extends IMChatMessagePresenter {

    public LinearLayout layout;
    public ImageView voiceImageView;
    public ImageView unreadImageView;
    public TextView timeText;

    /**
     * These three paddings are read once from dimension resources. bindMessage picks one by clip
     * length and applies it to the right side of the duration text.
     */
    public int shortPadding;
    public int middlePadding;
    public int longPadding;

    public IMChatReceiveVoicePresenter(View itemView) {
        super(itemView);
        layout = (LinearLayout) itemView.findViewById(R.id.im_item_chat_receive_voice_layout);
        voiceImageView = (ImageView) itemView.findViewById(R.id.im_item_chat_receive_voice);
        timeText = (TextView) itemView.findViewById(R.id.im_item_chat_receive_voice_time);
        unreadImageView = (ImageView) itemView.findViewById(R.id.im_item_chat_receive_voice_unread);

        shortPadding = itemView.getResources().getDimensionPixelSize(R.dimen.dp_24);
        middlePadding = itemView.getResources().getDimensionPixelSize(R.dimen.dp_55);
        longPadding = itemView.getResources().getDimensionPixelSize(R.dimen.dp_126);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        if (message.getType() != IMMessage.Type.VOICE
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        // The unread dot is hidden only when isVoiceRead is exactly 1. A null value shows it.
        // INVISIBLE keeps its space, so the row does not shift when the voice is played.
        if (message.getIsVoiceRead() != null && message.getIsVoiceRead() == 1) {
            unreadImageView.setVisibility(View.INVISIBLE);
        } else {
            unreadImageView.setVisibility(View.VISIBLE);
        }

        VoiceMessage content = JsonUtils.fromJson(message.getContent(), VoiceMessage.class);
        if (content == null) {
            return;
        }
        boolean hasLocalPath = !TextUtils.isEmpty(content.localPath);
        // A download starts when localPath is empty or names a file that does not exist.
        if (!hasLocalPath || !new File(content.localPath).exists()) {

            //下载语音
            if (!TextUtils.isEmpty(content.remoteURL)) {
                // The cache file name comes from the remote URL. The same URL always maps to the
                // same cache path.
                String outFilePath = StorageUtils.getCacheDir(adapter.getContext()) + File.separator + FileNameUtils.fromUrl(content.remoteURL);
                // bindToLifecycle drops the download when the fragment's lifecycle ends. The
                // observer receives the message and the output path for the finished file.
                AppConfigHolder.getInstance().downloader
                        .download(content.remoteURL, outFilePath)
                        .compose(adapter.getFragment().bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new VoiceDownloadObserver(adapter, message, outFilePath));
            } else {
                // With neither a local file nor a remote URL, the message id (empty if missing) is
                // logged. The method returns before the duration and listeners are set.
                String messageId = TextUtils.isEmpty(message.getMessageId()) ? "" : message.getMessageId();
                Log.e("IMClient", "消息错误，该语音消息，没有本地地址也没有远程地址. MessageId: " + messageId);
                return;
            }
        }

        // The duration is shown as minutes and seconds, capped at one minute. For example, 7 shows
        // "0:07", 42 shows "0:42", and 75 shows "1:00".
        int length = content.length;
        if (length > 59) {
            timeText.setText("1:00");
        } else {
            timeText.setText(String.format("0:%s%s", length < 10 ? "0" : "", length));
        }

        // Padding bands: under 20 seconds uses the short padding, 20 to 39 uses the middle one,
        // and 40 or more uses the long one. For example, 25 seconds gets the middle padding.
        int padding;
        if (length < 20) {
            padding = shortPadding;
        } else if (length < 40) {
            padding = middlePadding;
        } else {
            padding = longPadding;
        }
        timeText.setPadding(0, 0, padding, 0);
        // The voice icon carries both the position and the message, so code that holds only this
        // view can find the clip it belongs to.
        voiceImageView.setTag(R.id.im_item_chat_position, position);
        voiceImageView.setTag(R.id.im_item_chat_message, message);

        layout.setTag(R.id.im_item_chat_position, position);
        // Taps go to a new VoiceMessageItem made for this message, position and both icons. Long
        // presses still go to the adapter.
        layout.setOnClickListener(new VoiceMessageItem(message, position, voiceImageView, unreadImageView));
        layout.setOnLongClickListener(adapter);
    }


}
