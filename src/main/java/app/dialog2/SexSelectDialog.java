/*
 * Lets the user pick one of three options and passes a one-letter code to onSexSelected: "m" from
 * the man button, "f" from the woman button and "s" from the button with id
 * dialog_sex_select_scret. Each choice calls the callback and then dismisses. Cancel only
 * dismisses, so the callback is never called without a choice.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import im.zuber.app.R;

import app.dialog.BaseDialog2;

public abstract class SexSelectDialog extends BaseDialog2 {

    public abstract void onSexSelected(String sex);

    public SexSelectDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex_select);
        findViewById(R.id.dialog_sex_select_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSexSelected("m");
                dismiss();
            }
        });

        findViewById(R.id.dialog_sex_select_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSexSelected("f");
                dismiss();
            }
        });

        findViewById(R.id.dialog_sex_select_scret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSexSelected("s");
                dismiss();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
