/*
 * Renders a received image. For a non-revoked type 2 message it parses ImageMessage, picks a local
 * path and loads it into the image view. The image view then forwards click and long click to the
 * adapter with the row position tagged.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.text.TextUtils;
import android.view.View;

import app.chat2.AppConfigHolder;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.IMChatImageView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ImageMessage;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatReceiveImagePresenter extends IMChatMessagePresenter {
    public IMChatImageView imageView;


    public IMChatReceiveImagePresenter(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.im_item_chat_receive_image);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);

        if (message.getType().intValue() == 2
                && (message.getIsRevoke() == null || message.getIsRevoke().intValue() != 1)) {
            ImageMessage imageMessage = JsonUtils.fromJson(message.getContent(), ImageMessage.class);
            if (imageMessage == null) {
                return;
            }
            // 优先使用本地文件路径
            String url = null;
            if (!TextUtils.isEmpty(imageMessage.localFilePath)) {
                url = imageMessage.localFilePath;
            } else {
                // Without a stored local path, the helper derives one from the view's image size
                // and the message.
                url = AppConfigHolder.getInstance().messageHelper.getLocalFilePath(imageView.getImageSize(), imageMessage);
            }
            // The last loaded url is kept as a tag, so rebinding the same message skips reloading,
            // while a recycled view showing another url reloads.
            if (!url.equals(imageView.getTag(R.id.im_item_chat_receive_image))) {
                imageView.loadImage(url);
                imageView.setTag(R.id.im_item_chat_receive_image, url);
            }
            imageView.setTag(R.id.im_item_chat_position, position);
            imageView.setOnClickListener(adapter);
            imageView.setOnLongClickListener(adapter);
        }
    }
}
