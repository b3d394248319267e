/*
 * Wraps the item_insurance_address_list layout, whose root is a single TextView that serves as
 * both rootView and addressText. inflate builds the view and passes it to bind. bind only checks
 * for null and casts, so no child lookup can fail.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import im.zuber.app.R;

public final class ItemInsuranceAddressListBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView addressText;

    public ItemInsuranceAddressListBinding(@NonNull TextView rootView,
            @NonNull TextView addressText) {
        this.rootView = rootView;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInsuranceAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInsuranceAddressListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_insurance_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInsuranceAddressListBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView before the cast, since
        // the @NonNull annotation alone does not stop a null argument at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the address text; a root of any other type fails here with
        // ClassCastException.
        TextView addressText = (TextView) rootView;

        return new ItemInsuranceAddressListBinding((TextView) rootView, addressText);
    }
}
