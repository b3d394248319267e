/*
 * Shows a deposit contract received through the launching Intent and lets the current user share
 * it, revoke it, preview or view it, and message, call or copy details from the other party.
 * onCreate requires the contract extra, looks up every view, attaches the listeners and then calls
 * bindContract. bindContract turns the contract into view text and visibility, and the
 * revoke-failure path calls it again after a refetch. The contract field is the state all
 * listeners share and read at click time. The contact buttons are made visible only after the user
 * info fetched asynchronously has been compared with the owner and tenant ids.
 */
package im.zuber.app.controller.activitys.contract;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AlertUtils;
import app.util.ToastUtil;

import im.zuber.android.api.params.contracts.ContractIdParamBuilder;
import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.user.UserShare;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatActivity;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

import account.UserCache;

import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.contract.ContractStatusUtils;

import api.ApiClient;
import api.observer.DataDialogObserver;

import app.event.message.EventBusManager;

import quasarex.UserConverter;

import navigation.IntentBuilder;

import rx.RxSchedulers;
public class ContractEarnestActivity extends WeChatActivity {
    /**
     * Intent key for a boolean flag. When it is true and the contract has an objectUser, onCreate
     * shows a creation-success dialog.
     */
    public static final String EXTRA_CONTRACT_CREATE_KEY = "EXTRA_CONTRACT_CREATE";
    /**
     * Intent key for the Parcelable Contract. Without it onCreate shows a toast and finishes
     * before touching any view.
     */
    public static final String EXTRA_CONTRACT_EARNEST_KEY = "EXTRA_CONTRACT_EARNEST";
    /**
     * Set in onCreate and replaced only when the contract is refetched after a failed revoke.
     * Listeners read it on each click, so they use whichever contract was assigned last.
     */
    public Contract contract;
    public boolean isCreate = false;

    public TitleBar titleBar;
    public ContractStatusView statusView;
    public Button signHintButton;
    public TextView titleText;
    public TextView lessorText;
    public ImageView lessorMessageButton;
    public ImageView lessorPhoneButton;
    public TextView leaseText;
    public ImageView leaseMessageButton;
    public ImageView leasePhoneButton;
    public TextView earnestMoneyText;
    public TextView depositText;
    public TextView rentPriceText;
    public TextView payMethodText;
    public TextView timeText;
    public TextView remarkText;
    public LinearLayout contractInfoLayout;
    public TextView orderNoText;
    public TextView responseTimeText;
    public TextView createTimeText;
    public TextView revokeButton;
    public TextView previewButton; //预览／查看合同按钮

    public String createLeaseLabel;
    public String recreateLabel;

