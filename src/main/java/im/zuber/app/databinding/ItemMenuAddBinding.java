/*
 * Wraps the item_menu_add layout: a LinearLayout root holding a red dot text and an item text.
 * bind finds the two children by id and reuses the root as containerLayout, so rootView and
 * containerLayout refer to the same view. A missing child makes bind throw rather than return.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemMenuAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView redDot;

    @NonNull
    public final TextView textItem;

    /**
     * The constructor places containerLayout last, unlike the field order; bind passes the root
     * for both rootView and containerLayout.
     */
    public ItemMenuAddBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView redDot,
            @NonNull TextView textItem,
            @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.redDot = redDot;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuAddBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_menu_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuAddBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id left at that lookup, so a missing text_item yields
        // a message naming text_item after red_dot was found.
        missingId:
        {
            id = R.id.red_dot;
            TextView redDot = ViewBindings.findChildViewById(rootView, id);
            if (redDot == null) {
                break missingId;
            }

            id = R.id.text_item;
            TextView textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            // No lookup is needed for the container because it is the root; the cast fails with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout containerLayout = (LinearLayout) rootView;

            return new ItemMenuAddBinding((LinearLayout) rootView, redDot, textItem, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
