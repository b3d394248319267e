/*
 * Binds an outgoing voice chat row: the JSON content becomes a VoiceMessage, whose length in
 * seconds drives an m:ss label and how far that label is padded at the left. For successfully sent
 * messages with no local audio file, the clip is downloaded in the background, and a
 * VoiceDownloadObserver receives the adapter, the message and the target path. Taps are handled by
 * a VoiceMessageItem built on each bind, and long presses by the adapter.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiClient;

import app.chat2.AppConfigHolder;

import observer.VoiceDownloadObserver;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.VoiceMessage;

import java.io.File;

import json.JsonUtils;

import im.zuber.app.R;

import rx.RxSchedulers;

import util.FileNameUtils;
import app.util.StorageUtils;

import app.chat.VoiceMessageItem;

public class IMChatSendVoicePresenter extends IMChatMessagePresenter {
    public LinearLayout layout;
    public ImageView image;
    public TextView time;

    public IMChatSendVoicePresenter(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.im_item_chat_send_voice_layout);
        image = itemView.findViewById(R.id.im_item_chat_send_voice);
        time = itemView.findViewById(R.id.im_item_chat_send_voice_time);

        // The three left paddings are read once per row view from dimension resources and reused
        // on every bind.
        smallPadding = itemView.getResources().getDimensionPixelSize(R.dimen.dp_24);
        mediumPadding = itemView.getResources().getDimensionPixelSize(R.dimen.dp_55);
        largePadding = itemView.getResources().getDimensionPixelSize(R.dimen.dp_126);
    }

    public int smallPadding;
    public int mediumPadding;
    public int largePadding;

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        if (message.getType() != IMMessage.Type.VOICE || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }
        VoiceMessage voiceMessage = JsonUtils.fromJson(message.getContent(), VoiceMessage.class);
        if (voiceMessage == null) {
            return;
        }

        // Only SUCCESS messages check the local file. If localPath is empty or the file is
        // missing, remoteURL is downloaded into the voice directory under a name derived from the
        // URL. With neither address, the error is logged and the method returns before the label
        // is set.
        if (message.getStatus() == IMMessage.Status.SUCCESS) {
            if (TextUtils.isEmpty(voiceMessage.localPath) || !new File(voiceMessage.localPath).exists()) {
                if (TextUtils.isEmpty(voiceMessage.remoteURL)) {
                    ApiClient.getInstance().logTrace(String.format("[IMClient]消息错误，该语音消息，没有本地地址也没有远程地址. MessageId: %d",
                        message.getMessageId() != null ? message.getMessageId() : 0));
                    return;
                }
                // 本地不存在，需要下载
                String path = StorageUtils.getVoiceDir(adapter.getContext()) + File.separator + FileNameUtils.fromUrl(voiceMessage.remoteURL);
                // The download is not awaited: the label and listeners below are set at once,
                // whatever the download's outcome.
                AppConfigHolder.get().fileDownloader.download(voiceMessage.remoteURL, path)
                    .compose(RxSchedulers.io())
                    .subscribe(new VoiceDownloadObserver(adapter, message, path));
            }
        }

        int length = voiceMessage.length;
        // Lengths of 60 seconds or more show "1:00", and shorter ones are zero-padded; for
        // example, 7 gives "0:07" and 42 gives "0:42".
        if (length > 60 - 1) {
            time.setText("1:00");
        } else {
            time.setText(String.format("0:%s%s", length < 10 ? "0" : "", length));
        }

        // Under 20 seconds uses smallPadding, 20 to 39 uses mediumPadding, and 40 and up uses
        // largePadding; for example, 25 gives mediumPadding.
        int p = length < 20 ? smallPadding : (length < 40 ? mediumPadding : largePadding);
        time.setPadding(p, 0, 0, 0);

        image.setTag(R.id.im_item_chat_position, position);
        layout.setTag(R.id.im_item_chat_position, position);
        // A new VoiceMessageItem is built on each bind, so the listener refers to the message and
        // position of the current bind in this recycled row.
        layout.setOnClickListener(new VoiceMessageItem(message, position, image, null));
        layout.setOnLongClickListener(adapter);
    }
}
