/*
 * Supplies one item per month from the delegate's minimum to its maximum year-month, each a header
 * text plus a month view built by reflection from the delegate's month view class. Binding turns a
 * position back into a year and month, initialises the month view, applies any current selection
 * and sets the header. MonthViewHolder keeps both view references so binding needs no lookups.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CalendarMonthRecyclerViewAdapter extends RecyclerView.Adapter<CalendarMonthRecyclerViewAdapter.MonthViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    public CalendarViewDelegate calendarViewDelegate;

    public CalendarMonthRecyclerViewAdapter(Context context, CalendarViewDelegate calendarViewDelegate) {
        this.calendarViewDelegate = calendarViewDelegate;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // Counts months inclusively. Example: 2020 month 3 to 2021 month 5 gives 1 * 12 - 3 + 1 +
        // 5 = 15 items, positions 0 to 14.
        return (calendarViewDelegate.getMaxYear() - calendarViewDelegate.getMinYear()) * 12 - calendarViewDelegate.getMinYearMonth() + 1 + calendarViewDelegate.getMaxYearMonth();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        // Adding the minimum month minus one gives a zero-based index from January of the minimum
        // year. Example: minimum 2020 month 3, position 14 gives 16, so year 2021 and month 16 %
        // 12 + 1 = 5.
        int yearIndex = (position + calendarViewDelegate.getMinYearMonth() - 1) / 12;
        int year = calendarViewDelegate.getMinYear() + yearIndex;
        int month = (position + calendarViewDelegate.getMinYearMonth() - 1) % 12 + 1;
        holder.getMonthView().initMonthWithDate(year, month);
        // With no selection, the month view keeps whatever selection it already had.
        if (calendarViewDelegate.mSelectedCalendar != null) {
            holder.getMonthView().setSelectedCalendar(calendarViewDelegate.mSelectedCalendar);
        }
        holder.getMonthView().requestLayout();
        // Year then month, each followed by its Chinese unit character.
        holder.getTvMonth().setText(String.format("%d年%d月", year, month));
    }


    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.cv_item_month_recyclerview, null);

        TextView tvMonth = (TextView) layout.findViewById(R.id.header_month);
        BaseMonthView monthView = null;
        try {
                // Needs a public constructor taking only a Context; any reflection failure is
                // rethrown as IllegalStateException naming the class.
                monthView = (BaseMonthView) calendarViewDelegate.getMonthViewClass().getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Cannot create month view from " + calendarViewDelegate.getMonthViewClass(), e);
        }
        monthView.setup(calendarViewDelegate);
        // Appended after the inflated children, so it follows the header.
        layout.addView(monthView);

        MonthViewHolder holder = new MonthViewHolder(layout);
        holder.setMonthView(monthView);
        holder.setTvMonth(tvMonth);
        return holder;
    }




    public static class MonthViewHolder extends RecyclerView.ViewHolder
    {

        public BaseMonthView monthView;
        public TextView tvMonth;

        public MonthViewHolder(View itemView) {

            super(itemView);
        }

        public BaseMonthView getMonthView() {
            return monthView;
        }

        public TextView getTvMonth() {
            return tvMonth;
        }

        public void setMonthView(BaseMonthView monthView) {
            this.monthView = monthView;
        }

        public void setTvMonth(TextView tvMonth) {
            this.tvMonth = tvMonth;
        }


    }
}
