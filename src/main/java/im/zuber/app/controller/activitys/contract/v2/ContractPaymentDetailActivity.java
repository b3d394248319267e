/*
 * Shows the payment screen for one rental contract. The contract comes from an Intent parcel or an
 * id, and its detail is fetched, followed by its payment orders. The views are bound according to
 * whether the cached logged-in user matches the contract's owner or its tenant. Button listeners
 * lead to the net-sign, chat, phone, checkout, preview and payment flows. A payment starts with a
 * wallet check in WalletBalanceCallback, and the helper classes in this package reach back into
 * the activity through the public static accessors. The screen reloads on RESULT_OK for request
 * code 4175, on MessageEvent code 4126, or from ReloadClickListener.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.AlertUtils;
import app.util.TextHelper;
import app.util.ToastUtil;

import rx.RxSchedulers;
import api.ApiClient;
import api.observer.DataDialogObserver;
import im.zuber.android.api.params.contracts.ContractNetsignIdParamBuilder;

import app.contract.ContractStatusUtils;
import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.MessageEvent;

import account.UserCache;

import org.greenrobot.eventbus.Subscribe;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.ResultItems;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.android.beans.dto.contracts.netsign.DealBean;
import im.zuber.android.beans.dto.contracts.netsign.NetSignAuth;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatActivity;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.contract.ContractOtherPayActivity;
import im.zuber.app.controller.activitys.contract.ContractPayBackToTenantsActivity;
import im.zuber.app.controller.activitys.contract.ContractViewActivity;
import im.zuber.app.controller.activitys.contract.netsign.NetSignWebViewActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import quasarex.UserConverter;

import navigation.IntentBuilder;

import org.greenrobot.eventbus.ThreadMode;

public class ContractPaymentDetailActivity extends WeChatActivity {
    /**
     * Intent keys read in onCreate; when both are present, the parcelable contract under
     * CONTRACT_EXTRA wins and its own id is used, so the id extra is ignored.
     */
    public static final String CONTRACT_EXTRA = "EXTRA_CONTRACT";
    public static final String CONTRACT_ID_EXTRA = "EXTRA_CONTRACT_ID";


    /**
     * Carries only the id, so the screen has no contract until the detail request returns;
     * listeners clicked before then see a null contract field.
     */
    public static Intent createIntentById(Context context, long contractId) {
        Intent intent = new Intent(context, ContractPaymentDetailActivity.class);
        intent.putExtra(CONTRACT_ID_EXTRA, contractId);
        return intent;
    }

    /**
     * Passes the whole Contract so the listeners have data at once; onCreate still refetches by
     * its id, and the fetched detail replaces this copy.
     */
    public static Intent createIntent(Context context, Contract contract) {
        Intent intent = new Intent(context, ContractPaymentDetailActivity.class);
        intent.putExtra(CONTRACT_EXTRA, contract);
        return intent;
    }

    public TitleBar titleBar;
    public TextView titleText;// 标题
    public TextView lessorText;//出租
    public TextView leaseText;// 承租
    public TextView depositText;// 押金
    public TextView rentPriceText;// 租金
    public TextView payTimelineText;// 交租时间
    public TextView timeText;// 合同起止时间
    public View passRemarkLayout;//驳回原因
    public TextView disagreeText; // 解约
    public TextView continueButton; // 续租
    public TextView transferButton;// 转租
    public TextView payOrderTitle;
    public TextView payDate;
    public TextView overdueHint;

    /**
     * Gate for the net-sign flow: while it is null, the net-sign button does nothing and
     * openNetSignWebView does not start.
     */
    public NetSignAuth netSignAuth;
    public View earnestPreviewLayout;
    public View otherChargeLayout;
    public View rentMoneyLayout;
    public View depositLayout;
    public View payItemLayout;
    public TextView netSignButton;

    public LoadingLayout loadingLayout;
    /**
     * Current contract: set from the Intent parcel in onCreate, then replaced by the fetched
     * detail. Its latestPayOrder and latestPayOrderDespoit are filled from the payment list before
     * binding.
     */
    public Contract contract;
    /**
     * Id used by every reload and by the history and progress pages; it is -1 when neither Intent
     * extra was supplied, because that is the getLongExtra default in onCreate.
     */
    public long contractId;

    /**
     * Two chained requests: the contract detail first, then its payment orders, and only the
     * second one binds views and leaves the loading state. If the detail request fails, only a
     * toast is shown and the loading layout keeps its loading view.
     */
    public final void loadContract(long contractId) {
        ApiClient.getInstance()
                .getAuthService()
                .getContractDetail(contractId)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<Contract>() {
                    @Override
                    public void onApiError(int errno, String message) {
                        super.onApiError(errno, message);
                        ToastUtil.show(ContractPaymentDetailActivity.this, message);
                    }

                    @Override
                    public void onData(final Contract contract) {
                        // The contract is stored before the second request, so both branches below
                        // bind the newly fetched contract rather than the Intent copy.
                        setContract(ContractPaymentDetailActivity.this, contract);
                        // The payment list uses this method's parameter rather than the field, and
                        // it is tied to the DESTROY event so the callback cannot touch views after
                        // the activity is gone.
                        ApiClient.getInstance().getLoginUser().getContractPays(contractId, 0)
                                .compose(ContractPaymentDetailActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                .compose(RxSchedulers.ioToMain()).subscribe(
                                        new DataDialogObserver<ResultItems<ContractPay>>() {
                                            @Override
                                            public void onApiError(int errno, String message) {
                                                super.onApiError(errno, message);
                                                // A failed payment list still binds the screen with
                                                // whatever pay-order fields the fetched contract
                                                // already holds, so the page leaves the loading
                                                // state in either case.
                                                bindContractFrom(ContractPaymentDetailActivity.this, getContract(ContractPaymentDetailActivity.this));
                                                getLoadingLayout(ContractPaymentDetailActivity.this).showContent();
                                                notifyPaymentChanged(ContractPaymentDetailActivity.this);
                                            }

                                            @Override
                                            public void onData(ResultItems<ContractPay> data) {
                                                // Items are sorted by type: "phase_pay" goes to
                                                // latestPayOrder and "deposit" to
                                                // latestPayOrderDespoit. If several items share a
                                                // type, the last one in the list wins, and items of
                                                // any other type are ignored.
                                                for (ContractPay contractPay : data.items) {
                                                    if (contractPay.type.equals("phase_pay")) {
                                                        getContract(ContractPaymentDetailActivity.this).latestPayOrder = contractPay;
                                                    } else if (contractPay.type.equals("deposit")) {
                                                        getContract(ContractPaymentDetailActivity.this).latestPayOrderDespoit = contractPay;
                                                    }
                                                }
                                                bindContractFrom(ContractPaymentDetailActivity.this, getContract(ContractPaymentDetailActivity.this));
                                                getLoadingLayout(ContractPaymentDetailActivity.this).showContent();
                                                notifyPaymentChanged(ContractPaymentDetailActivity.this);
                                            }
                                        }
                                );
                    }

                });
    }


    /**
     * Checks run in order and stop at the first that applies. First the permission flags
     * (rightType.result, then user), then whether a deal exists. With no deal, a confirmation
     * dialog that creates a deal appears only when all of these hold: room or region bound,
     * dealComplete, and rightVerification. Every other no-deal case opens the web view directly.
     * An existing deal with status 1 to 3 offers editing, status 4 or 5 shows an information
     * dialog, and any other status does nothing.
     */
    public View.OnClickListener netSignClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (netSignAuth == null) {
                return;
            }
            // 1. 判断权限
            if (!netSignAuth.rightType.result) {
                // The dialog text comes from the server's rightType.message, so the reason shown
                // is whatever the server sent.
                new ConfirmDialog.Builder(getRightDialogContext(ContractPaymentDetailActivity.this))
                        .setContent(netSignAuth.rightType.message)
                        .setCloseVisible(true)
                        .setPositiveButton(getString(R.string.zhidaole), null)
                        .create().show();
                return;
            }
            if (!netSignAuth.user) {
                new ConfirmDialog.Builder(getApplyPendingContext(ContractPaymentDetailActivity.this))
                        .setContent(getString(R.string.qinglianxichuzufangshenqingwan))
                        .setCloseVisible(true)
                        .setPositiveButton(getString(R.string.zhidaole), null)
                        .create().show();
                return;
            }

            // 2. 判断是否发起过签约 操作指令：根据状态做判断
            if (!netSignAuth.dealExist) {// 没有发起过签约审核
                // Example: with a bound room, dealComplete true and rightVerification false,
                // control reaches the else branch at the inner level and the web view opens
                // without a confirmation.
                if (contract.hasBindRoom() || contract.hasRegion()) {
                    if (netSignAuth.dealComplete) {
                        if (netSignAuth.rightVerification) {
                            new ConfirmDialog.Builder(getVerificationContext(ContractPaymentDetailActivity.this))
                                    .setContent(getString(R.string.quedingyaowangqianma))
                                    .setCloseVisible(true)
                                    .setPositiveButton(getString(R.string.queren), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The deal request is not bound to the activity
                                            // lifecycle, unlike loadContract. On success it only
                                            // toasts and notifies, and it does not reload the
                                            // contract.
                                            ApiClient.getInstance().getAuthService().createNetsignDeal(new ContractNetsignIdParamBuilder(contract.id))
                                                    .compose(RxSchedulers.ioToMain())
                                                    .subscribe(new DataDialogObserver<DealBean>() {
                                                        @Override
                                                        public void onApiError(int errno, String message) {
                                                            super.onApiError(errno, message);
                                                            ToastUtil.show(ContractPaymentDetailActivity.this, message);
                                                        }

                                                        @Override
                                                        public void onData(DealBean data) {
                                                            ToastUtil.show(ContractPaymentDetailActivity.this, getString(R.string.yitijiaofangguanjushenhe));
                                                            notifyPaymentChanged(ContractPaymentDetailActivity.this);

                                                        }
                                                    });
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.quxiao), null)
                                    .create().show();
                        } else {
                            openNetSignWebView();
                        }
                    } else {
                        openNetSignWebView();
                    }
                } else {
                    openNetSignWebView();
                }
            } else if (netSignAuth.dealStatus == 1 || netSignAuth.dealStatus == 2 || netSignAuth.dealStatus == 3) {
                new ConfirmDialog.Builder(getModifyContext(ContractPaymentDetailActivity.this))
                        .setContent(getString(R.string.niyitijiaolewangqianxinxiyaoji))
                        .setCloseVisible(true)
                        .setPositiveButton(getString(R.string.xiugai), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openNetSignWebView();
                            }
                        })
                        .setNegativeButton(getString(R.string.quxiao), null)
                        .create().show();
            } else if (netSignAuth.dealStatus == 5 || netSignAuth.dealStatus == 4) {
                // 4 待审核 5 已完成
                new ConfirmDialog.Builder(getDealStatusContext(ContractPaymentDetailActivity.this))
                        .setContent(netSignAuth.dealStatus == 4 ? getString(R.string.yitijiaofangguanjushenheqingna)
                                : getString(R.string.niyiwangqianchenggong))
                        .setCloseVisible(true)
                        .setPositiveButton(getString(R.string.zhidaole), null)
                        .create().show();
            }


        }
    };

    /**
     * Both the contract and the net-sign auth must be present; the web page receives the contract
     * id under "extra_contractid" and the auth url under "url".
     */
    public final void openNetSignWebView() {
        if (contract != null && netSignAuth != null) {
            Intent intent = new Intent(this, NetSignWebViewActivity.class);
            intent.putExtra("extra_contractid", contract.id);
            intent.putExtra("url", netSignAuth.url);
            startActivity(intent);
        }
    }

    /**
     * Runs in three parts: an owner-only block, a tenant-only block, then common text for
     * everyone. A user who matches neither role, or has no cached user info, gets only the common
     * part. If both ids match, the tenant block runs second, so its visibility settings win for
     * the views both blocks touch.
     */
    public final void bindContract(Contract contract) {

        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();

        // 根据身份判断视图
        if (userInfo != null && contract.ownerUser != null && userInfo.user.id.equals(contract.ownerUser.id)) {
            // The owner sees the button that pays money back to the tenant and has no rent charge
            // button, because only the tenant pays rent.
            findViewById(R.id.contract_earnest_pay_btn).setVisibility(View.VISIBLE);
            // 其他收费
            otherChargeLayout.setVisibility(View.GONE);
            // 押金（收支）
            depositLayout.setVisibility(View.GONE);
            // 房租
            rentMoneyLayout.setVisibility(View.VISIBLE);
            // 房租去缴费按钮
            findViewById(R.id.item_contract_rentmoney_chargebtn)
                    .setVisibility(View.GONE);

            // Owner payment list: a signed checkout always shows the empty hint; otherwise the
            // list appears only when at least one pay order (deposit or phase) exists.
            if (contract.isCheckoutSigned()) { // 已解约签字  收支为空
                payItemLayout.setVisibility(View.GONE);
                findViewById(R.id.empyty_pay_hint).setVisibility(View.VISIBLE);
            } else if (contract.latestPayOrderDespoit != null || contract.latestPayOrder != null) {
                findViewById(R.id.empyty_pay_hint).setVisibility(View.GONE);
                payItemLayout.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.empyty_pay_hint).setVisibility(View.VISIBLE);
                payItemLayout.setVisibility(View.GONE);
            }
            // 承租方信息
            if (contract.user != null && !TextUtils.isEmpty(contract.user.phone)
                    && !TextUtils.isEmpty(contract.user.id) && !TextUtils.isEmpty(contract.user.identity.identityUsername)) {
                leaseText.setVisibility(View.VISIBLE);
                leaseText.setText(String.format("承租方：%s(%s)", contract.user.identity.identityUsername, contract.user.phone));
            }
            // 逾期提示
            if (contract.latestPayOrder != null) {
                // Example: overdueDay 3 makes the hint visible with text "逾期3天"; overdueDay 0
                // hides it, although the text is still set.
                int overdueDay = contract.latestPayOrder.overdueDay;
                overdueHint.setVisibility(overdueDay > 0 ? View.VISIBLE : View.GONE);
                overdueHint.setText(String.format("逾期%d天", contract.latestPayOrder.overdueDay));
            } else {
                overdueHint.setVisibility(View.GONE); // 有支出才显示
            }
            // 押金：已解约或已入账时不显示
            if (contract.isCheckoutSigned()) { // 已经完全解约
                depositLayout.setVisibility(View.GONE);
            } else { // 未完全解约
                // A deposit order with status 1 hides the deposit row and any other status shows
                // it. The deposit charge button stays hidden for the owner in every case.
                if (contract.latestPayOrderDespoit != null) {
                    int status = contract.latestPayOrderDespoit.status;
                    depositLayout.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
                    findViewById(R.id.item_contract_despoit_chargebtn).setVisibility(View.GONE);
                } else {
                    depositLayout.setVisibility(View.GONE);
                }

            }
            passRemarkLayout.setVisibility(View.GONE);
        }
        // The tenant block always hides the empty hint and the pay-back button, and it shows the
        // other-charge row and the pay list.
        if (userInfo != null && contract.user != null && userInfo.user.id.equals(contract.user.id)) {
            // 隐藏支出空布局
            findViewById(R.id.empyty_pay_hint).setVisibility(View.GONE);
            findViewById(R.id.contract_earnest_pay_btn).setVisibility(View.GONE);
            // 出租方信息
            if (!TextUtils.isEmpty(contract.user.phone)
                    && contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.id) && !TextUtils.isEmpty(contract.ownerUser.identity.identityUsername)) {
                lessorText.setVisibility(View.VISIBLE);
                lessorText.setText(String.format("出租方：%s(%s)", contract.ownerUser.identity.identityUsername, contract.ownerUser.phone));
            }
            // 收支(租客)
            if (contract.isCheckoutSigned()) { // 已解约 房租、押金都不显示
                rentMoneyLayout.setVisibility(View.GONE);
                depositLayout.setVisibility(View.GONE);
            } else { // 未解约 租金
                if (contract.latestPayOrderDespoit != null) {
                    int status = contract.latestPayOrderDespoit.status;
                    depositLayout.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
                    rentMoneyLayout.setVisibility(View.VISIBLE);
                } else {
                    depositLayout.setVisibility(View.GONE);
                    rentMoneyLayout.setVisibility(View.VISIBLE);
                }
            }

            otherChargeLayout.setVisibility(View.VISIBLE);
            // Unlike the owner path, the tenant always sees the overdue hint, filled from
            // getOverdueDayStr, even when nothing is overdue.
            overdueHint.setVisibility(View.VISIBLE);
            overdueHint.setText(contract.getOverdueDayStr());
            payItemLayout.setVisibility(View.VISIBLE);
            passRemarkLayout.setVisibility(View.GONE);
        }

        // Applies to every role and runs last: without a phase pay order, both the rent and
        // deposit rows are hidden, overriding the role blocks. For example, a tenant with an
        // unpaid deposit but no "phase_pay" item sees neither row.
        if (contract.latestPayOrder != null) {
            ContractPay latestPayOrder = contract.latestPayOrder;
            // Example: phaseNumber 2 and amount 1500 give "第2期租金 " followed by
            // TextHelper.formatTwoDecimals(1500) and "元".
            payOrderTitle.setText(String.format("第%s期租金 %s元", latestPayOrder.phaseNumber + "", TextHelper.formatTwoDecimals(latestPayOrder.amount)));
            // The due date comes from getAheadDate on the order, shown after the start and end of
            // the period.
            String aheadDate = latestPayOrder.getAheadDate();
            payDate.setText(String.format("%s～%s，应付款日:%s", latestPayOrder.startTime, latestPayOrder.endTime, aheadDate));
        } else {
            rentMoneyLayout.setVisibility(View.GONE);
            depositLayout.setVisibility(View.GONE);
        }

        // 标题
        titleText.setText(contract.getContractTitle());
        // 押金
        depositText.setText("押金 " + TextHelper.formatTwoDecimals(contract.rentDeposit) + "元");
        // 租金
        rentPriceText.setText(contract.rentPrice + "元/月");
        // 交租时间和方式 -> pay_timeline
        payTimelineText.setText(String.format("%s个月一付，每期提前%s天交租", contract.rentPayType, contract.aheadPayDay));
        // 合同起止时间
        timeText.setText("(" + contract.startTime + "～" + contract.endTime + ")");

        // 解约
        disagreeText.setText(contract.isCheckoutSigned() ? "已解约" : "解约");
    }


    /**
     * Opens a chat with the other party. If the logged-in user is the owner, the tenant is the
     * target; in every other case the owner is. Nothing happens when that party or its id is
     * missing.
     */
    public View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 创建对话
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            IMUser user = null;
            // 当前登录用户是出租方
            if (contract.ownerUser != null && userInfo.user.id.equals(contract.ownerUser.id)) {
                if (contract.user != null && !TextUtils.isEmpty(contract.user.id)) {
                    // The IMUser is built from id, username, avatar URL (null when there is no
                    // avatar) and identity validation status, so the chat screen can show the
                    // other party without another lookup.
                    user = UserConverter.create(
                            contract.user.id,
                            contract.user.username,
                            contract.user.avatar != null ? contract.user.avatar.getAvatarUrl() : null,
                            contract.user.identityValidateStatus
                    );
                }
            } else {
                // 当前登录用户是承租方
                if (contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.id)) {
                    user = UserConverter.create(
                            contract.ownerUser.id,
                            contract.ownerUser.username,
                            contract.ownerUser.avatar != null ? contract.ownerUser.avatar.getAvatarUrl() : null,
                            contract.ownerUser.identityValidateStatus
                    );
                }
            }
            if (user == null) return;


            // The chat opens only when IntentBuilder's checkUserInfo passes; startOrReuseByUid is
            // given the uid and a prepared intent so it can reuse an existing chat for that user.
            if (IntentBuilder.from(ContractPaymentDetailActivity.this.getChatCheckContext(ContractPaymentDetailActivity.this)).checkUserInfo()) {
                ChatActivity.startOrReuseByUid(ContractPaymentDetailActivity.this.getChatContext(ContractPaymentDetailActivity.this), user.getUid(),
                        ChatActivity.createIntentForUser(getChatUserContext(ContractPaymentDetailActivity.this), user)
                        , false);
            }
        }
    };
    /**
     * Decides the direction the opposite way from the message listener: it tests for the tenant
     * first, and anyone else is treated as the owner and calls the tenant. A call is placed only
     * when the target's phone is non-empty.
     */
    public View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            // 登录用户展示对方呼叫方式
            // 当前登录用户是承租方，打给房东
            if (contract.user != null && userInfo.user.id.equals(contract.user.id)) {
                if (contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.phone))
                    AlertUtils.callPhone(getCopyPhoneContext(ContractPaymentDetailActivity.this), contract.ownerUser.phone);
            } else {
                // 当前登录用户是出租方 打给租客
                if (contract.user != null && !TextUtils.isEmpty(contract.user.phone))
                    AlertUtils.callPhone(getPhoneCallContext(ContractPaymentDetailActivity.this), contract.user.phone);
            }
        }
    };
    /**
     * isWithoutCreateOrOk chooses between handling an existing checkout and creating a new one. An
     * existing checkout that another party applied for and that is not yet signed goes to the sign
     * page. Every other existing checkout, signed or not, goes to the detail page in view mode.
     */
    public View.OnClickListener disagreeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (contract.isWithoutCreateOrOk()) {
                // 判断合同是否签字
                if (!contract.isCheckoutSigned()) {
                    if (ContractStatusUtils.isCheckoutAppliedByOther(contract)) { // 解约审核
                        // The sign page reads the contract under "EXTRA_CONTRACT_EARNEST", not the
                        // "EXTRA_CONTRACT" key used for the detail page.
                        IntentBuilder.from(ContractPaymentDetailActivity.this).setTargetClass(ContractCheckoutSignActivity.class)
                                .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                                .start();
                    } else { // 跳转到详情页面
                        IntentBuilder.from(ContractPaymentDetailActivity.this).setTargetClass(ContractCheckoutDetailActivity.class)
                                .putParcelableExtra("EXTRA_CONTRACT", contract)
                                .putBooleanExtra("EXTRA_CONTRACT_CHECKOUT_CREATE", false)
                                .start();
                    }
                } else { // 跳转到详情页面
                    IntentBuilder.from(ContractPaymentDetailActivity.this).setTargetClass(ContractCheckoutDetailActivity.class)
                            .putParcelableExtra("EXTRA_CONTRACT", contract)
                            .putBooleanExtra("EXTRA_CONTRACT_CHECKOUT_CREATE", false)
                            .start();
                }
            } else { // 创建解约单
                startActivity(ContractCheckoutCreateActivity.createIntent(ContractPaymentDetailActivity.this, contract));
            }
        }
    };

    /**
     * Opens the full contract view by id only, so that page loads its own data.
     */
    public View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 跳转到合同完整查看页面
            IntentBuilder.from(getContractViewContext(ContractPaymentDetailActivity.this)).setTargetClass(ContractViewActivity.class)
                    .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.zulinhetongwanzheng))
                    .putLongExtra("EXTRA_CONTRACT_ID", contract.id)
                    .start();
        }
    };

    /**
     * Routes by the clicked view's id. Pay-back and other-charge start activities with request
     * code 4175, so a RESULT_OK from them reloads the contract in onActivityResult. Rent and
     * deposit go through startPayment.
     */
    public View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            long contractId = contract.id;
            switch (view.getId()) {
                case R.id.contract_earnest_pay_btn:// 支出到租客页面
                    startActivityForResult(ContractPayBackToTenantsActivity.createIntent(ContractPaymentDetailActivity.this, contractId), 4175);
                    break;
                case R.id.item_contract_other_chargebtn: // 其他支出 - 其他收费页面
                    startActivityForResult(ContractOtherPayActivity.createIntent(ContractPaymentDetailActivity.this, contractId), 4175);
                    break;
                case R.id.item_contract_rentmoney_chargebtn:// 房租 - 缴费
                    // Rent is blocked while a deposit order exists with status 0. Example: deposit
                    // status 0 shows the toast and returns. Status 1, or no deposit order at all,
                    // continues to the rent payment.
                    if (contract.latestPayOrderDespoit != null && contract.latestPayOrderDespoit.status == 0) {
                        ToastUtil.show(ContractPaymentDetailActivity.this, "请先支付押金");
                        return;
                    }
                    ContractPay latestPayOrder = contract.latestPayOrder;
                    if (latestPayOrder != null) {
                        // The rent amount and pay id both come from the latest phase order; if
                        // there is no such order, the click does nothing.
                        startPayment(contract.id, latestPayOrder.amount, latestPayOrder.id);
                    }

                    break;
                case R.id.item_contract_despoit_chargebtn:// 房租 - 缴费 - 押金
                    ContractPay latestPayOrderDespoit = contract.latestPayOrderDespoit;
                    if (latestPayOrderDespoit != null)
                        startPayment(contract.id, contract.rentDeposit, latestPayOrderDespoit.id);

                    break;
            }

        }
    };

    /**
     * Fetches the wallet with a loading dialog. WalletBalanceCallback then compares the balance
     * with amount and opens either the payment confirmation or a recharge prompt, carrying
     * contractId and payId along.
     */
    public void startPayment(long contractId, double amount, long payId) {
        ApiClient.getInstance().getLoginUser().getWallet().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain()).subscribe(new WalletBalanceCallback(
                this,
                new LoadingDialog(context, "支付安全检查中，请稍候..."),
                amount,
                contractId,
                payId));
    }

    /**
     * For request code 4136, RESULT_OK is passed on to the caller and this screen closes. For
     * 4175, RESULT_OK reloads the contract. Any other result, including cancellation, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4136) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == 4175) {
            if (resultCode == Activity.RESULT_OK) {
                loadContract(contractId);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up and listeners attached before loadContract, because the asynchronous
        // callbacks bind into these fields and would fail on unset views.
        setContentView(R.layout.activity_contract_lease_payment_detail);
        setStatusBarColor(this, R.color.gray_fa);

        loadingLayout = findViewById(R.id.loading_layout);
        // The loading view stays until one of the payment-list callbacks in loadContract calls
        // showContent.
        loadingLayout.showLoading();
        titleBar = findViewById(R.id.title_bar);
        titleText = findViewById(R.id.contract_lease_title);
        findViewById(R.id.contract_lease_lease_btn_phone).setOnClickListener(phoneClickListener);
        findViewById(R.id.contract_lease_lease_btn_message).setOnClickListener(messageClickListener);

        lessorText = findViewById(R.id.contract_lease_lessor);
        leaseText = findViewById(R.id.contract_lease_lease);
        depositText = findViewById(R.id.contract_lease_deposit);
        rentPriceText = findViewById(R.id.contract_lease_rent_price);
        payTimelineText = findViewById(R.id.contract_lease_create_pay_timeline);
        timeText = findViewById(R.id.contract_lease_time);
        passRemarkLayout = findViewById(R.id.contract_lease_pass_remark);

        disagreeText = findViewById(R.id.item_contract_disagree);
        continueButton = findViewById(R.id.item_contract_continue);
        transferButton = findViewById(R.id.item_contract_transfer);

        payOrderTitle = findViewById(R.id.contractdetail_payorder_title);
        payDate = findViewById(R.id.contractdetail_paydate);
        overdueHint = findViewById(R.id.contractdetail_pay_overday_hint);//逾期未交提示

        View.OnClickListener developingListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(ContractPaymentDetailActivity.this, "正在开发中...");
            }
        };

        // Only the contract owner can start a renewal. Tenants, users without cached info, and
        // clicks made before a contract exists all get the same toast.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
                if (userInfo != null && contract != null) { //需要房东
                    // 根据身份判断视图
                    if (contract.ownerUser != null && userInfo.user.id.equals(contract.ownerUser.id)) { //房东
                        startActivity(ContractLeaseCreateActivity.newIntentForContinue(getLeaseCreateContext(ContractPaymentDetailActivity.this), contract));
                    } else {
                        ToastUtil.show(ContractPaymentDetailActivity.this, "请联系出租方发起续租");
                    }
                } else {
                    ToastUtil.show(ContractPaymentDetailActivity.this, "请联系出租方发起续租");
                }
            }
        });

        transferButton.setOnClickListener(developingListener);
        disagreeText.setOnClickListener(disagreeClickListener);


        earnestPreviewLayout = findViewById(R.id.contract_earnest_preview_btn);

        otherChargeLayout = findViewById(R.id.pay_item_layout_other_charge);
        rentMoneyLayout = findViewById(R.id.pay_item_layout_rentmoney);
        depositLayout = findViewById(R.id.pay_item_layout_despoit);
        payItemLayout = findViewById(R.id.pay_item_layout);

        earnestPreviewLayout.setOnClickListener(previewClickListener);

        // 房租缴费点击
        findViewById(R.id.item_contract_rentmoney_chargebtn).setOnClickListener(payClickListener);
        // 押金记录点击
        findViewById(R.id.item_contract_despoit_chargebtn).setOnClickListener(payClickListener);
        // 其他记录点击
        findViewById(R.id.item_contract_other_chargebtn).setOnClickListener(payClickListener);

        netSignButton = findViewById(R.id.contract_earnest_netsign_btn);
        netSignButton.setOnClickListener(netSignClickListener);

        // The parcel is stored at once so listeners have data before the fetch finishes;
        // contractId is resolved before the history and progress listeners, which read it when
        // clicked.
        Contract contract = getIntent().getParcelableExtra(CONTRACT_EXTRA);
        this.contract = contract;
        if (this.contract != null) {
            contractId = contract.id;
        } else {
            contractId = getIntent().getLongExtra(CONTRACT_ID_EXTRA, -1L);
        }

        loadContract(contractId);

        // 缴费记录
        findViewById(R.id.item_contract_charge_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ContractPayHistoryActivity.newIntent(ContractPaymentDetailActivity.this, contractId));
            }
        });

        // 缴费流程
        findViewById(R.id.item_contract_charge_progress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ContractPayProgressActivity.newIntent(ContractPaymentDetailActivity.this, contractId));
            }
        });
        findViewById(R.id.contract_earnest_pay_btn).setOnClickListener(payClickListener);
    }

    /**
     * Runs on the main thread. Code 4126 is what PayRequestCallback posts after a successful
     * payment, so this reloads the pay orders; code 4156 calls onPaymentChanged.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent messageEvent) {
        int code = messageEvent.code;
        if (4156 == code)
            onPaymentChanged();
        else if (code == 4126) { // 缴费成功 回调更新支出记录
            loadContract(contractId);
        }
    }

    // 供回调类访问本页面状态的静态方法
    public static void notifyPaymentChanged(ContractPaymentDetailActivity activity) {
        activity.onPaymentChanged();
    }

    public static void startNetSign(ContractPaymentDetailActivity activity) {
        activity.openNetSignWebView();
    }

    public static void bindContractFrom(ContractPaymentDetailActivity activity, Contract contract) {
        activity.bindContract(contract);
    }

    public static Context getLeaseCreateContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getRightDialogContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getPhoneCallContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getContractViewContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getPayRequestContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getPaySuccessContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getPayFailContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getPayConfirmContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getRechargeContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getInsufficientBalanceContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getApplyPendingContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getVerificationContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getModifyContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getDealStatusContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getChatCheckContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getChatContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getChatUserContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    public static Context getCopyPhoneContext(ContractPaymentDetailActivity activity) {
        return activity.context;
    }

    /**
     * Returns the current field, which is the Intent parcel or null until the first detail fetch
     * succeeds.
     */
    public static Contract getContract(ContractPaymentDetailActivity activity) {
        return activity.contract;
    }

    public static long getContractId(ContractPaymentDetailActivity activity) {
        return activity.contractId;
    }

    public static LoadingLayout getLoadingLayout(ContractPaymentDetailActivity activity) {
        return activity.loadingLayout;
    }

    public static NetSignAuth getNetSignAuth(ContractPaymentDetailActivity activity) {
        return activity.netSignAuth;
    }

    public static void setContract(ContractPaymentDetailActivity activity, Contract contract) {
        activity.contract = contract;
    }

    /**
     * Entry point used by ReloadClickListener to refetch after a payment succeeds.
     */
    public static void loadContractById(ContractPaymentDetailActivity activity, long contractId) {
        activity.loadContract(contractId);
    }

    public final void onPaymentChanged() {

    }

}
