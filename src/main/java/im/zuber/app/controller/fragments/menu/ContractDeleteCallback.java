/*
 * Receives the result of a contract delete request started by ContractDeleteClickListener. On
 * error it shows the server message using the fragment's context; on success it removes that
 * contract from the fragment's adapter without reloading the list.
 */
package im.zuber.app.controller.fragments.menu;

import android.app.Dialog;

import api.observer.BooleanDialogObserver;

import app.util.ToastUtil;

public class ContractDeleteCallback extends BooleanDialogObserver {
    /**
     * Supplies both the fragment whose adapter is updated and the contract that is removed.
     */
    public final ContractDeleteClickListener listener;

    public ContractDeleteCallback(ContractDeleteClickListener l, Dialog dialog) {
        super(dialog);
        this.listener = l;
    }

    @Override
    public void onApiError(int code, String message) {
        super.onApiError(code, message);
        ToastUtil.showToast(listener.fragment.getContext(), message);
    }

    @Override
    public void onSuccess() {
        listener.fragment.adapter.removeItem(listener.contract);
    }
}
