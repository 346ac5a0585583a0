package com.bratelor.dls.marble.baseui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A dashed line through the middle of the view, as thick as the view is across: horizontal
 * (orientation 0, the default) or vertical (1). Dash and gap lengths are in px.
 */
public class DashedLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int orientation;
    private float dashWidth;
    private float dashGap;

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        dashWidth = 4 * dp;
        dashGap = 2 * dp;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setDashWidth(float dashWidth) {
        this.dashWidth = dashWidth;
        invalidate();
    }

    public void setDashGap(float dashGap) {
        this.dashGap = dashGap;
        invalidate();
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        if (orientation == 1) {
            float x = getWidth() / 2f;
            paint.setStrokeWidth(getWidth());
            path.moveTo(x, 0);
            path.lineTo(x, getHeight());
        } else {
            float y = getHeight() / 2f;
            paint.setStrokeWidth(getHeight());
            path.moveTo(0, y);
            path.lineTo(getWidth(), y);
        }
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        canvas.drawPath(path, paint);
    }
}
