/*
 * Receives the result of blocking someone else's listing. On success it toasts a confirmation and
 * turns the card's state button into the disabled blocked label, the same state snapshotCallback
 * shows for an already blocked listing. An API error is toasted after base handling.
 */
package im.zuber.app.view;

import android.app.Dialog;

import app.util.ToastUtil;

import api.observer.DataDialogObserver;

public class ShieldCallback extends DataDialogObserver<Boolean> {
    public final ShieldClickListener2 clickListener;

    public ShieldCallback(ShieldClickListener2 clickListener, Dialog dialog) {
        super(dialog);
        this.clickListener = clickListener;
    }

    @Override
    public void onData(Boolean aBoolean) {
        ToastUtil.showToast(clickListener.listener.view.getContext(), "已屏蔽此房源");
        clickListener.listener.view.stateEditButton.setText("已屏蔽房源");
        clickListener.listener.view.stateEditButton.setEnabled(false);
    }

    @Override
    public void onApiError(int errno, String message) {
        super.onApiError(errno, message);
        ToastUtil.showToast(clickListener.listener.view.getContext(), message);
    }

}
