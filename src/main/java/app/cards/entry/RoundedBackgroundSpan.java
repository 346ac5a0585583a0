/*
 * Replaces a run of text with a rounded box that is filled, outlined and has the text drawn in its
 * own paint. getSize measures the text (using textSize when it is nonzero), adds padding and
 * margins, and stores the result in width. draw then reads width for the box's right edge, so it
 * depends on getSize having run first for the same span. draw centres the span's font height
 * inside the host line's ascent–descent band. Builder copies its settings into a new span, and the
 * constructor supplies the paint.
 */
package app.cards.entry;

import app.util.ResUtils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * 文本周围背景颜色
     */
    @ColorInt
    public int backgroundColor;
    /**
     * 文本周围边框颜色
     */
    @ColorInt
    public int borderColor;
    /**
     * 文本颜色
     */
    @ColorInt
    public int textColor;

    //边框圆角大小
    public float radius;
    //左右上下padding
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public float paddingBottom;
    //左右margin
    public float marginLeft, marginRight;

    /**
     * Written by getSize and read by draw, so it stays 0 until the span has been measured.
     */
    public int width;//绘制文本宽度

    public float textSize;
    /**
     * Created once in the constructor. Every draw call changes its colour, style and stroke width,
     * so each drawing step sets all of these again.
     */
    public Paint textPaint;

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        ResUtils.dpToPx(0.5f);



        // A textSize of 0 means no override: the paint keeps whatever size it already had.
        if (textSize != 0) {
            textPaint.setTextSize(textSize);
        }


        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        Paint.FontMetrics spanMetrics = textPaint.getFontMetrics();

        // Baseline that centres the span text in the host line. Example: host ascent -20, descent
        // 5 (height 25); span ascent -12, descent 3 (height 15). transY = y + 5 - (25 - 15) / 2 -
        // 3 = y - 3. The span then covers y-15..y, with centre y-7.5, which matches the host's
        // y-20..y+5.
        float transY = y + fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent - (spanMetrics.descent - spanMetrics.ascent)) / 2 - spanMetrics.descent;

        textPaint.setColor(backgroundColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(ResUtils.dpToPx(0.5f));
        // The box runs horizontally from after marginLeft to before marginRight. Vertically,
        // paddingTop and paddingBottom move the edges inward from the font's top and bottom, so
        // they shrink the box rather than grow it.
        RectF rectF = new RectF(x + marginLeft, transY + spanMetrics.top + paddingTop, x + width - marginRight, transY + spanMetrics.bottom - paddingBottom);
        canvas.drawRoundRect(rectF, radius, radius, textPaint);

        // Second pass over the same rectangle draws a 0.5dp outline in borderColor on top of the
        // fill.
        textPaint.setColor(borderColor);
        textPaint.setStrokeWidth(ResUtils.dpToPx(0.5f));
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rectF, radius, radius, textPaint);
        textPaint.setColor(textColor);
        // Clears the stroke settings left by the border pass, matches the host typeface and turns
        // off fake bold before the text is drawn.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (textSize != 0) {
            textPaint.setTextSize(textSize);
        }
        textPaint.setTypeface(paint.getTypeface());
        textPaint.setFakeBoldText(false);
        textPaint.setStrokeWidth(0);
        // The text starts after the left margin and the left padding, so it sits inside the box.
        canvas.drawText(text, start, end, x + marginLeft + paddingLeft, transY, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {


        if (textSize != 0) {
            paint.setTextSize(textSize);
        }

        // The size set on the host paint just above applies here, so the width is measured at the
        // span's text size.
        float textWidth = paint.measureText(text, start, end);

        //绘制宽度=padding+text宽度+margin
        width = (int) (textWidth + paddingLeft + paddingRight + marginLeft + marginRight);
        return width;
    }

    /**
     * Fields left unset stay 0: a colour of 0 is fully transparent and a textSize of 0 keeps the
     * paint's size.
     */
    public static class Builder {
        @ColorInt
        public int backgroundColor;
        @ColorInt
        public int borderColor;
        @ColorInt
        public int textColor;
        public float radius;
        public float textSize;
        public float paddingLeft;
        public float paddingRight;
        public float paddingTop = 0f;
        public float paddingBottom = 0f;
        public float marginLeft, marginRight;

        public Builder setPaddingTop(float paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setPaddingBottom(float paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setPaddingLeft(float padding) {
            this.paddingLeft = padding;
            return this;
        }

        public Builder setPaddingRight(float padding) {
            this.paddingRight = padding;
            return this;
        }

        public Builder setMarginLeft(float margin) {
            this.marginLeft = margin;
            return this;
        }

        public Builder setMarginRight(float margin) {
            this.marginRight = margin;
            return this;
        }

        /**
         * Does not copy width, which getSize fills in later.
         */
        public RoundedBackgroundSpan build() {
            RoundedBackgroundSpan span = new RoundedBackgroundSpan();
            span.textColor = textColor;
            span.borderColor = borderColor;
            span.backgroundColor = backgroundColor;
            span.radius = radius;
            span.paddingLeft = paddingLeft;
            span.paddingRight = paddingRight;
            span.paddingTop = paddingTop;
            span.paddingBottom = paddingBottom;
            span.marginLeft = marginLeft;
            span.marginRight = marginRight;
            span.textSize = textSize;
            return span;
        }
    }

    public RoundedBackgroundSpan() {
        textPaint = new TextPaint();
    }
}
