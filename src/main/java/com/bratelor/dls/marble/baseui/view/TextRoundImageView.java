/*
 * Draws an optional text label over the rounded image from its parent class. The label sits on a
 * background block with a rounded top-left corner and a rounded bottom-right corner. Attributes
 * read in the constructor and every setter feed updateTextPaint, which rebuilds the paints, the
 * offsets and, once a width is known, the StaticLayout. onMeasure rebuilds that layout for each
 * measured width. onDraw paints the parent image, then the background, then the text, so the text
 * lies on top. Nothing text-related is drawn while getRadius() is not above zero or the text is
 * empty.
 */
package com.bratelor.dls.marble.baseui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bratelor.dls.marble.baseui.R;

import androidx.annotation.Nullable;

/**
 * 包含Text的RoundImageView
 */

public class TextRoundImageView extends RoundImageView {

    /**
     * 默认属性
     */

    public static final float TEXT_OFFSET_RATIO_X = 0.3f;
    /**
     * Both ratios scale half the sum of the two radii into the inset that shifts the text and
     * widens its background on each side.
     */
    public static final float TEXT_OFFSET_RATIO_Y = 0.3f;

    public static final int DEFAULT_TEXT_SIZE = 20;
    public static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;
    public static final int DEFAULT_TEXT_BACKGROUND_COLOR = 0x99000000;
    public static final int DEFAULT_PADDING_LEFT = 0;
    public static final int DEFAULT_PADDING_TOP = 0;
    public static final int DEFAULT_PADDING_RIGHT = 0;
    public static final int DEFAULT_PADDING_BOTTOM = 0;

    /**
     * 载入设置
     */

    public boolean textCenter;
    /**
     * Radius of the background's bottom-right corner. The top-left corner uses getRadius()
     * instead, so the two corners can differ.
     */
    public int textRadius;
    public String text;
    public int textSize;
    public int textColor;
    public int textBackgroundColor;
    public int textPaddingLeft;
    public int textPaddingTop;
    public int textPaddingRight;
    public int textPaddingBottom;


    /**
     * Recomputed in updateTextPaint from the radii. drawText and drawTextBackground both read
     * them.
     */
    public float offsetX;
    public float offsetY;

    public TextPaint textPaint = null;
    public Paint textBackgroundPaint = null;
    /**
     * Used only when textCenter is set. It stays null until a nonzero width reaches
     * createTextLayout.
     */
    public StaticLayout textLayout;

    public TextRoundImageView(Context context) {
        this(context, null, 0);
    }

