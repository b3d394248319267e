/*
 * Lets the user pick a year, month and day on three side-by-side wheels whose positions are
 * mirrored into one shared CalendarDate, time. setTime must run first: it stores the date
 * (CalendarDate.now() when null), fills the year list, twelve month labels and the day labels,
 * then applies the date through updateWheels. Each wheel's listener writes its part into time,
 * rebuilds the day labels when year or month changes so their count follows that month, and
 * reports the year, a 0-based month index and a 1-based day to the registered TimeSelectListener.
 */
package im.zuber.common.dialog.time;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

import com.aigestudio.wheelpicker.WheelPicker;

import app.util.CalendarDate;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectWheelView extends LinearLayout
{
    public WheelPicker yearPicker;
    public WheelPicker monthPicker;
    public WheelPicker dayPicker;
    /**
     * Shared, mutable date the listeners update; it is the same object passed to setTime or
     * setWheelTime, so wheel changes reach the caller's instance.
     */
    public CalendarDate time;
    /**
     * Year values shown on the year wheel; wheel positions index into this list.
     */
    public List<Integer> years;
    public TimeSelectListener listener;
    public final WheelPicker.OnItemSelectedListener yearListener = new WheelPicker.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
            // time is updated before the day labels are built so the day count reflects the new
            // year.
            time.setYear(years.get(i));
            wheelPicker.setSelectedItemPosition(i, false);
            dayPicker.setData(buildDayLabels());
            if (listener != null) {
                listener.onTimeSelected(
                        years.get(i),
                        monthPicker.getSelectedItemPosition(),
                        dayPicker.getSelectedItemPosition() + 1
                );
            }
        }
    };
    public final WheelPicker.OnItemSelectedListener monthListener = new WheelPicker.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
            // Position i is the 0-based month index: labels run 1 to 12, so position 0 is month 1.
            time.setMonthIndex(i);
            wheelPicker.setSelectedItemPosition(i, false);
            dayPicker.setData(buildDayLabels());
            if (listener != null) {
                listener.onTimeSelected(
                        years.get(yearPicker.getSelectedItemPosition()),
                        i,
                        dayPicker.getSelectedItemPosition() + 1
                );
            }
        }
    };
    public final WheelPicker.OnItemSelectedListener dayListener = new WheelPicker.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
            System.err.println("wheelPicker = [" + wheelPicker + "], o = [" + o + "], i = [" + i + "]");
            // Wheel positions are 0-based, so the day number is the position plus one.
            time.setDay(i + 1);
            wheelPicker.setSelectedItemPosition(i, false);
            if (listener != null) {
                listener.onTimeSelected(
                        years.get(yearPicker.getSelectedItemPosition()),
                        monthPicker.getSelectedItemPosition(),
                        i + 1
                );
            }
        }
    };

    public TimeSelectWheelView(Context context)
    {
        super(context);
        initView();
    }

    public TimeSelectWheelView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public TimeSelectWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TimeSelectWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Only the year wheel is built cyclic, so scrolling past its last year wraps to the first.
     */
    public WheelPicker createWheelPicker(boolean cyclic)
    {
        WheelPicker wheelPicker = new WheelPicker(getContext());
        wheelPicker.setDebug(false);
        wheelPicker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0F));
        wheelPicker.setVisibleItemCount(3);
        wheelPicker.setCurved(false);
        wheelPicker.setCurtain(false);
        wheelPicker.setCyclic(cyclic);
        wheelPicker.setAtmospheric(false);
        wheelPicker.setItemSpace(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_50));
        wheelPicker.setItemTextColor(ContextCompat.getColor(getContext(), R.color.gray_ddd));
        wheelPicker.setItemTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_title_subhead));
        wheelPicker.setSelectedItemTextColor(ContextCompat.getColor(getContext(), R.color.app_text_color));
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.gray_eee));
        wheelPicker.setIndicatorSize(2);
        return wheelPicker;
    }

    /**
     * Reads the items under the indicators; month stays a 0-based index and the day is converted
     * to 1-based, matching what the listener reports.
     */
    public CalendarDate getSelectedTime()
    {
        return CalendarDate.of(years.get(yearPicker.getCurrentItemPosition()), monthPicker.getCurrentItemPosition(), dayPicker.getCurrentItemPosition() + 1);
    }

    /**
     * Drives each listener in turn so time, wheel positions and day labels all update, year first
     * so the month and day steps see the right month length. A year outside the built list skips
     * the year step. The callback fires once per listener reached, so up to three times.
     */
    public final void updateWheels(CalendarDate time)
    {
        int year = time.getYear();
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i) == year) {
                yearListener.onItemSelected(yearPicker, null, i);
                break;
            }
        }
        monthListener.onItemSelected(monthPicker, null, time.getMonthIndex());
        dayListener.onItemSelected(dayPicker, null, time.getDay() - 1);
    }

    /**
     * The count comes from time, so time must be updated before this is called. When the day wheel
     * sits at or past the new last index it is moved to that index before the shorter list is set:
     * position 30 (day 31) becomes 29 for a 30-day month.
     */
    public final List<String> buildDayLabels()
    {
        int dayInMonth = time.getDaysInMonth();

        List<String> result = new ArrayList<>(dayInMonth);

        for (int i = 0; i < dayInMonth; i++) {
            result.add((i + 1) + getContext().getString(R.string.datestr));
        }

        if (dayPicker != null && dayPicker.getCurrentItemPosition() >= result.size() - 1) {
            dayPicker.setSelectedItemPosition(result.size() - 1, false);
        }

        return result;
    }

    public final void initView()
    {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(android.R.color.white);

        // Wheels start with no data; setTime supplies it.
        yearPicker = createWheelPicker(true);
        yearPicker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0F));
        addView(yearPicker);
        yearPicker.setOnItemSelectedListener(yearListener);

        monthPicker = createWheelPicker(false);
        monthPicker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0F));
        addView(monthPicker);
        monthPicker.setOnItemSelectedListener(monthListener);

        dayPicker = createWheelPicker(false);
        dayPicker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0F));
        addView(dayPicker);
        dayPicker.setOnItemSelectedListener(dayListener);
    }

    public void setTime(CalendarDate date)
    {
        if (date == null) {
            date = CalendarDate.now();
        }

        this.time = date;
        // Builds years around the date just stored, so it must follow the assignment above.
        yearPicker.setData(buildYearList());

        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + getContext().getString(R.string.monthstr));
        }

        monthPicker.setData(months);
        dayPicker.setData(buildDayLabels());
        updateWheels(date);
    }

    /**
     * Replaces the years field as well as returning it. The range is 22 years starting two before
     * time's year: for year Y, Y-2 through Y+19.
     */
    public final List<Integer> buildYearList()
    {
        years = new ArrayList<>(22);

        int beginYear = time.getYear() - 2;
        for (int i = 0; i < 22; i++) {
            years.add(beginYear + i);
        }

        return years;
    }

    /**
     * Unlike setTime, keeps the existing year list, so it needs an earlier setTime, and a year
     * outside that list leaves the year wheel where it was while month and day still move.
     */
    public void setWheelTime(CalendarDate time) {
        this.time = time;
        updateWheels(time);
    }

    public void setOnTimeSelectListener(TimeSelectListener listener)
    {
        this.listener = listener;
    }

    /**
     * Receives the full date after any wheel change: month as a 0-based index, day counted from 1.
     */
    public interface TimeSelectListener
    {
        void onTimeSelected(int year, int month, int day);
    }
}
