/*
 * Offers lease terms from the bed_tenancy label array in a wheel and reports both the label and
 * its numeric code from the parallel bed_tenancy_value array. setSelectedValue maps a stored code
 * to a wheel position, which onCreate applies through a posted runnable after the wheel is filled.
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
 * 租期
 */

public abstract class PublishTenancyDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    public DialogConfirmTitleBar titleBar;
    public WheelPicker wheelPicker;
    public String[] options;
    /**
     * Parallel to options: the code at each index belongs to the label at the same index.
     */
    public int[] values;
    /**
     * 0 selects the first term when no code was matched.
     */
    public int selectedIndex = 0;

    public PublishTenancyDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_tenancy);
        titleBar = findViewById(R.id.dialog_confirm_title_bar);
        titleBar.setOnConfirmClickListener(this);

        wheelPicker = findViewById(R.id.dialog_publish_tenancy_wheel);
        options = getContext().getResources().getStringArray(R.array.bed_tenancy);
        values = getContext().getResources().getIntArray(R.array.bed_tenancy_value);
        wheelPicker.setData(Arrays.asList(options));

        wheelPicker.post(new Runnable() {
            @Override
            public void run() {
                wheelPicker.setSelectedItemPosition(selectedIndex, false);
            }
        });
    }

    public abstract void onTenancyConfirmed(int number, String option);

    @Override
    public void onConfirm() {
        dismiss();

        int position = wheelPicker.getCurrentItemPosition();
        // Example: if the wheel sits on position 2, the callback gets values[2] together with
        // options[2].
        onTenancyConfirmed(values[position], options[position]);
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * Reads the code array from the given Context because values is filled only in onCreate; a
     * code not in the array keeps the current index, and if codes repeat the first match wins.
     */
    public void setSelectedValue(Context context, int value) {
        int[] tenancyValues = context.getResources().getIntArray(R.array.bed_tenancy_value);
        for (int i = 0; i < tenancyValues.length; i++) {
            if (value == tenancyValues[i]) {
                selectedIndex = i;
                break;
            }
        }
    }
}
