/*
 * Handles the confirm button of the delete dialog that ContractFragmentV2 opens. A click sends a
 * delete request for the contract's id, bound to the fragment's lifecycle, and passes the outcome
 * to ContractDeleteCallback.
 */
package im.zuber.app.controller.fragments.menu;

import rx.RxSchedulers;
import android.view.View;

import api.ApiClient;

import im.zuber.android.beans.dto.contracts.Contract;

import app.dialog.select.LoadingDialog;

public class ContractDeleteClickListener implements View.OnClickListener {

    public final ContractFragmentV2 fragment;
    public final Contract contract;

    public ContractDeleteClickListener(ContractFragmentV2 fragment, Contract contract) {
        this.fragment = fragment;
        this.contract = contract;
    }

    @Override
    public void onClick(View v) {
        // Each click creates a new LoadingDialog, which goes to the callback's superclass along
        // with this listener, so the callback can reach the fragment and the contract.
        ApiClient.getInstance().getAuthService().deleteContract(contract.id).
                compose(fragment.bindToLifecycle()).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new ContractDeleteCallback(this, new LoadingDialog(fragment.getContext())));
    }
}
