/*
 * Receives the result of taking a sale listing off the shelf. On success it rebinds the
 * conversation view with the arguments saved in the click listener, which fetches a fresh
 * snapshot. An API error is toasted with the server message after the base observer handles it.
 */
package im.zuber.app.view;

import android.app.Dialog;

import app.util.ToastUtil;

import api.observer.DataDialogObserver;

public class OffShelfCallback extends DataDialogObserver<Object> {
    public final OffShelfClickListener clickListener;

    public OffShelfCallback(OffShelfClickListener clickListener, Dialog dialog) {
        super(dialog);
        this.clickListener = clickListener;
    }

    @Override
    public void onData(Object unused) {
        ShieldClickListener shieldClickListener = clickListener.listener;
        shieldClickListener.view.bindConversation(shieldClickListener.conversationId, shieldClickListener.roomType, shieldClickListener.extraParam);
    }

    @Override
    public void onApiError(int errno, String message) {
        super.onApiError(errno, message);
        ToastUtil.showToast(clickListener.listener.view.getContext(), message);
    }

}
