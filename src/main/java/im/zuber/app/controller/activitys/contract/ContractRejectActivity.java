/*
 * Collects a reason and a remark for rejecting a contract, then submits the rejection. The
 * contract comes from an intent extra; without it the activity cancels and finishes at once.
 * Tapping the reason field opens either a ReasonSelectDialog or a ReasonInputDialog, depending on
 * whether the current user is the contract's user. Submit sends an earnest or lease rejection, and
 * both kinds report to the shared contractCallback. On success, or after the user acknowledges one
 * of two specific error codes, it opens a contract detail screen, posts event 4126 and finishes
 * with RESULT_OK.
 */
package im.zuber.app.controller.activitys.contract;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import rx.RxSchedulers;

import account.UserCache;

import api.ApiClient;
import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;
import app.util.ToastUtil;

import reason.ReasonInputDialog;
import reason.ReasonSelectDialog;

import im.zuber.android.api.params.contracts.ContractResponseEarnestParamBuilder;
import im.zuber.android.api.params.contracts.ContractResponseLeaseParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;

import navigation.IntentBuilder;

/**
 * 合同拒签原因输入页面
 */
public class ContractRejectActivity extends ZuberActivity {

    /**
     * Extra carrying the Contract parcelable; without it the activity ends before any listener is
     * set.
     */
    public static final String EXTRA_REJECT_CONTRACT_KEY = "EXTRA_CONTRACT_REJECT_CONTRACT";

