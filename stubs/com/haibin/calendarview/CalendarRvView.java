// Stand-in for CalendarView's list form (com.haibin.calendarview.CalendarRvView), a library no registry serves:
// only the members this app calls. The month calendar of CalendarView that reports a picked day as its time.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarRvView extends CalendarView {

    public interface CalendarRvViewDateSelectListener {
        /** The picked day, at midnight in the default time zone. */
        void onDateSelected(long date);
    }

    private CalendarRvViewDateSelectListener dateSelectListener;

    public CalendarRvView(Context context) {
        super(context);
    }

    public CalendarRvView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateSelectListener(CalendarRvViewDateSelectListener listener) {
        dateSelectListener = listener;
    }

    /** With false, no day is selected until one is picked or scrolled to. */
    public void setSelectDefaultDate(boolean selectDefaultDate) {
        if (!selectDefaultDate) clearSelection();
    }

    @Override
    void select(Calendar calendar, boolean isClick) {
        super.select(calendar, isClick);
        if (isClick && dateSelectListener != null) dateSelectListener.onDateSelected(calendar.getTimeInMillis());
    }
}
