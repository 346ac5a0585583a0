/*
 * Makes a ViewPager take its height from one child page instead of from the size it was given.
 * onMeasure lets ViewPager measure normally, measures again the child at the index returned by
 * getCurrentItem() with the same specs, then keeps the measured width and swaps in the height
 * chosen by resolveHeight. The final height depends on the mode of the incoming height spec.
 */
package com.bratelor.dls.marble.baseui.viewpagerRelated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures v with both dimensions UNSPECIFIED, so it takes whatever size it asks for;
     * afterwards v's own measured width and height hold that size for the caller to read.
     */
    public void measureUnspecified(View v) {
        v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        v.getMeasuredWidth();
        v.getMeasuredHeight();
    }

    // Exact specs keep their size; otherwise the child's measured height is used, capped for AT_MOST.
    public final int resolveHeight(int heightMeasureSpec, View child) {
        int result = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            result = heightSize;
        } else {
            if (child != null) {
                result = child.getMeasuredHeight();
            } else {
                result = 0;
            }
            // For example, AT_MOST 500 with a child measured at 700 gives 500, and with a child of
            // 300 gives 300; UNSPECIFIED returns the child's height unchanged.
            if (heightMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, heightSize);
            }
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(getCurrentItem());
        if (child != null) {
            // Measuring the child here is what refreshes its measured height before resolveHeight
            // reads it.
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), resolveHeight(heightMeasureSpec, child));
    }
}
