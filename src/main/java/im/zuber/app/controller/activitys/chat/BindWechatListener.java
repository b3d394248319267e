/*
 * Starts WechatBindActivity from the ChatActivity reached through the exchange callback chain when
 * the bind button of the error dialog is tapped.
 */
package im.zuber.app.controller.activitys.chat;

import android.content.Intent;
import android.view.View;

import im.zuber.app.controller.activitys.auth.WechatBindActivity;

public class BindWechatListener implements View.OnClickListener {
    private final ExchangeRequestCallback requestCallback;

    public BindWechatListener(ExchangeRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; only the chain's activity is used.
        requestCallback.optionsDialog.contactCallback.activity.startActivity(new Intent(requestCallback.optionsDialog.contactCallback.activity, WechatBindActivity.class));
    }
}
