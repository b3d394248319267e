/*
 * Shows one lease contract, received as a Parcelable intent extra, and lets the people on it act
 * on it: chat, phone, share, preview, net signing, revoking, and revoking then recreating it.
 * onCreate finds the views and wires the listeners, then bindContract writes the contract's fields
 * into them and picks which buttons show. The contact buttons are adjusted again once the current
 * user's info is fetched and compared with the contract's owner and tenant. All listeners read the
 * shared contract field, and a re-fetch after a failed revoke replaces that field and rebinds the
 * screen. Create and recreate screens open with request code 4136; an OK result for it makes this
 * screen return OK and close as well.
 */
package im.zuber.app.controller.activitys.contract;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import app.util.AlertUtils;
import app.util.ToastUtil;
import app.contract.ContractStatusUtils;
import app.contract.ImConfigs;
import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import account.UserCache;
import rx.RxSchedulers;
import api.ApiClient;
import api.observer.DataDialogObserver;
import navigation.IntentBuilder;
import quasarex.UserConverter;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.Link;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.Subscribe;

import im.zuber.android.api.params.contracts.ContractIdParamBuilder;
import im.zuber.android.api.params.contracts.ContractNetsignIdParamBuilder;
import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.contracts.ContractResponse;
import im.zuber.android.beans.dto.contracts.netsign.DealBean;
import im.zuber.android.beans.dto.contracts.netsign.NetSignAuth;
import im.zuber.android.beans.dto.user.UserShare;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatActivity;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.contract.netsign.NetSignWebViewActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseCreateActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractPaymentDetailActivity;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Screen for one lease contract; every action reads the contract field, so it must be set before
 * any listener can fire.
 */
