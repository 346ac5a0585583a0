/*
 * Draws a round ring indicator: a full-circle track first, then either a progress arc filled with
 * a sweep gradient or, while running, two spinning arcs. setProgress clamps the value to 0–100 and
 * redraws. start and stop switch the running flag and the looping animator, whose update listener
 * stores the current fraction and redraws. The gradient shader and arc bounds are rebuilt in
 * onSizeChanged and created in onDraw if still null. Each frame, onDraw rotates the gradient so
 * that its end follows the tip of the progress arc.
 */
package com.brimemex.dls.marble.moudle.music.ui;

import app.util.DisplayUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class CircleGradientProgressView extends View {

    public static final int DEFAULT_TRACK_COLOR    = 0xFFF7F7F7;        // 轨道色
    public static final int DEFAULT_STROKE_WIDTH   = DisplayUtils.dpToPx(2.0F);

    /**
     * The paints copy these values only in initPaints, which the constructor calls, so later
     * changes to these fields do not reach the paints on their own.
     */
    public int trackColor  = DEFAULT_TRACK_COLOR;
    public int arcColor    = 0xFFCD7171;
    /**
     * Always 0–100 when set through setProgress; onDraw maps it to degrees as progress / 100 *
     * 360.
     */
    public int progress;
    public int strokeWidth = DEFAULT_STROKE_WIDTH;

    public Paint trackPaint    = new Paint();              // 轨道画笔
    /**
     * This paint gets no colour, because the SweepGradient set as its shader supplies the colours.
     */
    public Paint gradientPaint = new Paint();  // 渐变色的画笔
    public Paint arcPaint      = new Paint();    // 转圈时的 arc 画笔
    public RectF arcRect;
    public SweepGradient sweepGradient;                    // 渐变色
    public Matrix gradientMatrix = new Matrix();

    public boolean running;
    public ValueAnimator animator;
    /**
     * Latest animator value, from 0 to 1; onDraw turns it into the rotation of the spinning arcs.
     */
    public float animationFraction;

    public CircleGradientProgressView(Context context) {
        this(context, null);
    }

    public CircleGradientProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleGradientProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Out-of-range values are pinned to the nearest end, for example -5 becomes 0 and 150 becomes
     * 100.
     */
    public final int clampProgress(int progress) {
        if (progress < 0) {
            return 0;
        } else if (progress > 100) {
            return 100;
        }
        return progress;
    }

    public final void initPaints() {
        // 轨道画笔
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(trackColor);

        // 转圈时的 arc 画笔
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(arcColor);

        //进度条画笔
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeWidth(strokeWidth);
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);

        //初始化动画
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the animator loops one full turn
        // every 2000 ms until it is cancelled.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        animator.start();
        // Redraws at once so the view switches between the spinning arcs and the gradient arc,
        // even before the next animator tick.
        postInvalidate();
    }

    public void stop() {
        running = false;
        animator.cancel();
        postInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the endless animator so its update callbacks stop calling invalidate once the
        // view leaves the window.
        animator.cancel();
        super.onDetachedFromWindow();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerY = getWidth() / 2f;
        if (sweepGradient == null) {
            sweepGradient = new SweepGradient(centerY, centerY, new int[]{
                    0xffe8aaaa,
                    0xffe8aaaa,
                    0xffcd7171,
            }, new float[]{
                    0,
                    0.75f,
                    1,
            });
            gradientPaint.setShader(sweepGradient);
        }

        float sweepAngle = (float) progress / (float) 100 * 360;
        // The rotation puts the gradient's seam 10° past the arc's end. For progress 25 the sweep
        // is 90°, the arc runs from -90° to 0°, and the seam sits at 10°, so the last colour lands
        // at the tip.
        gradientMatrix.setRotate(sweepAngle - 90 + 10, centerY, centerY);
        sweepGradient.setLocalMatrix(gradientMatrix);

        if (arcRect == null) {
            // The bounds are inset by half the stroke width on every side, so the stroke's outer
            // edge stays inside the view and is not clipped.
            arcRect = new RectF(strokeWidth / 2f, strokeWidth / 2f, getWidth() - strokeWidth / 2f, getHeight() - strokeWidth / 2f);
        }

        // 以下两个起始角度都减去 90°，是为了让进度条的 0 度与圆环的 0 度同时指向 12 点钟方向
        // 底部轨道-常规
        canvas.drawArc(arcRect, -90, 360, false, trackPaint);

        if (running) {
            // Each arc is 150° long and starts 15° past its base, so the two arcs leave two 30°
            // gaps. At fraction 0.25 the base is 0°, giving arcs over 15–165° and 195–345°.
            float startAngle = -90 + animationFraction * 360;

            canvas.drawArc(arcRect, startAngle + 15, 150, false, arcPaint);
            canvas.drawArc(arcRect, startAngle + 180 + 15, 150, false, arcPaint);
        } else {
            canvas.drawArc(arcRect, -90, sweepAngle, false, gradientPaint);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Recomputed on every size change, so the inset and the gradient centre match the new
        // width and height.
        arcRect = new RectF(strokeWidth / 2f, strokeWidth / 2f, w - strokeWidth / 2f, h - strokeWidth / 2f);

        float centerY = w / 2f;
        sweepGradient = new SweepGradient(centerY, centerY, new int[]{
                0xffe8aaaa,
                0xffe8aaaa,
                0xffcd7171,
        }, new float[]{
                0,
                0.75f,
                1,
        });
        gradientPaint.setShader(sweepGradient);
    }

    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        int value = clampProgress(progress);
        // Calls invalidate only when the clamped value actually changes.
        if (this.progress != value) {
            this.progress = value;
            invalidate();
        }
    }

}
