/*
 * Draws a horizontal progress bar as a rounded background rectangle across the measured width,
 * overlaid by a rounded rectangle whose right edge is the width times a fraction from 0 to 1.
 * Colors, bar height and corner radius come from XML attributes with defaults, and setters change
 * them at run time. onMeasure records the width that onDraw later reads, so a draw reflects the
 * width from the latest measure pass.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bratelor.dls.marble.R;
import app.util.ResUtils;
public class BarPercentView extends View {
    public int bgColor;
    public int progressColor;
    public int height;
    public float percentage;
    public int width;
    public int cornerRadius;
    public Paint paint;
    public RectF bgRect;
    public RectF progressRect;


    public BarPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their index within the BarPercentView styleable; both colors
        // default to the same grey resource and the height defaults to 2dp rounded to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, com.brimemex.dls.marble.R.styleable.BarPercentView);
        bgColor = a.getColor(0, getResources().getColor(R.color.color_D8D8D8));
        progressColor = a.getColor(2, getResources().getColor(R.color.color_D8D8D8));
        height = a.getDimensionPixelSize(1, ResUtils.roundDpToPx(2.0F));
        cornerRadius = a.getInt(3, 0);
        a.recycle();

        // Both rectangles are created once here; onDraw only moves their right and bottom edges,
        // so no objects are allocated per frame.
        bgRect = new RectF(0, 0, 0, height);
        progressRect = new RectF(0, 0, 0, height);

        paint = new Paint();
        paint.setAntiAlias(true);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing the shader makes the fill come from the plain color alone.
        paint.setShader(null);
        paint.setColor(bgColor);
        bgRect.right = width;
        bgRect.bottom = height;
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint);

        progressRect.right = width * percentage;
        progressRect.bottom = height;
        paint.setColor(progressColor);

        // A small non-zero fraction would give a bar narrower than the corner radius, so it is
        // widened to the radius plus 10 px. Example: width 300, radius 8, percentage 0.02 gives
        // right 6, which becomes 18.
        if (percentage > 0 && progressRect.right < cornerRadius) {
            progressRect.right = cornerRadius + 10;
        }

        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        // The measured height is the configured bar height whatever the height spec says; the
        // width takes the spec's size in every mode.
        setMeasuredDimension(width, height);
    }

    public void setPercentage(float percentage) {
        // Input is on a 0 to 100 scale: 45 becomes 0.45, and 150 is capped at 1.
        percentage = percentage / 100;
        if (percentage >= 1) {
            this.percentage = 1;
        } else {
            this.percentage = percentage;
        }
        invalidate();
    }

    public void setHeight(int height) {
        this.height = height;
        invalidate();
    }

    /**
     * Unlike setHeight and setPercentage, neither color setter calls invalidate, so a new color
     * appears on the next redraw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

}
