/*
 * Circular progress view: a white disc, a full ring in the track colour, and an arc in the
 * progress colour drawn over it. setProgress clamps the value and redraws only on change. onDraw
 * turns the progress into a sweep angle. onSizeChanged keeps the arc bounds matched to the view
 * size. A repeating animator stores its fraction in mValue and redraws each frame; startAnimation
 * and stopAnimation control it, and it is cancelled when the view leaves its window.
 */
package com.brimemex.dls.marble.moudle.tts;

import app.util.ResUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TTSCircleProgressView extends View {
    /**
     * 2.5 dp rounded to whole pixels; used for both ring paints and for insetting the arc bounds.
     */
    public int strokeWidth = ResUtils.roundDpToPx(2.5f);
    public float progress;
    public Paint fillPaint = new Paint();
    public Paint trackPaint = new Paint();
    public Paint progressPaint = new Paint();
    public RectF arcBounds;
    public ValueAnimator animator;
    public boolean isRunning = false;
    public float mValue;

    public TTSCircleProgressView(Context context) {
        this(context, null);
    }

    public TTSCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTSCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Limits input to the range 0 to 100: -5 becomes 0, 150 becomes 100, and 42.5 is returned
     * unchanged.
     */
    public final float clamp(float value) {
        if (value < 0) {
            return 0;
        } else if (value > 100) {
            return 100;
        }
        return value;
    }

    public final void initPaints() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0xFFEC043E);

        // 进度上画笔
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFAE0303);

        // 填充画笔
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);

        // Runs from 0 to 1 over two seconds and restarts endlessly. Each frame calls invalidate,
        // so it must be cancelled to stop the redraws.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mValue = ((float) animation.getAnimatedValue());
                invalidate();
            }
        });
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void startAnimation() {
        isRunning = true;
        // The guard means repeated start calls leave a cycle that is already running alone.
        if (!animator.isRunning()) {
            animator.start();
        }
        postInvalidate();
    }

    public void stopAnimation() {
        isRunning = false;
        animator.cancel();
        postInvalidate();
    }


    @Override
    public void onDetachedFromWindow() {
        // Cancelling here stops the update listener from invalidating a view that is no longer
        // attached.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // 定义圆弧
        if (arcBounds == null) {
            // Fallback for a draw that happens before onSizeChanged has set the bounds. Insetting
            // by half the stroke keeps the stroked ring inside the view: a width of 48 with a
            // stroke of 6 gives left 3 and right 45.
            arcBounds = new RectF(strokeWidth / 2f, strokeWidth / 2f,
                    getWidth() - strokeWidth / 2f, getHeight() - strokeWidth / 2f);
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - strokeWidth / 2f, fillPaint);

        // 绘制进度圆环
        canvas.drawArc(arcBounds, -90, 360, false, trackPaint);
        // The sweep starts at -90 degrees, the top, and is 360 times progress: a progress of 0.25
        // gives 90 degrees, ending at the right side.
        float sweepAngle = 360 * progress;
        canvas.drawArc(arcBounds, -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        arcBounds = new RectF(strokeWidth / 2f, strokeWidth / 2f,
                w - strokeWidth / 2f, h - strokeWidth / 2f);
    }

    public void setProgress(float progress) {
        float newProgress = clamp(progress);
        // Comparing the clamped value skips a redraw when the same progress is set again.
        if (newProgress != this.progress) {
            this.progress = newProgress;
            invalidate();
        }
    }

}
