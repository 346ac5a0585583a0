/*
 * Shows a bottom-anchored popup of six wheels (four single-digit year wheels, a month wheel and a
 * day wheel) and passes {year, month, day} to the listener when the popup is dismissed. Wheel
 * positions are the values: each year wheel's position is one digit, and the month and day lists
 * start with a placeholder at position 0, so a position equals the month or day number and 0 means
 * unset. Changing a year or month wheel rebuilds the shared dayItems list to that month's length
 * and sets it on the day wheel again. The initial date is applied after the popup is shown.
 */
package com.bratelor.dls.marble.baseui.viewgroup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker;

import time.TimeUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.popup2.PopupWindowHelper;

/**
 * 数字滚轮形式的DatePicker（yyyy-MM-dd）
 */

public class DatePicker extends LinearLayout {
    public Context context;
    public View anchor;
    public int[] initialDate;
    /**
     * Each year wheel shows these ten digits, so a wheel's position equals its digit.
     */
    public final List<Integer> digits = Arrays.asList(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
    /**
     * The "MM" placeholder at position 0 keeps positions equal to month numbers 1 to 12.
     */
    public final List<String> monthItems = Arrays.asList(new String[]{"MM", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
    /**
     * Holds "DD" followed by "01" up to the month length; populateDays() rebuilds it in place, and
     * it is set on the day wheel again after each rebuild.
     */
    public final List<String> dayItems = new ArrayList<>();

    public DatePicker.OnDatePickedListener listener;

    public DatePicker(Context context, View anchor, int[] initialDate, DatePicker.OnDatePickedListener listener) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        this.initialDate = initialDate;
        this.listener = listener;
        // Starts at 31 days so the day wheel has full data before any month is chosen.
        populateDays(31);
    }

    public final void notifyDatePicked( WheelPicker yearPicker1,  WheelPicker yearPicker2,
                                            WheelPicker yearPicker3,  WheelPicker yearPicker4,
                                            WheelPicker monthPicker,  WheelPicker dayPicker) {
        if (this.listener != null) {
            // The four digit positions are joined as text and parsed: 1,9,0,0 gives 1900 and
            // 0,0,1,2 gives 12. Month and day are raw positions, so 0 reports the placeholder.
            int[] date = new int[]{Integer.parseInt("" + yearPicker1.getCurrentItemPosition() + yearPicker2.getCurrentItemPosition() + yearPicker3.getCurrentItemPosition() + yearPicker4.getCurrentItemPosition()), monthPicker.getCurrentItemPosition(), dayPicker.getCurrentItemPosition()};
            this.listener.onDatePicked(date);
        }

    }

    public void show() {
        View v = LayoutInflater.from(this.context).inflate(R.layout.layout_picker_date, null, false);
        final WheelPicker yearPicker1 = (WheelPicker) v.findViewById(R.id.picker_year1);
        final WheelPicker yearPicker2 = (WheelPicker) v.findViewById(R.id.picker_year2);
        final WheelPicker yearPicker3 = (WheelPicker) v.findViewById(R.id.picker_year3);
        final WheelPicker yearPicker4 = (WheelPicker) v.findViewById(R.id.picker_year4);
        final WheelPicker monthPicker = (WheelPicker) v.findViewById(R.id.picker_month);
        final WheelPicker dayPicker = (WheelPicker) v.findViewById(R.id.picker_day);
        yearPicker1.setData(this.digits);
        yearPicker2.setData(this.digits);
        yearPicker3.setData(this.digits);
        yearPicker4.setData(this.digits);
        monthPicker.setData(this.monthItems);
        dayPicker.setData(this.dayItems);
        WheelPicker.OnItemSelectedListener onItemSelectedListener = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // With the month placeholder selected no month length is known, so all 31 days are
                // offered. The day wheel gets no such listener, so only year and month changes
                // rebuild the days.
                if (monthPicker.getCurrentItemPosition() != 0) {
                    int year = Integer.parseInt("" + yearPicker1.getCurrentItemPosition() + yearPicker2.getCurrentItemPosition() + yearPicker3.getCurrentItemPosition() + yearPicker4.getCurrentItemPosition());
                    int month = monthPicker.getCurrentItemPosition();
                    // The year is rebuilt from the digits as in notifyDatePicked(); the returned
                    // length goes through populateDays(), which falls back to 31 for values
                    // outside 1 to 31.
                    int dayOfMonth = TimeUtils2.daysInMonth(year, month);
                    populateDays(dayOfMonth);
                    dayPicker.setData(dayItems);
                } else {
                    populateDays(31);
                    dayPicker.setData(dayItems);
                }
            }
        };
         yearPicker1.setOnItemSelectedListener(onItemSelectedListener);
        yearPicker2.setOnItemSelectedListener(onItemSelectedListener);
        yearPicker3.setOnItemSelectedListener(onItemSelectedListener);
        yearPicker4.setOnItemSelectedListener(onItemSelectedListener);
        monthPicker.setOnItemSelectedListener(onItemSelectedListener);
        (new PopupWindowHelper.Builder(this.context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setContentView(v).setSimpleMode(true).setAnimationStyle(R.style.sharePopupwindow).setDismissListener(() -> notifyDatePicked(yearPicker1, yearPicker2, yearPicker3, yearPicker4, monthPicker, dayPicker)).build().showAtLocation(this.anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (this.initialDate != null && this.initialDate.length == 3) {
            // The sign is dropped and the magnitude is zero-padded to four characters, one per
            // year wheel: 987 becomes "0987" and selects 0,9,8,7.
            char[] yearDigits = String.format("%04d", new Object[]{Math.abs(this.initialDate[0])}).toCharArray();
            yearPicker1.selectItem(Integer.parseInt("" + yearDigits[0]), false);
            yearPicker2.selectItem(Integer.parseInt("" + yearDigits[1]), false);
            yearPicker3.selectItem(Integer.parseInt("" + yearDigits[2]), false);
            yearPicker4.selectItem(Integer.parseInt("" + yearDigits[3]), false);
            if (this.initialDate[1] >= 1 && this.initialDate[1] <= 12) {
                monthPicker.selectItem(this.initialDate[1], false);
            } else {
                monthPicker.selectItem(0, false);
            }

            if (this.initialDate[2] >= 1 && this.initialDate[2] <= 31) {
                WheelPicker tmp;
                // A day past the last index of the current list, such as 31 when dayItems holds
                // "DD" plus 30 days (last index 30), first rebuilds the list to 31 days so that
                // position exists.
                if (this.initialDate[2] > this.dayItems.size() - 1) {
                    populateDays(31);
                    tmp = dayPicker;
                    tmp.setData(this.dayItems);
                } else {
                    tmp = dayPicker;
                }

                tmp.selectItem(this.initialDate[2], false);
            } else {
                dayPicker.selectItem(0, false);
            }
        } else {
            // Without a usable three-element date the year wheels show 1900, and month and day
            // stay on their placeholders.
            yearPicker1.selectItem(1, false);
            yearPicker2.selectItem(9, false);
            yearPicker3.selectItem(0, false);
            yearPicker4.selectItem(0, false);
            monthPicker.setSelectedItemPosition(0);
            dayPicker.setSelectedItemPosition(0);
        }
    }

    /**
     * Counts outside 1 to 31 are replaced by 31, and the list is cleared and refilled with the
     * placeholder plus dayCount zero-padded entries; 28 gives "DD", "01" up to "28".
     */
    public final void populateDays(int dayCount) {
        if (dayCount < 1 || dayCount > 31) {
            dayCount = 31;
        }

        this.dayItems.clear();
        this.dayItems.add("DD");

        for (int i = 1; i <= dayCount; ++i) {
            this.dayItems.add(String.format("%02d", new Object[]{i}));
        }

    }

    public void setOnDatePickedListener(DatePicker.OnDatePickedListener listener) {
        this.listener = listener;
    }

    public interface OnDatePickedListener {
        void onDatePicked(int[] date);
    }
}
