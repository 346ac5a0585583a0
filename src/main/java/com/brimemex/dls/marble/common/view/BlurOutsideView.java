/*
 * Draws a filled capsule whose fill color and shadow follow a two-state status. onMeasure caps the
 * height at the width and rebuilds the outline for the final size. onDraw fills that outline in
 * the active color with a soft drop shadow, or in the inactive color with no shadow. setStatus
 * folds any value into the two states and invalidates so the next draw uses the new look.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtil;

public class BlurOutsideView extends View {

    /**
     * setStatus stores only 1 or -1, and the constructor starts the view at 1.
     */
    public int status;//1为选中，-1为未选中

    public Paint paint;

    public int activeColor = 0xFFFF7963;
    public int inactiveColor = 0xFFDCDCDC;
    public int shadowColor = 0x33FF7963;

    public int shadowRadius = DensityUtil.dp2px(10);

    public int shadowOffset = DensityUtil.dp2px(2);

    public Path path;

    public BlurOutsideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        status = 1;

        this.paint = new Paint();
        path = new Path();
    }

    public void setStatus(int status) {
        if (status == 1) {
            this.status = 1;
        } else {
            this.status = -1;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        if (status == 1) {
            paint.setColor(activeColor);
            // The blur is the shadow radius minus the downward offset, so 10 dp and 2 dp give an 8
            // dp blur shifted 2 dp down.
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

        if (getMeasuredWidth() < getMeasuredHeight()){
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }

        int mWidth = getMeasuredWidth();
        int mHeight = getMeasuredHeight();

        // Each end cap is a semicircle whose radius is half the height. For a 200 by 60 px view
        // the radius is 30 and the right cap is centered at x 170. The fill closes the path from
        // the end of the left cap back to the start point.
        float radius = mHeight / 2f;
        float cx = mWidth - radius;

        // onMeasure can run more than once per layout, so the old outline is cleared before the
        // segments are appended again.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(cx, 0);

        RectF arcRect = new RectF(cx - radius, 0, cx + radius, mHeight);
        path.arcTo(arcRect, -90, 180);

        path.lineTo(radius, mHeight);

        arcRect = new RectF(0, 0, radius * 2, mHeight);
        path.arcTo(arcRect, 90, 180);
    }
}
