/*
 * Draws a wrapped EmojiSpan so that the text styles covering it take effect. draw first calls
 * resolvePaint, which merges every CharacterStyle over the range into a reusable per-instance
 * TextPaint. It then fills the text background colour if one is set and draws a highlight
 * rectangle when c_2.c().r() is true. Last, it hands the merged or original paint to the delegate,
 * which draws the glyph. The highlight paint is one static object shared by all instances.
 */
package app.emojispan;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.RestrictTo;
import androidx.emoji2.text.c_2;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * EmojiSpan 的容器，支持样式变化时原始 Span 的渲染逻辑。
 */
@RestrictTo(LIBRARY_GROUP)
@RequiresApi(19)
public final class EmojiHighlightSpan extends EmojiSpanBase {

    /**
     * Built lazily by getHighlightPaint, so its colour is read from c_2 only on first use and is
     * kept for later calls.
     */
    @Nullable
    public static Paint highlightPaint;

    /**
     * Scratch paint that resolvePaint reuses across calls on this span; it is allocated the first
     * time other styles need merging.
     */
    @Nullable
    public TextPaint spanPaint;

    public EmojiHighlightSpan(@NonNull EmojiSpan delegate) {
        super(delegate);
    }

    @NonNull
    public static Paint getHighlightPaint() {
        if (highlightPaint == null) {
            highlightPaint = new TextPaint();
            highlightPaint.setColor(c_2.c().g());
            highlightPaint.setStyle(Paint.Style.FILL);
        }
        return highlightPaint;
    }

    /**
     * 绘制原 Span 内容；若有文字背景色则先绘制背景，
     * 若 {@code c_2.c().r()} 为真则绘制高亮效果。
     */
    @SuppressWarnings("ConstantConditions") // suppress for TextPaint bgColor
    @Override
    public void draw(@NonNull Canvas canvas,
                     @SuppressLint("UnknownNullness") CharSequence text,
                     @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                     float x,
                     int top, int y, int bottom, @NonNull Paint paint) {

        // Null only when no other style covers the range and the incoming paint is not a
        // TextPaint; the glyph then falls back to paint.
        final TextPaint p = resolvePaint(text, start, end, paint);

        // draw the background
        // 如果固有样式包含文字背景色，绘制在画布上。
        if (p != null && p.bgColor != 0) {
            // The background covers the emoji's width from x, as given by getWidth, and the full
            // line height from top to bottom.
            float endX = x + getWidth();
            drawBackground(canvas, p, x, endX, top, bottom);
        }

        // 绘制高亮效果。
        if (c_2.c().r()) {
            // Drawn after the background and before the glyph, so the emoji stays visible on top
            // of the highlight.
            canvas.drawRect(x, top, x + getWidth(), bottom, getHighlightPaint());
        }

        // draw the emoji itself
        // 绘制原 Span 内容。
        final Paint emojiPaint = (p != null) ? p : paint;
        getEmojiSpan().draw(canvas, x, y, emojiPaint);
    }

    @Nullable
    public final TextPaint resolvePaint(@Nullable CharSequence text, int start, int end, Paint paint) {
        // Only Spanned text can carry other styles, so only this branch looks for spans over
        // start..end.
        if (text instanceof Spanned) {
            final CharacterStyle[] spans =
                    ((Spanned) text).getSpans(start, end, CharacterStyle.class);

            // 以下情况直接使用原画笔：
            // 没有其他样式，或只有一个样式且是当前Span。
            boolean noWrapSpans = (spans.length == 0 || (spans.length == 1 && spans[0] == this));
            if (noWrapSpans) {
                if (paint instanceof TextPaint) return (TextPaint) paint;
                return null;
            }

            if (this.spanPaint == null) {
                this.spanPaint = new TextPaint();
            }

            // update paint with span paints
            this.spanPaint.set(paint);
            for (CharacterStyle span : spans) {
                span.updateDrawState(this.spanPaint);
            }

            return this.spanPaint;
        }

        if (paint instanceof TextPaint) return (TextPaint) paint;
        return null;
    }

    /**
     * draws text background color taken from Paint.bgColor.
     */
    public void drawBackground(Canvas canvas, TextPaint p, float left, float right, float top, float bottom) {
        // The colour and style are saved and restored so the same paint can draw the emoji next
        // with its own text colour and style.
        final int color = p.getColor();
        final Paint.Style style = p.getStyle();

        p.setColor(p.bgColor);
        p.setStyle(Paint.Style.FILL);

        canvas.drawRect(left, top, right, bottom, p);

        p.setStyle(style);
        p.setColor(color);
    }
}
