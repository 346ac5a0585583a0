/*
 * Draws a horizontally scrollable year ruler under a fixed center indicator and lets the user drag
 * or fling to pick a year, snapping to whole years. One pixel offset, held in the scrollX field
 * rather than in the View's own scroll position, is moved by touch events, by the OverScroller
 * through computeScroll, and by overScrollBy and onOverScrolled; onDraw shifts the ticks by that
 * offset. Year and offset conversions leave out year 0 when the range crosses it, so -1 and 1 sit
 * one spacing apart. When scrolling goes idle the offset snaps and the listener gets the selected
 * year; lock mode swaps scrolling for previous/next swipe callbacks, and a highlight range limits
 * scrolling and shades the outside.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

import app.util.DisplayUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.brimemex.dls.marble.R;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 时间尺，用于历史上的时间线选择
 */
public class TimeRulerView2 extends FrameLayout {

    public final static int TEXT_COLOR_GRAY = 0xFF666666;
    public final static int HIGHLIGHT_TEXT_COLOR = 0xFFD4D5D7;
    /**
     * Marks no selected year and is also what yearToScrollX returns for a year outside
     * minYear..maxYear.
     */
    public final static int NO_YEAR = Integer.MIN_VALUE;
    //刻度颜色
    public final static int TICK_COLOR_LIGHT = 0xFFACC9FF;
    public final static int MINOR_TICK_COLOR = 0xFFACC9FF;
    //主刻度颜色
    public final static int MAJOR_TICK_COLOR = 0xFF5994FF;
    public final static int TICK_COLOR_DARK = 0xFF5994FF;
    public final static int HIGHLIGHT_TICK_COLOR = 0xFFFFC500;
    /**
     * Compared with findPointerIndex results, which are -1 when the pointer id is not in the
     * event.
     */
    public final static int NONE_INDEX = -1;
    //默认年间距
    public final static int DEFAULT_YEAR_SPACING = ResUtils.roundDpToPx(5.0F);
    /**
     * Not final: setMinYear and setMaxYear overwrite these, so views built afterwards without
     * attributes start from the last values set.
     */
    public static int DEFAULT_MAX_YEAR = 1500;
    public static int DEFAULT_MIN_YEAR = -3000;
    //刻度线宽度
    public final static int TICK_STROKE_WIDTH = DisplayUtils.dpToPx(1.0F);
    //小刻度高度
    public final static int TICK_HEIGHT_LONG = DisplayUtils.dpToPx(5.0F);
    //主刻度宽度
    public final static int TICK_WIDTH_MINOR = DisplayUtils.dpToPx(2.0F);
    //主刻度高度
    public final static int TICK_HEIGHT_MAJOR = DisplayUtils.dpToPx(10.0F);
    public final static int TICK_WIDTH_HIGHLIGHT = DisplayUtils.dpToPx(2.0F);
    public final static int TICK_HEIGHT_HIGHLIGHT = DisplayUtils.dpToPx(8.0F);
    //指示器图片宽度
    public final static int INDICATOR_WIDTH = DisplayUtils.dpToPx(10.0F);
    //指示器图片高度
    public final static int INDICATOR_HEIGHT = DisplayUtils.dpToPx(21.0F);
    //标签字号
    public final static int TEXT_SIZE = DisplayUtils.dpToPx(11.0F);
    //刻度起始y坐标
    public final static int TICK_TOP = DisplayUtils.dpToPx(6.0F);
    //刻度标尺的文字y坐标
    public final static int TEXT_BASELINE_OFFSET = DisplayUtils.dpToPx(27.0F);
    public final static int SHADOW_HEIGHT = DisplayUtils.dpToPx(6.0F);
    /**
     * Of the three states, only a change into STATE_IDLE has an effect: it snaps to the nearest
     * year.
     */
    public final static int STATE_IDLE = 0;
    public final static int STATE_DRAGGING = 1;
    public final static int STATE_FLING = 2;
    /**
     * Shared by buildTickPath for every tick, so drawing builds no new path per tick.
     */
    public final Path arcPath = new Path();

