/*
 * Draws a ring progress indicator. A full-circle track is drawn in the background color, then a
 * clockwise arc from twelve o'clock covers the progress percentage of 360 degrees. Colors, stroke
 * width and the starting progress come from styled attributes when an AttributeSet is given. The
 * paint's style, width and caps are set once in the constructor, and only its color changes
 * between the two arcs of each draw.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bratelor.dls.marble.R;

import util.DensityUtil;
import app.common.util.DensityUtils;

/**
 * 自定义View之圆弧进度显示view
 */
public class CircleProgressView extends View {
    //画笔
    public Paint paint;

    //用于定义的圆弧的形状和大小的界限
    public RectF arcBounds;

    /**
     * A percentage. setProgress clamps it to 0..100, but the value read from XML is used as given.
     */
    public int progress;

    public static final int defaultBgColor = DensityUtils.INSTANCE.getColor(R.color.transparent);

    public static final int defaultProgressColor = DensityUtils.INSTANCE.getColor(R.color.themecolor);

    public static final int defaultStrokeWidth = DensityUtil.dp2px(6);

    public int progressBgColor = defaultBgColor;

    public int progressColor = defaultProgressColor;

    public int strokeWidth = defaultStrokeWidth;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            // The attributes are read by their position in the styleable array, so indexes 0 to 3
            // must match its order.
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.brimemex.dls.marble.R.styleable.CircleProgressView);

            progressBgColor = typedArray.getColor(0, defaultBgColor);
            progressColor = typedArray.getColor(2, defaultProgressColor);
            strokeWidth = typedArray.getDimensionPixelSize(3, defaultStrokeWidth);
            progress = typedArray.getInt(1, 0);

            typedArray.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The bounds are inset by half the stroke so the stroke stays inside the view. Integer
        // division means a 7 px stroke insets 3 px.
        arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        //绘制圆弧进度背景
        paint.setColor(progressBgColor);
        float degrees = 360;
        //绘制圆弧
        canvas.drawArc(arcBounds, -90, degrees, false, paint);

        //绘制圆弧进度
        paint.setColor(progressColor);
        // A progress of 25 gives a 90 degree sweep that ends at three o'clock.
        degrees = (360 * ((float) progress / 100));
        //绘制圆弧
        canvas.drawArc(arcBounds, -90, degrees, false, paint);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so -5 becomes 0 and 150 becomes 100.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }

    public void setProgressBgColor(int color) {
        this.progressBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

}
