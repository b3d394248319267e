/*
 * Lists sale listings with a photo, title, subtitle and price label, loading further pages through
 * the base adapter. Before any list reaches the base class, setItems and addItems pass it through
 * markViewed, which sets each item's viewed flag from RoomVisitRepository; viewed rows are tinted
 * grey. Tapping a card opens SaleDetailActivity only when IntentBuilder confirms a login, and
 * markItemViewed then flags the item and refreshes the list. Items whose uid belongs to the
 * logged-in user are never marked viewed.
 */
package app.adapter;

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
import image.ImageUrls;
import app.util.ScreenUtil;
import account.UserCache;
import navigation.IntentBuilder;

import im.zuber.android.beans.dto.sale.SaleResultItem;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.sale.SaleDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 房源列表。
 */
public class HomeSaleAdapter extends LoadMoreListAdapter<SaleResultItem> {
    /**
     * Read once in the constructor and used to size photo requests to half the screen width.
     */
    public int screenWidth = 0;
    /**
     * Set only by the two-argument constructor; nothing in this class reads it.
     */
    public String source = null;

    public HomeSaleAdapter(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    public HomeSaleAdapter(Context context, String source) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
        this.source = source;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeSaleHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_home_sale, parent, false);
            holder = new HomeSaleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeSaleHolder) convertView.getTag();
        }

        SaleResultItem item = getItem(position);

        holder.titleView.setText(item.getTitle());
        holder.subtitleView1.setText(item.getSubTitle());
        holder.subtitleView.setText(item.getMoneyLabel());

        holder.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time, so the listener opens whatever item
                // sits at that position when tapped; a null result ends the click.
                SaleResultItem clickedItem = getItem(position);
                if (clickedItem == null) {
                    return;
                }

                if (IntentBuilder.from(contextRef.get()).checkLoggedIn()) {
                    SaleDetailActivity.start(contextRef.get(), clickedItem.saleId);
                    markItemViewed(clickedItem);
                }
            }
        });

        Context context = contextRef.get();
        // Corner radius used to round only the top corners of the photo.
        int mCornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dialog_radius_size);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int gap = context.getResources().getDimensionPixelSize(R.dimen.dp_5);

        String photo = item.photo;
        if (!TextUtils.isEmpty(photo)) {
            // Two photos share a row. Example: screenWidth 1080, margin 36 and gap 15 px give
            // (1080 - 72 - 15) * 0.5 = 496.5, truncated to 496.
            int width = (int) ((screenWidth - margin * 2 - gap) * 0.5);
            String pic = ImageUrls.sizedUrl(width, photo);
            Glide.with(context).load(pic)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(mCornerRadius, 0, RoundedCornersTransformation.CornerType.TOP))
                    .into(holder.picView);
        } else {
            // The placeholder gets the same crop and top-corner rounding, so cards with and
            // without photos keep one shape.
            Glide.with(context)
                    .load(R.drawable.default_noimage_large)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(mCornerRadius, 0, RoundedCornersTransformation.CornerType.TOP))
                    .into(holder.picView);
        }

        // Tints every direct TextView child of the subtitle's parent, then tints the title
        // separately, since the title may sit outside that parent.
        tintTextViews((ViewGroup) holder.subtitleView.getParent(), item.viewed ? R.color.gray_999 : R.color.app_text_color);
        holder.titleView.setTextColor(ContextCompat.getColor(contextRef.get(), item.viewed ? R.color.gray_999 : R.color.app_text_color));
        return convertView;
    }

    /**
     * Only direct children are tinted; TextViews nested inside child groups keep their colour.
     */
    public final void tintTextViews(ViewGroup viewGroup, int colorRes) {
        int n = viewGroup.getChildCount();
        for (int i = 0; i < n; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(ContextCompat.getColor(contextRef.get(), colorRes));
            }
        }
    }

    public class HomeSaleHolder {
        public View shadowLayout;
        public ImageView picView;
        public TextView titleView;
        public TextView subtitleView1;
        public TextView subtitleView;

        public HomeSaleHolder(View view) {
            shadowLayout = view.findViewById(R.id.item_home_shadowLayout);
            picView = (ImageView) view.findViewById(R.id.item_home_bed_pic);
            titleView = (TextView) view.findViewById(R.id.item_home_bed_title);
            subtitleView1 = (TextView) view.findViewById(R.id.item_home_bed_subtitle1);
            subtitleView = (TextView) view.findViewById(R.id.item_home_bed_subtitle);
        }
    }

    @Override
    public void addItems(List<SaleResultItem> list) {
        super.addItems(markViewed(list));
    }

    @Override
    public void setItems(List<SaleResultItem> list) {
        super.setItems(markViewed(list));
    }

    /**
     * Changes the items in place and returns the same list, so null input comes back as null and
     * null entries are skipped. The visit key is saleId converted to a string.
     */
    public List<SaleResultItem> markViewed(List<SaleResultItem> roomResultItems) {
        if (roomResultItems != null) {
            int n = roomResultItems.size();
            for (int i = 0; i < n; i++) {
                SaleResultItem saleResultItem = roomResultItems.get(i);
                if (saleResultItem != null) {
                    String saleKey = "" + saleResultItem.saleId;
                    if (UserCache.getInstance().isLoggedIn()) {
                        // A logged-in user's own listings always show as not viewed, whatever the
                        // visit record says.
                        if (UserCache.getInstance().isCurrentUserId(saleResultItem.uid)) {
                            saleResultItem.viewed = false;
                        } else {
                            saleResultItem.viewed = RoomVisitRepository.hasVisited(saleKey);
                        }
                    } else {
                        saleResultItem.viewed = RoomVisitRepository.hasVisited(saleKey);
                    }
                }
            }
        }
        return roomResultItems;
    }

    /**
     * Mirrors markViewed: the flag is set unless a logged-in user owns the item.
     * notifyDataSetChanged redraws the list so the grey tint appears at once. This method does not
     * write to RoomVisitRepository.
     */
    public void markItemViewed(SaleResultItem item) {
        if (!UserCache.getInstance().isLoggedIn()) {
            item.viewed = true;
        } else if (!UserCache.getInstance().isCurrentUserId(item.uid)) {
            item.viewed = true;
        }

        notifyDataSetChanged();
    }

}
