/*
 * Handles the reply to the take-down request sent by TakeDownClickListener and uses that
 * listener's context for toasts. Success shows a confirmation toast. An API error runs the base
 * handling first and then shows the server's message.
 */
package app.route2;

import android.app.Dialog;

import app.util.ToastUtil;

import api.observer.BooleanDialogObserver;

public class TakeDownCallback extends BooleanDialogObserver {
    private final TakeDownClickListener listener;

    public TakeDownCallback(TakeDownClickListener listener, Dialog dialog) {
        super(dialog);
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        ToastUtil.showToast(listener.context, "房源已下架");
    }

    @Override
    public void onApiError(int code, String msg) {
        super.onApiError(code, msg);
        ToastUtil.showError(listener.context, msg);
    }
}
