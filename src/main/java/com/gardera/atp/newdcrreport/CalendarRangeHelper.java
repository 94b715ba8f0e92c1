/*
 * Works out first-to-last-day date ranges for a month. getDateRange uses the current month in the
 * default time zone and returns Date bounds. Measure is a small builder that returns the first and
 * last day of a chosen year and month as "yyyy-MM-dd" text.
 */
package com.gardera.atp.newdcrreport;

import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarRangeHelper {

    private static Calendar getCalendarForNow() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(new Date());
        return calendar;
    }

    private static void setTimeToBeginningOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static void setTimeToEndofDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * The start is 00:00:00.000 on day one and the end is 23:59:59.999 on the last day, so a
     * between check covers the whole month inclusively.
     */
    public Pair<Date,Date> getDateRange() {
        Calendar calendarForStart = getCalendarForNow();
        calendarForStart.set(Calendar.DAY_OF_MONTH, calendarForStart.getActualMinimum(Calendar.DAY_OF_MONTH));
        setTimeToBeginningOfDay(calendarForStart);
        Date startDate = calendarForStart.getTime();

        Calendar calendarForEnd = getCalendarForNow();
        // The actual maximum follows the month and leap year; for example, February 2024 gives 29
        // and April gives 30.
        calendarForEnd.set(Calendar.DAY_OF_MONTH, calendarForEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        setTimeToEndofDay(calendarForEnd);
        Date endDate = calendarForEnd.getTime();

        return Pair.create(startDate, endDate);
    }

    /**
     * year and month start at 0, so until year() is called the calendar points at January of year
     * 0.
     */
    static class Measure {
        private int year, month;
        private Calendar calendar;
        String PATTERN = "yyyy-MM-dd";
        Measure() {
            init();
        }

        private void init() {
            calendar = Calendar.getInstance();
            // Only the day bounds are read later, so the time of day left over from getInstance
            // does not matter.
            calendar.set(year, month, 1);
        }

        String min() {
            return format(calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        }

        String max() {
            return format(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        private Date date(GregorianCalendar date) {
            return new Date(date.getTime().getTime());
        }

        private GregorianCalendar gc(int day) {
            return new GregorianCalendar(year, month, day);
        }

        /**
         * Each call makes a new formatter and shares no format state. For example,
         * year(2024).month(2).max() finds 29 and yields "2024-02-29".
         */
        private String format(int day) {
            return new SimpleDateFormat(PATTERN, Locale.ENGLISH).format(date(gc(day)));
        }

        /**
         * Takes a 1-based month and stores Calendar's 0-based value, so month(2) stores 1, which
         * is February.
         */
        Measure month(int month) {
            this.month = month - 1;
            init();
            return this;
        }

        Measure year(int year) {
            this.year = year;
            init();
            return this;
        }
    }
}
