/*
 * Handles the response to a contract delete request started by DeleteClickListener. On success it
 * removes that contract from the owning fragment's adapter, and on an API error it toasts the
 * server's message.
 */
package im.zuber.app.controller.fragments.menu;

import android.app.Dialog;

import app.util.ToastUtil;

import api.observer.BooleanDialogObserver;

public class DeleteCallback extends BooleanDialogObserver {
    public final DeleteClickListener outer;

    @Override
    public void onApiError(int code, String message) {
        super.onApiError(code, message);
        ToastUtil.showToast(outer.fragment.getContext(), message);
    }

    public DeleteCallback(DeleteClickListener outer, Dialog dialog) {
        super(dialog);
        this.outer = outer;
    }

    @Override
    public void onSuccess() {
        outer.fragment.adapter.removeItem(outer.contract);
    }
}
