/*
 * Binds the dialog_publish_floor layout, a LinearLayout root with a DialogConfirmTitleBar and a
 * WheelPicker from the aigestudio wheel picker library. inflate creates the tree and calls bind.
 * bind requires both views to be present and otherwise throws, naming the missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

public final class DialogPublishFloorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DialogConfirmTitleBar titleBar;

    @NonNull
    public final WheelPicker picker;

    public DialogPublishFloorBinding(@NonNull LinearLayout rootView,
            @NonNull DialogConfirmTitleBar titleBar, @NonNull WheelPicker picker) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.picker = picker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishFloorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishFloorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout's own root, which bind
        // expects. Attaching, if asked for, happens on the next line.
        View root = inflater.inflate(R.layout.dialog_publish_floor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishFloorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dialog_confirm_title_bar;
            DialogConfirmTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The picker's id has the same name as the layout, dialog_publish_floor; R.id and
            // R.layout are separate classes, so the two constants do not conflict.
            id = R.id.dialog_publish_floor;
            WheelPicker picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            return new DialogPublishFloorBinding((LinearLayout) rootView, titleBar, picker);
        }
        // Reached by break from either lookup; id then holds the title bar's id if that view was
        // absent, and the picker's id otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
