/*
 * Makes a LinearLayoutManager page like a pager: a PagerSnapHelper created in the constructor is
 * attached when the RecyclerView attaches, and page events go to an OnPageChangeListener. When
 * scrolling goes idle, the snapped item's position is compared with lastPosition and a change is
 * reported through onPageSelected. Each attaching child is reported through onPageAttached with
 * the autoSelect flag, which scrollHorizontallyBy raises at a horizontal edge.
 */
package com.bratelor.dls.marble.baseui.recyclerview.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import pager.OnPageChangeListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public static final String TAG = "ViewPagerLayoutManager";
    public PagerSnapHelper snapHelper;
    public OnPageChangeListener listener;

    /**
     * Starts at 0, so settling on the first page at the start reports nothing.
     */
    public int lastPosition = 0;
    public RecyclerView recyclerView;

    public boolean autoSelect;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    public int getSnapPosition(){
        View view = snapHelper.findSnapView(this);
        if (view!=null) {
            return getPosition(view);
        }
        // -1 means the snap helper chose no view, for example when no children are laid out.
        return -1;
    }

    public final void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        snapHelper.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }


    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                if (lastPosition == position) {
                    return;
                }
                lastPosition = position;

                // Reported only when at most two children are laid out, yet lastPosition has
                // already moved, so that page is not reported later; the flag is true for the last
                // item, e.g. position 4 of 5.
                if (listener != null && getChildCount() <= 2) {
                    listener.onPageSelected(position, position == getItemCount() - 1);
                }
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // recyclerView is set in onAttachedToWindow, so this expects the manager to be attached;
        // the flag rises when the list cannot scroll left or cannot scroll right.
        if (!recyclerView.canScrollHorizontally(-1) || !recyclerView.canScrollHorizontally(1)) {
            autoSelect = true;
        }
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (listener != null) {
                // autoSelect is cleared only when a listener receives it; with no listener it
                // stays set.
                listener.onPageAttached(autoSelect, getPosition(view));
                autoSelect = false;
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };
}
