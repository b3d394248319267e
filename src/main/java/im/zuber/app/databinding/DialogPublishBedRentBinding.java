/*
 * Binds the dialog_publish_bed_rent layout: a LinearLayout root with cancel and enter Buttons and
 * three EditTexts for month, season and year amounts. inflate creates the views and passes the
 * root to bind. bind collects all five by id and either returns a binding with every field set or
 * throws for the first id it cannot find.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogPublishBedRentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button enterButton;

    @NonNull
    public final EditText monthPay;

    @NonNull
    public final EditText seasonPay;

    @NonNull
    public final EditText yearPay;

    public DialogPublishBedRentBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelButton, @NonNull Button enterButton, @NonNull EditText monthPay,
            @NonNull EditText seasonPay, @NonNull EditText yearPay) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.enterButton = enterButton;
        this.monthPay = monthPay;
        this.seasonPay = seasonPay;
        this.yearPay = yearPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishBedRentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishBedRentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_publish_bed_rent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishBedRentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first failure. If both btn_cancel and the
            // year field were absent, id would still hold R.id.btn_cancel when control leaves the
            // block, and only that name would appear in the exception.
            id = R.id.btn_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            Button enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_rent_month_pay;
            EditText monthPay = ViewBindings.findChildViewById(rootView, id);
            if (monthPay == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_rent_season_pay;
            EditText seasonPay = ViewBindings.findChildViewById(rootView, id);
            if (seasonPay == null) {
                break missingId;
            }

            id = R.id.dialog_publish_bed_rent_year_pay;
            EditText yearPay = ViewBindings.findChildViewById(rootView, id);
            if (yearPay == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; none of the id lookups
            // check the root's type.
            return new DialogPublishBedRentBinding((LinearLayout) rootView, cancelButton,
                    enterButton, monthPay, seasonPay, yearPay);
        }
        // The failure is a NullPointerException even though nothing was dereferenced, so callers
        // wanting to catch missing-view failures must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
