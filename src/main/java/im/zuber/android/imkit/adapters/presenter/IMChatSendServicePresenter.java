/*
 * Binds an outgoing service-card chat row: the message's JSON content is parsed into a
 * ServiceContent that fills an icon, a title and a subtitle. The constructor looks up the views
 * once per row view. bindMessage runs the base binding first and fills the card only for unrevoked
 * SERVICE messages. Taps on the card go to the adapter, with the row position stored as a tag.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ServiceContent;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatSendServicePresenter extends IMChatMessagePresenter {
    public LinearLayout layout;
    public ImageView image;
    public TextView title;
    public TextView subTitle;

    public IMChatSendServicePresenter(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.im_item_chat_service_layout);
        image = itemView.findViewById(R.id.im_item_chat_service_image);
        title = itemView.findViewById(R.id.im_item_chat_service_title);
        subTitle = itemView.findViewById(R.id.im_item_chat_service_sub_title);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // Rows of another type, or revoked ones with isRevoke == 1, keep only what the base
        // binding set; a null isRevoke counts as not revoked.
        if (message.getType() != IMMessage.Type.SERVICE || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        ServiceContent content = JsonUtils.fromJson(message.getContent(), ServiceContent.class);
        if (content == null) {
            return;
        }

        // The types "see" and "deal" use bundled icons and ignore imageURL. Other types load
        // imageURL through Glide, and with no URL the image view keeps whatever it last showed.
        if ("see".equals(content.type)) {
            image.setImageResource(R.drawable.im_icon_service_daikan);
        } else if ("deal".equals(content.type)) {
            image.setImageResource(R.drawable.im_icon_service_chengjiao);
        } else if (!TextUtils.isEmpty(content.imageURL)) {
            Glide.with(adapter.getContext()).load(content.imageURL).into(image);
        }

        title.setText(TextUtils.isEmpty(content.title) ? "" : content.title);
        subTitle.setText(TextUtils.isEmpty(content.subTitle) ? "" : content.subTitle);

        layout.setTag(R.id.im_item_chat_position, position);
        layout.setOnClickListener(adapter);
    }
}
