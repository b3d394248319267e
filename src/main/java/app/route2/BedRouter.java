/*
 * Provides the app's side of NotificationBridge for bed listings. It turns a notice string into a
 * tappable colored link, asks for confirmation before taking a listing down, opens a listing's
 * detail screen and builds notifications. The take-down confirm button hands off to
 * TakeDownClickListener, which calls the server. Notifications count as enabled only while
 * MainActivity is running.
 */
package app.route2;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.MainActivity;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;

import java.util.ArrayList;
import java.util.List;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;


import app.dialog.ConfirmDialog;

import lifecycle.ActivityLifecycle;

import app.chat2.AppConfigHolder;

import app.notify.NotificationBridge;

public class BedRouter implements NotificationBridge {

    @Override
    public void setNoticeText(final TextView textView, String text) {
        // Empty or null text leaves the TextView untouched.
        if (!TextUtils.isEmpty(text)) {
            Link.OnClickListener listener = new Link.OnClickListener() {
                @Override
                public void onClick(String label) {
                    new ConfirmDialog.Builder(textView.getContext())
                            .setContent("楼栋单元门牌号不对外展示，对方只能看到道路号")
                            .setPositiveButton(R.string.I_kown, null)
                            .show();
                }
            };

            List<Link> itemList = new ArrayList<>();
            // The whole notice is a single link. Tapping it opens a confirm dialog that explains
            // the notice.
            itemList.add(new Link(text).setTextColor(Color.parseColor("#66d4c3"))
                    .setOnClickListener(listener));

            // LinkBuilder works on the text already in the view, so the text is set first.
            textView.setText(text);
            LinkBuilder.on(textView)
                    .addLinks(itemList)
                    .build();
        }
    }

    @Override
    public void cancelNotification(Context context, final int bedId) {
        // The confirm button passes this router, the bed id and the context to
        // TakeDownClickListener, which sends the state change.
        new ConfirmDialog.Builder(context)
                .setContent("确定下架？")
                .setPositiveButton(R.string.enter, new TakeDownClickListener(this, bedId, context))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }


    @Override
    public void showNotice(Context context, String bedId, String from) {
        context.startActivity(BedDetailV2Activity.createIntent(context, bedId, from));
    }


    @Override
    public boolean isEnabled() {
        return ActivityLifecycle.isActivityRunning(MainActivity.class);
    }

    @Override
    public Notification buildNotification(Context context) {
        // Each call asks the shared factory in AppConfigHolder for a new Notification; the context
        // argument is not used.
        return AppConfigHolder.getInstance().notificationFactory.create();
    }
}
