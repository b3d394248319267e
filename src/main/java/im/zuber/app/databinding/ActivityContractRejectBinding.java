/*
 * Wraps the inflated contract-reject layout, whose root is a RelativeLayout, and exposes four of
 * its children as final fields. inflate delegates to inflateWithParent, which inflates the layout
 * resource and hands the new root to bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The constructor can
 * also be called directly with views already in hand, and it stores them without checks.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * View binding for R.layout.activity_contract_reject.
 * <pre>
 *  LayoutInflater inflater = LayoutInflater.from(mContext);
 *  ActivityContractRejectBinding binding = ActivityContractRejectBinding.inflate(inflater);
 * </pre>
 */
public final class ActivityContractRejectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final BottomButton bottomButton;
    @NonNull
    public final TextView contractRejectReason;
    @NonNull
    public final EditText contractRejectRemark;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the given views as they are; bind is the path that takes all of them from one root
     * view.
     */
    public ActivityContractRejectBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomButton bottomButton, @NonNull TextView contractRejectReason,
            @NonNull EditText contractRejectRemark, @NonNull TitleBar titleBar) {
        this.root = rootView;
        this.bottomButton = bottomButton;
        this.contractRejectReason = contractRejectReason;
        this.contractRejectRemark = contractRejectRemark;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityContractRejectBinding bind(@NonNull View view) {
        int id;
        // Each lookup writes id before searching, so a break out of this labelled block leaves id
        // on the first child not found; with both bottom_button and title_bar absent, the error
        // names bottom_button.
        missingId:
        {
            id = R.id.bottom_button;
            BottomButton bottomButton = ViewBindings.findChildViewById(view, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.contract_reject_reason;
            TextView contractRejectReason = ViewBindings.findChildViewById(view, id);
            if (contractRejectReason == null) {
                break missingId;
            }

            id = R.id.contract_reject_remark;
            EditText contractRejectRemark = ViewBindings.findChildViewById(view, id);
            if (contractRejectRemark == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast runs only after all four children are found, so a root that is not a
            // RelativeLayout fails with a ClassCastException rather than the missing-id error.
            return new ActivityContractRejectBinding((RelativeLayout)view, bottomButton,
                    contractRejectReason, contractRejectRemark, titleBar);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to {@code parent} if {@code attachToParent} is set.
     */
    @NonNull
    public static ActivityContractRejectBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent's type without adding it; addView below attaches it when asked, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_contract_reject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static ActivityContractRejectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