    public TimeRulerListener listener;
    public int yearSpacing;
    public int minYear;
    public int maxYear;
    public int initialYear;
    public OverScroller scroller;
    public int lastTouchX;
    public int touchSlop;
    public int touchOverScroll;
    public int flingOverScroll;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    /**
     * Pixel offset of the center indicator from minYear's tick, kept apart from View scrolling.
     * Every scroller and overscroll call here passes zero on the vertical axis, so scrollY stays
     * 0.
     */
    public int scrollX;
    public int scrollY;
    /**
     * Largest scroll offset, equal to yearToScrollX(maxYear); set in onMeasure and
     * initSelectedYear.
     */
    public int scrollRange;
    public int scrollState = 0;

    public VelocityTracker velocityTracker;
    /**
     * 0 lets drags and flings scroll; 1, set by lockInteraction, turns swipes into
     * onPrevious/onNext callbacks.
     */
    public int mode = 0;
    public boolean dragging = false;
    public int activePointerId = NONE_INDEX;
    public int selectedYear = NO_YEAR;

    public final List<Integer> markedYears = new ArrayList<>();
    public Paint tickPaint;
    public Paint textPaint;
    public Paint backgroundPaint;
    public Bitmap indicatorBitmap;
    public Rect indicatorSrcRect;
    public Rect indicatorDstRect;
    public Paint bitmapPaint;
    public Paint shadowPaint;
    public boolean hasHighlight = false;
    /**
     * Highlight bounds as years and as scroll offsets; they are only read while hasHighlight is
     * true.
     */
    public int highlightStartYear = NO_YEAR;
    public int highlightEndYear = NO_YEAR;
    public int highlightStartX = NO_YEAR;
    public int highlightEndX = NO_YEAR;

    public TimeRulerView2(Context context) {
        this(context, null);
    }

