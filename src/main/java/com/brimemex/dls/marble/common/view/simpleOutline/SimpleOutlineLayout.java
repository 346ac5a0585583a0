package com.brimemex.dls.marble.common.view.simpleOutline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are clipped to a rectangle with rounded corners. radius rounds
 * all four corners; each corner can also be set on its own. All radii are in pixels, 0 by
 * default (no rounding).
 */
public class SimpleOutlineLayout extends FrameLayout {

    public float radius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public SimpleOutlineLayout(Context context) {
        this(context, null);
    }

    public SimpleOutlineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleOutlineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rounds all four corners by radius. */
    public void setRadius(float radius) {
        this.radius = radius;
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
        invalidate();
    }

    public void setTopLeftRadius(float radius) {
        topLeftRadius = radius;
        invalidate();
    }

    public void setTopRightRadius(float radius) {
        topRightRadius = radius;
        invalidate();
    }

    public void setBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        invalidate();
    }

    public void setBottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (topLeftRadius <= 0 && topRightRadius <= 0 && bottomRightRadius <= 0 && bottomLeftRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, new float[]{
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        }, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
