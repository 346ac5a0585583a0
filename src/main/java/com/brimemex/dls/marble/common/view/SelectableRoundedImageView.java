package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose four corners can each be rounded (radii in px, all 0 by default, which
 * draws a plain image view).
 */
public class SelectableRoundedImageView extends AppCompatImageView {
    private final float[] radii = new float[8];
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCornerRadii(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean rounded = false;
        for (float r : radii) {
            if (r > 0) {
                rounded = true;
                break;
            }
        }
        if (!rounded) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
