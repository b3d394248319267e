/*
 * Shows one account flow entry (BankCheck). A parcelled entry is drawn at once; with only a trade
 * number the entry is fetched first and drawn in onData; with neither extra the activity finishes.
 * updateViews draws everything from the bankCheck field. It picks the order number and the
 * withdrawal-list button by entry type, and the counterparty row by money direction.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;
import api.ApiClient;
import api.observer.DataDialogObserver;
import app.dialog.select.LoadingDialog;
import app.util.TextHelper;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.bank.BankCheck;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;

public class PaymentDetailsActivity extends ZuberActivity {

    /**
     * Extra keys for the two launch modes; the parcelled entry wins when both are present.
     */
    public static final String EXTRA_BANK_CHECK = "EXTRA_BANK_CHECK";
    public static final String EXTRA_TRADE_NUMBER = "EXTRA_TRADE_NUMBER";

    /**
     * Entry being shown. It is set once from the intent or the response and is null until then, in
     * which case updateViews does nothing.
     */
    public BankCheck bankCheck;
    public TextView amountView;
    public TextView summaryView;
    public TextView timeView;
    public TextView orderSnView;
    public LinearLayout userLayout;
    public TextView userDirectionView;
    public TextView userNameView;
    public TextView depositButton;

    public static Intent buildCheckIntent(Context context, BankCheck bankCheck) {
        Intent intent = new Intent(context, PaymentDetailsActivity.class);
        intent.putExtra(EXTRA_BANK_CHECK, bankCheck);
        return intent;
    }

    public static Intent buildTradeNumberIntent(Context context, String tradeNumber) {
        Intent intent = new Intent(context, PaymentDetailsActivity.class);
        intent.putExtra(EXTRA_TRADE_NUMBER, tradeNumber);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);

        amountView = findViewById(R.id.payment_details_amount);
        summaryView = findViewById(R.id.payment_details_summary);
        timeView = findViewById(R.id.payment_details_time);
        // This button is visible only for withdrawal entries and opens the withdrawal record list.
        depositButton = findViewById(R.id.payment_details_deposit);
        depositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityOf(DepositListActivity.class);
            }
        });
        orderSnView = findViewById(R.id.payment_details_order_sn);
        userLayout = findViewById(R.id.payment_details_user_layout);
        userDirectionView = findViewById(R.id.payment_details_user_direction);
        userNameView = findViewById(R.id.payment_details_user_name);

        if (getIntent().hasExtra(EXTRA_BANK_CHECK)) {
            bankCheck = getIntent().getParcelableExtra(EXTRA_BANK_CHECK);

            // No request is made on this path; the parcelled entry is shown as it is.
            updateViews();
        } else if (getIntent().hasExtra(EXTRA_TRADE_NUMBER)) {
            String tradeNumber = getIntent().getStringExtra(EXTRA_TRADE_NUMBER);
            Observable handler = ApiClient.getInstance().getLoginUser().getBankCheck(tradeNumber);

            // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed. An
            // error only shows a long toast and leaves the fields empty.
            handler.compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<BankCheck>(new LoadingDialog(context)) {
                        @Override
                        public void onApiError(int errorCode, String error) {
                            super.onApiError(errorCode, error);
                            ToastUtil.showLong(context, error);
                        }

                        @Override
                        public void onData(BankCheck result) {
                            // A null result is stored too; updateViews then returns early and the
                            // fields stay empty.
                            bankCheck = result;
                            updateViews();
                        }
                    });
        } else {
            cancelAndFinish();
        }


    }

    public final void updateViews() {
        if (bankCheck == null) {
            return;
        }
        // moneyFlow serves as the sign prefix: for example "+" with an amount of 12.5 gives
        // "+12.50" if formatTwoDecimals pads to two places.
        amountView.setText(bankCheck.moneyFlow + TextHelper.formatTwoDecimals(bankCheck.amount.doubleValue()));
        summaryView.setText(bankCheck.summary);
        timeView.setText(bankCheck.tradeTime);

        // Withdrawal entries show their withdrawal order number and the link to the withdrawal
        // list. Every other type shows the internal serial number and hides the link.
        if ("withdraw".equals(bankCheck.type)) {
            orderSnView.setText(bankCheck.withdrawOrderSn);
            depositButton.setVisibility(View.VISIBLE);
        } else {
            orderSnView.setText(bankCheck.internalSn);
            depositButton.setVisibility(View.GONE);
        }
        // The counterparty row needs a user with a non-empty name and a flow of "+" (label: payer)
        // or "-" (label: payee). Any other flow hides the row.
        if (bankCheck.objectUser != null && !TextUtils.isEmpty(bankCheck.objectUser.identityUserName)) {
            userLayout.setVisibility(View.VISIBLE);
            if ("+".equals(bankCheck.moneyFlow)) {
                // 付款方
                userDirectionView.setText("付款方");
                userNameView.setText(bankCheck.objectUser.identityUserName);
            } else if ("-".equals(bankCheck.moneyFlow)) {
                userDirectionView.setText("收款方");
                userNameView.setText(bankCheck.objectUser.identityUserName);
            } else {
                userLayout.setVisibility(View.GONE);
            }
        } else {
            userLayout.setVisibility(View.GONE);
        }
    }
}
