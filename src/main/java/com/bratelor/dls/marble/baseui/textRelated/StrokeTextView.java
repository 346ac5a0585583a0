/*
 * Draws text with an outline by running TextView drawing twice per frame on the same paint. The
 * first pass uses a wide fill-and-stroke in the stroke color, and the second is a plain pass in
 * the saved text color. Attributes read at construction set the color and width, and the setters
 * change them and redraw.
 */
package com.bratelor.dls.marble.baseui.textRelated;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratelor.dls.marble.baseui.R;

public class StrokeTextView extends AppCompatTextView {

    public int strokeColor = Color.BLACK;
    public TextPaint paint;
    public int strokeWidth;
    /**
     * Text color saved before the outline pass and restored for the fill pass.
     */
    public int currentTextColor;

    public StrokeTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = getPaint();
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            strokeColor = attributes.getColor(R.styleable.StrokeTextView_strokeColor, Color.BLACK);
            strokeWidth = attributes.getDimensionPixelSize(R.styleable.StrokeTextView_strokeWidth, 0);
            // The check in setStrokeColor sees the value just assigned, so only setStrokeWidth
            // requests a redraw here.
            setStrokeColor(strokeColor);
            setStrokeWidth(strokeWidth);
            attributes.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A width of 0, the default when the attribute is missing, skips the outline and draws
        // once.
        if (strokeWidth > 0) {
            currentTextColor = getCurrentTextColor();
            boolean fakeBold = paint.isFakeBoldText();
            Paint.Style style = paint.getStyle();
            paint.setStrokeWidth(strokeWidth);
            paint.setFakeBoldText(true);
            paint.setShadowLayer(strokeWidth, 0, 0, 0);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            // Switches the text color through the public setter for the outline pass, and removes
            // the shader so only the stroke color shows.
            setTextColor(strokeColor);
            paint.setShader(null);
            super.onDraw(canvas);

            // Restores the saved color and zeroes stroke and shadow, so the second pass draws the
            // fill on top of the outline.
            setTextColor(currentTextColor);
            paint.setStrokeWidth(0);
            paint.setShadowLayer(0, 0, 0, 0);
            super.onDraw(canvas);
            paint.setFakeBoldText(fakeBold);
            paint.setStyle(style);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Requests a redraw only when the color actually changes.
     */
    public void setStrokeColor(int strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            invalidate();
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

}
