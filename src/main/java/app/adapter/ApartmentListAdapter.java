/*
 * Binds apartment listings to rows of a load-more list. Each row shows a title, a subtitle, a
 * price label, a rounded cover image loaded through Glide, and an optional tag strip built from a
 * comma-separated string. Tapping a row sends a logged-out user to LoginActivity; otherwise it
 * opens ApartmentDetailActivity with the item's targetParam and then calls refreshAfterClick,
 * which redraws the list. Every list passed to setItems or addItems goes first through
 * applyFilter, which here returns it unchanged. screenWidth is read once in the constructor and
 * sets the image width requested from the server.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import im.zuber.android.beans.dto.apartment.ApartmentWraper;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.apartment.ApartmentDetailActivity;
import im.zuber.app.controller.activitys.auth.LoginActivity;
import im.zuber.common.views.flowlayout.FlowLayout;
import im.zuber.common.views.flowlayout.TagFlowLayout;
import im.zuber.common.views.flowlayout.TagFlowAdapter;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import account.UserCache;

import app.base.LoadMoreListAdapter;

import app.util.ScreenUtil;

import image.ImageUrls;

/**
 * 房源列表适配器
 */
public class ApartmentListAdapter extends LoadMoreListAdapter<ApartmentWraper> {

    /**
     * Screen width in pixels, read at construction and used to size image URLs.
     */
    public int screenWidth = 0;

    public ApartmentListAdapter(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    public String filterTag = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ApartmentHolder holder;
        // A new row inflates item_apartment and keeps its holder as the view's tag, and a reused
        // row takes the holder back from that tag, so the findViewById lookups run once per row
        // view.
        if (null == convertView) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_apartment, parent, false);
            holder = new ApartmentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ApartmentHolder) convertView.getTag();
        }
        final ApartmentWraper item = getItem(position);
        holder.titleView.setText(item.title);
        holder.subtitle1View.setText(item.subTitle1);
        holder.subtitleView.setText(item.moneyLabel);

        // A fresh listener is set on every bind, replacing the one left from the row's earlier
        // position.
        holder.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again by position at tap time rather than captured, and a null
                // item ends the click without action.
                ApartmentWraper item = getItem(position);
                if (item == null) {
                    return;
                }
                // Login is checked when the row is tapped, so a user who logged out since the bind
                // still gets LoginActivity and no detail screen.
                if (!UserCache.getInstance().isLoggedIn()) {
                    contextRef.get().startActivity(new Intent(contextRef.get(), LoginActivity.class));
                    return;
                }
                ApartmentDetailActivity.start(contextRef.get(), item.targetParam);
                refreshAfterClick(item);
            }
        });

        Context context = contextRef.get();
        int radius = context.getResources().getDimensionPixelSize(R.dimen.dialog_radius_size);
        int alpha = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
        String imgUrl = item.photo;
        if (!TextUtils.isEmpty(imgUrl)) {
            // The requested width is the screen width less twice the dp_12 dimension. For a 1080
            // px screen and a 36 px dimension, ImageUrls.sizedUrl gets 1080 - 72 = 1008.
            imgUrl = ImageUrls.sizedUrl(screenWidth - alpha * 2, imgUrl);
            // CenterCrop runs before the rounded-corner transform, so the corners are cut from the
            // cropped image. Both branches apply the same pair.
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.im_image_loading)
                    .transform(new CenterCrop(),
                            new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(holder.picView);
        } else {
            // A null or empty photo URL shows the bundled no-image drawable with the same crop and
            // corners, and no loading placeholder.
            Glide.with(context).load(R.drawable.default_noimage_large)
                    .transform(new CenterCrop(),
                            new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(holder.picView);
        }
        // On every bind this resets each direct TextView child of the price label's parent, and
        // then the title, to app_text_color.
        tintTextViews((ViewGroup) holder.subtitleView.getParent(), R.color.app_text_color);
        holder.titleView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.app_text_color));
        final String joinStr = item.tags;
        if (!TextUtils.isEmpty(joinStr)) {
            // Tags are split on commas with no trimming, so "a,b" yields ["a","b"]. A new
            // TagFlowAdapter is built on each bind and inflates one view_apartment_tag view per
            // tag.
            List<String> tags = Arrays.asList(joinStr.split(","));
            TagFlowAdapter _Tagadapter = new TagFlowAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.view_apartment_tag, parent, false);
                    TextView textView = (TextView) view.findViewById(R.id.view_tag_name);
                    textView.setText(s);
                    return view;
                }
            };
            holder.tagLayout.setAdapter(_Tagadapter);
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            // Rows without tags hide the tag layout with GONE, so a recycled row does not keep the
            // previous item's tags on screen.
            holder.tagLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Only direct children are tinted, and TextViews nested in further ViewGroups under root keep
     * their color. The color resource is resolved through ContextCompat for each matching child.
     */
    public final void tintTextViews(ViewGroup root, int colorId) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(ContextCompat.getColor(contextRef.get(), colorId));
            }
        }
    }


    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    public class ApartmentHolder {
        public View shadowLayout;

        public ImageView picView;

        public TextView titleView;

        public TextView subtitle1View;

        public TextView subtitleView;

        public TagFlowLayout tagLayout;

        public ApartmentHolder(View view) {
            shadowLayout = view.findViewById(R.id.item_home_shadowLayout);
            picView = (ImageView) view.findViewById(R.id.item_home_bed_pic);
            titleView = (TextView) view.findViewById(R.id.item_home_bed_title);
            subtitle1View = (TextView) view.findViewById(R.id.item_home_bed_subtitle1);
            subtitleView = (TextView) view.findViewById(R.id.item_home_bed_subtitle);
            tagLayout = (TagFlowLayout) view.findViewById(R.id.tagflowlayout);
        }
    }


    /**
     * 点击一次之后重刷界面
     */
    public void refreshAfterClick(ApartmentWraper item) {
        // Redraws every visible row; the item argument is not read here.
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<ApartmentWraper> data) {
        // Filtering runs before the base class stores the data, so an override of applyFilter
        // shapes what the list holds for both replacing and appending.
        data = applyFilter(data);
        super.addItems(data);
    }

    @Override
    public void setItems(List<ApartmentWraper> data) {
        data = applyFilter(data);
        super.setItems(data);
    }

    /**
     * Returns the given list as is. As a public non-final method, it can be overridden to drop or
     * reorder items.
     */
    public List<ApartmentWraper> applyFilter(List<ApartmentWraper> data) {
        return data;
    }
}
