/*
 * Prompt to turn on notifications, with an extra line about push support and a login check. Its
 * button opens the notification settings. refresh runs once at inflation and again whenever
 * callers invoke it, and it decides visibility from three checks in order.
 */
package im.zuber.app.controller.views.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import im.zuber.app.R;

import account.PushHelper;
import account.UserCache;

/**
 * 未打开通知权限提示
 */

public class OpenNotificationView extends RelativeLayout {
    /**
     * Shown only when PushHelper reports push as unsupported on this device.
     */
    public TextView notificationText;

    public OpenNotificationView(Context context) {
        super(context);
        initView();
    }

    public OpenNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OpenNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public OpenNotificationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * notificationText must be bound before refresh runs, because refresh uses it.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_open_notification, this, true);

        notificationText = (TextView) findViewById(R.id.open_notification_text);
        findViewById(R.id.btn_enter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PushHelper.openNotificationSettings(getContext());
            }
        });

        refresh();
    }

    /**
     * 刷新状态
     */
    public void refresh() {
        boolean enabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (!enabled) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // This is separate from the view's own visibility, so the text can be VISIBLE inside a
        // GONE view.
        if (!PushHelper.isPushSupported(getContext())) {
            notificationText.setVisibility(VISIBLE);
        } else {
            notificationText.setVisibility(GONE);
        }

        // Checked last so it overrides the first step. Example: with notifications off and the
        // user logged out, the view is first set VISIBLE and then GONE.
        if (!UserCache.getInstance().isLoggedIn()) {
            setVisibility(GONE);
        }
    }
}
