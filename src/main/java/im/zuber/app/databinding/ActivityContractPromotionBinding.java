/*
 * Binds the activity_contract_promotion layout: a RelativeLayout root with two notice TextViews
 * and a title bar. Both inflate overloads build the tree, attach it to a parent only when asked,
 * and end in bind. bind looks up the three children in order and throws with the first missing id,
 * so a returned binding always has every field set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractPromotionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView contractPromotionNotice;

    /**
     * Bound from R.id.contract_promotion_notice1; the field name does not match the id.
     */
    @NonNull
    public final TextView contractPromotionNoticeSecond;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Only stores references; the two notice TextViews share a type, so callers must keep their
     * order straight.
     */
    public ActivityContractPromotionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView contractPromotionNotice,
            @NonNull TextView contractPromotionNoticeSecond, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.contractPromotionNotice = contractPromotionNotice;
        this.contractPromotionNoticeSecond = contractPromotionNoticeSecond;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind receives this layout's root; a non-null
        // parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_contract_promotion, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; with attachToParent true and a null parent, addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast before construction throws
     * ClassCastException; children are searched below it.
     */
    @NonNull
    public static ActivityContractPromotionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.contract_promotion_notice;
            TextView contractPromotionNotice = ViewBindings.findChildViewById(rootView, id);
            if (contractPromotionNotice == null) {
                break missingId;
            }

            // The id ends in 1 while the field says Second; if this view is absent, the error
            // message names contract_promotion_notice1.
            id = R.id.contract_promotion_notice1;
            TextView contractPromotionNoticeSecond = ViewBindings.findChildViewById(rootView, id);
            if (contractPromotionNoticeSecond == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityContractPromotionBinding((RelativeLayout) rootView,
                    contractPromotionNotice, contractPromotionNoticeSecond, titleBar);
        }
        // With both notices missing, only contract_promotion_notice is reported, since it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
