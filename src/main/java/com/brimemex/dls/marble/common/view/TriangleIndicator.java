/*
 * Covers the whole view with a translucent fill. A small upward-pointing triangle is cut into the
 * bottom edge, and it moves between four evenly spaced slots as currentIndex changes.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util.ResUtils;

/**
 * 半透明背景，底部有一个朝上的三角形缺口，缺口位置由 currentIndex 决定。
 */
public final class TriangleIndicator extends View {
    public TriangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        paint.setColor(0x4C000000);
        paint.setStyle(Paint.Style.FILL);
    }

    public final float triangleSize = ResUtils.dpToPx(8.0F);

    public final Paint paint = new Paint();

    public int currentIndex;

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final void setCurrentIndex(int value) {
        currentIndex = value;
        // postInvalidate allows the index to be changed from a thread other than the UI thread.
        postInvalidate();
    }

    public final Path path = new Path();

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.path.reset();
        this.path.moveTo(0.0F, 0.0F);
        this.path.lineTo((float)this.getWidth(), 0.0F);
        this.path.lineTo((float)this.getWidth(), (float)this.getHeight());

        // The notch sits at the centre of one of four equal columns: index 0 gives width / 8, and
        // index 3 gives 7 * width / 8.
        float x = (float)(2 * this.currentIndex + 1) / 8.0F * (float)this.getWidth();
        // The path runs clockwise along the bottom edge and detours up to an apex triangleSize
        // above the edge. The notch base is 2 * triangleSize wide.
        this.path.lineTo(x + this.triangleSize, (float)this.getHeight());
        this.path.lineTo(x, (float)this.getHeight() - this.triangleSize);
        this.path.lineTo(x - this.triangleSize, (float)this.getHeight());
        this.path.lineTo(0.0F, (float)this.getHeight());
        canvas.drawPath(this.path, this.paint);
    }
}
