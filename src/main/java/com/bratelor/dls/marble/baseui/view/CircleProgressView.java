/*
 * Draws a ring-shaped progress indicator: a full background ring and, over it, a clockwise arc
 * from twelve o'clock whose sweep is proportional to progress out of 100. Colours, stroke width
 * and progress come from XML attributes or setters, and each setter triggers a redraw.
 */
package com.bratelor.dls.marble.baseui.view;

import app.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bratelor.dls.marble.baseui.R;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class CircleProgressView extends View {

    public static final int DEFAULT_PROGRESS = 0;
    public static final int DEFAULT_WIDTH = DisplayUtils.dpToPx(6.0f);
    public static final int DEFAULT_PROGRESS_COLOR = 0xff00ff00;

    public Paint paint;
    public RectF arcRect;

    /**
     * The default background colour 0 is fully transparent, so only the progress arc shows until a
     * colour is set.
     */
    public int progressBgColor = 0;
    public int progressColor = DEFAULT_PROGRESS_COLOR;
    /**
     * Stroke width in pixels; it also sets how far the ring is inset from the edges.
     */
    public int width = DEFAULT_WIDTH;
    public int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        // Without attributes the field defaults stay, but the paint is still created, which the
        // setters and onDraw rely on.
        if (attrs != null) {
            TypedArray attributes = getContext().
                    obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
            progressBgColor = attributes.getColor(R.styleable.CircleProgressView_CPV_backgroundColor, 0);
            progressColor = attributes.getColor(R.styleable.CircleProgressView_CPV_progressColor, DEFAULT_PROGRESS_COLOR);
            width = attributes.getDimensionPixelSize(R.styleable.CircleProgressView_CPV_width, DEFAULT_WIDTH);
            // The XML progress value is stored as given; only setProgress clamps.
            progress = attributes.getInt(R.styleable.CircleProgressView_CPV_progress, DEFAULT_PROGRESS);
            attributes.recycle();
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setWidthDimension(int unit, float width) {
        // The value is converted to pixels with the display metrics and truncated, so 6 dp at
        // density 2 gives 12 px.
        this.width = (int) TypedValue.applyDimension(unit, width, getContext().getResources().getDisplayMetrics());
        paint.setStrokeWidth(this.width);
        invalidate();
    }

    public void setProgressBgColor(@ColorInt int color) {
        this.progressBgColor = color;
        invalidate();
    }

    public void setProgressColor(@ColorInt int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        this.progress = clampProgress(progress);
        invalidate();
    }

    public final int clampProgress(int progress) {
        // Values are pinned to 0 to 100, so -5 becomes 0 and 150 becomes 100.
        return progress < 0 ? 0 : progress > 100 ? 100 : progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke so the stroke stays inside the view; integer
        // division gives a 7 px stroke an inset of 3.
        arcRect = new RectF(width / 2, width / 2, getWidth() - (width / 2), getHeight() - (width / 2));
        paint.setColor(progressBgColor);
        canvas.drawArc(arcRect, -90, 360, false, paint);
        paint.setColor(progressColor);
        // The sweep is progress as a fraction of 360 degrees: 25 gives 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(arcRect, -90, progress / 100f * 360, false, paint);
    }

}
