/*
 * Draws one filled, anti-aliased blue circle centred in the view. Callers set the radius through
 * setParam, which stores it and requests a redraw. Every constructor ends in the three-argument
 * one, which creates the paint once.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TerritoryView extends View {
    public float radius;
    public Paint paint;

    public TerritoryView(Context context) {
        this(context, null);
    }

    public TerritoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
    }

    public TerritoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The centre is half the measured size, so a 200x100 view centres at (100, 50); before any
        // setParam the radius is 0f and no circle shows.
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, radius, paint);
    }

    public void setParam(float radius) {
        this.radius = radius;
        invalidate();
    }
}
