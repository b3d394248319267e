/*
 * Handles the server reply to an agree or refuse choice: success shows a toast built from the
 * chosen action, and an error either offers a binding screen or shows the server message.
 */
package im.zuber.app.controller.activitys.chat;

import android.app.Dialog;

import app.util.ToastUtil;

import im.zuber.android.api.params.letter.LettersExchangeParamBuilder;
import im.zuber.app.R;

import api.observer.DataDialogObserver;

import app.dialog.EditConfirmDialog;

public class ExchangeRequestCallback extends DataDialogObserver<LettersExchangeParamBuilder> {
    /**
     * Kept so the bind listeners can follow optionsDialog, then contactCallback, to the
     * ChatActivity that starts their screens.
     */
    final ExchangeOptionsDialog optionsDialog;
    private final String action;

    public ExchangeRequestCallback(ExchangeOptionsDialog optionsDialog, Dialog dialog, String action) {
        super(dialog);
        this.optionsDialog = optionsDialog;
        this.action = action;
    }

    @Override
    public void onData(LettersExchangeParamBuilder content) {
        ToastUtil.show(optionsDialog.contactCallback.activity, "已" + action);
    }

    @Override
    public void onApiError(int code, String message) {
        super.onApiError(code, message);
        // Code 20004 offers PhoneBindActivity through BindPhoneListener and 20005 offers
        // WechatBindActivity through BindWechatListener; any other code only shows the message,
        // after the base error handling has run.
        if (code == 20004) {
            EditConfirmDialog.Builder builder = new EditConfirmDialog.Builder(optionsDialog.contactCallback.activity);
            builder.setContent("你尚未绑定手机号");
            builder.setPositiveButton("去绑定", new BindPhoneListener(this));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        } else if (code == 20005) {
            EditConfirmDialog.Builder builder = new EditConfirmDialog.Builder(optionsDialog.contactCallback.activity);
            builder.setContent("你尚未绑定微信号");
            builder.setPositiveButton("去绑定", new BindWechatListener(this));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        } else {
            ToastUtil.show(optionsDialog.contactCallback.activity, message);
        }
    }

}
