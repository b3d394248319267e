/*
 * Binds the item_integral_buy layout: the LinearLayout root plus five required children, which are
 * two texts, a nested LinearLayout, a RelativeLayout and an image. Both inflate overloads create
 * the tree and hand it to bind. bind looks up the children in a fixed order and builds the binding
 * only when all five are found. Any absent child ends the lookups early and raises a
 * NullPointerException carrying that child's resource name.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemIntegralBuyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout buyLayout;

    @NonNull
    public final TextView integralText;

    @NonNull
    public final LinearLayout integralLayout;

    @NonNull
    public final TextView paymentText;

    @NonNull
    public final ImageView selectImage;

    /**
     * Parameter order differs from field declaration order, with buyLayout fourth here, so callers
     * must pass arguments in the order listed rather than the order the fields appear.
     */
    public ItemIntegralBuyBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView integralText,
            @NonNull LinearLayout integralLayout,
            @NonNull RelativeLayout buyLayout,
            @NonNull TextView paymentText,
            @NonNull ImageView selectImage) {
        this.rootView = rootView;
        this.buyLayout = buyLayout;
        this.integralText = integralText;
        this.integralLayout = integralLayout;
        this.paymentText = paymentText;
        this.selectImage = selectImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntegralBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntegralBuyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the parent's LayoutParams size the root;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_integral_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntegralBuyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order shown and stop at the first null. If both the payment text and
        // the select image are absent, only item_integral_buy_payment is reported.
        missingId:
        {
            id = R.id.item_integral_buy_integral;
            TextView integralText = ViewBindings.findChildViewById(rootView, id);
            if (integralText == null) {
                break missingId;
            }

            id = R.id.item_integral_buy_integral_layout;
            LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
            if (integralLayout == null) {
                break missingId;
            }

            id = R.id.item_integral_buy_layout;
            RelativeLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyLayout == null) {
                break missingId;
            }

            id = R.id.item_integral_buy_payment;
            TextView paymentText = ViewBindings.findChildViewById(rootView, id);
            if (paymentText == null) {
                break missingId;
            }

            id = R.id.item_integral_buy_select;
            ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another type throws ClassCastException
            // even after all five lookups succeed.
            return new ItemIntegralBuyBinding((LinearLayout) rootView, integralText, integralLayout, buyLayout, paymentText, selectImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
