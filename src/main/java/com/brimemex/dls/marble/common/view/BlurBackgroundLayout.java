package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that shows its background blurred under its children. The blurred copy is made from the
 * background when refreshBlur is called (or blur is switched on) and drawn over the sharp one.
 */
public class BlurBackgroundLayout extends FrameLayout {
    /** The background is scaled down by this factor and back up, which blurs it. */
    private static final int DOWN_SAMPLE = 8;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();
    private boolean blurEnabled = true;
    private Bitmap blurred;

    public BlurBackgroundLayout(Context context) {
        super(context);
    }

    public BlurBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlurEnabled(boolean enabled) {
        if (blurEnabled == enabled) return;
        blurEnabled = enabled;
        refreshBlur();
    }

    /** Rebuilds the blurred copy of the current background. */
    public void refreshBlur() {
        blurred = null;
        Drawable background = getBackground();
        int w = getWidth() / DOWN_SAMPLE;
        int h = getHeight() / DOWN_SAMPLE;
        if (blurEnabled && background != null && w > 0 && h > 0) {
            Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale(1f / DOWN_SAMPLE, 1f / DOWN_SAMPLE);
            Rect old = new Rect(background.getBounds());
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
            background.setBounds(old);
            blurred = small;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshBlur();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (blurred != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, dst, paint);
        }
        super.dispatchDraw(canvas);
    }
}
