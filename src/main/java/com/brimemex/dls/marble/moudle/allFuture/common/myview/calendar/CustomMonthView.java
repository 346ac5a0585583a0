/*
 * Draws each day cell of the month grid for the calendar view library. The library passes each
 * cell's top-left corner as x and y. The selected day gets a rounded rectangle, and a day with a
 * scheme gets a small filled circle with its mark text near the top-right corner. Every day shows
 * its number above a lunar or festival label. All pixel sizes are converted from dp once, in the
 * constructor.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import app.util.ResUtils;
/**
 *  自定义月视图
 */

public final class CustomMonthView extends MonthView {

    /**
     * 画笔
     */
    public Paint mTextPaint = new Paint();


    /**
     * Its color set here is only a starting value, because onDrawScheme recolors it to each day's
     * scheme color before drawing.
     */
    public Paint mSchemeTextPaint = new Paint();
    /**
     * 标记圆点的画笔
     */
    public Paint mSchemeBasicPaint = new Paint();

    /***
     * 圆点半径
     */
    public float mRadio;
    /**
     * Margin
     */
    public int mPadding;

    /**
     * 标记文字的基线偏移
     */
    public float mSchemeBaseLine;

    /**
     * Corner radius in pixels, used for both the x and y radius of the selected day's rounded
     * rectangle.
     */
    public int roundRect;

    public CustomMonthView(Context context) {
        super(context);
        mTextPaint.setTextSize(ResUtils.roundDpToPx(10));
        mTextPaint.setColor(0xFFFF4555);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeTextPaint.setTextSize(ResUtils.roundDpToPx(10));
        mSchemeTextPaint.setColor(0xFFFF4555);
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffffffff);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = ResUtils.roundDpToPx(7);
        mPadding = ResUtils.roundDpToPx(4);
        roundRect = ResUtils.roundDpToPx(8);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The offset is measured on mSchemeBasicPaint, whose text size is never set here, so it
        // uses the default size rather than the 10 dp of the text paints. The result is the
        // radius, minus the descent, plus half the full font height, plus 1 dp.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + ResUtils.roundDpToPx(1);
    }

    /**
     * mTextPaint has the same 10 dp size as mSchemeTextPaint, so this width also fits the scheme
     * text it is used to center.
     */
    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeTextPaint.setColor(calendar.getSchemeColor());
        // The circle's center is at the cell's right edge minus mPadding minus half the radius,
        // and its top touches y. For a 100 px cell with a 4 px padding and a 7 px radius, the
        // center is 92.5 px from x and 7 px below y.
        canvas.drawCircle(x + mItemWidth - mPadding - mRadio / 2, y + mRadio, mRadio, mSchemeBasicPaint);
        // The text is centered on the same x as the circle by subtracting half its measured width,
        // then nudged 1 px left and 2 px down.
        canvas.drawText(calendar.getScheme(),
                x + mItemWidth - mPadding - mRadio / 2 - getTextWidth(calendar.getScheme()) / 2 - 1,
                y + mSchemeBaseLine + 2,
                mSchemeTextPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The style is forced to FILL on every call, whatever the library set it to.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The rectangle spans the full cell height but is inset by mPadding on the left and on the
        // right.
        canvas.drawRoundRect(x + mPadding, y, x + mItemWidth - mPadding, y + mItemHeight, roundRect, roundRect, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The day number's baseline is raised by one sixth of the cell height, and the label below
        // is lowered by the same amount, so the two stack around the cell's middle.
        int top = y - mItemHeight / 6;
        String lunar = calendar.getLunar();
        // When a special festival is present it replaces the lunar text.
        if (!TextUtils.isEmpty(calendar.getSpecialFestival())) {
            lunar = calendar.getSpecialFestival();
        }
        // Labels longer than four characters keep their first four characters and get "..."
        // appended, so a six-character label is drawn as four characters plus the ellipsis.
        if (lunar != null && lunar.length() > 4) {
            lunar = lunar.substring(0, 4) + "...";
        }

        // Selected days use the selection paints. Other days choose between the current-day,
        // current-month and other-month paints, in that order of precedence.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(lunar, cx, mTextBaseLine + y + mItemHeight / 6, mSelectedLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(lunar, cx, mTextBaseLine + y + mItemHeight / 6,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
