/*
 * Horizontal RecyclerView that wraps any adapter with an optional leading LeftLoadMoreView header
 * and trailing RightLoadMoreView footer. setAdapter wraps the given adapter in WrapperAdapter,
 * which shifts positions by the header count and serves the two load-more views under reserved
 * view types, while DataObserver forwards the inner adapter's change events with the same shift.
 * onTouchEvent tracks horizontal finger movement, feeds half of it to whichever load-more view is
 * attached, and on release asks that view whether a load should begin, notifying the
 * LoadMoreListener if so. finishLeftLoadMore and finishRightLoadMore end a load through the view's
 * startRefresh.
 */
package com.brimemex.dls.marble.moudle.country.event.eventRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class EventRecyclerView extends RecyclerView {

    /**
     * Reserved view types; getItemViewType throws if the inner adapter returns either.
     */
    public static final int VIEW_TYPE_LEFT_LOAD_MORE = 10001;
    public static final int VIEW_TYPE_RIGHT_LOAD_MORE = 10002;
    /**
     * Finger movement is divided by this: a 40 px drag moves a load-more view 20 px.
     */
    public static final float DRAG_FACTOR = 2;
    /**
     * One observer instance, so setAdapter can unregister it from the previous inner adapter.
     */
    public final AdapterDataObserver dataObserver = new DataObserver();
    public WrapperAdapter wrapperAdapter;
    /**
     * Read on every position lookup, so changing them changes the wrapper's item count; the
     * setters notify the wrapper for that reason.
     */
    public boolean leftLoadMoreEnabled = true;
    public boolean rightLoadMoreEnabled = true;
    public LeftLoadMoreView leftLoadMoreView = null;
    public RightLoadMoreView rightLoadMoreView = null;
    public LoadMoreListener loadMoreListener;
    /**
     * -1 means no reference point; reset when each gesture ends.
     */
    public float downX = -1f;

    public EventRecyclerView(Context context) {
        this(context, null);
    }

    public EventRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs while both flags still hold their true defaults, so both views always exist
        // regardless of later setter calls.
        initLoadMoreViews();
    }

    private void initLoadMoreViews() {
        if (leftLoadMoreEnabled) {
            leftLoadMoreView = new LeftLoadMoreView(getContext());
        }
        if (rightLoadMoreEnabled) {
            rightLoadMoreView = new RightLoadMoreView(getContext());
        }
    }

    public void resetLeftLoadMore() {
        if (leftLoadMoreView != null) {
            leftLoadMoreView.setState(0);
        }
    }

    public void resetRightLoadMore() {
        if (rightLoadMoreView != null) {
            rightLoadMoreView.setState(0);
        }
    }

    public boolean isLeftLoadMoreAttached() {
        // Attached means the header view currently has a parent, i.e. it is laid out as a child of
        // the list.
        return leftLoadMoreView == null ? false : leftLoadMoreView.getParent() != null;
    }

    public boolean isRightLoadMoreAttached() {
        // The footer counts only when it has a parent and its right edge sits at the list's inner
        // right edge, i.e. the list is scrolled fully to the end.
        return rightLoadMoreView.getParent() != null && rightLoadMoreView.getRight() == getRight() - getPaddingRight();
    }

    public void finishLeftLoadMore() {
        if (leftLoadMoreView != null) {
            leftLoadMoreView.startRefresh();
        }
    }

    public void finishRightLoadMore() {
        if (rightLoadMoreView != null) {
            rightLoadMoreView.startRefresh();
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Returns the wrapper, not the adapter passed to setAdapter, so positions seen through it
        // include the header; getOriginAdapter gives the inner one.
        return wrapperAdapter != null ? wrapperAdapter : null;
    }

    public int getFooterCount() {
        return rightLoadMoreEnabled ? 1 : 0;
    }

    public int getHeaderCount() {
        return leftLoadMoreEnabled ? 1 : 0;
    }

    public boolean getLeftLoadMoreEnabled() {
        return leftLoadMoreEnabled;
    }

    public RecyclerView.Adapter getOriginAdapter() {
        return wrapperAdapter != null ? wrapperAdapter.getInnerAdapter() : null;
    }

    public boolean getRightLoadMoreEnabled() {
        return rightLoadMoreEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Seeds the reference from the first event seen after a reset, so a MOVE without a prior
        // DOWN does not measure from -1.
        if (downX == -1f) {
            downX = e.getRawX();
        }
        boolean ret = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement is incremental: the reference is moved to the current point each time.
                // Example: rawX 100 then 140 gives moveOffset 40 and scrollOffset 20.
                float moveOffset = e.getRawX() - downX;
                downX = e.getRawX();
                float scrollOffset = moveOffset / DRAG_FACTOR;
                if (isLeftLoadMoreAttached() && leftLoadMoreEnabled) {
                    leftLoadMoreView.move(scrollOffset);
                    // While the header is pulled wider than its origin width and not yet loading
                    // (state below 2), the event is consumed here without reaching super, so the
                    // list does not scroll along.
                    if (leftLoadMoreView.getVisibleWidth() > leftLoadMoreView.getOriginWidth() &&
                            leftLoadMoreView.getState() < 2) {
                        return false;
                    }
                }
                if (isRightLoadMoreAttached() && rightLoadMoreEnabled) {
                    // The footer grows as the finger moves left, hence the negated offset.
                    rightLoadMoreView.move(-scrollOffset);
                    if (rightLoadMoreView.getVisibleWidth() > rightLoadMoreView.getOriginWidth() &&
                            rightLoadMoreView.getState() < 2) {
                        return false;
                    }
                }
                break;
            // Every action other than DOWN and MOVE, including UP and CANCEL, ends the gesture.
            default: {
                downX = -1f;
                if (isLeftLoadMoreAttached() && leftLoadMoreEnabled) {
                    // release returns true when a load should begin. If both views are attached,
                    // each is released and its own callback fired independently; ret ends up
                    // holding the right one's result.
                    ret = leftLoadMoreView.release();
                    if (ret && loadMoreListener != null) {
                        loadMoreListener.onLeftLoadMore();
                    }
                }
                if (isRightLoadMoreAttached() && rightLoadMoreEnabled) {
                    ret = rightLoadMoreView.release();
                    if (ret && loadMoreListener != null) {
                        loadMoreListener.onRightLoadMore();
                    }
                }
                break;
            }
        }
        // Reached unless one of the early returns above fired, so normal scrolling continues.
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaches from the previous inner adapter so its changes stop reaching the new wrapper.
        if (wrapperAdapter != null) {
            wrapperAdapter.getInnerAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        wrapperAdapter = new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
        // The adapter must be non-null: it is dereferenced here.
        adapter.registerAdapterDataObserver(dataObserver);
        // Forces a full refresh of the new wrapper.
        dataObserver.onChanged();
    }

    public void setLeftLoadMoreEnabled(boolean enabled) {
        // Toggling the header shifts every position by one, so the whole wrapper is refreshed
        // rather than a single insert or remove.
        leftLoadMoreEnabled = enabled;
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void setLeftLoadMoreTopText(String topText) {
        if (leftLoadMoreView != null) {
            leftLoadMoreView.setTopText(topText);
        }
    }

    public void setLoadingListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        // The listener is also handed to the right view, which always exists because the
        // constructor created it.
        rightLoadMoreView.setLoadingListener(listener);
    }

    // 公开API
    public void setRightLoadMoreEnabled(boolean enabled) {
        rightLoadMoreEnabled = enabled;
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void setRightLoadMoreTopText(String topText) {
        if (rightLoadMoreView != null) {
            rightLoadMoreView.setTopText(topText);
        }
    }

    public void setRightLoadMoreWidth(int width) {
        if (rightLoadMoreView != null) {
            rightLoadMoreView.setInitWidth(width);
        }
    }

    public interface LoadMoreListener {
        void onLeftLoadMore();

        void onRightLoadMore();
    }

    /**
     * Inner positions are shifted by the header count. Example: with the header enabled, an inner
     * insert at 0 becomes a wrapper insert at 1.
     */
    public class DataObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            // Only this callback checks for null; the others rely on the wrapper being assigned
            // before setAdapter registers the observer.
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both positions are shifted by the header count.
            wrapperAdapter.notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

    }

    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public int lastPosition = -1;
        public RecyclerView.Adapter innerAdapter;

        public WrapperAdapter(Adapter adapter) {
            innerAdapter = adapter;
        }

        public boolean isHeaderPosition(int position) {
            // The header occupies position 0 only while enabled.
            return leftLoadMoreEnabled && position == 0;
        }

        public boolean isFooterPosition(int position) {
            // Example: header, three inner items and footer give 5 items; the footer is at 4 and
            // inner items at 1 to 3.
            return rightLoadMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // Total is header plus footer plus inner count; with no inner adapter only the
            // load-more slots are counted.
            int itemCount;
            if (innerAdapter != null) {
                itemCount = getHeaderViewCount() + getFooterViewCount();
                itemCount += innerAdapter.getItemCount();
            } else {
                itemCount = getHeaderViewCount();
                itemCount += getFooterViewCount();
            }

            return itemCount;
        }

        @Override
        public long getItemId(int position) {
            // 头部加载项占一个位置，需减去偏移
            if (innerAdapter != null && position >= getHeaderViewCount()) {
                int adjPosition = position - getHeaderViewCount();
                if (adjPosition < innerAdapter.getItemCount()) {
                    return innerAdapter.getItemId(adjPosition);
                }
            }

            return NO_ID;
        }

        @Override
        public int getItemViewType(int position) {
            // Header and footer are checked first; other positions map to the inner position minus
            // the header, and positions beyond the inner count report type 0.
            int adjPosition = position - getHeaderViewCount();
            if (isHeaderPosition(position)) {
                return VIEW_TYPE_LEFT_LOAD_MORE;
            }

            if (isFooterPosition(position)) {
                return VIEW_TYPE_RIGHT_LOAD_MORE;
            }

            int adapterCount;
            if (innerAdapter != null) {
                adapterCount = innerAdapter.getItemCount();
                if (adjPosition < adapterCount) {
                    int type = innerAdapter.getItemViewType(adjPosition);
                    if (type == VIEW_TYPE_LEFT_LOAD_MORE || type == VIEW_TYPE_RIGHT_LOAD_MORE) {
                        throw new IllegalStateException("itemViewType in adapter should not be "
                                + VIEW_TYPE_LEFT_LOAD_MORE + " or " + VIEW_TYPE_RIGHT_LOAD_MORE);
                    }

                    return type;
                }
            }
            return 0;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // This and the other lifecycle forwards below dereference innerAdapter without a null
            // check.
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Load-more holders are not bound; their look is driven by touch and state.
            if (isHeaderPosition(position) || isFooterPosition(position)) {
                return;
            }

            int adjPosition = position - getHeaderViewCount();
            int adapterCount;
            if (innerAdapter != null) {
                adapterCount = innerAdapter.getItemCount();
                if (adjPosition < adapterCount) {
                    innerAdapter.onBindViewHolder(holder, adjPosition);
                    return;
                }
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_LEFT_LOAD_MORE) {
                // The same view instance is wrapped each time; a View can have only one parent, so
                // only one holder per load-more view can be on screen.
                return new WrapperViewHolder(leftLoadMoreView);
            }

            if (viewType == VIEW_TYPE_RIGHT_LOAD_MORE) {
                return new WrapperViewHolder(rightLoadMoreView);
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return innerAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Load-more holders were not created by the inner adapter, so they are kept away from
            // it.
            if (holder instanceof WrapperViewHolder) {
                return;
            }
            innerAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (holder instanceof WrapperViewHolder) {
                return;
            }
            innerAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (holder instanceof WrapperViewHolder) {
                return;
            }
            innerAdapter.onViewRecycled(holder);
        }

        /**
         * Observers registered on the wrapper, including the RecyclerView's own, stay on the
         * wrapper; inner changes reach them through dataObserver.
         */
        @Override
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
        }

        /**
         * Same rule as getHeaderCount on the outer class.
         */
        public int getHeaderViewCount() {
            return leftLoadMoreEnabled ? 1 : 0;
        }

        public Adapter getInnerAdapter() {
            return innerAdapter;
        }

        public int getFooterViewCount() {
            return rightLoadMoreEnabled ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isHeaderPosition(position) || isFooterPosition(position)) {
                return;
            }

            int adjPosition = position - getHeaderViewCount();
            int adapterCount;
            if (innerAdapter != null) {
                adapterCount = innerAdapter.getItemCount();
                if (adjPosition < adapterCount) {
                    // No payloads means a full bind; otherwise the inner adapter gets the payloads
                    // for a partial update.
                    if (payloads.isEmpty()) {
                        innerAdapter.onBindViewHolder(holder, adjPosition);
                    } else {
                        innerAdapter.onBindViewHolder(holder, adjPosition, payloads);
                    }
                    return;
                }
            }
        }

        /**
         * Marks header and footer holders so the lifecycle forwards can skip them.
         */
        public class WrapperViewHolder extends ViewHolder {

            public WrapperViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


}
