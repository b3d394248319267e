/*
 * Image tile for room cards. initViews inflates im_common_media_video, caches the photo, video
 * badge, no-video marker and cover views, and hides the cover and the no-video marker. Each of the
 * three setters takes a different model (Bed, Snapshot or SnapshotBed). Each first chooses between
 * the video badge and the no-video marker, then loads the photo with Glide through
 * GlideTransforms.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.imlib.protocol.content.Snapshot;

import im.zuber.app.R;

import image.GlideTransforms;

@Deprecated
public class CommonMediaView extends RelativeLayout {

  public ImageView photoView;    //房源图片
  public ImageView videoView;    //带视频标的图片
  public View noVideoView;       //不带视频带图标
  public View videoCoverView;    //覆盖层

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

  /**
   * dp 转 px
   */
  public int dpToPx(Context context, int num) {
    // applyDimension multiplies by the display density and the result is rounded. For example, 3
    // dp at density 1.5 is 4.5, which Math.round turns into 5 px.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, num, context.getResources().getDisplayMetrics()));
  }

  public final void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.im_common_media_video, this, true);

    photoView = findViewById(R.id.im_common_media_video_image);
    videoView = findViewById(R.id.view_media_video_img);
    noVideoView = findViewById(R.id.view_media_no_video);
    videoCoverView = findViewById(R.id.view_media_video_img_cover);
    // videoCoverView is hidden here, and no method in this class shows it again.
    videoCoverView.setVisibility(GONE);
    noVideoView.setVisibility(GONE);
  }

  public void setBedImage(Bed bed, boolean isDotPricing) {
    if (bed.hasVideo) {
      videoView.setImageResource(R.drawable.icon_video);
      videoView.setVisibility(VISIBLE);
      noVideoView.setVisibility(GONE);
    } else {
      videoView.setVisibility(GONE);
      // Without video, the no-video marker depends on the flag: it is shown when isDotPricing is
      // true and hidden when false. The Snapshot and SnapshotBed setters always show it in this
      // case.
      noVideoView.setVisibility(isDotPricing ? VISIBLE : GONE);
    }

    // A null photo skips loading, so the ImageView keeps whatever image it held before. With a
    // photo, the medium-size URL is loaded.
    if (bed.photo != null) {
      Glide.with(getContext())
        .load(bed.photo.medium)
        .transforms(GlideTransforms.create(getContext()))
        .into(photoView);
    }
  }

  public void setImage(Snapshot room) {
    if (room.hasVideo) {
      videoView.setImageResource(R.drawable.icon_video);
      videoView.setVisibility(VISIBLE);
      noVideoView.setVisibility(GONE);
    } else {
      videoView.setVisibility(GONE);
      noVideoView.setVisibility(VISIBLE);
    }

    // Here the snapshot's photo field itself is the load source, not a nested size variant.
    if (room.photo != null) {
      Glide.with(getContext())
        .load(room.photo)
        .transforms(GlideTransforms.create(getContext()))
        .into(photoView);
    }
  }

  public void setSnapshotBed(SnapshotBed bed) {
    if (bed.hasVideo) {
      videoView.setImageResource(R.drawable.icon_video);
      videoView.setVisibility(VISIBLE);
      noVideoView.setVisibility(GONE);
    } else {
      videoView.setVisibility(GONE);
      noVideoView.setVisibility(VISIBLE);
    }

    if (bed.photo != null) {
      Glide.with(getContext())
        .load(bed.photo)
        .transforms(GlideTransforms.create(getContext()))
        .into(photoView);
    }
  }
}
