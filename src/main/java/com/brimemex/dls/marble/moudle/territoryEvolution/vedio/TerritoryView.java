/*
 * Draws a filled, anti-aliased blue circle centred in the view, with a radius that setParam stores
 * before requesting a redraw.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.vedio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TerritoryView extends View {
    public Paint paint = new Paint();
    /**
     * Defaults to 0, so no circle shows until setParam is called.
     */
    public float radius;
    public TerritoryView(Context context) {
        this(context,null);
    }

    public TerritoryView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TerritoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The centre is half the measured size, so a 200×100 view draws at (100, 50).
        canvas.drawCircle(getMeasuredWidth()/2.f,getMeasuredHeight()/2.f,radius,paint);
    }

    public void setParam(float radius) {
        this.radius = radius;
        // Without this, the new radius would not appear until some other redraw.
        invalidate();
    }
}
