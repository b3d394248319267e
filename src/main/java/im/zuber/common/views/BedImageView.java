/*
 * Relative layout that shows a room thumbnail with an optional video badge, built from
 * view_common_media_video. initView hides the cover and no-video views. setRoomImage toggles the
 * badge and loads a sized image URL through Glide with shared transforms.
 */
package im.zuber.common.views;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.app.R;

import com.bumptech.glide.Glide;

import image.ImageUrls;

import image.GlideTransforms;

public class BedImageView extends RelativeLayout {
    public BedImageView(Context context) {
        super(context);
        initView();
    }

    /**
     * Converts dp to pixels using the display density and rounds the result; for example, 10 dp at
     * density 1.5 gives 15.
     */
    public int dipToPx(Context context, int dipValue) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dipValue,
                context.getResources().getDisplayMetrics()));
    }

    public ImageView imageView;
    public ImageView videoIcon;
    public View noVideoView;
    public View videoCover;

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_media_video, this, true);
        imageView = findViewById(R.id.view_distributed_list_item_image);
        videoIcon = findViewById(R.id.view_media_video_img);
        noVideoView = findViewById(R.id.view_media_no_video);
        videoCover = findViewById(R.id.view_media_video_img_cover);
        // Both start hidden; setRoomImage hides noVideoView again but never shows either.
        videoCover.setVisibility(GONE);
        noVideoView.setVisibility(GONE);
    }

    /**
     * When hasVideo is true, the badge gets the icon_video drawable and is shown; when false, it
     * is hidden. An empty or null imageUrl skips the load, leaving whatever image the view held
     * before.
     */
    public void setRoomImage(String imageUrl, boolean hasVideo) {
        if (hasVideo) {
            videoIcon.setImageResource(R.drawable.icon_video);
            videoIcon.setVisibility(VISIBLE);
        } else {
            videoIcon.setVisibility(GONE);
            noVideoView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext())
                    .load(ImageUrls.sizedUrl(getContext(), 104, imageUrl))
                    .transforms(GlideTransforms.create(getContext()))
                    .into(imageView);
        }

    }

    public BedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
