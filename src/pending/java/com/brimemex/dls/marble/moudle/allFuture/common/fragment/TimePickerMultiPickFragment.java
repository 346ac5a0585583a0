/*
 * Lets the user pick several date-times with five wheels (year, month, day, hour, quarter hour)
 * and keeps the chosen ones in a list shown with the wheels. Each choice is stored as a
 * SelectedTime holding wheel positions rather than calendar values: the year is an offset from
 * startYear, months and days are zero-based, and minutes are a quarter-hour index. parseOutTimes
 * turns preset strings into such entries, and getSelectedTimes turns them back into the same
 * "yyyy.MM.dd HH:mm" form. initView fills the wheels, preselects today's date and wires listeners
 * that receive the fragment. SelectedTimeAdapter shares the fragment's selectedTimes list, so
 * changes to it show once the adapter is notified.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.wheelpicker.WheelPicker;

import app.util.ResUtils;
import marble.app.shared.core.common.widget.SpaceItemDecoration;
import marble.app.shared.core.module.future.common.fragment.BaseTimePickerFragment;
import marble.app.shared.core.module.future.common.fragment.DaySelectedListener;
import marble.app.shared.core.module.future.common.fragment.DeleteClickListener;
import marble.app.shared.core.module.future.common.fragment.HourSelectedListener;
import marble.app.shared.core.module.future.common.fragment.MinuteSelectedListener;
import marble.app.shared.core.module.future.common.fragment.MonthSelectedListener;
import marble.app.shared.core.module.future.common.fragment.TimeClickListener;
import marble.app.shared.core.module.future.common.fragment.TimeItemListener;
import marble.app.shared.core.module.future.common.fragment.YearSelectedListener;
import marble.app.shared.core.module.future.common.util.DateUtils;
import marble.framework.util.text.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerMultiPickFragment extends BaseTimePickerFragment {

    @BindView(R.id.picker_year)
    public WheelPicker pickerYear;
    @BindView(R.id.picker_month)
    public WheelPicker pickerMonth;
    @BindView(R.id.picker_day)
    public WheelPicker pickerDay;
    @BindView(R.id.picker_hour)
    public WheelPicker pickerHour;
    @BindView(R.id.picker_minute)
    public WheelPicker pickerMinute;
    @BindView(R.id.selected_time)
    public RecyclerView selectedTimeRv;
    @BindView(R.id.add_more)
    public TextView addMore;

    /**
     * The preset times go into the arguments only when the list is non-empty; a null or empty list
     * leaves out the "out_time" key entirely.
     */
    public static TimePickerMultiPickFragment newInstance(int startYear, int endYear, List<String> outTimes) {

        TimePickerMultiPickFragment fragment = new TimePickerMultiPickFragment();

        Bundle args = new Bundle();
        args.putInt("start_year", startYear);
        args.putInt("end_year", endYear);
        if (outTimes != null && outTimes.size() > 0) {
            args.putStringArray("out_time", outTimes.toArray(new String[outTimes.size()]));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseOutTimes() {
        // Each string must match "yyyy.MM.dd HH:mm"; one that fails to parse is logged and
        // skipped, and the rest are still added.
        if (outTimes != null && outTimes.length != 0) {
            SimpleDateFormat formater = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            for (String outTime : outTimes) {
                try {
                    Date parse = formater.parse(outTime);
                    calendar.setTime(parse);

                    // Converts to wheel positions: year minus startYear, Calendar's zero-based
                    // month, day minus one, hour as is, and minute divided by 15 with truncation.
                    // A time of 14:40 gives hour 14 and minuteIndex 2, which prints back as 14:30.
                    SelectedTime selectedTime = new SelectedTime(calendar.get(Calendar.YEAR) - startYear, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) - 1, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) / 15);
                    selectedTimes.add(selectedTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public List<String> getSelectedTimes() {
        // With nothing stored, the result is a single time read from the wheels' current
        // positions; otherwise the wheels are ignored and every stored entry is formatted.
        if (selectedTimes == null || selectedTimes.size() == 0) {
            return Arrays.asList(String.format("%d.%02d.%02d %02d:%02d", startYear + pickerYear.getCurrentItemPosition(), pickerMonth.getCurrentItemPosition() + 1, pickerDay.getCurrentItemPosition() + 1, pickerHour.getCurrentItemPosition(), pickerMinute.getCurrentItemPosition() * 15));
        } else {
            ArrayList<String> times = new ArrayList<>();
            for (SelectedTime selectedTime : selectedTimes) {
                // Reverses the offsets of parseOutTimes. With startYear S, yearOffset 4 gives year
                // S+4, month 2 prints as 03, day 4 as 05 and minuteIndex 2 as 30.
                times.add(String.format("%d.%02d.%02d %02d:%02d", (startYear + selectedTime.yearOffset), (selectedTime.month + 1), selectedTime.day + 1, selectedTime.hour, selectedTime.minuteIndex * 15));
            }
            return times;
        }
    }

    @Override
    public void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
        pickerYear.setData(Arrays.asList(DateUtils.getYears(startYear, endYear)));
        pickerMonth.setData(Arrays.asList(DateUtils.getMonths()));

        // Today's date picks the initial wheel positions. The year is clamped into
        // startYear..endYear, but the month and day are still today's even when the year was
        // moved.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (year < startYear) {
            year = startYear;
        }
        if (year > endYear) {
            year = endYear;
        }

        // The day list is built for the clamped year and today's one-based month.
        pickerDay.setData(Arrays.asList(DateUtils.getDays(year, month + 1, true)));
        String[] hours = new String[24];
        for (int x = 0; x < 24; ++x) {
            hours[x] = String.format("%02d", x);
        }
        pickerHour.setData(Arrays.asList(hours));
        // Four entries, 00, 15, 30 and 45, so a minute position times 15 is the minute value used
        // everywhere else in this class.
        String[] minutes = new String[4];
        for (int x = 0; x < 4; ++x) {
            minutes[x] = String.format("%02d", x * 15);
        }
        pickerMinute.setData(Arrays.asList(minutes));

        // Positions are set after the data is loaded so they index into those lists; the hour and
        // minute wheels keep their initial positions.
        pickerYear.setSelectedItemPosition(year - startYear, false);
        pickerMonth.setSelectedItemPosition(month, false);
        pickerDay.setSelectedItemPosition(day - 1, false);

        initPicker(pickerYear);
        initPicker(pickerMonth);
        initPicker(pickerDay);
        initPicker(pickerHour);
        initPicker(pickerMinute);

        pickerYear.setOnItemSelectedListener(new YearSelectedListener(this));
        pickerMonth.setOnItemSelectedListener(new MonthSelectedListener(this));
        pickerDay.setOnItemSelectedListener(new DaySelectedListener(this));
        pickerHour.setOnItemSelectedListener(new HourSelectedListener(this));
        pickerMinute.setOnItemSelectedListener(new MinuteSelectedListener(this));

        selectedTimeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        selectedTimeRv.addItemDecoration(new SpaceItemDecoration(1, 1, 1.0F, 0.0F, 0.0F, Color.parseColor("#fff7f7f7")));
        // The adapter gets the fragment's own list plus startYear and the same 15-minute step, so
        // its text matches getSelectedTimes.
        selectedAdapter = new SelectedTimeAdapter(selectedTimes, startYear, 15);
        selectedTimeRv.setAdapter(selectedAdapter);
        selectedAdapter.listener = new TimeItemListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_future_time_picker_multi_pick;
    }

    /**
     * Entries chosen so far, shared with selectedAdapter; appended by parseOutTimes and by the
     * add-more click.
     */
    public List<SelectedTime> selectedTimes = new ArrayList<>();
    /**
     * -1 means no entry is selected. While it points at a valid entry, the add-more click clears
     * the selection instead of adding a time.
     */
    public int selectedPosition = -1;
    public SelectedTimeAdapter selectedAdapter;

    /**
     * Stores wheel positions, not calendar values, so a SelectedTime can be built straight from
     * the five wheels' current positions.
     */
    public static class SelectedTime {
        public SelectedTime(int yearOffset, int month, int day, int hour, int minuteIndex) {
            this.yearOffset = yearOffset;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minuteIndex = minuteIndex;
        }
        public int yearOffset;//year - minYear
        public int month;//0-11
        public int day;//0-30
        public int hour;//0 - 23
        public int minuteIndex;//0-3
    }

    public static class SelectedTimeHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView deleteButton;

        public SelectedTimeHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Lists the stored times as text, each with a delete button. The row at highlightedPosition is
     * drawn in the accent color and all other rows in the default text color.
     */
    public static class SelectedTimeAdapter extends RecyclerView.Adapter {

        public int startYear;
        public int minuteStep;
        public List<SelectedTime> times;

        public int highlightedPosition = -1;
        /**
         * Reset to -1 by the add-more click together with highlightedPosition; it is not read
         * within this adapter.
         */
        public int checkedPosition = -1;

        public SelectedTimeAdapter(List<SelectedTime> times, int minYear, int minuteStep) {
            this.times = times;
            this.startYear = minYear;
            this.minuteStep = minuteStep;
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty rather than failing.
            return times == null ? 0 : times.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final SelectedTimeHolder selectedTimeHolder = (SelectedTimeHolder) holder;
            if (position == highlightedPosition) {
                selectedTimeHolder.timeText.setTextColor(ResUtils.getColor(R.color.color_3975f6));
            } else {
                selectedTimeHolder.timeText.setTextColor(ResUtils.getColor(R.color.color_333333));
            }
            // Shows the same values as getSelectedTimes in a year, month, day form with CJK unit
            // characters; month and day are not zero-padded here, but hour and minute are.
            selectedTimeHolder.timeText.setText(String.format("%d年%d月%d日 %02d:%02d", (startYear + times.get(position).yearOffset), (times.get(position).month + 1), (times.get(position).day + 1), times.get(position).hour, (minuteStep * times.get(position).minuteIndex)));
            // Both listeners capture the position current at bind time along with the adapter.
            selectedTimeHolder.timeText.setOnClickListener(new TimeClickListener(this, position));
            selectedTimeHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = StringUtil.inflate(parent, R.layout.item_all_future_selected_time, parent, false);
            return new SelectedTimeHolder(view);
        }

        /**
         * The fragment sets a TimeItemListener here; SelectedTimeListener itself declares no
         * methods.
         */
        public SelectedTimeListener listener;

        public interface SelectedTimeListener {

        }
    }
}
