/*
 * Binds the room search footer item, exposing its footer button text and its no-data container
 * from R.layout.item_room_search_footer. The inflate overloads create the tree and delegate to
 * bind, which resolves both children by id and fails with the id of the first one that is absent.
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

public final class ItemRoomSearchFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView footerButton;

    @NonNull
    public final RelativeLayout noDataContainer;

    public ItemRoomSearchFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView footerButton, @NonNull RelativeLayout noDataContainer) {
        this.rootView = rootView;
        this.footerButton = footerButton;
        this.noDataContainer = noDataContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the footer itself; attachment, if requested,
        // happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_search_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomSearchFooterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Lookups run in field order. If the button is missing, the container is never checked,
        // because the break skips straight to the error.
        missingId: {
            id = R.id.item_room_search_footer_btn;
            TextView footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            id = R.id.nodata_container;
            RelativeLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (noDataContainer == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout.
            return new ItemRoomSearchFooterBinding((LinearLayout) rootView, footerButton,
                    noDataContainer);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // reads as a name and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
