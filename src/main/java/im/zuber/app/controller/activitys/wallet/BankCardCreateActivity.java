/*
 * Lets the user add a payout bank card, or edit or delete one passed in as a parcelable extra.
 * onCreate wires the views and switches the title, hint and delete row depending on whether a card
 * was supplied. It also fetches the verified identity name to show as the cardholder. The bank
 * name comes from BankSelectActivity, launched with request code 4170, whose string result
 * onActivityResult writes into bankText. The throttled confirm button shows a summary dialog,
 * submits the card number and bank name, and on success returns the saved card to the caller under
 * RESULT_DATA.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import app.dialog.ConfirmDialog;
import highlight.HighlightColorUtil;
import im.zuber.android.api.params.wallet.BankCardParamBuilder;
import im.zuber.android.beans.dto.bank.BankCard;
import im.zuber.android.beans.dto.user.Validate;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;
import app.dialog.select.LoadingDialog;
import api.observer.DataDialogObserver;
import rx.RxSchedulers;
import app.util.ToastUtil;
import watcher.TextWatcherAdapter;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.view.RxView;
import com.klinker.android.link_builder.LinkBuilder;

public class BankCardCreateActivity extends ZuberActivity {

    /**
     * Intent key for the card to edit; its presence is what puts the screen into edit mode.
     */
    public static final String EXTRA_BANK_CARD = "EXTRA_BANK_CARD";
    public TitleBar titleBar;
    public TextView nameHintText;
    public TextView nameText;
    public EditText cardNumberEdit;
    public ImageView clearButton;
    public View deleteBankView;
    public TextView bankText;
    public Button enterButton;
    /**
     * Null means add mode; set only from the intent in onCreate, and it also picks the wording of
     * the confirm dialog.
     */
    public BankCard bankCard;
    /**
     * Held in a field so onDestroy can remove the same instance that onCreate registered.
     */
    public final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // The button enables at 12 or more characters: 11 digits keep it disabled, 12 enable
            // it. This also fires when onCreate pre-fills an existing card number, so edit mode
            // can start with the button enabled.
            enterButton.setEnabled(s.length() >= 12);
            clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Edit-mode entry point; createIntent below opens the screen in add mode.
     */
    public static Intent createBankCardIntent(Context context, BankCard bankCard) {
        Intent intent = new Intent(context, BankCardCreateActivity.class);
        intent.putExtra(EXTRA_BANK_CARD, bankCard);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Must match the request code passed to startActivityOfForResult in the bank row click
            // and in the error handler of the submit call.
            case 4170: {
                // Only an OK result carrying RESULT_DATA replaces the bank; a cancelled picker
                // leaves the previous bank text in place.
                if (RESULT_OK == resultCode && data.hasExtra("RESULT_DATA")) {
                    bankText.setText(data.getStringExtra("RESULT_DATA"));
                }
            }
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_create);
        if (getIntent().hasExtra(EXTRA_BANK_CARD)) {
            this.bankCard = getIntent().getParcelableExtra(EXTRA_BANK_CARD);
        }
        titleBar = findViewById(R.id.title_bar);
        nameHintText = findViewById(R.id.bank_card_create_name_text);
        nameText = findViewById(R.id.bank_card_create_name);
        cardNumberEdit = findViewById(R.id.bank_card_create_card_number);
        cardNumberEdit.addTextChangedListener(textWatcher);

        deleteBankView = findViewById(R.id.bank_card_delete_bank);
        deleteBankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request takes no card argument, so it acts on the login user's card
                // as a whole. On success the screen finishes without setting a result.
                new ConfirmDialog.Builder(context)
                        .setContent("确定要删除银行卡吗？\n")
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // bindUntilEvent disposes the request when the activity is
                                // destroyed, so the callbacks do not run against a finished
                                // screen.
                                ApiClient.getInstance().getLoginUser()
                                        .deleteBankCard()
                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .compose(RxSchedulers.applySchedulers())
                                        .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(context)) {
                                            @Override
                                            public void onApiError(int code, String message) {
                                                super.onApiError(code, message);
                                                ToastUtil.show(context, message);
                                            }

                                            @Override
                                            public void onData(Boolean aBoolean) {
                                                ToastUtil.showSuccess(context, "删除成功");
                                                BankCardCreateActivity.this.finish();
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });


        clearButton = findViewById(R.id.bank_card_create_card_number_btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardNumberEdit.setText("");
            }
        });
        bankText = findViewById(R.id.bank_card_create_bank);
        bankText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityOfForResult(BankSelectActivity.class, 4170);
            }
        });
        enterButton = findViewById(R.id.btn_enter);
        findViewById(R.id.bank_card_create_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LinkBuilder is applied to the dialog's content view after show(), so matching
                // text in the message is rendered as a link created by HighlightColorUtil.
                LinkBuilder.on(new ConfirmDialog.Builder(context)
                        .setContent("为保证账户资金安全，只能设置实名用户本人的银行借记卡；\n如果姓名有误，请私信官方客服或联系021-00000000")
                        .setPositiveButton(R.string.i_know, null).show().getContentText())
                        .addLink(HighlightColorUtil.createLink(BankCardCreateActivity.this)).build();
            }
        });
        // Pre-filling happens here, after enterButton and clearButton are looked up, because
        // setText triggers the watcher that touches both views.
        if (bankCard != null) {
            titleBar.setTitle("修改银行卡");
            nameHintText.setText("只能提现到");
            cardNumberEdit.setText(bankCard.cardNumber);
            // Moves the cursor to the end of the pre-filled number so further typing appends to
            // it.
            cardNumberEdit.setSelection(cardNumberEdit.getText().length());
            // An empty bank name keeps the hint, so the confirm check still treats the bank as not
            // chosen.
            if (!TextUtils.isEmpty(bankCard.bankName)) {
                bankText.setText(bankCard.bankName);
            }
            deleteBankView.setVisibility(View.VISIBLE);
        } else {
            deleteBankView.setVisibility(View.GONE);
            titleBar.setTitle("添加银行卡");
            nameHintText.setText("请添加");
        }

        // On an API error the name falls back to a generic placeholder. On success with an empty
        // name, the layout's default text stays.
        ApiClient.getInstance().getRoomService().getValidate()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<Validate>(new LoadingDialog(context)) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        nameText.setText("本人");
                    }

                    @Override
                    public void onData(Validate validate) {
                        if (validate != null && !TextUtils.isEmpty(validate.identityUsername)) {
                            nameText.setText(validate.identityUsername);
                        }
                    }
                });

        // 1.5s 内只能点击一次
        RxView.clicks(enterButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both checks use the field's own hint text as the toast message, so changing the
                // hints changes these prompts.
                if (TextUtils.isEmpty(cardNumberEdit.getText())) {
                    ToastUtil.show(context, cardNumberEdit.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(bankText.getText())) {
                    ToastUtil.show(context, bankText.getHint().toString());
                    return;
                }
                // The three placeholders are filled in order: name, card number, bank. For
                // example, name A, number 6222…, bank B produce one line each under the question.
                new ConfirmDialog.Builder(context)
                        .setContent(String.format(bankCard != null ? "确定要修改该卡吗？\n姓名：%s\n卡号：%s\n银行：%s" : "确定要设置该卡吗？\n姓名：%s\n卡号：%s\n银行：%s",
                                nameText.getText().toString(),
                                cardNumberEdit.getText().toString(),
                                bankText.getText().toString()))
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BankCardParamBuilder param = new BankCardParamBuilder();
                                param.cardNumber = cardNumberEdit.getText().toString();
                                param.bankName = bankText.getText().toString();
                                // Always sent as true; the same addBankCard call serves both
                                // adding and editing.
                                param.force = true;

                                ApiClient.getInstance().getLoginUser()
                                        .addBankCard(param)
                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .compose(RxSchedulers.applySchedulers())
                                        .subscribe(new DataDialogObserver<BankCard>(new LoadingDialog(context)) {
                                            @Override
                                            public void onApiError(int code, String message) {
                                                super.onApiError(code, message);
                                                // These three codes show the server message in a
                                                // modal dialog. Code 23212 reopens the bank picker
                                                // with the same request code, so a new pick replaces
                                                // bankText. Any other code only toasts the message.
                                                if (code == 200303 || code == 200304 || code == 200306) {
                                                    new ConfirmDialog.Builder(context)
                                                            .setContent(message)
                                                            .setPositiveButton(R.string.i_know, null)
                                                            .show();
                                                } else if (code == 23212) {
                                                    startActivityOfForResult(BankSelectActivity.class, 4170);
                                                } else {
                                                    ToastUtil.show(context, message);
                                                }
                                            }

                                            @Override
                                            public void onData(BankCard b) {
                                                ToastUtil.showSuccess(context, "添加成功");
                                                Intent intent = new Intent();
                                                // Returns the server's BankCard object under
                                                // RESULT_DATA; BankSelectActivity uses the same key
                                                // for a plain string, so each caller must read the
                                                // type it expects.
                                                intent.putExtra("RESULT_DATA", b);
                                                finishOkWithResult(intent);
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher registered in onCreate; the guard skips removal if the view was
        // never looked up.
        if (cardNumberEdit != null) {
            cardNumberEdit.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Add-mode entry point; no card extra is set, so bankCard stays null.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BankCardCreateActivity.class);
    }
}
