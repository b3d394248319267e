/*
 * Banner asking the user to turn on system notifications. It is visible only while notifications
 * are disabled for the app, and its button opens the notification settings through PushHelper.
 * Visibility is checked once during inflation, so callers must call refresh again to pick up a
 * changed setting, for example after returning from settings.
 */
package im.zuber.app.controller.views.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import im.zuber.app.R;

import account.PushHelper;

/**
 * 消息通知提示
 */

public class NotificationHintView extends LinearLayout {

    public NotificationHintView(Context context) {
        super(context);
        initView();
    }

    public NotificationHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NotificationHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public NotificationHintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this. It ends with refresh so the first visibility matches the
     * current setting.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_notification_hint, this, true);

        findViewById(R.id.btn_enter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PushHelper.openNotificationSettings(getContext());
            }
        });

        refresh();
    }


    /**
     * NotificationManagerCompat gives the same check across API levels. Disabled gives VISIBLE and
     * enabled gives GONE, which overrides any visibility set from outside.
     */
    public void refresh() {
        boolean enabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (!enabled) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
