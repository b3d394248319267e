/*
 * Binds the view_sale_price_view layout, resolving three ImageViews, two TextViews and an inner
 * LinearLayout beneath a LinearLayout root. The inflate overloads build the tree and pass it to
 * bind. bind looks up each view by id in a fixed order and either constructs the binding from all
 * six or throws an exception naming the first absent id. Callers then read and update the views
 * through the public final fields instead of repeated findViewById calls.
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

public final class ViewSalePriceViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The three ImageView fields share one type, so using the wrong field name still compiles; the
     * id each one comes from is fixed only by bind.
     */
    @NonNull
    public final ImageView viewRoomPriceHycodeImg;

    @NonNull
    public final TextView viewRoomPriceViewHistoryTime;

    @NonNull
    public final ImageView viewRoomPriceViewLinkImg;

    /**
     * viewRoomPriceViewLl is a LinearLayout below the root, distinct from rootView even though
     * both have the same class.
     */
    @NonNull
    public final LinearLayout viewRoomPriceViewLl;

    @NonNull
    public final TextView viewRoomPriceViewTx;

    @NonNull
    public final ImageView viewRoomPriceViewVideoImg;

    /**
     * Does no checking; passing views from another tree, or null despite the annotations, produces
     * a binding that bind would never return.
     */
    public ViewSalePriceViewBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView viewRoomPriceHycodeImg,
                                    @NonNull TextView viewRoomPriceViewHistoryTime,
                                    @NonNull ImageView viewRoomPriceViewLinkImg,
                                    @NonNull LinearLayout viewRoomPriceViewLl,
                                    @NonNull TextView viewRoomPriceViewTx,
                                    @NonNull ImageView viewRoomPriceViewVideoImg) {
        this.rootView = rootView;
        this.viewRoomPriceHycodeImg = viewRoomPriceHycodeImg;
        this.viewRoomPriceViewHistoryTime = viewRoomPriceViewHistoryTime;
        this.viewRoomPriceViewLinkImg = viewRoomPriceViewLinkImg;
        this.viewRoomPriceViewLl = viewRoomPriceViewLl;
        this.viewRoomPriceViewTx = viewRoomPriceViewTx;
        this.viewRoomPriceViewVideoImg = viewRoomPriceViewVideoImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSalePriceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSalePriceViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view equal to the layout root, which bind needs because it
        // casts that root to LinearLayout; the optional addView then attaches it.
        View root = inflater.inflate(R.layout.view_sale_price_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSalePriceViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The hycode image is checked before the history time text, so if both are missing the
            // message names view_room_price_hycode_img.
            id = R.id.view_room_price_hycode_img;
            ImageView viewRoomPriceHycodeImg = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomPriceHycodeImg == null) {
                break missingId;
            }

            id = R.id.view_room_price_view_history_time;
            TextView viewRoomPriceViewHistoryTime = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomPriceViewHistoryTime == null) {
                break missingId;
            }

            id = R.id.view_room_price_view_link_img;
            ImageView viewRoomPriceViewLinkImg = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomPriceViewLinkImg == null) {
                break missingId;
            }

            id = R.id.view_room_price_view_ll;
            LinearLayout viewRoomPriceViewLl = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomPriceViewLl == null) {
                break missingId;
            }

            id = R.id.view_room_price_view_tx;
            TextView viewRoomPriceViewTx = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomPriceViewTx == null) {
                break missingId;
            }

            id = R.id.view_room_price_view_video_img;
            ImageView viewRoomPriceViewVideoImg = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomPriceViewVideoImg == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's top element is a LinearLayout; any other type
            // throws ClassCastException.
            return new ViewSalePriceViewBinding((LinearLayout) rootView, viewRoomPriceHycodeImg,
                    viewRoomPriceViewHistoryTime, viewRoomPriceViewLinkImg, viewRoomPriceViewLl, viewRoomPriceViewTx,
                    viewRoomPriceViewVideoImg);
        }
        // The id left by the last assignment identifies the failing lookup, for example
        // package:id/view_room_price_view_tx when only that TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
