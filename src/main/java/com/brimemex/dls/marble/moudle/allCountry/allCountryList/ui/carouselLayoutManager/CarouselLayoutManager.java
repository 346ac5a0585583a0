package com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.carouselLayoutManager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import carousel.CarouselTransform;

/**
 * Lays the cards one over another at the middle of the list and lets the transform listener scale
 * and shift each by its distance from the centre card; the card nearest the centre is drawn on
 * top. One card's width (or height) of scrolling moves the next card to the centre. With
 * circleLayout the cards repeat without end.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final boolean circleLayout;
    private int maxVisibleItems = 2;
    private ItemTransformListener itemTransformListener;
    private LayoutOrderListener layoutOrderListener;
    private final LayoutOrder layoutOrder = new LayoutOrder();
    private int lastCenterPos = Integer.MIN_VALUE;

    /** In pixels: card i stands at the centre when scrollOffset is i * itemSize. */
    private int scrollOffset = 0;
    private int itemSize = 0;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    /** How many cards are laid out on each side of the centre card. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void setItemTransformListener(ItemTransformListener itemTransformListener) {
        this.itemTransformListener = itemTransformListener;
        requestLayout();
    }

    /** Chooses the cards laid out and their places in place of the cards on both sides of the centre. */
    public void setLayoutOrderListener(LayoutOrderListener layoutOrderListener) {
        this.layoutOrderListener = layoutOrderListener;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        itemSize = 0;
        scrollOffset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemSize == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemSize = orientation == HORIZONTAL ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        if (!circleLayout) {
            scrollOffset = Math.max(0, Math.min(scrollOffset, (state.getItemCount() - 1) * itemSize));
        }
        fill(recycler, state.getItemCount());
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        if (count == 0 || itemSize == 0) {
            return;
        }
        float center = (float) scrollOffset / itemSize;
        int centerPos = Math.round(center);
        if (layoutOrderListener != null) {
            boolean centerChanged = centerPos != lastCenterPos;
            lastCenterPos = centerPos;
            layoutOrder.maxVisibleItems = maxVisibleItems;
            layoutOrder.initLayoutOrder(0);
            layoutOrderListener.onLayoutOrder(centerChanged, center, count, layoutOrder);
            // Slot 0 is added first, so it is drawn beneath the later slots.
            for (int i = 0; i < layoutOrder.count; i++) {
                View view = recycler.getViewForPosition(layoutOrder.positions[i]);
                addView(view);
                layoutCentered(view);
                applyTransform(view, layoutOrder.offsets[i], count);
            }
            recycleScrap(recycler);
            return;
        }
        // Nearest first, so a card repeated in a short circle keeps its nearest place.
        List<int[]> places = new ArrayList<>();
        Set<Integer> taken = new HashSet<>();
        for (int d = 0; d <= maxVisibleItems; d++) {
            for (int pos : d == 0 ? new int[]{centerPos} : new int[]{centerPos - d, centerPos + d}) {
                int adapterPos = circleLayout ? Math.floorMod(pos, count) : pos;
                if (adapterPos < 0 || adapterPos >= count || !taken.add(adapterPos)) {
                    continue;
                }
                places.add(new int[]{pos, adapterPos});
            }
        }
        // Farthest added first, so nearer cards are drawn over it.
        for (int i = places.size() - 1; i >= 0; i--) {
            int pos = places.get(i)[0];
            View view = recycler.getViewForPosition(places.get(i)[1]);
            addView(view);
            layoutCentered(view);
            applyTransform(view, pos - center, count);
        }
        recycleScrap(recycler);
    }

    private void layoutCentered(View view) {
        measureChildWithMargins(view, 0, 0);
        int w = getDecoratedMeasuredWidth(view);
        int h = getDecoratedMeasuredHeight(view);
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
        layoutDecoratedWithMargins(view, left, top, left + w, top + h);
    }

    private static void recycleScrap(RecyclerView.Recycler recycler) {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void applyTransform(View view, float diff, int count) {
        if (itemTransformListener != null) {
            CarouselTransform t = itemTransformListener.transformItem(view, diff, count);
            view.setScaleX(t.scaleX);
            view.setScaleY(t.scaleY);
            view.setTranslationX(t.translateX);
            view.setTranslationY(t.translateY);
            view.setAlpha(t.alpha);
        } else if (orientation == HORIZONTAL) {
            view.setTranslationX(diff * itemSize);
        } else {
            view.setTranslationY(diff * itemSize);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || itemSize == 0 || delta == 0) {
            return 0;
        }
        int target = scrollOffset + delta;
        if (!circleLayout) {
            target = Math.max(0, Math.min(target, (count - 1) * itemSize));
        }
        int consumed = target - scrollOffset;
        scrollOffset = circleLayout ? Math.floorMod(target, count * itemSize) : target;
        fill(recycler, count);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = position * itemSize - scrollOffset;
        if (circleLayout && getItemCount() > 0) {
            int round = getItemCount() * itemSize;
            delta = Math.floorMod(delta, round);
            if (delta > round / 2) {
                delta -= round;
            }
        }
        if (orientation == HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }

    /** The adapter position of the card nearest the centre. */
    public int getCenterItemPosition() {
        if (itemSize == 0 || getItemCount() == 0) {
            return 0;
        }
        int pos = Math.round((float) scrollOffset / itemSize);
        return circleLayout ? Math.floorMod(pos, getItemCount()) : Math.min(pos, getItemCount() - 1);
    }

    /** Pixels to scroll so that the card nearest the centre stands exactly at it. */
    public int getOffsetToCenter() {
        if (itemSize == 0) {
            return 0;
        }
        return Math.round((float) scrollOffset / itemSize) * itemSize - scrollOffset;
    }

    /**
     * Picks the cards to lay out: centerChanged tells whether the card nearest the centre changed
     * since the last layout, centerPosition is the scroll position in cards and itemCount the
     * adapter's count.
     */
    public interface LayoutOrderListener {
        void onLayoutOrder(boolean centerChanged, float centerPosition, int itemCount, LayoutOrder order);
    }

    /** The cards to lay out, in drawing order: each slot's adapter position and distance from the centre. */
    public static class LayoutOrder {
        private int maxVisibleItems;
        private int count;
        private int[] positions = new int[0];
        private float[] offsets = new float[0];

        public int getMaxVisibleItems() {
            return maxVisibleItems;
        }

        public void initLayoutOrder(int count) {
            this.count = count;
            if (positions.length < count) {
                positions = new int[count];
                offsets = new float[count];
            }
        }

        public void setLayoutOrder(int index, int adapterPosition, float offset) {
            positions[index] = adapterPosition;
            offsets[index] = offset;
        }
    }
}
