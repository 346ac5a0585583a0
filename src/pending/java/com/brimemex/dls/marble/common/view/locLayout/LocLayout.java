/*
 * Places child views at absolute positions and sizes supplied by a LocAdapter. setAdapter replaces
 * all children and records one LayoutItem per adapter index. It also computes the content size as
 * the furthest right and bottom edges plus padding. onMeasure forces each child to exactly its
 * item's size and reports that content size regardless of the parent's specs, and onLayout puts
 * each child at its item's offset inside the padding. Children are matched to items through the
 * adapter's tag check.
 */
package com.brimemex.dls.marble.common.view.locLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import marble.app.core.base.common.widget.loclayout.LocAdapter;

public class LocLayout extends ViewGroup {
    public List<LayoutItem> items = new ArrayList<>();
    public LocAdapter adapter;

    public LocLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Linear scan in adapter order, where the first item whose tag the adapter accepts for this
     * view wins; it returns null when none matches.
     */
    public final LayoutItem findItem(View view) {
        for (int i = 0; i < items.size(); i++) {
            LayoutItem item = items.get(i);
            if (adapter.isViewOfTag(view, item.tag)) return item;
        }
        return null;
    }

    /**
     * Include padding, read at the time setAdapter ran.
     */
    public int contentWidth, contentHeight;

    public LocAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutItem item = findItem(child);
                // A child with no matching item is neither laid out here nor measured in
                // onMeasure.
                if (item == null) continue;
                l = item.left + getPaddingLeft();
                t = item.top + getPaddingTop();
                child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutItem item = findItem(child);
                if (item == null) continue;
                child.measure(MeasureSpec.makeMeasureSpec(item.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(item.height, MeasureSpec.EXACTLY));
            }
        }
        // Ignores both measure specs. For example, items (0,0,100,50) and (120,10,80,80) give
        // max(100,200)=200 by max(50,90)=90, which becomes 216 by 106 with 8px padding on every
        // side.
        setMeasuredDimension(contentWidth, contentHeight);
    }

    public void setAdapter(LocAdapter adapter) {
        items.clear();
        removeAllViews();
        // Reset before the loop so that max() only sees the new items; with a null adapter the
        // size ends up as padding alone.
        contentWidth = contentHeight = 0;
        if (adapter != null) {
            this.adapter = adapter;
            for (int i = 0; i < adapter.getCount(); i++) {
                LayoutItem item = new LayoutItem();
                item.left = adapter.getLeft(i);
                item.top = adapter.getTop(i);
                item.width = adapter.getWidth(i);
                item.height = adapter.getHeight(i);
                item.tag = adapter.getTag(i);
                items.add(item);
                // Items and child views are added in the same order, one per index.
                addView(adapter.getView(i));
                contentWidth = Math.max(contentWidth, item.left + item.width);
                contentHeight = Math.max(contentHeight, item.top + item.height);
            }
        }
        contentWidth = contentWidth + getPaddingLeft() + getPaddingRight();
        contentHeight = contentHeight + getPaddingTop() + getPaddingBottom();
        requestLayout();
        invalidate();
    }

    /**
     * Position of one child relative to the padded content area, its exact size, and the tag used
     * to match it to its view.
     */
    public static class LayoutItem {
        public int left;
        public int top;
        public int width;
        public int height;
        public Object tag;
    }
}
