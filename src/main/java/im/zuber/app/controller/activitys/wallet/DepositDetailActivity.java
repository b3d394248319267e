/*
 * Shows one withdrawal record, launched with either a parcelled DepositDetail or a bare id. Every
 * launch that does not finish fetches the record from the server and draws it through updateViews.
 * The fetched result replaces the deposit field, and so does a record returned by
 * DepositAgainActivity under request code 4174. updateViews takes all its data from that field, so
 * every redraw must come after deposit is set. The bottom button offers resubmission only while
 * deposit.resubmit is true; otherwise a tap just shows a toast.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;
import api.ApiClient;
import api.observer.DataDialogObserver;
import app.dialog.select.LoadingDialog;
import app.util.CalendarDate;
import app.util.TextHelper;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.bank.DepositDetail;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.views.BottomButton;

public class DepositDetailActivity extends ZuberActivity {

    /**
     * Extra keys for the two launch modes. onCreate checks EXTRA_DEPOSIT_DETAIL first, so an
     * intent carrying both keys is handled as a detail launch.
     */
    public static final String EXTRA_DEPOSIT_DETAIL = "EXTRA_DEPOSIT_DETAIL";
    public static final String EXTRA_DEPOSIT_ID = "EXTRA_DEPOSIT_ID";

    /**
     * Record being displayed. It is set from the intent, then overwritten by the server response
     * unless that is null, and again by a resubmitted record in onActivityResult. In the id launch
     * it stays null until the response arrives, and updateViews draws nothing while it is null.
     */
    public DepositDetail deposit;
    public TextView amountView;
    public TextView statusView;
    public TextView statusHintView;
    public TextView feeView;
    public TextView bankInfoView;
    public TextView createTimeView;
    public TextView orderSnView;
    public LinearLayout bottomLayout;
    public TextView bottomHintView;
    public BottomButton bottomButton;

    /**
     * Launch by id alone. The record is then requested with an empty order number, and an id of 0
     * makes the activity finish at once.
     */
    public static Intent buildIdIntent(Context context, long id) {
        Intent intent = new Intent(context, DepositDetailActivity.class);
        intent.putExtra(EXTRA_DEPOSIT_ID, id);
        return intent;
    }

    /**
     * Launch with a record already in hand. It travels as a parcelable extra, and its id and
     * orderSn are used to fetch its current state.
     */
    public static Intent buildDetailIntent(Context context, DepositDetail detail) {
        Intent intent = new Intent(context, DepositDetailActivity.class);
        intent.putExtra(EXTRA_DEPOSIT_DETAIL, detail);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_detail);

        amountView = findViewById(R.id.deposit_detail_amount);
        statusView = findViewById(R.id.deposit_detail_status);
        statusHintView = findViewById(R.id.deposit_detail_status_hint);
        feeView = findViewById(R.id.deposit_detail_fee);
        bankInfoView = findViewById(R.id.deposit_detail_bank_info);
        createTimeView = findViewById(R.id.deposit_detail_create_time);
        orderSnView = findViewById(R.id.deposit_detail_order_sn);
        bottomLayout = findViewById(R.id.bottom_layout);
        bottomHintView = findViewById(R.id.deposit_detail_bottom_hint);
        bottomButton = findViewById(R.id.bottom_button);
        // When the record does not allow resubmission, a tap only shows a short toast (translated:
        // withdrawal in progress). Otherwise DepositAgainActivity opens for a result, and 4174
        // must match the check in onActivityResult.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!deposit.resubmit) {
                    ToastUtil.showShort(context, "正在提现中");
                    return;
                }
                startActivityForResult(DepositAgainActivity.newIntent(context, deposit), 4174);
            }
        });

        Observable handler;
        if (getIntent().hasExtra(EXTRA_DEPOSIT_DETAIL)) {
            // The parcelled record is not drawn here; the screen stays unfilled until onData calls
            // updateViews.
            deposit = getIntent().getParcelableExtra(EXTRA_DEPOSIT_DETAIL);
            handler = ApiClient.getInstance().getLoginUser().getDepositDetail(deposit.id, deposit.orderSn);
        } else if (getIntent().hasExtra(EXTRA_DEPOSIT_ID)) {
            // getLongExtra returns the default 0 when the value is absent, so 0 is treated as no
            // id. The return is needed because handler is not assigned on this path.
            long depositId = getIntent().getLongExtra(EXTRA_DEPOSIT_ID, 0);
            if (depositId == 0) {
                cancelAndFinish();
                return;
            }
            handler = ApiClient.getInstance().getLoginUser().getDepositDetail(depositId, "");
        } else {
            cancelAndFinish();
            return;
        }

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback runs against destroyed views. An error only shows the server message, and
        // deposit keeps whatever the intent supplied.
        handler.compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<DepositDetail>(new LoadingDialog(context)) {
            @Override
            public void onApiError(int errorCode, String error) {
                super.onApiError(errorCode, error);
                ToastUtil.showLong(context, error);
            }

            @Override
            public void onData(DepositDetail result) {
                // A null body keeps the record from the intent, and updateViews still runs; in the
                // id launch that leaves deposit null and nothing is drawn.
                if (result != null) {
                    deposit = result;
                }
                updateViews();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the resubmission screen that carries RESULT_DATA replaces
        // the record. A cancel or a missing extra leaves the screen as it was.
        if (requestCode == 4174 && resultCode == RESULT_OK && data != null && data.hasExtra("RESULT_DATA")) {
            DepositDetail item = data.getParcelableExtra("RESULT_DATA");
            deposit = item;
            updateViews();
        }
    }

    /**
     * Maps deposit.status to a label, colour, hint and bottom area. 0 and 2 are pending states, 1
     * and 4 are failures, 3 is success and 5 is an exception; any other value gets an unknown
     * label. Failure, success and exception states show the result time, while the pending states
     * show a fixed arrival estimate instead.
     */
    public final void updateViews() {
        if (deposit == null) {
            return;
        }
        amountView.setText(TextHelper.formatTwoDecimals(deposit.actualAmount));
        if (deposit.status == 0) {
            // 等待银行处理
            statusView.setText("等待银行处理");
            statusView.setTextColor(ContextCompat.getColor(context, R.color.colorFC992B));
            statusHintView.setText("预计1个工作日内到账，具体时间以银行到账为准");

            bottomLayout.setVisibility(View.GONE);

        } else if (deposit.status == 1 || deposit.status == 4) {
            // 失败
            statusView.setText("交易失败");
            statusView.setTextColor(ContextCompat.getColor(context, R.color.colorFB686B));
            // resultTime is expected as yyyy-MM-dd HH:mm:ss and is shown as month-day hour:minute;
            // states 3 and 5 use the same conversion.
            statusHintView.setText(CalendarDate.parse(deposit.resultTime, "yyyy-MM-dd HH:mm:ss").format("MM-dd HH:mm"));
            // The retry button is shown only for a failed record that the server marks as
            // resubmittable. This is the same flag the click handler checks.
            if (deposit.resubmit) {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomButton.setVisibility(View.VISIBLE);
                bottomHintView.setText("请检查银行卡是否有异常");
                bottomHintView.setTextColor(ContextCompat.getColor(context, R.color.colorFB686B));
            } else {
                bottomLayout.setVisibility(View.GONE);
                bottomButton.setVisibility(View.GONE);
                bottomHintView.setText("");
            }
        } else if (deposit.status == 2) {
            // 2 处理中
            statusView.setText("银行处理中");
            statusView.setTextColor(ContextCompat.getColor(context, R.color.colorFC992B));
            statusHintView.setText("预计1个工作日内到账，具体时间以银行到账为准");

            bottomLayout.setVisibility(View.GONE);
        } else if (deposit.status == 3) {
            // 3 成功
            statusView.setText("交易成功");
            statusView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            statusHintView.setText(CalendarDate.parse(deposit.resultTime, "yyyy-MM-dd HH:mm:ss").format("MM-dd HH:mm"));

            bottomLayout.setVisibility(View.VISIBLE);
            bottomButton.setVisibility(View.GONE);
            bottomHintView.setText("银行支付成功，请查询账户明细\n如有疑问，请私信客服");
            bottomHintView.setTextColor(ContextCompat.getColor(context, R.color.gray_999));

        } else if (deposit.status == 5) {
            // 5 交易异常
            statusView.setText("交易异常");
            statusView.setTextColor(ContextCompat.getColor(context, R.color.colorFB686B));
            statusHintView.setText(CalendarDate.parse(deposit.resultTime, "yyyy-MM-dd HH:mm:ss").format("MM-dd HH:mm"));

            bottomLayout.setVisibility(View.VISIBLE);
            bottomButton.setVisibility(View.GONE);
            bottomHintView.setText("如有疑问，请私信官方客服");
            bottomHintView.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
        } else {
            statusView.setText("状态未知");
            bottomLayout.setVisibility(View.GONE);
        }

        feeView.setText(TextHelper.formatTwoDecimals(deposit.fee));
        bankInfoView.setText(deposit.bankCardNumber + " " + deposit.bankCardName);
        // createTime is parsed the same way but keeps the year, unlike the result time shown in
        // the status hint.
        createTimeView.setText(CalendarDate.parse(deposit.createTime, "yyyy-MM-dd HH:mm:ss").format("yyyy-MM-dd HH:mm"));
        orderSnView.setText(deposit.orderSn);
    }
}
