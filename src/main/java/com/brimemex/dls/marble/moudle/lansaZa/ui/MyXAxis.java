package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayUtils;

/** The strip under the people chart that the page's layout holds for its x axis. */
public class MyXAxis extends View {
    public MyXAxis(Context context) {
        super(context);
    }

    public MyXAxis(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startYear;
    private int endYear;
    private int labelCount;

    /**
     * Shows labelCount years spread evenly from startYear at the left edge to endYear at the right
     * edge, e.g. 1900..2000 with 5 labels gives 1900, 1925, 1950, 1975, 2000.
     */
    public void setYearRange(int startYear, int endYear, int labelCount) {
        this.startYear = startYear;
        this.endYear = endYear;
        this.labelCount = labelCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelCount < 2) {
            return;
        }
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextSize(DisplayUtils.dpToPx(10));
        float baseline = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f;
        for (int i = 0; i < labelCount; i++) {
            String label = String.valueOf(startYear + (long) (endYear - startYear) * i / (labelCount - 1));
            float textWidth = paint.measureText(label);
            // Each label moves left by its tick's share of its width: the first starts at the left
            // edge, the middle one is centred, the last ends at the right edge.
            float x = (float) getWidth() * i / (labelCount - 1) - textWidth * i / (labelCount - 1);
            canvas.drawText(label, x, baseline, paint);
        }
    }
}
