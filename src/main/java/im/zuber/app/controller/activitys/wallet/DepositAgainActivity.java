/*
 * Retries a failed withdrawal on a chosen bank card, starting from a DepositDetail passed in by
 * newIntent. onCreate shows that detail's amount and fee, loads the default card and the deposit
 * info text, and wires the card picker and the enter button. onResume reloads the default card,
 * and the card screen's result replaces it. Confirming sends the old withdrawal id with the chosen
 * card id and returns the new DepositDetail to the caller as an OK result.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import app.util.TextHelper;
import app.util.ToastUtil;
import app.dialog.ConfirmDialog;
import im.zuber.android.api.params.wallet.DepositAgainParamBuilder;
import im.zuber.android.beans.dto.bank.BankCard;
import im.zuber.android.beans.dto.bank.DepositDetail;
import im.zuber.android.beans.dto.bank.DepositInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.wallet.BankCardView;
import app.dialog.select.LoadingDialog;
import api.observer.DataDialogObserver;

import java.util.concurrent.TimeUnit;

import rx.RxSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

// 重新提现
public class DepositAgainActivity extends ZuberActivity {
    /**
     * Key shared by newIntent and onCreate; onCreate finishes the screen when the extra is
     * missing.
     */
    public static final String EXTRA_DEPOSIT_DETAIL_KEY = "EXTRA_DEPOSIT_DETAIL";
    /**
     * Holds the withdrawal being retried: its id is sent as withdrawId, and its bankCardId decides
     * whether the extra card check is shown.
     */
    public DepositDetail detail;
    public BankCardView bankCardView;
    public TextView amountView;
    public TextView feeView;
    public TextView remarkView;
    public BankCard bankCard;

    /**
     * Callers should start this screen through this method so the detail extra that onCreate
     * requires is always present.
     */
    public static Intent newIntent(Context context, DepositDetail detail) {
        Intent intent = new Intent(context, DepositAgainActivity.class);
        intent.putExtra(EXTRA_DEPOSIT_DETAIL_KEY, detail);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Same contract as the withdrawal screen: a card returned under "RESULT_DATA" for request
        // code 4171 becomes the selected card.
        if (requestCode == 4171 && resultCode == RESULT_OK && data != null && data.hasExtra("RESULT_DATA")) {
            bankCard = data.getParcelableExtra("RESULT_DATA");
            bankCardView.setBankCard(bankCard);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_again);

        // Without the detail there is nothing to retry, so the screen cancels and returns before
        // any view is wired.
        if (!getIntent().hasExtra(EXTRA_DEPOSIT_DETAIL_KEY)) {
            Log.d("DepositAgainActivity", "参数错误");
            cancelAndFinish();
            return;
        }

        detail = getIntent().getParcelableExtra(EXTRA_DEPOSIT_DETAIL_KEY);
        amountView = findViewById(R.id.deposit_again_amount);
        // The amount and the fee come only from the passed detail, not from the server.
        amountView.setText(String.format("￥%s", TextHelper.formatTwoDecimals(detail.actualAmount)));

        feeView = findViewById(R.id.deposit_again_fee);
        feeView.setText(String.format("本次提现手续费%s元", TextHelper.formatTwoDecimals(detail.fee)));

        remarkView = findViewById(R.id.deposit_again_remark);

        bankCardView = findViewById(R.id.deposit_again_bank_card);
        bankCardView.setOnClickListener(v -> {
            // The card screen opens in create mode when no card is known, or in edit mode on the
            // current card; both return through onActivityResult.
            if (bankCard == null) {
                // 新建银行卡
                startActivityForResultSafely(BankCardCreateActivity.createIntent(context), 4171);
            } else {
                // 修改银行卡
                startActivityForResultSafely(BankCardCreateActivity.createBankCardIntent(context, bankCard), 4171);
            }
        });

        // 加载默认银行卡信息
        ApiClient.getInstance().getLoginUser().getDefaultBankCard().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<BankCard>(new LoadingDialog(context)) {

            @Override
            public void onApiError(int errcode, String errmsg) {
                super.onApiError(errcode, errmsg);
                ToastUtil.showText(context, errmsg);
            }

            @Override
            public void onData(BankCard data) {
                // Unlike onResume, an unusable result here leaves any earlier card in place, yet
                // the view is still given the raw data.
                if (data != null && !TextUtils.isEmpty(data.cardNumber)) {
                    bankCard = data;
                }

                bankCardView.setBankCard(data);
            }
        });

        ApiClient.getInstance().getLoginUser().getDepositInfo().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<DepositInfo>() {
            @Override
            public void onData(DepositInfo data) {
                if (data == null) {
                    return;
                }

                // Only the doc text is used from the deposit info; a null response leaves the
                // remark unchanged.
                remarkView.setText(data.doc);
            }
        });

        // Throttled to one tap per 1.5 seconds to block duplicate submissions.
        RxView.clicks(findViewById(R.id.btn_enter)).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(it -> {
            if (bankCard == null) {
                ToastUtil.showText(context, "请选择银行卡");
                return;
            }

            // Choosing the same card as the failed withdrawal adds a check that the card can
            // receive money before the usual confirm dialog; a different card skips straight to
            // that confirm dialog.
            if (bankCard.id == detail.bankCardId) {
                new ConfirmDialog.Builder(context).setContent("确定银行卡可正常收款？").setPositiveButton(R.string.enter, confirmClickListener).setNegativeButton(R.string.cancel, null).show();
            } else {
                // Called directly with a null view, which works because the listener never reads
                // its view argument.
                confirmClickListener.onClick(null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载默认银行卡信息
        ApiClient.getInstance().getLoginUser().getDefaultBankCard().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<BankCard>(new LoadingDialog(context)) {

            @Override
            public void onData(BankCard data) {
                // A card without a number clears the selection, so the enter button then asks the
                // user to pick a card.
                if (data != null && !TextUtils.isEmpty(data.cardNumber)) {
                    bankCard = data;
                } else {
                    bankCard = null;
                }

                bankCardView.setBankCard(data);
            }
        });
    }

    /**
     * The request reads bankCard and detail only when the inner dialog is confirmed, so it uses
     * whatever card is selected at that moment.
     */
    public final View.OnClickListener confirmClickListener = v -> {
        new ConfirmDialog.Builder(context).setContent("确认要重新提现？").setPositiveButton(R.string.enter, dialogV -> {
            DepositAgainParamBuilder depositAgainParam = new DepositAgainParamBuilder();
            depositAgainParam.bankCardId = bankCard.id;
            depositAgainParam.withdrawId = detail.id;

            ApiClient.getInstance().getLoginUser().depositAgain(depositAgainParam).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<DepositDetail>() {

                @Override
                public void onApiError(int errcode, String errmsg) {
                    super.onApiError(errcode, errmsg);
                    ToastUtil.showNotice(context, errmsg);
                }

                @Override
                public void onData(DepositDetail data) {
                    Intent intent = new Intent();
                    intent.putExtra("RESULT_DATA", data);
                    // Returns the new detail to the caller under "RESULT_DATA" with an OK result
                    // and closes this screen.
                    finishOkWithResult(intent);
                }
            });
        }).setNegativeButton(R.string.cancel, null).show();
    };
}
