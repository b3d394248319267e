/*
 * Holds the views of a seek-room list item, inflated from R.layout.item_seek_room_v2: an avatar,
 * nickname, status, take time, taker text, an address list container and a gender view. The
 * inflate overloads create the tree and call bind, which resolves all seven children in a fixed
 * order. bind either returns a binding holding them or throws with the name of the first id it
 * could not find. AvatarView and GenderView come from im.zuber.common.views, and their ids
 * avatar_view and user_gender are also used by the seek-finish item binding.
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
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.GenderView;

public final class ItemSeekRoomV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved by the generic lookup, so the view behind avatar_view must be an AvatarView or the
     * assignment fails with ClassCastException.
     */
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView takeTimeText;

    @NonNull
    public final TextView takerText;

    /**
     * A LinearLayout container bound to room_address_list_container; it is required just like the
     * text views.
     */
    @NonNull
    public final LinearLayout addressListContainer;

    @NonNull
    public final GenderView genderView;

    /**
     * Keeps the supplied references as given; only bind checks that they are present.
     */
    public ItemSeekRoomV2Binding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
            @NonNull TextView nicknameText, @NonNull TextView statusText,
            @NonNull TextView takeTimeText, @NonNull TextView takerText,
            @NonNull LinearLayout addressListContainer, @NonNull GenderView genderView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nicknameText = nicknameText;
        this.statusText = statusText;
        this.takeTimeText = takeTimeText;
        this.takerText = takerText;
        this.addressListContainer = addressListContainer;
        this.genderView = genderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeekRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeekRoomV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the item root; the parent only shapes
        // layout params here.
        View root = inflater.inflate(R.layout.item_seek_room_v2, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeekRoomV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Lookups follow field order. For example, if the avatar and nickname are found but the
        // status is not, id is R.id.item_seek_room_status when the block is left.
        missingId: {
            id = R.id.avatar_view;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.item_seek_room_nickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.item_seek_room_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.item_seek_room_take_time;
            TextView takeTimeText = ViewBindings.findChildViewById(rootView, id);
            if (takeTimeText == null) {
                break missingId;
            }

            id = R.id.item_seek_room_taker;
            TextView takerText = ViewBindings.findChildViewById(rootView, id);
            if (takerText == null) {
                break missingId;
            }

            id = R.id.room_address_list_container;
            LinearLayout addressListContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressListContainer == null) {
                break missingId;
            }

            id = R.id.user_gender;
            GenderView genderView = ViewBindings.findChildViewById(rootView, id);
            if (genderView == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; the root must be a LinearLayout for
            // the cast.
            return new ItemSeekRoomV2Binding((LinearLayout) rootView, avatarView, nicknameText,
                    statusText, takeTimeText, takerText, addressListContainer, genderView);
        }
        // Maps the last attempted id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
