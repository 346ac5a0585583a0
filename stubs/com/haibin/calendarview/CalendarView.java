// Stand-in for CalendarView (com.haibin.calendarview), a library no registry serves: only the members this app
// calls. Shows one month at a time as a grid of days with their lunar text, marks (schemes) and special festivals;
// a tap selects a day and a horizontal swipe turns the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Days this listener intercepts can't be selected; a tap on them goes to onCalendarInterceptClick. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final Calendar today = new Calendar();
    private final MonthView monthView;
    private int showYear;
    private int showMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private Map<String, String> specialFestivals = Collections.emptyMap();
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        monthView = new DefaultMonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = monthView.calendarAt(e.getX(), e.getY());
                if (day != null) onDayClick(day);
                return day != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                showMonth(showYear, showMonth + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
        monthView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        selected = today;
        monthView.setSelectedCalendar(selected);
        showMonth(today.getYear(), today.getMonth());
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** The marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : Collections.<String, Calendar>emptyMap();
        showMonth(showYear, showMonth);
    }

    /** Festival names shown in place of the lunar text, keyed by Calendar.toString(). */
    public void setSpecialFestivalMap(Map<String, String> festivals) {
        specialFestivals = festivals != null ? festivals : Collections.<String, String>emptyMap();
        showMonth(showYear, showMonth);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    /** Shows the day's month and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        for (Calendar calendar : monthView.mItems) {
            if (calendar.getYear() == year && calendar.getMonth() == month && calendar.getDay() == day) {
                select(calendar, false);
                return;
            }
        }
    }

    /** Drops the selection without telling the listeners. */
    void clearSelection() {
        selected = null;
        monthView.setSelectedCalendar(null);
    }

    void onDayClick(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!calendar.isCurrentMonth()) {
            showMonth(calendar.getYear(), calendar.getMonth());
        }
        select(calendar, true);
    }

    void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthView.setSelectedCalendar(calendar);
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(calendar, isClick);
    }

    private void showMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int newYear = c.get(java.util.Calendar.YEAR);
        int newMonth = c.get(java.util.Calendar.MONTH) + 1;
        boolean monthChanged = showYear != 0 && (newYear != showYear || newMonth != showMonth);
        boolean yearChanged = showYear != 0 && newYear != showYear;
        showYear = newYear;
        showMonth = newMonth;
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> items = new ArrayList<>(MonthView.WEEKS * 7);
        for (int i = 0; i < MonthView.WEEKS * 7; i++) {
            items.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setItems(items);
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(showYear);
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(showYear, showMonth);
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        calendar.setCurrentMonth(year == showYear && month == showMonth);
        calendar.setCurrentDay(calendar.equals(today));
        int[] lunar = LunarUtil.solarToLunar(year, month, dayOfMonth);
        calendar.setLunar(lunar[2] == 1
                ? (lunar[3] == 1 ? "闰" : "") + LUNAR_MONTHS[lunar[1] - 1] + "月"
                : lunarDay(lunar[2]));
        String key = calendar.toString();
        Calendar scheme = schemes.get(key);
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        calendar.setSpecialFestival(specialFestivals.get(key));
        return calendar;
    }

    private static String lunarDay(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return LUNAR_DAY_TENS[day / 10] + NUMBERS[day % 10 - 1];
    }

    /** Draws the day number over its lunar text or festival, the selection as a filled circle and marks as dots. */
    private static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mSelectedPaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xFFFF4555);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 10f, mItemHeight / 20f, mSelectedPaint);
            mSelectedPaint.setColor(0xFFFF4555);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 2, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            float cx = x + mItemWidth / 2f;
            String lunar = calendar.getSpecialFestival() != null && !calendar.getSpecialFestival().isEmpty()
                    ? calendar.getSpecialFestival() : calendar.getLunar();
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine - mItemHeight / 6f,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(lunar, cx, y + mTextBaseLine + mItemHeight / 6f,
                    isSelected ? mSelectedLunarTextPaint : calendar.isCurrentDay() ? mCurDayLunarTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
