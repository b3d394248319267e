/*
 * Shows one contract awaiting action in the management header: its type label, status text, status
 * icon and title. Tapping the row opens a screen chosen from the contract's category, checkout
 * flag, payment support and whose signature is pending. setContract must run before the row can be
 * tapped, because the click handler opens the stored contract.
 */
package im.zuber.app.controller.views.contract;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.contract.ContractEarnestActivity;
import im.zuber.app.controller.activitys.contract.ContractEarnestSignActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseSignActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractCheckoutDetailActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractCheckoutSignActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseV2SignActivity;

import app.contract.ContractStatusUtils;

import navigation.IntentBuilder;

public class ContractManagePendingView extends LinearLayout implements View.OnClickListener {

    private TextView typeView, statusView;
    private View statusIconView;
    private TextView roadView;
    /**
     * Set by setContract and read by onClick. It is null until setContract runs.
     */
    private Contract contract;


    public ContractManagePendingView(Context context) {
        super(context);
        initView();
    }

    public ContractManagePendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContractManagePendingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContractManagePendingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setContract(Contract contract) {
        this.contract = contract;
        ContractStatusUtils.bindContractStatus(getContext(), statusView, this.contract);
        // The icon appears only when the status text bound just above equals this exact literal,
        // so it depends on the wording ContractStatusUtils produces.
        statusIconView.setVisibility(statusView.getText().equals("待自己签") ? VISIBLE : GONE);
        roadView.setText(this.contract.getContractTitle());
        // Category 2 takes its own label before the checkout check, so a category 2 contract never
        // shows the checkout label.
        if(contract.category == 2){
            typeView.setText(getContext().getResources().getString(R.string.dingjinxieyi));
        }else{
            if (this.contract.isWithout()) {
                typeView.setText(getContext().getResources().getString(R.string.tuizuxieyi));
            } else {
                typeView.setText(getContext().getResources().getString(R.string.zulinhetong));
            }
        }
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_contract_manager_list_pending, this, true);
        typeView = findViewById(R.id.item_contract_list_type);
        statusView = findViewById(R.id.item_contract_list_status);
        statusIconView = findViewById(R.id.item_contract_list_status_icon);
        roadView = findViewById(R.id.item_contract_list_road);
        findViewById(R.id.item_contract_list_ll).setOnClickListener(this);
    }

    ///开启合同界面
    public void openContractPage(Contract contract) {
        // The branches are tested in order: category 2, then checkout, then supportPay, then the
        // rest. An earlier match wins, so a category 2 contract that is also a checkout opens a
        // category 2 screen.
        if (contract.category == 2) {
            if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                IntentBuilder.from(getContext())
                .setTargetClass(ContractEarnestSignActivity.class)
                .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                .start();
            } else {
                IntentBuilder.from(getContext())
                .setTargetClass(ContractEarnestActivity.class)
                .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                .start();
            }
        }else if (contract.isWithout()) {
            // Opens the signing screen when the checkout was applied for by the other party, and
            // the detail screen otherwise. The detail screen gets a false create flag and a
            // different extra key.
            if(ContractStatusUtils.isCheckoutAppliedByOther(contract)){
                IntentBuilder.from(getContext())
                        .setTargetClass(ContractCheckoutSignActivity.class)
                        .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                        .start();
            }else {
                IntentBuilder.from(getContext())
                        .setTargetClass(ContractCheckoutDetailActivity.class)
                        .putParcelableExtra("EXTRA_CONTRACT", contract)
                        .putBooleanExtra("EXTRA_CONTRACT_CHECKOUT_CREATE", false).start();
            }
        } else if (contract.supportPay) {

            // Contracts with supportPay open the newer signing screen while awaiting the other
            // party. Both sign screens pass the contract under the same extra key as the category
            // 2 screens.
            if (ContractStatusUtils.isAwaitingOtherSign(contract)) {

                IntentBuilder.from(getContext())
                .setTargetClass(ContractLeaseV2SignActivity.class)
                .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                .start();
            } else {
                IntentBuilder.from(getContext())
                .setTargetClass(ContractLeaseActivity.class)
                .putParcelableExtra("EXTRA_CONTRACT", contract)
                .start();
            }

        } else if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                IntentBuilder.from(getContext())
                .setTargetClass(ContractLeaseSignActivity.class)
                .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                .start();
        } else {
            IntentBuilder.from(getContext())
            .setTargetClass(ContractLeaseActivity.class)
            .putParcelableExtra("EXTRA_CONTRACT", contract)
            .start();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the row container is registered, so this is the only id handled. Other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.item_contract_list_ll:
                openContractPage(contract);
                break;
        }
    }
}
