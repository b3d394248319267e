/*
 * Shows a contract whose checkout is waiting for this user's answer, and lets them sign it, reject
 * it, or preview the agreement. onCreate reads the Contract from the earnestKey extra, fills the
 * status, checkout text (with a "查看 >" link) and lease info, and then wires the actions. The
 * throttled sign button and rejectClickListener both call respondCheckout with the contract id,
 * passing 0 to sign and 1 to reject. On success either one opens ContractCheckoutDetailActivity,
 * posts event 4126 and finishes. A specific error code for each (270802 for sign, 270801 for
 * reject) shows the message, refetches the contract, and opens the detail screen with the fresh
 * copy. The contract field is the shared state read by every handler.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.DataDialogObserver;

import app.util.ToastUtil;

import app.dialog.ConfirmDialog;

import app.dialog.select.LoadingDialog;

import app.event.message.EventBusManager;

import im.zuber.android.api.params.contracts.ContractCheckoutCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractResponseCheckoutparamBuilder;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.contracts.ContractCheckout;
import im.zuber.android.beans.dto.contracts.ContractResponse;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.contract.ContractViewActivity;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import navigation.IntentBuilder;

public class ContractCheckoutSignActivity extends ZuberActivity {

    /**
     * Intent key for the Contract parcelable. It must be present, because onCreate calls
     * contract.isCheckoutSigned() with no null check.
     */
    public static final String earnestKey = "EXTRA_CONTRACT_EARNEST";

    /**
     * Set once in onCreate and read by all click handlers. The refresh paths pass the newly
     * fetched contract onward but never store it here.
     */
    public Contract contract;

    public TitleBar titleBar;
    public ContractStatusView statusView;
    public LinearLayout leaseInfoLayout;
    public TextView checkoutInfoView;
    public TextView contractNoView;
    public TextView responseTimeView;
    public TextView createTimeView;
    public TextView withoutTimeView;
    public TextView previewButton;
    /**
     * Hidden by the reject-success and refresh paths just before they finish.
     */
    public View bottomButtonLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4133 with RESULT_OK passes success back to this screen's caller and
        // closes it. Other codes, such as 4131 used for the preview below, go only to the
        // superclass.
        if (requestCode == 4133 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_checkout_sign);

        titleBar = findViewById(R.id.title_bar);
        statusView = findViewById(R.id.contract_status_view);
        leaseInfoLayout = findViewById(R.id.contract_lease_info_layout);

        checkoutInfoView = findViewById(R.id.contract_checkout_info);
        contractNoView = findViewById(R.id.contract_lease_no);
        responseTimeView = findViewById(R.id.contract_lease_response_time);
        createTimeView = findViewById(R.id.contract_lease_create_time);
        withoutTimeView = findViewById(R.id.contract_lease_without_time);
        previewButton = findViewById(R.id.contract_earnest_preview_btn);
        bottomButtonLayout = findViewById(R.id.bottom_button);
        // The listener fields are instance initializers, which run in the constructor before
        // onCreate, so they are non-null when attached here.
        previewButton.setOnClickListener(previewClickListener);

        previewButton = findViewById(R.id.contract_earnest_preview_btn);
        previewButton.setOnClickListener(previewClickListener);
        findViewById(R.id.contract_checkout_sign_btn_reject).setOnClickListener(rejectClickListener);

        contract = getIntent().getParcelableExtra(earnestKey);
        // The label's signed/unsigned split matches the branch taken in previewClickListener.
        previewButton.setText(getString(contract.isCheckoutSigned()
                ? R.string.contract_earnest_full
                : R.string.contract_earnest_temp));

        statusView.showContractStatus(contract);

        // With no checkout, the info text and lease layout keep whatever the layout file gives
        // them.
        ContractCheckout checkout = contract.checkout;
        if (checkout != null) {
            String content = checkout.applyRemark;
            // An empty or null remark is shown as "/" instead of a blank line.
            if (TextUtils.isEmpty(content)) {
                content = "/";
            }
            // The literal "查看 >" in this template must match the Link text below, or no link is
            // attached. For example, leaveTime "2020-01-31" and an empty remark produce three
            // lines ending in "补充条款：/".
            checkoutInfoView.setText(String.format("相关合同：查看 >\n解除日期：%s\n补充条款：%s", checkout.leaveTime, content));

            // Makes the "查看 >" text tappable, coloured, and not underlined. A tap opens the
            // payment detail screen for this contract id.
            Link clickableSpan = new Link("查看 >")
                    .setUnderlined(false)
                    .setTextColor(Color.parseColor("#4A90E2"))
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String text) {
                            startActivity(ContractPaymentDetailActivity.createIntentById(ContractCheckoutSignActivity.this, contract.id));
                        }
                    });

            // LinkBuilder styles the text the view already holds, so it must run after setText
            // above.
            LinkBuilder.on(checkoutInfoView)
                    .addLink(clickableSpan)
                    .build();

            // The lease block is shown only when the checkout carries a contract response;
            // otherwise it is hidden.
            ContractResponse contractResponse = checkout.contractResponse;
            if (contractResponse != null) {
                leaseInfoLayout.setVisibility(View.VISIBLE);
                // 合同编号显示退租合同编号
                contractNoView.setText(getString(R.string.bianhao) + checkout.checkoutOrderNo);
                createTimeView.setText(getString(R.string.chuangjianshijian) + checkout.applyTime);
                // When the response has no time, the label is shown without a value.
                if (!TextUtils.isEmpty(contractResponse.time)) {
                    responseTimeView.setText(getString(R.string.qiandingshijian1) + contractResponse.time);
                } else {
                    responseTimeView.setText(getString(R.string.qiandingshijian));
                }

            } else {
                leaseInfoLayout.setVisibility(View.GONE);
            }

        }


        // 签署按钮
        RxView.clicks(findViewById(R.id.btn_enter))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new ConfirmDialog.Builder(context)
                                .setTitle(R.string.hint)
                                .setContent(getString(R.string.querenqiandinghoujishishengxia1))
                                .setPositiveButton(getString(R.string.querenqianding), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Passes 0 as the response value for signing; the reject
                                        // path sends 1 for the same contract.
                                        ApiClient.getInstance().getAuthService()
                                                .respondCheckout(new ContractResponseCheckoutparamBuilder(contract.id, 0))
                                                .compose(bindToLifecycle())
                                                .compose(RxSchedulers.ioToMain())
                                                .subscribe(new DataDialogObserver<ContractCheckout>(
                                                        new LoadingDialog(context)) {
                                                    @Override
                                                    public void onApiError(int code, String msg) {
                                                        super.onApiError(code, msg);
                                                        // Only error 270802 gets the message dialog followed
                                                        // by a refresh. Every other error is just a toast,
                                                        // and the screen stays as it is.
                                                        if (code == 270802) {
                                                            new ConfirmDialog.Builder(context)
                                                                    .setContent(msg)
                                                                    .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // 接口刷新数据
                                                                            ApiClient.getInstance().getAuthService()
                                                                                    .getContract(contract.id)
                                                                                    .compose(bindToLifecycle())
                                                                                    .compose(RxSchedulers.ioToMain())
                                                                                    .subscribe(new DataDialogObserver<Contract>() {
                                                                                        @Override
                                                                                        public void onData(Contract newContract) {
                                                                                            // These visibility changes happen just before
                                                                                            // finish, so the user sees them only briefly.
                                                                                            bottomButtonLayout.setVisibility(View.GONE);
                                                                                            leaseInfoLayout.setVisibility(View.VISIBLE);
                                                                                            IntentBuilder.from(ContractCheckoutSignActivity.this)
                                                                                                    .setTargetClass(ContractCheckoutDetailActivity.class)
                                                                                                    .putParcelableExtra("EXTRA_CONTRACT", newContract)
                                                                                                    .putBooleanExtra("EXTRA_CONTRACT_CHECKOUT_CREATE", false)
                                                                                                    .startActivity();
                                                                                            // This path finishes without calling setResult, so
                                                                                            // the caller gets RESULT_CANCELED unless a result
                                                                                            // was set earlier.
                                                                                            EventBusManager.getInstance().post(4126);
                                                                                            finish();

                                                                                        }

                                                                                        @Override
                                                                                        public void onApiError(int code, String msg) {
                                                                                            super.onApiError(code, msg);
                                                                                        }
                                                                                    });
                                                                        }
                                                                    })
                                                                    .show();
                                                        } else {
                                                            ToastUtil.show(ContractCheckoutSignActivity.this, msg);
                                                        }
                                                    }

                                                    @Override
                                                    public void onData(ContractCheckout result) {
                                                        // The success path passes the contract as it was
                                                        // read in onCreate, not a refreshed copy.
                                                        IntentBuilder.from(ContractCheckoutSignActivity.this)
                                                                .setTargetClass(ContractCheckoutDetailActivity.class)
                                                                .putParcelableExtra("EXTRA_CONTRACT", contract)
                                                                .putBooleanExtra("EXTRA_CONTRACT_CHECKOUT_CREATE", false)
                                                                .startActivity();
                                                        EventBusManager.getInstance().post(4126);
                                                        // Setting RESULT_OK before finish passes success
                                                        // back to whoever started this screen for a result.
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    }
                                                });
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                });

    }

    // 拒绝
    public View.OnClickListener rejectClickListener = new View.OnClickListener() {
        // Asks for confirmation first, then sends response value 1 for this contract. It mirrors
        // the sign flow, with error code 270801 in place of 270802.
        @Override
        public void onClick(View view) {
            // 二次确认框
            new ConfirmDialog.Builder(context)
                    .setContent(R.string.quedingyaojuqianma)
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ApiClient.getInstance().getAuthService()
                                    .respondCheckout(new ContractResponseCheckoutparamBuilder(contract.id, 1))
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribe(new DataDialogObserver<ContractCheckout>(
                                            new LoadingDialog(context)) {

                                        @Override
                                        public void onApiError(int code, String msg) {
                                            super.onApiError(code, msg);
                                            if (code == 270801) {
                                                new ConfirmDialog.Builder(context)
                                                        .setContent(msg)
                                                        .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // 接口刷新数据
                                                                ApiClient.getInstance().getAuthService()
                                                                        .getContract(contract.id)
                                                                        .compose(bindToLifecycle())
                                                                        .compose(RxSchedulers.ioToMain())
                                                                        .subscribe(new DataDialogObserver<Contract>() {
                                                                            @Override
                                                                            public void onData(Contract newContract) {
                                                                                bottomButtonLayout.setVisibility(View.GONE);
                                                                                leaseInfoLayout.setVisibility(View.VISIBLE);
                                                                                IntentBuilder.from(ContractCheckoutSignActivity.this)
                                                                                        .setTargetClass(ContractCheckoutDetailActivity.class)
                                                                                        .putParcelableExtra("EXTRA_CONTRACT", newContract)
                                                                                        .putBooleanExtra("EXTRA_CONTRACT_CHECKOUT_CREATE", false)
                                                                                        .startActivity();
                                                                                EventBusManager.getInstance().post(4126);
                                                                                // As in the sign path, this finishes without
                                                                                // setResult.
                                                                                finish();

                                                                            }

                                                                            @Override
                                                                            public void onApiError(int code, String msg) {
                                                                                super.onApiError(code, msg);
                                                                            }
                                                                        });
                                                            }
                                                        })
                                                        .show();
                                            } else {
                                                ToastUtil.show(ContractCheckoutSignActivity.this, msg);
                                            }
                                        }

                                        @Override
                                        public void onData(ContractCheckout result) {
                                            // The event is posted first here, while the sign path
                                            // posts after navigating; both happen before finish.
                                            EventBusManager.getInstance().post(4126);
                                            bottomButtonLayout.setVisibility(View.GONE);
                                            leaseInfoLayout.setVisibility(View.VISIBLE);
                                            IntentBuilder.from(ContractCheckoutSignActivity.this)
                                                    .setTargetClass(ContractCheckoutDetailActivity.class)
                                                    .putParcelableExtra("EXTRA_CONTRACT", contract)
                                                    .putBooleanExtra("EXTRA_CONTRACT_CHECKOUT_CREATE", false)
                                                    .startActivity();
                                            // RESULT_OK lets a caller waiting for a result know
                                            // the checkout was answered.
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    };

    // 预览（合同电子版）
    public View.OnClickListener previewClickListener = new View.OnClickListener() {
        // A signed checkout opens the full contract viewer by id and returns early. Otherwise a
        // preview request is built from the checkout.
        @Override
        public void onClick(View v) {
            // 合同已签署，查看合同
            if (contract.isCheckoutSigned()) {
                // The checkout flag passed along comes from contract.isWithout(), and the title is
                // the same string the preview uses.
                IntentBuilder.from(context)
                        .setTargetClass(ContractViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.jieyuexuexieyiwanzheng))
                        .putLongExtra("EXTRA_CONTRACT_ID", contract.id)
                        .putBooleanExtra("EXTRA_IS_CONTRACT_CHECKOUT", contract.isWithout())
                        .startActivity();
                return;
            }

            // 预览协议
            ContractCheckoutCreateParamBuilder paramBuilder = new ContractCheckoutCreateParamBuilder();
            // Reads contract.checkout without a null check, so this branch needs a contract that
            // has a checkout, even though onCreate tolerates a null one.
            paramBuilder.id = contract.id;
            paramBuilder.remark = contract.checkout.applyRemark;
            paramBuilder.leaveTime = contract.checkout.leaveTime; //  日期
            // Opened with the preview-only flag, so the preview's confirm button is hidden and it
            // never calls createCheckout from here.
            IntentBuilder.from(context)
                    .setTargetClass(ContractCheckoutPreviewActivity.class)
                    .putStringExtra(ContractCheckoutPreviewActivity.titleNameKey, getString(R.string.jieyuexuexieyiwanzheng))
                    .putBooleanExtra(ContractCheckoutPreviewActivity.justPreviewKey, true)
                    .putParcelableExtra(ContractCheckoutPreviewActivity.paramBuilderKey, paramBuilder)
                    .startForResultCode(4131);

        }
    };


}
