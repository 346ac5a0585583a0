/*
 * Shows calendar months as a scrolling list and keeps the selection held in the shared
 * CalendarViewDelegate in step with the month views on screen. Item positions count months from
 * the delegate's minimum year and month. setup must supply the delegate before any other call.
 * Scrolling to a date writes it into the delegate, notifies listeners, then pushes the selection
 * to every laid-out month view.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarMonthRecyclerView extends RecyclerView {

    /**
     * Shared configuration and selection state, null until setup is called.
     */
    public CalendarViewDelegate mDelegate;

    public CalendarMonthRecyclerView(Context context) {
        super(context);
    }

    public CalendarMonthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarMonthRecyclerViewAdapter adapter;

    /**
     * 清除单选模式下旧的标记
     */
    public void clearSingleSelect() {
        updateSelected();
    }

    public void clearMultiSelect() {

    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // The date counts as today only when it equals the delegate's current day; lunar fields
        // are filled before the calendar is stored.
        calendar.setCurrentDay(calendar.equals(mDelegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(calendar);
        mDelegate.mIndexCalendar = calendar;
        mDelegate.mSelectedCalendar = calendar;
        mDelegate.updateSelectCalendarScheme();

        // Month index from the first shown month, the inverse of the adapter's binding. Example:
        // minimum 2020 month 3, target 2021 month 5 gives 12 + 5 - 3 = 14.
        int position = (calendar.getYear() - mDelegate.getMinYear()) * 12 + calendar.getMonth() - mDelegate.getMinYearMonth();
        this.scrollToPosition(position);

        // scrollToPosition lays out later, so a view tagged with this Integer position may not be
        // attached yet and is then skipped.
        BaseMonthView monthView = this.findViewWithTag(position);
        if (monthView != null) {
            monthView.setSelectedCalendar(mDelegate.mIndexCalendar);
            monthView.invalidate();
        }

        // The public listener fires only when invokeListener is set; the inner listener is told
        // every time.
        if (mDelegate.mCalendarSelectListener != null && invokeListener) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
        if (mDelegate.mInnerListener != null) {
            mDelegate.mInnerListener.onMonthDateSelected(calendar, false);
        }
        // Replaces any old highlight on all laid-out months with the new selection.
        updateSelected();
    }

    public void scrollToCurrent(boolean smoothScroll) {

        int position = (mDelegate.getCurrentDay().getYear() - mDelegate.getMinYear()) * 12 + mDelegate.getCurrentDay().getMonth() - mDelegate.getMinYearMonth();
        this.scrollToPosition(position);
        BaseMonthView monthView = this.findViewWithTag(position);
        if (monthView != null) {
            monthView.setSelectedCalendar(mDelegate.getCurrentDay());
            monthView.invalidate();
        }
        // Reports the delegate's selected calendar, which this method leaves unchanged, and only
        // while the list is visible.
        if (mDelegate.mCalendarSelectListener != null && getVisibility() == View.VISIBLE) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
        }
    }

    public void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;

    }

    public void updateMonthViewClass() {
        this.getAdapter().notifyDataSetChanged();

    }

    public void updateScheme() {

        // Casts every child's holder without null checks, so all children must come from
        // CalendarMonthRecyclerViewAdapter.
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);

            CalendarMonthRecyclerViewAdapter.MonthViewHolder holder = (CalendarMonthRecyclerViewAdapter.MonthViewHolder) this.getChildViewHolder(child);
            BaseMonthView monthView = holder.getMonthView();
            monthView.update();
        }
    }


    public void updateSelected() {

        // Needs a layout manager to be set; missing holders or month views are skipped.
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);

            CalendarMonthRecyclerViewAdapter.MonthViewHolder holder = (CalendarMonthRecyclerViewAdapter.MonthViewHolder) this.getChildViewHolder(child);
            if (holder == null) {
                continue;
            }
            BaseMonthView monthView = holder.getMonthView();
            if (monthView == null) {
                continue;
            }
            monthView.setSelectedCalendar(mDelegate.mSelectedCalendar);
            monthView.invalidate();
        }

    }


}
