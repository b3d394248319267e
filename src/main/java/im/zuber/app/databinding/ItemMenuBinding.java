/*
 * Binds the item_menu layout, a LinearLayout root with four required children: two TextViews for a
 * new marker and a red dot, a delete RelativeLayout, and the item text. Both inflate overloads end
 * in bind, which looks up the four children in order and throws naming the first one not found.
 * containerLayout is not looked up; it is the root cast again, so it and rootView are the same
 * object.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView iconNew;

    @NonNull
    public final TextView redDot;

    @NonNull
    public final RelativeLayout riDelete;

    @NonNull
    public final TextView textItem;

    public ItemMenuBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView iconNew,
            @NonNull TextView redDot,
            @NonNull RelativeLayout riDelete,
            @NonNull TextView textItem,
            @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconNew = iconNew;
        this.redDot = redDot;
        this.riDelete = riDelete;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps attachment in this method; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is icon_new, red_dot, ri_delete, text_item. If ri_delete and text_item are
        // both missing, id stops at ri_delete and only that name reaches the exception.
        missingId:
        {
            id = R.id.icon_new;
            TextView iconNew = ViewBindings.findChildViewById(rootView, id);
            if (iconNew == null) {
                break missingId;
            }

            id = R.id.red_dot;
            TextView redDot = ViewBindings.findChildViewById(rootView, id);
            if (redDot == null) {
                break missingId;
            }

            id = R.id.ri_delete;
            // The result is typed as RelativeLayout, so a view with this id of another type fails
            // with ClassCastException at this assignment.
            RelativeLayout riDelete = ViewBindings.findChildViewById(rootView, id);
            if (riDelete == null) {
                break missingId;
            }

            id = R.id.text_item;
            TextView textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            LinearLayout containerLayout = (LinearLayout) rootView;

            // Arguments follow the constructor's parameter order, with the root passed first and
            // passed again last as containerLayout.
            return new ItemMenuBinding((LinearLayout) rootView, iconNew, redDot, riDelete, textItem, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
