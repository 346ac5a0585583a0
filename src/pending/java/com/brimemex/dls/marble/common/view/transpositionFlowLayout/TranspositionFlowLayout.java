/*
 * RecyclerView that lays out its items with a FlowLayoutManager and lets the user drag them to
 * reorder. The constructor reads the fixed-item settings from XML attributes. setAdapter copies
 * the fixed count into the adapter and attaches an ItemTouchHelper, whose DragCallback forwards
 * moves to the adapter and selection events to the same adapter acting as a DragListener. Items
 * whose layout position is below fixedItemAmount cannot start a drag, and a dragged item is drawn
 * inside the view's bounds.
 */
package com.brimemex.dls.marble.common.view.transpositionFlowLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import app.core.ui.widget.common.view.transposition.DragAdapter;
import app.core.ui.widget.common.view.transposition.DragListener;
import app.core.ui.widget.common.view.transposition.FlowLayoutManager;
import app.core.ui.widget.common.view.transposition.TflAdapter;

/**
 * FlowLayout的控件
 */
public class TranspositionFlowLayout extends RecyclerView {

    //是否使用固定的item
    public boolean fixedItemEnabled = false;
    //item的固定数量
    public int fixedItemAmount = 0;

    public TranspositionFlowLayout(Context context, AttributeSet attr) {
        super(context, attr, 0);
        // Reads the values by index within the TranspositionFlowLayout styleable; both default to
        // off when unset, and the TypedArray is recycled once read.
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.TranspositionFlowLayout, 0, 0);
        fixedItemEnabled = ta.getBoolean(1, false);
        fixedItemAmount = ta.getInt(0, 0);
        ta.recycle();
        FlowLayoutManager layoutManager = new FlowLayoutManager(this, context);
        layoutManager.setPrimaryAxis(0);
        layoutManager.setSecondaryAxis(1);
        // 方向改变时重新布局
        if (layoutManager.orientation != 0) {
            layoutManager.orientation = 0;
            layoutManager.requestLayout();
        }
        super.setLayoutManager(layoutManager);
    }

    public void setAdapter(TflAdapter tflAdapter) {
        super.setAdapter(tflAdapter);
        // The count is copied only at this point; a later setFixedItemAmount changes what
        // getMovementFlags checks but not the adapter's copy.
        tflAdapter.fixedItemAmount = fixedItemAmount;
        // The same adapter serves both as the target of moves and as the drag listener.
        ItemTouchHelper helper = new ItemTouchHelper(new DragCallback(tflAdapter, tflAdapter));
        helper.attachToRecyclerView(this);
    }

    public void setFixedItemAmount(int amount) {
        this.fixedItemAmount = amount;
    }

    public class DragCallback extends ItemTouchHelper.Callback {

        public DragAdapter adapter;

        public DragListener listener;

        public RecyclerView.ViewHolder selected = null;

        public DragCallback(DragAdapter adapter, DragListener dragListener) {
            this.adapter = adapter;
            this.listener = dragListener;
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // Treated as the point where a drag ends: the listener receives the held holder, which
            // is null if no selection was stored, and the selection is then reset.
            if (listener != null) {
                listener.onClear(selected);
                selected = null;
            }
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return super.isLongPressDragEnabled();
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            // Locked items get no flags; for example, with fixedItemAmount 2, positions 0 and 1
            // cannot start a drag. Swiping is not enabled for any item.
            if(viewHolder.getLayoutPosition()<fixedItemAmount){
                return makeMovementFlags(0, 0);
            }
            int dragFlags;
            final int swipeFlags = 0;
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP
                    | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
            int toPosition = target.getLayoutPosition();
            int fromPosition = viewHolder.getLayoutPosition();
            if (adapter != null) {
                adapter.onMove(fromPosition, toPosition);
            }
            // Returns true so ItemTouchHelper treats the move as done, even when adapter is null.
            return true;
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // 边界处理
            int viewLeft = viewHolder.itemView.getLeft();
            int viewTop = viewHolder.itemView.getTop();
            int viewWidth = viewHolder.itemView.getWidth();
            int viewHeight = viewHolder.itemView.getHeight();
            // Clamps the offset so the item stays inside the parent. With left 10 and dX -30, dX
            // becomes -10. With a parent width of 500, left 400, width 80 and dX 50, dX becomes
            // 20.
            if (viewLeft + dX < 0)
                dX = -viewLeft;
            if (viewTop + dY < 0)
                dY = -viewTop;
            if (viewLeft + dX + viewWidth > recyclerView.getWidth())
                dX = recyclerView.getWidth() - viewLeft - viewWidth;
            if (viewTop + dY + viewHeight > recyclerView.getHeight())
                dY = recyclerView.getHeight() - viewTop - viewHeight;
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // A release passes a null holder, so only a real selection is stored and reported.
            if (listener != null && viewHolder != null) {
                selected = viewHolder;
                listener.onSelect(viewHolder);
            }
        }

        /**
         * Left empty because the swipe flags are always 0.
         */
        @Override
        public void onSwiped(ViewHolder viewHolder, int i) {

        }
    }
}
