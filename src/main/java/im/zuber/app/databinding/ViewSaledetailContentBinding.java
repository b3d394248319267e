/*
 * Binds the view_saledetail_content layout, resolving six required children under a LinearLayout
 * root: three app-defined custom views and three TextViews. Inflation hands the tree to bind,
 * which looks up each child by id and checks it against its declared class before building the
 * binding. The first absent id aborts with an exception. The custom views are held here only as
 * references; any setup they need happens in their own classes or in the caller.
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
import im.zuber.app.controller.views.room.bed.v2.BedDetailFieldView;
import im.zuber.app.controller.views.sale.SaleAddressView;
import im.zuber.app.controller.views.sale.SalePriceView;

public final class ViewSaledetailContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as app-defined view classes; the layout must create exactly these classes or
     * subclasses of them, or bind throws ClassCastException at the lookup.
     */
    @NonNull
    public final BedDetailFieldView bedDetailFieldView;

    @NonNull
    public final TextView moreEvaluate;

    @NonNull
    public final TextView moreRooms;

    @NonNull
    public final TextView moreRoomsFeedback;

    @NonNull
    public final SalePriceView roomPriceView;

    @NonNull
    public final SaleAddressView roomaddressView;

    /**
     * Takes the root plus six children in the same order that bind passes them, and stores them
     * without any check.
     */
    public ViewSaledetailContentBinding(@NonNull LinearLayout rootView,
                                        @NonNull BedDetailFieldView bedDetailFieldView,
                                        @NonNull TextView moreEvaluate, @NonNull TextView moreRooms,
                                        @NonNull TextView moreRoomsFeedback, @NonNull SalePriceView roomPriceView,
                                        @NonNull SaleAddressView roomaddressView) {
        this.rootView = rootView;
        this.bedDetailFieldView = bedDetailFieldView;
        this.moreEvaluate = moreEvaluate;
        this.moreRooms = moreRooms;
        this.moreRoomsFeedback = moreRoomsFeedback;
        this.roomPriceView = roomPriceView;
        this.roomaddressView = roomaddressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSaledetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSaledetailContentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root for bind to cast; attaching is left to the
        // addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_saledetail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSaledetailContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Checked first, so a layout that lacks several of these views reports
            // bed_detail_field_view whenever it is among the missing ones.
            id = R.id.bed_detail_field_view;
            BedDetailFieldView bedDetailFieldView = ViewBindings.findChildViewById(rootView, id);
            if (bedDetailFieldView == null) {
                break missingId;
            }

            id = R.id.more_evaluate;
            TextView moreEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (moreEvaluate == null) {
                break missingId;
            }

            id = R.id.more_rooms;
            TextView moreRooms = ViewBindings.findChildViewById(rootView, id);
            if (moreRooms == null) {
                break missingId;
            }

            id = R.id.more_rooms_feedback;
            TextView moreRoomsFeedback = ViewBindings.findChildViewById(rootView, id);
            if (moreRoomsFeedback == null) {
                break missingId;
            }

            // The price and address views are the last two lookups, so their absence is reported
            // only after all four earlier views were found.
            id = R.id.room_price_view;
            SalePriceView roomPriceView = ViewBindings.findChildViewById(rootView, id);
            if (roomPriceView == null) {
                break missingId;
            }

            id = R.id.roomaddress_view;
            SaleAddressView roomaddressView = ViewBindings.findChildViewById(rootView, id);
            if (roomaddressView == null) {
                break missingId;
            }

            // The cast to LinearLayout succeeds only when the layout's root is a LinearLayout.
            return new ViewSaledetailContentBinding((LinearLayout) rootView, bedDetailFieldView, moreEvaluate,
                    moreRooms, moreRoomsFeedback, roomPriceView, roomaddressView);
        }
        // The message uses the resource name of the last id assigned, such as
        // package:id/roomaddress_view when only the address view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
