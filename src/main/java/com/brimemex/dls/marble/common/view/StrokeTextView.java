/*
 * Outlines text by drawing it twice in onDraw: first as a stroked, fake-bold pass in strokeColor,
 * then as the normal fill in the view's own text color on top. A stroke width of zero or less
 * skips the outline pass. Between the passes, setColor swaps the color that the superclass draw
 * reads.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brimemex.dls.marble.R;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {
    public int originalColor;
    public int strokeColor = Color.BLACK;
    public TextPaint textPaint;
    public int strokeWidth;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = getPaint();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            // Styleable index 0 is the stroke color and index 1 the width; a missing width yields
            // 0, so the view draws plain text.
            strokeColor = typedArray.getColor(0, Color.BLACK);
            strokeWidth = typedArray.getDimensionPixelSize(1, 0);
            setStrokeColor(strokeColor);
            setStrokeWidth(strokeWidth);
            typedArray.recycle();
        }
    }

    private void setColor(int color) {
        try { // TextView keeps the current text color in a private field, so it is set by reflection
            Field field = TextView.class.getDeclaredField("mCurTextColor");
            field.setAccessible(true);
            field.set(this, color);
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            // When the field cannot be written, the glyphs are tinted with an SRC_IN filter
            // instead. The filter is removed once the color equals originalColor, so the fill pass
            // draws untinted.
            textPaint.setColorFilter(color == originalColor ? null
                    : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        textPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // Captured before any change so the fill pass can return to it; the bold flag and
            // style are saved for the same reason.
            originalColor = getCurrentTextColor();
            boolean fakeBold = textPaint.isFakeBoldText();
            Paint.Style style = textPaint.getStyle();
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setFakeBoldText(true);
            textPaint.setShadowLayer(strokeWidth, 0, 0, 0);
            // FILL_AND_STROKE widens each glyph by the stroke width centred on its outline; the
            // shader is cleared so the outline is flat strokeColor.
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            setColor(strokeColor);
            textPaint.setShader(null);

            super.onDraw(canvas);
            setColor(originalColor);
            textPaint.setStrokeWidth(0);
            textPaint.setShadowLayer(0, 0, 0, 0);
            // The second pass, with stroke width 0, paints the normal glyphs over the middle of
            // the outline.
            super.onDraw(canvas);
            textPaint.setFakeBoldText(fakeBold);
            textPaint.setStyle(style);
        } else {
            super.onDraw(canvas);
        }
    }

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