    public TextRoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // This default holds when there are no attributes. In that case the size, colour and
        // paddings keep Java's zero defaults.
        textRadius = getRadius();
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextRoundImageView);
            text = a.getString(R.styleable.TextRoundImageView_TRIV_text);
            textSize = a.getDimensionPixelSize(R.styleable.TextRoundImageView_TRIV_textSize, DEFAULT_TEXT_SIZE);
            textColor = a.getColor(R.styleable.TextRoundImageView_TRIV_textColor, DEFAULT_TEXT_COLOR);
            textBackgroundColor = a.getColor(R.styleable.TextRoundImageView_TRIV_textBackgroundColor, DEFAULT_TEXT_BACKGROUND_COLOR);
            textPaddingLeft = a.getDimensionPixelSize(R.styleable.TextRoundImageView_TRIV_textPaddingLeft, DEFAULT_PADDING_LEFT);
            textPaddingTop = a.getDimensionPixelSize(R.styleable.TextRoundImageView_TRIV_textPaddingTop, DEFAULT_PADDING_TOP);
            textPaddingRight = a.getDimensionPixelSize(R.styleable.TextRoundImageView_TRIV_textPaddingRight, DEFAULT_PADDING_RIGHT);
            textPaddingBottom = a.getDimensionPixelSize(R.styleable.TextRoundImageView_TRIV_textPaddingBottom, DEFAULT_PADDING_BOTTOM);
            textRadius = a.getDimensionPixelSize(R.styleable.TextRoundImageView_TRIV_radius_RB, getRadius());
            a.recycle();
        }
        updateTextPaint();
    }

    /**
     * 圆角大于0且有文本时才绘制
     */

    public final boolean hasText() {
        return getRadius() > 0 && !TextUtils.isEmpty(text);
    }

    /**
     * 绘制文本
     */

    public final void drawText(Canvas canvas) {
        if (textPaint == null) {
            return;
        }
        // The ascent is negative, so its absolute value moves the baseline down far enough that
        // the tops of the glyphs sit at the padding line instead of above it.
        float offsetY = Math.abs(textPaint.getFontMetrics().ascent);
        if (textCenter) {
            // Centered text is wrapped by the StaticLayout and placed at mid-height of the canvas.
            // The top padding and the offsets are not applied in this branch.
            int textHeight = textLayout.getHeight();
            int top = (canvas.getHeight() - textHeight) / 2;
            int sc = canvas.save();
            canvas.translate(textPaddingLeft, top);
            textLayout.draw(canvas);
            canvas.restoreToCount(sc);
        } else {
            // The local offsetY holds the ascent, while this.offsetY is the radius-based field;
            // both are added to reach the baseline.
            canvas.drawText(text, textPaddingLeft + this.offsetX, textPaddingTop + this.offsetY + offsetY, textPaint);
        }
    }

    /**
     * 绘制文字背景
     */

    public final void drawTextBackground(Canvas canvas) {
        if (textBackgroundPaint == null || textPaint == null) {
            return;
        }
        int pi = getRadius();
        float widthText = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Top to bottom of the font metrics covers the full line height. This is taller than the
        // ascent alone used when placing the text.
        float heightText = (fontMetrics.bottom - fontMetrics.top);

        float widthPadding = widthText + textPaddingLeft + textPaddingRight;
        float heightPadding = heightText + textPaddingTop + textPaddingBottom;

        //文字＋内外边距＋左右对齐
        float width = widthPadding + 2 * offsetX;
        // The offsets are added on both sides so the background leaves room around the text for
        // the rounded corners.
        float height = heightPadding + 2 * offsetY;

        //画左上圆角
        canvas.drawArc(new RectF(0, 0, pi * 2, pi * 2), 180, 90, true, textBackgroundPaint);
        //画上下左中间
        canvas.drawRect(0, pi, pi, height, textBackgroundPaint);
        //画左上下中间
        canvas.drawRect(pi, 0, width - textRadius, height, textBackgroundPaint);
        //画右上中间
        canvas.drawRect(width - textRadius, 0, width, height - textRadius, textBackgroundPaint);
        //画右下圆角
        canvas.drawArc(new RectF(width - textRadius * 2, height - textRadius * 2, width, height), 0, 90, true, textBackgroundPaint);

    }

    /**
     * 更新文本paint
     */

    public final void updateTextPaint() {
        if (hasText()) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);
            // A fully transparent background color leaves no background paint.
            if (Color.alpha(textBackgroundColor) != 0) {
                textBackgroundPaint = new Paint();
                textBackgroundPaint.setAntiAlias(true);
                textBackgroundPaint.setDither(true);
                textBackgroundPaint.setColor(textBackgroundColor);
            } else {
                textBackgroundPaint = null;
            }
            // Integer division runs before the ratio is applied. For example, radii 10 and 15 give
            // 25 / 2 = 12, and 12 × 0.3 = 3.6.
            this.offsetX = (getRadius() + textRadius) / 2 * TEXT_OFFSET_RATIO_X;
            this.offsetY = (getRadius() + textRadius) / 2 * TEXT_OFFSET_RATIO_Y;
            int width = getMeasuredWidth();
            // Before the first measure pass the width is 0, so the layout is left for onMeasure to
            // create.
            if (width != 0) {
                createTextLayout(width);
            }
        } else {
            textPaint = null;
            textBackgroundPaint = null;
        }
    }

    /**
     * 创建文本Layout
     *
     * @param width View宽度
     */

    public final void createTextLayout(int width) {
        if (textCenter) {
            // The wrap width is the view width minus the left and right paddings. This matches the
            // left padding translation used in drawText.
            this.textLayout = new StaticLayout(text, textPaint, width - textPaddingLeft - textPaddingRight, Layout.Alignment.ALIGN_CENTER, 0, 0, true);
        } else {
            this.textLayout = new StaticLayout(text, textPaint, width - textPaddingLeft - textPaddingRight, Layout.Alignment.ALIGN_NORMAL, 0, 0, true);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasText()) {
            // The background must be drawn first or it would cover the text.
            drawTextBackground(canvas);
            drawText(canvas);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (hasText()) {
            // The layout is rebuilt on every measure pass, so centered text always wraps to the
            // current width.
            createTextLayout(getMeasuredWidth());
        }
    }

    /**
     * 设置文本
     */

    public void setText(String text) {
        this.text = text;
        // Each setter rebuilds the paints and layout before invalidating, so the next onDraw uses
        // the new value.
        updateTextPaint();
        invalidate();
    }

    /**
     * 设置文本背景色
     */

    public void setTextBackgroundColor(int textBackgroundColor) {
        this.textBackgroundColor = textBackgroundColor;
        updateTextPaint();
        invalidate();
    }

    /**
     * 设置是否文本居中
     */

    public void setTextCenter(boolean textCenter) {
        this.textCenter = textCenter;
        updateTextPaint();
        invalidate();
    }

    /**
     * 设置文本颜色
     */

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTextPaint();
        invalidate();
    }

    /**
     * 设置文本字体大小
     */

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTextPaint();
        invalidate();
    }
}
