/*
 * Static date and time helpers built on java.util.Calendar and SimpleDateFormat, all working in
 * the default time zone. They cover day counts and elapsed time between dates, millisecond
 * timestamps for given dates and month bounds, label arrays for pickers, and parsing and
 * formatting with the shared format fields. Calendars from Calendar.getInstance start at the
 * current moment, so methods that do not call clear() keep the current time of day in their
 * result. Chinese weekday names and the short date pattern come from ResUtils resources, and
 * nextMonthStartMillis relies on parseDate.
 */
package app.datetime;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    public static final String DAY_UNIT = "DAY";
    public static final String MINUTE_UNIT = "MINUTE";
    public static final String MONTH_UNIT = "MONTH";
    public static final String YEAR_LONG_UNIT = "YEAR_LONG";
    public static final String YEAR_UNIT = "YEAR";
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd");

    /**
     * Counts calendar days using only DAY_OF_YEAR (field 6) and YEAR (field 1), so time of day is
     * ignored. Example: Dec 31 2023 (day 365) to Jan 1 2024 (day 1) gives 365 + (1 - 365) = 1, and
     * swapping the arguments gives -1.
     */
    public static int daysBetween(Calendar startTime, Calendar finishTime) {
        int sign;
        // Arguments are swapped so the year loop always runs forward, and the sign is restored
        // when the result is returned.
        if (startTime.compareTo(finishTime) > 0) {
            sign = -1;
            Calendar swapTime = startTime;
            startTime = finishTime;
            finishTime = swapTime;
        } else {
            sign = 1;
        }
        int startDay = startTime.get(6);
        int finishDay = finishTime.get(6);
        int startYear = startTime.get(1);
        int finishYear = finishTime.get(1);
        if (startYear != finishYear) {
            int daySum = 0;
            int y = startYear;
            // Adds the length of each year from the start year up to, but not including, the
            // finish year, using the Gregorian leap rule.
            while (y < finishYear) {
                if (((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) && y < finishYear) {
                    daySum += 366;
                } else {
                    daySum += 365;
                }
                y++;
            }
            return (daySum + (finishDay - startDay)) * sign;
        }
        return (finishDay - startDay) * sign;
    }

    /**
     * Fractional hours, negative when endDate is before startDate; for example, 90 minutes gives
     * 1.5.
     */
    public static float hoursBetween(Date startDate, Date endDate) {
        return ((float) (endDate.getTime() - startDate.getTime())) / 3600000.0f;
    }

    public static float minutesBetween(Date startDate, Date endDate) {
        return ((float) (endDate.getTime() - startDate.getTime())) / 60000.0f;
    }

    /**
     * Returns one label per day from January 1 of minYear through December 31 of maxYear, or null
     * when the range is reversed.
     */
    public static List<String> yearRangeLabels(int minYear, int maxYear) {
        if (minYear > maxYear) {
            return null;
        }
        List<String> list = new ArrayList<>();
        Calendar minYearDate = Calendar.getInstance();
        // Month 0 is January, and the hour and minute keep the current time because the calendar
        // is not cleared.
        minYearDate.set(minYear, 0, 1);
        String[] dayNames = ResUtils.getStringArray(R.array.week_cn_name_short);
        while (minYearDate.get(1) < maxYear + 1) {
            // MONTH is zero-based, hence +1, and DAY_OF_WEEK (field 7) is 1 for Sunday, so the
            // resource array must start with Sunday's name.
            list.add(String.format("%d年%d月%d日/%s", Integer.valueOf(minYearDate.get(1)), Integer.valueOf(minYearDate.get(2) + 1), Integer.valueOf(minYearDate.get(5)), dayNames[minYearDate.get(7) - 1]));
            minYearDate.add(5, 1);
        }
        return list;
    }

    /**
     * Fields 11 to 14 are hour of day, minute, second and millisecond, so the result is local
     * midnight of the same day.
     */
    public static long startOfDay(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(11, 0);
        cal.clear(12);
        cal.clear(13);
        cal.clear(14);
        return cal.getTimeInMillis();
    }

    public static String[] dayOfMonthLabels(int year, int month, boolean withWeekDay) {
        if (month <= 0) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        // Month is 1-based, and any month above 12 falls through to 31 days. For example, February
        // 2024 yields 29 labels.
        int dayCount = (month == 4 || month == 6 || month == 9 || month == 11) ? 30 : 31;
        if (month == 2) {
            dayCount = isLeapYear(year) ? 29 : 28;
        }
        String[] labels = new String[dayCount];
        String[] dayNames = ResUtils.getStringArray(R.array.week_cn_name_short);
        for (int i = 0; i < dayCount; i++) {
            // Setting each date makes the next get(7) recompute the weekday for that day.
            cal.set(year, month - 1, i + 1);
            if (withWeekDay) {
                int weekday = cal.get(7);
                labels[i] = String.format("%d日/%s", Integer.valueOf(i + 1), dayNames[weekday - 1]);
            } else {
                labels[i] = String.format("%d日", Integer.valueOf(i + 1));
            }
        }
        return labels;
    }

    /**
     * The year argument is replaced by the current year before the check. A date already past,
     * including today's midnight, moves one year ahead; for example, on March 10, (any, 3, 1)
     * gives March 1 of next year.
     */
    public static long nextOccurrenceMillis(int year, int month, int day) {
        Calendar inputDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        inputDate.clear();
        inputDate.set(1, year);
        inputDate.set(2, month - 1);
        inputDate.set(5, day);
        inputDate.set(1, currentDate.get(1));
        if (inputDate.getTimeInMillis() < currentDate.getTimeInMillis()) {
            inputDate.add(1, 1);
        }
        return inputDate.getTimeInMillis();
    }

    public static String[] hourLabels() {
        String[] labels = new String[24];
        for (int i = 0; i < 24; i++) {
            labels[i] = String.format("%02d", Integer.valueOf(i));
        }
        return labels;
    }

    /**
     * Gives "00", "15", "30" and "45".
     */
    public static String[] quarterHourLabels() {
        String[] labels = new String[4];
        for (int i = 0; i < 4; i++) {
            labels[i] = String.format("%02d", Integer.valueOf(i * 15));
        }
        return labels;
    }

    public static String[] minuteLabels() {
        String[] labels = new String[60];
        for (int i = 0; i < 60; i++) {
            labels[i] = String.format("%02d", Integer.valueOf(i));
        }
        return labels;
    }

    /**
     * Because clear() zeroes the time fields, the result is 00:00:00.000 on the 1st.
     */
    public static long monthStartMillis(int year, int month) {
        Calendar inputDate = Calendar.getInstance();
        inputDate.clear();
        inputDate.set(1, year);
        inputDate.set(2, month - 1);
        inputDate.set(5, 1);
        return inputDate.getTimeInMillis();
    }

    public static long monthEndMillis(int year, int month) {
        Calendar inputDate = Calendar.getInstance();
        inputDate.clear();
        inputDate.set(1, year);
        // The 1-based month is used as a zero-based index, which points at the following month.
        // The first of that month minus one day is the last day requested; for example, (2024, 2)
        // gives Feb 29 23:59:59, and month 12 rolls leniently into January.
        inputDate.set(2, month);
        inputDate.set(11, 23);
        inputDate.set(12, 59);
        inputDate.set(13, 59);
        inputDate.set(5, 1);
        inputDate.add(5, -1);
        return inputDate.getTimeInMillis();
    }

    public static String[] monthLabels() {
        String[] labels = new String[12];
        for (int i = 0; i < 12; i++) {
            labels[i] = String.format("%d月", Integer.valueOf(i + 1));
        }
        return labels;
    }

    /**
     * The time of day from the parsed string is kept, and a parse failure uses -1 as the
     * timestamp.
     */
    public static long nextMonthStartMillis(String timeString, boolean havaTime) {
        long time;
        time = parseDate(timeString, havaTime);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.add(2, 1);
        cal.set(5, 1);
        return cal.getTimeInMillis();
    }

    public static long dateTimeMillis(int year, int month, int day, int hour, int minute) {
        Calendar inputDate = Calendar.getInstance();
        inputDate.clear();
        inputDate.set(1, year);
        inputDate.set(2, month - 1);
        inputDate.set(5, day);
        inputDate.set(11, hour);
        inputDate.set(12, minute);
        return inputDate.getTimeInMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Whole days from the given date to now, truncated toward zero, so future dates give zero or
     * negative values; the time of day matches the current time because there is no clear().
     */
    public static int daysSince(int year, int month, int day) {
        Calendar inputDate = Calendar.getInstance();
        inputDate.set(year, month - 1, day);
        Date currentDate = new Date();
        return (int) (((currentDate.getTime() - inputDate.getTimeInMillis()) / 1000) / 60 / 60 / 24);
    }

    /**
     * The count is inclusive; for example, (2020, 2022) gives "2020年", "2021年" and "2022年". A
     * finishYear below startYear - 1 makes a negative array size.
     */
    public static String[] yearLabels(int startYear, int finishYear) {
        int yearCount = (finishYear - startYear) + 1;
        String[] labels = new String[yearCount];
        for (int i = 0; i < yearCount; i++) {
            labels[i] = String.format("%d年", Integer.valueOf(i + startYear));
        }
        return labels;
    }

    public static boolean isCurrentYear(int year) {
        Calendar currentDate = Calendar.getInstance();
        return currentDate.get(1) == year;
    }

    /**
     * For example, 2000 is a leap year but 1900 is not.
     */
    public static boolean isLeapYear(int year) {
        return year % 400 == 0 || (year % 4 == 0 && year % 100 != 0);
    }

    /**
     * Any exception, including an unparseable start of the string, is printed and turned into -1.
     * Text after a successful match is ignored.
     */
    public static long parseDate(String timeString, boolean haveTime) {
        SimpleDateFormat format = haveTime ? dateTimeFormat : dateFormat;
        try {
            Date date = format.parse(timeString);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public static String formatMonthDay(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Passes the 1-based month and then the day into the resource pattern.
        return String.format(ResUtils.getString(R.string.date_format_short), Integer.valueOf(cal.get(2) + 1), Integer.valueOf(cal.get(5)));
    }

    public static String formatNow() {
        return dateTimeFormat.format(new Date());
    }
}
