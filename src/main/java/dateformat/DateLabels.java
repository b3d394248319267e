/*
 * Turns a timestamp into a short Chinese date or time label using the fixed patterns declared
 * below. Both methods test the same three cases, in the same order: today, then this year, then
 * any other year. They differ only in what today shows: formatDayLabel shows the today text, while
 * formatTimeLabel shows the hour and minute.
 */
package dateformat;

import app.util.CalendarDate;

/**
 * 日期格式化。（内置特定格式）
 *
 */
public final class DateLabels {

    public static final String FULL_DATE_PATTERN = "yyyy年MM月dd日";
    public static final String SHORT_DATE_PATTERN = "MM月dd日";
    public static final String TIME_PATTERN = "HH:mm";
    public static final String TODAY_LABEL = "今天";

    /**
     * 格式化日期显示。
     * 如果是当天，显示"今天"。
     * 如果是当年，显示"MM月dd日"。
     * 其他显示：yyyy年MM月dd日
     */
    public static String formatDayLabel(long timesamp) {
        CalendarDate calendarDate = CalendarDate.of(timesamp);
        // The isToday test must come before isThisYear, because today also falls in this year and
        // would otherwise get the month-day form.
        if (calendarDate.isToday()) {
            // 当天
            return TODAY_LABEL;
        } else if (calendarDate.isThisYear()) {
            // 当年
            return calendarDate.format(SHORT_DATE_PATTERN);
        } else {
            // 其他
            return calendarDate.format(FULL_DATE_PATTERN);
        }
    }

    /**
     * 格式化时间显示。
     * 如果是当天，显示时间点：HH:mm。
     * 如果是本年，显示日期：MM月dd日。
     * 其他显示：yyyy年MM月dd日
     */
    public static String formatTimeLabel(long timesamp) {
        CalendarDate calendarDate = CalendarDate.of(timesamp);
        // Same branching as formatDayLabel, except that a time on today's date gives something
        // like "09:05" instead of the today label.
        if (calendarDate.isToday()) {
            // 当天
            return calendarDate.format(TIME_PATTERN);
        } else if (calendarDate.isThisYear()) {
            // 当年
            return calendarDate.format(SHORT_DATE_PATTERN);
        } else {
            // 其他
            return calendarDate.format(FULL_DATE_PATTERN);
        }
    }

}
