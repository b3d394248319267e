/*
 * Binds the item_mapsearch layout, a LinearLayout root with two required TextViews, place and
 * railway. inflate builds the tree and bind resolves both children by id. If either is missing,
 * bind throws with the missing id's name instead of returning a partial binding.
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

public final class ItemMapsearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView place;

    @NonNull
    public final TextView railway;

    public ItemMapsearchBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView place,
            @NonNull TextView railway) {
        this.rootView = rootView;
        this.place = place;
        this.railway = railway;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMapsearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMapsearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching so the root gets parent-derived LayoutParams;
        // attaching afterward with addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mapsearch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapsearchBinding bind(@NonNull View rootView) {
        int id;
        // If place is absent, the block breaks before railway is searched, so the error names
        // R.id.place even when railway is missing too.
        missingId:
        {
            id = R.id.place;
            TextView place = ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
                break missingId;
            }

            id = R.id.railway;
            TextView railway = ViewBindings.findChildViewById(rootView, id);
            if (railway == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and getRoot returns this same object; a root of
            // another type throws ClassCastException here.
            return new ItemMapsearchBinding((LinearLayout) rootView, place, railway);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
