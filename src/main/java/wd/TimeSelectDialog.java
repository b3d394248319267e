/*
 * Shows a confirm title bar above two cyclic wheels, with hours "00" to "23" and minutes "00" to
 * "59" filled in the constructor. A wheel position equals its hour or minute value, so setTime,
 * the reset methods and the change listener all use plain numbers as positions. onConfirm turns
 * the positions back into padded strings for onTimeSelect, and cancel only dismisses. initialHour
 * and initialMinute are applied in onCreate, so setTime may be called before the dialog is shown.
 */
package wd;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BaseDialog2;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

/**
 * Picks a time of day as hour and minute ("HH" and "mm", zero-padded). Subclasses get the confirmed
 * time in onTimeSelect; each scroll is reported to the OnTimeChangeListener so callers can push the
 * wheels back with resetTime, resetHour or resetMinute.
 */
public abstract class TimeSelectDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {
    public DialogConfirmTitleBar titleBar;
    public WheelPicker hourPicker;
    public WheelPicker minutePicker;
    public List<String> hours = new ArrayList<>();
    public List<String> minutes = new ArrayList<>();
    /**
     * Also the position that resetHour and resetMinute return to; setTime overwrites it.
     */
    public int initialHour = 0;
    public int initialMinute = 0;
    public OnTimeChangeListener onTimeChangeListener;

    public TimeSelectDialog(Context context) {
        super(context);
        for (int i = 0; i < 24; i++) {
            // Index i holds i padded to two digits, so position 7 reads "07". String.format here
            // uses the default locale.
            hours.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format("%02d", i));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new DialogConfirmTitleBar(getContext());
        titleBar.setOnConfirmClickListener(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        hourPicker = createWheelPicker(hours);
        minutePicker = createWheelPicker(minutes);
        // A width of 0 with weight 1 splits the row evenly between the two wheels.
        wheels.addView(hourPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(minutePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // One listener serves both wheels and reports both current positions whichever wheel
        // moved, for example (9, 30) for 09:30.
        WheelPicker.OnItemSelectedListener changeListener = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (onTimeChangeListener != null) {
                    onTimeChangeListener.onTimeChanged(hourPicker.getCurrentItemPosition(), minutePicker.getCurrentItemPosition());
                }
            }
        };
        hourPicker.setOnItemSelectedListener(changeListener);
        minutePicker.setOnItemSelectedListener(changeListener);
        hourPicker.setSelectedItemPosition(initialHour, false);
        minutePicker.setSelectedItemPosition(initialMinute, false);
    }

    public WheelPicker createWheelPicker(List<String> data) {
        WheelPicker picker = new WheelPicker(getContext());
        // Cyclic, so scrolling past 23 wraps round to 00.
        picker.setCyclic(true);
        picker.setData(data);
        return picker;
    }

    /**
     * Sets the wheels, or the time they open on when the dialog is not created yet.
     */
    public void setTime(int hour, int minute) {
        initialHour = hour;
        initialMinute = minute;
        // Before onCreate the pickers are null, and the stored values are used when it runs.
        // onCreate makes both pickers, so checking one covers both.
        if (hourPicker != null) {
            hourPicker.setSelectedItemPosition(hour, false);
            minutePicker.setSelectedItemPosition(minute, false);
        }
    }

    /**
     * Moves both wheels back to the time they were opened on.
     */
    public void resetTime() {
        resetHour();
        resetMinute();
    }

    public void resetHour() {
        if (hourPicker != null) {
            // Animated, unlike the jumps made in setTime and onCreate.
            hourPicker.setSelectedItemPosition(initialHour, true);
        }
    }

    public void resetMinute() {
        if (minutePicker != null) {
            minutePicker.setSelectedItemPosition(initialMinute, true);
        }
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.onTimeChangeListener = listener;
    }

    @Override
    public void onConfirm() {
        // Reads the pickers, so it relies on onCreate having run.
        onTimeSelect(hours.get(hourPicker.getCurrentItemPosition()), minutes.get(minutePicker.getCurrentItemPosition()));
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    public abstract void onTimeSelect(String hour, String minute);

    public interface OnTimeChangeListener {
        void onTimeChanged(int hourOfDay, int minute);
    }
}
