/*
 * Shows the outcome of a completed top-up, both the amount actually charged and the wallet
 * balance, from a PayRechargeResult parcelled into the intent. Its confirm button either just
 * closes the screen or first opens ContractListActivity, depending on the finish-mode action set
 * in newIntent.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.TextHelper;

import im.zuber.android.beans.dto.bank.PayRechargeResult;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractListActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;

public class RechargeResultActivity extends ZuberActivity {

    public static final String rechargeResultExtra = "EXTRA_RECHARGE_RESULT";

    public TitleBar titleBar;
    public TextView actualAmountText;
    public TextView balanceText;

    public PayRechargeResult rechargeResult;

    /**
     * The action is set only when finishMode is true; otherwise it stays unset and the confirm
     * button opens the contract list.
     */
    public static Intent newIntent(Context context, PayRechargeResult rechargeResult, boolean finishMode) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        if (finishMode) {
            intent.setAction("MODE_ACTIVITY_FINISH");
        }
        intent.putExtra(rechargeResultExtra, rechargeResult);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        rechargeResult = getIntent().getParcelableExtra(rechargeResultExtra);
        // Without a parcelled result the screen closes at once, before any view is bound.
        if (rechargeResult == null) {
            finish();
            return;
        }

        titleBar = findViewById(R.id.title_bar);

        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actualAmountText = findViewById(R.id.recharge_result_actual_amount);
        actualAmountText.setText("本次充值：" + TextHelper.formatTwoDecimals(rechargeResult.order.actualAmount) + "元");
        balanceText = findViewById(R.id.recharge_result_amount);
        balanceText.setText("当前余额：" + TextHelper.formatTwoDecimals(rechargeResult.wallet.walletBalance) + "元");

        // Clicks within 1500 ms of an accepted click are dropped, so a double tap cannot open the
        // contract list twice.
        RxView.clicks(findViewById(R.id.btn_enter))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // In finish mode the screen only closes, returning control to the screen
                        // that started it.
                        if (!"MODE_ACTIVITY_FINISH".equals(getIntent().getAction())) {
                            startActivitySafely(ContractListActivity.createIntent(context));
                        }
                        finish();
                    }
                });
    }
}
