/*
 * Shows a dialog in which the user picks a year, month and day on a TimeSelectWheelView and
 * confirms it through OnConfirmListener. Callers configure it with the chained setters before it
 * is first shown, because onCreate reads initialTime, showRentOptions, autoSelectOneYear and
 * showToday once, when it builds the views. With rent options on, three shortcut buttons move the
 * wheel to currentTime plus 3, 6 or 12 months. Each wheel change then re-checks which of those
 * three radios, if any, matches the picked date. Confirm rejects a date earlier than startTime
 * with a toast, while the optional "today" title confirms the current date directly.
 */
package im.zuber.common.dialog.time;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.dialog.BaseDialog2;
import app.util.CalendarDate;
import app.util.Logger;
import app.util.ToastUtil;

import im.zuber.app.R;

import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

public class TimeSelectDialog extends BaseDialog2 {
    /**
     * May be null; confirm and the today shortcut still dismiss the dialog without reporting a
     * date.
     */
    private OnConfirmListener listener;
    /**
     * Lower bound checked on confirm by comparing milliseconds; null means there is no bound.
     */
    private CalendarDate startTime;
    private CalendarDate initialTime;
    /**
     * Base date for the 3, 6 and 12 month offsets, read again at each click and radio update; a
     * null from setCurrentTime is replaced by now before use.
     */
    private CalendarDate currentTime = CalendarDate.now();
    private boolean showRentOptions = false;
    private boolean autoSelectOneYear = false;
    private boolean showToday = true;
    private TimeSelectWheelView wheelView;
    private LinearLayout rentLayout;
    private AppCompatRadioButton threeMonthRadio;
    private AppCompatRadioButton sixMonthRadio;
    private AppCompatRadioButton oneYearRadio;
    private View threeMonthButton;
    private View sixMonthButton;
    private View oneYearButton;
    /**
     * These three targets are recomputed on every updateRadioButtons call and are read only there.
     */
    private CalendarDate threeMonthTime;
    private CalendarDate sixMonthTime;
    private CalendarDate oneYearTime;

    public TimeSelectDialog(Context context) {
        super(context);
    }

