/*
 * Dialog that collects rent amounts for three payment periods: month, season and year. The month
 * amount is required, while season and year may be left empty. Every filled field must parse as a
 * double and must not be negative. On confirm, it dismisses and hands a new PaymentDesc holding
 * the raw field text to the abstract onPaymentConfirmed. setPayment must be called before onCreate
 * runs if the fields are to be prefilled.
 */
package app.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.dialog.BaseDialog2;
import app.util.EditTextUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.bed.PaymentDesc;
import im.zuber.app.R;

public abstract class BedRentPaymentDialog extends BaseDialog2 {
    public EditText yearPayInput;
    public EditText seasonPayInput;
    public EditText monthPayInput;
    /**
     * Only read in onCreate to prefill the fields; it is never changed by the dialog.
     */
    public PaymentDesc payment;

    public BedRentPaymentDialog(Context context) {
        super(context);
    }

    public abstract void onPaymentConfirmed(PaymentDesc payment);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_bed_rent);
        monthPayInput = (EditText) findViewById(R.id.dialog_publish_bed_rent_month_pay);
        seasonPayInput = (EditText) findViewById(R.id.dialog_publish_bed_rent_season_pay);
        yearPayInput = (EditText) findViewById(R.id.dialog_publish_bed_rent_year_pay);
        // A null payment leaves all three fields empty.
        if (payment != null) {
            monthPayInput.setText(payment.primary);
            seasonPayInput.setText(payment.secondary);
            yearPayInput.setText(payment.tertiary);
        }
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty month field stops here. A filled month field always goes through the
                // parse checks below.
                if (TextUtils.isEmpty(monthPayInput.getText())) {
                    ToastUtil.showText(getContext(), getContext().getResources().getString(R.string.yuefubixutianxie));
                    EditTextUtils.focus(monthPayInput);
                    return;
                }
                try {
                    // The parsed values are used only for checking. Zero passes because only
                    // values below 0 are rejected, and the stored value is the text as typed, e.g.
                    // "1500.50" rather than 1500.5.
                    double primary = Double.parseDouble(monthPayInput.getText().toString());
                    if (primary < 0) {
                        ToastUtil.showText(getContext(), getContext().getResources().getString(R.string.jinebixudayu));
                        EditTextUtils.focus(monthPayInput);
                        return;
                    }
                    if (!TextUtils.isEmpty(seasonPayInput.getText())) {
                        double secondary = Double.parseDouble(seasonPayInput.getText().toString());
                        if (secondary < 0) {
                            ToastUtil.showText(getContext(), getContext().getResources().getString(R.string.jinebixudayu));
                            EditTextUtils.focus(seasonPayInput);
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(yearPayInput.getText())) {
                        double tertiary = Double.parseDouble(yearPayInput.getText().toString());
                        if (tertiary < 0) {
                            ToastUtil.showText(getContext(), getContext().getResources().getString(R.string.jinebixudayu));
                            EditTextUtils.focus(yearPayInput);
                            return;
                        }
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showText(getContext(), getContext().getResources().getString(R.string.jinegeshibuzhengque));
                    EditTextUtils.focus(monthPayInput);
                    return;
                }
                // Dismissed before the callback, so the callback runs with the dialog already
                // closing.
                dismiss();
                // A fresh object rather than the one given to setPayment. An empty season or year
                // field is stored as an empty string.
                PaymentDesc payment = new PaymentDesc();
                payment.primary = monthPayInput.getText().toString();
                payment.secondary = seasonPayInput.getText().toString();
                payment.tertiary = yearPayInput.getText().toString();
                onPaymentConfirmed(payment);
            }
        });
        // Opens the keyboard on the required month field.
        KeyboardUtil.showSoftInput(monthPayInput, true);
    }

    /**
     * Returns this so it can be chained before show.
     */
    public BedRentPaymentDialog setPayment(PaymentDesc payment) {
        this.payment = payment;
        return this;
    }
}
