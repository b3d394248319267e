/*
 * Binds the dialog_promotion_hint layout, whose RelativeLayout root holds an enter TextView and a
 * close control that is itself a RelativeLayout. inflate produces the tree and defers to bind.
 * bind needs both children present before it returns an instance; otherwise it throws, naming the
 * absent id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogPromotionHintBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView enterButton;

    @NonNull
    public final RelativeLayout closeButton;

    public DialogPromotionHintBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView enterButton, @NonNull RelativeLayout closeButton) {
        this.rootView = rootView;
        this.enterButton = enterButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPromotionHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPromotionHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching still lets the inflater build layout parameters for
        // the root from that container, so size attributes on the root take effect when it is
        // later added.
        View root = inflater.inflate(R.layout.dialog_promotion_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPromotionHintBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_enter;
            TextView enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            // The close_btn id refers to a RelativeLayout here, so the field has that type; if the
            // layout gave this id to another kind of view, this assignment would throw
            // ClassCastException.
            id = R.id.close_btn;
            RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new DialogPromotionHintBinding((RelativeLayout) rootView, enterButton,
                    closeButton);
        }
        // Reached only via break, with id still holding whichever of the two lookups failed; if
        // both are absent, btn_enter is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
