/*
 * Wraps a banner of photos with a rectangle indicator, automatic looping turned off, and a count
 * label. setData and setSaleData each install a new adapter and click listener. They differ only
 * in which preview activity a click opens. A null or empty photo list is replaced by one
 * placeholder Photo with ext "nophoto". The adapter shows a fixed image for it, and both preview
 * handlers ignore clicks on it.
 */
package im.zuber.app.controller.views.room.bed.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import im.zuber.android.beans.dto.Photo;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.room.BedImagePreviewDetailAct;
import im.zuber.app.controller.activitys.room.SaleImagePreviewDetailAct;

import java.util.ArrayList;
import java.util.List;

public class BedDetailBannerView extends RelativeLayout {
    public Banner<Photo, BannerImageAdapter> banner;
    public BannerImageAdapter adapter;
    /**
     * Shows countString exactly as the caller formatted it.
     */
    public TextView countText;

    public BedDetailBannerView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Runs from every constructor. isAutoLoop(false) stops the banner from paging by itself.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_bed_detail_banner, this, true);
        banner = findViewById(R.id.beddetail_banner);
        countText = findViewById(R.id.beddetail_num);
        RectangleIndicator indicator = new RectangleIndicator(getContext());
        banner.setIndicator(indicator);
        banner.isAutoLoop(false);
    }

    /**
     * Opens the bed image preview at the clicked position, passing null as the last argument.
     * Clicks on the placeholder page open nothing.
     */
    private void openBedPreview(String id, Photo photo, int position) {
        if (!"nophoto".equals(photo.ext)) {
            Intent intent = BedImagePreviewDetailAct.createIntent(getContext(), position, id,
                    null);
            getContext().startActivity(intent);
        }

    }

    /**
     * Same as openBedPreview but opens the sale image preview. The placeholder page is skipped
     * here too.
     */
    private void openSalePreview(String id, Photo photo, int position) {
        if (!"nophoto".equals(photo.ext)) {
            Intent intent = SaleImagePreviewDetailAct.newIntent(getContext(), position, id);
            getContext().startActivity(intent);
        }

    }

    /**
     * Bed variant. Each call builds a new adapter and replaces the banner listener, so the id
     * captured by the lambda is always the one from the latest call.
     */
    public void setData(String id, String countString, List<Photo> photos) {
        // Example: with null photos, the banner gets a single page whose ext is "nophoto". It
        // shows the placeholder image, and clicking it does nothing.
        if (photos == null || photos.isEmpty()) {
            List<Photo> imgs = new ArrayList<>();
            Photo photo = new Photo();
            photo.ext = "nophoto";
            imgs.add(photo);
            adapter = new BannerImageAdapter(imgs);
        } else {
            adapter = new BannerImageAdapter(photos);
        }
        countText.setText(countString);
        banner.setAdapter(adapter);
        // p is the clicked page's position and is used as the starting index for the preview.
        banner.setOnBannerListener((photo, p) -> {
            openBedPreview(id, photo, p);
        });
    }

    /**
     * Sale variant of setData. It uses the same placeholder rule, but clicks open
     * SaleImagePreviewDetailAct.
     */
    public void setSaleData(String id, String countString, List<Photo> photos) {
        if (photos == null || photos.isEmpty()) {
            List<Photo> imgs = new ArrayList<>();
            Photo photo = new Photo();
            photo.ext = "nophoto";
            imgs.add(photo);
            adapter = new BannerImageAdapter(imgs);
        } else {
            adapter = new BannerImageAdapter(photos);
        }
        countText.setText(countString);
        banner.setAdapter(adapter);
        banner.setOnBannerListener((photo, p) -> {
            openSalePreview(id, photo, p);
        });
    }

    public BedDetailBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BedDetailBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Available only on API 21 and later, like the four-argument RelativeLayout constructor it
     * calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedDetailBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
