/*
 * Reads the calendar year of the first and last dates allowed by a date picker's DateRangeLimiter,
 * with one static helper for each end of the range.
 */
package daterange;

import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Calendar;

/**
 * 日期范围年份
 *
 */
public final class DateRangeYears {

    /**
     * 范围结束年份
     */
    public static int getEndYear(DateRangeLimiter dateRangeLimiter) {
        // The year is read from the Calendar the limiter returns, so it follows that Calendar's
        // own time zone.
        return dateRangeLimiter.getEndDate().get(Calendar.YEAR);
    }

    /**
     * 范围起始年份
     */
    public static int getStartYear(DateRangeLimiter dateRangeLimiter) {
        return dateRangeLimiter.getStartDate().get(Calendar.YEAR);
    }

}
