/*
 * Tile for a bed or a sale item that shows its photo thumbnail and whether it has a video.
 * setBedPhoto and setSaleItemPhoto apply the same steps to two bean types. Each loads the photo
 * through Glide or clears the image, then shows exactly one of the video badge and the no-video
 * view.
 */
package im.zuber.app.controller.views.publish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.app.R;

import image.ImageUrls;

import image.GlideTransforms;

public class PublishBedPhotoView extends RelativeLayout {
    public ImageView photoView;
    public View noVideoView;
    public ImageView videoBadge;

    public PublishBedPhotoView(Context context) {
        super(context);
        initView();
    }

    public PublishBedPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishBedPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PublishBedPhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_bed_photo, this, true);
        photoView = findViewById(R.id.view_publish_bed_photo_image);
        videoBadge = findViewById(R.id.view_publish_bed_photo_has_video);
        noVideoView = findViewById(R.id.view_publish_bed_photo_no_video);
    }

    /**
     * bed must be non-null; only its photo and hasVideo are read.
     */
    public void setBedPhoto(Bed bed) {
        // With no photo any pending load is cancelled and photoView is left empty.
        if (bed.photo != null) {
            Glide.with(getContext())
                    .load(ImageUrls.sizedUrl(getContext(), 100, bed.photo.src))
                    .transforms(GlideTransforms.create(getContext()))// bitmap transformation
                    .into(photoView);
        } else {
            // Clearing the request before setting null keeps an earlier load from finishing later
            // and putting a previous bed's photo back.
            Glide.with(getContext()).clear(photoView);
            photoView.setImageDrawable(null);
        }

        // Each branch hides one view and shows the other, so after a call exactly one of the two
        // indicators is visible.
        if (bed.hasVideo) {
            noVideoView.setVisibility(GONE);
            videoBadge.setVisibility(VISIBLE);
        } else {
            videoBadge.setVisibility(GONE);
            noVideoView.setVisibility(VISIBLE);
        }
    }


    /**
     * Same steps as setBedPhoto, applied to a BedSaleItem; keep the two methods in step when one
     * of them changes.
     */
    public void setSaleItemPhoto(BedSaleItem bedSaleItem) {
        if (bedSaleItem.photo != null) {
            // 100 is the size passed to ImageUrls.sizedUrl, the same value setBedPhoto uses.
            Glide.with(getContext())
                    .load(ImageUrls.sizedUrl(getContext(), 100, bedSaleItem.photo.src))
                    .transforms(GlideTransforms.create(getContext()))// bitmap transformation
                    .into(photoView);
        } else {
            Glide.with(getContext()).clear(photoView);
            photoView.setImageDrawable(null);
        }

        if (bedSaleItem.hasVideo) {
            noVideoView.setVisibility(GONE);
            videoBadge.setVisibility(VISIBLE);
        } else {
            videoBadge.setVisibility(GONE);
            noVideoView.setVisibility(VISIBLE);
        }
    }

    /**
     * Only calls super; no Glide request is cleared here.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
