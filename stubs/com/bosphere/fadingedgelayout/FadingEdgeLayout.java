// Stand-in for the FadingEdgeLayout library (com.bosphere), which no registry serves: only the members this
// app calls. A frame layout whose children fade out towards the edges given by setFadeSizes.
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fadeTop, fadeLeft, fadeBottom, fadeRight;

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setFadeSizes(int top, int left, int bottom, int right) {
        fadeTop = top;
        fadeLeft = left;
        fadeBottom = bottom;
        fadeRight = right;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (fadeTop + fadeLeft + fadeBottom + fadeRight == 0 || w == 0 || h == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int count = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        fade(canvas, 0, 0, w, Math.min(fadeTop, h), 0, 0, 0, fadeTop);
        fade(canvas, 0, Math.max(0, h - fadeBottom), w, h, 0, h, 0, h - fadeBottom);
        fade(canvas, 0, 0, Math.min(fadeLeft, w), h, 0, 0, fadeLeft, 0);
        fade(canvas, Math.max(0, w - fadeRight), 0, w, h, w, 0, w - fadeRight, 0);
        canvas.restoreToCount(count);
    }

    /** Masks the rect with a gradient from transparent at (x0,y0) to opaque at (x1,y1). */
    private void fade(Canvas canvas, int l, int t, int r, int b, int x0, int y0, int x1, int y1) {
        if (r <= l || b <= t) return;
        paint.setShader(new LinearGradient(x0, y0, x1, y1, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(l, t, r, b, paint);
    }
}
