/*
 * Shows search-result beds as rows with a photo, title, subtitle and price, greying the text of
 * beds the user has already opened. The viewed flag is computed for every incoming item in
 * setItems and addItems from the local visit record, and set to true when a row is tapped, after
 * which notifyDataSetChanged re-renders it grey. A logged-in user's own listings are never marked
 * viewed.
 */
package app.room.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.area.RoomVisitRepository;
import app.base.LoadMoreListAdapter;
import app.util.ScreenUtil;

import im.zuber.android.beans.dto.rent.RoomSearchResultItem;
import im.zuber.app.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import navigation.IntentBuilder;

import account.UserCache;

import image.ImageUrls;

public class HomeBedAdapter extends LoadMoreListAdapter<RoomSearchResultItem> {

	/**
	 * Read once per constructor call and used to size each photo request.
	 */
	public int                       screenWidth = 0;

	/**
	 * 构造函数
	 */
	public HomeBedAdapter(Context context) {
		super(context);

		screenWidth = ScreenUtil.getScreenWidth(context);
	}

	/**
	 * When non-null, this value replaces a tapped item's sourceUid before the detail page opens;
	 * the one-argument constructor leaves it null.
	 */
	public String sourceUid = null;

	public HomeBedAdapter(Context context, String sourceUid) {
		super(context);
		screenWidth = ScreenUtil.getScreenWidth(context);
		this.sourceUid = sourceUid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeBedViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_home_bed, parent, false);
			holder = new HomeBedViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HomeBedViewHolder) convertView.getTag();
		}
		RoomSearchResultItem bedItem = getItem(position);
		holder.titleView.setText(bedItem.getTitle());
		holder.subtitleView1.setText(bedItem.getSubTitle());
		holder.subtitleView.setText(bedItem.getMoneyLabel());
		holder.shadowLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is fetched again at click time from the captured position; a null item
				// makes the tap do nothing.
				RoomSearchResultItem bedItem = getItem(position);
				if (bedItem != null) {
					if (sourceUid != null && !sourceUid.equals(bedItem.sourceUid)) {
						bedItem.sourceUid = sourceUid;
					}
					IntentBuilder.from(contextRef.get()).openBedDetailById("" + bedItem.bedId,bedItem.sourceUid);
					markItemViewed(bedItem);
				}
			}
		});

		Context context = contextRef.get();
		int radiusSize = context.getResources().getDimensionPixelSize(R.dimen.dialog_radius_size);
		int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
		int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_5);

		String pic = bedItem.photo;
		if (!TextUtils.isEmpty(pic)) {
			// Photo width is half the screen after two outer paddings and one gap, giving two
			// photos per row; with a 1080 px screen, 36 px padding and 15 px margin, (1080 - 72 -
			// 15) * 0.5 = 496.5, cast to 496 px.
			int width = (int) ((screenWidth - padding * 2 - margin) * 0.5);
			String picUrl = ImageUrls.sizedUrl(width, pic);
			Glide.with(context).load(picUrl)
					.transform(new CenterCrop(), new RoundedCornersTransformation(radiusSize, 0, RoundedCornersTransformation.CornerType.TOP))
					.into(holder.picView);
		} else {
			// Items without a photo load the bundled placeholder with the same crop and top
			// rounded corners, so a recycled row does not keep an earlier image.
			Glide.with(context).load(R.drawable.default_noimage_large)
					.transform(new CenterCrop(), new RoundedCornersTransformation(radiusSize, 0, RoundedCornersTransformation.CornerType.TOP))
					.into(holder.picView);
		}

		ViewGroup rowOfPriceAndTime = (ViewGroup) holder.subtitleView.getParent();
		// The price row is the subtitle's direct parent; every TextView directly inside it takes
		// the viewed or normal colour.
		tintTextViews(rowOfPriceAndTime,  bedItem.viewed ? R.color.gray_999 : R.color.app_text_color);

		int titleColor = !bedItem.viewed ? R.color.app_text_color : R.color.gray_999;
		holder.titleView.setTextColor(ContextCompat.getColor(contextRef.get(), titleColor));

		return convertView;

	}

	@Override
	public void addItems(List<RoomSearchResultItem> items) {
		// Flags are set before the items reach the base adapter, so the first render already shows
		// them greyed.
		markViewed(items);
		super.addItems(items);
	}

	@Override
	public void setItems(List<RoomSearchResultItem> items) {
		markViewed(items);
		super.setItems(items);
	}

	/**
	 * Mutates each non-null item in place and returns the same list; a null list is returned as
	 * is. Keys are the bed id as a string, so bed 42 is looked up as "42".
	 */
	public List<RoomSearchResultItem> markViewed(List<RoomSearchResultItem> items) {
		if (items != null) {
			int             len     = items.size();
			RoomSearchResultItem bed     = null;
			for (int i = 0; i < len; i++) {
				bed = items.get(i);
				if (bed != null) {
					String bedKey = bed.bedId + "";

					if (UserCache.getInstance().isLoggedIn()) {
						if (UserCache.getInstance().isCurrentUserId(bed.uid)) {
							bed.viewed = false;
						} else {
							bed.viewed = RoomVisitRepository.hasVisited(bedKey);
						}
					} else {
						bed.viewed = RoomVisitRepository.hasVisited(bedKey);
					}
				}
			}
		}
		return items;
	}

	/**
	 * Only direct children are tinted; TextViews nested inside a child group keep their colour.
	 */
	public final void tintTextViews(ViewGroup row, int textColor) {
		int childCount = row.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View view = row.getChildAt(i);
			if (view instanceof TextView) {
				((TextView) view).setTextColor(ContextCompat.getColor(contextRef.get(), textColor));
			}
		}
	}

	/**
	 * Follows markViewed's rule: an owner tapping their own listing leaves it unviewed, but the
	 * whole list is still refreshed.
	 */
	public void markItemViewed(RoomSearchResultItem item) {
		if (!UserCache.getInstance().isLoggedIn()) {
			item.viewed = true;
		} else {
			if (!UserCache.getInstance().isCurrentUserId(item.uid)) {
				item.viewed = true;
			}
		}
		notifyDataSetChanged();
	}

	public class HomeBedViewHolder {
		public View        shadowLayout;
		public ImageView   picView;
		public TextView    titleView;
		public TextView    subtitleView1;
		public TextView    subtitleView;

		public HomeBedViewHolder(View itemView) {
			shadowLayout = itemView.findViewById(R.id.item_home_shadowLayout);
			picView = (ImageView) itemView.findViewById(R.id.item_home_bed_pic);
			titleView = (TextView) itemView.findViewById(R.id.item_home_bed_title);
			subtitleView1 = (TextView) itemView.findViewById(R.id.item_home_bed_subtitle1);
			subtitleView = (TextView) itemView.findViewById(R.id.item_home_bed_subtitle);
		}
	}

}
