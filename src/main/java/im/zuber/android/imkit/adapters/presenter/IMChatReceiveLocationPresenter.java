/*
 * Renders a received location. For a non-revoked type 5 message it parses LocationContent, loads a
 * static map image for its coordinates and shows the title and subtitle. Image size and corner
 * rounding are read from resources once in the constructor and reused for every binding. The
 * layout forwards click and long click to the adapter with the row position tagged.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat2.AppConfigHolder;

import com.bumptech.glide.Glide;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.LocationContent;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatReceiveLocationPresenter extends IMChatMessagePresenter {
    public LinearLayout locationLayout;
    public ImageView mapImageView;
    public TextView titleView;
    public TextView subTitleView;

    /**
     * Pixel size requested from the map url builder; the same values serve every row this holder
     * binds.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Rounds only the bottom corners by the dimension radius, with zero margin.
     */
    public RoundedCornersTransformation cornerTransformation;


    public IMChatReceiveLocationPresenter(View itemView) {
        super(itemView);
        this.locationLayout = itemView.findViewById(R.id.im_item_chat_receive_location_layout);
        this.mapImageView = itemView.findViewById(R.id.im_item_chat_receive_location);
        this.titleView = itemView.findViewById(R.id.im_item_chat_receive_location_title);
        this.subTitleView = itemView.findViewById(R.id.im_item_chat_receive_location_title_sub);

        this.imageWidth = itemView.getResources().getDimensionPixelSize(R.dimen.im_location_image_width);
        this.imageHeight = itemView.getResources().getDimensionPixelSize(R.dimen.im_location_image_height);
        this.cornerTransformation = new RoundedCornersTransformation(itemView.getResources().getDimensionPixelSize(R.dimen.im_location_image_radius), 0, RoundedCornersTransformation.CornerType.BOTTOM);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        if (message.getType().intValue() == 5
                && (message.getIsRevoke() == null || message.getIsRevoke().intValue() != 1)) {
            // A null result returns after the base binding, leaving the map and titles from the
            // previous binding.
            LocationContent content = JsonUtils.tryFromJson(message.getContent(), LocationContent.class);
            if (content == null) {
                return;
            }
            // The map url is built from longitude, latitude and the pixel size, then Glide loads
            // it with the bottom-corner rounding applied.
            Glide.with(adapter.getContext())
                    .load(AppConfigHolder.getInstance().settings.getMapUrl(content.lng, content.lat, imageWidth, imageHeight))
                    .transforms(cornerTransformation)
                    .into(mapImageView);

            // An empty title or subtitle clears that view's text.
            if(!TextUtils.isEmpty(content.title)) {
                titleView.setText(content.title);
            } else {
                titleView.setText("");
            }

            if(!TextUtils.isEmpty(content.subTitle)) {
                subTitleView.setText(content.subTitle);
            } else {
                subTitleView.setText("");
            }

            // The position tag lets the adapter's handlers find the message for this row.
            locationLayout.setTag(R.id.im_item_chat_position, position);
            locationLayout.setOnClickListener(adapter);
            locationLayout.setOnLongClickListener(adapter);
        }
    }
}
