/*
 * Serializable holder of calendar state: a month count (12 unless set otherwise), the selected
 * month and day, a list of day lists, and a list of date strings. CalendarDialog reads and writes
 * the selected month and day, and it searches dateList for keys made of a two-digit month followed
 * by a two-digit day. The setters store the given reference as is.
 */
package com.brimemex.dls.marble.moudle.valvitor.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

import calendar.CalendarDay;

public class CalendyBean implements Serializable {
    private int months = 12;//每一年
    private int selectedMonth;//初始化月份
    private int selectedDay;//初始化日期
    /**
     * Each inner list holds CalendarDay items. The default constructor starts this list and
     * dateList empty, while the full constructor keeps whatever references it receives, null
     * included.
     */
    private ArrayList<ArrayList<CalendarDay>> mArrayDayBeans = new ArrayList<>();
    private ArrayList<String> dateList = new ArrayList<>();

    public CalendyBean() {
    }

    public CalendyBean(int months, int selectedMonth, int selectedDay, ArrayList<ArrayList<CalendarDay>> mArrayDayBeans, ArrayList<String> dateList) {
        this.months = months;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        this.mArrayDayBeans = mArrayDayBeans;
        this.dateList = dateList;
    }

    public ArrayList<String> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<String> dateList) {
        this.dateList = dateList;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public ArrayList<ArrayList<CalendarDay>> getmArrayDayBeans() {
        return mArrayDayBeans;
    }

    public void setmArrayDayBeans(ArrayList<ArrayList<CalendarDay>> mArrayDayBeans) {
        this.mArrayDayBeans = mArrayDayBeans;
    }
}
