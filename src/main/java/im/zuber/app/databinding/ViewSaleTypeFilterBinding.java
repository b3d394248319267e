/*
 * Binds the view_sale_type_filter layout: two action buttons, a bottom LinearLayout and five
 * TextView options, all required. Either inflate overload creates the view tree and passes it to
 * bind. bind resolves the eight children in declaration order and returns a binding, or throws an
 * exception naming the first missing id. The binding adds no behaviour; all interaction is set up
 * by callers on the exposed fields.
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

public final class ViewSaleTypeFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * btn_enter, btn_reset and filter_bottom reuse the id names of the more-filter binding, so the
     * same R.id constants resolve different views depending on which layout tree is searched.
     */
    @NonNull
    public final Button btnEnter;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final LinearLayout filterBottom;

    /**
     * The five option views, sale_1 to sale_5, are exposed as separate fields; callers that
     * iterate over them must list all five explicitly.
     */
    @NonNull
    public final TextView viewTypeFilterSale1;

    @NonNull
    public final TextView viewTypeFilterSale2;

    @NonNull
    public final TextView viewTypeFilterSale3;

    @NonNull
    public final TextView viewTypeFilterSale4;

    @NonNull
    public final TextView viewTypeFilterSale5;

    /**
     * Nine parameters in the same order as bind's argument list; reordering two TextViews here
     * without changing bind swaps which option each field points at.
     */
    public ViewSaleTypeFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
                                     @NonNull Button btnReset, @NonNull LinearLayout filterBottom,
                                     @NonNull TextView viewTypeFilterSale1, @NonNull TextView viewTypeFilterSale2,
                                     @NonNull TextView viewTypeFilterSale3, @NonNull TextView viewTypeFilterSale4,
                                     @NonNull TextView viewTypeFilterSale5) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.btnReset = btnReset;
        this.filterBottom = filterBottom;
        this.viewTypeFilterSale1 = viewTypeFilterSale1;
        this.viewTypeFilterSale2 = viewTypeFilterSale2;
        this.viewTypeFilterSale3 = viewTypeFilterSale3;
        this.viewTypeFilterSale4 = viewTypeFilterSale4;
        this.viewTypeFilterSale5 = viewTypeFilterSale5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSaleTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSaleTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root, not the parent, is returned and bound;
        // attachToParent then decides whether addView runs.
        View root = inflater.inflate(R.layout.view_sale_type_filter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; inflate(inflater) passes null together with false, so it
            // never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSaleTypeFilterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The shared action and bottom views are checked before the five options, so a layout
            // missing both btn_enter and view_type_filter_sale_3 reports btn_enter.
            id = R.id.btn_enter;
            Button btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.filter_bottom;
            LinearLayout filterBottom = ViewBindings.findChildViewById(rootView, id);
            if (filterBottom == null) {
                break missingId;
            }

            id = R.id.view_type_filter_sale_1;
            TextView viewTypeFilterSale1 = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeFilterSale1 == null) {
                break missingId;
            }

            id = R.id.view_type_filter_sale_2;
            TextView viewTypeFilterSale2 = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeFilterSale2 == null) {
                break missingId;
            }

            id = R.id.view_type_filter_sale_3;
            TextView viewTypeFilterSale3 = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeFilterSale3 == null) {
                break missingId;
            }

            id = R.id.view_type_filter_sale_4;
            TextView viewTypeFilterSale4 = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeFilterSale4 == null) {
                break missingId;
            }

            id = R.id.view_type_filter_sale_5;
            TextView viewTypeFilterSale5 = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeFilterSale5 == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed, so a binding returned from bind never
            // holds a null field.
            return new ViewSaleTypeFilterBinding((LinearLayout) rootView, btnEnter, btnReset, filterBottom,
                    viewTypeFilterSale1, viewTypeFilterSale2, viewTypeFilterSale3, viewTypeFilterSale4,
                    viewTypeFilterSale5);
        }
        // getResourceName turns the numeric id into its package:id/entry form for the message, for
        // example ending in view_type_filter_sale_5 when only the last option is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
