/*
 * Binds the activity_contract_pay_progress layout: a LinearLayout root holding a LoadingLayout, a
 * RecyclerView and a title bar. inflate builds the tree, attaches it only when asked, and calls
 * bind, which finds the three children and throws on the first one missing. The pay-history
 * binding has the same fields and ids but inflates a different layout resource, so the two cannot
 * be swapped.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractPayProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Custom LoadingLayout from the base views package, found under R.id.loading_layout.
     */
    @NonNull
    public final LoadingLayout loadingLayout;

    /**
     * Nothing here sets an adapter or layout manager; a RecyclerView displays no items until the
     * caller supplies both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    public ActivityContractPayProgressBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractPayProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractPayProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false lets the code below do the attaching, so bind gets the layout's root and not
        // parent; a non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_contract_pay_progress, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException before any
            // lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to LinearLayout, so a root of another class throws ClassCastException;
     * lookups run loading_layout, recycler_view, then title_bar.
     */
    @NonNull
    public static ActivityContractPayProgressBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.loading_layout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityContractPayProgressBinding((LinearLayout) rootView, loadingLayout,
                    recyclerView, titleBar);
        }
        // Only the first missing id is named; with both loading_layout and title_bar absent, the
        // message names loading_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
