/*
 * Page whose three exits all go through goToIdentify: the hardware back key, the title bar back
 * button and the enter button. That method opens the identity page and closes this one. The
 * optional room id extra is read into roomId on create.
 */
package im.zuber.app.controller.activitys.identify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import im.zuber.app.R;
import im.zuber.app.controller.LocationActivity;
import im.zuber.common.widget.titlebar.TitleBar;

public class IdentifyFailedActivity extends LocationActivity {
    public TitleBar titleBar;
    public String roomId;

    public static Intent newIntent(Context context) {
        return new Intent(context, IdentifyFailedActivity.class);
    }

    public static Intent newIntentWithRoomId(Context context, String roomId) {
        Intent intent = new Intent(context, IdentifyFailedActivity.class);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        return intent;
    }

    @Override
    public boolean handleBackKey(KeyEvent event) {
        // Back never simply closes this page; it redirects like the buttons do and reports the key
        // as handled.
        goToIdentify();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_register_failed);

        titleBar = (TitleBar) findViewById(R.id.title_bar);

        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToIdentify();
            }
        });

        // Null when the page was opened with newIntent; newIntentWithRoomId stores it under
        // EXTRA_ROOM_ID.
        roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");

        titleBar.setBackButtonListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToIdentify();
            }
        });
    }

    /**
     * Opens the identify page (which takes no room id). This page finishes either way, so it does
     * not stay behind the identify page.
     */
    public void goToIdentify() {
        if (!TextUtils.isEmpty(roomId)) {
            startActivity(IdentifyActivity.createIntent(IdentifyFailedActivity.this));
        } else {
            startActivity(IdentifyActivity.createIntent(IdentifyFailedActivity.this));
        }
        finish();
    }
}
