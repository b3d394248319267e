/*
 * Shows one contract's checkout agreement: its status, leave date, remark, order number and times,
 * with actions to revoke it or view the full text. onCreate takes the Contract from
 * EXTRA_CONTRACT_KEY, sets the preview label from it and at once reloads the contract by id.
 * loadContract stores the fresh copy in the contract field and bindContractView redraws every
 * section from it. Both revoke listeners call revokeCheckout. On success they hide the revoke
 * buttons, set negotiationStatus to 9 locally and post event 4126; the second listener then also
 * opens ContractCheckoutCreateActivity. Some API errors trigger a refetch and rebind. All
 * listeners read the contract field, which each reload replaces.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.contract.ContractStatusUtils;
import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;
import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;

import rx.RxSchedulers;
import im.zuber.android.api.params.contracts.ContractCheckoutCreateParamBuilder;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.contracts.ContractCheckout;
import im.zuber.android.beans.dto.contracts.ContractResponse;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatActivity;
import im.zuber.app.controller.activitys.contract.ContractViewActivity;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

import navigation.IntentBuilder;

import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.Link;

/**
 * 解约协议详情
 */
public class ContractCheckoutDetailActivity extends WeChatActivity {
    /**
     * Callers set this boolean to true to get the creation notice dialog when the screen opens.
     */
    public static final String EXTRA_CHECKOUT_CREATE_KEY = "EXTRA_CONTRACT_CHECKOUT_CREATE";
    /**
     * Key for the Contract this screen starts from; it must be present, because onCreate uses the
     * contract before any network call.
     */
    public static final String EXTRA_CONTRACT_KEY = "EXTRA_CONTRACT";
    private TitleBar titleBar;
    private ScrollView scrollView;
    private ContractStatusView statusView;
    private LinearLayout leaseInfoLayout;
    private TextView previewButton;
    /**
     * Starts as the intent's copy and is replaced by each successful fetch; the revoke success
     * paths also mutate it in place.
     */
    private Contract contract;
    private TextView leaseNoView;
    private TextView responseTimeView;
    private TextView createTimeView;
    private TextView withoutTimeView;
    private TextView revokeButton;
    private TextView revokeRecreateButton;
    private TextView checkoutInfoView;
    /**
     * Read once in onCreate to decide whether to show the creation notice dialog.
     */
    private boolean fromCreate;

