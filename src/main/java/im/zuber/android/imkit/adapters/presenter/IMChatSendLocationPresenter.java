/*
 * Binds an outgoing location message. A static map image is loaded with Glide from a URL that the
 * app provider builds from the coordinates and a fixed pixel size, and its bottom corners are
 * rounded. A title and subtitle sit below it. The whole layout gets the row position as a tag and
 * the adapter as its click and long-click listener.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.chat2.AppConfigHolder;
import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.LocationContent;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import json.JsonUtils;

/**
 * 发送地址信息
 */
public class IMChatSendLocationPresenter extends IMChatMessagePresenter {

    public LinearLayout layout;
    public ImageView mapImageView;
    public TextView titleText;
    public TextView subTitleText;
    /**
     * Width and height in pixels come from dimension resources. They are passed to the map URL
     * builder so the map image is requested at this size.
     */
    public int imageWidth;
    public int imageHeight;
    public RoundedCornersTransformation cornersTransformation;

    public IMChatSendLocationPresenter(View itemView) {
        super(itemView);
        layout = (LinearLayout) itemView.findViewById(R.id.im_item_chat_send_location_layout);
        mapImageView = (ImageView) itemView.findViewById(R.id.im_item_chat_send_location);
        titleText = (TextView) itemView.findViewById(R.id.im_item_chat_send_location_title);
        subTitleText = (TextView) itemView.findViewById(R.id.im_item_chat_send_location_title_sub);

        imageWidth = itemView.getResources().getDimensionPixelSize(R.dimen.im_location_image_width);
        imageHeight = itemView.getResources().getDimensionPixelSize(R.dimen.im_location_image_height);
        // Rounds only the bottom corners, with the radius from resources and a margin of 0.
        cornersTransformation = new RoundedCornersTransformation(itemView.getResources().getDimensionPixelSize(R.dimen.im_location_image_radius), 0, RoundedCornersTransformation.CornerType.BOTTOM);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // A message of another type or a revoked message keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.LOCATION
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        LocationContent content = JsonUtils.parseJson(message.getContent(), LocationContent.class);
        if (content == null) {
            return;
        }
        // The URL takes longitude first, then latitude, then width and height. Glide applies the
        // rounded-corner transformation before showing the image.
        Glide.with(adapter.getContext())
                .load(AppConfigHolder.getInstance().appProvider.getMapUrl(content.lng, content.lat, imageWidth, imageHeight))
                .transforms(cornersTransformation)
                .into(mapImageView);

        // A missing title or subtitle sets null text, which clears the view. A recycled row then
        // never keeps an earlier message's location text.
        if (!TextUtils.isEmpty(content.title)) {
            titleText.setText(content.title);
        } else {
            titleText.setText(null);
        }
        if (!TextUtils.isEmpty(content.subTitle)) {
            subTitleText.setText(content.subTitle);
        } else {
            subTitleText.setText(null);
        }


        // The tag is refreshed on each bind, so it tracks the row's current position.
        layout.setTag(R.id.im_item_chat_position, position);
        layout.setOnClickListener(adapter);
        layout.setOnLongClickListener(adapter);
    }

}
