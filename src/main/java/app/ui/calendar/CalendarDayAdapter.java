/*
 * Binds one month's days from a shared CalendyBean into a grid of date TextViews, taking the month
 * index as the position in the bean's list of day lists. Each bind colours a day by whether it has
 * data, is today, or matches the selected month and day stored in the bean. Clicking a day with
 * data writes the selection back into the bean and then calls the OnDaySelectedListener handed
 * down from CalendarMonthAdapter. The adapter issues no notify call itself, so a new highlight
 * shows only once something rebinds the items.
 */
package app.ui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.R;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CalendyBean;

import androidx.annotation.NonNull;

import calendar.CalendarDay;

import java.util.ArrayList;
import java.util.List;

public class CalendarDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 when the bean holds no day lists.
     */
    public ArrayList<CalendarDay> days = new ArrayList<>();
    public Context context;
    public CalendyBean calendar;
    public CalendarMonthAdapter.OnDaySelectedListener listener;

    public CalendarDayAdapter(Context context, int month, CalendyBean calendy
            , CalendarMonthAdapter.OnDaySelectedListener listener) {
        this.context = context;
        this.calendar = calendy;
        // The month must be a valid index into this list whenever the list is non-empty, and each
        // element is cast unchecked to ArrayList<CalendarDay>; a wrong element type fails later,
        // when a day is read.
        List<?> list = calendar.getmArrayDayBeans();
        if (list.size() > 0) {
            this.days = (ArrayList<CalendarDay>) list.get(month);
        }
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayViewHolder DayViewHolder = (DayViewHolder) holder;
        final CalendarDay day = days.get(position);
        DayViewHolder.dayText.setText(day.getDay() + "");
        // White text is used only for the selected day, which sits on the highlight drawable.
        int selectColor = context.getResources().getColor(com.brimemex.dls.marble.R.color.white);
        boolean isCurrentDay = day.isCurrentDay();
        int todayColor = context.getResources().getColor(R.color.color_ED7562);
        int titleColor;
        // Days without data keep their today or grey colours and have any click listener cleared.
        if (!day.isData()) {
            DayViewHolder.dayText.setOnClickListener(null);
            if (isCurrentDay) {
                DayViewHolder.dayText.setTextColor(todayColor);
                DayViewHolder.dayText.setBackgroundResource(android.R.color.transparent);
            } else {
                titleColor = context.getResources().getColor(R.color.text_9);
                DayViewHolder.dayText.setTextColor(titleColor);
                DayViewHolder.dayText.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            DayViewHolder.dayText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The day number is read back from the label set in this same bind from
                    // day.getDay(), so a label "27" gives 27.
                    final int day_ = Integer.parseInt(((TextView) v).getText()
                            .toString());
                    calendar.setSelectedDay(day_);
                    calendar.setSelectedMonth(day.getMonth());
                    listener.onDaySelected(day.getMonth(), day_);
                }
            });
            // Both parts must match: with selected month 3 and day 5, only the entry whose own
            // month is 3 and day is 5 gets the highlight, even if another month's list also has a
            // day 5.
            if (day.getMonth() == calendar.getSelectedMonth() && day.getDay() == calendar
                    .getSelectedDay()) {
                DayViewHolder.dayText.setTextColor(selectColor);
                DayViewHolder.dayText.setBackgroundResource(com.brimemex.dls.marble.R.drawable
                        .background_searchresult_overall_type_viewmore);
            } else {
                // Today's colour outranks the default text colour but not the selection highlight.
                if (day.isCurrentDay()) {
                    DayViewHolder.dayText.setTextColor(todayColor);
                    DayViewHolder.dayText.setBackgroundResource(android.R.color.transparent);
                } else {
                    titleColor = context.getResources().getColor(R.color.text_3);
                    DayViewHolder.dayText.setTextColor(titleColor);
                    DayViewHolder.dayText.setBackgroundResource(android.R.color.transparent);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(com.brimemex.dls.marble.R.layout.item_calendy_date, parent, false);
        return new DayViewHolder(root);
    }


    /**
     * 日期
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {

        public TextView dayText;
        public View root;

        public DayViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            dayText = (TextView) itemView.findViewById(com.brimemex.dls.marble.R.id.tv_date);
        }
    }
}
