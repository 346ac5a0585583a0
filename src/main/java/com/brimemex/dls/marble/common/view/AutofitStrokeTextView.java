/*
 * Draws autofit text with an outline by painting each frame twice: first with the stroke color, a
 * stroke width and fill-and-stroke style, then again on top with the saved text color and no
 * stroke. Stroke color and width come from the StrokeTextView attributes or from the setters. A
 * width of zero or less skips the outline and draws once.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.autofit.AutofitTextView;

import java.lang.reflect.Field;

public class AutofitStrokeTextView extends AutofitTextView {
    /**
     * This is the TextView's own paint, so each pass in onDraw changes the paint used for all text
     * drawing, and its settings have to be put back afterwards.
     */
    public TextPaint paint = getPaint();
    public int savedTextColor;
    public int strokeColor = -16777216;
    public int strokeWidth;

    public AutofitStrokeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StrokeTextView);
            this.strokeColor = typedArray.getColor(0, -16777216);
            this.strokeWidth = typedArray.getDimensionPixelSize(1, 0);
            setStrokeColor(this.strokeColor);
            setStrokeWidth(this.strokeWidth);
            typedArray.recycle();
        }
    }

    /**
     * Sets TextView's private current-color field by reflection so the superclass draw uses the
     * given color, and also sets the paint color; if reflection fails the trace is printed and
     * only the paint color changes.
     */
    private void setColor(int color) {
        try {
            Field declaredField = TextView.class.getDeclaredField("mCurTextColor");
            declaredField.setAccessible(true);
            declaredField.set(this, Integer.valueOf(color));
            declaredField.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.strokeWidth > 0) {
            this.savedTextColor = getCurrentTextColor();
            // Fake bold and style are saved here so the restore at the end leaves the paint as it
            // was before the two passes.
            boolean fakeBold = this.paint.isFakeBoldText();
            Paint.Style style = this.paint.getStyle();
            this.paint.setStrokeWidth(this.strokeWidth);
            TextPaint textPaint = this.paint;
            textPaint.setFakeBoldText(true);
            textPaint.setShadowLayer(this.strokeWidth, 0.0f, 0.0f, 0);
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            setColor(this.strokeColor);
            this.paint.setShader(null);
            super.onDraw(canvas);
            setColor(this.savedTextColor);
            this.paint.setStrokeWidth(0.0f);
            this.paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            super.onDraw(canvas);
            this.paint.setFakeBoldText(fakeBold);
            this.paint.setStyle(style);
            return;
        }
        super.onDraw(canvas);
    }

    public void setStrokeColor(int strokeColor) {
        // Skips invalidate when the color is unchanged, so the constructor's call right after
        // assigning the field does not redraw.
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
