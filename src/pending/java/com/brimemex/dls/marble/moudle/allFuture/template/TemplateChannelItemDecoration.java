/*
 * Draws a vertical bar for each visible RecyclerView child, from the child's top to its bottom,
 * placed at the parent's left padding plus mMarginLeft and mLineWidth wide. The bar's top moves
 * down by mFirstMarginTop for the first item or for an item after a type 101 or 102 item. Its
 * bottom moves up by mLastMarginBottom when the next item is type 101 or 102. Items of type 1365,
 * 101 or 102 get no bar, but only when the adapter is an instance of a.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import g.a.a.a.a.b.a.d.a.a.a;

public class TemplateChannelItemDecoration extends RecyclerView.ItemDecoration {

    public int mLineColor;
    public int mLineWidth;
    public float mMarginLeft;
    public float mFirstMarginTop;
    public float mLastMarginBottom;
    /**
     * Colored with lineColor in the main constructor; it is the only paint used by onDraw.
     */
    public Paint mPaint;
    public Drawable mIcon;

    /**
     * @param lineWidth          分割线宽度
     * @param lineColor          分割线颜色
     * @param marginLeft         分割线距离左方距离，相对于 DividerItemDecoration 的 padding
     * @param firstMarginTop     第一条item上边分割线距离头部边缘的距离，仅 {@code useMarginTop}=true 有效
     * @param lastMarginBottom   最后一条item下边分割线距离尾部边缘的距离，仅 {@code useMarginBottom}=true 有效
     * @param icon               分割线中显示的图标
     */
    public TemplateChannelItemDecoration(
            int lineWidth, int lineColor
            , float marginLeft, float firstMarginTop, float lastMarginBottom
            , Drawable icon) {
        this.mPaint = new Paint();
        this.mPaint.setColor(lineColor);
        this.mIcon = icon;
        this.mLineWidth = lineWidth;
        this.mMarginLeft = marginLeft;
        this.mFirstMarginTop = firstMarginTop;
        this.mLastMarginBottom = lastMarginBottom;
    }

    public TemplateChannelItemDecoration(int lineWidth, int lineColor
            , float marginLeft, float marginTop, float marginBottom) {
        this(lineWidth, lineColor, marginLeft, marginTop, marginBottom, null);
    }

    public TemplateChannelItemDecoration(int lineWidth, int lineColor, float marginLeft, Drawable icon) {
        this(lineWidth, lineColor, marginLeft, 0, 0, icon);
    }

    /**
     * Returns true at position 0 unless that item's type is 3 or 819. For any other position it
     * returns true when the previous item's type is 101 or 102.
     */
    private boolean useMarginTop(int position, RecyclerView.Adapter adapter) {
        if (position == 0 && (adapter.getItemViewType(position) != 3) && (adapter.getItemViewType(position) != 819))
            return true;
        int preItemPos = position - 1;
        return adapter.getItemViewType(preItemPos) == 101
                || adapter.getItemViewType(preItemPos) == 102;
    }

    /**
     * Returns true only when a next item exists and its type is 101 or 102, so the last item never
     * gets a shortened bottom.
     */
    private boolean useMarginBottom(int position, RecyclerView.Adapter adapter) {
        int itemCount = adapter.getItemCount();
        if (position < itemCount - 1 && (adapter.getItemViewType(position + 1) == 101
                || adapter.getItemViewType(position + 1) == 102))
            return true;
        return false;
    }

    // view types that get no divider
    private boolean hideDeco(int itemViewType) {
        return itemViewType == 1365
                || itemViewType == 101
                || itemViewType == 102;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so bars are drawn just for items on screen.
        final int childSize = parent.getChildCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        int left = parent.getPaddingLeft();
        float top, bottom;

        for (int k = 0; k < childSize; k++) {
            View child = parent.getChildAt(k);
            int childPos = parent.getChildAdapterPosition(child);
            // The skip applies only to adapters of type a; with any other adapter every child gets
            // a bar.
            if (adapter instanceof a
                    && hideDeco(adapter.getItemViewType(childPos))) continue;

            top = child.getTop();
            if (useMarginTop(childPos, adapter))
                top += mFirstMarginTop;
            bottom = child.getBottom();
            if (useMarginBottom(childPos, adapter))
                bottom -= mLastMarginBottom;

            // Example: with left padding 16, mMarginLeft 10 and mLineWidth 2, the bar spans x 26
            // to 28, between the adjusted top and bottom.
            c.drawRect(left + mMarginLeft, top,
                    left + mMarginLeft + mLineWidth, bottom, mPaint);
        }
    }
}
