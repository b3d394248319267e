/*
 * Binds the finished seek-room item from R.layout.item_seekfinish_room_v2. It pairs an avatar,
 * nickname, gender and status with the texts bound to item_lessee_fee, item_money and an address
 * id. Each inflate overload builds the tree and passes the root to bind. bind checks the seven
 * children in order and builds the binding only if every one is present, otherwise it throws
 * naming the first missing id. It reuses the avatar_view, item_seek_room_nickname,
 * item_seek_room_status and user_gender ids seen in the seek-room item binding.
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

public final class ItemSeekfinishRoomV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * Bound to item_lessee_fee; like every field here it is required and non-null after bind.
     */
    @NonNull
    public final TextView leseeFeeText;

    /**
     * Bound to item_money and checked third, after the avatar and the item_lessee_fee text.
     */
    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final GenderView genderView;

    /**
     * Stores the given views without checks; bind is where a missing view is detected.
     */
    public ItemSeekfinishRoomV2Binding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView, @NonNull TextView leseeFeeText,
            @NonNull TextView moneyText, @NonNull TextView nicknameText,
            @NonNull TextView statusText, @NonNull TextView addressText,
            @NonNull GenderView genderView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.leseeFeeText = leseeFeeText;
        this.moneyText = moneyText;
        this.nicknameText = nicknameText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.genderView = genderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeekfinishRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeekfinishRoomV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind wraps the item root; attachment is done below only when
        // requested.
        View root = inflater.inflate(R.layout.item_seekfinish_room_v2, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeekfinishRoomV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // id is reassigned before each lookup. For example, with the avatar present but the view
        // for item_lessee_fee absent, the break leaves id at R.id.item_lessee_fee and nothing
        // after it is looked up.
        missingId: {
            id = R.id.avatar_view;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.item_lessee_fee;
            TextView leseeFeeText = ViewBindings.findChildViewById(rootView, id);
            if (leseeFeeText == null) {
                break missingId;
            }

            id = R.id.item_money;
            TextView moneyText = ViewBindings.findChildViewById(rootView, id);
            if (moneyText == null) {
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

            id = R.id.item_seekfinish_room_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.user_gender;
            GenderView genderView = ViewBindings.findChildViewById(rootView, id);
            if (genderView == null) {
                break missingId;
            }

            // All seven were found; the root cast requires a LinearLayout.
            return new ItemSeekfinishRoomV2Binding((LinearLayout) rootView, avatarView,
                    leseeFeeText, moneyText, nicknameText, statusText, addressText, genderView);
        }
        // The resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
