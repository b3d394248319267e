/*
 * Runs the purchase screen for a rental insurance policy, for either a new address or an existing
 * policy passed in the intent extra. onCreate sets addressType and addressId from that extra, then
 * loads the insurance setting and the user's identity as two independent requests. The setting
 * fills in the plan, price and start-date text, and a non-null oldOrder marks the flow as a
 * renewal. The confirm button does nothing until the setting has arrived. After that it runs
 * confirmPayment, which checks the wallet balance and then offers either to pay or to recharge.
 * Paying calls submitInsurance, which creates the order and posts event codes on success.
 */
package im.zuber.app.controller.activitys.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;

import app.util.CalendarDate;
import app.util.TextHelper;
import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;

import im.zuber.android.api.params.insurance.InsuranceCreateParamBuilder;
import im.zuber.android.beans.dto.bank.BankWallet;
import im.zuber.android.beans.dto.insurance.InsuranceAddress;
import im.zuber.android.beans.dto.insurance.InsuranceItem;
import im.zuber.android.beans.dto.insurance.InsuranceSetting;
import im.zuber.android.beans.dto.user.Validate;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.wallet.RechargeAccountActivity;

import navigation.IntentBuilder;

import app.event.message.EventBusManager;

public class InsuranceCreateActivity extends ZuberActivity {
    private TextView addressView;
    private TextView planView;
    private TextView priceView;
    private TextView insuredView;
    private TextView applicantInfoView;
    private TextView dateHintView;
    /**
     * Loaded by the setting request in onCreate and null until that request succeeds. Both click
     * handlers check it first, so they do nothing before it loads.
     */
    private InsuranceSetting setting;
    /**
     * 要投保的房屋地址
     */
    private String addressType = null;
    /**
     * Filled from whichever extra type arrived. If the extra is neither an address nor an item,
     * both stay null and are still sent unchanged to the setting and creation requests.
     */
    private String addressId = null;
    /**
     * Only one of address and item gets set, matching the runtime class of the EXTRA_DATA parcel.
     */
    private InsuranceAddress address;
    private InsuranceItem item;

    /**
     * Entry for a new policy on a chosen address; onCreate shows the bean's address text at once.
     */
    public static Intent intentForAddress(Context context, InsuranceAddress addressBean) {
        Intent intent = new Intent(context, InsuranceCreateActivity.class);
        intent.putExtra("EXTRA_DATA", addressBean);
        return intent;
    }

    /**
     * Entry from an existing policy item. The address text is filled in only later, and only if
     * the loaded setting carries an old order.
     */
    public static Intent intentForItem(Context context, InsuranceItem item) {
        Intent intent = new Intent(context, InsuranceCreateActivity.class);
        intent.putExtra("EXTRA_DATA", item);
        return intent;
    }

    /**
     * Same extra as intentForItem, plus the previous order id stored under the "orderId" key.
     */
    public static Intent intentForOrder(Context context, InsuranceItem item, Long oldOrderId) {
        Intent intent = new Intent(context, InsuranceCreateActivity.class);
        intent.putExtra("EXTRA_DATA", item);
        intent.putExtra("orderId", oldOrderId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_insurance_create);
        insuredView = (TextView) findViewById(R.id.contract_the_insured);
        applicantInfoView = (TextView) findViewById(R.id.contract_insurance_applicant_information);
        addressView = (TextView) findViewById(R.id.contract_insurance_create_palce);
        priceView = (TextView) findViewById(R.id.contract_insurance_price);
        planView = (TextView) findViewById(R.id.contract_insurance_plan);
        dateHintView = (TextView) findViewById(R.id.insurance_date_hint);
        // All three factories use this key, and the instanceof checks below pick the branch. A
        // missing extra fails both checks and leaves every address field null.
        Parcelable data = getIntent().getParcelableExtra("EXTRA_DATA");
        if (data instanceof InsuranceAddress) {
            address = (InsuranceAddress) data;
            addressType = address.type;
            addressId = address.id;
            addressView.setText(address.getAddress());
        }
        if (data instanceof InsuranceItem) {
            item = (InsuranceItem) data;
            addressType = item.addressType;
            addressId = item.addressId;
        }
        // ioToMain runs the request off the main thread and delivers the result on it, with a
        // loading dialog shown while it is pending.
        ApiClient.getInstance()
                .getTagService()
                .getInsuranceSetting(addressType, addressId, 2)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<InsuranceSetting>(new LoadingDialog(this)) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.show(InsuranceCreateActivity.this, message);
                    }


