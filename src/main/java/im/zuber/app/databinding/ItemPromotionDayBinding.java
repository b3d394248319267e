/*
 * Gives typed access to the item_promotion_day layout: a LinearLayout root with an avatar image
 * and five TextViews for bed id, money, name, time and title. Both inflate overloads build the
 * tree and pass it to bind, which resolves all six children in a fixed order. The binding is
 * returned only when every child is found; otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemPromotionDayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView bedId;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public ItemPromotionDayBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView avatar,
            @NonNull TextView bedId,
            @NonNull TextView money,
            @NonNull TextView name,
            @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bedId = bedId;
        this.money = money;
        this.name = name;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromotionDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromotionDayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived LayoutParams.
        // Attaching happens only through addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_promotion_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromotionDayBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run avatar, bed_id, money, name, time, title, and each overwrites id
        // first. If name and title are both missing, id stops at item_promotion_day_name and title
        // is never searched.
        missingId:
        {
            id = R.id.item_promotion_day_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.item_promotion_day_bed_id;
            TextView bedId = ViewBindings.findChildViewById(rootView, id);
            if (bedId == null) {
                break missingId;
            }

            id = R.id.item_promotion_day_money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.item_promotion_day_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.item_promotion_day_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.item_promotion_day_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, and getRoot later returns this same object; a root
            // of another type throws ClassCastException here.
            return new ItemPromotionDayBinding((LinearLayout) rootView, avatar, bedId, money, name, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
