/*
 * Dialog that shows a hint text with two links attached through LinkBuilder. With showEnterButton
 * set, its enter button only dismisses, and its cancel button dismisses and also finishes the
 * given activity. Without it, the enter button is hidden and the cancel button, relabelled, only
 * dismisses.
 */
package app.publish.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.BaseDialog;
import highlight.HighlightColorUtil;
import im.zuber.app.R;
import com.klinker.android.link_builder.LinkBuilder;

public class CreateHintDialog extends BaseDialog {
    public Activity activity;
    /**
     * The single-argument constructor keeps this false and leaves activity null.
     */
    public boolean showEnterButton = false;

    public CreateHintDialog(@NonNull Context context) {
        super(context);
    }

    public CreateHintDialog(@NonNull Context context, Activity activity, boolean showEnterButton) {
        super(context);
        this.showEnterButton = showEnterButton;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_create_hint);
        LinkBuilder.on((TextView) findViewById(R.id.dialog_room_create_hint_content))
                .addLink(HighlightColorUtil.createUrlLink(getContext(), "http://b.rentals.example"))
                .addLink(HighlightColorUtil.createLink(getContext()))
                .build();
        TextView enterButton = (TextView) findViewById(R.id.btn_enter);
        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        if (showEnterButton) {
            enterButton.setVisibility(View.VISIBLE);
            // dismissListener comes from BaseDialog and is used for every button that should only
            // close the dialog.
            enterButton.setOnClickListener(dismissListener);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // A null activity just means the dialog closes without finishing anything.
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        } else {
            enterButton.setVisibility(View.GONE);
            // The lone remaining button is relabelled as a close button, since there is no enter
            // choice to cancel.
            cancelButton.setText("关闭");
            cancelButton.setOnClickListener(dismissListener);
        }
    }
}
