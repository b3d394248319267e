/*
 * Offers two reason rows and a cancel button. Tapping a row sends a reason string to the
 * subclass's onConfirm and then closes the dialog; the cancel button closes without calling it.
 * The first row's reason is the text textOf finds inside it. The second row's reason is its own
 * text, filled with REASON_2 when the layout leaves it empty.
 */
package im.zuber.app.controller.dialogs.appoint;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.BaseDialog2;
import im.zuber.app.databinding.DialogAppointCancelBinding;

/**
 * 取消预约：the user picks one of the two reasons (or closes the dialog); the picked reason goes
 * to onConfirm.
 */
public abstract class CancelAppointDialog extends BaseDialog2 {

    public static final String REASON_1 = "临时有事，无法赴约";
    public static final String REASON_2 = "已找到合适的房子";

    public DialogAppointCancelBinding binding;

    public CancelAppointDialog(Context context) {
        super(context);
    }

    /**
     * 确认取消
     *
     * @param reason 取消原因
     */
    public abstract void onConfirm(String reason);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAppointCancelBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.dialogAppointCancelRemark1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textOf(binding.dialogAppointCancelRemark1);
                // If the row holds no text, REASON_1 is sent, so this row always gives onConfirm a
                // non-empty reason.
                confirm(TextUtils.isEmpty(text) ? REASON_1 : text);
            }
        });
        // Filling an empty second row lets its click read the text directly and still pass a
        // non-empty reason.
        if (TextUtils.isEmpty(binding.dialogAppointCancelRemark2.getText())) {
            binding.dialogAppointCancelRemark2.setText(REASON_2);
        }
        binding.dialogAppointCancelRemark2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(binding.dialogAppointCancelRemark2.getText().toString());
            }
        });
    }

    public final void confirm(String reason) {
        // onConfirm runs first, and the dialog closes afterwards whatever onConfirm did.
        onConfirm(reason);
        dismiss();
    }

    /**
     * The text of the first non-empty TextView inside the row, or null.
     */
    public static String textOf(View view) {
        // Searches depth-first in child order. For a row holding an empty label followed by a
        // label "临时有事", the first is skipped and the second's text is returned. A null view, or
        // one that is neither a TextView nor a group, gives null.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return TextUtils.isEmpty(text) ? null : text.toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textOf(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
