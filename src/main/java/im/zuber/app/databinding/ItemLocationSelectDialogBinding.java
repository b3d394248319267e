/*
 * Gives typed access to the item_location_select_dialog layout: a LinearLayout root holding a name
 * text, a sub-name text and a select image. Callers inflate the layout, optionally attaching it to
 * a parent. bind then resolves the three children in order and returns a binding only when every
 * one is present.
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

public final class ItemLocationSelectDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final TextView subNameText;

    public ItemLocationSelectDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView nameText,
            @NonNull ImageView selectImage,
            @NonNull TextView subNameText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.selectImage = selectImage;
        this.subNameText = subNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocationSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached and the layout_ attributes on its XML
        // root are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationSelectDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_location_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationSelectDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup so that, on break, it names the view just found
        // missing. For example, if only the sub-name view is absent, the first two lookups pass
        // and the message reports item_location_select_dialog_sub_name.
        missingId:
        {
            id = R.id.item_location_select_dialog_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.item_location_select_dialog_select_image;
            ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.item_location_select_dialog_sub_name;
            TextView subNameText = ViewBindings.findChildViewById(rootView, id);
            if (subNameText == null) {
                break missingId;
            }

            return new ItemLocationSelectDialogBinding((LinearLayout) rootView, nameText, selectImage, subNameText);
        }
        // getResourceName returns the package:type/entry form of the id, and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
