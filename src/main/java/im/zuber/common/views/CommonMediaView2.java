/*
 * Shows a photo thumbnail with a video badge but without a "no video" marker. setPhoto shows the
 * badge only when the room has videos. It then loads the medium-size photo with a loading
 * placeholder, or a default house image when there is no photo. Both image paths apply the same
 * GlideTransforms, so the thumbnail looks the same either way.
 */
package im.zuber.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import im.zuber.android.beans.dto.apartment.RoomBean;

import image.ImageUrls;
import image.GlideTransforms;

/**
 * 没有无视频布局
 */
public class CommonMediaView2 extends RelativeLayout {

    public ImageView photoView;
    public ImageView videoView;

    public CommonMediaView2(Context context) {
        super(context);
        initViews();
    }

    public CommonMediaView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonMediaView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonMediaView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates with attachToRoot true and then looks up the two image views that setPhoto needs.
     */
    public final void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_common_media_video2, this, true);

        photoView = findViewById(R.id.view_distributed_list_item_image);
        videoView = findViewById(R.id.view_media_video_img);
    }

    /**
     * Turns dp into pixels by multiplying by the display density and rounding; 10dp at density 2.5
     * gives 25px.
     */
    public int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
        return px;
    }

    /**
     * A null roomBean leaves the view unchanged. A null or empty videos list hides the badge.
     */
    public void setPhoto(RoomBean roomBean) {
        if (roomBean != null) {
            if (roomBean.videos != null && !roomBean.videos.isEmpty()) {
                videoView.setImageResource(R.drawable.icon_video);
                videoView.setVisibility(VISIBLE);
            } else {
                videoView.setVisibility(GONE);
            }

            if (roomBean.photo != null) {
                // The placeholder is shown in photoView while the sized URL loads.
                RequestBuilder<Drawable> lo = Glide.with(getContext())
                        .load(ImageUrls.sizedUrl(getContext(), 110, roomBean.photo.medium))
                        .placeholder(R.drawable.im_image_loading);

                lo.transforms(GlideTransforms.create(getContext()))
                        .into(photoView);
            } else {
                // Without a photo, a bundled default image is loaded through Glide, so it gets the
                // same transforms as a real photo.
                Glide.with(getContext())
                        .load(R.drawable.default_house_avatar)
                        .transforms(GlideTransforms.create(getContext()))
                        .into(photoView);
            }
        }
    }

}
