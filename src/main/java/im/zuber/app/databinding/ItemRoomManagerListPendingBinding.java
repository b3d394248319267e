/*
 * Wraps an inflated pending-room list item and keeps direct references to its nine required child
 * views, so callers avoid repeated lookups. Either inflate overload builds the view tree from
 * R.layout.item_room_manager_list_pending and hands it to bind. bind resolves each child by id,
 * checks that it is present, and builds the binding; it can also be called on a root that is
 * already inflated. The fields are final and set once in the constructor, so each binding instance
 * stays tied to the one view tree it was built from.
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

public final class ItemRoomManagerListPendingBinding implements ViewBinding {
    /**
     * Root of the item. getRoot returns this same object, and bind gets it by casting the passed
     * root, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bedtypeText;

    @NonNull
    public final TextView roomDescText;

    @NonNull
    public final LinearLayout roomDescLayout;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final View bannerLine;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final View topBannerLine;

    @NonNull
    public final LinearLayout roomGroupLayout;

    /**
     * Stores the views exactly as given. bind is the path that guarantees each argument was found,
     * so a caller constructing directly must supply non-null views itself.
     */
    public ItemRoomManagerListPendingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bedtypeText, @NonNull TextView roomDescText,
            @NonNull LinearLayout roomDescLayout, @NonNull TextView addressText,
            @NonNull View bannerLine, @NonNull TextView statusText,
            @NonNull ImageView statusImage, @NonNull View topBannerLine,
            @NonNull LinearLayout roomGroupLayout) {
        this.rootView = rootView;
        this.bedtypeText = bedtypeText;
        this.roomDescText = roomDescText;
        this.roomDescLayout = roomDescLayout;
        this.addressText = addressText;
        this.bannerLine = bannerLine;
        this.statusText = statusText;
        this.statusImage = statusImage;
        this.topBannerLine = topBannerLine;
        this.roomGroupLayout = roomGroupLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomManagerListPendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached with no parent, so the root gets no layout params from
        // a container and nothing is added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomManagerListPendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below, so the returned root
        // is the item itself rather than the parent; parent still lets the inflater derive layout
        // params.
        View root = inflater.inflate(R.layout.item_room_manager_list_pending, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomManagerListPendingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A labeled block: every failed lookup breaks out past the return, leaving id holding the
        // id that was being checked.
        missingId: {
            id = R.id.item_room_manage_bedtype;
            TextView bedtypeText = ViewBindings.findChildViewById(rootView, id);
            if (bedtypeText == null) {
                break missingId;
            }

            id = R.id.item_room_manager_list_room_desc;
            TextView roomDescText = ViewBindings.findChildViewById(rootView, id);
            if (roomDescText == null) {
                break missingId;
            }

            id = R.id.item_room_manager_list_room_desc_ll;
            LinearLayout roomDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomDescLayout == null) {
                break missingId;
            }

            id = R.id.rp_item_room_manage_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.rp_item_room_manage_banner_line;
            View bannerLine = ViewBindings.findChildViewById(rootView, id);
            if (bannerLine == null) {
                break missingId;
            }

            id = R.id.rp_item_room_manage_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.rp_item_room_manage_status_img;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.rp_item_room_manage_topbanner_line;
            View topBannerLine = ViewBindings.findChildViewById(rootView, id);
            if (topBannerLine == null) {
                break missingId;
            }

            id = R.id.rp_room_group_ll;
            LinearLayout roomGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomGroupLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ItemRoomManagerListPendingBinding((LinearLayout) rootView, bedtypeText,
                    roomDescText, roomDescLayout, addressText, bannerLine, statusText, statusImage,
                    topBannerLine, roomGroupLayout);
        }
        // For example, if the first four children exist but the banner line does not, id is still
        // R.id.rp_item_room_manage_banner_line, and the message names that resource in the
        // package:type/entry form rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
