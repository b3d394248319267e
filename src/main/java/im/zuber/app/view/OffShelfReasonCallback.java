/*
 * Receives the result of taking a non-sale listing off the shelf with a chosen reason. On success
 * it rebinds the conversation view with the stored listener's arguments, which reloads the
 * snapshot. An API error is toasted through the reason dialog's context after base handling.
 */
package im.zuber.app.view;

import android.app.Dialog;

import app.util.ToastUtil;

import api.observer.DataDialogObserver;

public class OffShelfReasonCallback extends DataDialogObserver<Object> {
    public final OffShelfReasonDialog reasonDialog;

    public OffShelfReasonCallback(OffShelfReasonDialog reasonDialog, Dialog dialog) {
        super(dialog);
        this.reasonDialog = reasonDialog;
    }

    @Override
    public void onData(Object unused) {
        ShieldClickListener shieldClickListener = reasonDialog.listener;
        shieldClickListener.view.bindConversation(shieldClickListener.conversationId, shieldClickListener.roomType, shieldClickListener.extraParam);
    }

    @Override
    public void onApiError(int errno, String message) {
        super.onApiError(errno, message);
        ToastUtil.showToast(reasonDialog.getContext(), message);
    }

}
