/*
 * Draws a horizontal progress bar. The track is pill-shaped: two end circles joined by a
 * rectangle. The filled part has the same height and a slanted leading edge. onLayout derives the
 * geometry from the measured size, with radius set to half the height, and onDraw rebuilds both
 * paths from scratch on every pass. Colors, maximum, progress and slant angle are read once from
 * XML attributes in the constructor.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.util.AttributeSet;
import android.view.View;

import com.brimemex.dls.marble.R.styleable;

public final class ObliqueProgressBar extends View {
    public float barWidth;
    public float barHeight;
    /**
     * Half the measured height, so the end circles span the full bar height.
     */
    public float radius;
    public Paint backgroundPaint;
    public Path backgroundPath;
    public Paint progressPaint;
    public Path progressPath;
    public int progress;
    public int maxProgress;
    /**
     * Angle in degrees of the leading edge against the horizontal; 45 by default.
     */
    public int slantAngle;

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing throws if progress is above maxProgress. sneakyThrow rethrows the checked
        // Exception unchecked, and the throw keyword here lets the compiler see that this path
        // ends.
        if (this.progress > this.maxProgress) {
            throw sneakyThrow(new Exception("progress >maxProgress"));
        }

        // Both paths are reused fields, so they are reset on each draw; otherwise contours would
        // accumulate.
        this.progressPath.reset();
        this.backgroundPath.reset();
        // All contours wind the same direction, so with the default non-zero fill the overlapping
        // circles and rectangle fill as one solid shape.
        this.backgroundPath.addCircle(this.radius, this.radius, this.radius, Direction.CCW);
        this.backgroundPath.addRect(this.radius, 0.0f, this.barWidth - this.radius, this.barHeight, Direction
   .CCW);
        this.backgroundPath.addCircle(this.barWidth - this.radius, this.radius, this.radius, Direction
   .CCW);
        if (canvas != null) {
            canvas.drawPath(this.backgroundPath, this.backgroundPaint);
        }

        if (this.progress > 0) {
            // The filled width scales barWidth by progress over maxProgress: width 200 with
            // progress 50 of 100 gives 100.
            float progressWidth = this.barWidth * ((float)this.progress) / ((float)this.maxProgress);
            this.progressPath.addCircle(this.radius, this.radius, this.radius, Direction.CCW);
            // At full progress the fill copies the track shape, ending in the right circle instead
            // of a slant.
            if (this.progress == this.maxProgress) {
                this.progressPath.addRect(this.radius, 0.0f, progressWidth - this.radius, this.barHeight, Direction
   .CCW);
                this.progressPath.addCircle(this.barWidth - this.radius, this.radius, this.radius, Direction
   .CCW);
            }
            else if(progressWidth > this.radius) {
                // The slant spans barHeight times tan(90 − slantAngle): height 20 gives 20 at 45
                // degrees and about 11.5 at 60 degrees. With a filled width of 100 and a slant of
                // 20, the rectangle ends at 80 and the triangle (80,0), (100,0), (80,20) forms the
                // slanted tip.
                float slantWidth = this.barHeight * (float) Math.tan(Math.toRadians(90- this.slantAngle));
                float rectangleWidth=progressWidth-slantWidth;
                // If the rectangle would not reach past the left circle's diameter, only that
                // circle is drawn. The same holds when progressWidth is at most radius.
                if (rectangleWidth > 2*this.radius) {
                    this.progressPath.addRect(this.radius, 0.0f, rectangleWidth, this.barHeight   , Direction
   .CCW);
                    this.progressPath.moveTo(rectangleWidth, 0);
                    this.progressPath.lineTo(progressWidth, 0);
                    this.progressPath.lineTo(rectangleWidth, this.barHeight);
                }
            }

            if (canvas != null) {
                canvas.drawPath(this.progressPath, this.progressPaint);
            }
        }

    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is taken here because the measured size is only known once layout runs.
        this.radius =  ((float)this.getMeasuredHeight()) / 2.0f;
        this.barWidth =  (float)this.getMeasuredWidth();
        this.barHeight = (float)this.getMeasuredHeight();
    }

    public ObliqueProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.backgroundPaint = new Paint();
        this.backgroundPath = new Path();
        this.progressPaint = new Paint();
        this.progressPath = new Path();
        this.maxProgress = 100;
        this.slantAngle=45;


        this.backgroundPaint.setAntiAlias(true);
        this.progressPaint.setAntiAlias(true);
        // Styleable indices: 0 slant angle, 1 max progress, 2 background color, 3 progress color,
        // 4 progress. A missing color or progress reads as 0; a missing max or angle keeps the default set above.
        TypedArray array = context.obtainStyledAttributes(attrs, styleable.ObliqueProgressBar);
        int backgroundColor = 0;
        if(array!=null){
            backgroundColor=array.getColor(2,0);
            this.backgroundPaint.setColor(backgroundColor);
        }
        if(array!=null){
            int progressColor = 0;
                progressColor = array.getColor(3,0);
            this.progressPaint.setColor(progressColor);

        }
        if(array!=null){
            int maxProgress = 0;
                maxProgress = array.getInt(1,this.maxProgress);
                this.maxProgress=maxProgress;
        }
        if(array!=null){
            int progress = 0;
                progress = array.getInt(4,0);
                this.progress=progress;
        }
        if(array!=null){
            int angle = 0;
                angle = array.getInt(0,this.slantAngle);
                this.slantAngle=angle;
        }
        if(array!=null){
            array.recycle();
        }

    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
