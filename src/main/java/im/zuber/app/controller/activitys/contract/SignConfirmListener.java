/*
 * Handles taps on the preview screen's sign button and holds the preview activity and the lease
 * parameters. A tap shows a confirmation dialog whose confirm button is a SignClickListener built
 * from this instance, so the request only goes out after that second tap. The cancel button has no
 * listener.
 */
package im.zuber.app.controller.activitys.contract;

import android.view.View;

import im.zuber.android.api.params.contracts.ContractLeaseCreateParamBuilder;
import im.zuber.app.R;

import app.dialog.ConfirmDialog;

/**
 * 签约确认弹窗
 */
public class SignConfirmListener implements View.OnClickListener {

    public final ContractPreViewActivity activity;
    public final ContractLeaseCreateParamBuilder builder;

    public SignConfirmListener(ContractPreViewActivity activity, ContractLeaseCreateParamBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        new ConfirmDialog.Builder(ContractPreViewActivity.getDialogContext(activity))
                .setTitle(R.string.remind)
                .setContent(R.string.contract_lease_create_sign)
                .setPositiveButton(activity.getString(R.string.querenqianding), new SignClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
