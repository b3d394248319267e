/*
 * Fills three text views from a contract's negotiationStatus: a status line chosen from string
 * resources, a time taken from whichever part of the contract matches that status, and a rejection
 * reason that only status 2 makes visible. Where a status has two possible texts, a
 * ContractStatusUtils check on the contract picks between them. Views keep whatever earlier calls
 * set unless the current branch overwrites them.
 */
package im.zuber.app.controller.views.contract;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;

import app.contract.ContractStatusUtils;

public class ContractStatusView extends LinearLayout {

    public TextView statusText;
    public TextView timeText;
    public TextView reasonText;

    public ContractStatusView(Context context) {
        super(context);
        initView();
    }

    public ContractStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContractStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContractStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_contract_status, this, true);
        statusText = findViewById(R.id.view_contract_status_status);
        timeText = findViewById(R.id.view_contract_status_time);
        reasonText = findViewById(R.id.view_contract_status_reason);
    }

    /**
     * The contract must be non-null, as must the nested object the chosen branch reads: response
     * for 2 and the default, checkout for 4, 5 and 9 (with its contractResponse for 4 and 5),
     * revoke for 8.
     */
    public void showContractStatus(Contract contractData) {
        switch (contractData.negotiationStatus) {
            // Cases 0 and 3 set only the status line, so timeText keeps its previous text.
            case 0:
                if (ContractStatusUtils.isAwaitingOtherSign(contractData)) {
                    statusText.setText(getResources().getString(R.string.dengdaizijiqianding));
                } else {
                    statusText.setText(getResources().getString(R.string.dengdaiduifangqianding));
                }
                break;
            case 2:
                if (ContractStatusUtils.isRejectedByOther(contractData)) {
                    statusText.setText(getResources().getString(R.string.woyijuqian));
                } else {
                    statusText.setText(getResources().getString(R.string.duifangyijuqian));
                }
                timeText.setText(contractData.response.time);
                // String concatenation turns a null reason or remark into the text null; reason R
                // and remark M give the label followed by R-M.
                reasonText.setText(getResources().getString(R.string.juqianyuanyin) + contractData.response.reason + "-" + contractData.response.remark);
                // Nothing in this method hides reasonText again, so it stays visible if the view
                // is later shown with another status.
                reasonText.setVisibility(VISIBLE);
                break;
            case 3:
                if (ContractStatusUtils.isCheckoutAppliedByOther(contractData)) {
                    statusText.setText(getResources().getString(R.string.dengdaizijiqianding));
                } else {
                    statusText.setText(getResources().getString(R.string.dengdaiduifangqianding));
                }
                break;
            case 4:
                statusText.setText(getResources().getString(R.string.yiqianding));
                timeText.setText(contractData.checkout.contractResponse.time);
                break;
            case 5:
                if (ContractStatusUtils.isCheckoutAppliedByOther(contractData)) {
                    statusText.setText(getResources().getString(R.string.woyijuqian));
                } else {
                    statusText.setText(getResources().getString(R.string.duifangwoyijuqian));
                }
                timeText.setText(contractData.checkout.contractResponse.time);
                break;
            case 7:
                // Status 7 sets both lines from fixed resources and reads no field of the
                // contract.
                statusText.setText(getResources().getString(R.string.yishixiao));
                timeText.setText(getResources().getString(R.string.weizaixiaoshineiwanchengqiandi));
                break;
            case 8:
                // isSelfContract picks the text; the time comes from the revoke record.
                statusText.setText(ContractStatusUtils.isSelfContract(contractData) ? getResources().getString(R.string.woyichexiao) : getResources().getString(R.string.duifangyichexiao));
                timeText.setText(contractData.revoke.time);
                break;
            case 9:
                if (ContractStatusUtils.isCheckoutAppliedByOther(contractData)) {
                    statusText.setText(getResources().getString(R.string.duifangwoyichexiao));
                } else {
                    statusText.setText(getResources().getString(R.string.woyichexiao));
                }
                timeText.setText(contractData.checkout.applyTime);
                break;
            // Any status not listed, such as 1 or 6, shows the same text as status 4 but takes its
            // time from response instead of checkout.
            default:
                statusText.setText(getResources().getString(R.string.yiqianding));
                timeText.setText(contractData.response.time);
                break;
        }
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
