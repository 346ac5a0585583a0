/*
 * Picks a date range with two wheel pickers. Each picker lists every day from startYear through
 * endYear, and a position is a day offset from 1 January of startYear. parseArguments turns the
 * first out-of-range string into startOffset and endOffset. initPickers then preselects those
 * positions, falling back to defaults when either offset is still -1, so the offsets only take
 * effect if parseArguments runs first. getSelectedRange converts the two positions back into a
 * range string in the same formats that parseArguments accepts.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.wheelpicker.WheelPicker;

import app.core.base.shared.module.feature.future.picker.BaseTimePickFragment;
import app.core.base.shared.module.feature.future.picker.EndPickerSelectedListener;
import app.core.base.shared.module.feature.future.picker.StartPickerSelectedListener;
import app.core.base.shared.module.feature.future.time.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TimePickerRangePickFragment extends BaseTimePickFragment {

    @BindView(R.id.picker_end)
    public WheelPicker pickerEnd;
    @BindView(R.id.picker_start)
    public WheelPicker pickerStart;

    // 开始时间（距起始年份首日的天数）
    public int startOffset = -1;
    // 结束时间（距起始年份首日的天数）
    public int endOffset = -1;

    /**
     * This parses and formats whole days. Leniency is left at the default, so an out-of-range day
     * rolls into the next month.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public TimePickerRangePickFragment() {
    }

    /**
     * A null list stores no out_time key.
     */
    public static TimePickerRangePickFragment newInstance(int startYear, int endYear, List<String> outOfTimeRanges) {
        TimePickerRangePickFragment fragment = new TimePickerRangePickFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("start_year", startYear);
        bundle.putInt("end_year", endYear);
        if (outOfTimeRanges != null) {
            bundle.putStringArray("out_time", outOfTimeRanges.toArray(new String[0]));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void parseArguments() {
        String[] ranges = this.outTimes;
        if (ranges != null && ranges.length != 0) {
            // Only the first range is used. Any others are ignored.
            String range = ranges[0];
            // yyyy.MM.dd-MM.dd 或 yyyy.MM.dd-yyyy.MM.dd
            String[] arr = range.split("-");
            // If there are fewer than two parts, the offsets stay -1 and defaults are used. Parts
            // after the second are ignored.
            if (arr == null || arr.length < 2) return;
            Calendar c = Calendar.getInstance();
            // clear() zeroes the time fields, so firstDay is midnight, 1 January, in the default
            // time zone.
            c.clear();
            c.set(startYear, 0, 1);
            long firstDay = c.getTimeInMillis();
            try {
                // For the short form "2021.03.05-03.20", the first part is longer, so the year is
                // prefixed to give "2021.03.20". Full cross-year ends have equal length and are
                // kept.
                if (arr[0].length() > arr[1].length()) {
                    String[] s1 = arr[0].split("\\.");
                    if (s1 != null && s1.length > 0) {
                        arr[1] = s1[0] + "." + arr[1];
                    }
                }
                long start = dateFormat.parse(arr[0]).getTime();
                long end = dateFormat.parse(arr[1]).getTime();
                // Rounding absorbs daylight-saving hours. With startYear 2021, 2021.03.05 gives
                // 31+28+4 = 63, and a 23-hour day's 62.96 still rounds to 63.
                startOffset = (int) Math.round((start - firstDay) / 1000.0 / 60 / 60 / 24);
                endOffset = (int) Math.round((end - firstDay) / 1000.0 / 60 / 60 / 24);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<String> getSelectedRange() {
        // 返回时间段
        // 返回：["yyyy.MM.dd-MM.dd"] 或 ["yyyy.MM.dd-yyyy.MM.dd"]
        if (pickerStart.getCurrentItemPosition() >= pickerEnd.getCurrentItemPosition()) {
            return null;
        } else {
            Calendar s = Calendar.getInstance();
            s.set(startYear, 0, 1);
            // add rolls across months and years. With startYear 2021, position 400 becomes
            // 2022.02.05.
            s.add(Calendar.DATE, pickerStart.getCurrentItemPosition());
            Calendar e = Calendar.getInstance();
            e.set(startYear, 0, 1);
            e.add(Calendar.DATE, pickerEnd.getCurrentItemPosition());
            String range;
            // The same year gives "2021.03.05-03.20". Different years give
            // "2021.12.30-2022.01.02".
            if (s.get(Calendar.YEAR) == e.get(Calendar.YEAR)) {
                range = String.format("%d.%02d.%02d-%02d.%02d", s.get(Calendar.YEAR), s.get(Calendar.MONTH) + 1,
                        s.get(Calendar.DAY_OF_MONTH),
                        e.get(Calendar.MONTH) + 1, e.get(Calendar.DAY_OF_MONTH));
            } else {
                range = String.format("%d.%02d.%02d-%d.%02d.%02d", s.get(Calendar.YEAR), s.get(Calendar.MONTH) + 1,
                        s.get(Calendar.DAY_OF_MONTH),
                        e.get(Calendar.YEAR), e.get(Calendar.MONTH) + 1, e.get(Calendar.DAY_OF_MONTH));
            }
            return Arrays.asList(range);
        }
    }

    @Override
    public void initPickers(View view, Bundle savedInstanceState) {
        initPickerStyle(pickerStart);
        initPickerStyle(pickerEnd);
        pickerStart.setData(DateUtils.getDayLabels(startYear, endYear));
        pickerEnd.setData(DateUtils.getDayLabels(startYear, endYear));
        // If either offset is missing, start selects the index DateUtils gives for 1 January of
        // startYear and end selects the one after it.
        if (startOffset < 0 || endOffset < 0) {
            pickerStart.setSelectedItemPosition(DateUtils.getDayIndex(startYear, 1, 1), false);
            pickerEnd.setSelectedItemPosition(DateUtils.getDayIndex(startYear, 1, 1) + 1, false);
        } else {
            // Parsed offsets are not checked against the number of picker items.
            pickerStart.setSelectedItemPosition(startOffset, false);
            pickerEnd.setSelectedItemPosition(endOffset, false);
        }

        pickerStart.setOnItemSelectedListener(new StartPickerSelectedListener(this));
        pickerEnd.setOnItemSelectedListener(new EndPickerSelectedListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_future_time_picker_range_pick;
    }
}
