/*
 * Shows the outcome of a booking payment by querying its BookPay record by order number, both on
 * open and each time the retry button is pressed. Each query switches the screen between a success
 * state (icon, amount, original button label) and a not-found state (warning colour, hint, retry
 * label). The button's current text doubles as the state flag for its click handler. The stored
 * payInfo decides whether a back press or the title-bar back finishes with OK or cancels.
 */
package im.zuber.app.controller.activitys.payment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.TextHelper;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.book.BookPay;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import api.observer.DataDialogObserver;

import com.jakewharton.rxbinding2.view.RxView;

import com.klinker.android.link_builder.LinkBuilder;

import app.event.message.EventBusManager;

import app.dialog.select.LoadingDialog;

import highlight.HighlightColorUtil;

import api.ApiClient;

import rx.RxSchedulers;
/**
 * 支付结果界面
 */

public class PayResultActivity extends ZuberActivity {
    /**
     * Intent extra key for the payment order number that onCreate reads.
     */
    public static final String extraPayOrderNo = "EXTRA_PAYORDERNO";

    public TitleBar titleBar;
    public TextView resultText;
    public TextView hintText;
    public TextView actualAmountText;
    public Button enterButton;
    public String payOrderNo;
    /**
     * Null until a query returns data; handleBackKey reads it, so leaving before any result counts
     * as a cancel.
     */
    public BookPay payInfo;
    /**
     * Button label captured from the layout so a success result can restore it after a failed
     * query replaced it with the retry text.
     */
    private CharSequence enterButtonText;
    /**
     * Result text colours captured from the layout so a success result can undo the warning colour
     * set by a failed query.
     */
    private ColorStateList resultTextColors;

    public static Intent createIntent(Context context, String payOrderNo) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra(extraPayOrderNo, payOrderNo);
        return intent;
    }

    /**
     * Paid orders finish with OK. Everything else, including no result yet, cancels. Returning
     * true consumes the key.
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        if (payInfo != null && payInfo.payment) {
            finishOk();
        } else {
            cancelAndFinish();
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);

        payOrderNo = getIntent().getStringExtra(extraPayOrderNo);

        titleBar = findViewById(R.id.title_bar);
        resultText = findViewById(R.id.activity_bookpay_result_tx);

        titleBar.setBackButtonListener(this::onTitleBarBack);
        actualAmountText = findViewById(R.id.recharge_result_actual_amount);
        hintText = findViewById(R.id.activity_bookpay_result_hint);
        enterButton = findViewById(R.id.btn_enter);
        // Captured before queryPayResult runs, while the views still hold their layout values.
        enterButtonText = enterButton.getText();
        resultTextColors = resultText.getTextColors();

        queryPayResult();

        // throttleFirst lets only the first click in each 1500 ms window through, so rapid taps do
        // not start overlapping queries or double-finish.
        RxView.clicks(enterButton)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // onData sets the button to "重新尝试" in the not-found state, so that text
                        // means query again and any other text means finish.
                        if ("重新尝试".equals(enterButton.getText().toString())) {
                            queryPayResult();
                        } else {
                            finishOk();
                        }
                    }
                });
    }

    /**
     * 查询支付结果
     */
    public final void queryPayResult() {
        // Bound to DESTROY and observed on the main thread. Each call creates its own
        // LoadingDialog.
        ApiClient.getInstance()
                .getBookPayService()
                .getBookPay(payOrderNo)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<BookPay>(new LoadingDialog(context)) {

                    // An API error only shows a toast; the screen stays open in whatever state the
                    // last result left it.
                    @Override
                    public void onApiError(int state, String message) {
                        super.onApiError(state, message);
                        ToastUtil.show(PayResultActivity.this.context, message);
                    }

                    @Override
                    public void onData(BookPay bookPay) {
                        // Stored before branching so the back key always follows the latest
                        // result, even when a later query reports no payment.
                        payInfo = bookPay;
                        if (bookPay.payment) {
                            Drawable drawable = ContextCompat.getDrawable(PayResultActivity.this, R.drawable.recharge_result_success);
                            // setCompoundDrawables uses the drawable's own bounds, so they must be
                            // set first or the icon has zero size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            resultText.setCompoundDrawables(null, drawable, null, null);
                            resultText.setText("支付成功");
                            // Restores the captured colour and label in case an earlier failed
                            // query changed them.
                            resultText.setTextColor(resultTextColors);
                            enterButton.setText(enterButtonText);
                            actualAmountText.setVisibility(View.VISIBLE);
                            actualAmountText.setText("本次付款：" + TextHelper.formatTwoDecimals(bookPay.order.actualAmount) + "元");
                            // Posts integer event 4160 through EventBusManager on every query that
                            // finds the payment completed.
                            EventBusManager.getInstance().post(4160);
                            hintText.setVisibility(View.GONE);
                        } else {
                            // This label is the retry flag that the click handler compares
                            // against.
                            enterButton.setText("重新尝试");
                            Drawable drawable = ContextCompat.getDrawable(PayResultActivity.this, R.drawable.recharge_result_fail);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            resultText.setCompoundDrawables(null, drawable, null, null);
                            resultText.setTextColor(Color.parseColor("#FC992B"));
                            resultText.setText("未查询到结果");

                            hintText.setVisibility(View.VISIBLE);
                            actualAmountText.setVisibility(View.GONE);
                            // LinkBuilder applies link styling in colorPhoneLink to the hint text
                            // shown in this state.
                            LinkBuilder.on(hintText).addLink(HighlightColorUtil.createLink(PayResultActivity.this, R.color.colorPhoneLink)).build();
                        }
                    }
                });
    }

    /**
     * Title-bar back goes through handleBackKey with a null event; handleBackKey never reads the
     * event, so both exits behave the same.
     */
    private void onTitleBarBack(View view) {
        handleBackKey(null);
    }
}
