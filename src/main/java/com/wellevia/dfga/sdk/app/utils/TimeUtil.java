package com.wellevia.dfga.sdk.app.utils;

import java.util.Calendar;

/**
 * Time helpers of the SDK's daily counters.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** Whether both times fall on the same calendar day in the device's time zone. */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** The time days days ago, in milliseconds. */
    public static long getDaysAgoMillis(int days) {
        return System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
    }

    /** The same time as the text the event tables keep timestamps in. */
    public static String getTimeDaysAgo(int days) {
        return String.valueOf(getDaysAgoMillis(days));
    }
}
