/*
 * Linear layout manager that snaps one page at a time with a PagerSnapHelper and reports page
 * changes to an OnViewPagerListener. onAttachedToWindow connects the snap helper and a
 * child-detach listener to the RecyclerView. A horizontal scroll at either end sets atEdge, and
 * the next child detach passes that flag to onPageRelease and clears it. When scrolling goes idle,
 * the snapped view's position is compared with currentPosition, and onPageSelected fires only for
 * a new page.
 */
package com.brimemex.dls.marble.common.recyclerview.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.main.base.core.common.view.pager.OnViewPagerListener;

/**
 * 整页吸附滑动的LayoutManager，通过PagerSnapHelper实现分页
 */

public class ViewPagerLayoutManager extends LinearLayoutManager {
    /**
     * Set in onAttachedToWindow; scrollHorizontallyBy needs it to be set.
     */
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public OnViewPagerListener listener;
    public boolean atEdge;
    // 展示页的索引
    public int currentPosition = 0;

    public RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (listener != null) {
                listener.onPageRelease(atEdge, getPosition(view));
                // The flag is only cleared while a listener is set.
                atEdge = false;
            }
        }
    };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        super.onDetachedFromWindow(view, recycler);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);

                // Because this starts at 0, settling on the first page at startup reports nothing.
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;

                boolean isLast = position == getItemCount() - 1;

                // Selection is reported only while at most two children are laid out. For example,
                // an item count of 5 and position 4 report isLast as true.
                if (listener != null && getChildCount() <= 2) {
                    listener.onPageSelected(position, isLast);
                }
            }

        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 到达任一端时标记为边缘滑动
        if (!recyclerView.canScrollHorizontally(-1) || !recyclerView.canScrollHorizontally(1)) {
            atEdge = true;
        }

        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