    /**
     * Matches the picked date against currentTime plus 3, 6 and 12 months by comparing date
     * strings, so the time of day plays no part. For example, if currentTime is the 10th of a
     * month, picking the 10th three months later checks only the three-month radio, while the 11th
     * clears all three.
     */
    private void updateRadioButtons(CalendarDate it) {
        if (this.currentTime == null) {
            this.currentTime = CalendarDate.now();
        }
        // The offset is taken from currentTime's date string, so each target is a whole day rather
        // than an instant.
        this.threeMonthTime = CalendarDate.addMonths(CalendarDate.fromMillis(this.currentTime.getTimeMillis()).toDateString(), 3);
        this.sixMonthTime = CalendarDate.addMonths(CalendarDate.fromMillis(this.currentTime.getTimeMillis()).toDateString(), 6);
        this.oneYearTime = CalendarDate.addMonths(CalendarDate.fromMillis(this.currentTime.getTimeMillis()).toDateString(), 12);
        String dateTime = it.toDateString();
        Logger.d("TimeSelectDialog", "dateTime: " + dateTime);
        Logger.d("TimeSelectDialog", "threeMonth: " + threeMonthTime.toDateString() + "\n");
        Logger.d("TimeSelectDialog", "sixMonth: " + sixMonthTime.toDateString() + "\n");
        Logger.d("TimeSelectDialog", "oneYear: " + oneYearTime.toDateString() + "\n");
        // The branches are tried in order and the first match wins, so at most one radio ends up
        // checked.
        if (threeMonthTime.toDateString().equals(dateTime)) {
            threeMonthRadio.setChecked(true);
            sixMonthRadio.setChecked(false);
            oneYearRadio.setChecked(false);
        } else if (sixMonthTime.toDateString().equals(dateTime)) {
            threeMonthRadio.setChecked(false);
            sixMonthRadio.setChecked(true);
            oneYearRadio.setChecked(false);
        } else if (oneYearTime.toDateString().equals(dateTime)) {
            threeMonthRadio.setChecked(false);
            sixMonthRadio.setChecked(false);
            oneYearRadio.setChecked(true);
        } else {
            threeMonthRadio.setChecked(false);
            sixMonthRadio.setChecked(false);
            oneYearRadio.setChecked(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_select);
        wheelView = findViewById(R.id.time_select_wheel_view);
        rentLayout = findViewById(R.id.dialog_time_select_rent_cal);
        threeMonthRadio = findViewById(R.id.dialog_time_select_rent_1);
        sixMonthRadio = findViewById(R.id.dialog_time_select_rent_2);
        oneYearRadio = findViewById(R.id.dialog_time_select_rent_3);
        threeMonthButton = findViewById(R.id.dialog_time_select_rent_btn1);
        sixMonthButton = findViewById(R.id.dialog_time_select_rent_btn2);
        oneYearButton = findViewById(R.id.dialog_time_select_rent_btn3);
        // Hands the wheel the caller's initialTime; the visible position is set again at the end
        // of onCreate with setWheelTime, after initialTime has been defaulted.
        wheelView.setTime(initialTime);
        //设置滚轮监听器
        wheelView.setOnTimeSelectListener((year, month, day) -> {
            CalendarDate time = CalendarDate.of(year, month, day);
            if (showRentOptions) {
                updateRadioButtons(time);
            }
        });
        //弹出框头部接口回调
        DialogConfirmTitleBar titleBar = findViewById(R.id.dialog_confirm_title_bar);
        titleBar.setOnConfirmClickListener(new DialogConfirmTitleBar.ConfirmListener() {
            @Override
            public void onConfirm() {
                CalendarDate time = wheelView.getSelectedTime();
                // 判断, 如果开始时间存在, 不允许比开始时间小
                if (startTime != null && startTime.getTimeMillis() > time.getTimeMillis()) {
                    ToastUtil.show(getContext(), getContext().getString(R.string.cannot_before_starttime));
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(time);
                }
                // Reached only after the startTime check has passed.
                dismiss();
            }

            @Override
            public void onCancel() {
                TimeSelectDialog.this.dismiss();
            }
        });
        // The title text becomes a shortcut that reports CalendarDate.now() without reading the
        // wheel or applying the startTime check.
        if (showToday) {
            titleBar.setTitleNameRes(R.string.today);
            titleBar.getTitleNameView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(CalendarDate.now());
                    }
                    dismiss();
                }
            });
        }
        // Only the container is hidden; the shortcut buttons below are wired either way.
        rentLayout.setVisibility(showRentOptions ? View.VISIBLE : View.GONE);
        // Needed before the click handlers, which read currentTime when they are tapped.
        if (currentTime == null) {
            currentTime = CalendarDate.now();
        }
        // Each shortcut moves the wheel to currentTime plus its month count and checks its own
        // radio, clearing the other two.
        threeMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDate time = CalendarDate.addMonths(CalendarDate.fromMillis(currentTime.getTimeMillis()).toDateString(), 3);
                wheelView.setWheelTime(time);
                threeMonthRadio.setChecked(true);
                sixMonthRadio.setChecked(false);
                oneYearRadio.setChecked(false);
            }
        });
        sixMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDate time = CalendarDate.addMonths(CalendarDate.fromMillis(currentTime.getTimeMillis()).toDateString(), 6);
                wheelView.setWheelTime(time);
                threeMonthRadio.setChecked(false);
                sixMonthRadio.setChecked(true);
                oneYearRadio.setChecked(false);
            }
        });
        oneYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDate time = CalendarDate.addMonths(CalendarDate.fromMillis(currentTime.getTimeMillis()).toDateString(), 12);
                wheelView.setWheelTime(time);
                threeMonthRadio.setChecked(false);
                sixMonthRadio.setChecked(false);
                oneYearRadio.setChecked(true);
            }
        });
        // Initial position. autoSelectOneYear works only together with showRentOptions; it
        // replaces initialTime with currentTime + 12 months and checks that radio. Otherwise
        // initialTime, or today when none was set, is shown, and with rent options its matching
        // radio, if any, is checked.
        if (initialTime == null) {
            // Defaulting here means the wheel opens on today when no initial date was set.
            initialTime = CalendarDate.now();
        }
        if (showRentOptions) {
            if (autoSelectOneYear) {
                // Runs the one-year handler, so the wheel and its radio are set exactly as if the
                // user had tapped the button.
                oneYearButton.performClick();
            } else {
                wheelView.setWheelTime(initialTime);
                // Checks a radio only if initialTime happens to equal one of the three offsets.
                updateRadioButtons(initialTime);
            }
        } else {
            wheelView.setWheelTime(initialTime);
        }
    }

    /**
     * Read only in onCreate, and only when setShowRentOptions(true) is also set.
     */
    public TimeSelectDialog setAutoSelectOneYear(boolean autoSelectOneYear) {
        this.autoSelectOneYear = autoSelectOneYear;
        return this;
    }

    public TimeSelectDialog setShowRentOptions(boolean showRentOptions) {
        this.showRentOptions = showRentOptions;
        return this;
    }

    public TimeSelectDialog setStartTime(CalendarDate startTime) {
        this.startTime = startTime;
        return this;
    }

    public TimeSelectDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Changes the base for the offsets even after the dialog is built, since the handlers read the
     * field at click time.
     */
    public TimeSelectDialog setCurrentTime(CalendarDate currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public TimeSelectDialog setShowToday(boolean showToday) {
        this.showToday = showToday;
        return this;
    }

    /**
     * A null value makes the dialog open on today.
     */
    public TimeSelectDialog setInitialTime(CalendarDate initialTime) {
        this.initialTime = initialTime;
        return this;
    }

    /**
     * Receives either the wheel's date, which is not before any startTime, or the current date
     * from the today shortcut.
     */
    public interface OnConfirmListener {
        void onConfirm(CalendarDate day);
    }
}
