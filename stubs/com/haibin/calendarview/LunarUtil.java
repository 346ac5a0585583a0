// Stand-in for CalendarView's lunar calendar helper (com.haibin.calendarview), a library no registry serves: only
// the members this app calls, computed with the platform's Chinese calendar (android.icu).
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

public final class LunarUtil {
    /** ChineseCalendar's extended year minus this is the solar year in which the lunar year begins. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;
    private static final TimeZone CHINA = TimeZone.getTimeZone("Asia/Shanghai");

    private LunarUtil() {
    }

    /** {lunar year, lunar month, lunar day, 1 if the month is a leap month else 0} of a solar date. */
    public static int[] solarToLunar(int year, int month, int day) {
        ChineseCalendar chinese = new ChineseCalendar(CHINA);
        chinese.setTimeInMillis(solarMillis(year, month, day));
        return new int[]{
                chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
                chinese.get(ChineseCalendar.MONTH) + 1,
                chinese.get(ChineseCalendar.DAY_OF_MONTH),
                chinese.get(ChineseCalendar.IS_LEAP_MONTH)
        };
    }

    /** {solar year, month, day} of a lunar date; leapMonth picks the leap month of that number. */
    public static int[] lunarToSolar(int year, int month, int day, boolean leapMonth) {
        ChineseCalendar chinese = lunar(year, month, leapMonth);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, day);
        GregorianCalendar solar = new GregorianCalendar(CHINA);
        solar.setTimeInMillis(chinese.getTimeInMillis());
        return new int[]{solar.get(GregorianCalendar.YEAR), solar.get(GregorianCalendar.MONTH) + 1,
                solar.get(GregorianCalendar.DAY_OF_MONTH)};
    }

    /** The month (1-12) that has a leap month after it in the lunar year, or 0. */
    public static int getLunarLeapMonth(int year) {
        ChineseCalendar chinese = lunar(year, 1, false);
        for (int i = 0; i < 13; i++) {
            if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return chinese.get(ChineseCalendar.MONTH) + 1;
            }
            chinese.add(ChineseCalendar.MONTH, 1);
            if (chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET != year) break;
        }
        return 0;
    }

    /** Days (29 or 30) of the regular lunar month. */
    public static int getLunarMonthDays(int year, int month) {
        return lunar(year, month, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    private static ChineseCalendar lunar(int year, int month, boolean leapMonth) {
        ChineseCalendar chinese = new ChineseCalendar(CHINA);
        chinese.clear();
        chinese.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        chinese.set(ChineseCalendar.MONTH, month - 1);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, leapMonth ? 1 : 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, 1);
        chinese.getTimeInMillis();
        return chinese;
    }

    private static long solarMillis(int year, int month, int day) {
        GregorianCalendar solar = new GregorianCalendar(CHINA);
        solar.clear();
        solar.set(year, month - 1, day, 12, 0);
        return solar.getTimeInMillis();
    }
}
