/*
 * Binds the activity_contract_other_pay layout: an amount field, a hint, a remark field with its
 * title, a bottom button and a title bar, all under a RelativeLayout root. inflate builds the
 * tree, attaches it to a parent only when asked, and passes it to bind. bind finds the six
 * children in a fixed order and throws for the first one it cannot find, so a successful bind
 * guarantees every field is non-null.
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
import im.zuber.common.widget.MoneyEditText;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractOtherPayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BottomButton bottomButton;

    /**
     * Typed as the custom MoneyEditText so callers get its methods without a cast; if the layout
     * declares another class under other_expenses_amount, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final MoneyEditText otherExpensesAmount;

    @NonNull
    public final TextView otherExpensesHint;

    /**
     * A plain EditText, unlike the amount field, so the remark gets none of MoneyEditText's
     * behaviour.
     */
    @NonNull
    public final EditText otherExpensesRemark;

    @NonNull
    public final TextView otherExpensesRemarkTitle;

    @NonNull
    public final TitleBar titleBar;

    public ActivityContractOtherPayBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomButton bottomButton, @NonNull MoneyEditText otherExpensesAmount,
            @NonNull TextView otherExpensesHint, @NonNull EditText otherExpensesRemark,
            @NonNull TextView otherExpensesRemarkTitle, @NonNull TitleBar titleBar) {
        // Only stores references; nothing here checks for null, which is why bind is the normal
        // way in.
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.otherExpensesAmount = otherExpensesAmount;
        this.otherExpensesHint = otherExpensesHint;
        this.otherExpensesRemark = otherExpensesRemark;
        this.otherExpensesRemarkTitle = otherExpensesRemarkTitle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractOtherPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractOtherPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the code below, so bind gets the layout's own root; a non-null
        // parent still provides the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_contract_other_pay, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, and nothing
            // is bound.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are searched below rootView; rootView itself is cast to RelativeLayout and throws
     * ClassCastException if it is another class.
     */
    @NonNull
    public static ActivityContractOtherPayBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // Lookup order decides which id is reported: with both other_expenses_hint and title_bar
        // missing, the hint's id is named.
        missingId: {
            id = R.id.bottom_button;
            BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.other_expenses_amount;
            MoneyEditText otherExpensesAmount = ViewBindings.findChildViewById(rootView, id);
            if (otherExpensesAmount == null) {
                break missingId;
            }

            id = R.id.other_expenses_hint;
            TextView otherExpensesHint = ViewBindings.findChildViewById(rootView, id);
            if (otherExpensesHint == null) {
                break missingId;
            }

            id = R.id.other_expenses_remark;
            EditText otherExpensesRemark = ViewBindings.findChildViewById(rootView, id);
            if (otherExpensesRemark == null) {
                break missingId;
            }

            id = R.id.other_expenses_remark_title;
            TextView otherExpensesRemarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (otherExpensesRemarkTitle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order; the two TextViews share a type, so
            // swapping them would still compile.
            return new ActivityContractOtherPayBinding((RelativeLayout) rootView, bottomButton,
                    otherExpensesAmount, otherExpensesHint, otherExpensesRemark,
                    otherExpensesRemarkTitle, titleBar);
        }
        // The int id becomes its full resource name, so the message points at the exact view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
