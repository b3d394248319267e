/*
 * Base of the reject-reason dialogs. Subclasses set their own layout and pass its rows to
 * bindRows. A preset row closes the dialog and reports its shown text through onResult. The other
 * row replaces the whole content with a text field built in code, whose confirmed and trimmed text
 * is reported the same way. Cancel closes without a result. The class and its helpers are
 * package-private, so only the dialogs in this package use them.
 */
package reason;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.BaseDialog2;
import app.util.KeyboardUtil;

/**
 * The reason list of the contract reject page: a tap on a preset reason hands it to
 * {@link #onResult(String)}; "other" turns the dialog into a text field for a reason of one's own.
 */
abstract class RejectReasonDialog extends BaseDialog2 {

    RejectReasonDialog(Context context) {
        super(context);
    }

    public abstract void onResult(String data);

    /**
     * Wires the rows: each preset row gives its text, the other row opens the input, cancel closes.
     */
    final void bindRows(View cancel, View other, TextView... presets) {
        // Each listener keeps its own row and reads the text at click time, so a text changed
        // after binding is what gets reported.
        for (final TextView preset : presets) {
            preset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The dialog is closed before onResult runs.
                    onResult(preset.getText().toString());
                }
            });
        }
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A text field and a confirm button take the place of the list; an empty text is not taken.
     */
    final void showInput() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels. On a screen of density 3 this is 16 × 3 = 48 px; a fractional result is
        // cut down by the cast.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        final EditText input = new EditText(getContext());
        input.setHint("请填写原因");
        input.setMinLines(3);
        input.setGravity(Gravity.TOP);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirm = new TextView(getContext());
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are dropped. A reason of only spaces becomes empty, the tap
                // is ignored and the dialog stays open.
                String reason = input.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                // The keyboard is hidden while the field is still on screen, before the dialog
                // closes.
                KeyboardUtil.hideKeyboard(input);
                dismiss();
                onResult(reason);
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Replaces the list layout; nothing in this dialog brings the list back.
        setContentView(root);
        // The keyboard is asked for at once, so the user can type without tapping the field first.
        KeyboardUtil.showKeyboard(input, true);
    }
}
