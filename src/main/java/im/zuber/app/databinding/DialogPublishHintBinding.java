/*
 * Binds the dialog_publish_hint layout, a LinearLayout root with an enter Button and a content
 * TextView. Either inflate path ends in bind. bind resolves both children by id and builds the
 * binding, or throws a NullPointerException naming the first one it cannot find.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogPublishHintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button enterButton;

    @NonNull
    public final TextView contentText;

    public DialogPublishHintBinding(@NonNull LinearLayout rootView, @NonNull Button enterButton,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.enterButton = enterButton;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters during inflation; it receives the
        // root only if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_publish_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishHintBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_enter;
            Button enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            // The content text shares the dialog_room_create_hint_content id with
            // DialogPublishCreateHintBinding. Renaming it in this layout's XML means this lookup
            // must change with it, independently of the other binding.
            id = R.id.dialog_room_create_hint_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Both lookups succeeded by this point, so the binding built here has no null fields;
            // the root cast assumes a LinearLayout.
            return new DialogPublishHintBinding((LinearLayout) rootView, enterButton, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
