/*
 * Binds an incoming service card into a chat row. The card has an icon, a title and a subtitle
 * inside a clickable layout. The icon comes from a bundled drawable for known service types, or
 * from a remote image loaded with Glide. The layout gets the row position as a tag and the adapter
 * as its click listener.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ServiceContent;

import json.JsonUtils;

public class IMChatReceiveServicePresenter extends IMChatMessagePresenter {

    public LinearLayout layout;
    public ImageView imageView;
    public TextView titleText;
    public TextView subTitleText;

    public IMChatReceiveServicePresenter(View itemView) {
        super(itemView);

        layout = (LinearLayout) itemView.findViewById(R.id.im_item_chat_service_layout);
        imageView = (ImageView) itemView.findViewById(R.id.im_item_chat_service_image);
        titleText = (TextView) itemView.findViewById(R.id.im_item_chat_service_title);
        subTitleText = (TextView) itemView.findViewById(R.id.im_item_chat_service_sub_title);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);

        // A message that is not SERVICE, or is revoked, keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.SERVICE
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        ServiceContent content = JsonUtils.fromJson(message.getContent(), ServiceContent.class);
        if (content == null) {
            return;
        }

        // The icon depends on content.type: "see" and "deal" each map to a bundled drawable. Any
        // other type loads imageURL through Glide. If there is no URL, the image view is not
        // touched.
        if ("see".equals(content.type)) {
            imageView.setImageResource(R.drawable.im_icon_service_daikan);
        } else if ("deal".equals(content.type)) {
            imageView.setImageResource(R.drawable.im_icon_service_chengjiao);
        } else if (!TextUtils.isEmpty(content.imageURL)) {
            Glide.with(adapter.getContext()).load(content.imageURL).into(imageView);
        }

        // A null or empty title or subtitle is written as an empty string, so a recycled row never
        // shows the text of an earlier message.
        titleText.setText(TextUtils.isEmpty(content.title) ? "" : content.title);
        subTitleText.setText(TextUtils.isEmpty(content.subTitle) ? "" : content.subTitle);


        // Only a click listener is attached here. This row sets no long-click handler.
        layout.setTag(R.id.im_item_chat_position, position);
        layout.setOnClickListener(adapter);

    }
}
