/*
 * RecyclerView that keeps a running sum of vertical scroll deltas and can estimate the vertical
 * offset from the first visible item of a StaggeredGridLayoutManager; zoomRatio and scaling are
 * plain public state for callers.
 */
package com.brimemex.dls.marble.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ZoomHeadRecyclerView extends RecyclerView {

    public ZoomHeadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public float zoomRatio = 0f; //缩放比例
    public Boolean scaling = false;//正在被控制
    /**
     * Sum of every dy passed to onScrolled; nothing here resets it, so it counts from the first
     * scroll.
     */
    public int scrollDy;

    public int getScollDy() {
        return scrollDy;
    }

    public int getScollYDistance() {
        // The layout manager must be a StaggeredGridLayoutManager, or the cast throws. The
        // estimate takes the first span's first visible position and treats every item above it as
        // having that child's height: position 3, height 200 and top -50 give 650.
        int position = ((StaggeredGridLayoutManager) getLayoutManager()).findFirstVisibleItemPositions(null)[0];
        View firstVisiableChildView = getLayoutManager().findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    public Boolean getmScaling() {
        return scaling;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollDy += dy;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

}
