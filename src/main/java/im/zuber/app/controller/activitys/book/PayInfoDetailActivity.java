/*
 * Shows the breakdown of one payment order. createIntent puts the pay id into an extra, and
 * onCreate reads it back, looks up the text views and requests the order from the pay API. The
 * request is bound to the activity's DESTROY event and shows a ProgressProvider while it runs. If
 * it fails, the screen shows a toast and closes. If it succeeds, onSuccess fills in the amounts,
 * channel, fees and settlement times, and decides whether the refund and actual-settlement
 * sections are shown.
 */
package im.zuber.app.controller.activitys.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.ApiCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import rx.RxSchedulers;
import im.zuber.android.beans.dto.book.PayOrderInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import utils.MoneyFormatter;
import app.util.ToastUtil;

import progress.ProgressProvider;
public class PayInfoDetailActivity extends ZuberActivity {
    /**
     * createIntent writes the extra under this key and onCreate reads it back, so both must use
     * the same constant.
     */
    private static final String PAY_ID_EXTRA_KEY = "EXTRA_PAYID";
    private TitleBar titleBar;
    public TitleBar titleBarView;
    private TextView totalAmountText;
    private TextView actualAmountText;
    private TextView couponAmountText;
    private TextView paymentTimeText;
    private TextView paymentChannelText;
    private TextView paymentFeeText;
    private TextView buyerPayFeeText;
    private TextView supportRefundFeeText;
    private TextView settlementChannelTimeText;
    private TextView refundActualAmountText;
    private TextView refundTimeText;
    private TextView settlementActualAmountText;
    private TextView settlementActualTimeText;
    private String payId;

    /**
     * Wraps the pay id so onCreate can read it. An intent built without it leaves payId null, and
     * that null is still passed to getPayOrderInfo.
     */
    public static Intent createIntent(Context context, String payId) {
        Intent intent = new Intent(context, PayInfoDetailActivity.class);
        intent.putExtra(PAY_ID_EXTRA_KEY, payId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookpayorder_detail);
        titleBar = findViewById(R.id.title_bar);

        // 支付金额
        totalAmountText = (TextView) findViewById(R.id.order_total_amount_tx);
        actualAmountText = (TextView) findViewById(R.id.order_actual_amount_tx);
        couponAmountText = (TextView) findViewById(R.id.order_coupon_amount_tx);
        // 支付信息
        paymentTimeText = (TextView) findViewById(R.id.order_payment_time_tx);
        paymentChannelText = (TextView) findViewById(R.id.order_payment_channel_tx);
        paymentFeeText = (TextView) findViewById(R.id.order_payment_fee_tx);
        buyerPayFeeText = (TextView) findViewById(R.id.order_is_buyer_pay_fee_tx);
        supportRefundFeeText = (TextView) findViewById(R.id.order_is_support_refund_fee_tx);
        // 结算信息
        settlementChannelTimeText = (TextView) findViewById(R.id.order_settlement_channel_time_tx);
        // 退款信息
        refundActualAmountText = (TextView) findViewById(R.id.order_refund_actual_amount_tx);
        refundTimeText = (TextView) findViewById(R.id.order_refund_time_tx);
        // 款项结算信息
        settlementActualAmountText = (TextView) findViewById(R.id.order_settlement_actual_amount_tx);
        settlementActualTimeText = (TextView) findViewById(R.id.order_settlement_actual_time_tx);

        payId = getIntent().getStringExtra(PAY_ID_EXTRA_KEY);
        titleBarView = (TitleBar) findViewById(R.id.title_bar);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so neither
        // callback writes to views after that point.
        ApiClient.getInstance().payApi().getPayOrderInfo(payId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PayOrderInfo>(new ProgressProvider(context)) {

                    @Override
                    public void onFailure(int code, String message) {
                        // The screen has nothing to show without the order, so after the base
                        // handling it shows the server message and closes the activity.
                        super.onFailure(code, message);
                        ToastUtil.show(context, message);
                        finish();
                    }

                    @Override
                    public void onSuccess(PayOrderInfo info) {
                        // Only the total uses a string resource as its template, filled with the
                        // formatted amount and styled by MoneyFormatter.toStyled. The other amount
                        // lines build their labels inline and add the "元" suffix themselves.
                        String amountFormat = getString(R.string.transaction_amount_str);
                        String amountValue = MoneyFormatter.format(info.totalAmount);
                        totalAmountText.setText(MoneyFormatter.toStyled(String.format(amountFormat, amountValue)));
                        actualAmountText.setText("实付金额：" + MoneyFormatter.format(info.actualAmount) + "元");
                        couponAmountText.setText("定金抵扣：" + MoneyFormatter.format(info.couponAmount) + "元");

                        paymentTimeText.setText("支付时间：" + info.paymentTime);
                        paymentChannelText.setText("支付渠道：" + info.getChannel());
                        paymentFeeText.setText("渠道手续费：" + MoneyFormatter.format(info.channelBaseFee) + "元");
                        // Buyer fee uses the isBuyerPayFee() method, while refund fee reads the
                        // isSupportRefundFee field directly.
                        buyerPayFeeText.setText("付款方承担渠道手续费：" + (info.isBuyerPayFee() ? "是" : "否"));
                        supportRefundFeeText.setText("退款时按比例退渠道手续费：" + (info.isSupportRefundFee ? "支持" : "不支持"));

                        // The three settlement times share one TextView, one per line. A null time
                        // prints as "null", because that is how String.format renders null for %s.
                        settlementChannelTimeText.setText(String.format("渠道结算时间：%s\n业务结算时间：%s\n计划结算时间：%s",
                                info.settlementChannelTime,
                                info.settlementServiceTime,
                                info.settlementPlanTime));

                        ((View) refundActualAmountText.getParent()).setVisibility(info.isRefund() ? View.VISIBLE : View.GONE);
                        // Visibility is set on the parent container, not on the TextView, so the
                        // whole refund block appears only when isRefund() is true. The refund
                        // texts are filled in either way.
                        refundActualAmountText.setText("退款金额：" + MoneyFormatter.format(info.refundActualAmount) + "元");
                        refundTimeText.setText(String.format("发起退款时间：%s\n退款成功时间：%s", info.refundTime, info.getRefundResultTime()));

                        // The actual-settlement block is hidden first and shown only when
                        // settlementActualTime is neither null nor "". With an empty time its
                        // texts are never set, so the block stays hidden.
                        View v = (View) settlementActualTimeText.getParent();
                        v.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(info.settlementActualTime)) {
                            settlementActualTimeText.setText("实际结算时间：" + info.settlementActualTime);
                            settlementActualAmountText.setText("结算金额：" + MoneyFormatter.format(info.settlementActualAmount) + "元");
                            v.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
