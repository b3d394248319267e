/*
 * Lets the user pick a rent length on two wheels, 0 to 36 months and 0 to 30 days, in a dialog
 * whose title bar confirms or cancels. onCreate inflates the layout, fills each wheel with numbers
 * plus a unit, and turns each wheel to the constructor's value, clamped into range. Confirm closes
 * the dialog and reports the two wheel positions through onTenancySelected; cancel only closes it.
 */
package picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BaseDialog2;
import im.zuber.app.databinding.DialogBookCheckuserBinding;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

/**
 * A rent length as months and days: two wheels (0–36 months, 0–30 days) under a confirm title
 * bar (layout dialog_book_checkuser). Confirm hands the two numbers to {@link #onTenancySelected(int, int)}.
 */
public abstract class TenancyDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    public static final int MAX_MONTHS = 36;
    public static final int MAX_DAYS = 30;

    public DialogConfirmTitleBar titleBar;
    public WheelPicker monthPicker;
    public WheelPicker dayPicker;
    /**
     * These are start values only. Turning the wheels does not update them.
     */
    public int months;
    public int days;

    /**
     * @param months the months the wheel opens on
     * @param days   the days the wheel opens on
     */
    public TenancyDialog(Context context, int months, int days) {
        super(context);
        this.months = months;
        this.days = days;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBookCheckuserBinding binding = DialogBookCheckuserBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        titleBar = binding.dialogConfirmTitleBar;
        // This dialog itself takes the title bar's confirm and cancel.
        titleBar.setOnConfirmClickListener(this);
        monthPicker = binding.dialogPublishPayMethodDepositWheel;
        dayPicker = binding.dialogPublishPayMethodPayWheel;
        fillWheel(monthPicker, MAX_MONTHS, "个月");
        fillWheel(dayPicker, MAX_DAYS, "天");
        // Start values out of range are clamped. For example, 40 months opens on 36 and -2 days
        // opens on 0.
        monthPicker.setSelectedItemPosition(Math.max(0, Math.min(months, MAX_MONTHS)), false);
        dayPicker.setSelectedItemPosition(Math.max(0, Math.min(days, MAX_DAYS)), false);
    }

    private static void fillWheel(WheelPicker picker, int max, String unit) {
        List<String> data = new ArrayList<>();
        // The loop is inclusive, so a wheel holds max + 1 entries and entry i stands for i units.
        for (int i = 0; i <= max; i++) {
            data.add(i + unit);
        }
        picker.setData(data);
        // Not cyclic, so the wheel stops at 0 and at max instead of wrapping around.
        picker.setCyclic(false);
    }

    public abstract void onTenancySelected(int months, int days);

    @Override
    public void onConfirm() {
        // The dialog is already closed when onTenancySelected runs.
        dismiss();
        // The wheel position is the number itself, as the wheels start at 0.
        onTenancySelected(monthPicker.getCurrentItemPosition(), dayPicker.getCurrentItemPosition());
    }

    @Override
    public void onCancel() {
        dismiss();
    }
}
