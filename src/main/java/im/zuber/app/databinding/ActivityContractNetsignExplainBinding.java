/*
 * Binds the activity_contract_netsign_explain layout, a RelativeLayout root that holds a
 * BottomButton and a title bar. Both inflate overloads inflate the layout, attach it to a parent
 * only when asked, and end in bind, which finds the two children and throws on the first that is
 * missing.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractNetsignExplainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Unlike the lease-sign binding, bottom_button resolves here to the BottomButton widget; the
     * lookup casts on assignment, so another class under that id throws ClassCastException in
     * bind.
     */
    @NonNull
    public final BottomButton bottomButton;

    @NonNull
    public final TitleBar titleBar;

    public ActivityContractNetsignExplainBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomButton bottomButton, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractNetsignExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractNetsignExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind receives this layout's root and not
        // parent; parent still supplies LayoutParams when it is non-null.
        View root = inflater.inflate(R.layout.activity_contract_netsign_explain, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast before the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityContractNetsignExplainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.bottom_button;
            BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityContractNetsignExplainBinding((RelativeLayout) rootView, bottomButton,
                    titleBar);
        }
        // If both children are absent, the message names bottom_button, the first id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
