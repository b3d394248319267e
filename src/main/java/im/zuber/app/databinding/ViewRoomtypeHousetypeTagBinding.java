/*
 * Wraps the inflated view_roomtype_housetype_tag layout in an object that holds direct references
 * to its LinearLayout root and two required children. Either inflate overload builds the view tree
 * and hands it to bind, which looks up each child by id and either returns a filled binding or
 * throws an exception naming the first absent id. Callers that already hold the tree can call bind
 * directly.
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

public final class ViewRoomtypeHousetypeTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout viewRoomtypeHousetypeTagContainer;

    @NonNull
    public final TextView viewTagTx;

    public ViewRoomtypeHousetypeTagBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout viewRoomtypeHousetypeTagContainer,
                                           @NonNull TextView viewTagTx) {
        this.rootView = rootView;
        this.viewRoomtypeHousetypeTagContainer = viewRoomtypeHousetypeTagContainer;
        this.viewTagTx = viewTagTx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRoomtypeHousetypeTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container applies the root's layout params, and the root
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRoomtypeHousetypeTagBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, so the parent only supplies layout params during
        // inflation and the addView below does the attaching; attachToParent true with a null
        // parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_roomtype_housetype_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRoomtypeHousetypeTagBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.view_roomtype_housetype_tag_container;
            LinearLayout viewRoomtypeHousetypeTagContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomtypeHousetypeTagContainer == null) {
                break missingId;
            }

            id = R.id.view_tag_tx;
            TextView viewTagTx = ViewBindings.findChildViewById(rootView, id);
            if (viewTagTx == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of another type throws
            // ClassCastException here, after both lookups have passed.
            return new ViewRoomtypeHousetypeTagBinding((LinearLayout) rootView, viewRoomtypeHousetypeTagContainer,
                    viewTagTx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
