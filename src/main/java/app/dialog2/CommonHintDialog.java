/*
 * Shows a one-button hint whose title and body come from the subclass through getTitle and
 * getContent, which are read once when the dialog is created. The enter button closes the dialog
 * through the base class's dismissListener.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import im.zuber.app.R;

import app.dialog.BaseDialog;

public abstract class CommonHintDialog extends BaseDialog {

    public CommonHintDialog(@NonNull Context context) {
        super(context);
    }

    public TextView titleView;
    public TextView contentView;

    public abstract String getTitle();

    public abstract String getContent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_hint);
        titleView = findViewById(R.id.dialog_room_title);
        contentView = findViewById(R.id.dialog_room_content);
        findViewById(R.id.btn_enter).setOnClickListener(dismissListener);
        // getTitle is called twice, so a subclass should return the same value each time. An empty
        // or null title hides the title view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(getTitle())) {
            titleView.setText(getTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // An empty or null content leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(getContent())) {
            contentView.setText(getContent());
        }
    }
}