    /**
     * Plain revoke: asks for confirmation, then calls revokeCheckout with a loading dialog shown
     * while the request runs.
     */
    private View.OnClickListener revokeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            new ConfirmDialog.Builder(context)
                    .setContent(getString(R.string.quedingyaochexiaobenxieyima))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.enter,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ApiClient.getInstance()
                                            .getAuthService()
                                            .revokeCheckout(contract.id)
                                            .compose(bindToLifecycle())
                                            .compose(RxSchedulers.applySchedulers())
                                            .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(context, getString(R.string.chexiaozhong))) {
                                                @Override
                                                public void onApiError(int code, String message) {
                                                    // The base handler runs first, then the code decides
                                                    // between a dialog with a refetch and a simple error
                                                    // toast.
                                                    super.onApiError(code, message);
                                                    // Only these two codes show the server message in a
                                                    // dialog; acknowledging it refetches the contract
                                                    // and rebinds the page, while every other code just
                                                    // shows the message as a toast.
                                                    if (270701 == code || 270702 == code) {
                                                        new ConfirmDialog.Builder(context)
                                                                .setContent(message)
                                                                .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        ApiClient.getInstance()
                                                                                .getAuthService()
                                                                                .getContract(contract.id)
                                                                                .compose(bindToLifecycle())
                                                                                .compose(RxSchedulers.applySchedulers())
                                                                                .subscribe(new DataDialogObserver<Contract>() {
                                                                                    @Override
                                                                                    public void onData(Contract contract) {
                                                                                        // The callback parameter shadows the field, so the
                                                                                        // fresh contract is stored through the outer
                                                                                        // instance before rebinding.
                                                                                        ContractCheckoutDetailActivity.this.contract = contract;
                                                                                        bindContractView(contract);
                                                                                        // Event 4126 is posted after a state change so other
                                                                                        // subscribers of the event bus can refresh.
                                                                                        EventBusManager.getInstance().post(4126);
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
                                                        ToastUtil.showError(context, message);
                                                    }
                                                }

                                                @Override
                                                public void onData(Boolean success) {
                                                    // A false result counts as a failure and changes
                                                    // nothing on screen.
                                                    if (success) {
                                                        revokeButton.setVisibility(View.GONE);
                                                        revokeRecreateButton.setVisibility(View.GONE);
                                                        ToastUtil.showMessage(ContractCheckoutDetailActivity.this, getString(R.string.chexiaochenggong));
                                                        // The status is updated locally rather than
                                                        // refetched, so statusView redraws at once with
                                                        // status 9 while the rest of the page keeps the old
                                                        // data.
                                                        contract.negotiationStatus = 9;
                                                        statusView.showContractStatus(contract);
                                                        EventBusManager.getInstance().post(4126);
                                                    } else {
                                                        ToastUtil.showError(ContractCheckoutDetailActivity.this, "撤销失败");
                                                    }
                                                }
                                            });
                                }
                            })
                    .show();
        }
    };


    /**
     * Same request as revokeClickListener, with two differences: every API error, not only the two
     * codes, shows the dialog and refetches, and success goes on to open the creation screen.
     */
    private View.OnClickListener revokeRecreateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            new ConfirmDialog.Builder(context)
                    .setContent(getString(R.string.quedingyaochexiaobenxieyima2))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.enter,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ApiClient.getInstance()
                                            .getAuthService()
                                            .revokeCheckout(contract.id)
                                            .compose(bindToLifecycle())
                                            .compose(RxSchedulers.applySchedulers())
                                            .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(context, getString(R.string.chexiaozhong))) {
                                                @Override
                                                public void onApiError(int code, String message) {
                                                    super.onApiError(code, message);
                                                    new ConfirmDialog.Builder(context)
                                                            .setContent(message)
                                                            .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    ApiClient.getInstance()
                                                                            .getAuthService()
                                                                            .getContract(contract.id)
                                                                            .compose(bindToLifecycle())
                                                                            .compose(RxSchedulers.applySchedulers())
                                                                            .subscribe(new DataDialogObserver<Contract>() {
                                                                                @Override
                                                                                public void onData(Contract contract) {
                                                                                    ContractCheckoutDetailActivity.this.contract = contract;
                                                                                    bindContractView(contract);
                                                                                    EventBusManager.getInstance().post(4126);
                                                                                }

                                                                                @Override
                                                                                public void onApiError(int code, String message) {
                                                                                    super.onApiError(code, message);
                                                                                }
                                                                            });
                                                                }
                                                            })
                                                            .show();
                                                }

                                                @Override
                                                public void onData(Boolean success) {
                                                    if (success) {
                                                        revokeButton.setVisibility(View.GONE);
                                                        revokeRecreateButton.setVisibility(View.GONE);
                                                        ToastUtil.showMessage(ContractCheckoutDetailActivity.this, getString(R.string.chexiaochenggong_recreate));
                                                        contract.negotiationStatus = 9;
                                                        statusView.showContractStatus(contract);
                                                        EventBusManager.getInstance().post(4126);
                                                        // Passes the locally updated contract, with status
                                                        // 9, to the creation screen; this detail screen
                                                        // stays open underneath it.
                                                        startActivity(ContractCheckoutCreateActivity.createIntent(ContractCheckoutDetailActivity.this, contract));
                                                    } else {
                                                        ToastUtil.showError(ContractCheckoutDetailActivity.this, "撤销失败");
                                                    }
                                                }
                                            });
                                }
                            })
                    .show();
        }
    };
    private View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A signed checkout opens the full document by contract id. Otherwise a read-only
            // preview is rebuilt from the stored checkout fields, which requires contract.checkout
            // to be non-null.
            if (contract.isCheckoutSigned()) {
                IntentBuilder.from(context)
                        .setTargetClass(ContractViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.jieyuexuexieyiwanzheng))
                        .putLongExtra("EXTRA_CONTRACT_ID", contract.id)
                        .putBooleanExtra("EXTRA_IS_CONTRACT_CHECKOUT", contract.isWithout())
                        .start();
            } else {
                // Mirrors createParamBuilder in the create screen, but takes the remark and leave
                // time from the saved checkout instead of form fields.
                ContractCheckoutCreateParamBuilder builder = new ContractCheckoutCreateParamBuilder();
                builder.id = contract.id;
                builder.remark = contract.checkout.applyRemark;
                builder.leaveTime = contract.checkout.leaveTime;
                IntentBuilder.from(context)
                        .setTargetClass(ContractCheckoutPreviewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.jieyuexuexieyiwanzheng))
                        .putBooleanExtra("EXTRA_JUST_PREVIEW", true)
                        .putParcelableExtra("ContractLeaseCreateParamBuilder", builder).startForResultCode(4131);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // On RESULT_OK under 4136 the result is passed on to this screen's caller and the screen
        // closes; any other result leaves it open.
        if (requestCode == 4136) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_checkout_detail);
        contract = getIntent().getParcelableExtra(EXTRA_CONTRACT_KEY);
        fromCreate = getIntent().getBooleanExtra(EXTRA_CHECKOUT_CREATE_KEY, false);
        titleBar = findViewById(R.id.title_bar);
        scrollView = findViewById(R.id.scroll_view);
        statusView = findViewById(R.id.contract_status_view);
        leaseInfoLayout = findViewById(R.id.contract_lease_info_layout);
        checkoutInfoView = findViewById(R.id.contract_checkout_info);
        leaseNoView = findViewById(R.id.contract_lease_no);
        responseTimeView = findViewById(R.id.contract_lease_response_time);
        createTimeView = findViewById(R.id.contract_lease_create_time);
        withoutTimeView = findViewById(R.id.contract_lease_without_time);
        revokeButton = findViewById(R.id.revoke_btn);
        revokeRecreateButton = findViewById(R.id.revoke_recreate_btn);
        revokeButton.setOnClickListener(revokeClickListener);
        revokeRecreateButton.setOnClickListener(revokeRecreateClickListener);
        previewButton = findViewById(R.id.contract_earnest_preview_btn);
        previewButton.setOnClickListener(previewClickListener);
        // The label is chosen once from the intent's copy of the contract; bindContractView does
        // not change it after a reload.
        previewButton.setText(getString(contract.isCheckoutSigned() ? R.string.contract_earnest_full : R.string.contract_earnest_temp));
        // The page is drawn only by bindContractView once this fetch succeeds, so until then the
        // views show the layout's defaults.
        loadContract(contract.id);
        // The notice dialog opens alongside the loading dialog and does not wait for the fetch.
        if (fromCreate) {
            new ConfirmDialog.Builder(context)
                    .setContent(getString(R.string.chuangjianchenggongyifasongjid))
                    .setPositiveButton(getString(R.string.wozhidaole), null)
                    .show();
        }
    }

    /**
     * Fetches the contract by id with a loading dialog. An error only shows the message, leaving
     * the previous contract and views as they were; success replaces the field and redraws.
     */
    private void loadContract(long id) {
        ApiClient.getInstance()
                .getAuthService()
                .getContract(id)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(this)) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.showError(ContractCheckoutDetailActivity.this, message);
                    }

                    @Override
                    public void onData(Contract detail) {
                        ContractCheckoutDetailActivity.this.contract = detail;
                        bindContractView(contract);
                    }
                });
    }

    /**
     * The parameter is final because the link's click listener captures it to get the contract id.
     */
    private void bindContractView(final Contract contract) {
        statusView.showContractStatus(contract);
        // The info text is made visible before the null check, so with no checkout it keeps
        // whatever text it already had.
        checkoutInfoView.setVisibility(View.VISIBLE);
        ContractCheckout checkout = contract.checkout;
        if (checkout != null) {
            String remark = checkout.applyRemark;
            if (TextUtils.isEmpty(remark)) {
                // An empty or null remark is shown as "/" so the remark line is never left blank.
                remark = "/";
            }
            // Three lines: a fixed link line, then leaveTime and the remark in that order; with
            // leaveTime "2020-01-31" and an empty remark, the last two lines end in "2020-01-31"
            // and "/".
            String content = String.format("相关合同：查看 >\n解除日期：%s\n补充条款：%s", checkout.leaveTime, remark);
            checkoutInfoView.setText(content);
            // The item text must match the "查看 >" literal in the format string exactly.
            // LinkBuilder styles and links that substring, so changing one requires changing the
            // other.
            Link query = new Link("查看 >").setUnderlined(false).setTextColor(Color.parseColor("#4A90E2"))
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String text) {
                            // Uses the captured parameter's id, the contract this text was built
                            // from.
                            startActivity(ContractPaymentDetailActivity.createIntentById(ContractCheckoutDetailActivity.this, contract.id));
                        }
                    });
            // Must run after setText, since it styles and links the substring inside the text
            // already set on the view.
            LinkBuilder.on(checkoutInfoView).addLink(query).build();

            ContractResponse lease = checkout.contractResponse;
            // The lease block is shown only when the checkout has a contractResponse and is hidden
            // otherwise, so a rebind with fewer data clears it.
            if (lease != null) {
                leaseInfoLayout.setVisibility(View.VISIBLE);
                // The order number and creation time come from the checkout itself, not from the
                // response object.
                leaseNoView.setText(getString(R.string.bianhao) + checkout.checkoutOrderNo);
                createTimeView.setText(getString(R.string.chuangjianshijian) + checkout.applyTime);
                // With a response time the label gets the time appended; without one the bare
                // alternative label is shown.
                if (!TextUtils.isEmpty(lease.time)) {
                    responseTimeView.setText(getString(R.string.qiandingshijian1) + lease.time);
                } else {
                    responseTimeView.setText(getString(R.string.qiandingshijian));
                }
            } else {
                leaseInfoLayout.setVisibility(View.GONE);
            }
        }
        // Both revoke buttons appear only when isCheckoutCreate holds and the checkout was not
        // applied for by the other party. Because every rebind re-evaluates this, a refetch after
        // an error hides or shows them again.
        if (contract.isCheckoutCreate() && !ContractStatusUtils.isCheckoutAppliedByOther(contract)) {
            revokeButton.setVisibility(View.VISIBLE);
            revokeRecreateButton.setVisibility(View.VISIBLE);
        } else {
            revokeButton.setVisibility(View.GONE);
            revokeRecreateButton.setVisibility(View.GONE);
        }
        //滚动回顶部
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }
}
