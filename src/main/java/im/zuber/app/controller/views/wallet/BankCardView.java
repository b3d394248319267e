/*
 * Shows a bank card's number and bank name with an edit label, and falls back to a hint when no
 * card is set. initView binds the three text views and calls resetView, and the attribute-taking
 * constructors then run readAttributes, so the edit label reflects the XML flag only after the
 * empty state is drawn. setBankCard later fills the fields, or restores the empty state on null.
 */
package im.zuber.app.controller.views.wallet;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bank.BankCard;
import im.zuber.app.R;

public class BankCardView extends LinearLayout {

    public boolean editable = false;
    public String modifyLabel;

    public String emptyHint;
    public TextView bankNameText;
    public TextView cardNumberText;
    public TextView editText;

    public BankCardView(Context context) {
        super(context);
        initView();
    }

    /**
     * Reads the first attribute of the BankCardView styleable as a boolean, keeping the current
     * editable value when it is absent, and shows the modify label only when the result is true.
     */
    public final void readAttributes(AttributeSet attrs) {
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BankCardView);

        editable = ta.getBoolean(0, editable);

        if (editable) {
            editText.setText(modifyLabel);
        } else {
            editText.setText("");
        }
        ta.recycle();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bank_card, this, true);
        // The strings are cached here so resetView and setBankCard can use them without going back
        // to resources.
        modifyLabel = getResources().getString(R.string.modify);
        emptyHint = getResources().getString(R.string.please_set_bank_card);

        cardNumberText = (TextView) findViewById(R.id.view_bank_card_view);
        bankNameText = (TextView) findViewById(R.id.view_bank_card_bank_name_view);
        editText = (TextView) findViewById(R.id.view_bank_card_edit);

        resetView();
    }

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        readAttributes(attrs);
    }

    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        readAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        readAttributes(attrs);
    }

    public void resetView() {
        cardNumberText.setText(emptyHint);
        bankNameText.setVisibility(GONE);
        editText.setText("");
    }

    public void setBankCard(BankCard bankCard) {
        if (bankCard == null) {
            resetView();
            return;
        }
        // An empty card number leaves every field untouched, so the view keeps what it showed
        // before; the bank line is shown only when a bank name exists, as cardName and bankName
        // joined by a comma.
        if (!TextUtils.isEmpty(bankCard.cardNumber)) {
            if (!TextUtils.isEmpty(bankCard.bankName)) {
                bankNameText.setText(String.format("%s,%s", bankCard.cardName, bankCard.bankName));
                bankNameText.setVisibility(VISIBLE);
            } else {
                bankNameText.setText("");
                bankNameText.setVisibility(GONE);
            }
            cardNumberText.setText(bankCard.cardNumber);
            editText.setText(modifyLabel);
        }
    }
}
