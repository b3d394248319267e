/*
 * Turns a Snapshot into a small preview card with an optional image, a video badge, a title and
 * two subtitle lines. Each constructor calls initView, which inflates a fixed layout into this
 * RelativeLayout and stores six child views. bind then copies the snapshot's fields onto those
 * views. The photo is loaded through Glide with the transforms from GlideTransforms, and the whole
 * image block is hidden when there is no photo.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.zuber.android.imlib.protocol.content.Snapshot;

import im.zuber.app.R;

import image.GlideTransforms;

/**
 * 快照视图
 */
public class IMSnapshotView extends RelativeLayout {

    public RelativeLayout imageLayout;

    public ImageView imageView;

    public ImageView videoIcon;

    public TextView titleView;

    public TextView subTitleView;

    public TextView priceView;

    public IMSnapshotView(Context context) {
        super(context);
        initView();
    }

    public IMSnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMSnapshotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public IMSnapshotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.im_view_snapshot, this, true);

        imageLayout = findViewById(R.id.im_view_snapshot_image_layout);
        imageView = findViewById(R.id.im_view_snapshot_image);
        videoIcon = findViewById(R.id.im_view_snapshot_video);
        titleView = findViewById(R.id.im_view_snapshot_title);
        subTitleView = findViewById(R.id.im_view_snapshot_sub_title);
        priceView = findViewById(R.id.im_view_snapshot_price);
    }


    /**
     * bind expects a non-null snapshot, since it reads snapshot.photo with no check. Every text
     * view is written on every call, even when its value is empty, so a reused card never shows
     * text from an earlier snapshot.
     */
    public void bind(Snapshot snapshot) {
        if (TextUtils.isEmpty(snapshot.photo)) {
            imageLayout.setVisibility(GONE);
        } else {
            imageLayout.setVisibility(VISIBLE);
            Glide.with(getContext()).load(snapshot.photo)
                    .transforms(GlideTransforms.create(getContext()))
                    .into(imageView);
            // The video badge is only updated when a photo exists. With no photo it sits inside
            // the hidden image layout, so its old state can't show.
            videoIcon.setVisibility(snapshot.hasVideo ? View.VISIBLE : View.GONE);
        }
        // A null or empty title becomes an empty string instead of being skipped, which clears
        // leftover text from a previous bind.
        if (TextUtils.isEmpty(snapshot.title)) {
            titleView.setText("");
        } else {
            titleView.setText(snapshot.title);
        }
        if (TextUtils.isEmpty(snapshot.subTitle1)) {
            subTitleView.setText("");
        } else {
            subTitleView.setText(snapshot.subTitle1);
        }

        // subTitle2 is shown in the price view, and subTitle1 goes to the sub-title view above.
        if (TextUtils.isEmpty(snapshot.subTitle2)) {
            priceView.setText("");
        } else {
            priceView.setText(snapshot.subTitle2);
        }
    }
}
