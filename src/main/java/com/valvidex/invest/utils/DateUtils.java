/*
 * Static helpers based on Calendar in the device's default zone. Two epoch-millisecond times are
 * compared field by field, and the current hour chooses a greeting word.
 */
package com.valvidex.invest.utils;

import java.util.Calendar;

/** Calendar comparisons and the greeting's part of day, in the device's time zone. */
public class DateUtils {

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = calendar(time1);
        Calendar c2 = calendar(time2);
        // The year must match too, because DAY_OF_YEAR repeats every year. 1 January of two
        // different years is therefore false.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(long time1, long time2) {
        Calendar c1 = calendar(time1);
        Calendar c2 = calendar(time2);
        // MONTH alone repeats every year, so the year test keeps, for example, March of two
        // different years apart.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    /** 早上 before 9, 上午 before 12, 中午 before 14, 下午 before 18, else 晚上. */
    public static String getDayPeriod() {
        // HOUR_OF_DAY runs from 0 to 23, so 13:59 gives 13 and lands in the hour < 14 branch.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            return "早上";
        } else if (hour < 12) {
            return "上午";
        } else if (hour < 14) {
            return "中午";
        } else if (hour < 18) {
            return "下午";
        }
        return "晚上";
    }

    private static Calendar calendar(long time) {
        // Each call creates a fresh instance, so the helpers share no mutable state.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
