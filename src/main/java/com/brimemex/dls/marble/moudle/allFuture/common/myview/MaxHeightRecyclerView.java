/*
 * Caps a RecyclerView's height at a size read from XML by rewriting the height measure spec before
 * normal measuring. A list shorter than the cap keeps its natural height, and a longer one stops
 * at the cap and scrolls.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

/**
 * 可设置最大高度的 RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Styleable index 0 is read with the field's own default, which is 0 before this line, so
        // an absent attribute disables the cap. The match_parent and wrap_content constants are
        // negative, so they disable it too.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        if (maxHeight > 0) {
            // The parent's height spec is replaced, not merged. With maxHeight 300px, content of
            // 500px measures at 300 and content of 100px measures at 100.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
