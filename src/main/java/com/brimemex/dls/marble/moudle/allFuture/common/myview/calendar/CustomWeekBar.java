/*
 * A week header row, inflated from a layout whose children are TextViews, one per weekday. It
 * highlights the column of the selected date and relabels every column when the first day of the
 * week changes. mPreSelectedIndex remembers the highlighted child, so the next selection can clear
 * it first.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bratelor.dls.marble.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 *  自定义星期栏
 */

public class CustomWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first selection clears child 0 before highlighting the new column.
     */
    public int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.all_future_custom_week_bar, this, true);
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int viewIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(viewIndex).setSelected(true);
        mPreSelectedIndex = viewIndex;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * 返回当前视图位置对应的星期字符串
     * @param index 当前视图位置
     * @param weekStart 一星期从周几开始。1表示周日、2表示周一，以此类推
     */
    private String getWeekString(int index, int weekStart) {
        // The string array is reloaded on every call, which means once per child during
        // onWeekStartChange.
        String[] weekStr =  getContext().getResources().getStringArray(R.array.week_cn_name_short);  //一星期的数组
        if (weekStart == 1) {
            return weekStr[index];

        } else if (weekStart == 2) {
            // With a Monday start, index 0 maps to entry 1 and index 6 wraps to entry 0.
            return weekStr[index == 6 ? 0 : ++index];

        } else {
            // Any weekStart other than 1 or 2 is treated as a Saturday start: index 0 maps to
            // entry 6 and index 1 maps to entry 0.
            return weekStr[index == 0 ? 6 : --index];
        }
    }
}
