/*
 * Collects a leave date and an optional remark for ending the contract passed in the intent, then
 * hands both to a preview screen. onCreate reads the Contract stored by createIntent, wires the
 * click listeners and fills the date with today. The date picker will not go earlier than the
 * contract's start time. Editing the remark round-trips through ContractRemarkActivity under
 * request 4130. Preview packs the current form text through createParamBuilder, and a RESULT_OK
 * from the preview under request 4131 closes this screen. The title bar's back button and the
 * system back key both go through one confirm dialog.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CalendarDate;
import app.util.ToastUtil;

import im.zuber.android.api.params.contracts.ContractCheckoutCreateParamBuilder;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.contract.ContractEarnestCreateActivity;
import im.zuber.app.controller.activitys.contract.ContractRemarkActivity;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

import rx.RxSchedulers;
import account.InitManager;

import app.dialog.ConfirmDialog;

import api.observer.ErrorConsumer;

import io.reactivex.functions.Consumer;

import navigation.IntentBuilder;

import picker.DatePickerBuilder;

/**
 * 创建解约协议
 */
public class ContractCheckoutCreateActivity extends ZuberActivity {

    /**
     * Set once in onCreate and dereferenced without a null check by createParamBuilder and the
     * date picker's minimum, so the intent must carry a Contract under "EXTRA_DATA".
     */
    private Contract contract;
    private TextView startTimeView;
    private TextView remarkView;
    private BottomButton previewButton;
    private LinearLayout startTimeLayout;
    private View remarkLayout;

    /**
     * The extra key must match the one onCreate reads back with getParcelableExtra.
     */
    public static Intent createIntent(Context context, Contract contract) {
        Intent intent = new Intent(context, ContractCheckoutCreateActivity.class);
        intent.putExtra("EXTRA_DATA", contract);
        return intent;
    }

    /**
     * Reads the views at the moment of the call, so it sends whatever is shown then: leaveTime is
     * the date text as displayed and remark may be an empty string.
     */
    private ContractCheckoutCreateParamBuilder createParamBuilder() {
        ContractCheckoutCreateParamBuilder builder = new ContractCheckoutCreateParamBuilder();
        builder.id = contract.id;
        builder.remark = remarkView.getText().toString();
        builder.leaveTime = startTimeView.getText().toString();
        return builder;
    }

    /**
     * Returning true consumes the key, so the screen closes only through cancelAndFinish after the
     * user confirms; the negative button gets no listener. The event argument is never read, which
     * is why the title bar can pass null.
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        new ConfirmDialog.Builder(context)
                .setContent(R.string.quedingyaofangqima)
                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAndFinish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // 4130 pairs with the remark screen opened by remarkClickListener. Only RESULT_OK replaces
        // the remark, so cancelling there keeps the old text.
        if (requestCode == 4130) {
            if (resultCode == Activity.RESULT_OK) {
                remarkView.setText(result.getStringExtra("RESULT_CONTRACT_REMARK"));
            }
        } else if (requestCode == 4131) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_checkout_create);
        contract = getIntent().getParcelableExtra("EXTRA_DATA");
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View onClick) {
                // Routes the title bar's back arrow through the same confirmation as the hardware
                // key; null is fine because handleBackKey ignores the event.
                handleBackKey(null);
            }
        });
        titleBar.setRightText(R.string.xieyimubang, new View.OnClickListener() {
            @Override
            public void onClick(View onClick) {
                // The settings are fetched on every tap, and bindToLifecycle ties the request to
                // this activity so the callback does not outlive it. The contractCheckoutDoc value
                // goes to the web view under "EXTRA".
                InitManager.loadInitSetting()
                        .compose(bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<InitSetting>() {
                            @Override
                            public void accept(InitSetting setting) throws Exception {
                                IntentBuilder.from(context)
                                        .setTargetClass(WebViewActivity.class)
                                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.xieyimubang))
                                        .putStringExtra("EXTRA", setting.setting.contractCheckoutDoc)
                                        .start();
                            }
                        }, new ErrorConsumer<>(ContractEarnestCreateActivity.class));
            }
        });
        startTimeView = findViewById(R.id.contract_lease_create_start_time);
        startTimeLayout = findViewById(R.id.contract_lease_create_btn_start_time);
        remarkLayout = findViewById(R.id.contract_lease_create_remark_layout);
        // The listener fields are set by their initializers when the activity object is
        // constructed, before onCreate runs, so they are already non-null here.
        remarkLayout.setOnClickListener(remarkClickListener);
        remarkView = findViewById(R.id.contract_lease_create_remark);
        previewButton = findViewById(R.id.contract_earnest_preview_btn);
        startTimeLayout.setOnClickListener(startTimeClickListener);
        previewButton.setOnClickListener(previewClickListener);

        // The field defaults to today, so the empty check in previewClickListener is reached only if
        // the text has been cleared.
        startTimeView.setText(CalendarDate.today().toDateString());
    }

    private View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A blank date is refused with a toast rather than sent to the preview.
            if (TextUtils.isEmpty(startTimeView.getText())) {
                ToastUtil.showMessage(context, getString(R.string.qingxuanzejiechuriqi));
            } else {
                IntentBuilder.from(context)
                        .setTargetClass(ContractCheckoutPreviewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.jieyuexuexieyiwanzheng))
                        .putParcelableExtra("ContractLeaseCreateParamBuilder", createParamBuilder())
                        .startForResultCode(4131);
            }
        }
    };

    private View.OnClickListener remarkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The current remark is passed in so the remark screen opens with it; the result comes
            // back through onActivityResult under 4130.
            IntentBuilder.from(context)
                    .setTargetClass(ContractRemarkActivity.class)
                    .putBooleanExtra("EXTRA_HIDE_CONTRACT_REMARK", true)
                    .putStringExtra("EXTRA_CONTRACT_REMARK", remarkView.getText().toString())
                    .startForResultCode(4130);
        }
    };

    private final View.OnClickListener startTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = startTimeView.getText().toString();
            // Text this screen writes comes from toDateString and is read back here with the
            // "yyyy-MM-dd" pattern; an empty field falls back to today as the initial selection.
            CalendarDate checkDate = TextUtils.isEmpty(text) ? CalendarDate.today() : CalendarDate.parse(text, "yyyy-MM-dd");
            new DatePickerBuilder(ContractCheckoutCreateActivity.this).setSelectedDate(checkDate)
                    .setMinDate(CalendarDate.parse(contract.startTime, "yyyy-MM-dd"))
                    .setDateSelected(!TextUtils.isEmpty(text))
                    .setTitle("请选择解除日期")
                    .setOnDateSelectedListener(new DatePickerBuilder.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(CalendarDate date) {
                            // The chosen date replaces the field text, which createParamBuilder
                            // later sends as leaveTime.
                            startTimeView.setText(date.toDateString());
                        }
                    })
                    .show();
        }
    };
}
