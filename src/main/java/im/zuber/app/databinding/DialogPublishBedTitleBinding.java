/*
 * Binds the dialog_publish_bed_title layout, a LinearLayout root containing a
 * DialogConfirmTitleBar, two inner LinearLayouts and eight tag Buttons. Both inflate overloads
 * funnel into bind. bind resolves the eleven children one by one in a fixed order and constructs
 * the binding only if each is found. The constructor just stores its twelve arguments, so it can
 * also build an instance from views obtained some other way, with no lookup at all.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

public final class DialogPublishBedTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DialogConfirmTitleBar titleBar;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final Button tag11Button;

    @NonNull
    public final Button tag12Button;

    @NonNull
    public final Button tag51Button;

    @NonNull
    public final Button tag52Button;

    @NonNull
    public final Button tag53Button;

    @NonNull
    public final Button tag91Button;

    @NonNull
    public final Button tag92Button;

    @NonNull
    public final Button tag93Button;

    public DialogPublishBedTitleBinding(@NonNull LinearLayout rootView,
            @NonNull DialogConfirmTitleBar titleBar, @NonNull LinearLayout layout1,
            @NonNull LinearLayout layout2, @NonNull Button tag11Button,
            @NonNull Button tag12Button, @NonNull Button tag51Button, @NonNull Button tag52Button,
            @NonNull Button tag53Button, @NonNull Button tag91Button, @NonNull Button tag92Button,
            @NonNull Button tag93Button) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.tag11Button = tag11Button;
        this.tag12Button = tag12Button;
        this.tag51Button = tag51Button;
        this.tag52Button = tag52Button;
        this.tag53Button = tag53Button;
        this.tag91Button = tag91Button;
        this.tag92Button = tag92Button;
        this.tag93Button = tag93Button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishBedTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishBedTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from that
        // container. The root is then added manually when requested, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_publish_bed_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishBedTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path with break,
        // instead of repeating the throw after each of the eleven checks.
        missingId: {
            // DialogPublishFloorBinding's layout uses the same title bar id. Each binding searches
            // only the tree passed to bind, so the shared id does not clash.
            id = R.id.dialog_confirm_title_bar;
            DialogConfirmTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The two inner LinearLayouts are bound in addition to the buttons, giving direct
            // access to the containers as well.
            id = R.id.dialog_publish_bed_title_layout_1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_title_layout_2;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            // Field names are built from the digits in the ids, so tag_5_2 becomes tag52Button.
            // Only eight combinations are bound; there is no field for tag_1_3, for example.
            id = R.id.dialog_publish_bed_title_tag_1_1;
            Button tag11Button = ViewBindings.findChildViewById(rootView, id);
            if (tag11Button == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_title_tag_1_2;
            Button tag12Button = ViewBindings.findChildViewById(rootView, id);
            if (tag12Button == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_title_tag_5_1;
            Button tag51Button = ViewBindings.findChildViewById(rootView, id);
            if (tag51Button == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_title_tag_5_2;
            Button tag52Button = ViewBindings.findChildViewById(rootView, id);
            if (tag52Button == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_title_tag_5_3;
            Button tag53Button = ViewBindings.findChildViewById(rootView, id);
            if (tag53Button == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_title_tag_9_1;
            Button tag91Button = ViewBindings.findChildViewById(rootView, id);
            if (tag91Button == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_title_tag_9_2;
            Button tag92Button = ViewBindings.findChildViewById(rootView, id);
            if (tag92Button == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_title_tag_9_3;
            Button tag93Button = ViewBindings.findChildViewById(rootView, id);
            if (tag93Button == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order exactly; since eight of them are
            // Buttons, swapping two would still compile but bind the wrong views.
            return new DialogPublishBedTitleBinding((LinearLayout) rootView, titleBar, layout1,
                    layout2, tag11Button, tag12Button, tag51Button, tag52Button, tag53Button,
                    tag91Button, tag92Button, tag93Button);
        }
        // For example, if only dialog_publish_bed_title_tag_9_3 were missing, every earlier lookup
        // would pass and id would end as that constant. The message would then end with
        // id/dialog_publish_bed_title_tag_9_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
