/*
 * Lets the user pick a payment option and a deposit option on two wheels, keeps the title bar
 * showing the current pair, and returns both numeric codes and labels through
 * onPayMethodConfirmed. Pay codes come from an int resource array and deposit codes from the fixed
 * depositValues array; each is aligned by position with its label array. setSelectedValues can be
 * called before creation to turn stored codes into wheel positions, which onCreate applies after
 * the wheels are filled.
 */
package app.publish.dialog;

import android.content.Context;
import android.os.Bundle;

import com.aigestudio.wheelpicker.WheelPicker;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;
import app.dialog.BaseDialog2;

import java.util.Arrays;

/**
 * 支付方式
 */

public abstract class PublishPayMethodDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener, WheelPicker.OnItemSelectedListener {

    public DialogConfirmTitleBar titleBar;
    public WheelPicker payWheel;
    public WheelPicker depositWheel;
    public String[] payOptions;
    public String[] depositOptions;
    public int[] payValues;
    /**
     * Must have one entry per label in publish_pay_method_deposit, in the same order; -1 marks the
     * entry whose title text is replaced by the ya string.
     */
    public float[] depositValues = new float[]{1f, 1.5f, 2f, 3f, -1};
    /**
     * 0 is the wheel's default position, so onCreate posts a selection only when an index above 0
     * was set.
     */
    public int payIndex = 0;
    public int depositIndex = 0;

    public PublishPayMethodDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_pay_method);

        titleBar = findViewById(R.id.dialog_confirm_title_bar);
        titleBar.setOnConfirmClickListener(this);
        payWheel = findViewById(R.id.dialog_publish_pay_method_pay_wheel);
        depositWheel = findViewById(R.id.dialog_publish_pay_method_deposit_wheel);

        payOptions = getContext().getResources().getStringArray(R.array.publish_pay_method_pay);
        depositOptions = getContext().getResources().getStringArray(R.array.publish_pay_method_deposit);
        payValues = getContext().getResources().getIntArray(R.array.publish_pay_method_pay_value);

        payWheel.setData(Arrays.asList(payOptions));
        payWheel.setOnItemSelectedListener(this);

        depositWheel.setData(Arrays.asList(depositOptions));
        depositWheel.setOnItemSelectedListener(this);

        if (payIndex > 0) {
            payWheel.post(new Runnable() {
                @Override
                public void run() {
                    payWheel.setSelectedItemPosition(payIndex, false);
                }
            });
        }
        if (depositIndex > 0) {
            depositWheel.post(new Runnable() {
                @Override
                public void run() {
                    depositWheel.setSelectedItemPosition(depositIndex, false);
                }
            });
        }
        // Fills the title once at startup; onItemSelected ignores its arguments, so passing null
        // and 0 here is harmless.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                onItemSelected(null, null, 0);
            }
        });
    }

    public abstract void onPayMethodConfirmed(int payValue, String payOption, float depositValue, String depositOption);

    @Override
    public void onConfirm() {
        dismiss();

        // Both codes and labels are looked up by the wheels' current positions; for example,
        // deposit position 1 yields 1.5f and the second deposit label.
        int payOptionPosition = payWheel.getCurrentItemPosition();
        int payValue = payValues[payOptionPosition];
        String payOption = payOptions[payOptionPosition];
        int depositOptionPosition = depositWheel.getCurrentItemPosition();
        float depositValue = depositValues[depositOptionPosition];
        String depositOption = depositOptions[depositOptionPosition];
        onPayMethodConfirmed(payValue, payOption, depositValue, depositOption);
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * Takes a Context because payValues is loaded only in onCreate. A code that is not found
     * leaves the previous index, and the deposit match uses exact float equality, so 1.5f matches
     * index 1 but 1.4f matches nothing.
     */
    public void setSelectedValues(Context context, int payValue, float depositValue) {
        int[] payValues = context.getResources().getIntArray(R.array.publish_pay_method_pay_value);
        for (int i = 0; i < payValues.length; i++) {
            if (payValues[i] == payValue) {
                payIndex = i;
                break;
            }
        }
        for (int i = 0; i < depositValues.length; i++) {
            if (depositValues[i] == depositValue) {
                depositIndex = i;
                break;
            }
        }
    }

    /**
     * Both wheels call this on every selection change; it always rereads both current positions,
     * so it does not matter which wheel fired.
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        int payOptionPosition = payWheel.getCurrentItemPosition();
        int depositOptionPosition = depositWheel.getCurrentItemPosition();
        String payOption = payOptions[payOptionPosition];
        int payValue = payValues[payOptionPosition];
        String depositOption = depositOptions[depositOptionPosition];
        float depositValue = depositValues[depositOptionPosition];
        String titleFormat = getContext().getResources().getString(R.string.yixuanze);
        // A pay code of -1 shows the fu string instead of the pay label, and the deposit code -1
        // (the last entry) shows the ya string instead of its label.
        String title = String.format(titleFormat, payValue == -1 ? getContext().getResources().getString(R.string.fu) : payOption, depositValue == -1 ? getContext().getResources().getString(R.string.ya) : depositOption);
        titleBar.setTitleName(title);
    }
}