public class ContractLeaseActivity extends WeChatActivity {
    /**
     * Key of the required Parcelable Contract extra; when it is absent, onCreate returns
     * RESULT_CANCELED and finishes before any view is touched.
     */
    public static final String EXTRA_CONTRACT = "EXTRA_CONTRACT";
    /**
     * Key of an optional boolean extra; true skips refreshContract in onCreate and allows the
     * created-contract notice dialog.
     */
    public static final String EXTRA_CONTRACT_CREATE = "EXTRA_CONTRACT_CREATE";
    public TitleBar titleBar;
    public ScrollView scrollView;
    public ContractStatusView statusView;
    public BottomButton bottomButton;
    public TextView earnestNetSignButton;
    public Button hintSignButton;
    public TextView titleText;
    public TextView lessorText;
    public ImageView lessorMessageButton;
    public ImageView lessorPhoneButton;
    public TextView leaseText;
    public ImageView leaseMessageButton;
    public ImageView leasePhoneButton;
    public TextView depositText;
    public TextView insuranceText;
    public View insuranceLayout;
    public TextView rentPriceText;
    public TextView payTimelineText;
    public View payTimelineLayout;
    public TextView payMethodText;
    public TextView timeText;
    public TextView remarkText;
    public LinearLayout infoLayout;
    public TextView contractNoText;
    public TextView responseTimeText;
    public TextView createTimeText;
    public TextView passRemarkText;
    public TextView withoutTimeText;
    public TextView revokeButton;
    public TextView revokeRecreateButton;
    public TextView earnestPreviewButton;
    /**
     * Shared by every listener and by bindContract; the re-fetch after a failed revoke replaces
     * it, so later clicks use the fresh copy.
     */
    public Contract contract;
    /**
     * Read by the net-sign click handler and startNetSignWebView, both of which do nothing while
     * it is null.
     */
    public NetSignAuth netSignAuth;
    public boolean isContractCreate = false;//是否是合同创建界面，默认打开不是

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_lease);
        // The early return after finish() keeps the rest of onCreate from dereferencing a null
        // contract.
        if (getIntent().hasExtra(EXTRA_CONTRACT)) {
            contract = getIntent().getParcelableExtra(EXTRA_CONTRACT);
            isContractCreate = getIntent().getBooleanExtra(EXTRA_CONTRACT_CREATE, false);
        } else {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        titleBar = findViewById(R.id.title_bar);
        scrollView = findViewById(R.id.scroll_view);
        statusView = findViewById(R.id.contract_status_view);
        bottomButton = findViewById(R.id.bottom_button);
        earnestNetSignButton = findViewById(R.id.contract_earnest_netsign_btn);
        // Net-signing branches entirely on netSignAuth, not on the contract's status.
        earnestNetSignButton.setOnClickListener(netSignClickListener);
        hintSignButton = findViewById(R.id.contract_lease_btn_hint_sign);
        // Share hint button opens the share flow, built from contract.share.
        hintSignButton.setOnClickListener(shareClickListener);
        titleText = findViewById(R.id.contract_lease_title);
        lessorText = findViewById(R.id.contract_lease_lessor);
        lessorMessageButton = findViewById(R.id.contract_lease_lessor_btn_message);
        // The same chat listener serves both message buttons; it picks the chat partner from the
        // current user's role, not from which button was tapped.
        lessorMessageButton.setOnClickListener(chatClickListener);
        lessorPhoneButton = findViewById(R.id.contract_lease_lessor_btn_phone);
        // Both phone buttons also share one listener that chooses the number by role.
        lessorPhoneButton.setOnClickListener(phoneClickListener);
        leaseText = findViewById(R.id.contract_lease_lease);
        leaseMessageButton = findViewById(R.id.contract_lease_lease_btn_message);
        leaseMessageButton.setOnClickListener(chatClickListener);
        leasePhoneButton = findViewById(R.id.contract_lease_lease_btn_phone);
        leasePhoneButton.setOnClickListener(phoneClickListener);
        depositText = findViewById(R.id.contract_lease_deposit);
        insuranceText = findViewById(R.id.contract_lease_insurance);
        insuranceLayout = findViewById(R.id.contract_lease_insurance_ll);
        rentPriceText = findViewById(R.id.contract_lease_rent_price);
        payMethodText = findViewById(R.id.contract_lease_pay_method);
        payTimelineLayout = findViewById(R.id.contract_lease_create_pay_timeline_ll);
        payTimelineText = findViewById(R.id.contract_lease_create_pay_timeline);
        timeText = findViewById(R.id.contract_lease_time);
        remarkText = findViewById(R.id.contract_lease_remark);

        infoLayout = findViewById(R.id.contract_lease_info_layout);
        contractNoText = findViewById(R.id.contract_lease_no);
        responseTimeText = findViewById(R.id.contract_lease_response_time);
        createTimeText = findViewById(R.id.contract_lease_create_time);
        passRemarkText = findViewById(R.id.contract_lease_pass_remark);
        withoutTimeText = findViewById(R.id.contract_lease_without_time);
        revokeButton = findViewById(R.id.revoke_btn);
        revokeRecreateButton = findViewById(R.id.revoke_recreate_btn);
        revokeButton.setOnClickListener(cancelClickListener);
        // Both revoke buttons send the same revoke request; they differ in the confirm text, the
        // success toast, and whether the create screen opens afterwards.
        revokeRecreateButton.setOnClickListener(recreateClickListener);
        earnestPreviewButton = findViewById(R.id.contract_earnest_preview_btn);
        earnestPreviewButton.setOnClickListener(previewClickListener);
        // Must be set before bindContract runs below, because an expired self-contract puts this
        // label on the bottom button.
        reCreateLabel = getString(R.string.contract_re_create);
        // Label follows isSigned, matching previewClickListener, which opens the full contract
        // when signed and the preview otherwise.
        earnestPreviewButton.setText(getString(
                contract.isSigned() ? R.string.contract_lease_full : R.string.contract_lease_temp));
        // On the create path the contract was just built, so no refresh is requested.
        if (!isContractCreate) {
            refreshContract();
        }
        // Asynchronous; until it returns, the contact buttons keep whatever visibility the layout
        // or bindContract gave them.
        UserCache.getInstance()
                .fetchUserInfo()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe(new DataDialogObserver<UserInfo>() {
                    @Override
                    public void onData(UserInfo userInfo) {
                        // When the current user is the owner, the tenant's message button follows
                        // whether the tenant has an id. The tenant's phone button is only ever
                        // switched to visible here, never hidden.
                        if (contract.ownerUser != null && userInfo.user.id.equals(contract.ownerUser.id)) {
                            if (contract.user != null && !TextUtils.isEmpty(contract.user.id)) {
                                leaseMessageButton.setVisibility(View.VISIBLE);
                            } else {
                                leaseMessageButton.setVisibility(View.GONE);
                            }
                            if (contract.user != null && !TextUtils.isEmpty(contract.user.phone)) {
                                leasePhoneButton.setVisibility(View.VISIBLE);
                            }
                        }
                        // Mirror case for when the current user is the tenant; if the same id
                        // matched both parties, both blocks would run.
                        if (contract.user != null && userInfo.user.id.equals(contract.user.id)) {
                            if (contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.id)) {
                                lessorMessageButton.setVisibility(View.VISIBLE);
                            } else {
                                lessorMessageButton.setVisibility(View.GONE);
                            }
                            if (contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.phone)) {
                                lessorPhoneButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // Handles both creating and recreating through ContractLeaseCreateActivity; bindContract
        // decides when the button shows and what it says.
        bottomButton.setOnClickListener(createClickListener);
        bindContract(contract);
        // Notice only appears right after creation and only when the contract has an objectUser.
        if (isContractCreate) {
            if (contract.objectUser != null) {
                new ConfirmDialog.Builder(context)
                        .setContent(getString(R.string.chuangjianchenggongyifasongjid))
                        .setPositiveButton(getString(R.string.wozhidaole), null)
                        .show();
            }
        }
        // Copies the displayed text, not contract.remark, so an empty remark copies the "/"
        // placeholder that bindContract writes.
        findViewById(R.id.contract_lease_copy_text_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = remarkText.getText().toString();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null; in that case the click silently does nothing
                // and no toast appears.
                if (clipboardManager != null) {
                    ClipData data = ClipData.newPlainText("newPlainTextLabel", remark);
                    if (data != null) {
                        clipboardManager.setPrimaryClip(data);
                        ToastUtil.showToast(ContractLeaseActivity.this, getString(R.string.yifuzhidaojiantieban));
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the contract carries no share data; otherwise it passes the share url, the
     * mini-program info and a title built from the contract title.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserShare userShare = contract.share;
            if (userShare != null) {
                shareLink(userShare.url, R.drawable.share_for_miniwechat_contract,
                        getString(R.string.liuliuzhizuwochuangjianlezulin),
                        getString(R.string.zulindizhi) + contract.getContractTitle(), userShare.weixinMiniApp
                );
            }
        }
    };
    /**
     * Confirm, then revoke. On success, hide both revoke buttons, update the status view and post
     * event 4125. On an API error, show the server message and, once it is acknowledged, re-fetch
     * the contract.
     */
    public OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            new ConfirmDialog.Builder(context)
                    .setContent(getString(R.string.quedingyaochexiaobenhetongma))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Bound to the activity lifecycle and switched from IO to the main
                            // thread, with a loading dialog passed to the observer.
                            ApiClient.getInstance()
                                    .getAuthService()
                                    .revokeContract(new ContractIdParamBuilder(contract.id))
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.ioMain())
                                    .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context, getString(R.string.chexiaozhong))) {
                                        @Override
                                        public void onApiError(int errCode, String errMsg) {
                                            super.onApiError(errCode, errMsg);
                                            // The error text comes straight from the server; the
                                            // follow-up re-fetch runs only when the user taps the
                                            // acknowledge button.
                                            new ConfirmDialog.Builder(context)
                                                    .setContent(errMsg)
                                                    .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            //刷新合同并通知合同列表
                                                            ApiClient.getInstance().getAuthService().getContract(contract.id).compose(bindToLifecycle())
                                                                    .compose(RxSchedulers.ioMain())
                                                                    .subscribe(new DataDialogObserver<Contract>() {
                                                                        @Override
                                                                        public void onData(Contract contract) {
                                                                            // The parameter shadows the field, so the qualified
                                                                            // name is needed to replace the shared contract
                                                                            // before rebinding.
                                                                            ContractLeaseActivity.this.contract = contract;
                                                                            bindContract(contract);
                                                                            // Event 4126 is posted after every successful
                                                                            // re-fetch, whether or not the screen then switches
                                                                            // to payment.
                                                                            EventBusManager.getInstance().post(4126);
                                                                            // A re-fetched contract that supports payment and is
                                                                            // already signed hands over to the payment detail
                                                                            // screen, and this one closes.
                                                                            if (contract.supportPay && contract.isSigned()) {
                                                                                ContractLeaseActivity.this.startActivity(ContractPaymentDetailActivity.createIntent(ContractLeaseActivity.this, contract));
                                                                                ContractLeaseActivity.this.finish();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onApiError(int errCode, String errMessage) {
                                                                            super.onApiError(errCode, errMessage);
                                                                        }
                                                                    });

                                                        }
                                                    })
                                                    .show();
                                        }

                                        @Override
                                        public void onData(Contract contract) {
                                            // Only the status view uses the returned contract; the
                                            // contract field and the other views keep their
                                            // previous values.
                                            revokeButton.setVisibility(View.GONE);
                                            revokeRecreateButton.setVisibility(View.GONE);
                                            ToastUtil.showSuccess(ContractLeaseActivity.this, getString(R.string.chexiaochenggong));
                                            statusView.showContractStatus(contract);
                                            // Event 4125 marks a successful revoke, as opposed to
                                            // 4126 for the re-fetch after a failed one.
                                            EventBusManager.getInstance().post(4125);
                                        }
                                    });
                        }
                    })
                    .show();
        }
    };
    /**
     * Same revoke flow as cancelClickListener, with its own confirm and toast text, then it opens
     * the create screen with the revoked contract.
     */
    public OnClickListener recreateClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            new ConfirmDialog.Builder(context)
                    .setContent(getString(R.string.quedingyaochexiaobenhetongma2))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApiClient.getInstance()
                                    .getAuthService()
                                    .revokeContract(new ContractIdParamBuilder(contract.id))
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.ioMain())
                                    .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context, getString(R.string.chexiaozhong))) {
                                        @Override
                                        public void onApiError(int errCode, String errMsg) {
                                            super.onApiError(errCode, errMsg);
                                            new ConfirmDialog.Builder(context)
                                                    .setContent(errMsg)
                                                    .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            //刷新合同并通知合同列表
                                                            ApiClient.getInstance().getAuthService().getContract(contract.id).compose(bindToLifecycle())
                                                                    .compose(RxSchedulers.ioMain())
                                                                    .subscribe(new DataDialogObserver<Contract>() {
                                                                        @Override
                                                                        public void onData(Contract contract) {
                                                                            // Same field replacement and rebind as the plain
                                                                            // revoke path, so the screen reflects the server
                                                                            // state after the error.
                                                                            ContractLeaseActivity.this.contract = contract;
                                                                            bindContract(contract);
                                                                            EventBusManager.getInstance().post(4126);
                                                                            // Same payment hand-off rule: supportPay and
                                                                            // isSigned both true moves to payment detail and
                                                                            // finishes.
                                                                            if (contract.supportPay && contract.isSigned()) {
                                                                                ContractLeaseActivity.this.startActivity(ContractPaymentDetailActivity.createIntent(ContractLeaseActivity.this, contract));
                                                                                ContractLeaseActivity.this.finish();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onApiError(int errCode, String errMessage) {
                                                                            super.onApiError(errCode, errMessage);
                                                                        }
                                                                    });
                                                        }
                                                    })
                                                    .show();
                                        }

                                        @Override
                                        public void onData(Contract contract) {
                                            // Both revoke buttons are hidden at once, so the same
                                            // contract cannot be revoked twice from this screen.
                                            revokeButton.setVisibility(View.GONE);
                                            revokeRecreateButton.setVisibility(View.GONE);
                                            ToastUtil.showSuccess(ContractLeaseActivity.this, getString(R.string.chexiaochenggong_recreate));
                                            statusView.showContractStatus(contract);
                                            // After the revoke event, the create screen opens with
                                            // request code 4136 and receives the contract returned
                                            // by the revoke call, not the field.
                                            EventBusManager.getInstance().post(4125);
                                            //跳转到更新合同界面
                                            IntentBuilder.from(context)
                                                    .setTargetClass(ContractLeaseCreateActivity.class)
                                                    .putParcelableExtra("CONTRACT_LEASE_CREATE_CONTRACT", contract)
                                                    .startForResultCode(4136);
                                        }
                                    });
                        }
                    })
                    .show();
        }
    };
    /**
     * Label shown on the bottom button for an expired self-contract; set in onCreate from a string
     * resource.
     */
    public String reCreateLabel;
    /**
     * The tenant (contract.user) only gets a fixed message dialog. Anyone else opens
     * ContractLeaseCreateActivity with the current contract, and an OK result closes this screen
     * in onActivityResult.
     */
    public final OnClickListener createClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (UserCache.getInstance().isCurrentUser(contract.user)) {
                new ConfirmDialog.Builder(context)
                        .setContent("请提醒对方撤销后重新创建")
                        .setPositiveButton(R.string.knowed, null)
                        .create()
                        .show();
            } else {
                IntentBuilder.from(context)
                        .setTargetClass(ContractLeaseCreateActivity.class)
                        .putParcelableExtra("CONTRACT_LEASE_CREATE_CONTRACT", contract)
                        .startForResultCode(4136);
            }
        }
    };

    /**
     * Builds the chat partner from the contract. The owner chats with the tenant; anyone else
     * chats with the owner. For example, a user who is neither party is sent to the owner's chat.
     */
    public OnClickListener chatClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            IMUser imUser = null;
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            // Reads the cached user info without fetching it, so it relies on the cache being
            // filled beforehand.
            if (contract.ownerUser != null && userInfo.user.id.equals(contract.ownerUser.id)) {
                if (contract.user != null && !TextUtils.isEmpty(contract.user.id)) {
                    String avatarUrl = null;
                    // A missing avatar leaves the url null, and UserConverter receives null for
                    // it.
                    if (contract.user.avatar != null) {
                        avatarUrl = contract.user.avatar.getAvatarUrl();
                    }
                    imUser = UserConverter.create(contract.user.id, contract.user.username, avatarUrl, contract.user.identityValidateStatus);
                }
            } else if (contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.id)) {
                String avatarUrl = null;
                if (contract.ownerUser.avatar != null) {
                    avatarUrl = contract.ownerUser.avatar.getAvatarUrl();
                }
                imUser = UserConverter.create(contract.ownerUser.id, contract.ownerUser.username, avatarUrl, contract.ownerUser.identityValidateStatus);
            }
            // No partner could be built, so the tap does nothing.
            if (imUser == null) return;
            // Chat opens only when checkUserInfo passes, reusing an existing chat for that uid if
            // there is one.
            if (IntentBuilder.from(context).checkUserInfo()) {
                ChatActivity.startOrReuseByUid(context, imUser.getUid(), ChatActivity.createIntentForUser(context, imUser), false);
            }
        }
    };
    /**
     * 网签按钮
     */
    public OnClickListener netSignClickListener = new OnClickListener() {
        // The checks run in a fixed order: permission result, user flag, existing deal, then room,
        // deal-complete and verification flags. The first failing check picks the dialog or the
        // web view.
        @Override
        public void onClick(View v) {
            // Nothing happens until netSignAuth is available.
            if (netSignAuth != null) {
                // When permission fails, the server-supplied rightType.message is shown as is.
                if (netSignAuth.rightType.result) {
                    if (netSignAuth.user) {
                        // With no deal yet, direct submission is offered only when the contract
                        // has a bound room or a region and dealComplete and rightVerification are
                        // both true. For example, a bound room with dealComplete false goes
                        // straight to the web view.
                        if (!netSignAuth.dealExist) {
                            if (contract.hasBindRoom() || contract.hasRegion()) {
                                if (netSignAuth.dealComplete) {
                                    if (netSignAuth.rightVerification) {
                                        new ConfirmDialog.Builder(context)
                                                .setContent(getString(R.string.quedingyaowangqianma))
                                                .setCloseVisible(true)
                                                .setPositiveButton(getString(R.string.queren), new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Submits net signing for this contract id. On
                                                        // success it shows a toast and calls
                                                        // refreshContract; an API error is shown as a toast
                                                        // after the base handling.
                                                        ApiClient.getInstance().getAuthService().submitNetSign(new ContractNetsignIdParamBuilder(contract.id)).compose(RxSchedulers.ioMain())
                                                                .subscribe(new DataDialogObserver<DealBean>(new LoadingDialog(ContractLeaseActivity.this)) {
                                                                    @Override
                                                                    public void onApiError(int errCode, String errMessage) {
                                                                        super.onApiError(errCode, errMessage);
                                                                        ToastUtil.showToast(ContractLeaseActivity.this, errMessage);
                                                                    }

                                                                    @Override
                                                                    public void onData(DealBean dealBean) {
                                                                        ToastUtil.showToast(ContractLeaseActivity.this, getString(R.string.yitijiaofangguanjushenhe));
                                                                        refreshContract();
                                                                    }
                                                                });
                                                    }
                                                })
                                                .setNegativeButton(getString(R.string.quxiao), null)
                                                .create()
                                                .show();
                                    } else {
                                        startNetSignWebView();
                                    }
                                } else {
                                    startNetSignWebView();
                                }
                            } else {
                                startNetSignWebView();
                            }
                        } else {
                            // With an existing deal, statuses 1 to 3 offer a button that reopens
                            // the web view, and 4 and 5 show a notice whose text depends on which
                            // of the two it is. Any other status does nothing.
                            switch (netSignAuth.dealStatus) {
                                case 1:
                                case 2:
                                case 3:
                                    new ConfirmDialog.Builder(context)
                                            .setContent(getString(R.string.niyitijiaolewangqianxinxiyaoji))
                                            .setCloseVisible(true)
                                            .setPositiveButton(getString(R.string.xiugai), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    startNetSignWebView();
                                                }
                                            })
                                            .setNegativeButton(getString(R.string.quxiao), null)
                                            .create()
                                            .show();
                                    break;
                                case 4:
                                case 5:
                                    new ConfirmDialog.Builder(context)
                                            .setContent(getString(netSignAuth.dealStatus == 4 ? R.string.yitijiaofangguanjushenheqingna : R.string.niyiwangqianchenggong))
                                            .setCloseVisible(true)
                                            .setPositiveButton(getString(R.string.zhidaole), null)
                                            .create()
                                            .show();
                                    break;
                            }
                        }
                    } else {
                        // Reached when netSignAuth.user is false; only a fixed notice is shown.
                        new ConfirmDialog.Builder(context)
                                .setContent(getString(R.string.qinglianxichuzufangshenqingwan))
                                .setCloseVisible(true)
                                .setPositiveButton(getString(R.string.zhidaole), null)
                                .create()
                                .show();
                    }
                } else {
                    new ConfirmDialog.Builder(context)
                            .setContent(netSignAuth.rightType.message)
                            .setCloseVisible(true)
                            .setPositiveButton(getString(R.string.zhidaole), null)
                            .create()
                            .show();
                }
            }
        }
    };

    /**
     * 拨打电话
     */
    public View.OnClickListener phoneClickListener = new View.OnClickListener() {
        // Roles are the reverse of the chat listener's default. The tenant calls the owner, and
        // anyone else, including someone who is neither party, calls the tenant. An empty number
        // on the chosen side does nothing.
        @Override
        public void onClick(View v) {
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            if (contract.user != null && userInfo.user.id.equals(contract.user.id)) {
                if (contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.phone)) {
                    AlertUtils.showCallDialog(context, contract.ownerUser.phone);
                }
            } else {
                if (contract.user != null && !TextUtils.isEmpty(contract.user.phone)) {
                    AlertUtils.showCallDialog(context, contract.user.phone);
                }

            }
        }
    };

    /**
     * 合同预览：已签署打开完整合同，否则打开预览
     */
    public View.OnClickListener previewClickListener = new View.OnClickListener() {
        // The signed path passes only the contract id. The unsigned path passes the whole contract
        // wrapped in ContractPreviewParamBuilder with the literal "1". Both use the same title
        // string.
        @Override
        public void onClick(View v) {
            if (contract.isSigned()) {
                IntentBuilder.from(context)
                        .setTargetClass(ContractViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.zulinhetongwanzheng))
                        .putLongExtra("EXTRA_CONTRACT_ID", contract.id)
                        .start();
            } else {
                IntentBuilder.from(context)
                        .setTargetClass(ContractPreViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.zulinhetongwanzheng))
                        .putParcelableExtra("EXTRA_CONTRACT_PARAM", new ContractPreviewParamBuilder("1", contract))
                        .start();
            }
        }
    };

    /**
     * Opens the net-sign web page with the contract id and netSignAuth.url. Returns without
     * opening anything if either the contract or netSignAuth is null.
     */
    public final void startNetSignWebView() {
        if (contract == null || netSignAuth == null) {
            return;
        }
        Intent intent = new Intent(ContractLeaseActivity.this, NetSignWebViewActivity.class);
        intent.putExtra("extra_contractid", contract.id);
        intent.putExtra("url", netSignAuth.url);
        startActivity(intent);
    }

    /**
     * Writes a contract into the views and sets button visibility. onCreate calls it, and so do
     * the re-fetches after a failed revoke. Several views are only shown here, never hidden, so a
     * later call can leave earlier visibility in place.
     */
    public final void bindContract(Contract contract) {
        //合同状态
        statusView.showContractStatus(contract);

        //甲方乙方
        if (contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.id)) {
            if (!TextUtils.isEmpty(contract.ownerUser.identity.identityUsername)) {
                lessorText.setText(contract.ownerUser.identity.identityUsername);
            }
        }
        if (contract.user != null && !TextUtils.isEmpty(contract.user.id)) {
            if (!TextUtils.isEmpty(contract.user.identity.identityUsername)) {
                leaseText.setText(contract.user.identity.identityUsername);
            }
        }
        titleText.setText(contract.getContractTitle());
        //租赁信息
        depositText.setText(contract.getRentDeposit() + "");
        // Insurance value 1 shows the _yes hint and 2 the _no hint; any other value hides the
        // whole row.
        if (contract.insurance == 1) {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceText.setText(R.string.renters_insurance_for_hint_yes);
        } else if (contract.insurance == 2) {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceText.setText(R.string.renters_insurance_for_hint_no);
        } else {
            insuranceLayout.setVisibility(View.GONE);
        }
        rentPriceText.setText(contract.rentPrice + "");
        payMethodText.setText(contract.rentPayType + "");
        // A positive aheadPayDay such as 3 is formatted into the fixed reminder text; 0 or less
        // hides that row.
        if (contract.aheadPayDay > 0) {
            payTimelineLayout.setVisibility(View.VISIBLE);
            payTimelineText.setText(String.format("每期提前%s天交租", contract.aheadPayDay));
        } else {
            payTimelineLayout.setVisibility(View.GONE);
        }
        // Start and end times are shown raw, joined by a full-width tilde.
        timeText.setText(contract.startTime + "～" + contract.endTime);
        // An empty or null remark shows "/"; the copy button copies exactly what is displayed.
        if (TextUtils.isEmpty(contract.remark)) {
            remarkText.setText("/");
        } else {
            remarkText.setText(contract.remark);
        }

        //签约详情
        if (ContractStatusUtils.isNegotiationStarted(contract)) {
            infoLayout.setVisibility(View.VISIBLE);
            contractNoText.setText(getString(R.string.bianhao) + contract.orderNo);
            createTimeText.setText(getString(R.string.chuangjianshijian) + contract.createTime);
            ContractResponse response = contract.response;
            // Only the label is shown when there is no response, its time is empty, or
            // negotiationStatus is 2. Otherwise the response time is appended to the other label.
            if (response == null || TextUtils.isEmpty(response.time) || contract.negotiationStatus == 2) {
                responseTimeText.setText(getString(R.string.qiandingshijian));
            } else {
                responseTimeText.setText(getString(R.string.qiandingshijian1) + contract.response.time);
            }
        }
        // A signed contract gets a clickable link on a resource string inside the pass remark,
        // opening the official service chat, and the bottom button is hidden.
        if (contract.isSigned()) {
            passRemarkText.setVisibility(View.VISIBLE);
            // The link text is drawn without underline in #4A90E2.
            Link item = new Link(getString(R.string.zuberofficeservice)).setUnderlined(false).setTextColor(Color.parseColor("#4A90E2"))
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String text) {
                            // The chat intent is resolved asynchronously and then started or
                            // reused for the service uid; a failure is only printed.
                            ChatActivity
                                    .observeIntent(context, ImConfigs.OFFICIAL_SERVICE.getUid())
                                    .compose(RxSchedulers.ioMain())
                                    .subscribe(new Consumer<Intent>() {
                                        @Override
                                        public void accept(Intent intent) throws Exception {
                                            ChatActivity.startOrReuseByUid(context, ImConfigs.OFFICIAL_SERVICE.getUid(), intent, false);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
                        }
                    });
            LinkBuilder.on(passRemarkText)
                    .addLink(item)
                    .build();

            bottomButton.setVisibility(View.GONE);
        }
        // The revoke buttons appear only while the contract awaits the current user's signature.
        if (ContractStatusUtils.isAwaitingSelfSign(contract)) {
            revokeButton.setVisibility(View.VISIBLE);
            revokeRecreateButton.setVisibility(View.VISIBLE);
        } else {
            revokeButton.setVisibility(View.GONE);
            revokeRecreateButton.setVisibility(View.GONE);
        }

        // Must run after the block above: even when awaiting signature, revoke-and-recreate stays
        // hidden if the contract does not support payment.
        if (!contract.supportPay) {
            revokeRecreateButton.setVisibility(View.GONE);
        }
        //按钮
        if (ContractStatusUtils.isExpired(contract)) {
            if (ContractStatusUtils.isSelfContract(contract)) {
                if (UserCache.getInstance().isCurrentUser(contract.user)) {
                    bottomButton.setVisibility(View.GONE);
                } else {
                    bottomButton.setBottomButtonText(reCreateLabel);
                    bottomButton.setVisibility(View.VISIBLE);
                }
            } else {
                bottomButton.setVisibility(View.GONE);
            }
        }

        if (ContractStatusUtils.isWeixinObjectUnsigned(contract)) {
            hintSignButton.setVisibility(View.GONE);
        } else {
            hintSignButton.setVisibility(View.GONE);
        }

        // Posting to the view's queue defers the scroll until the views updated above have been
        // laid out, so the page opens at the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    public final void refreshContract() {
    }

    /**
     * 4136 is the request code used by both the create and the recreate navigations. An OK result
     * passes on and closes this screen so the caller can react.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4136 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Runs on the main thread; only event code 4156 is handled, by calling refreshContract, and
     * all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent event) {
        if (4156 == event.code) {
            refreshContract();
        }
    }
}
