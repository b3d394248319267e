/*
 * Wraps one Calendar from Calendar.getInstance(), so in the default time zone. Every factory ends
 * in ofMillis or of(year, month, day), parsing tries a fixed list of patterns until one fits, and
 * formatting uses the wrapped calendar's zone. In-place methods change the wrapped calendar, while
 * plus, shifted, plusDays and toCalendar work on clones, so callers can keep an unchanged
 * original.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time of day on the device's calendar, changeable in place (setYear, add, shift,
 * addDays) or copied (plus, shifted, plusDays). Months are zero-based as in {@link Calendar}:
 * of(2020, 0, 31) is 31 January 2020, and getMonth gives 0 back. Date strings are "yyyy-MM-dd".
 */
public class CalendarDate implements Cloneable {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Longest pattern first: SimpleDateFormat.parse(String) reads from the start and may leave
     * text unread, so the date-only pattern tried first would accept "2020-01-31 10:20" and lose
     * the time.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DATE_PATTERN};
    /**
     * Indexed by DAY_OF_WEEK - 1, since Calendar numbers Sunday 1 through Saturday 7.
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Final, but its contents change in place, so a CalendarDate passed around is shared along
     * with those changes.
     */
    private final Calendar calendar;

    private CalendarDate(Calendar calendar) {
        this.calendar = calendar;
    }

    // ---- factories ----

    public static CalendarDate now() {
        return ofMillis(System.currentTimeMillis());
    }

    /**
     * Today at 00:00.
     */
    public static CalendarDate today() {
        // now() supplies the date, atStartOfDay zeroes the clock fields, and the result is wrapped
        // again.
        return ofMillis(now().atStartOfDay());
    }

    public static CalendarDate ofMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new CalendarDate(c);
    }

    public static CalendarDate fromMillis(long millis) {
        return ofMillis(millis);
    }

    public static CalendarDate of(long millis) {
        return ofMillis(millis);
    }

    /**
     * @param monthIndex zero-based month, as DatePicker and Calendar give it
     */
    public static CalendarDate of(int year, int monthIndex, int day) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day so the result is 00:00:00.000; the lenient
        // Calendar rolls overflow, so of(2020, 1, 30) is 1 March 2020.
        c.clear();
        c.set(year, monthIndex, day);
        return new CalendarDate(c);
    }

    public static CalendarDate of(String text) {
        return parse(text);
    }

    public static CalendarDate from(String text) {
        return parse(text);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
     *
     * @throws IllegalArgumentException when the text is none of them
     */
    public static CalendarDate parse(String text) {
        if (text != null) {
            String trimmed = text.trim();
            for (String pattern : PARSE_PATTERNS) {
                CalendarDate date = tryParse(trimmed, pattern);
                if (date != null) {
                    return date;
                }
            }
        }
        // Null text, blank text and text that no pattern fits all end here.
        throw new IllegalArgumentException("Unparseable date: " + text);
    }

    /**
     * @throws IllegalArgumentException when the text does not match the pattern
     */
    public static CalendarDate parse(String text, String pattern) {
        CalendarDate date = text == null ? null : tryParse(text.trim(), pattern);
        if (date == null) {
            throw new IllegalArgumentException("Unparseable date: " + text + " (" + pattern + ")");
        }
        return date;
    }

    private static CalendarDate tryParse(String text, String pattern) {
        // A new format per call, as SimpleDateFormat is not thread-safe; non-lenient, so
        // "2020-02-30" is rejected instead of rolled into March.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return ofMillis(format.parse(text).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date string months after the given one, e.g. ("2020-01-31", 1) gives 29 February 2020.
     */
    public static CalendarDate addMonths(String dateString, int months) {
        CalendarDate date = parse(dateString);
        // Calendar.add clamps to the last day of the target month rather than rolling over.
        date.calendar.add(Calendar.MONTH, months);
        return date;
    }

    /**
     * "周一" ... "周日" for the day of the given time.
     */
    public static String weekdayName(long millis) {
        return WEEKDAYS[ofMillis(millis).calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String dayLabel(long millis) {
        return weekdayName(millis);
    }

    public static boolean isTodayTimestamp(long millis) {
        return ofMillis(millis).isToday();
    }

    /**
     * True when the time falls in this week, weeks running from Monday 00:00 to Sunday 24:00.
     */
    public static boolean isInCurrentWeek(long millis) {
        Calendar monday = Calendar.getInstance();
        monday.setTimeInMillis(today().getTimeMillis());
        // Days since Monday: Monday (2) gives 0, Saturday (7) gives 5, Sunday (1) gives 6, so a
        // Sunday belongs to the week that began six days before.
        int fromMonday = (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        monday.add(Calendar.DAY_OF_MONTH, -fromMonday);
        Calendar nextMonday = (Calendar) monday.clone();
        nextMonday.add(Calendar.DAY_OF_MONTH, 7);
        // Half-open range: next Monday at 00:00 already belongs to the next week.
        return millis >= monday.getTimeInMillis() && millis < nextMonday.getTimeInMillis();
    }

    // ---- reading ----

    public long getTime() {
        return calendar.getTimeInMillis();
    }

    public long getTimeMillis() {
        return calendar.getTimeInMillis();
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public Calendar toCalendar() {
        // A clone, so the caller cannot change this date through it.
        return (Calendar) calendar.clone();
    }

    /**
     * The time of 00:00 on this date.
     */
    public long atStartOfDay() {
        Calendar c = toCalendar();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Zero-based, as {@link #getMonthIndex()}.
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getMonthIndex() {
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Day of the month, from 1.
     */
    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getDaysInMonth() {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public boolean isSameDay(CalendarDate other) {
        // Same year and same day of the year; the times of day are ignored.
        return other != null && getYear() == other.getYear()
                && calendar.get(Calendar.DAY_OF_YEAR) == other.calendar.get(Calendar.DAY_OF_YEAR);
    }

    public boolean isToday() {
        return isSameDay(now());
    }

    public boolean isThisYear() {
        return getYear() == now().getYear();
    }

    /**
     * True when this time has gone by.
     */
    public boolean isPast() {
        return getTimeMillis() < System.currentTimeMillis();
    }

    /**
     * "yyyy-MM-dd".
     */
    public String format() {
        return format(DATE_PATTERN);
    }

    public String format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Formats in the wrapped calendar's zone rather than the format's own default.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * "yyyy-MM-dd", read back by {@link #parse(String)} and {@link #from(String)}.
     */
    public String toDateString() {
        return format(DATE_PATTERN);
    }

    // ---- changing in place ----

    public void setYear(int year) {
        setKeepingDay(year, getMonthIndex());
    }

    public void setMonthIndex(int monthIndex) {
        setKeepingDay(getYear(), monthIndex);
    }

    /**
     * A day past the new month's end becomes its last day (31 March to February gives the 28th
     * or 29th), so the wheels never roll over into the next month.
     */
    private void setKeepingDay(int year, int monthIndex) {
        int day = getDay();
        // Day 1 first so that changing the year or month never meets an invalid day: from 31 March
        // 2020, setMonthIndex(1) goes to 1 February, then min(31, 29) gives 29 February, where
        // setting February straight on the 31st would roll to 2 March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthIndex);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, getDaysInMonth()));
    }

    public void setDay(int day) {
        // No clamping here: the lenient Calendar rolls over, so setDay(32) in January gives 1
        // February.
        calendar.set(Calendar.DAY_OF_MONTH, day);
    }

    public void addDays(int days) {
        // Calendar.add carries across months and years: 31 December plus one day is 1 January.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public void addMinutes(int minutes) {
        calendar.add(Calendar.MINUTE, minutes);
    }

    /**
     * Moves this date the given number of days.
     */
    public void add(int days) {
        addDays(days);
    }

    /**
     * Moves this date the given number of days.
     */
    public void shift(int days) {
        addDays(days);
    }

    // ---- copies ----

    public CalendarDate plusDays(int days) {
        // Clone first so this date stays as it is.
        CalendarDate copy = clone();
        copy.addDays(days);
        return copy;
    }

    /**
     * A copy the given number of years later.
     */
    public CalendarDate plus(int years) {
        CalendarDate copy = clone();
        // add clamps the day: 29 February 2020 plus one year gives 28 February 2021.
        copy.calendar.add(Calendar.YEAR, years);
        return copy;
    }

    /**
     * A copy the given number of years later.
     */
    public CalendarDate shifted(int years) {
        return plus(years);
    }

    @Override
    public CalendarDate clone() {
        // Wraps a cloned Calendar, so the copy and this date change independently.
        return new CalendarDate(toCalendar());
    }
}
