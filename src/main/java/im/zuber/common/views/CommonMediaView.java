/*
 * Shows a photo thumbnail with a video badge, a "no video" marker and a cover overlay. initViews
 * inflates the layout and hides the cover and the marker. Each setter picks the badge and marker
 * visibility from whether the item has video. It then loads the item's medium-size photo with
 * Glide, using a URL sized through ImageUrls and the transforms from GlideTransforms. setRoomImage
 * reuses setBedImage and then shrinks the badge to 18dp.
 */
package im.zuber.common.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.app.R;

import com.bumptech.glide.Glide;

import im.zuber.android.beans.dto.apartment.RoomBean;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;

import image.ImageUrls;
import image.GlideTransforms;

public class CommonMediaView extends RelativeLayout {

    public ImageView photoView;
    public ImageView videoView;
    /**
     * Shown only when an item has no video: through setBedImage with showNoVideo true, or through
     * setPhoto.
     */
    public View noVideoView;
    public View videoCoverView;


    public CommonMediaView(Context context) {
        super(context);
        initViews();
    }

    public CommonMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonMediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_common_media_video, this, true);

        photoView = findViewById(R.id.view_distributed_list_item_image);
        videoView = findViewById(R.id.view_media_video_img);
        noVideoView = findViewById(R.id.view_media_no_video);
        videoCoverView = findViewById(R.id.view_media_video_img_cover);
        // Both views start hidden, so a fresh view shows neither until a setter runs.
        videoCoverView.setVisibility(View.GONE);
        noVideoView.setVisibility(View.GONE);
    }

    /**
     * When the bed has video, noVideoView is not touched and keeps whatever state it had before.
     * When photo is null, no load starts and photoView keeps its current drawable.
     */
    public void setBedImage(Bed bed, boolean showNoVideo) {
        if (bed.hasVideo) {
            videoView.setImageResource(R.drawable.icon_video);
            videoView.setVisibility(VISIBLE);
        } else {
            videoView.setVisibility(GONE);
            noVideoView.setVisibility(showNoVideo ? VISIBLE : GONE);
        }

        if (bed.photo != null) {
            Glide.with(getContext())
                    .load(ImageUrls.sizedUrl(getContext(), 140, bed.photo.medium))
                    .transforms(GlideTransforms.create(getContext()))
                    .into(photoView);
        }
    }

    /**
     * Never shows the "no video" marker.
     */
    public void setBedImage(Bed bed) {
        setBedImage(bed, false);
    }

    /**
     * If room.bed is null, the badge and photo are left as they were, but the badge is still
     * resized below.
     */
    public void setRoomImage(Room room) {
        Bed bed = room.bed;
        if (bed != null) {
            setBedImage(bed);
        }
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        // Sets width and height to the same 18dp; at a density of 2.0 that gives 36px on each
        // side.
        lp.height = dpToPx(getContext(), 18);
        lp.width = dpToPx(getContext(), 18);
        videoView.setLayoutParams(lp);
        // The net value passed is true when the room has no beds online and room.viewed when it
        // does, because the second call replaces the first.
        setCoverViewVisibility(!room.hasBedsOnline());

        if (room.hasBedsOnline()) {
            setCoverViewVisibility(room.viewed);
        }
    }

    public void setCoverViewVisibility(boolean isAll) {
    }


    /**
     * applyDimension multiplies dp by the display density, and the result is then rounded. For
     * example, 18dp at density 3.0 gives 54px.
     */
    public int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
        return px;
    }

    /**
     * A null roomBean changes nothing. A null or empty videos list counts as no video, so the
     * badge is hidden and the marker shown. This method requests a 112-sized photo, where
     * setBedImage requests 140.
     */
    public void setPhoto(RoomBean roomBean) {
        if (roomBean != null) {
            if (roomBean.videos != null && !roomBean.videos.isEmpty()) {
                videoView.setImageResource(R.drawable.icon_video);
                videoView.setVisibility(VISIBLE);
                noVideoView.setVisibility(GONE);
            } else {
                videoView.setVisibility(GONE);
                noVideoView.setVisibility(VISIBLE);
            }

            if (roomBean.photo != null) {
                Glide.with(getContext())
                        .load(ImageUrls.sizedUrl(getContext(), 112, roomBean.photo.medium))
                        .transforms(GlideTransforms.create(getContext()))
                        .into(photoView);
            }
        }
    }
}
