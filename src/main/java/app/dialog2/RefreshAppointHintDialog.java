/*
 * Shows a fixed hint from its layout with one button that dismisses it. It takes no data and
 * reports nothing back to the caller.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import im.zuber.app.R;

import app.dialog.BaseDialog2;

public class RefreshAppointHintDialog extends BaseDialog2 {


    public RefreshAppointHintDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refresh_appoint_hint);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
