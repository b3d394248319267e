/*
 * Binds the dialog_offfbed_input layout: a LinearLayout root with a cancel ImageView, an enter
 * TextView, a MaxLengthEditText and two address TextViews. inflate creates the view tree and
 * passes its root to bind. bind fetches the five children in declaration order and builds the
 * instance, or stops at the first absent one and reports it. The resulting fields are final, so
 * the same views stay bound for the object's lifetime.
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
import im.zuber.common.views.EditextUtils.MaxLengthEditText;

public final class DialogOfffbedInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView cancelImage;

    @NonNull
    public final TextView enterButton;

    @NonNull
    public final MaxLengthEditText inputText;

    @NonNull
    public final TextView addressInput1;

    @NonNull
    public final TextView addressInput2;

    public DialogOfffbedInputBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancelImage, @NonNull TextView enterButton,
            @NonNull MaxLengthEditText inputText, @NonNull TextView addressInput1,
            @NonNull TextView addressInput2) {
        this.rootView = rootView;
        this.cancelImage = cancelImage;
        this.enterButton = enterButton;
        this.inputText = inputText;
        this.addressInput1 = addressInput1;
        this.addressInput2 = addressInput2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOfffbedInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for callers with no container at hand; the root is inflated
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOfffbedInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_offfbed_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOfffbedInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // findChildViewById is generic, so its result is cast to the local's type on
            // assignment; if the view under btn_cancel in this layout were not an ImageView, this
            // line would throw ClassCastException. Other bindings find a TextView under the same
            // id, which does not clash because each binding looks only in the tree it was given.
            ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
            if (cancelImage == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            TextView enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            id = R.id.consult_input_text;
            MaxLengthEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.view_address_input_text_1;
            TextView addressInput1 = ViewBindings.findChildViewById(rootView, id);
            if (addressInput1 == null) {
                break missingId;
            }

            id = R.id.view_address_input_text_2;
            TextView addressInput2 = ViewBindings.findChildViewById(rootView, id);
            if (addressInput2 == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so every constructor argument is
            // non-null, matching the @NonNull fields.
            return new DialogOfffbedInputBinding((LinearLayout) rootView, cancelImage, enterButton,
                    inputText, addressInput1, addressInput2);
        }
        // getResourceName turns the numeric id left in id by the failed lookup into its full name
        // in the package:type/entry form, so the message names the exact view absent from the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
