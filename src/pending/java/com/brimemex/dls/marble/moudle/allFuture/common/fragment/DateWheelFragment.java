/*
 * Three wheels of year, month and day pick one date in either the Gregorian or the Chinese lunar
 * calendar, chosen by the type passed to newInstance. onCreate reads that type, and initPickers
 * fills the wheels and selects today clamped to the year range. getSelectedRange turns the wheel
 * positions back into a date. In lunar mode the month wheel may carry an extra leap entry from
 * updateMonths; getSelectedRange removes that offset and converts the lunar date to a Gregorian
 * year-month-day string.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.haibin.calendarview.LunarUtil;
import com.brimemex.dls.marble.common.view.wheelpicker.WheelPicker;

import app.core.shared.base.module.feature.future.picker.BasePickerFragment;
import app.core.shared.base.module.feature.future.picker.MonthSelectedListener;
import app.core.shared.base.module.feature.future.picker.YearSelectedListener;
import app.core.shared.base.module.feature.future.util.DateUtils;
import app.util.ResUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateWheelFragment extends BasePickerFragment {

    @BindView(R.id.picker_year)
    public WheelPicker pickerYear;
    @BindView(R.id.picker_month)
    public WheelPicker pickerMonth;
    @BindView(R.id.picker_day)
    public WheelPicker pickerDay;

    /**
     * Loaded from resources per instance; updateMonths copies lunarMonths before inserting a leap
     * entry, so this list is not changed here.
     */
    public List<String> lunarMonths = Arrays.asList(ResUtils.getStrings(R.array.lunar_months));
    public List<String> lunarDays = Arrays.asList(ResUtils.getStrings(R.array.lunar_str));;

    public static final int TYPE_ELECTRONIC = 0; // 阳历
    public static final int TYPE_LUNAR = 1; // 阴历
    public int argType; // 日期类型，公历还是农历

    /**
     * Only type and the two years go into the arguments; onCreate reads arg_type back.
     */
    public static DateWheelFragment newInstance(int type, int startYear, int endYear, List<String> selectedDates) {
        DateWheelFragment fragment = new DateWheelFragment();
        Bundle args = new Bundle();
        args.putInt("arg_type", type);
        args.putInt("start_year", startYear);
        args.putInt("end_year", endYear);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<String> getSelectedRange() {
        // Wheel positions are zero-based: year position 0 is startYear, and month and day
        // positions each add one.
        int year = pickerYear.getCurrentItemPosition() + startYear;
        int month = pickerMonth.getCurrentItemPosition() + 1;
        int day = pickerDay.getCurrentItemPosition() + 1;
        String dateStr = null;
        if (argType == TYPE_LUNAR) { // 阴历
            int leap = LunarUtil.getLunarLeapMonth(year);
            boolean leapMonth = false;
            if (leap > 0) { // 闰月
                if (month == leap + 1) { // 当前选中的为闰月
                    leapMonth = true;
                }
                // Positions after the inserted leap entry are one higher than the month they stand
                // for. With leap month 4 the wheel reads 1, 2, 3, 4, leap 4, 5 and so on. Position
                // 4 gives month 5, which equals leap + 1, so leapMonth is set and month drops to
                // 4. Position 5 gives month 6, which drops to 5.
                if (month > leap) {
                    month--;
                }
            }
            // Converted, so callers get a Gregorian date from either type, in the same unpadded
            // %d-%d-%d form as the other branch.
            int[] dates = LunarUtil.lunarToSolar(year, month, day, leapMonth);
            dateStr = String.format("%d-%d-%d", dates[0], dates[1], dates[2]);
        } else {
            dateStr = String.format("%d-%d-%d", year, month, day);
        }

        if (!TextUtils.isEmpty(dateStr)) {
            return Arrays.asList(dateStr);
        }
        return null;
    }

    /**
     * A 30-day lunar month shows the whole lunarDays list; any other day count shows only its
     * first 29 entries.
     */
    public final void updateDays(int year, int month) {
        int days = LunarUtil.getLunarMonthDays(year, month);
        if (days == 30) {
            pickerDay.setData(lunarDays);
        } else {
            pickerDay.setData(lunarDays.subList(0, 29));
        }
    }

    public final void updateMonths(int year) {
        int month = LunarUtil.getLunarLeapMonth(year);
        if (month > 0) { // 当前有闰月
            List<String> monthsTemp = new ArrayList<>(lunarMonths);
            // The leap entry goes at index month, right after the regular month it repeats;
            // getSelectedRange and initPickers count positions on this layout.
            monthsTemp.add(month, "闰" + lunarMonths.get(month - 1));
            pickerMonth.setData(monthsTemp);
        } else {
            pickerMonth.setData(lunarMonths);
        }
    }

    @Override
    public void initPickers(View view, Bundle savedInstanceState) {
        setupPicker(pickerYear);
        setupPicker(pickerMonth);
        setupPicker(pickerDay);
        pickerYear.setOnItemSelectedListener(new YearSelectedListener(this));
        pickerMonth.setOnItemSelectedListener(new MonthSelectedListener(this));
        // init years
        pickerYear.setData(Arrays.asList(DateUtils.getYears(startYear, endYear)));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it matches the month wheel position directly, while
        // getDays and solarToLunar receive month + 1.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Today is clamped into the wheel's range; with a 1970 to 2038 span, any current year
        // after 2038 selects 2038.
        if (year < startYear) {
            year = startYear;
        }
        if (year > endYear) {
            year = endYear;
        }


        pickerYear.setData(Arrays.asList(DateUtils.getYears(startYear, endYear)));
        pickerYear.setSelectedItemPosition(year - startYear, false);

        if (argType == TYPE_ELECTRONIC) {
            // init months
            pickerMonth.setData(Arrays.asList(DateUtils.getMonths()));
            pickerDay.setData(Arrays.asList(DateUtils.getDays(year, month + 1, false)));
            pickerMonth.setSelectedItemPosition(month, false);
            pickerDay.setSelectedItemPosition(day - 1, false);
        } else { // 显示农历
            // The code reads lunar[0] to lunar[2] as lunar year, month and day, and treats
            // lunar[3] == 1 as the day falling in the leap month.
            int[] lunar = LunarUtil.solarToLunar(year, month + 1, day);
            if (lunar != null && lunar.length >= 4) {
                updateMonths(lunar[0]);
                updateDays(lunar[0], lunar[1]);
                int leap = LunarUtil.getLunarLeapMonth(lunar[0]);
                int monthPos = lunar[1] - 1;
                // Shifts past the inserted leap entry: with leap month 4, leap 4 goes to position
                // 4 and month 6 goes to position 6.
                if (leap > 0 && (lunar[3] == 1 || lunar[1] > leap)) {
                    monthPos++;
                }
                pickerMonth.setSelectedItemPosition(monthPos, false);
                pickerDay.setSelectedItemPosition(lunar[2] - 1, false);
            }

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // argType is set here, before initPickers and getSelectedRange read it.
        argType = bundle.getInt("arg_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_future_fragment_date_picker;
    }

}
