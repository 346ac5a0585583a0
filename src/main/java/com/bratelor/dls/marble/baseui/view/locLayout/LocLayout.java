/*
 * Places child views at absolute coordinates that an adapter supplies. setAdapter copies each
 * item's position, size and key into a LayoutItem list, adds the item's view, and grows the
 * content size to reach the farthest right and bottom edge, plus padding. onMeasure measures each
 * visible child at exactly its item's size and reports that content size. onLayout then places
 * each child at its item's offset inside the top-left padding. findItem links a child back to its
 * item through the adapter's key test, so both passes use the adapter stored by setAdapter.
 */
package com.bratelor.dls.marble.baseui.view.locLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import locadapter.LocLayoutAdapter;

/**
 * 绝对位置布局控件.
 */
public class LocLayout extends ViewGroup {

    /**
     * 宽度.
     */
    public int contentWidth;
    /**
     * 高度.
     */
    public int contentHeight;
    /**
     * 子项集合.
     */
    public List<LayoutItem> items = new ArrayList<>();
    /**
     * 适配器.
     */
    public LocLayoutAdapter adapter;

    public LocLayout(Context context) {
        super(context);
    }

    public LocLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取适配器.
     */
    public LocLayoutAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A child whose key matches no item is neither measured nor laid out here.
            LayoutItem item = findItem(child);
            if (item != null) {
                int x = item.x + getPaddingLeft();
                int y = item.y + getPaddingTop();
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutItem item = findItem(child);
            if (item != null) {
                // EXACTLY specs force the child to the adapter's width and height, whatever the
                // child's own layout params ask for.
                child.measure(MeasureSpec.makeMeasureSpec(item.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(item.height, MeasureSpec.EXACTLY));
            }
        }

        // The parent's specs are ignored; the size is the one setAdapter computed, padding
        // included.
        setMeasuredDimension(contentWidth, contentHeight);
    }

    /**
     * 设置适配器.
     */
    public void setAdapter(LocLayoutAdapter adapter) {
        // Old items and views are dropped first, so a second call rebuilds from nothing and does
        // not append.
        items.clear();
        removeAllViews();

        contentWidth = 0;
        contentHeight = 0;

        if (adapter != null) {
            this.adapter = adapter;
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                LayoutItem item = new LayoutItem();
                item.x = adapter.getItemX(i);
                item.y = adapter.getItemY(i);
                item.width = adapter.getItemWidth(i);
                item.height = adapter.getItemHeight(i);
                item.key = adapter.getItemKey(i);
                items.add(item);

                addView(adapter.getItemView(i));

                // For example, items at x=10 with width 50 and x=0 with width 30 give contentWidth
                // max(60, 30) = 60.
                contentWidth = Math.max(contentWidth, item.x + item.width);
                contentHeight = Math.max(contentHeight, item.y + item.height);
            }
        }

        // Padding is added once, after the loop; onLayout offsets children by the left and top
        // padding, and this leaves room on the right and bottom.
        contentWidth += getPaddingLeft() + getPaddingRight();
        contentHeight += getPaddingTop() + getPaddingBottom();

        // requestLayout makes onMeasure report the new content size, and invalidate redraws the
        // new children.
        requestLayout();
        invalidate();
    }

    public final LayoutItem findItem(View view) {
        for (int i = 0; i < items.size(); ++i) {
            LayoutItem item = items.get(i);
            // Linear search that returns the first matching item, so each layout or measure pass
            // costs children times items.
            if (adapter.isViewOfKey(view, item.key)) {
                return item;
            }
        }
        return null;
    }

    public static class LayoutItem {
        public int x;
        public int y;
        public int width;
        public int height;
        public Object key;
    }
}
