/*
 * Draws a text badge over the rounded image, with a filled background whose top-left corner uses
 * the image radius and whose bottom-right corner uses cornerRadius. Attributes are read once in
 * the constructor, and initTextPaints turns them into paints and the extra padding. Every setter
 * reruns initTextPaints and then invalidates. Centered text goes through a StaticLayout sized to
 * the measured width, which onMeasure rebuilds. Left-aligned text is drawn as a single line with
 * drawText. No text is drawn when the radius is 0 or the text is empty.
 */
package com.brimemex.dls.marble.common.view;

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

import com.brimemex.dls.marble.R;

public class TextRoundImageView extends RoundImageView {
    /** 文本 */
    public String text;

    /** 文本尺寸 */
    public int textSize;

    /** 文本颜色 */
    public int textColor;

    /** 文本背景色 */
    public int textBackgroundColor;

    /** 文本是否居中 */
    public boolean textCenter;

    /** 文本内边距 */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /** 圆角半径 */
    public int cornerRadius;

    /** 文本绘制相关参数 */
    public TextPaint textPaint = null;
    public StaticLayout textLayout;

    /** BackgroundColor */
    public Paint backgroundPaint = null;

    /** 根据圆角半径计算的额外留白 */
    public float paddingX;
    public float paddingY;

    public TextRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The image radius is the default corner radius, kept when there are no attributes or the
        // attribute is absent.
        cornerRadius = getRadius();
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextRoundImageView);
            //解析文字
            text = typedArray.getString(1);
            // Text size falls back to 20 pixels and text color to white when the attributes are
            // missing.
            textSize = typedArray.getDimensionPixelSize(8, 20);
            textColor = typedArray.getColor(3, Color.WHITE);
            textBackgroundColor = typedArray.getColor(2, 0x99000000);
            //解析内边距
            paddingLeft = typedArray.getDimensionPixelSize(5, 0);
            paddingTop = typedArray.getDimensionPixelSize(7, 0);
            paddingRight = typedArray.getDimensionPixelSize(6, 0);
            paddingBottom = typedArray.getDimensionPixelSize(4, 0);
            //解析圆角半径
            cornerRadius = typedArray.getDimensionPixelSize(0, getRadius());

            typedArray.recycle();
        }

        initTextPaints();
    }

    public final boolean isTextVisible() {
        return getRadius() > 0 && !TextUtils.isEmpty(text);
    }

    public final void initTextPaints() {
        if (isTextVisible()) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);

            // A background color with zero alpha gets no paint, and onDraw then skips the badge
            // background.
            if (Color.alpha(textBackgroundColor) != 0) {
                backgroundPaint = new Paint();
                backgroundPaint.setAntiAlias(true);
                backgroundPaint.setDither(true);
                backgroundPaint.setColor(textBackgroundColor);
            } else {
                backgroundPaint = null;
            }

            // The sum is halved in integer arithmetic before scaling: radius 10 and cornerRadius
            // 15 give 25 / 2 = 12, then 12 * 0.3 = 3.6 pixels of padding on each side.
            paddingX = (getRadius() + cornerRadius) / 2 * 0.3f;
            paddingY = (getRadius() + cornerRadius) / 2 * 0.3f;

            int measuredWidth = getMeasuredWidth();
            // Before the first measure the width is 0, so the layout is left for onMeasure to
            // build.
            if (measuredWidth != 0) {
                createTextLayout(measuredWidth);
            }
        } else {
            textPaint = null;
            backgroundPaint = null;
        }
    }

    public final void createTextLayout(int measuredWidth) {
        if (textCenter) {
            // The layout width is the view width minus horizontal padding: a 300 px view with 10
            // px padding on each side wraps text at 280 px.
            textLayout = new StaticLayout(text, textPaint, measuredWidth - paddingLeft - paddingRight, Layout.Alignment.ALIGN_CENTER, (float) 0.0, (float) 0.0, true);
        } else {
            textLayout = new StaticLayout(text, textPaint, measuredWidth - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, (float) 0.0, (float) 0.0, true);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isTextVisible()) {
            // The background is assembled from two pie-slice arcs and three rectangles. Only the
            // top-left and bottom-right corners are rounded; the other two corners stay square.
            if (backgroundPaint != null && textPaint != null) {
                final int radius = getRadius();
                final float textWidth = textPaint.measureText(text);
                final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                final float textHeight = fontMetrics.bottom - fontMetrics.top;
                // The badge is sized to one line of text plus the attribute padding and the
                // radius-based padding on both sides.
                final float width = textWidth + paddingLeft + paddingRight + paddingX * 2;
                final float height = textHeight + paddingTop + paddingBottom + paddingY * 2;

                // 画左上角
                RectF oval1 = new RectF(0, 0, radius * 2, radius * 2);
                canvas.drawArc(oval1, 180, 90, true, backgroundPaint);

                // 画竖向长方形
                canvas.drawRect(0, radius, radius, height, backgroundPaint);

                // 画横向长方形
                canvas.drawRect(radius, 0, width - cornerRadius, height, backgroundPaint);

                // 画竖向长方形
                canvas.drawRect(width - cornerRadius, 0, width, height - cornerRadius, backgroundPaint);

                // 画右下角
                RectF oval = new RectF(width - cornerRadius * 2, height - cornerRadius * 2, width, height);
                canvas.drawArc(oval, 0, 90, true, backgroundPaint);
            }

            if (textPaint != null) {
                // The ascent is negative, so its absolute value moves the baseline down far enough
                // for the glyph tops to sit at the padded top edge.
                float v = Math.abs(textPaint.getFontMetrics().ascent);

                if (textCenter) {
                    // 获取文字区域高度
                    int textHeight = textLayout.getHeight();
                    // 设置文字区域绘制位置
                    int y = (canvas.getHeight() - textHeight) / 2;
                    int left = paddingLeft;
                    // 保存画布
                    int sc = canvas.save();
                    // 设置文字绘制的位置
                    canvas.translate(left, y);
                    // 绘制文字区域
                    textLayout.draw(canvas);
                    // 恢复画布
                    canvas.restoreToCount(sc);
                } else {
                    canvas.drawText(text, paddingLeft + paddingX, paddingTop + paddingY + v, textPaint);
                }
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isTextVisible()) {
            int measuredWidth = getMeasuredWidth();
            // The measured width can change between passes, so the layout is rebuilt on every
            // measure.
            createTextLayout(measuredWidth);
        }
    }

    public void setText(String text) {
        this.text = text;
        initTextPaints();
        invalidate();
    }

    public void setTextBackgroundColor(int textBackgroundColor) {
        this.textBackgroundColor = textBackgroundColor;
        initTextPaints();
        invalidate();
    }

    public void setTextCenter(boolean textCenter) {
        this.textCenter = textCenter;
        initTextPaints();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        initTextPaints();
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        initTextPaints();
        invalidate();
    }
}
