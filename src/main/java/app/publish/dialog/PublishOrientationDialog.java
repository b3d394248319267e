/*
 * Shows the orientation strings from the bed_orientation array in a wheel picker and returns the
 * chosen string through onOrientationConfirmed. setSelectedValue can run before the dialog is
 * created and only records an index, which onCreate applies to the wheel in a posted runnable.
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
 * 房源朝向
 */

public abstract class PublishOrientationDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    public DialogConfirmTitleBar titleBar;
    public WheelPicker wheelPicker;
    public String[] orientationOptions;
    /**
     * Starts at 1, so with no matching preset the wheel opens on the second option.
     */
    public int selectedIndex = 1;

    public PublishOrientationDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_orientation);
        titleBar = findViewById(R.id.dialog_confirm_title_bar);
        titleBar.setOnConfirmClickListener(this);

        wheelPicker = findViewById(R.id.dialog_publish_orientation_wheel);
        orientationOptions = getContext().getResources().getStringArray(R.array.bed_orientation);
        wheelPicker.setData(Arrays.asList(orientationOptions));

        // Posting defers the selection to the view's message queue, so it runs after onCreate has
        // given the wheel its data.
        wheelPicker.post(new Runnable() {
            @Override
            public void run() {
                wheelPicker.setSelectedItemPosition(selectedIndex, false);
            }
        });
    }

    public abstract void onOrientationConfirmed(String orientation);

    @Override
    public void onConfirm() {
        dismiss();
        // The wheel position indexes into the same array the wheel was filled from, so the
        // returned string is the one shown.
        onOrientationConfirmed(orientationOptions[wheelPicker.getCurrentItemPosition()]);
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * Reads the array from the passed Context because orientationOptions is loaded only in
     * onCreate; an empty value, or one not in the array, keeps the current index.
     */
    public void setSelectedValue(Context context, String value) {
        if (TextUtils.isEmpty(value)) return;
        String[] orientationOptions = context.getResources().getStringArray(R.array.bed_orientation);
        for (int i = 0; i < orientationOptions.length; i++) {
            if (value.equals(orientationOptions[i])) {
                selectedIndex = i;
                break;
            }
        }
    }
}
