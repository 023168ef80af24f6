/*
 * Uses Android's DateFormat, which formats in the device's default time zone with the 24-hour HH,
 * so 2 pm prints as 14.
 */
package com.syw.base.common.date;

import android.text.format.DateFormat;

/**
 * Dates as the order cards show them.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** Epoch milliseconds as month/day and time, e.g. 03/05 14:07:09. */
    public static CharSequence formatDate(long millis) {
        return DateFormat.format("MM/dd HH:mm:ss", millis);
    }
}
