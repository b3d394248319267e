/*
 * Checks two date rules in the beans, both built on Calendar days at noon.
 * AppointDay.getTimestampFormat labels a day by where it falls in a Monday-to-Sunday week. The day
 * gets "MM-dd" plus 今天, plus a weekday name this week, or plus 下 and a weekday next week.
 * Bed.getEarliestAvailableTime picks from "yyyy-MM-dd" slot dates. It skips a past day and keeps a
 * slot dated today, even though today's midnight has already passed.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import im.zuber.android.beans.bo.BookTimeResult;
import im.zuber.android.beans.dto.appoint.AppointDay;
import im.zuber.android.beans.dto.bed.Bed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The date rules that the appointment and booking beans build on: day labels by week, and the
 * earliest bookable slot found through a date string round trip.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDateTest {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, and Calendar numbers Sunday as 1, so the array starts
     * with Sunday.
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Noon keeps every day that is added or compared well away from midnight, so a shift of a few
     * hours cannot move it to another date.
     */
    private static Calendar noonOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * AppointDay takes its timestamp in seconds, hence the division of Calendar's milliseconds by
     * 1000.
     */
    private static String label(Calendar day) {
        AppointDay appointDay = new AppointDay();
        appointDay.timestamp = day.getTimeInMillis() / 1000;
        return appointDay.getTimestampFormat();
    }

    private static String monthDay(Calendar day) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(day.getTime());
    }

    @Test
    public void appointDaysAreLabelledTodayThisWeekOrNextWeek() {
        Calendar today = noonOfToday();
        assertEquals(monthDay(today) + "今天", label(today));

        // Weeks run Monday to Sunday.
        Calendar monday = noonOfToday();
        // Steps back to this week's Monday. DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (d+5)%7
        // gives the days since Monday. Monday: (2+5)%7=0. Wednesday: (4+5)%7=2. Sunday: (1+5)%7=6.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        Calendar otherDayThisWeek = (Calendar) monday.clone();
        // When today is Monday the Monday would be labelled 今天, so the week's Sunday (Monday+6) is
        // checked instead.
        if (monday.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            otherDayThisWeek.add(Calendar.DAY_OF_MONTH, 6);
        }
        // A day of the current week other than today gets the plain weekday name with no 下 prefix.
        assertEquals(monthDay(otherDayThisWeek) + WEEKDAYS[otherDayThisWeek.get(Calendar.DAY_OF_WEEK) - 1],
                label(otherDayThisWeek));

        Calendar nextMonday = (Calendar) monday.clone();
        nextMonday.add(Calendar.DAY_OF_MONTH, 7);
        // Monday + 7 days is the first day of next week and gets 下周一.
        assertEquals(monthDay(nextMonday) + "下周一", label(nextMonday));
        Calendar nextSunday = (Calendar) monday.clone();
        nextSunday.add(Calendar.DAY_OF_MONTH, 13);
        // Monday + 13 days is next week's Sunday, the last day that still gets the 下 prefix.
        assertEquals(monthDay(nextSunday) + "下周日", label(nextSunday));
    }

    @Test
    public void earliestAvailableTimeSkipsPastSlotsAndKeepsToday() {
        // Slot dates carry no time of day, so "today" compares by date only.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = noonOfToday();
        day.add(Calendar.DAY_OF_MONTH, -1);
        BookTimeResult yesterday = new BookTimeResult();
        yesterday.startTime = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        BookTimeResult today = new BookTimeResult();
        today.startTime = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        BookTimeResult tomorrow = new BookTimeResult();
        tomorrow.startTime = format.format(day.getTime());

        Bed bed = new Bed();
        bed.availableTime = new ArrayList<>(Arrays.asList(yesterday, today, tomorrow));
        // Yesterday is dropped and today's slot is kept, even though it is already noon.
        assertEquals(today.startTime, bed.getEarliestAvailableTime());

        bed.availableTime = new ArrayList<>(Arrays.asList(yesterday, tomorrow));
        // With no slot dated today, the earliest future date wins.
        assertEquals(tomorrow.startTime, bed.getEarliestAvailableTime());
    }
}
