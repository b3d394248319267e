/*
 * Asks the user to confirm an action, with a hint text and a confirm button label supplied by the
 * caller, plus a close button. Confirm calls onConfirm first and dismisses afterwards. Close only
 * dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import im.zuber.app.R;

import app.dialog.BaseDialog;

public abstract class ScoreConsumeDialog extends BaseDialog {

    public TextView hintView;
    public Button confirmButton;

    /**
     * Uses views found in onCreate, so it must be called after the dialog has been created; before
     * that both fields are null and this throws.
     */
    public void setTexts(String hint, String confirm) {
        hintView.setText(hint);
        confirmButton.setText(confirm);
    }

    // confirm
    public abstract void onConfirm();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_consume);
        hintView = findViewById(R.id.dialog_room_score_hint);
        confirmButton = findViewById(R.id.btn_enter);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs before dismiss, so onConfirm still sees the dialog
                // showing.
                onConfirm();
                dismiss();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(dismissListener);
    }

    public ScoreConsumeDialog(Context context) {
        super(context);
    }
}
