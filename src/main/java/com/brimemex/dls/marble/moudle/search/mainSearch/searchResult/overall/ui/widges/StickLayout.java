/*
 * Lays out at most two visible children side by side in one row. The first child sits at the left
 * padding, and the second follows it after a spacing gap; both are centred vertically. onMeasure
 * picks the children into firstChild and secondChild and measures them. If their widths plus
 * spacing overflow the available width, it re-measures only the first child to the space that
 * remains, so the second keeps its natural width. onLayout reads those fields and measured sizes,
 * so it depends on onMeasure having run first.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.dls.marble.R;

/**
 * 实现左右自适应的布局
 */
public class StickLayout extends ViewGroup {

    /**
     * Set in onMeasure to the first non-GONE child when there are one or two children; onLayout
     * lays out nothing while it is null.
     */
    public View firstChild;
    /**
     * Set only when both children are visible; if child 0 is GONE, child 1 goes into firstChild
     * instead.
     */
    public View secondChild;

    /**
     * Horizontal gap in pixels between the two children, default 0; it is subtracted from the
     * available width only when both children are present.
     */
    public int spacing;

    public StickLayout(Context context) {
        this(context, null);
    }

    public StickLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickLayout);
        // first attribute of the StickLayout styleable
        spacing = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (firstChild != null) {
            int childLeft = getPaddingLeft();
            int childRight = childLeft + firstChild.getMeasuredWidth();

            // Centres the child in the content height, e.g. content 50 and child 30 give top =
            // paddingTop + 10; the max with 0 pins a taller child to the top padding.
            int childTop = getPaddingTop() + Math.max((height - firstChild.getMeasuredHeight()) / 2, 0);
            // Clamps the bottom to the content edge, so a child taller than the content is laid
            // out shorter than its measured height.
            int childBottom = Math.min(getMeasuredHeight() - getPaddingBottom(), childTop + firstChild.getMeasuredHeight());
            firstChild.layout(childLeft, childTop, childRight, childBottom);
            android.util.Log.d("20191120", "child1:" + childLeft + "," + childTop + "," + childRight + "," + childBottom);

            if (secondChild != null) {
                // Starts after the first child's measured right edge plus spacing, e.g. padding
                // 10, first width 172 and spacing 8 put the second child's left at 190.
                childLeft = childRight + spacing;
                childTop = getPaddingTop() + Math.max((height - secondChild.getMeasuredHeight()) / 2, 0);
                childBottom = Math.min(getMeasuredHeight() - getPaddingBottom(), childTop + secondChild.getMeasuredHeight());
                secondChild.layout(childLeft, childTop, childLeft + secondChild.getMeasuredWidth(), childBottom);
                android.util.Log.d("20191120","child2:" + childLeft + "," + childTop + "," + (childLeft + secondChild.getMeasuredWidth()) + "," + childBottom);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() == 1 && getChildAt(0).getVisibility() != GONE) {
            firstChild = getChildAt(0);
        } else if (getChildCount() == 2) {
            if (getChildAt(0).getVisibility() != GONE) {
                firstChild = getChildAt(0);
            }
            if (getChildAt(1).getVisibility() != GONE) {
                if (firstChild == null) {
                    firstChild = getChildAt(1);
                } else {
                    secondChild = getChildAt(1);
                }
            }
        }
        // Measures every child with the parent's specs, so the widths read below are natural
        // widths before any shrinking.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width1 = 0, width2 = 0, height1 = 0, height2 = 0;

        if (firstChild != null) {
            width1 = firstChild.getMeasuredWidth();
            height1 = firstChild.getMeasuredHeight();
        }
        if (secondChild != null) {
            width2 = secondChild.getMeasuredWidth();
            height2 = secondChild.getMeasuredHeight();
        }
        android.util.Log.d("20191120","child1:" + width1 +"," + height1 + "  child2:" + width2 + "," + height2 + "  sum:" + widthSize);

        // Allow for padding
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        if (firstChild !=null && secondChild !=null) {
            maxWidth -= spacing;
        }

        // Shrink the first child so that both children fit
        if ((width2 + width1) > maxWidth) {
            // The first child gets exactly what the second leaves: width 300, padding 10 each side
            // and spacing 8 give maxWidth 272; widths 200 and 100 overflow, so the first is
            // re-measured to 172. With one child, width2 is 0 and that child is held to maxWidth.
            measureChild(firstChild, MeasureSpec.makeMeasureSpec(maxWidth - width2, MeasureSpec.EXACTLY), heightMeasureSpec);
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY keeps the spec height, while AT_MOST and UNSPECIFIED use the taller child plus
        // vertical padding.
        switch (heightMode) {

            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                int maxHeight = Math.max(height1, height2);
                heightSize = maxHeight + getPaddingTop() + getPaddingBottom();
                break;
        }
        android.util.Log.d("20191120","最后宽高:" + getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec) +"," + heightSize);
        // getDefaultSize gives the spec width for EXACTLY and AT_MOST and the suggested minimum
        // width for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightSize);
    }

}
