// Stand-in for CalendarView's day (com.haibin.calendarview), a library no registry serves: only the members this
// app calls. A day of the solar calendar with its lunar text, its mark (scheme) and its special festival.
package com.haibin.calendarview;

import java.util.Locale;

public final class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private boolean currentMonth;
    private String lunar;
    private String scheme;
    private int schemeColor;
    private String specialFestival;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** Whether the day belongs to the month on show (the grid also shows days of the months around it). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getSpecialFestival() {
        return specialFestival;
    }

    public void setSpecialFestival(String specialFestival) {
        this.specialFestival = specialFestival;
    }

    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    /** Midnight of this day in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** The day as yyyyMMdd; the scheme and festival maps are keyed by it. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
