/*
 * Offers three publish-type entries, and each one starts PublishRentTypeActivity with its own type
 * value under request code 4164. When that screen returns RESULT_OK, its result intent goes to
 * finishOkWithResult, so this screen closes with the same data. A back press, from the hardware
 * key or the title bar, opens a confirm dialog, and only its exit button finishes the activity. A
 * click from any other view routed to onClick shows an informational dialog.
 */
package im.zuber.app.controller.activitys.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import highlight.TextHighlighter;

import app.dialog.ConfirmDialog;

import androidx.core.content.ContextCompat;

public class PublishCreateActivity extends ZuberActivity implements View.OnClickListener {

    public View ownerTypeView;
    public View roomTypeView;
    public View transferTypeView;

    @Override
    public boolean handleBackKey(KeyEvent event) {
        // Returns true whatever the user picks, so the back key is always consumed. The continue
        // button only dismisses the dialog, and the exit button finishes the activity.
        new ConfirmDialog.Builder(context)
                .setTitle(R.string.hint)
                .setContent(R.string.rp_hint_room_create_on_back)
                .setPositiveButton(R.string.publish_continue_edit, null)
                .setNegativeButton(R.string.exit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code used in onClick is honoured. A cancelled or non-OK result leaves
        // this screen open so the user can pick again.
        if (4164 == requestCode && RESULT_OK == resultCode) {
            finishOkWithResult(data);
        }
    }

    @Override
    public void onClick(View v) {
        // The three type views are registered here in onCreate. Any other view that reaches this
        // listener falls to the last branch and gets the hint dialog instead of a navigation.
        int id = v.getId();
        if (id == R.id.publish_create_type_owner) {
            startActivityForResult(PublishRentTypeActivity.newIntent(context, 1), 4164);
        } else if (id == R.id.publish_create_type_room) {
            startActivityForResult(PublishRentTypeActivity.newIntent(context, 2), 4164);
        } else if (id == R.id.publish_create_type_transfer) {
            startActivityForResult(PublishRentTypeActivity.newIntent(context, 3), 4164);
        } else {
            new ConfirmDialog.Builder(context)
                    .setContent(R.string.publish_create_other_hint)
                    .setPositiveButton(R.string.i_know, null)
                    .show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_create);

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null because handleBackKey never reads its event argument.
                handleBackKey(null);
            }
        });

        ownerTypeView = findViewById(R.id.publish_create_type_owner);
        ownerTypeView.setOnClickListener(this);

        roomTypeView = findViewById(R.id.publish_create_type_room);
        roomTypeView.setOnClickListener(this);

        transferTypeView = findViewById(R.id.publish_create_type_transfer);
        transferTypeView.setOnClickListener(this);

        TextView otherView = findViewById(R.id.publish_create_other);
        // Colors the "other" text with the color_4A90E2 resource, resolved through ContextCompat
        // and applied at the end of the setter chain.
        TextHighlighter textHighlighter = TextHighlighter.of(otherView);
        textHighlighter.setColor(ContextCompat.getColor(context, R.color.color_4A90E2))
                .apply();
    }
}
