/*
 * Handles the confirm button of the sign dialog: it sends the lease creation request with the
 * builder held by SignConfirmListener, bound to the preview activity's lifecycle. The result goes
 * to SignResultCallback, along with a LoadingDialog built on the activity's request context.
 */
package im.zuber.app.controller.activitys.contract;

import android.view.View;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import rx.RxSchedulers;

/**
 * 确认签约
 */
public class SignClickListener implements View.OnClickListener {

    public final SignConfirmListener signConfirmListener;

    public SignClickListener(SignConfirmListener signConfirmListener) {
        this.signConfirmListener = signConfirmListener;
    }
    @Override
    public void onClick(View v) {
        ApiClient.getInstance().getAuthService().createLeaseContract(this.signConfirmListener.builder)
                .compose(this.signConfirmListener.activity.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SignResultCallback(this, new LoadingDialog(ContractPreViewActivity.getRequestContext(this.signConfirmListener.activity))));
    }
}
