/*
 * Shows the area strings from the bed_square_meter array in one wheel picker and returns the
 * chosen string through onSquareMeterConfirmed. setSelectedValue turns a preset string into a
 * wheel index, and onCreate applies that index in a posted runnable once the wheel has its data.
 */
package app.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.aigestudio.wheelpicker.WheelPicker;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;
import app.dialog.BaseDialog2;

import java.util.Arrays;

/**
 * 房源面积
 */

public abstract class PublishSquareMeterDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    public DialogConfirmTitleBar titleBar;
    public WheelPicker wheelPicker;
    public String[] options;
    /**
     * Defaults to the second entry when no preset matches.
     */
    public int selectedIndex = 1;

    public PublishSquareMeterDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_square_meter);
        titleBar = findViewById(R.id.dialog_confirm_title_bar);
        titleBar.setOnConfirmClickListener(this);

        wheelPicker = findViewById(R.id.dialog_publish_wheel);
        options = getContext().getResources().getStringArray(R.array.bed_square_meter);
        wheelPicker.setData(Arrays.asList(options));

        wheelPicker.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the view's queue after onCreate, once setData has been called.
                wheelPicker.setSelectedItemPosition(selectedIndex, false);
            }
        });
    }

    public abstract void onSquareMeterConfirmed(String squareMeter);

    @Override
    public void onConfirm() {
        dismiss();

        // Returns the label itself, taken from the same array the wheel displays.
        onSquareMeterConfirmed(options[wheelPicker.getCurrentItemPosition()]);
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * Loads the array from the given Context because options is filled only in onCreate; an empty
     * or unmatched value leaves selectedIndex unchanged.
     */
    public void setSelectedValue(Context context, String value) {
        if (TextUtils.isEmpty(value)) return;
        String[] orientationOptions = context.getResources().getStringArray(R.array.bed_square_meter);
        for (int i = 0; i < orientationOptions.length; i++) {
            if (value.equals(orientationOptions[i])) {
                selectedIndex = i;
                break;
            }
        }
    }
}
