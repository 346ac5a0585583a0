/*
 * Vertical index strip that draws each name in its own row of height lineHeight and maps touches
 * to row indices. Its height is lineHeight times the number of names, and the baseline is placed
 * so the text sits centred in each row. Touches become row numbers, clamped to the list, and are
 * reported as pressed on down and move and as released on up and cancel.
 */
package com.bratelor.dls.marble.baseui.view;

import app.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bratelor.dls.marble.baseui.R;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * description ： 索引条
 */
public class IndexBar extends View {

    public float textSize = 0f;
    public int textColor = 0;
    public float lineHeight = 1f;
    public float offsetX = 0f;
    public List<String> indexNames = null;
    public Paint paint = null;
    public float baselineOffset = 0f;
    public IndexTouchListener touchListener = null;

    public interface IndexTouchListener {
        void onIndexReleased(int index);

        void onIndexPressed(int index);
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexBar);
        // Defaults are 36 px text, black, 20 dp rows and no horizontal offset.
        textSize = typedArray.getDimension(R.styleable.IndexBar_IndexBar_textSize, 36);
        textColor = typedArray.getColor(R.styleable.IndexBar_IndexBar_textColor, Color.BLACK);
        lineHeight = typedArray.getDimension(R.styleable.IndexBar_IndexBar_lineHeight, DisplayUtils.dpToPx(20.0f));
        offsetX = typedArray.getDimension(R.styleable.IndexBar_IndexBar_offsetX, 0);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(textSize);
        // Baseline from the top of a row: with lineHeight 60 and textSize 36, 60 - (60 - 36) / 2 =
        // 48.
        baselineOffset = lineHeight - (lineHeight - textSize) / 2f;
    }

    public List<String> getIndexNames() {
        return indexNames;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (indexNames == null) return;
        for (int i = 0; i < indexNames.size(); i++) {
            canvas.drawText(indexNames.get(i), offsetX, i * lineHeight + baselineOffset, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without names, normal View measuring applies; with names, the width is the spec size and
        // the height is one row per name, e.g. 26 names at 60 px give 1560.
        if (indexNames == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(
                    MeasureSpec.getSize(widthMeasureSpec),
                    (int) (lineHeight * indexNames.size())
            );
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener or no names, touches are handled as by a plain View.
        if (touchListener == null || indexNames == null) return super.onTouchEvent(event);
        // Rows are lineHeight tall, so y 130 with lineHeight 60 gives row 2; positions outside the
        // strip clamp to the first or last row.
        int index = (int) (event.getY() / lineHeight);
        if (index < 0) {
            index = 0;
        }
        if (index > indexNames.size() - 1) {
            index = indexNames.size() - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                touchListener.onIndexReleased(index);
                break;
            case MotionEvent.ACTION_DOWN:
                touchListener.onIndexPressed(index);
                // Returning true on down claims the gesture, so move, up and cancel events reach
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
                touchListener.onIndexReleased(index);
                break;
            case MotionEvent.ACTION_MOVE:
                touchListener.onIndexPressed(index);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setIndexNames(List<String> indexNames) {
        this.indexNames = indexNames;
        // The number of rows sets the height, so both a new layout and a redraw are needed.
        requestLayout();
        invalidate();
    }

    public void setIndexTouchListener(IndexTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        // The baseline depends on both lineHeight and textSize, so it is recomputed whenever
        // either one changes.
        baselineOffset = this.lineHeight - (this.lineHeight - textSize) / 2f;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        baselineOffset = lineHeight - (lineHeight - this.textSize) / 2f;
        requestLayout();
        invalidate();
    }
}
