/*
 * Positive-button handler of the delete confirmation dialog: it sends a delete request for the
 * held contract's id and passes the response to DeleteCallback, which reads the fragment and
 * contract back from this listener.
 */
package im.zuber.app.controller.fragments.menu;

import android.view.View;

import rx.RxSchedulers;
import api.ApiClient;

import app.dialog.select.LoadingDialog;

import im.zuber.android.beans.dto.contracts.Contract;

public class DeleteClickListener implements View.OnClickListener {
    public final ContractOtherFragment fragment;
    public final Contract contract;

    @Override
    public void onClick(View v) {

        // The request is bound to the fragment's lifecycle and observed on the main thread; the
        // callback gets a new LoadingDialog for this request.
        ApiClient.getInstance()
                .getAuthService()
                .deleteContract(contract.id)
                .compose(fragment.bindToLifecycle())
                .compose(RxSchedulers.main())
                .subscribe(new DeleteCallback(this, new LoadingDialog(fragment.getContext())));
    }

    public DeleteClickListener(ContractOtherFragment fragment, Contract contract) {
        this.fragment = fragment;
        this.contract = contract;
    }
}
