/*
 * Binds the dialog_publish_create_hint layout: a RelativeLayout root with cancel, enter and
 * content TextViews. inflate builds the tree and passes its root to bind. bind looks the three
 * views up by id and returns a binding when all are present; otherwise it throws with the name of
 * the first absent one.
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

public final class DialogPublishCreateHintBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView enterText;

    @NonNull
    public final TextView contentText;

    public DialogPublishCreateHintBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancelText, @NonNull TextView enterText,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.enterText = enterText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishCreateHintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is inflated without container layout parameters and
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishCreateHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_publish_create_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishCreateHintBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // btn_cancel and btn_enter are TextViews in this layout, while other layouts use the
            // same ids for Buttons or an ImageView. The generic lookup casts to TextView here, so
            // a type mismatch would surface as ClassCastException.
            id = R.id.btn_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            TextView enterText = ViewBindings.findChildViewById(rootView, id);
            if (enterText == null) {
                break missingId;
            }

            // The content view uses an id named for room creation, the same one
            // DialogPublishHintBinding binds.
            id = R.id.dialog_room_create_hint_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout unchecked; a root of any other type would fail
            // here, after all three lookups succeeded.
            return new DialogPublishCreateHintBinding((RelativeLayout) rootView, cancelText,
                    enterText, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
