/*
 * Binds an outgoing image message into an IMChatImageView. The image path is the local file path
 * if there is one. Otherwise the app-wide message handler builds a URL from the view's image size
 * and the content. The last loaded path is kept on the view so a rebind with the same path does
 * not reload it.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.text.TextUtils;
import android.view.View;

import app.chat2.AppConfigHolder;
import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.IMChatImageView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ImageMessage;

import json.JsonUtils;

public class IMChatSendImagePresenter extends IMChatMessagePresenter {
    public IMChatImageView imageView;


    public IMChatSendImagePresenter(View itemView) {
        super(itemView);
        imageView = (IMChatImageView) itemView.findViewById(R.id.im_item_chat_send_image);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // A message that is not IMAGE, or is revoked, keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.IMAGE
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }


        ImageMessage content = JsonUtils.fromJson(message.getContent(), ImageMessage.class);
        if (content == null) {
            return;
        }
        String path;
        // A non-empty localFilePath is used before any remote URL.
        if (!TextUtils.isEmpty(content.localFilePath)) {
            path = content.localFilePath;
        } else {
            path = AppConfigHolder.getInstance().messageHandler.getImageUrl(imageView.getImageSize(), content);
        }
        // The path loaded last is stored on the view under the send-image key. The image reloads
        // only when the new path differs, and the stored path is then updated to match.
        if (!path.equals(imageView.getTag(R.id.im_item_chat_send_image))) {
            imageView.loadImage(path);
            imageView.setTag(R.id.im_item_chat_send_image, path);
        }

        // This is written on every bind, even when the image is not reloaded, so the tag always
        // matches the current row.
        imageView.setTag(R.id.im_item_chat_position, position);
        imageView.setOnClickListener(adapter);
        imageView.setOnLongClickListener(adapter);
    }
}
