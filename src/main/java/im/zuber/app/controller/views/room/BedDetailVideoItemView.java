/*
 * Shows a bed's video preview tile: a cover image, a play icon when a video screenshot exists, and
 * a fallback NoVideoDefaultView otherwise. Constructors inflate the layout through initView;
 * setData reads userRoom.room.bed, loads the bed photo (or a default background), and then loads
 * the video screenshot over it when there is one. When there is no usable video, tapping the cover
 * asks the server for a video, but only for beds that are online.
 */
package im.zuber.app.controller.views.room;

import rx.RxSchedulers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import app.util.ToastUtil;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.app.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import api.ApiClient;

import api.observer.SimpleDataObserver;

import image.GlideTransforms;

public class BedDetailVideoItemView extends RelativeLayout {
	public ImageView previewImage;
	public ImageView videoIcon;
	public TextView updateTimeText;
	public NoVideoDefaultView noVideoView;

	public BedDetailVideoItemView(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_bed_videoview, this, true);
		previewImage = (ImageView) findViewById(R.id.item_rent_out_video_preview);
		videoIcon = (ImageView) findViewById(R.id.item_rent_out_video);
		noVideoView = (NoVideoDefaultView) findViewById(R.id.novideo_defaultview);
		updateTimeText = (TextView) findViewById(R.id.item_bed_video_pic_detail_updatetime);
	}

	/**
	 * userRoom, its room and its bed must be non-null, while photo and video may be null. Both
	 * loads target previewImage, so when a screenshot exists the later Glide request replaces the
	 * photo request.
	 */
	public void setData(ViewUserRoom userRoom) {
		Bed bed = userRoom.room.bed;
		Photo photo = bed.photo;
		if (photo != null) {
			Glide.with(getContext()).load(photo.medium)
					.transforms(GlideTransforms.create(getContext()))
					.into(previewImage);
		} else {
			Glide.with(getContext()).load(R.drawable.bg_image_default)
					.transforms(GlideTransforms.create(getContext()))
					.into(previewImage);
		}

		// 显示视频
		videoIcon.setVisibility(GONE);
		// Three cases follow: no Video object, a Video with an empty screenshot, and a Video with
		// a screenshot. Only the last one counts as having a video.
		Video video = bed.video;
		if (video != null) {
			String screenshot = video.screenshot;
			if (!TextUtils.isEmpty(screenshot)) {
				Glide.with(getContext()).load(screenshot)
						.transforms(GlideTransforms.create(getContext()))
						.into(previewImage);

				videoIcon.setVisibility(VISIBLE);

				// Taps on the preview are throttled to one per two seconds, and further taps
				// inside that window are dropped.
				RxView.clicks(previewImage)
						.throttleFirst(2L, TimeUnit.SECONDS)
						.subscribe(new Consumer<Object>() {
							@Override
							public void accept(Object o) throws Exception {
							}
						});
				// Hides the fallback panel, which showNoVideo makes visible.
				noVideoView.setVisibility(GONE);
			} else {
				// An empty screenshot is handled the same way as a missing video: fallback panel
				// plus a tap-to-request listener.
				showNoVideo(bed);
				this.previewImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Re-reads the bed from userRoom when the tap happens instead of using the
						// bed local from setData.
						Bed bed = userRoom.room.bed;
						if (bed.online()) {
							ToastUtil.show(getContext(), getContext().getString(R.string.contact_to_suppy_video));
							// Sends the request with the bed id as a string, composed with
							// RxSchedulers.applySchedulers() and subscribed with a
							// SimpleDataObserver. The response is not used by this view.
							ApiClient.getInstance().getTerminal().requestVideo(
									String.valueOf(bed.id)).compose(RxSchedulers.applySchedulers()).subscribe(new SimpleDataObserver<>());
						}
					}
				});
			}
		} else {
			showNoVideo(bed);
			this.previewImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Bed bed = userRoom.room.bed;
					if (bed.online()) {
						ToastUtil.show(getContext(), getContext().getString(R.string.contact_to_suppy_video));
						ApiClient.getInstance().getTerminal().requestVideo(
								String.valueOf(bed.id)).compose(RxSchedulers.applySchedulers()).subscribe(new SimpleDataObserver<>());
					}
				}
			});
		}
	}

	public BedDetailVideoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BedDetailVideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public BedDetailVideoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	/**
	 * Delegates to NoVideoDefaultView.setData, which makes the fallback panel visible.
	 */
	public final void showNoVideo(Bed bed) {
		noVideoView.setData(bed);
	}
}
