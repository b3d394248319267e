/*
 * Extends the shared date picker builder with fluent setters that return this subtype, and with an
 * optional live title. When showInterval is on and a reference date is set, show() titles the
 * dialog with the interval from the reference date to the picked date. It rewrites that title on
 * every date change. formatInterval does the counting in whole months and leftover days.
 */
package datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

import app.util.CalendarDate;
import picker.DatePickerBuilder;

/**
 * The date picker of the lease form: {@link DatePickerBuilder}, plus, for the end date, the
 * length of the lease from a reference (start) date, shown in the title while the user picks.
 */
public class DatePickerDialog2 extends DatePickerBuilder {

    /**
     * Lets callers pass a listener typed to this dialog, while the base class receives it as its
     * own listener type.
     */
    public interface DateSelectListener extends OnDateSelectedListener {
    }

    /**
     * Start of the interval. While it is null, show() adds no interval.
     */
    public CalendarDate referenceDate;
    public boolean showInterval;
    /**
     * Kept here as well, since intervalTitle rebuilds the title on every date change.
     */
    public String titleText;

    public DatePickerDialog2(Context context) {
        super(context);
    }

    /**
     * These overrides only narrow the return type, so a chain keeps access to the
     * DatePickerDialog2 setters.
     */
    @Override
    public DatePickerDialog2 setSelectedDate(CalendarDate date) {
        super.setSelectedDate(date);
        return this;
    }

    /**
     * Forwards to the base setDateSelected.
     */
    public DatePickerDialog2 setHasSelected(boolean hasSelected) {
        setDateSelected(hasSelected);
        return this;
    }

    @Override
    public DatePickerDialog2 setMinDate(CalendarDate minDate) {
        super.setMinDate(minDate);
        return this;
    }

    @Override
    public DatePickerDialog2 setMaxDate(CalendarDate maxDate) {
        super.setMaxDate(maxDate);
        return this;
    }

    @Override
    public DatePickerDialog2 setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public DatePickerDialog2 setTitleText(String title) {
        super.setTitleText(title);
        this.titleText = title;
        return this;
    }

    /**
     * The date the shown interval counts from.
     */
    public DatePickerDialog2 setReferenceDate(CalendarDate referenceDate) {
        this.referenceDate = referenceDate;
        return this;
    }

    /**
     * Takes effect only together with a reference date.
     */
    public DatePickerDialog2 setShowInterval(boolean showInterval) {
        this.showInterval = showInterval;
        return this;
    }

    public DatePickerDialog2 setOnDateSelectListener(DateSelectListener listener) {
        setOnDateSelectedListener(listener);
        return this;
    }

    @Override
    public DatePickerDialog show() {
        // The base class builds and shows the dialog, and the interval is added afterwards on the
        // dialog it returns.
        final DatePickerDialog dialog = super.show();
        if (showInterval && referenceDate != null) {
            DatePicker picker = dialog.getDatePicker();
            // The first title uses the picker's current date, before any change.
            dialog.setTitle(intervalTitle(CalendarDate.of(picker.getYear(), picker.getMonth(), picker.getDayOfMonth())));
            // This replaces any date-change listener already set on the picker.
            picker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    dialog.setTitle(intervalTitle(CalendarDate.of(year, monthOfYear, dayOfMonth)));
                }
            });
        }
        return dialog;
    }

    /**
     * The title followed by the interval from the reference date, e.g. "…（共12个月）" or
     * "…（共1个月5天）".
     */
    public String intervalTitle(CalendarDate date) {
        String interval = formatInterval(referenceDate, date);
        // A null title leaves just the bracketed interval.
        return (titleText == null ? "" : titleText) + "（共" + interval + "）";
    }

    /**
     * Whole months from start, then the days left: 2024-01-15 to 2025-01-15 gives "12个月",
     * 2024-01-15 to 2024-02-20 gives "1个月5天", 2024-01-15 to 2024-01-20 gives "5天".
     */
    public static String formatInterval(CalendarDate start, CalendarDate end) {
        Calendar from = start.toCalendar();
        Calendar to = end.toCalendar();
        // Counts calendar months between the two dates and ignores the days: 2024-01-20 to
        // 2024-02-10 gives 1.
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        Calendar anchor = (Calendar) from.clone();
        anchor.add(Calendar.MONTH, months);
        // Adding the months overshoots when the end day falls before the start day, and one step
        // back is then enough. In the example the anchor 2024-02-20 is after 2024-02-10, so months
        // becomes 0 and the anchor becomes 2024-01-20.
        if (anchor.after(to)) {
            months--;
            anchor = (Calendar) from.clone();
            anchor.add(Calendar.MONTH, months);
        }
        // Dividing by one day in milliseconds and rounding absorbs a day of 23 or 25 hours. The
        // example gives 21 days, so the result is "21天".
        long days = Math.round((to.getTimeInMillis() - anchor.getTimeInMillis()) / (24d * 60 * 60 * 1000));
        StringBuilder sb = new StringBuilder();
        if (months > 0) {
            sb.append(months).append("个月");
        }
        // Zero days are shown only when there are no months, so equal dates give "0天".
        if (days > 0 || sb.length() == 0) {
            sb.append(days).append("天");
        }
        return sb.toString();
    }
}
