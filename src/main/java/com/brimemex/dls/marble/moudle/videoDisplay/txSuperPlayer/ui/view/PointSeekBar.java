package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A player seek bar that also marks points (for example knowledge points) on its track. Dragging
 * reports through {@link OnSeekBarChangeListener}; a tap on a mark reports its index through
 * {@link OnPointClickListener} instead of seeking.
 */
public class PointSeekBar extends View {

    /** Listeners override only the callbacks they need. */
    public interface OnSeekBarChangeListener {
        default void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser) {
        }

        default void onStartTrackingTouch(PointSeekBar seekBar) {
        }

        default void onStopTrackingTouch(PointSeekBar seekBar) {
        }
    }

    public interface OnPointClickListener {
        void onSeekBarPointClick(View view, int pos);
    }

    /** A mark at a progress value; width 0 draws the default mark width. */
    public static class SeekPoint {
        public int progress;
        public int color;
        public int width;

        public SeekPoint(int progress, int color, int width) {
            this.progress = progress;
            this.color = color;
            this.width = width;
        }
    }

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int touchSlop;
    private final List<SeekPoint> points = new ArrayList<>();
    private int max = 100;
    private int progress;
    private OnSeekBarChangeListener seekBarChangeListener;
    private OnPointClickListener pointClickListener;
    private float downX;
    private boolean dragging;
    private int downPointIndex = -1;

    public PointSeekBar(Context context) {
        this(context, null);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(max, 1);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgressInternal(progress, false);
    }

    public void setPointList(List<SeekPoint> pointList) {
        points.clear();
        if (pointList != null) {
            points.addAll(pointList);
        }
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        seekBarChangeListener = listener;
    }

    public void setOnPointClickListener(OnPointClickListener listener) {
        pointClickListener = listener;
    }

    private void setProgressInternal(int value, boolean fromUser) {
        int clamped = Math.max(0, Math.min(value, max));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    private float thumbRadius() {
        return 6 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        return Math.max(getWidth() - getPaddingRight() - thumbRadius() - trackLeft(), 1f);
    }

    private float xOf(int value) {
        return trackLeft() + trackWidth() * value / max;
    }

    private int progressAt(float x) {
        return Math.round((x - trackLeft()) / trackWidth() * max);
    }

    private int pointIndexAt(float x) {
        float slop = thumbRadius();
        for (int i = 0; i < points.size(); i++) {
            if (Math.abs(xOf(points.get(i).progress) - x) <= slop) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = 1.5f * density;
        float left = trackLeft();
        float right = left + trackWidth();
        float progressX = xOf(progress);

        paint.setColor(0x4DFFFFFF);
        rect.set(left, centerY - half, right, centerY + half);
        canvas.drawRoundRect(rect, half, half, paint);

        paint.setColor(Color.WHITE);
        rect.set(left, centerY - half, progressX, centerY + half);
        canvas.drawRoundRect(rect, half, half, paint);

        for (SeekPoint point : points) {
            float width = point.width > 0 ? point.width : 3 * density;
            float x = xOf(point.progress);
            paint.setColor(point.color);
            rect.set(x - width / 2, centerY - half, x + width / 2, centerY + half);
            canvas.drawRect(rect, paint);
        }

        paint.setColor(Color.WHITE);
        canvas.drawCircle(progressX, centerY, thumbRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                dragging = false;
                downPointIndex = pointClickListener != null ? pointIndexAt(x) : -1;
                if (downPointIndex < 0) {
                    startDrag(x);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    downPointIndex = -1;
                    startDrag(x);
                }
                if (dragging) {
                    setProgressInternal(progressAt(x), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (downPointIndex >= 0 && !dragging) {
                    pointClickListener.onSeekBarPointClick(this, downPointIndex);
                } else if (dragging) {
                    setProgressInternal(progressAt(x), true);
                    stopDrag();
                }
                downPointIndex = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    stopDrag();
                }
                downPointIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startDrag(float x) {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStartTrackingTouch(this);
        }
        setProgressInternal(progressAt(x), true);
    }

    private void stopDrag() {
        dragging = false;
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStopTrackingTouch(this);
        }
    }
}