                    @Override
                    public void onData(InsuranceSetting data) {
                        setting = data;
                        // The price is formatted once so the plan line and the price line always
                        // show the same figure.
                        final String fp = TextHelper.twoPlacesFormat.format(data.price);
                        planView.setText(String.format("%s，%s元/年", data.productName, fp));
                        priceView.setText(String.format("%s元", fp));
                        final InsuranceItem oldOrder = setting.oldOrder;
                        // A renewal's start-date hint depends on whether the old order has already
                        // expired.
                        if (oldOrder != null) { //续保
                            if (oldOrder.expire) {
                                dateHintView.setText("开始日期为投保成功次日（实际以保单为准）");
                            } else {
                                // The old order is still active, so the new cover starts one day
                                // after its end time. For example, an old end date on the 10th
                                // produces a hint for the 11th.
                                CalendarDate calendarDate = CalendarDate.parse(oldOrder.endTime);
                                calendarDate.addDays(1);
                                dateHintView.setText(String.format("开始日期为%s（实际以保单为准）", calendarDate.format()));
                            }
                            // For renewals the old order's title replaces any address text set
                            // from an address extra.
                            addressView.setText(setting.oldOrder.getTitle());
                        }

                    }
                });

        // Identity fills only the insured name and ID number, and only when they are non-empty;
        // otherwise the layout text stays.
        ApiClient.getInstance()
                .getRoomService()
                .getValidate()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<Validate>(new LoadingDialog(this)) {
                    @Override
                    public void onData(Validate user) {
                        if (!TextUtils.isEmpty(user.identityUsername)) {
                            insuredView.setText(user.identityUsername);
                        }
                        if (!TextUtils.isEmpty(user.identityNumber)) {
                            applicantInfoView.setText(user.identityNumber);
                        }
                    }
                });
        //发起投保
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price and renewal state both come from setting, so taps before it loads are
                // ignored.
                if (setting == null) {
                    return;
                }
                // Renewals skip the address confirmation. New policies must first confirm whatever
                // text the address view currently shows.
                if (setting.oldOrder != null) {
                    confirmPayment(setting.price);
                } else {
                    new ConfirmDialog.Builder(context)
                            .setTitle("请确保房屋地址准确：")
                            .setContent(addressView.getText().toString())
                            .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //创建投保单
                                    confirmPayment(setting.price);
                                }
                            }).setNegativeButton(R.string.cancel, null).show();
                }
            }
        });

        // Opens the plan details page from setting.planUrl in a web view; does nothing before the
        // setting loads.
        this.findViewById(R.id.contract_insurance_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示详情
                if (setting != null) {
                    IntentBuilder.from(context)
                            .setTargetClass(WebViewActivity.class)
                            .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.detail))
                            .putStringExtra("EXTRA", setting.planUrl).startActivity();
                }
            }
        });
    }


    /**
     * Checks the amount, then the wallet balance, before any order is created. A price of exactly
     * zero shows a dialog and sends no request. The wallet subscription is bound to DESTROY so it
     * ends with the activity.
     */
    public void confirmPayment(final double price) {
        if (price == 0) {
            new ConfirmDialog.Builder(context)
                    .setContent("支付金额需大于0")
                    .setPositiveButton(R.string.enter, null)
                    .show();
            return;
        }
        //查询余额
        ApiClient.getInstance().getLoginUser()
                .getWallet()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<BankWallet>(new LoadingDialog(context, "支付安全检查中，请稍候...")) {
                    @Override
                    public void onData(BankWallet bankWallet) {

                        //检查余额
                        if (bankWallet.walletBalance - price >= 0) {
                            new ConfirmDialog.Builder(context)
                                    .setContent(String.format("确定支付%s元？", TextHelper.formatTwoDecimals(price)))
                                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            submitInsurance();
                                        }
                                    }).setNegativeButton(R.string.cancel, null).show();
                        } else {
                            //显示余额不足提示
                            final double need = price - bankWallet.walletBalance;
                            new ConfirmDialog.Builder(context)
                                    .setContent(String.format("余额不足 (缺%s元)", TextHelper.twoPlacesFormat.format(need)))
                                    .setPositiveButton("立即充值", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(RechargeAccountActivity.createRechargeIntent(context, need));
                                        }
                                    }).setNegativeButton(R.string.cancel, null).show();
                        }
                    }
                });

    }

    /**
     * Reads setting without a null check. It is reached only from confirmPayment's confirm dialog,
     * which can open only after setting has loaded.
     */
    private void submitInsurance() {
        InsuranceCreateParamBuilder builer;
        // Renewals also pass the old order id, converted to a string; both branches send the same
        // address type and id.
        if (setting.oldOrder != null) {
            //续保
            builer = new InsuranceCreateParamBuilder(12, "" + setting.oldOrder.id, addressType, addressId);
        } else {
            //新投保单
            builer = new InsuranceCreateParamBuilder(12, addressType, addressId);
        }
        ApiClient
                .getInstance()
                .getTagService()
                .createInsurance(builer)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<InsuranceItem>(new LoadingDialog(this)) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        // Creation errors appear in a dialog the user must dismiss, not in a
                        // toast.
                        new ConfirmDialog.Builder(context)
                                .setContent(message)
                                .setPositiveButton(R.string.enter, null)
                                .show();
                    }

                    @Override
                    public void onData(InsuranceItem item) {
                        // Event 4127 is posted on every successful creation, before the outcome is
                        // checked.
                        EventBusManager.getInstance().post(4127);
                        // When hasSubmit is true the order is pending and the screen stays open.
                        // Otherwise confirming the success dialog posts 4126, returns RESULT_OK
                        // and closes the screen.
                        if (item.hasSubmit()) {
                            new ConfirmDialog.Builder(context).setContent("我们会在48小时内尽快为你投保，请等待...").setPositiveButton(R.string.enter, null).show();
                        } else {
                            new ConfirmDialog.Builder(context).setContent("投保成功").setPositiveButton(R.string.enter, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBusManager.getInstance().post(4126);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }).show();
                        }
                    }
                });
    }
}
