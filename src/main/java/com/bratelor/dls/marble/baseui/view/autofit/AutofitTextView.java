package com.bratelor.dls.marble.baseui.view.autofit;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text view that shrinks its text, down to a minimum of 8sp, until the text fits
 * its width. The size set on the view (in XML or by setTextSize) is the largest it uses.
 */
public class AutofitTextView extends AppCompatTextView {
    private float maxTextSize;
    private final float minTextSize;
    private boolean fitting;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, getResources().getDisplayMetrics());
        setSingleLine();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            maxTextSize = getTextSize();
            refit(getWidth());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) refit(w);
    }

    private void refit(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || maxTextSize <= 0) return;
        CharSequence text = getText();
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > minTextSize && paint.measureText(text, 0, text.length()) > available) {
            size = Math.max(minTextSize, size - 1f);
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            fitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }
}