    public TimeRulerView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRulerView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttr(attrs);
        initViews();
    }

    /**
     * Clamped at zero so scroller and clamp bounds never get a negative maximum.
     */
    private int getScrollRange() {
        return Math.max(0, scrollRange);
    }

    /**
     * 设置滚动状态
     */
    private void setScrollState(int state) {
        // Repeating the current state does nothing, so an idle view is not snapped a second time.
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        // Reaching idle from dragging or a fling snaps the offset onto a whole year and reports
        // it.
        if (state == STATE_IDLE) {
            snapToYear(scrollX);
        }
    }

    /**
     * With no attrs, yearSpacing, minYear, maxYear and initialYear take their default values.
     */
    private void setupAttr(AttributeSet attrs) {
        if (attrs == null) {
            yearSpacing = DEFAULT_YEAR_SPACING;
            minYear = DEFAULT_MIN_YEAR;
            maxYear = DEFAULT_MAX_YEAR;
            initialYear = -551;
            return;
        }

        // Reads four styled values by index; each falls back to the same default as the branch
        // with no attributes.
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TimeRulerView2);
        yearSpacing = array.getDimensionPixelSize(3, DEFAULT_YEAR_SPACING);
        minYear = array.getInt(2, DEFAULT_MIN_YEAR);
        maxYear = array.getInt(1, DEFAULT_MAX_YEAR);
        initialYear = array.getInt(0, -551);

        array.recycle();
    }

    /**
     * Builds a tick shape into path: a bar from top down to half a width above the bottom, closed
     * by a lower half-circle of diameter width, which gives a rounded bottom end. With width 4,
     * top 6 and height 10 the bar runs from y 6 to 14 and the arc's oval from 12 to 16.
     */
    public final void buildTickPath(int centerX, int top, int width, int height, Path path) {
        if (path == null) {
            path = new Path();
        }

        path.reset();

        final int halfWidth = width >> 1;
        final int bottom = top + height;

        path.addRect(centerX - halfWidth, top, centerX + halfWidth, bottom - halfWidth,
            Path.Direction.CW);
        path.addArc(centerX - halfWidth, bottom - width, centerX + halfWidth, bottom, 0, 180);
    }

    public final int computeScrollRange() {
        // This also re-derives scrollX from selectedYear as a side effect, when that year is in range.
        final int selectedX = yearToScrollX(selectedYear);
        if (selectedX != NO_YEAR) {
            scrollX = selectedX;
        }

        // When the range crosses zero one slot is dropped, because year 0 has none. With
        // -3000..1500 the range is (1500+3000-1)*spacing = 4499*spacing, the same as
        // yearToScrollX(1500).
        if ((minYear < 0) && (maxYear > 0)) {
            return (maxYear - minYear - 1) * yearSpacing;
        }

        return (maxYear - minYear) * yearSpacing;
    }

    /**
     * Each year is one spacing further along; positive years move back one slot when minYear is
     * negative. With minYear -3000, year -1 maps to 2999*spacing and year 1 to 3000*spacing.
     */
    public final int yearToScrollX(int year) {
        if (year < minYear || year > maxYear) {
            return NO_YEAR;
        }

        if (minYear < 0 && year > 0) {
            return yearSpacing * (year - minYear - 1);
        }

        return yearSpacing * (year - minYear);
    }

    @Override
    public void computeScroll() {
        int oldX = scrollX;
        int oldY = scrollY;
        final boolean running = scroller.computeScrollOffset();
        // These are read after computeScrollOffset advances the scroller, so they hold the
        // current frame's position.
        int x = scroller.getCurrX();
        int y = scroller.getCurrY();

        // While the scroller runs, each frame's movement goes through overScrollBy with the fling
        // allowance, so onOverScrolled updates scrollX and can start a spring back.
        if (running) {
            if (oldX != x || oldY != y) {
                overScrollBy(x - oldX, y - oldY, oldX, oldY, getScrollRange(), 0,
                    flingOverScroll, 0, false);
                onScrollChanged(scrollX, scrollY, oldX, oldY);
            } else if (x == scroller.getFinalX() && y == scroller.getFinalY()) {
                setScrollState(STATE_IDLE);
            }

            // Requests the next animation frame so computeScroll keeps being called.
            if (!awakenScrollBars()) {
                postInvalidateOnAnimation();
            }
        } else {
            // After the scroller finishes, a fling state whose last position is within touchSlop
            // of scrollX is ended here, which triggers the snap.
            if (scrollState == STATE_FLING) {
                if (Math.abs(oldX - x) < touchSlop) {
                    setScrollState(STATE_IDLE);
                }
            }
        }
    }

    /**
     * 将组件坐标转换成时间（逐百分比）
     */
    public final double pixelToYear(int scrollX) {
        // Turns a scroll offset into a fractional year, adding 1 from the midpoint between -1 and
        // 1 onward so that year 0 is skipped. With minYear -3000: 2999*spacing gives -1,
        // 2999.5*spacing gives 0.5 and 3000*spacing gives 1.
        if (minYear < 0) {
            double x = minYear + scrollX * 1.0 / yearSpacing;
            if (x >= -0.5) {
                return x + 1;
            }
        }

        return minYear + scrollX * 1.0 / yearSpacing;
    }

    /**
     * Turns the highlight off, so overScrollBy and drawEdgeShadow ignore it, and resets its
     * offsets to the full range.
     */
    public void resetRange() {
        hasHighlight = false;
        highlightStartX = 0;
        highlightEndX = scrollRange;
        highlightStartYear = NO_YEAR;
        highlightEndYear = NO_YEAR;
    }

    /**
     * 吸附到时间点
     */
    public final void snapToYear(int scrollX) {
        // Rounds to the nearest year and animates there over 200 ms. With minYear -3000 and
        // spacing 10, offset 29994 gives -0.6, which rounds to -1 at offset 29990. When minYear is
        // negative the rounded year is never 0, because values from -0.5 up are already at least
        // 0.5.
        final double pixelYear = pixelToYear(scrollX);
        final int eval = (int) Math.round(pixelYear);
        final double difference = pixelYear - eval;
        // An offset already on a year needs no animation, but the selected year below is still
        // updated.
        if (Math.abs(difference) > 0) {
            int endX = yearToScrollX(eval);
            scroller.startScroll(scrollX, 0, endX - scrollX, 0, 200);
            invalidate();
        }

        // 更新时间
        updateSelectedYear(eval);
    }

    /**
     * Throws when the range is inverted and otherwise clamps selectedYear into it. If clamping
     * happens, the method returns before computing scrollRange and leaves that to onMeasure.
     */
    public final void initSelectedYear() {
        if (minYear > maxYear) {
            throw new IllegalArgumentException("the min year should smaller than the max year!");
        }
        if (selectedYear < minYear) {
            selectedYear = minYear;
            return;
        }
        if (selectedYear > maxYear) {
            selectedYear = maxYear;
            return;
        }
        scrollRange = computeScrollRange();
        highlightStartX = 0;
        highlightEndX = scrollRange;
    }

    /**
     * 获取选中的年份
     */
    public int getSelectedYear() {
        return selectedYear;
    }

    /**
     * The listener is called only when the year actually changes.
     */
    public final void updateSelectedYear(int selectedYear) {
        if (this.selectedYear != selectedYear) {
            this.selectedYear = selectedYear;
            if (listener != null) {
                listener.onYearSelected(selectedYear);
            }
        }
    }

    /**
     * Only lock mode sends previous/next callbacks.
     */
    public final void notifyPrevious() {
        if (listener != null && mode == 1) {
            listener.onPrevious();
        }
    }

    public final void notifyNext() {
        if (listener != null && mode == 1) {
            listener.onNext();
        }
    }

    public final void drawBackground(Canvas canvas) {
        // Starts below the shadow strip added as a child in initViews.
        canvas.drawRect(0, SHADOW_HEIGHT, getWidth(), getHeight(), backgroundPaint);
    }

    public final void drawEdgeShadow(Canvas canvas, int scrollX) {
        if (!hasHighlight) {
            return;
        }
        // The vertical gradient is created on the first shaded draw, using the height at that
        // moment.
        if (shadowPaint.getShader() == null) {
            final Shader shadowShader = new LinearGradient(0, 0, 0, getHeight(),
                new int[]{0xA6E7EAF1, 0xD9FFFFFF},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
            shadowPaint.setShader(shadowShader);
        }

        // highlightStartX and highlightEndX are scroll offsets, so half the view width is added
        // here to reach view coordinates.
        if (scrollX < highlightStartX + getWidth() / 2) {
            // 高亮左侧（右边靠近指示器）
            final int right = Math.min(
                highlightStartX + getWidth() / 2 - scrollX - (yearSpacing - TICK_STROKE_WIDTH / 2),
                getWidth());
            // Example: width 1000, spacing 10, stroke 2, highlightStartX 2000 and scrollX 1800 put
            // the start tick at view x 700, and the shade ends at 691, one spacing minus half a
            // stroke before it.
            canvas.drawRect(0, SHADOW_HEIGHT, right, getHeight(), shadowPaint);
        }

        // The mirror case shades from one spacing minus half a stroke past the end tick to the
        // right edge.
        if (scrollX > highlightEndX - getWidth() / 2) {
            // 高亮右侧（左边靠近指示器）
            final int left = Math.min(
                scrollX - (highlightEndX - getWidth() / 2) - (yearSpacing - TICK_STROKE_WIDTH / 2),
                getWidth());
            canvas.drawRect(getWidth() - left, SHADOW_HEIGHT, getWidth(), getHeight(), shadowPaint);
        }
    }

    public final void drawIndicator(Canvas canvas) {
        // The source and destination rectangles are built once, centered on the width at the first
        // draw, and reused afterwards.
        if (indicatorDstRect == null) {
            indicatorSrcRect = new Rect(0, 0, indicatorBitmap.getWidth(),
                indicatorBitmap.getHeight());

            final int center = getWidth() / 2;
            indicatorDstRect = new Rect(center - (INDICATOR_WIDTH / 2), 0,
                center + (INDICATOR_WIDTH / 2), INDICATOR_HEIGHT);
        }

        canvas.drawBitmap(indicatorBitmap, indicatorSrcRect, indicatorDstRect, bitmapPaint);
    }

    /**
     * Content x of a year with half the width added, so it puts a year under the indicator; year 0
     * is skipped as in yearToScrollX.
     */
    public final int yearToViewX(double year) {
        int eval = 0;
        if (minYear < 0 && (year > 0)) {
            eval = (int) ((year - minYear - 1) * yearSpacing + getWidth() / 2);
        } else {
            eval = (int) ((year - minYear) * yearSpacing + getWidth() / 2);
        }
        return eval;
    }

    /**
     * Draws only the years visible on screen plus a margin, each tick offset by scrollX, with
     * major ticks every ten years and at year 1. Major ticks carry a label, and marked years
     * inside any highlight use the highlight color.
     */
    public final void drawTicks(Canvas canvas, int scrollX) {
        // Example: minYear -3000, spacing 10, width 1000, scrollX 0: screen x 0 gives -3050, so
        // the window is -3055..-2945 and is then clamped to start at -3000.
        final double minYear = screenXToYear(0) - 5;
        double maxYear = minYear + (double) getWidth() / yearSpacing + 10;
        // 跨越公元前后时多画一年（没有公元0年）
        if ((minYear < 0) && (maxYear > 0)) {
            maxYear += 1;
        }
        // Midpoint of the padded window; in the example above it is -3000, the year under the
        // indicator.
        final double center = (minYear + maxYear) / 2;

        // Clamped to the ruler's own range so no tick is drawn outside minYear..maxYear.
        final int minLimit = Math.max(this.minYear, (int) Math.ceil(minYear));
        final int maxLimit = Math.min(this.maxYear, (int) Math.floor(maxYear));
        for (int year = minLimit; year <= maxLimit; ++year) {
            // Year 0 has no slot and gets no tick.
            if (year == 0) {
                continue;
            }
            int centerX = 0;
            if (this.minYear < 0 && (year > 0)) {
                centerX = yearSpacing * (year - this.minYear - 1) + (getWidth() / 2) - scrollX;
            } else {
                centerX = yearSpacing * (year - this.minYear) + (getWidth() / 2) - scrollX;
            }

            // 刻度尺越出时间段
            final boolean isOverRange = hasHighlight && ((year > highlightEndYear) || (year < highlightStartYear));
            // 标记的年份
            final boolean isMarked = markedYears.contains(year) && !isOverRange;
            // Major ticks fall on year 1 and on multiples of ten, including negative ones such as
            // -10.
            final boolean isMinor = !(year == 1 || (year % 10 == 0));

            if (isMarked) {
                // 标记的年份
                tickPaint.setColor(HIGHLIGHT_TICK_COLOR);
            } else {
                // 其他刻度
                if (isMinor) {
                    tickPaint.setColor(MINOR_TICK_COLOR);
                } else {
                    tickPaint.setColor(MAJOR_TICK_COLOR);
                }
            }

            // Size comes from the minor/major kind, and marked minor ticks are drawn wider and
            // taller; the color was chosen just above.
            if (isMinor) {
                if (isMarked) {
                    buildTickPath(centerX, TICK_TOP, TICK_WIDTH_HIGHLIGHT, TICK_HEIGHT_HIGHLIGHT,
                        arcPath);
                } else {
                    buildTickPath(centerX, TICK_TOP, TICK_STROKE_WIDTH, TICK_HEIGHT_LONG, arcPath);
                }
            } else {
                buildTickPath(centerX, TICK_TOP, TICK_WIDTH_MINOR, TICK_HEIGHT_MAJOR, arcPath);
            }

            canvas.drawPath(arcPath, tickPaint);

            if (!isMinor) {
                final String text = String.valueOf(year);
                final Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // Labels sit below the ticks; adding the absolute font top keeps the tops of
                // glyphs under the offset.
                final int y = Math.abs(fontMetrics.top) + TEXT_BASELINE_OFFSET;
                textPaint.setColor(isOverRange ? HIGHLIGHT_TEXT_COLOR : TEXT_COLOR_GRAY);
                canvas.drawText(text, centerX, y, textPaint);
            }
        }

        // Called on every draw, including draws where the center year has not changed.
        if (listener != null) {
            listener.onCenterYearChanged((int) center);
        }
    }

    /**
     * Takes a screen x, adds the current scroll and measures in spacings from year 0's position,
     * adding 1 past it to skip 0. With minYear -3000, spacing 10, width 1000 and scroll 0: center
     * is 30500, so screen x 0 gives -3050.
     */
    public final double screenXToYear(int scrollX) {
        int center = 0;
        if (minYear < 0) {
            center = (-minYear * yearSpacing + getWidth() / 2);
        } else {
            center = ((1 - minYear) * yearSpacing + getWidth() / 2);
        }

        final int quantity = scrollX + this.scrollX;
        if (quantity > center) {
            return (quantity - center) * 1.0 / yearSpacing + 1;
        } else {
            return (quantity - center) * 1.0 / yearSpacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The indicator is drawn last so that it sits above the ticks and the shade.
        drawBackground(canvas);
        drawEdgeShadow(canvas, scrollX);
        drawTicks(canvas, scrollX);
        drawIndicator(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes the range after min or max changes; computeScrollRange also moves scrollX
        // back onto selectedYear.
        scrollRange = computeScrollRange();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // While an animation runs the change is reported through onScrollChanged; a drag only
        // stores the new offsets.
        if (!scroller.isFinished()) {
            final int oldX = this.scrollX;
            final int oldY = this.scrollY;
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            onScrollChanged(this.scrollX, this.scrollY, oldX, oldY);

            // Hitting a bound during an animation springs back into 0..range.
            if (clampedX) {
                scroller.springBack(this.scrollX, this.scrollY, 0, getScrollRange(), 0, 0);
            }
        } else {
            this.scrollX = scrollX;
            this.scrollY = scrollY;
        }

        postInvalidate();
        awakenScrollBars();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Obtained on every event because ACTION_UP and ACTION_CANCEL recycle it.
        ensureVelocityTracker();
        velocityTracker.addMovement(event);

        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // 处于滚动状态
                if (mode == 1 && !scroller.isFinished()) {
                    // Returning false for ACTION_DOWN means the rest of this gesture is not
                    // delivered here, so a running animation in lock mode continues.
                    return false;
                }

                // Touching during an animation grabs it at once, with no slop, and stops the
                // parent from intercepting.
                dragging = !scroller.isFinished();

                if (dragging) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                // In lock mode this stays the down position and ACTION_UP measures the swipe from
                // it.
                lastTouchX = (int) event.getX();
                activePointerId = event.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Only free mode moves the ruler on drag.
                if (mode != 0) {
                    break;
                }

                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex == NONE_INDEX) {
                    break;
                }

                final int activePointerXPosition = (int) event.getX(pointerIndex);

                // Positive when the finger moves left, which raises scrollX toward later years.
                int delta = lastTouchX - activePointerXPosition;
                if (!dragging && Math.abs(delta) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    dragging = true;
                    if (delta > 0) {
                        // Removing the slop keeps the content from jumping by the slop distance
                        // when dragging begins.
                        delta -= touchSlop;
                    } else {
                        delta += touchSlop;
                    }
                }

                if (dragging) {
                    setScrollState(STATE_DRAGGING);

                    lastTouchX = activePointerXPosition;

                    // Clamped at a bound, the velocity history is dropped so that releasing there
                    // does not fling.
                    if (overScrollBy(delta, 0, scrollX, 0, getScrollRange(), 0,
                        touchOverScroll, 0, true)) {
                        velocityTracker.clear();
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag springs back when out of bounds and otherwise idles, which
                // snaps.
                if (dragging) {
                    if (scroller.springBack(scrollX, scrollY, 0, getScrollRange(), 0, 0)) {
                        postInvalidateOnAnimation();
                        setScrollState(STATE_FLING);
                    } else {
                        setScrollState(STATE_IDLE);
                    }

                    activePointerId = NONE_INDEX;
                    dragging = false;
                    recycleVelocityTracker();
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (mode == 0) {
                    if (dragging) {
                        final VelocityTracker velocityTracker = this.velocityTracker;
                        // Velocity in pixels per second, capped at the system maximum.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        final int initialVelocity = (int) velocityTracker.getXVelocity(activePointerId);

                        if ((Math.abs(initialVelocity) > minFlingVelocity)) {
                            // Negated because a finger moving right scrolls toward earlier years;
                            // the fling may overshoot by half the view width before springing
                            // back.
                            scroller.fling(scrollX, scrollY, -initialVelocity, 0, 0, getScrollRange(),
                                0, 0, getWidth() / 2, 0);
                            setScrollState(STATE_FLING);
                        } else {
                            if (scroller.springBack(scrollX, scrollY, 0, getScrollRange(), 0, 0)) {
                                invalidate();
                                setScrollState(STATE_FLING);
                            } else {
                                setScrollState(STATE_IDLE);
                                // setScrollState snaps only on a change of state, so this explicit
                                // snap also covers a view that was already idle.
                                snapToYear(scrollX);
                            }
                        }

                        activePointerId = NONE_INDEX;
                        dragging = false;
                        recycleVelocityTracker();
                    }
                } else {
                    // lock mode
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int initialVelocity = (int) velocityTracker.getXVelocity(activePointerId);

                    if ((Math.abs(initialVelocity) > minFlingVelocity)) {
                        // A fast swipe to the right requests the next item and one to the left the
                        // previous item.
                        if (initialVelocity > 0) {
                            notifyNext();
                        } else {
                            notifyPrevious();
                        }
                    } else {
                        // For a slow release, the distance is measured from lastTouchX, set on
                        // ACTION_DOWN or by a pointer change, since moves do not update it in lock
                        // mode.
                        final float delta = event.getX() - lastTouchX;
                        if (Math.abs(delta) > touchSlop) {
                            if (delta > 0) {
                                notifyNext();
                            } else {
                                notifyPrevious();
                            }
                        }
                    }

                    recycleVelocityTracker();
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(event);
                break;
            }
        }

        // Every event is consumed except an ACTION_DOWN refused in lock mode.
        return true;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY,
                                int scrollX, int scrollY,
                                int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY,
                                boolean isTouchEvent) {

        // Without a highlight the offset may leave 0..range by maxOverScrollX on either side. With
        // a highlight it is held exactly between highlightStartX and highlightEndX, with no
        // overscroll.
        int overScrollX = -maxOverScrollX;
        int overScrollY = -maxOverScrollY;
        int rangeX = scrollRangeX + maxOverScrollX;
        int rangeY = scrollRangeY + maxOverScrollY;

        boolean clampedX = false;
        if (hasHighlight) {
            rangeX = highlightEndX;
            overScrollX = highlightStartX;
        }

        scrollX += deltaX;
        if (scrollX > rangeX) {
            scrollX = rangeX;
            clampedX = true;
        } else {
            if (scrollX < overScrollX) {
                scrollX = overScrollX;
                clampedX = true;
            }
        }

        boolean clampedY = false;
        scrollY += deltaY;
        if (scrollY > rangeY) {
            scrollY = rangeY;
            clampedY = true;
        } else {
            if (scrollY < overScrollY) {
                scrollY = overScrollY;
                clampedY = true;
            }
        }

        // The result is applied through onOverScrolled, and the return value tells callers whether
        // a bound was hit.
        onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        return clampedX || clampedY;
    }

    /**
     * Screen x of a year at the current scroll: yearToViewX minus scrollX.
     */
    public final int yearToScrollOffset(double year) {
        int offset = 0;
        if (minYear < 0 && (year > 0)) {
            offset = (int) ((year - minYear - 1) * yearSpacing + (getWidth() / 2) - scrollX);
        } else {
            offset = (int) ((year - minYear) * yearSpacing + (getWidth() / 2) - scrollX);
        }
        return offset;
    }

    /**
     * Sets up defaults, scrolling and paints. initSelectedYear runs before the scroller exists,
     * which works because it does not touch the scroller.
     */
    public final void initViews() {
        setClickable(true);
        setLongClickable(true);
        setWillNotDraw(false);
        selectedYear = initialYear;
        initSelectedYear();

        scroller = new OverScroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        touchOverScroll = 150;
        flingOverScroll = 150;
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setColor(Color.LTGRAY);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(TEXT_COLOR_GRAY);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ResUtils.getColor(R.color.white));
        backgroundPaint.setStyle(Paint.Style.FILL);

        indicatorBitmap = ResUtils.getBitmap(R.drawable.bigmap_timeruler_indicator);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);

        // A child view along the top supplies the shadow strip that the background and shading
        // start below.
        View upperShadow = new View(getContext());
        upperShadow.setBackground(ResUtils.getDrawable(R.drawable.shadow_upper));
        addView(upperShadow, new LayoutParams(
            LayoutParams.MATCH_PARENT, SHADOW_HEIGHT));
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Besides this view, the shared default changes for later instances built without attributes;
     * requestLayout leads to onMeasure, which recomputes scrollRange.
     */
    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        DEFAULT_MAX_YEAR = maxYear;
        requestLayout();
        invalidate();
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
        DEFAULT_MIN_YEAR = minYear;
        requestLayout();
        invalidate();
    }

    public void setTimeRulerListener(TimeRulerListener listener) {
        this.listener = listener;
    }

    /**
     * When the tracked pointer lifts, tracking moves to the other of the first two pointers, and
     * lastTouchX and the velocity history are reset so the offset does not jump.
     */
    public final void onPointerUp(MotionEvent event) {
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            final int newPointerIndex;
            if (pointerIndex == 0) {
                newPointerIndex = 1;
            } else {
                newPointerIndex = 0;
            }

            lastTouchX = (int) event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Stores the bounds as scroll offsets. The half width added by yearToViewX is subtracted
     * again, so the result does not depend on the view having been laid out yet.
     */
    public void setHighlightRange(int startYear, int endYear) {
        highlightStartYear = startYear;
        highlightEndYear = endYear;
        highlightStartX = yearToViewX(startYear) - getWidth() / 2;
        highlightEndX = yearToViewX(endYear) - getWidth() / 2;
        hasHighlight = true;
        invalidate();
    }

    /**
     * Switching mode stops any scroll in progress, leaving scrollX wherever it was.
     */
    public void lockInteraction() {
        if (mode != 1) {
            mode = 1;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
    }

    public void unlockInteraction() {
        if (mode != 0) {
            mode = 0;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
    }

    /**
     * Years outside the range are ignored.
     */
    public void scrollToYear(int toYear, boolean withAnimate) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        int x = yearToScrollX(toYear);
        if (x != NO_YEAR) {
            if (withAnimate) {
                // The selected year is reported at once; when the animation ends computeScroll
                // idles and snaps.
                scroller.startScroll(scrollX, 0, x - scrollX, 0, 500);
                updateSelectedYear(toYear);
            } else {
                // Jumping lands exactly on a year, so snapToYear starts no animation and only
                // updates the selection.
                scrollX = x;
                snapToYear(scrollX);
            }

            invalidate();
        }
    }

    /**
     * onCenterYearChanged follows drawing, while onYearSelected follows snapping or scrollToYear;
     * onPrevious and onNext come only in lock mode.
     */
    public interface TimeRulerListener {

        /**
         * 当前年变化
         */
        void onCenterYearChanged(int year);

        /**
         * 被选中的年（吸附）
         */
        void onYearSelected(int year);

        void onPrevious();

        void onNext();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollStateDef {

        int IDLE = 0;
        int DRAGGING = 1;
    }
}
