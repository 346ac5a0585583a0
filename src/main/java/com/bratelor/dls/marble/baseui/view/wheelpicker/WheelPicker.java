package com.bratelor.dls.marble.baseui.view.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the item in the middle is the selected one. It scrolls and
 * flings by touch, always coming to rest on an item; when it rests on a new item the listener is
 * told. Setting the position from code does not call the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private int visibleItemCount = 7;
    private int itemSpace;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int indicatorColor = Color.LTGRAY;
    private int indicatorSize;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private OnItemSelectedListener listener;

    private int selectedPosition;
    /** Scroll distance from the first item, in px; item i is in the middle at i * itemHeight. */
    private int scrollOffset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        itemSpace = (int) dp(12f);
        indicatorSize = (int) dp(1f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selectedPosition > this.data.size() - 1) {
            selectedPosition = Math.max(0, this.data.size() - 1);
        }
        scroller.forceFinished(true);
        scrollOffset = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        selectedPosition = position;
        scroller.forceFinished(true);
        if (animated) {
            scroller.startScroll(0, scrollOffset, 0, position * itemHeight() - scrollOffset);
            postInvalidateOnAnimation();
        } else {
            scrollOffset = position * itemHeight();
            invalidate();
        }
    }

    public void selectItem(int position, boolean animated) {
        setSelectedItemPosition(position, animated);
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        scrollOffset = selectedPosition * itemHeight();
        requestLayout();
    }

    public void setItemTextSize(int size) {
        textPaint.setTextSize(size);
        scrollOffset = selectedPosition * itemHeight();
        requestLayout();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    private int itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (int) (metrics.descent - metrics.ascent) + itemSpace;
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = visibleItemCount * itemHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int middle = Math.round((float) scrollOffset / itemHeight);
        int half = visibleItemCount / 2 + 1;
        for (int i = Math.max(0, middle - half); i <= Math.min(data.size() - 1, middle + half); i++) {
            float y = centerY + i * itemHeight - scrollOffset;
            textPaint.setColor(i == middle ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, textPaint);
        }
        if (indicatorSize > 0) {
            indicatorPaint.setColor(indicatorColor);
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawRect(0, top - indicatorSize, getWidth(), top, indicatorPaint);
            canvas.drawRect(0, bottom, getWidth(), bottom + indicatorSize, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = clamp(scrollOffset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, maxOffset()));
    }

    /** Scrolls to the nearest item, or, when already there, takes it as the selection. */
    private void settle() {
        int itemHeight = itemHeight();
        int position = Math.max(0, Math.min(Math.round((float) scrollOffset / itemHeight), data.size() - 1));
        int target = position * itemHeight;
        if (target != scrollOffset) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset);
            postInvalidateOnAnimation();
        } else if (position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) listener.onItemSelected(this, data.get(position), position);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }
}