    /**
     * Does nothing when the contract carries no share data. Otherwise it shares share.url with a
     * fixed string resource as the title and a resource prefix plus the contract title as the
     * description.
     */
    public final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserShare share = contract.share;
            if (share != null) {
                shareWebPageWithThumb(ContractEarnestActivity.this, 0,
                        share.url, getString(R.string.liuliuzhizuwochuangjianledingj),
                        getString(R.string.zulindizhi) + contract.getContractTitle());
            }
        }
    };

    public final View.OnClickListener revokeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A confirmation dialog comes first, and only its positive button sends the revoke
            // request for contract.id. On success the revoke button is hidden, the status view
            // shows the returned contract and event 4125 is posted. On an API error the base
            // handling runs, then the server message is shown, and acknowledging it refetches the
            // contract.
            new ConfirmDialog.Builder(context)
                    .setContent(getString(R.string.quedingyaochexiaobenxieyima))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApiClient.getInstance().getAuthService()
                                    .revokeContract(new ContractIdParamBuilder(contract.id))
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context, getString(R.string.chexiaozhong))) {
                                        @Override
                                        public void onData(Contract data) {
                                            // Only the status view gets the returned contract
                                            // here. The contract field and the other views keep
                                            // their old values.
                                            revokeButton.setVisibility(View.GONE);
                                            ToastUtil.showMessage(ContractEarnestActivity.this, getString(R.string.chexiaochenggong));
                                            statusView.showContractStatus(data);
                                            EventBusManager.getInstance().post(4125);
                                        }

                                        @Override
                                        public void onApiError(int errorCode, String error) {
                                            super.onApiError(errorCode, error);
                                            // This dialog is built after super.onApiError has run.
                                            // Its only button starts the refetch, so the screen is
                                            // resynced only after the user acknowledges the error.
                                            new ConfirmDialog.Builder(context)
                                                    .setContent(error)
                                                    .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // 撤销未成功，重新获取合同数据
                                                            ApiClient.getInstance().getAuthService().getContract(contract.id)
                                                                    .compose(bindToLifecycle())
                                                                    .compose(RxSchedulers.applySchedulers())
                                                                    .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context)) {
                                                                        @Override
                                                                        public void onData(Contract data) {
                                                                            // The field is reassigned before bindContract so
                                                                            // that later clicks on any listener act on the
                                                                            // refetched contract. Event 4126 is then posted.
                                                                            contract = data;
                                                                            bindContract(data);
                                                                            EventBusManager.getInstance().post(4126);
                                                                        }

                                                                        @Override
                                                                        public void onApiError(int errorCode, String error) {
                                                                            super.onApiError(errorCode, error);
                                                                        }
                                                                    });
                                                        }
                                                    }).show();
                                        }
                                    });
                        }
                    }).show();
        }
    };

    public final View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A signed contract is opened in the full viewer by id alone. An unsigned one goes to
            // the preview screen with a param builder made from "2" and the whole contract. Both
            // screens get the same title resource.
            if (contract.isSigned()) {
                // 合同已签署，查看完整合同
                IntentBuilder.from(context)
                        .setTargetClass(ContractViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME",
                                getString(R.string.dingjinxieyiwanzheng))
                        .putLongExtra("EXTRA_CONTRACT_ID", contract.id)
                        .startActivity();
            } else {
                // 合同未签署，预览合同内容
                IntentBuilder.from(context)
                        .setTargetClass(ContractPreViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME",
                                getString(R.string.dingjinxieyiwanzheng))
                        .putParcelableExtra("EXTRA_CONTRACT_PARAM",
                                new ContractPreviewParamBuilder("2", contract))
                        .startActivity();
            }
        }
    };

    public final View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IMUser imUser;

            // The chat partner is the opposite party. If the cached user's id matches
            // ownerUser.id, the chat target is contract.user. Otherwise, including when ownerUser
            // is null, the target is ownerUser. For example, if the owner taps, the IMUser is
            // built from the tenant's id, username, avatar URL and validation status.
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            if(contract.ownerUser != null && userInfo.user.id.equals(contract.ownerUser.id)) {
                imUser = UserConverter.create(contract.user.id, contract.user.username,
                        contract.user.avatar.getAvatarUrl(), contract.user.identityValidateStatus);
            } else {
                imUser = UserConverter.create(contract.ownerUser.id, contract.ownerUser.username,
                        contract.ownerUser.avatar.getAvatarUrl(), contract.ownerUser.identityValidateStatus);
            }

            // The chat is opened or reused only when checkUserInfo returns true. Otherwise nothing
            // further happens here.
            if (IntentBuilder.from(context).checkUserInfo()) {
                ChatActivity.startOrReuseByUid(context,
                        imUser.getUid(),
                        ChatActivity.createIntentForUser(context, imUser), false);
            }
        }
    };

    public final View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This check is made from the tenant side, unlike messageClickListener, which checks
            // the owner. A user whose id equals contract.user.id calls the owner's phone, and
            // anyone else calls the tenant's phone.
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            if (userInfo.user.id.equals(contract.user.id)) {
                AlertUtils.callPhone(ContractEarnestActivity.this, contract.ownerUser.phone);
            } else {
                AlertUtils.callPhone(ContractEarnestActivity.this, contract.user.phone);
            }
        }
    };

    /**
     * The parameter shadows the field, so this renders exactly the contract passed in, and callers
     * keep the field in step themselves. A party's name is set only when that party is non-null
     * and has a non-empty id and identity name. Otherwise the view keeps whatever text it already
     * had.
     */
    public final void bindContract(Contract contract) {
        statusView.showContractStatus(contract);

        // 出租方信息
        if (contract.ownerUser != null &&
                !TextUtils.isEmpty(contract.ownerUser.id) &&
                !TextUtils.isEmpty(contract.ownerUser.identity.identityUsername)) {
            lessorText.setText(contract.ownerUser.identity.identityUsername);
        }
        // 承租方信息
        if (contract.user != null &&
                !TextUtils.isEmpty(contract.user.id) &&
                !TextUtils.isEmpty(contract.user.identity.identityUsername)) {
            leaseText.setText(contract.user.identity.identityUsername);
        }
        // 合同标题
        titleText.setText(contract.getContractTitle());
        // 定金
        earnestMoneyText.setText("" + contract.earnestMoney);
        // 押金
        depositText.setText("" + contract.getRentDeposit());
        // 租金
        rentPriceText.setText("" + contract.rentPrice);
        // 付款方式
        payMethodText.setText("" + contract.rentPayType);
        // 租期
        timeText.setText(contract.startTime + "～" + contract.endTime);
        // 备注
        if (TextUtils.isEmpty(contract.remark)) {
            // A null or empty remark is shown as "/". The copy button later copies this displayed
            // text.
            remarkText.setText("/");
        } else {
            remarkText.setText(contract.remark);
        }
        // The info block is only ever made visible here and never hidden. Rebinding a contract
        // whose negotiation has not started leaves any earlier visibility unchanged.
        if (ContractStatusUtils.isNegotiationStarted(contract)){
            contractInfoLayout.setVisibility(View.VISIBLE);

            // 合同编号
            orderNoText.setText(getString(R.string.bianhao) + contract.orderNo);
            // The response time is appended only when a response exists, its time is non-empty and
            // negotiationStatus is not 2. In every other case only the bare label is shown.
            if (contract.response != null
                    && !TextUtils.isEmpty(contract.response.time)
                    && contract.negotiationStatus != 2){
                responseTimeText.setText(getString(R.string.qiandingshijian1) + contract.response.time);
            }else {
                responseTimeText.setText(getString(R.string.qiandingshijian));
            }

            // 合同创建时间
            createTimeText.setText(getString(R.string.chuangjianshijian) + contract.createTime);
        }

        // The else branch matters on rebinds, because it clears a revoke button left visible by an
        // earlier bind.
        if (ContractStatusUtils.isAwaitingSelfSign(contract)){
            // 显示撤销按钮
            revokeButton.setVisibility(View.VISIBLE);
        }else {
            revokeButton.setVisibility(View.GONE);
        }

        // This only hides the sign hint. A later bind whose contract fails the check does not show
        // it again.
        if (ContractStatusUtils.isWeixinObjectUnsigned(contract)){
            // 隐藏签署提示按钮
            signHintButton.setVisibility(View.GONE);
        }

    }

    /**
     * Only request code 4136 with RESULT_OK is handled. It passes RESULT_OK up to this screen's
     * caller and closes the screen, and any other result leaves the screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4136) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below. The missing-extra check
        // returns early, so no lookups or listeners run without a contract.
        setContentView(R.layout.activity_contract_earnest);
        Intent intent = getIntent();


        if (!intent.hasExtra(EXTRA_CONTRACT_EARNEST_KEY)) {
            ToastUtil.showMessage(context, getString(R.string.jiemiancanshucuowu));
            cancelAndFinish();
            return;
        }

        contract = intent.getParcelableExtra(EXTRA_CONTRACT_EARNEST_KEY);

        isCreate = intent.getBooleanExtra(EXTRA_CONTRACT_CREATE_KEY, false);

        titleBar = findViewById(R.id.title_bar);

        statusView = findViewById(R.id.contract_status_view);
        signHintButton = findViewById(R.id.contract_earnest_btn_hint_sign);
        // The lessor and lease buttons share the same message and phone listeners, since those
        // listeners pick the other party from the cached user at click time.
        signHintButton.setOnClickListener(shareClickListener);
        titleText = findViewById(R.id.contract_earnest_title);
        lessorText = findViewById(R.id.contract_earnest_lessor);
        lessorMessageButton = findViewById(R.id.contract_earnest_lessor_btn_message);
        lessorMessageButton.setOnClickListener(messageClickListener);
        lessorPhoneButton = findViewById(R.id.contract_earnest_lessor_btn_phone);
        lessorPhoneButton.setOnClickListener(phoneClickListener);

        leaseText = findViewById(R.id.contract_earnest_lease);
        leaseMessageButton = findViewById(R.id.contract_earnest_lease_btn_message);
        leaseMessageButton.setOnClickListener(messageClickListener);
        leasePhoneButton = findViewById(R.id.contract_earnest_lease_btn_phone);
        leasePhoneButton.setOnClickListener(phoneClickListener);


        earnestMoneyText = findViewById(R.id.contract_earnest_money);
        depositText = findViewById(R.id.contract_earnest_deposit);
        rentPriceText = findViewById(R.id.contract_earnest_rent_price);
        payMethodText = findViewById(R.id.contract_earnest_pay_method);
        timeText = findViewById(R.id.contract_earnest_time);
        remarkText = findViewById(R.id.contract_earnest_remark);

        contractInfoLayout = findViewById(R.id.contract_earnest_contract_info);
        orderNoText = findViewById(R.id.contract_earnest_no);
        responseTimeText = findViewById(R.id.contract_earnest_response_time);
        createTimeText = findViewById(R.id.contract_earnest_create_time);
        revokeButton = findViewById(R.id.revoke_btn);
        revokeButton.setOnClickListener(revokeClickListener);
        previewButton = findViewById(R.id.contract_earnest_preview_btn);
        previewButton.setOnClickListener(previewClickListener);

        createLeaseLabel = getString(R.string.contract_earnest_create_lease);
        recreateLabel = getString(R.string.contract_re_create);

        // The button label is chosen once from the contract's signed state. bindContract does not
        // change it, so a refetched contract leaves the label as it was.
        previewButton.setText(contract.isSigned() ?
                getString(R.string.contract_earnest_full) :
                getString(R.string.contract_earnest_temp));

        // The callback runs asynchronously after bindContract has already filled the views. If the
        // user is the owner, the tenant's message and phone buttons are shown when the tenant's id
        // and phone are non-empty. If the user is the tenant, the owner's buttons are shown the
        // same way. This code only ever makes these buttons visible.
        UserCache.getInstance().fetchUserInfo()
                .compose(bindToLifecycle())
                .subscribe(new DataDialogObserver<UserInfo>() {
                    @Override
                    public void onData(UserInfo userInfo) {
                        if(contract.ownerUser != null && userInfo.user.id.equals(contract.ownerUser.id)) {
                            if(contract.user != null && !TextUtils.isEmpty(contract.user.id)) {
                                leaseMessageButton.setVisibility(View.VISIBLE);
                            }

                            if(contract.user != null && !TextUtils.isEmpty(contract.user.phone)) {
                                leasePhoneButton.setVisibility(View.VISIBLE);
                            }
                        }

                        if(contract.user != null && userInfo.user.id.equals(contract.user.id)) {

                            if(contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.id)) {
                                lessorMessageButton.setVisibility(View.VISIBLE);
                            }

                            if(contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.phone)) {
                                lessorPhoneButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                });


        // Views are filled right away with the Intent's contract. No refetch happens here.
        bindContract(contract);

        // The two source checks together cover every value, since one requires source to equal
        // "weixin" and the other requires it not to. So exactly one dialog with the same content
        // appears whenever isCreate is set and objectUser is present.
        if (isCreate && contract.objectUser != null) {
            if (TextUtils.isEmpty(contract.objectUser.source) || !"weixin".equals(contract.objectUser.source)) {
                // 合同创建成功提示
                new ConfirmDialog.Builder(context)
                        .setContent(getString(R.string.chuangjianchenggongyifasongjid))
                        .setPositiveButton(getString(R.string.wozhidaole), null)
                        .show();
            }

            if (!TextUtils.isEmpty(contract.objectUser.source) &&
                    "weixin".equals(contract.objectUser.source)) {

                // 合同创建成功提示
                new ConfirmDialog.Builder(context)
                        .setContent(getString(R.string.chuangjianchenggongyifasongjid))
                        .setPositiveButton(getString(R.string.wozhidaole), null)
                        .show();
            }
        }

        // 一键复制文本
        findViewById(R.id.contract_lease_copy_text_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copies the remark as displayed, not contract.remark. An empty remark
                // therefore puts "/" on the clipboard.
                String copy = remarkText.getText().toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // If the clipboard service is unavailable the click does nothing. The toast
                // appears only after the clip has been set.
                if (cm != null) {
                    ClipData mClipData = ClipData.newPlainText("newPlainTextLabel", copy);
                    if (mClipData != null){
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.showTip(ContractEarnestActivity.this, getString(R.string.yifuzhidaojiantieban));
                    }
                }

            }
        });

    }
}
