/*
 * Binds the room refresh advice item, giving typed access to its content text, picture and
 * right-hand image from R.layout.item_roomrefresh_advise. Both inflate overloads end in bind,
 * which looks up the three children in order. It either returns a binding holding all of them or
 * throws naming the first id that was not found.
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

public final class ItemRoomrefreshAdviseBinding implements ViewBinding {
    /**
     * getRoot returns this LinearLayout; bind assumes the passed root has this type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentText;

    /**
     * Bound to item_roomrefresh_advise_pic. Both ImageView fields are required, so neither can be
     * null after bind.
     */
    @NonNull
    public final ImageView picture;

    @NonNull
    public final ImageView rightImage;

    public ItemRoomrefreshAdviseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentText, @NonNull ImageView picture,
            @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.picture = picture;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomrefreshAdviseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomrefreshAdviseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the inflater returns the item root. parent, when given,
        // only shapes its layout params unless attachToParent triggers addView below.
        View root = inflater.inflate(R.layout.item_roomrefresh_advise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomrefreshAdviseBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // If the content text is missing, neither image is looked up, because break leaves the
        // block at once with id still set to the content id.
        missingId: {
            id = R.id.item_roomrefresh_advise_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.item_roomrefresh_advise_pic;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.item_roomrefresh_advise_right_img;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            return new ItemRoomrefreshAdviseBinding((LinearLayout) rootView, contentText, picture,
                    rightImage);
        }
        // Converts the stored id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
