/*
 * Date and time helpers for display: parsing yyyy-MM-dd HH:mm:ss strings, turning timestamps into
 * relative labels from string resources, formatting durations and reading leading numbers.
 * SimpleDateFormat keeps parse state and is not safe across threads, so the shared patterns are
 * held in ThreadLocals that build one formatter per thread on first get. formatRelativeString
 * chains parseDateTime into formatRelative, with the unparsed string as fallback.
 */
package time;

import app.util.ResUtils;

import android.text.TextUtils;

import com.bratelor.dls.marble.basesdk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils2 {

    /**
     * All these formatters use the device's default locale and time zone.
     */
    public static ThreadLocal<SimpleDateFormat> minuteFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
    };

    public static ThreadLocal<SimpleDateFormat> secondFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
    };

    public static ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        }
    };
    public static ThreadLocal<SimpleDateFormat> shortTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
    };
    public static ThreadLocal<SimpleDateFormat> monthDaySecondFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        }
    };

    public static ThreadLocal<SimpleDateFormat> monthDayMinuteFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        }
    };

    /**
     * Return the number of days that the month have.
     *
     * @param month The month start with 1.
     */
    public static int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Gregorian leap rule: 2024 gives 29, 2023 gives 28, 1900 gives 28 and 2000 gives
                // 29.
                if (year % 4 != 0) {
                    return 28;
                } else if (year % 100 != 0) {
                    return 29;
                } else if (year % 400 != 0) {
                    return 28;
                } else {
                    return 29;
                }
        }
        // A month outside 1 to 12 yields 0.
        return 0;
    }

    public static Date parseDateTime(String timeString) {
        SimpleDateFormat currentFormat = secondFormat.get();
        Date parsedDate = null;
        try {
            parsedDate = currentFormat.parse(timeString);
        } catch (ParseException ex) {
            // Failure prints the trace and returns null, which formatRelativeString uses to fall
            // back to the raw string.
            ex.printStackTrace();
        }
        return parsedDate;
    }

    public static long parseDateTimeMillis(String timeString) {
        SimpleDateFormat currentFormat = secondFormat.get();
        try {
            Date parsedDate = currentFormat.parse(timeString);
            return parsedDate.getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // 0 on failure cannot be told apart from a real epoch-start time.
        return 0;
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String currentDateTime(String format) {
        // A new formatter per call, so no ThreadLocal is needed; a bad pattern throws
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String formatTimestamp(long timestamp) {
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        // The year is read before setTimeInMillis, so mYear is the current year and the
        // timestamp's year is read after.
        cal.setTimeInMillis(timestamp);
        // The same year drops the year (MM-dd HH:mm); otherwise the format is yyyy-MM-dd HH:mm.
        if (mYear == cal.get(Calendar.YEAR)) {
            return monthDayMinuteFormat.get().format(timestamp);
        }
        return minuteFormat.get().format(timestamp);
    }

    public static String formatDuration(int elapsedSeconds) {
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so 01:02:05; hours are not capped,
        // so 90000 gives 25:00:00.
        int hours = elapsedSeconds / 60 / 60;
        int minutes = (elapsedSeconds % (60 * 60)) / 60;
        int seconds = (elapsedSeconds % (60 * 60)) % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static String formatRelative(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Calendar nowTime = Calendar.getInstance();
        long goneMillSecond = nowTime.getTimeInMillis() - cal.getTimeInMillis();
        // Timestamps in the future give a negative gap and are shown as just now.
        if (goneMillSecond < 0) {
            return ResUtils.getString(R.string.justNow);
        } else if (goneMillSecond < (Long.valueOf(1) * 60 * 1000)) {
            //一分钟之内
            return ResUtils.getString(R.string.justNow);
        } else if (goneMillSecond < (Long.valueOf(60) * 60 * 1000)) {
            //一小时以内
            long minutes = goneMillSecond / (Long.valueOf(1) * 60 * 1000);
            // Minutes round down: a gap of 150000 ms gives 2.
            return String.format(ResUtils.getString(R.string.minutesAgo), minutes);
        } else {
            // Day checks compare calendar days, not 24-hour spans: 23:30 yesterday seen at 00:50
            // today is labeled yesterday, not hours ago. A different year always takes the full
            // format, so 31 December seen on 1 January is not labeled yesterday.
            if (nowTime.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                if (nowTime.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) == 0) {
                    //今天内
                    long hours = goneMillSecond / (Long.valueOf(60) * 60 * 1000);
                    // Hours round down: a gap of 5400000 ms gives 1.
                    return String.format(ResUtils.getString(R.string.hoursAgo), hours);
                } else if (nowTime.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) == 1) {
                    //昨天
                    return ResUtils.getString(R.string.yesterday) + shortTimeFormat.get().format(timestamp);
                } else if (nowTime.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) == 2) {
                    //前天
                    return ResUtils.getString(R.string.theDayBeforeYesterday) + shortTimeFormat.get().format(timestamp);
                } else {
                    //今年内
                    return monthDayMinuteFormat.get().format(timestamp);
                }
            } else {
                //非今年
                return minuteFormat.get().format(timestamp);
            }
        }
    }

    /**
     * 时间转成友好的格式
     *
     * @param msg 传过来的日期格式是  yyyy-MM-dd HH:mm:ss
     */
    public static String formatRelativeString(String msg) {
        // A msg that does not match yyyy-MM-dd HH:mm:ss (e.g. yyyy-MM-dd, or empty) is shown as
        // it came.
        Date date = TimeUtils2.parseDateTime(msg);
        return date == null ? msg : formatRelative(date.getTime());
    }

    /**
     * 格式化时间格式
     *
     * @param second 秒
     */
    public static String formatMinuteSecond(int second) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // Formatting in UTC keeps the device's offset out of a pure duration; hours are dropped,
        // so 125 gives 02:05 and 3725 also gives 02:05.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(second * 1000);
    }

    public static int parseInt(String s) {
        // The cast keeps the low 32 bits, so the Long.MIN_VALUE failure result becomes 0, while 42
        // stays 42.
        return (int) parseLeadingLong(s);
    }

    /**
     * parse leading signed long from a string, e.g.
     * - parseLeadingLong('') => Long.MIN_VALUE
     * - parseLeadingLong(',4.12') => Long.MIN_VALUE
     * - parseLeadingLong('42,') => 42
     * - parseLeadingLong('042') => 42
     * - parseLeadingLong('-9223372036854775809') => Long.MIN_VALUE
     * - parseLeadingLong('9223372036854775807') => Long.MAX_VALUE
     */
    public static long parseLeadingLong(String s) {
        if (TextUtils.isEmpty(s)) {
            return Long.MIN_VALUE;
        }
        try {
            // /^(\D*?\d+)\D?/
            Pattern p = Pattern.compile("^(\\D*?\\d+)\\D?");
            // Group 1 keeps any non-digits skipped before the first digit run, so only a lone sign
            // parses: -12 gives -12, while ab12 makes parseLong throw and ends in Long.MIN_VALUE.
            Matcher m = p.matcher(s);
            if (m.find()) {
                // Digit runs too large for a long throw NumberFormatException, which the catch
                // turns into Long.MIN_VALUE.
                return Long.parseLong(m.group(1));
            }
        } catch (Exception e) {
        }

        return Long.MIN_VALUE;
    }

    /**
     * 格式化unix时间
     */
    public static String formatWithPattern(long time, String pat) {
        // A new formatter per call, with the default locale and time zone; time is in epoch
        // milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(pat);
        return sdf.format(time);
    }
}
