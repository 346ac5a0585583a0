/*
 * Draws a pill-shaped two-state switch labelled AD and BC, which the user changes by tapping or by
 * dragging sideways. onMeasure turns the view size into track geometry, label positions and
 * progress thresholds. onDraw uses these to paint a grey track and a green segment whose place
 * follows switchProgress, 1 for AD and 0 for BC. Touch handling changes the state only through
 * setAdbcStatus, which notifies the listener and animates switchProgress. updateProgress then
 * redraws on each animation frame.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.customView;

import app.util.DisplayUtils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ADBCSwitcher extends View {

    public static final int COLOR_TRACK = 0xFFE7E7E7;
    public static final int COLOR_ACTIVE = 0xFF4ED864;
    public static final int ANIM_DURATION = 200;

    public static final int INVALID_POINTER_ID = -1;

    public static final int STROKE_WIDTH = DisplayUtils.dpToPx(4.0F);
    public static final int SPACING = DisplayUtils.dpToPx(1.0F);

    public Paint strokePaint;
    public Paint lightTextPaint;
    public Paint activeTextPaint;

    public Paint.FontMetricsInt lightFontMetrics;
    public Paint.FontMetricsInt activeFontMetrics;

    public ADBCSwitchListener listener;

    /**
     * 记录检测“左拉”或“右拉”的数据
     */
    public int lastTouchX;
    /**
     * Device-scaled distance in pixels that a move must exceed, measured from the down point,
     * before it counts as a drag.
     */
    public int touchSlop;
    public int activePointerId = INVALID_POINTER_ID;
    public boolean dragging;

    /**
     * Holds ADBCStatus.AD (1) or ADBCStatus.BC (-1). TimeRulerLayout multiplies the typed year by
     * this value, so it acts as the sign of the year.
     */
    @ADBCStatus
    public int adbcStatus = ADBCStatus.AD;
    public float switchProgress = 1;  // Range [0,1]  1 - ad, 0 -bc
    public int left, top, right, bottom;
    public int adLightX, adLightY;
    public int adActiveX, adActiveY;
    public int bcLightX, bcLightY;
    public int bcActiveX, bcActiveY;
    public int radius;

    public final int halfStroke = STROKE_WIDTH / 2;
    public RectF leftArcRect;
    public RectF rightArcRect;
    public int straightHalf;
    public int trackLength;  // straight part length + one semicircle length
    /**
     * Progress values at which an end of the green segment reaches the end of a straight edge.
     * onDraw compares switchProgress with them to pick one of three path shapes.
     */
    public float thresholdLow;
    public float thresholdHigh;
    public final Path trackPath = new Path();
    public final Path indicatorPath = new Path();
    private ValueAnimator switchAnimator;

    public ADBCSwitcher(Context context) {
        this(context, null);
    }

    public ADBCSwitcher(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADBCSwitcher(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Runs from the constructor, so every Paint exists before the first measure or draw. The font
     * metrics are cached here because onMeasure reads them to centre the labels.
     */
    public final void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH);

        lightTextPaint = new Paint();
        lightTextPaint.setAntiAlias(true);
        lightTextPaint.setStyle(Paint.Style.FILL);
        lightTextPaint.setTextAlign(Paint.Align.LEFT);
        lightTextPaint.setColor(COLOR_TRACK);
        lightTextPaint.setTextSize(DisplayUtils.dpToPx(12.0F));
        lightTextPaint.setStrokeCap(Paint.Cap.ROUND);

        activeTextPaint = new Paint();
        activeTextPaint.setAntiAlias(true);
        activeTextPaint.setStyle(Paint.Style.FILL);
        activeTextPaint.setTextAlign(Paint.Align.LEFT);
        activeTextPaint.setColor(COLOR_ACTIVE);
        activeTextPaint.setTextSize(DisplayUtils.dpToPx(14.0F));
        activeTextPaint.setStrokeCap(Paint.Cap.ROUND);
        activeTextPaint.setFakeBoldText(true);

        lightFontMetrics = lightTextPaint.getFontMetricsInt();
        activeFontMetrics = activeTextPaint.getFontMetricsInt();

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * The animator is built with ofFloat, so the animated value is a Float; invalidate makes
     * onDraw run with the new progress.
     */
    public final void updateProgress(ValueAnimator animation) {
        this.switchProgress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 灰色底色
        strokePaint.setColor(COLOR_TRACK);
        canvas.drawPath(trackPath, strokePaint);
        // 绿色进度，不固定
        indicatorPath.reset();
        // Each of the three shapes has the same total length, trackLength, so the green segment
        // seems to slide counterclockwise round the track, from the left half at progress 1 to the
        // right half at progress 0. Above thresholdHigh the segment holds the whole left arc and
        // splits the rest between the top and bottom edges. At progress 1, f equals straightHalf,
        // giving half the top edge, the left arc and half the bottom edge.
        if (switchProgress > thresholdHigh) {
            float f = Math.max(0, straightHalf - (1 - switchProgress) * trackLength);
            indicatorPath.moveTo(left + radius + f, top);
            indicatorPath.lineTo(left + radius, top);
            indicatorPath.addArc(leftArcRect, -90, -180);
            indicatorPath.lineTo(right - radius - f, bottom);
        } else {
            // Between the thresholds the full bottom edge is drawn. angle, 180 at thresholdHigh
            // and 0 at thresholdLow, splits the remaining length between the lower part of the
            // left arc, which ends at the bottom, and the right arc rising from the bottom.
            if (switchProgress > thresholdLow) {
                float angle = (switchProgress - thresholdLow) / (thresholdHigh - thresholdLow)
                        * 180;
                indicatorPath.addArc(leftArcRect, 90 + angle, -angle);
                indicatorPath.lineTo(right - radius, bottom);
                indicatorPath.addArc(rightArcRect, 90, -(180 - angle));
            } else {
                // Mirror of the first case: f grows from 0 at progress 0 to straightHalf at
                // thresholdLow. At progress 0 the segment runs from the bottom centre round the
                // right arc to the top centre.
                float f = Math.max(0, switchProgress * trackLength);
                indicatorPath.moveTo(left + radius + straightHalf - f, bottom);
                indicatorPath.lineTo(right - radius, bottom);
                indicatorPath.addArc(rightArcRect, 90, -180);
                indicatorPath.lineTo(right - radius - (straightHalf - f), top);
            }
        }
        strokePaint.setColor(COLOR_ACTIVE);
        canvas.drawPath(indicatorPath, strokePaint);
        // 固定文字
        if (adbcStatus == ADBCStatus.AD) {
            canvas.drawText("AD", adActiveX, adActiveY, activeTextPaint);
            canvas.drawText("BC", bcLightX, bcLightY, lightTextPaint);
        } else {
            canvas.drawText("AD", adLightX, adLightY, lightTextPaint);
            canvas.drawText("BC", bcActiveX, bcActiveY, activeTextPaint);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so that getMeasuredWidth and getMeasuredHeight hold the final
        // size, which all the geometry below depends on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Inset by half the stroke so that the stroke, centred on the path, stays inside the view.
        left = halfStroke;
        top = halfStroke;
        right = width - halfStroke;
        bottom = height - halfStroke;

        radius = (height - STROKE_WIDTH) / 2;

        leftArcRect = new RectF(left, top, left + radius * 2, bottom);
        rightArcRect = new RectF(right - radius * 2, top, right, bottom);

        // Example with STROKE_WIDTH 8 px and a 200 x 48 px view: left and top 4, right 196, bottom
        // 44, radius 20, straightHalf (192 - 40) / 2 = 76, arcHalf (int)(PI * 20) = 62,
        // trackLength 152 + 62 = 214, thresholdLow 76 / 214 ≈ 0.355, thresholdHigh ≈ 0.645.
        straightHalf = (right - left - radius * 2) / 2;
        int arcHalf = (int) (Math.PI * radius);
        trackLength = right - left - radius * 2 + arcHalf;

        thresholdLow = straightHalf * 1.0f / trackLength;
        thresholdHigh = 1 - thresholdLow;

        // Calculate track path. Begin at top and draw clockwise.
        trackPath.reset();
        trackPath.moveTo(left + radius, top);
        trackPath.lineTo(right - radius, top);
        trackPath.addArc(rightArcRect, -90, 180);
        trackPath.lineTo(left + radius, bottom);
        trackPath.addArc(leftArcRect, 90, 180);

        int cx = (left + right) / 2;
        int cy = (top + bottom) / 2;
        // 未被选中的AD在中心左侧
        Rect adLightBounds = new Rect();
        lightTextPaint.getTextBounds("AD", 0, 2, adLightBounds);
        // AD ends SPACING left of centre, found from the width of its bounds, while BC starts
        // SPACING right of centre, so the two labels sit either side of cx.
        adLightX = cx - adLightBounds.width() - SPACING;
        // FontMetricsInt.top is negative and bottom is positive, so subtracting half of each puts
        // the middle of the text's vertical extent on cy.
        adLightY = cy - lightFontMetrics.top / 2 - lightFontMetrics.bottom / 2;
        // 被选中的AD也在中心左侧，字号大，加粗
        Rect adActiveBounds = new Rect();
        activeTextPaint.getTextBounds("AD", 0, 2, adActiveBounds);
        adActiveX = cx - adActiveBounds.width() - SPACING;
        adActiveY = cy - activeFontMetrics.top / 2 - activeFontMetrics.bottom / 2;
        // 未被选中的BC在中心右侧
        Rect bcLightBounds = new Rect();
        lightTextPaint.getTextBounds("BC", 0, 2, bcLightBounds);
        bcLightX = cx + SPACING;
        bcLightY = cy - lightFontMetrics.top / 2 - lightFontMetrics.bottom / 2;
        // 被选中的BC也在中心右侧，字号大，加粗
        Rect bcActiveBounds = new Rect();
        activeTextPaint.getTextBounds("BC", 0, 2, bcActiveBounds);
        bcActiveX = cx + SPACING;
        bcActiveY = cy - activeFontMetrics.top / 2 - activeFontMetrics.bottom / 2;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // The method ends by returning true for every action, so this view keeps getting the rest
        // of the gesture after ACTION_DOWN.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                final int x = (int) ev.getX();
                lastTouchX = x;
                // Only the first pointer is followed. Later moves look it up by id and do nothing
                // if it is no longer present.
                activePointerId = ev.getPointerId(0);
                dragging = false;
                break;

            //用户滑动
            case MotionEvent.ACTION_MOVE:
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    break;
                }
                int newX = (int) ev.getX(pointerIndex);
                // lastTouchX is set only on ACTION_DOWN, so the distance is measured from where
                // the finger went down, not from the previous move.
                final int x_diff = newX - lastTouchX;
                if (Math.abs(x_diff) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        // Once the move is a horizontal drag, this stops the parent from taking
                        // over the gesture, for example by scrolling.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    dragging = true;
                    // A drag to the left selects AD and a drag to the right selects BC. Further
                    // moves in the same direction change nothing.
                    if (x_diff < 0) {
                        if (adbcStatus == ADBCStatus.BC) {
                            setAdbcStatus(ADBCStatus.AD, true);
                        }
                    } else {
                        if (adbcStatus == ADBCStatus.AD) {
                            setAdbcStatus(ADBCStatus.BC, true);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // A gesture that never passed the slop is a tap and toggles the status. After a
                // drag, the status chosen during the move is kept.
                if (!dragging) {
                    setAdbcStatus(adbcStatus == ADBCStatus.AD ? ADBCStatus.BC : ADBCStatus.AD, true);
                }
                break;

        }
        return true;
    }

    public int getADBCStatus() {
        return adbcStatus;
    }

    public void setAdbcStatus(@ADBCStatus int adbc, boolean animate) {
        // Setting the current status again does nothing, so the listener fires only on a real
        // change.
        if (adbcStatus == adbc) {
            return;
        }
        adbcStatus = adbc;
        if (listener != null) {
            listener.onStatusChanged(adbcStatus);
        }
        // A running animation is cancelled, and the new one starts from the current
        // switchProgress. Reversing in mid-animation therefore continues from where the segment is
        // rather than jumping.
        if (switchAnimator != null) {
            switchAnimator.cancel();
        }
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(switchProgress, adbc == ADBCStatus.AD ? 1 : 0);
            switchAnimator = animator;
            animator.addUpdateListener(this::updateProgress);
            animator.setDuration(ANIM_DURATION);
            animator.start();
        } else {
            // Without animation, progress jumps straight to its end value and one redraw is
            // requested.
            switchProgress = adbc == ADBCStatus.AD ? 1 : 0;
            invalidate();
        }
    }

    public void setADBCSwitchListener(ADBCSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * With source retention the annotation only marks int fields and parameters for lint; at
     * runtime the values are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ADBCStatus {
        int AD = 1;
        int BC = -1;
    }

    public interface ADBCSwitchListener {
        void onStatusChanged(@ADBCStatus int adbc);
    }
}
