/*
 * Draws a horizontally scrollable year ruler with one barWidth-wide slot per year and a row of
 * timeline-period bubbles below it, and reports the year that comes to rest under the centre line.
 * When the range spans zero, year 0 gets no slot. The scroll position lives in this class's own
 * scrollX field. Touch drags move it through overScrollBy and onOverScrolled, while flings,
 * spring-backs and snaps run on the OverScroller and are stepped in computeScroll. Each change of
 * scrollState to idle calls snapToYear, which rounds to a whole year, animates onto it and
 * notifies the listener when the year changed. The mappings yearToX, xToYear, getYearAt and the
 * tick layout all share the same year-0 gap rule. computeScrollRange both sizes the range and
 * moves scrollX onto selectedYear.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.customView;

import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.brimemex.dls.marble.R;

import androidx.annotation.Nullable;

import timeline.TimelineManager;
import bean.timeline.TimelinePeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeRulerView extends View {
    //常量
    public static final int NO_VALUE = Integer.MIN_VALUE;
    public static final int DEFAULT_MIN_YEAR = -3760;
    public static final int DEFAULT_BAR_WIDTH = ResUtils.roundDpToPx(10);
    /**
     * Read once when the class loads, so every instance without a max-year attribute uses the year
     * current at that moment.
     */
    public static final int CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR);

    public static final int STROKE_WIDTH_TICK = DisplayUtils.dpToPx(2);
    /**
     * drawTicks uses this as the length of the minor tick lines, not as a stroke width.
     */
    public static final int STROKE_WIDTH_THIN = DisplayUtils.dpToPx(0.2f);
    public static final int STROKE_WIDTH_MARK = DisplayUtils.dpToPx(2);

    public static final int TICK_LONG_LENGTH = DisplayUtils.dpToPx(4);
    public static final int SPACING_SMALL = DisplayUtils.dpToPx(5);
    public static final int SPACING_MEDIUM = DisplayUtils.dpToPx(20);

    public static final int COLOR_TICK_LIGHT = 0xFFD8D8D8;
    public static final int COLOR_TICK_GRAY = 0xFF9799A8;

    public static final int TEXT_SIZE_LABEL = DisplayUtils.dpToPx(10);
    public static final int COLOR_LABEL = 0xFF686868;
    public static final int COLOR_THEME = ResUtils.getColor(R.color.themecolor);
    public static final int STROKE_WIDTH_CENTER = DisplayUtils.dpToPx(3);
    public static final int CENTER_LINE_LENGTH = DisplayUtils.dpToPx(22);
    public static final int TEXT_SIZE_YEAR = DisplayUtils.dpToPx(12);
    public static final int COLOR_YEAR_TEXT = 0xFFBDBDBD;

    public static final int TICK_BASELINE_Y = DisplayUtils.dpToPx(16);
    public static final int LABEL_BASELINE_Y = DisplayUtils.dpToPx(27);

    public static final int BUBBLE_TOP = DisplayUtils.dpToPx(50);
    public static final int BUBBLE_HEIGHT = DisplayUtils.dpToPx(20);
    /**
     * Resting width of the side bubbles, and the width above which drawBubble switches from one
     * solid rect to strips.
     */
    public static final int BUBBLE_WIDTH = DisplayUtils.dpToPx(85);
    public static final int COLOR_BAR = 0xFFEAEBED;
    public static final int SPACING_TINY = DisplayUtils.dpToPx(8);
    /**
     * The background starts this far down, so the strip above it is left undrawn.
     */
    public static final int TOP_OFFSET = DisplayUtils.dpToPx(6);
    public static final int DOT_RADIUS = DisplayUtils.dpToPx(1.5f);

    /**
     * Number of years from a period's start or end over which drawBubbles animates the bubble
     * handoff; percentStart and percentEnd reach 1 at this distance.
     */
    public static final double FADE_RANGE = 15;

    public static final int INVALID_POINTER_ID = -1;
    /**
     * Years drawn in the theme colour when they get a long tick, or as a dot when they would get a
     * minor tick.
     */
    public final List<Integer> markedYears = new ArrayList<>();
    /**
     * Fetched once per instance. drawBubbles reads an element of it unconditionally, so it needs
     * at least one period, and its search expects periods ordered by start.
     */
    public final List<TimelinePeriod> yearData = TimelineManager.getData();

    public int barWidth;

    public int minYear;
    public int maxYear;
    public int defaultYear;

    public TextPaint paintText;

    public Paint paintBubble;

    /**
     * Runs flings, spring-backs, snap animations and smooth scrollToYear; computeScroll reads
     * positions from it on each frame.
     */
    public OverScroller scroller;

    /**
     * Obtained lazily on the first event of a gesture and recycled when a drag ends with UP or
     * CANCEL.
     */
    public VelocityTracker velocityTracker;

    /**
     * Becomes true once movement passes the touch slop, or at once when a DOWN interrupts a
     * running animation.
     */
    public boolean dragging = false;

    public int lastTouchX;
    public int activePointerId = INVALID_POINTER_ID;
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;

    /**
     * Raw pixels, not dp: a touch drag may go this far past either end before it is clamped.
     */
    public int overScrollDistanceX;
    public int overScrollDistanceY;

    public OnYearSelectedListener listener;

    public Paint paintTick;
    public Paint paintTickHighlight;
    public Paint paintDot;
    public Paint paintCenterLine;
    public Paint paintLabel;
    public Bitmap iconBitmap;

    public Paint paintBackground;

    public final Path bubblePath = new Path();
    public final RectF bubbleRect = new RectF();

    /**
     * Content offset at which yearToX(y) == scrollX puts year y under the centre line. Nothing
     * here calls scrollTo, so the View's own scroll and the canvas stay untranslated, and the
     * drawing code subtracts scrollX itself.
     */
    public int scrollX;
    public int scrollY;
    /**
     * Pixel distance from the first year slot to the last; getScrollRange reads it through a floor
     * at 0.
     */
    public int scrollRange;

    public int selectedYear = NO_VALUE;

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_FLING = 2;

    /**
     * Only a change into STATE_IDLE has an effect, through setScrollState.
     */
    public int scrollState = STATE_IDLE;

    private int getScrollRange() {
        return Math.max(0, scrollRange);
    }

    /**
     * Setting the same state again does nothing, so the DRAGGING call on every MOVE costs nothing.
     * Entering IDLE snaps to the nearest year, which is how every drag, fling and spring-back ends
     * on a whole year.
     */
    private void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        if (newState == STATE_IDLE) {
            snapToYear(scrollX);
        }
    }



    public TimeRulerView(Context context) {
        this(context, null);
    }

    public TimeRulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before initView, which copies defaultYear and checks it against minYear and
        // maxYear.
        setupAttr(attrs);
        initView();
    }

    /**
     * Without attributes these fields get the same defaults the styleable read would give.
     */
    private void setupAttr(AttributeSet attrs) {
        if (attrs == null) {
            barWidth = DEFAULT_BAR_WIDTH;
            minYear = DEFAULT_MIN_YEAR;
            maxYear = CURRENT_YEAR;
            defaultYear = -551;
            return;
        }
        // The indices 0 to 3 used below are the positions of the four attributes in
        // R.styleable.TimeRulerView2.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TimeRulerView2);

        barWidth = array.getDimensionPixelSize(3, DEFAULT_BAR_WIDTH);
        minYear = array.getInt(2, DEFAULT_MIN_YEAR);
        maxYear = array.getInt(1, CURRENT_YEAR);
        defaultYear = array.getInt(0, -551);
        array.recycle();
    }

    /**
     * The range is (slot count - 1) * barWidth, with one slot fewer when the range spans year 0.
     * Example with minYear -3, maxYear 2 and barWidth 10: the slots are -3, -2, -1, 1, 2, giving
     * (2+3-1)*10 = 40. As a side effect, scrollX is moved onto selectedYear's slot, and it becomes
     * NO_VALUE if selectedYear is out of range.
     */
    public final int computeScrollRange() {
        scrollX = yearToX(selectedYear);
        if (minYear < 0 && maxYear > 0) {
            return (maxYear - minYear - 1) * barWidth;
        } else {
            return (maxYear - minYear) * barWidth;
        }
    }

    /**
     * Returns the scroll offset that centres the year. Example with minYear -3 and barWidth 10: -1
     * gives 20 and 1 gives 30, not 40.
     */
    public final int yearToX(int year) {
        if (year < minYear || year > maxYear) {
            return NO_VALUE;
        }
        // year 0 does not exist, so positive years move one slot back
        if (minYear < 0 && year > 0) {
            return (year - minYear - 1) * barWidth;
        } else {
            return (year - minYear) * barWidth;
        }
    }

    /**
     * Inverse of yearToX, giving a fractional year. With minYear -3 and barWidth 10: x=30 gives
     * temp 0 and returns 1; x=25 gives -0.5 and returns 0.5, which rounds to 1; x=24 returns -0.6,
     * which rounds to -1. With a negative minYear the result therefore never rounds to 0.
     */
    public final double xToYear(int x) {
        if (minYear < 0) {
            double temp = minYear + x * 1.0 / barWidth;
            if (temp >= -0.5) {
                return temp + 1;
            }
        }
        return minYear + x * 1.0 / barWidth;
    }

    @Override
    public void computeScroll() {
        // Each frame passes the scroller's new position through overScrollBy with the 150 px
        // allowance, so animations follow the same clamping as drags, and onOverScrolled starts a
        // spring-back on a clamp.
        if (scroller.computeScrollOffset()) {
            int oldX = scrollX;
            int oldY = scrollY;
            final int x = scroller.getCurrX();
            final int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                final int range = getScrollRange();
                overScrollBy(x - oldX, y - oldY, oldX, oldY, range, 0, overScrollDistanceY, 0, false);
                onScrollChanged(scrollX, scrollY, oldX, oldY);
            } else if (x == scroller.getFinalX() && y == scroller.getFinalY()) {
                setScrollState(STATE_IDLE);
            }

            // When awakenScrollBars returns true it has already scheduled a redraw; otherwise the
            // next frame is posted explicitly to keep the animation moving.
            if (!awakenScrollBars()) {
                postInvalidateOnAnimation();
            }
        } else {
            // If the scroller has finished while the state is still FLING, the idle change and its
            // snap happen here instead.
            if (scrollState == STATE_FLING) {
                setScrollState(STATE_IDLE);
            }
        }
    }

    /**
     * Rounds the fractional year and, unless already exactly on it, animates for 200 ms onto that
     * year's slot. The selection is updated at once, before the animation ends. Example with
     * minYear -3 and barWidth 10: scrollX 27 gives 0.7, which rounds to 1, so the scroller moves
     * +3 to 30. This animation runs with the state already IDLE, so its end causes no second snap.
     */
    public final void snapToYear(int scrollX) {
        double targetYear = xToYear(scrollX);
        double rounded = Math.round(targetYear);
        if (Math.abs(targetYear - rounded) > 0) {
            int finalScrollX = yearToX((int) rounded);
            scroller.startScroll(scrollX, 0, finalScrollX - scrollX, 0, 200);
            invalidate();
        }
        updateSelectedYear((int) rounded);
    }

    /**
     * Throws when minYear > maxYear. Clamps the selection into range and returns true if it did.
     * scrollRange is recomputed here in either case.
     */
    public final boolean checkYearRange() {
        if (minYear > maxYear) {
            throw new IllegalArgumentException("the min year should smaller than the max year!");
        }
        boolean clamped = false;
        if (selectedYear < minYear) {
            selectedYear = minYear;
            clamped = true;
        } else if (selectedYear > maxYear) {
            selectedYear = maxYear;
            clamped = true;
        }
        // computeScrollRange also moves scrollX onto the clamped selection.
        scrollRange = computeScrollRange();
        return clamped;
    }

    /**
     * The only path that calls the listener. scrollToYear and the clamping in checkYearRange
     * assign selectedYear directly and give no callback.
     */
    public final void updateSelectedYear(int year) {
        if (selectedYear != year) {
            selectedYear = year;
            if (listener != null) {
                listener.onYearSelected(year);
            }
        }
    }

    public final void initView() {
        setClickable(true);
        setLongClickable(true);

        // Clamping through checkYearRange also places scrollX on the starting year. No listener is
        // set yet, so nothing is notified.
        selectedYear = defaultYear;
        checkYearRange();

        iconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_timemap_tap);

        scroller = new OverScroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        this.overScrollDistanceX = 150;
        this.overScrollDistanceY = 150;
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        paintTick = new Paint();
        paintTick.setAntiAlias(true);
        paintTick.setColor(COLOR_TICK_LIGHT);
        paintTick.setStrokeWidth(STROKE_WIDTH_TICK);
        paintTick.setStrokeCap(Paint.Cap.ROUND);

        // drawTicks switches this paint between gray and the theme colour for each long tick.
        paintTickHighlight = new Paint();
        paintTickHighlight.setAntiAlias(true);
        paintTickHighlight.setColor(COLOR_TICK_GRAY);
        paintTickHighlight.setStrokeWidth(STROKE_WIDTH_MARK);
        paintTickHighlight.setStrokeCap(Paint.Cap.ROUND);

        paintDot = new Paint();
        paintDot.setAntiAlias(true);
        paintDot.setColor(COLOR_THEME);
        paintDot.setStyle(Paint.Style.FILL);

        paintCenterLine = new Paint();
        paintCenterLine.setAntiAlias(true);
        paintCenterLine.setColor(COLOR_THEME);
        paintCenterLine.setStrokeWidth(STROKE_WIDTH_CENTER);
        paintCenterLine.setStrokeCap(Paint.Cap.ROUND);

        paintLabel = new Paint();
        paintLabel.setAntiAlias(true);
        paintLabel.setColor(COLOR_YEAR_TEXT);
        paintLabel.setStyle(Paint.Style.FILL);
        // Centre alignment puts each label's middle on its tick's x.
        paintLabel.setTextAlign(Paint.Align.CENTER);
        paintLabel.setTextSize(TEXT_SIZE_YEAR);
        paintLabel.setStrokeCap(Paint.Cap.ROUND);

        paintBackground = new Paint();
        paintBackground.setColor(ResUtils.getColor(R.color.white));
        paintBackground.setStyle(Paint.Style.FILL);

        paintBubble = new Paint();
        paintBubble.setAntiAlias(true);
        paintBubble.setColor(COLOR_BAR);

        paintText = new TextPaint();
        paintText.setAntiAlias(true);
        paintText.setTextSize(TEXT_SIZE_LABEL);
        //设置文字颜色
        paintText.setColor(COLOR_LABEL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order sets the layering: background, then ticks (which also draw the bubbles), then
        // the centre line on top.
        drawBackground(canvas);
        drawTicks(canvas,scrollX);
        drawCenterLine(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Because computeScrollRange also resets scrollX, each measure pass puts scrollX back on
        // selectedYear's slot.
        scrollRange = computeScrollRange();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // While the scroller runs, a clamp at an edge starts a springBack into [0, range] so the
        // overshoot returns. During direct touch drags the scroller is finished, and the clamped
        // position is simply stored.
        if (!scroller.isFinished()) {
            final int oldX = this.scrollX;
            final int oldY = this.scrollY;
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            onScrollChanged(scrollX, scrollY, oldX, oldY);
            if (clampedX) {
                scroller.springBack(this.scrollX, this.scrollY, 0, getScrollRange(), 0, 0);
            }
        } else {
            this.scrollX = scrollX;
            this.scrollY = scrollY;
        }
        // Every change requests a redraw, since all drawing depends on scrollX.
        postInvalidate();
        awakenScrollBars();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        ensureVelocityTracker();
        velocityTracker.addMovement(event);
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(event);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // A DOWN during a running animation counts as a drag at once, and the parent is
                // told not to intercept, so the user can catch a fling without first passing the
                // slop.
                dragging = !scroller.isFinished();
                if (dragging) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // Remember where the motion event started
                lastTouchX = (int) event.getX();
                // MOVE looks up this id's current index, because pointer indices shift as other
                // pointers come and go.
                activePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    break;
                }

                final int x = (int) event.getX(activePointerIndex);
                int deltaX = lastTouchX - x;
                // The slop is measured from the DOWN position, since lastTouchX is not updated
                // until dragging starts. Taking the slop off the first delta keeps the content
                // from jumping. Example: slop 8 and delta 12 move the content by 4. A finger
                // moving left gives a positive delta, which scrolls toward later years.
                if (!dragging && Math.abs(deltaX) > touchSlop) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    dragging = true;
                    if (deltaX > 0) {
                        deltaX -= touchSlop;
                    } else {
                        deltaX += touchSlop;
                    }
                }
                if (dragging) {
                    setScrollState(STATE_DRAGGING);
                    lastTouchX = x;
                    final int range = getScrollRange();
                    // A true result means the drag hit the 150 px limit; clearing drops the
                    // velocity samples gathered while pinned at the edge.
                    if (overScrollBy(deltaX, 0, scrollX, 0, range, 0, overScrollDistanceX, 0, true)) {
                        velocityTracker.clear();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Units of 1000 give pixels per second, capped at the maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                    int initialVelocity = (int) velocityTracker.getXVelocity(activePointerId);
                    if ((Math.abs(initialVelocity) > minFlingVelocity)) {
                        // The velocity is negated because the offset grows opposite to the
                        // finger's motion. The width / 2 allowance lets a fling overshoot by half
                        // the view before it springs back.
                        scroller.fling(scrollX, scrollY, -initialVelocity, 0, 0,
                                getScrollRange(), 0, 0, getWidth() / 2, 0);
                        setScrollState(STATE_FLING);
                    } else if (scroller.springBack(scrollX, scrollY, 0, getScrollRange(), 0, 0)) {
                        invalidate();
                        setScrollState(STATE_FLING);
                    } else {
                        // Slow release inside the range: going idle snaps to the nearest year.
                        setScrollState(STATE_IDLE);
                        snapToYear(scrollX);
                    }

                    activePointerId = INVALID_POINTER_ID;
                    dragging = false;
                    recycleVelocityTracker();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (dragging) {
                    // CANCEL never flings; it only springs back into range if needed, and
                    // otherwise goes idle, which snaps.
                    if (scroller.springBack(scrollX, scrollY, 0, getScrollRange(), 0, 0)) {
                        postInvalidateOnAnimation();
                        setScrollState(STATE_FLING);
                    } else {
                        setScrollState(STATE_IDLE);
                    }
                    activePointerId = INVALID_POINTER_ID;
                    dragging = false;
                    recycleVelocityTracker();
                }
                break;
            }
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        int newScrollX = scrollX + deltaX;
        int newScrollY = scrollY + deltaY;
        final int left = -maxOverScrollX;
        final int right = maxOverScrollX + scrollRangeX;
        final int top = -maxOverScrollY;
        final int bottom = maxOverScrollY + scrollRangeY;

        boolean clampedX = false;
        if (newScrollX > right) {
            newScrollX = right;
            clampedX = true;
        } else if (newScrollX < left) {
            newScrollX = left;
            clampedX = true;
        }
        boolean clampedY = false;
        if (newScrollY > bottom) {
            newScrollY = bottom;
            clampedY = true;
        } else if (newScrollY < top) {
            newScrollY = top;
            clampedY = true;
        }
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);
        return clampedX || clampedY;
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final void onPointerUp(MotionEvent event) {
        // Takes the index of the pointer that went up from the action's pointer-index bits.
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // When the active pointer lifts, the other of the first two indices takes over.
            // lastTouchX is reset so that the next delta starts from that finger.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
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
     * Moves to the year at once, or smoothly over 500 ms. For a year outside the range nothing
     * scrolls, but selectedYear is still assigned. No listener call is made, and the state stays
     * IDLE, so the end of a smooth scroll causes no snap.
     */
    public void scrollToYear(int year, boolean smooth) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int x = yearToX(year);
        if (x != NO_VALUE) {
            if (smooth) {
                scroller.startScroll(scrollX, 0, x - scrollX, 0, 500);
            } else {
                scrollX = x;
            }
            invalidate();
        }
        selectedYear = year;
    }

    public void setMarkYears(List<Integer> markYears) {
        // markedYears is final, so new marks are put into that same list before the redraw.
        CollectionUtils.copyCollection(markYears, this.markedYears);
        invalidate();
    }

    /**
     * checkYearRange throws IllegalArgumentException if the new max is below minYear. It always
     * recomputes the range and scrollX, but a redraw is requested here only when the selection had
     * to be clamped.
     */
    public void setMaxYear(int maxYear) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        this.maxYear = maxYear;
        if (checkYearRange()) {
            invalidate();
        }
    }

    public void setMinYear(int minYear) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        this.minYear = minYear;
        if (checkYearRange()) {
            invalidate();
        }
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    public final void drawBackground(Canvas canvas) {
        canvas.drawRect(0, TOP_OFFSET, getWidth(), getHeight(), paintBackground);
    }

    /**
     * A narrow rect is drawn through bubblePath, which callers rewind first so earlier rects are
     * not drawn again. A wide rect gets 85 strips, each 85dp/85 wide and preceded by a gap of
     * (width - 85dp)/86. Example: a 171dp rect gives 1dp strips and 1dp gaps, leaving one trailing
     * 1dp gap.
     */
    public final void drawBubble(Canvas canvas, RectF rect) {
        if (rect.width() <= BUBBLE_WIDTH) {
            bubblePath.addRect(rect, Path.Direction.CW);
            canvas.drawPath(bubblePath, paintBubble);
        } else {
            // wide bars are drawn as 85 strips separated by gaps
            float divider = (rect.width() - BUBBLE_WIDTH) / 86f;
            float bar = BUBBLE_WIDTH / 85f;
            float startX = rect.left;
            for (int i = 0; i < 85; i++) {
                float left = startX + divider;
                float right = left + bar;
                canvas.drawRect(left, rect.top, right, rect.bottom, paintBubble);
                startX = right;
            }
        }
    }

    /**
     * Lays out the previous period at the left, the current one in the middle and the next at the
     * right. Within FADE_RANGE years of the current period's start or end, the rects slide so that
     * crossing a boundary hands the halves of the view from one period to the next.
     */
    public final void drawBubbles(Canvas canvas, double leftTick, double rightTick, double center) {
        int centerX = getWidth() / 2;
        int currentIndex = 0;

        final List<TimelinePeriod> data = this.yearData;
        int lastIndex = data.size() - 1;

        // falls back to the last period when none contains the center
        for (int i = 0; i <= lastIndex; i++) {
            currentIndex = i;
            TimelinePeriod node = data.get(i);
            // The search also stops at the first period that starts after the centre, so a centre
            // before or between periods picks the following period.
            if ((center >= node.getStart() && center < node.getEnd()) || center < node.getStart()) {
                break;
            }
        }
        TimelinePeriod currentNode = data.get(currentIndex);
        TimelinePeriod alphaNode = null;
        if (currentIndex < lastIndex) {
            alphaNode = data.get(currentIndex + 1);
        }
        TimelinePeriod betaNode = null;
        if (currentIndex > 0) {
            betaNode = data.get(currentIndex - 1);
        }

        // Example: for a period from 100 to 300 with centre 106, percentStart is 0.4, so the entry
        // animation runs, and percentEnd is 12.93.
        double percentStart = (center - currentNode.getStart()) / FADE_RANGE;
        double percentEnd = (currentNode.getEnd() - center) / FADE_RANGE;
        if (betaNode != null) {
            int bubbleWidth = BUBBLE_WIDTH;
            bubblePath.rewind();
            bubbleRect.left = 0;
            bubbleRect.right = bubbleWidth;
            // Just after the boundary (percentStart 0) the previous period's right edge sits at
            // centerX, and it shrinks back to 85dp by percentStart 1. Near the end it shrinks
            // toward 0 and vanishes at percentEnd 0.
            if (percentStart < 1) {
                bubbleRect.right = (float) (bubbleWidth + (1 - percentStart) * (centerX - bubbleWidth));
            }
            if (percentEnd < 1) {
                bubbleRect.right = (float) (percentEnd * bubbleRect.width());
            }
            bubbleRect.top = BUBBLE_TOP;
            bubbleRect.bottom = BUBBLE_TOP + BUBBLE_HEIGHT;
            drawBubble(canvas, bubbleRect);
            drawBubbleText(canvas, bubbleRect, betaNode);
        }

        if (alphaNode != null) {
            int rightBubbleLeft = getWidth() - BUBBLE_WIDTH;
            bubblePath.rewind();
            bubbleRect.left = rightBubbleLeft;
            bubbleRect.right = getWidth();
            // Just after the boundary the next bubble has zero width at the right edge and grows
            // to 85dp by percentStart 1. Near the end its left edge slides toward centerX,
            // reaching the right half at percentEnd 0.
            if (percentStart < 1) {
                bubbleRect.left = (float) (rightBubbleLeft + (1 - percentStart) * bubbleRect.width());
            }
            if (percentEnd < 1) {
                bubbleRect.left = (float) (centerX - percentEnd * (centerX - rightBubbleLeft));
            }

            bubbleRect.top = BUBBLE_TOP;
            bubbleRect.bottom = BUBBLE_TOP + BUBBLE_HEIGHT;
            drawBubble(canvas, bubbleRect);
            drawBubbleText(canvas, bubbleRect, alphaNode);
        }

        bubblePath.rewind();

        bubbleRect.left = (betaNode == null) ? 0 : BUBBLE_WIDTH;
        bubbleRect.right = (alphaNode == null) ? getWidth() : getWidth() - BUBBLE_WIDTH;
        // At percentStart 0 the middle rect covers [centerX, width], where the previous frame's
        // right bubble ended, and it widens to the gap between the side bubbles. As percentEnd
        // falls to 0 it compresses to [0, centerX], where the next frame's left bubble starts.
        if (percentStart < 1) {
            bubbleRect.left = (float) (bubbleRect.left + (1 - percentStart) * (centerX - bubbleRect.left));
            bubbleRect.right = (float) (bubbleRect.right + (1 - percentStart) * (getWidth() - bubbleRect.right));
        }

        if (percentEnd < 1) {
            bubbleRect.left = (float) (bubbleRect.left * percentEnd);
            bubbleRect.right = (float) (centerX + (bubbleRect.right - centerX) * percentEnd);
        }

        bubbleRect.top = BUBBLE_TOP;
        bubbleRect.bottom = BUBBLE_TOP + BUBBLE_HEIGHT;
        drawBubble(canvas, bubbleRect);

        // The fraction of the current period already passed at the centre. The marker icon sits
        // that far across the middle rect, centred on x and bottom-aligned with the bubble. A
        // centre outside the period gives a fraction outside 0..1, which puts the icon outside the
        // rect.
        double factor = (center - currentNode.getStart()) / (currentNode.getEnd() - currentNode.getStart());

        float x = (float) (bubbleRect.left + factor * bubbleRect.width());

        int bmpWidth = iconBitmap.getWidth();
        int bmpHeight = iconBitmap.getHeight();
        float left = x - (bmpWidth >> 1);
        int top = BUBBLE_TOP + BUBBLE_HEIGHT - bmpHeight ;

        canvas.drawBitmap(iconBitmap, left, top, null);

        drawBubbleText(canvas, bubbleRect, currentNode);
    }

    public final void drawBubbleText(Canvas canvas, RectF bubbleRect, TimelinePeriod node) {
        // The baseline centres the font's top-to-bottom box in the bubble height. top is negative,
        // so subtracting it moves from the box's top edge down to the baseline.
        float v = (BUBBLE_HEIGHT - paintText.getFontMetrics().bottom + paintText.getFontMetrics().top) / 2f
                - paintText.getFontMetrics().top + bubbleRect.top;
        paintText.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        // Clipping cuts names in shrinking bubbles at the rect's edges instead of letting them
        // spill into the neighbouring bubbles.
        canvas.clipRect(bubbleRect);
        canvas.drawText(node.getName(), (bubbleRect.right + bubbleRect.left) / 2f, v, paintText);
        canvas.restore();
    }

    public final void drawCenterLine(Canvas canvas) {
        int centerX = getWidth() / 2;
        canvas.drawLine(centerX, DisplayUtils.dpToPx(2), centerX, CENTER_LINE_LENGTH, paintCenterLine);
    }

    public final void drawTicks(Canvas canvas, int scrollX) {
        // The window starts 5 years left of the view's left edge and spans the visible years plus
        // 10, so ticks and labels cut by the edges still draw. The extra year when the window
        // crosses 0 makes up for the missing slot. Example with minYear -3, barWidth 10, width 100
        // and scrollX 30: getYearAt(0) is -5, so the window runs from -10 to 10, then 11, with
        // centre 0.5.
        double startTick = getYearAt(0) - 5;
        double endTick = startTick + getWidth() / (double) barWidth + 10;
        if (startTick < 0 && endTick > 0) {
            endTick++;
        }
        double centerTick = (endTick + startTick) / 2;
        int startYear = (int) Math.max(minYear, Math.ceil(startTick));
        int endYear = (int) Math.min(maxYear, Math.floor(endTick));
        for (int i = startYear; i <= endYear; i++) {
            if (i == 0) {
                continue;
            }
            int left;
            // The same screen mapping as yearToScrollX: the slot offset plus half the width, minus
            // scrollX.
            if (minYear < 0 && i > 0) {
                left = (i - minYear - 1) * barWidth + getWidth() / 2 - scrollX;
            } else {
                left = (i - minYear) * barWidth + getWidth() / 2 - scrollX;
            }
            // Year 1 and every multiple of 5 get a long tick and a label; negatives count too,
            // since -10 % 5 == 0.
            if (i == 1 || i % 5 == 0) {
                if (!markedYears.contains(i)) {
                    paintTickHighlight.setColor(COLOR_TICK_GRAY);
                } else {
                    paintTickHighlight.setColor(COLOR_THEME);
                }
                canvas.drawLine(left, TICK_BASELINE_Y - TICK_LONG_LENGTH, left, TICK_BASELINE_Y, paintTickHighlight);
                String label = String.valueOf(i);
                Paint.FontMetricsInt metricsInt = paintLabel.getFontMetricsInt();
                // Adding |top| to LABEL_BASELINE_Y puts the top of the text, not its baseline, at
                // that y.
                canvas.drawText(label, left, LABEL_BASELINE_Y + Math.abs(metricsInt.top), paintLabel);
            } else if (!markedYears.contains(i)) {
                canvas.drawLine(left, TICK_BASELINE_Y - STROKE_WIDTH_THIN, left, TICK_BASELINE_Y, paintTick);
            } else {
                canvas.drawCircle(left, TICK_BASELINE_Y, DOT_RADIUS, paintDot);
            }
        }
        // The bubbles get the window's midpoint as their centre, 0.5 in the example above.
        drawBubbles(canvas, startTick, endTick, centerTick);
    }

    /**
     * Screen x of a year, which may be fractional, under the current scrollX.
     */
    public final int yearToScrollX(double year) {
        if (minYear < 0 && year > 0) {
            return (int) ((year - minYear - 1) * barWidth + getWidth() / 2 - scrollX);
        } else {
            return (int) ((year - minYear) * barWidth + getWidth() / 2 - scrollX);
        }
    }

    /**
     * Converts a screen x into a fractional year. originX is the scroll-space position of year 1's
     * slot, and positions past it add 1 to step over year 0. Example with minYear -3, barWidth 10,
     * width 100 and scrollX 30: originX is 80, so getYearAt(60) is 2 and getYearAt(40) is -1.
     */
    public final double getYearAt(int x) {
        int originX;
        if (minYear < 0) {
            originX = -minYear * barWidth + getWidth() / 2;
        } else {
            originX = (1 - minYear) * barWidth + getWidth() / 2;
        }
        x += scrollX;
        if (x > originX) {
            return (x - originX) / (double) barWidth + 1;
        } else {
            return (x - originX) / (double) barWidth;
        }
    }

    /**
     * Called from updateSelectedYear, which only snapToYear calls, when a snap lands on a year
     * different from the current selection.
     */
    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }

}
