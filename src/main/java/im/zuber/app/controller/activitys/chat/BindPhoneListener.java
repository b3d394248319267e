/*
 * Starts PhoneBindActivity when the bind button in the exchange error dialog is tapped.
 */
package im.zuber.app.controller.activitys.chat;

import android.content.Intent;
import android.view.View;

import im.zuber.app.controller.activitys.auth.PhoneBindActivity;

public class BindPhoneListener implements View.OnClickListener {
    private final ExchangeRequestCallback requestCallback;

    public BindPhoneListener(ExchangeRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onClick(View v) {
        // Follows the callback, then the options dialog, then the contact callback to reach the
        // ChatActivity used as context and launcher.
        requestCallback.optionsDialog.contactCallback.activity.startActivity(new Intent(requestCallback.optionsDialog.contactCallback.activity, PhoneBindActivity.class));
    }
}
