/*
 * Draws a filled pill shape as tall as the view, in an active colour with a soft drop shadow or in
 * a flat inactive colour. onMeasure rebuilds the path from the measured size, onDraw paints it
 * according to status, and setStatus switches the status and redraws.
 */
package com.bratelor.dls.marble.baseui.view;

import app.util.DisplayUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlurOutsideView extends View {
    public Path path;
    public int inactiveColor = 0xffdcdcdc;
    public int activeColor = 0xffff7963;
    public int shadowColor = 0x33ff7963;
    public int shadowRadius = DisplayUtils.dpToPx(10.0f);
    public int shadowOffset = DisplayUtils.dpToPx(2.0f);

    public int status;
    public Paint paint;

    public BlurOutsideView(Context context) {
        super(context);
        initialize();
    }

    public BlurOutsideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BlurOutsideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        status = Status.STATUS_ON;
        paint = new Paint();
        path = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        if (status == Status.STATUS_ON) {
            paint.setColor(activeColor);
            // The blur radius is the shadow radius less the offset, so with the defaults the
            // shadow blurs over 8dp and sits 2dp lower.
            paint.setShadowLayer(shadowRadius - shadowOffset, 0, shadowOffset, shadowColor);
        } else {
            paint.setColor(inactiveColor);
            paint.clearShadowLayer();
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A view taller than it is wide is cut to a square, so 40x100 becomes 40x40 and the two
        // end caps at most meet as a full circle.
        if (getMeasuredWidth() < getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
        int rectWidth = getMeasuredWidth();
        float heightFloat = getMeasuredHeight();
        float radius = heightFloat / 2;

        // The outline runs along the top edge, round the right half-circle, back along the bottom
        // and round the left half-circle. For 200x40 the radius is 20 and the caps sit in x 0-40
        // and 160-200.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(rectWidth - radius, 0);
        RectF rightHalf = new RectF(rectWidth - radius * 2, 0, rectWidth, heightFloat);
        path.arcTo(rightHalf, -90, 180);
        path.lineTo(radius, heightFloat);
        RectF leftHalf = new RectF(0, 0, radius * 2, heightFloat);
        path.arcTo(leftHalf, 90, 180);
    }

    public void setStatus(int status) {
        // Any value other than STATUS_ON is stored as STATUS_OFF.
        this.status = status == Status.STATUS_ON ? Status.STATUS_ON : Status.STATUS_OFF;
        invalidate();
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int STATUS_ON = 1;
        int STATUS_OFF = -1;
    }
}
