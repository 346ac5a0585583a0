// Stand-in for CalendarView's month page (com.haibin.calendarview), a library no registry serves: only the members
// this app calls. Lays one month out as six weeks from Sunday and leaves the drawing of each day to the subclass.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    static final int WEEKS = 6;

    protected int mItemWidth;
    protected int mItemHeight;
    /** Offset from a cell's top at which its text sits centred. */
    protected float mTextBaseLine;

    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333, 16);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC, 16);
    protected final Paint mCurDayTextPaint = textPaint(0xFFFF4555, 16);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE, 16);
    protected final Paint mCurMonthLunarTextPaint = textPaint(0xFF999999, 10);
    protected final Paint mOtherMonthLunarTextPaint = textPaint(0xFFDDDDDD, 10);
    protected final Paint mCurDayLunarTextPaint = textPaint(0xFFFF4555, 10);
    protected final Paint mSelectedLunarTextPaint = textPaint(Color.WHITE, 10);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected List<Calendar> mItems = new ArrayList<>();
    protected Calendar mSelectedCalendar;

    public MonthView(Context context) {
        super(context);
        mSelectedPaint.setColor(0xFFFF4555);
    }

    private Paint textPaint(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    void setItems(List<Calendar> items) {
        mItems = items;
        invalidate();
    }

    void setSelectedCalendar(Calendar calendar) {
        mSelectedCalendar = calendar;
        invalidate();
    }

    /** The day under a point, or null. */
    Calendar calendarAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) return null;
        int index = (int) (y / mItemHeight) * 7 + (int) (x / mItemWidth);
        return index < mItems.size() && x < mItemWidth * 7 ? mItems.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (int) (56 * getResources().getDisplayMetrics().density);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : cell * WEEKS;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / WEEKS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.bottom + metrics.top) / 2;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.equals(mSelectedCalendar);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the selection behind a day; returns whether its scheme is drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
