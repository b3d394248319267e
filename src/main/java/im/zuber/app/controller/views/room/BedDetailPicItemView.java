/*
 * Shows one photo of a bed as an image tile with an optional tag label and a position counter.
 * Each constructor inflates the same layout through initView, which caches the child views;
 * setData then fills them from a Photo, loading either the photo's medium-size URL or a bundled
 * placeholder depending on the ext field.
 */
package im.zuber.app.controller.views.room;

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

import im.zuber.android.beans.dto.Photo;
import im.zuber.app.R;

import image.GlideTransforms;

public class BedDetailPicItemView extends RelativeLayout {

	public ImageView picImage;
	public TextView photoNumText;
	public View photoNumLayout;
	public TextView photoTagText;

	public BedDetailPicItemView(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_bed_picview, this, true);
		picImage = (ImageView) findViewById(R.id.item_rent_out_image);
		photoNumText = (TextView) findViewById(R.id.item_rent_out_photo_num);
		photoNumLayout = findViewById(R.id.item_rent_out_photo_num_ll);
		photoTagText = (TextView) findViewById(R.id.item_rent_out_photo_tag);
	}

	/**
	 * Must run after initView, since it writes to the cached child views; photo must be non-null
	 * because its fields are read directly. The counter is the group prefix followed by
	 * offset/total, e.g. group "A", offset 2, total 5 gives "A2/5", and an empty group gives just
	 * "2/5".
	 */
	public void setData(Photo photo) {
		if (!TextUtils.isEmpty(photo.label)) {
			photoTagText.setVisibility(VISIBLE);
			photoTagText.setText(photo.label);
		} else {
			photoTagText.setVisibility(GONE);
		}

		if (!TextUtils.isEmpty(photo.group)) {
			photoNumText.setText(String.format("%s%d/%d", photo.group, photo.offset, photo.total));
		} else {
			photoNumText.setText(String.format("%d/%d", photo.offset, photo.total));
		}

		// An ext of "nophoto" marks a placeholder entry: the counter is hidden and the local
		// no-image drawable is loaded instead of photo.medium.
		if ("nophoto".equals(photo.ext)) {
			photoNumLayout.setVisibility(View.GONE);
			Glide.with(getContext()).load(R.drawable.default_noimage_large)
					.transforms(GlideTransforms.create(getContext()))
					.into(picImage);
		} else {
			photoNumLayout.setVisibility(View.VISIBLE);
			Glide.with(getContext()).load(photo.medium)
					.transforms(GlideTransforms.create(getContext()))
					.into(picImage);
		}
	}

	public BedDetailPicItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BedDetailPicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public BedDetailPicItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}
}
