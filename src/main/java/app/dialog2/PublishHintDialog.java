/*
 * Shows a fixed hint loaded from a string resource, with parts of the text turned into clickable
 * links. The links are added after setText because LinkBuilder works on the text the view holds
 * when build runs. The enter button closes the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import im.zuber.app.R;

import com.klinker.android.link_builder.LinkBuilder;

import highlight.HighlightColorUtil;

import app.dialog.BaseDialog;

public class PublishHintDialog extends BaseDialog {


    public PublishHintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_hint);
        TextView contentTextView = findViewById(R.id.dialog_room_create_hint_content);
        contentTextView.setText(R.string.dialog_room_hint);
        LinkBuilder.on(contentTextView)
                .addLink(HighlightColorUtil.createUrlLink(getContext(), "http://b.example"))
                .addLink(HighlightColorUtil.createLink(getContext()))
                .build();
        findViewById(R.id.btn_enter).setOnClickListener(dismissListener);
    }
}