    public Contract contract;
    public TextView reasonView;
    public EditText remarkView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_reject);
        // setContentView has already run, but the early return leaves the views without listeners
        // and contractCallback null.
        if (!getIntent().hasExtra(EXTRA_REJECT_CONTRACT_KEY)) {
            cancelAndFinish();
            return;
        } else {
            contract = getIntent().getParcelableExtra(EXTRA_REJECT_CONTRACT_KEY);
        }

        reasonView = findViewById(R.id.contract_reject_reason);
        reasonView.setOnClickListener(reasonClickListener);
        remarkView = findViewById(R.id.contract_reject_remark);
        findViewById(R.id.bottom_button).setOnClickListener(submitClickListener);

        // A single observer serves both the earnest and the lease submission; it is assigned here,
        // before any submit click can reach it.
        contractCallback = new DataDialogObserver<Contract>(new LoadingDialog(context)) {
            @Override
            public void onApiError(int code, String message) {
                super.onApiError(code, message);
                // For these two codes the message appears in a dialog; acknowledging it reloads
                // the contract by id and always opens ContractLeaseActivity, whatever the
                // category. Every other code is only shown as a toast.
                if (200506 == code || 270505 == code) {
                    new ConfirmDialog.Builder(getAlertDialogContext(ContractRejectActivity.this))
                            .setContent(message)
                            .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 根据合同id 获取合同信息，然后跳转到租赁合同页面
                                    ApiClient.getInstance().getAuthService()
                                            .getContract(contract.id)
                                            .compose(ContractRejectActivity.this.bindToLifecycle())
                                            .compose(RxSchedulers.applySchedulers())
                                            .subscribe(new DataDialogObserver<Contract>() {
                                                @Override
                                                public void onData(Contract contract) {
                                                    IntentBuilder.from(getRefreshNavContext(ContractRejectActivity.this))
                                                            .setTargetClass(ContractLeaseActivity.class)
                                                            .putParcelableExtra("EXTRA_CONTRACT", contract)
                                                            .startActivity();

                                                    // Same event number as the normal success path, so
                                                    // listeners get one signal for both outcomes.
                                                    EventBusManager.getInstance().post(4126);

                                                    // 关闭拒绝页面
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }

                                                @Override
                                                public void onApiError(int code, String message) {
                                                    super.onApiError(code, message);
                                                }
                                            });

                                }
                            })
                            .show();
                } else {
                    ToastUtil.show(getErrorToastContext(ContractRejectActivity.this), message);
                }
            }

            @Override
            public void onData(Contract data) {
                // 订金合同详情
                if (data.category == 2) {
                    // Category 2 goes to ContractEarnestActivity under EXTRA_CONTRACT_EARNEST;
                    // every other category, including values other than 1, goes to
                    // ContractLeaseActivity under EXTRA_CONTRACT.
                    IntentBuilder.from(getEarnestNavContext(ContractRejectActivity.this))
                            .setTargetClass(ContractEarnestActivity.class)
                            .putParcelableExtra("EXTRA_CONTRACT_EARNEST", data)
                            .startActivity();
                } else {
                    IntentBuilder.from(getLeaseNavContext(ContractRejectActivity.this))
                            .setTargetClass(ContractLeaseActivity.class)
                            .putParcelableExtra("EXTRA_CONTRACT", data)
                            .startActivity();
                }
                EventBusManager.getInstance().post(4126);

                // 关闭拒绝页面
                setResult(RESULT_OK);
                // RESULT_OK tells the caller the rejection succeeded before this screen closes.
                finish();
            }
        };
    }

    // 合同拒签原因
    public View.OnClickListener reasonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap fetches the user info before choosing a dialog, and the dialog's result
            // replaces whatever reason is currently shown.
            UserCache.getInstance().fetchUserInfo()
                    .compose(bindToLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<UserInfo>() {
                        @Override
                        public void onData(UserInfo info) {
                            // A contract with no user, or whose user id differs from the current
                            // user's id, gets ReasonSelectDialog; only the contract's own user
                            // gets ReasonInputDialog. equals is called on info.user.id, so that id
                            // must be non-null.
                            if (contract.user == null || !info.user.id.equals(contract.user.id)) {
                                new ReasonSelectDialog(getPartyDialogContext(ContractRejectActivity.this)) {
                                    @Override
                                    public void onResult(String data) {
                                        ContractRejectActivity.this.reasonView.setText(data);
                                    }
                                }.show();
                            } else {
                                new ReasonInputDialog(getReasonDialogContext(ContractRejectActivity.this)) {
                                    @Override
                                    public void onResult(String data) {
                                        // 显示到界面上
                                        ContractRejectActivity.this.reasonView.setText(data);
                                    }
                                }.show();
                            }
                        }
                    });

        }
    };

    // 提交
    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The reason is required; the remark may be empty and is then sent as an empty string.
            if (TextUtils.isEmpty(ContractRejectActivity.this.reasonView.getText())) {
                ToastUtil.showTip(ContractRejectActivity.this.context, ContractRejectActivity.this.getString(R.string.qingxuanzeyuanyin));
                return;
            }
            // 订金合同
            if (contract.category == 2) {
                // 订金合同
                ContractResponseEarnestParamBuilder earnestParamBuilder = new ContractResponseEarnestParamBuilder();
                // For an earnest contract the contract id goes out as orderId, with reject set to
                // true.
                earnestParamBuilder.orderId = contract.id;
                earnestParamBuilder.reject = true;
                earnestParamBuilder.reason = reasonView.getText().toString();
                earnestParamBuilder.remark = remarkView.getText().toString();
                ApiClient
                        .getInstance()
                        .getAuthService()
                        .responseEarnest(earnestParamBuilder)
                        .compose(ContractRejectActivity.this.bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(contractCallback);
            } else if (contract.category == 1) {
                // 租赁合同
                ContractResponseLeaseParamBuilder builder = new ContractResponseLeaseParamBuilder();
                // The lease response carries the same values, with the id under contractId;
                // supportPay picks responseLeaseWithPay over responseLease. A category that is
                // neither 1 nor 2 sends no request.
                builder.contractId = contract.id;
                builder.reject = true;
                builder.reason = reasonView.getText().toString();
                builder.remark = remarkView.getText().toString();
                (contract.supportPay
                        ? ApiClient.getInstance().getAuthService().responseLeaseWithPay(builder)
                        : ApiClient.getInstance().getAuthService().responseLease(builder))
                        .compose(ContractRejectActivity.this.bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(contractCallback);
            }
        }
    };

    /**
     * Assigned in onCreate; stays null when the activity finished early for lack of the contract
     * extra.
     */
    public DataDialogObserver<Contract> contractCallback;

    /**
     * These seven accessors all return the inherited context field, one for each place above where
     * a listener or callback needs a context.
     */
    public static Context getPartyDialogContext(ContractRejectActivity activity) {
        return activity.context;
    }

    public static Context getEarnestNavContext(ContractRejectActivity activity) {
        return activity.context;
    }

    public static Context getLeaseNavContext(ContractRejectActivity activity) {
        return activity.context;
    }

    public static Context getRefreshNavContext(ContractRejectActivity activity) {
        return activity.context;
    }

    public static Context getAlertDialogContext(ContractRejectActivity activity) {
        return activity.context;
    }

    public static Context getErrorToastContext(ContractRejectActivity activity) {
        return activity.context;
    }

    public static Context getReasonDialogContext(ContractRejectActivity activity) {
        return activity.context;
    }

}
