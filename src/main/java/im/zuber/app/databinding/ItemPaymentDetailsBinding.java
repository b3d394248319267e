/*
 * Binds the item_payment_details layout: a RelativeLayout root holding amount, time and type
 * TextViews and a plain View used as a line. inflate inflates the layout and hands it to bind,
 * which finds the four children in order and throws at the first absent one. lineView is typed
 * only as View, so any view class with that id satisfies the lookup.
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

public final class ItemPaymentDetailsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView typeText;

    /**
     * Parameters run amount, time, type, then lineView, which differs from the field declaration
     * order; callers passing arguments by position must follow this order.
     */
    public ItemPaymentDetailsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView amountText,
            @NonNull TextView timeText,
            @NonNull TextView typeText,
            @NonNull View lineView) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.timeText = timeText;
        this.typeText = typeText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only to supply LayoutParams; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.item_payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentDetailsBinding bind(@NonNull View rootView) {
        int id;
        // With four lookups, the first missing id wins: if the amount and line views are both
        // absent, the message names item_payment_details_amount.
        missingId:
        {
            id = R.id.item_payment_details_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.item_payment_details_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.item_payment_details_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, throwing ClassCastException if the layout's root
            // is another type.
            return new ItemPaymentDetailsBinding((RelativeLayout) rootView, amountText, timeText, typeText, lineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
