/*
 * Formats and splits durations and compares timestamps against local midnight.
 * formatMinutesSeconds takes milliseconds and splitHoursMinutes takes seconds. The two date checks
 * use Calendar in the default time zone and return false if anything throws.
 */
package com.brimemex.dls.marble.common.extensions;

import math.MathUtils;

import java.util.Calendar;
import java.util.Date;


import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class TimeUtilsKt {

    @NotNull
    public static final String formatMinutesSeconds(long duration) {
        long minutes = duration / (60 * 1000);
        // The remainder is rounded to whole seconds; e.g. 119600 ms gives 1 minute and 59.6 s,
        // which rounds to 60 and carries into the minutes, yielding 02:00.
        long seconds = MathUtils.roundToLong((float) (duration % (60 * 1000)) / 1000);
        if (seconds == 60) {
            minutes++;
            seconds = 0;
        }
        // Minutes and seconds below 10 are zero-padded to two digits; minutes of 100 or more print
        // in full.
        String minutesStr = minutes < 10 ? "" + "0" : "";
        minutesStr += minutes + ":";
        String secondsStr = seconds < 10 ? minutesStr + "0" : minutesStr;
        secondsStr += seconds;
        return secondsStr != null ? secondsStr : "";
    }

    @NotNull
    public static final Pair<String, String> splitHoursMinutes(long duration) {
        String minutes, hours;
        // Example: 3700 s gives hours "1" and minutes ceil(100/60) = "2"; under an hour, hours is
        // null and only minutes is set.
        if (duration >= 60 * 60) {
            hours = String.valueOf((int) (duration / (60 * 60)));
            minutes = String.valueOf((int) Math.ceil((duration % (60 * 60)) / (60.0f)));
        } else {
            hours = null;
            minutes = String.valueOf((int) Math.ceil((duration % (60 * 60)) / (60.0f)));
        }
        return kotlin.TuplesKt.to(hours, minutes);
    }

    public static final boolean isWithinLast30Days(long time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // The cutoff is today's local midnight minus 30 days of fixed 24-hour length, and the
            // check is inclusive.
            long thirtyDaysAgoMillis = calendar.getTimeInMillis() - 30L * 24 * 60 * 60 * 1000;
            return time >= thirtyDaysAgoMillis;
        } catch (Throwable e) {
            return false;
        }
    }

    public static final boolean isOnOrAfterToday(long time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date today = calendar.getTime();
            // True when time is at or after today's local midnight, including any future time.
            return !new Date(time).before(today);
        } catch (Throwable e) {
            return false;
        }
    }
}
