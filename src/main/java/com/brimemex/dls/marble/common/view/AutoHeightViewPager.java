package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {
    public AutoHeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(getCurrentItem());
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int measuredWidth = getMeasuredWidth();
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY keeps the given height. AT_MOST caps the child's height: a 600px child with a
        // 400px limit gives 400. UNSPECIFIED takes the child's height, or 0 with no child.
        if (mode != View.MeasureSpec.EXACTLY) {
            int measuredHeight = child != null ? child.getMeasuredHeight() : 0;
            if (mode == View.MeasureSpec.AT_MOST) {
                size = Math.min(measuredHeight, size);
            } else {
                size = measuredHeight;
            }
        }
        setMeasuredDimension(measuredWidth, size);
    }
}
