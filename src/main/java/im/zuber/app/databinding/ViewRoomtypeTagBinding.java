/*
 * Binds the view_roomtype_tag layout: inflation produces the tree, and bind resolves the two
 * required TextView children by id. The resulting object keeps them alongside the LinearLayout
 * root, so callers can set text or listeners on them. Lookups run in a fixed order, and a missing
 * child ends the process with an exception rather than a partial binding.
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

public final class ViewRoomtypeTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView viewRoomtypeTagCheckuserinfo;

    @NonNull
    public final TextView viewRoomtypeTagNumber;

    /**
     * Stores the references as given without checking them; only bind guarantees that all three
     * come from the same inflated tree and are non-null.
     */
    public ViewRoomtypeTagBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView viewRoomtypeTagCheckuserinfo, @NonNull TextView viewRoomtypeTagNumber) {
        this.rootView = rootView;
        this.viewRoomtypeTagCheckuserinfo = viewRoomtypeTagCheckuserinfo;
        this.viewRoomtypeTagNumber = viewRoomtypeTagNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRoomtypeTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRoomtypeTagBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_roomtype_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRoomtypeTagBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Checked first, so if both children are absent the exception names
            // view_roomtype_tag_checkuserinfo, not view_roomtype_tag_number.
            id = R.id.view_roomtype_tag_checkuserinfo;
            TextView viewRoomtypeTagCheckuserinfo = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomtypeTagCheckuserinfo == null) {
                break missingId;
            }

            id = R.id.view_roomtype_tag_number;
            TextView viewRoomtypeTagNumber = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomtypeTagNumber == null) {
                break missingId;
            }

            return new ViewRoomtypeTagBinding((LinearLayout) rootView, viewRoomtypeTagCheckuserinfo,
                    viewRoomtypeTagNumber);
        }
        // getResourceName returns the full package:type/entry form, so a missing number view
        // yields a message ending in id/view_roomtype_tag_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
