/*
 * Collects date picker options through chained setters and builds a system DatePickerDialog only
 * in show, so setters called after show do not change that dialog. show picks a start date and
 * clamps it into the min/max range. It sets that range on the picker in milliseconds and hands the
 * picked year, month and day to the listener as a CalendarDate. setDateSelected and setCyclic
 * accept a value and keep nothing.
 */
package picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import app.util.CalendarDate;

/**
 * Sets up and shows the system date picker: its first date, the earliest and latest dates it
 * offers, its title, and who hears the picked date.
 */
public class DatePickerBuilder {

    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDate date);
    }

    private final Context context;
    private CalendarDate selectedDate;
    private CalendarDate minDate;
    private CalendarDate maxDate;
    private String title;
    /**
     * True by default, so the back key closes the dialog without a pick unless this is turned off.
     */
    private boolean cancelable = true;
    private OnDateSelectedListener listener;

    public DatePickerBuilder(Context context) {
        this.context = context;
    }

    public DatePickerBuilder setSelectedDate(CalendarDate date) {
        this.selectedDate = date;
        return this;
    }

    /**
     * Whether the first date is one the user picked before; the system calendar marks the first
     * date the same either way.
     */
    public DatePickerBuilder setDateSelected(boolean dateSelected) {
        return this;
    }

    public DatePickerBuilder setMinDate(CalendarDate minDate) {
        this.minDate = minDate;
        return this;
    }

    public DatePickerBuilder setMaxDate(CalendarDate maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    /**
     * The system calendar never wraps around, so there is nothing to switch.
     */
    public DatePickerBuilder setCyclic(boolean cyclic) {
        return this;
    }

    public DatePickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DatePickerBuilder setTitleText(String title) {
        return setTitle(title);
    }

    public DatePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DatePickerBuilder setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows a new picker; the picked date goes to the listener. A first date outside the allowed
     * range starts the picker at the nearest allowed date.
     */
    public DatePickerDialog show() {
        // With no start date set, the picker opens on today.
        CalendarDate start = selectedDate != null ? selectedDate : CalendarDate.today();
        // The start's time is compared with the start of the min day, so any time on the min day
        // itself is kept. For example, with a min of the 10th and a start on the 9th, the picker
        // opens on the 10th.
        if (minDate != null && start.getTimeMillis() < minDate.atStartOfDay()) {
            start = minDate;
        }
        // A start whose day begins after the max date's time is moved back to the max date.
        if (maxDate != null && start.atStartOfDay() > maxDate.getTimeMillis()) {
            start = maxDate;
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // The picker's year, month and day go to CalendarDate.of unchanged.
                    listener.onDateSelected(CalendarDate.of(year, month, dayOfMonth));
                }
            }
        }, start.getYear(), start.getMonthIndex(), start.getDay());
        if (minDate != null) {
            // The lower bound is the start of the min day, so that whole day stays selectable.
            dialog.getDatePicker().setMinDate(minDate.atStartOfDay());
        }
        if (maxDate != null) {
            // The upper bound is the max date's own time value.
            dialog.getDatePicker().setMaxDate(maxDate.getTimeMillis());
        }
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
        // The dialog is returned so the caller can dismiss it or keep a handle on it.
        return dialog;
    }
}
