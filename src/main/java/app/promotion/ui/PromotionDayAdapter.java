/*
 * Builds list rows for daily promotion charge details on top of LoadMoreListAdapter. getView
 * reuses a row view when the list hands one back, and keeps that row's view holder in the view
 * tag. It then fills the row from the DayCheckDetail at that position: time, type label, bed ID,
 * customer and amount.
 */
package app.promotion.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.zuber.android.beans.dto.promotion.DayCheckDetail;
import im.zuber.app.R;

import image.AvatarTransform;

import app.base.LoadMoreListAdapter;

public class PromotionDayAdapter extends LoadMoreListAdapter<DayCheckDetail> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PromotionDayViewHolder viewHolder;
        // On first use, the row inflates the layout and stores a holder in its tag; recycled rows
        // take that holder instead of searching the view tree again.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_promotion_day, parent, false);
            viewHolder = new PromotionDayViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PromotionDayViewHolder) convertView.getTag();
        }
        DayCheckDetail item = getItem(position);

        // Rows are recycled, so both branches must set the visibility, image and name; otherwise a
        // row with no customer would show the previous row's avatar.
        if (item.customer != null) {
            viewHolder.avatarView.setVisibility(View.VISIBLE);
            // The avatar loads through the context held in contextRef, with the default avatar as
            // placeholder and error image; item.customer.avatar must not be null here.
            Glide.with(contextRef.get()).load(item.customer.avatar.getAvatarUrl()).placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default).transform(new AvatarTransform()).into(viewHolder.avatarView);
            viewHolder.nameView.setText(item.customer.username);
        } else {
            viewHolder.avatarView.setImageBitmap(null);
            viewHolder.avatarView.setVisibility(View.GONE);
            // A row with no customer shows "/" as the name, and its avatar is cleared and hidden.
            viewHolder.nameView.setText("/");
        }
        viewHolder.timeView.setText(item.formatCreateTime);
        viewHolder.titleView.setText(item.typeLabel);
        // bedId is formatted with %d, so 1234 becomes "ID:1234"; a value that is not an integer
        // type would throw when formatted.
        viewHolder.bedIdView.setText(String.format("ID:%d", item.bedId));
        // The amount is shown as a deduction by putting a minus sign in front, so 12.5 shows as
        // "-12.5"; the value is joined as is, with no number formatting.
        viewHolder.moneyView.setText("-" + item.money);
        return convertView;
    }

    public PromotionDayAdapter(Activity context) {
        super(context);
    }

    /**
     * Holds the six row views, each looked up once by id when the row is inflated.
     */
    public class PromotionDayViewHolder {


        public PromotionDayViewHolder(View view) {
            timeView = view.findViewById(R.id.item_promotion_day_time);
            titleView = view.findViewById(R.id.item_promotion_day_title);
            bedIdView = view.findViewById(R.id.item_promotion_day_bed_id);
            nameView = view.findViewById(R.id.item_promotion_day_name);
            moneyView = view.findViewById(R.id.item_promotion_day_money);
            avatarView = view.findViewById(R.id.item_promotion_day_avatar);
        }

        public TextView timeView;
        public TextView titleView;
        public TextView bedIdView;
        public TextView nameView;
        public TextView moneyView;
        public ImageView avatarView;
    }

}
