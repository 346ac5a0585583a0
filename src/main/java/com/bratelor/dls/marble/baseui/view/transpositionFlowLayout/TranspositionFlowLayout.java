/*
 * A RecyclerView that lays items out in wrapping rows and lets the user reorder them by dragging.
 * Two flags come from XML attributes: scrollable gates scrolling in the layout manager, and
 * fixedItemAmount keeps the first positions from being dragged. setAdapter attaches a fresh
 * ItemTouchHelper, whose DragCallback passes position swaps and drag start and end to the adapter.
 * While an item is dragged, onChildDraw keeps it inside the list's bounds on any axis that cannot
 * scroll. A flexbox layout manager is installed by default, and initGridLayoutManager swaps in a
 * four-column grid.
 */
package com.bratelor.dls.marble.baseui.view.transpositionFlowLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.R;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import dragadapter.ItemDragListener;
import dragadapter.ListAdapter;
import dragadapter.OnItemMoveListener;

public class TranspositionFlowLayout extends RecyclerView {

    public ItemTouchHelper itemTouchHelper;
    /*滚动开关*/
    public boolean scrollable = false;
    /*固定数目*/
    public int fixedItemAmount = 0;


    /**
     * The old helper is detached before the new one is made, so a single helper handles touches on
     * the list. The fixed count is passed to the adapter only here, so a later setFixedItemAmount
     * changes what can be dragged but does not reach the adapter until setAdapter runs again.
     */
    public void setAdapter(@Nullable ListAdapter<?> adapter) {
        super.setAdapter(adapter);

        if (this.itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }

        if (adapter != null) {
            adapter.setFixedItemAmount(fixedItemAmount);
            // The adapter is passed as both the move listener and the drag listener.
            itemTouchHelper = new ItemTouchHelper(new DragCallback(adapter, adapter));
            itemTouchHelper.attachToRecyclerView(this);
        }
    }

    public TranspositionFlowLayout(@NonNull Context context) {
        this(context, null);
    }

    public TranspositionFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranspositionFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When the attributes are absent, scrolling is off and no items are fixed.
        readAttributes(context, attrs, defStyleAttr, 0);

        initFlexLayoutManager(context);
    }

    public final void initFlexLayoutManager(Context context) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                // Both overrides need the scrollable flag and the flexbox manager's own answer.
                // The flag is read on every call, so changing it takes effect on the next scroll
                // check.
                return super.canScrollHorizontally() && isScrollable(TranspositionFlowLayout.this);
            }

            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically() && isScrollable(TranspositionFlowLayout.this);
            }
        };
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        setLayoutManager(flexboxLayoutManager);
    }

    public void initGridLayoutManager() {
        // Replaces the flexbox manager with a four-span grid under the same scroll gate; it only
        // runs when called explicitly.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally() && isScrollable(TranspositionFlowLayout.this);
            }

            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically() && isScrollable(TranspositionFlowLayout.this);
            }
        };
        setLayoutManager(gridLayoutManager);
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TranspositionFlowLayout,
                defStyleAttr, defStyleRes);
        scrollable = typedArray.getBoolean(R.styleable.TranspositionFlowLayout_TFL_scrollable, false);
        fixedItemAmount = typedArray.getInt(R.styleable.TranspositionFlowLayout_TFL_fixedItemAmount, 0);
        typedArray.recycle();
    }

    public static boolean isScrollable(TranspositionFlowLayout transpositionFlowLayout) {
        return transpositionFlowLayout.scrollable;
    }

    public static int getFixedItemAmount(TranspositionFlowLayout transpositionFlowLayout) {
        return transpositionFlowLayout.fixedItemAmount;
    }

    /**
     * 设置不可移动item数量
     */
    public void setFixedItemAmount(int fixedItemAmount) {
        this.fixedItemAmount = fixedItemAmount;
    }

    public class DragCallback extends ItemTouchHelper.Callback {
        /**
         * 数据源位置交换回调
         */
        public final OnItemMoveListener moveListener;
        /**
         * 拖拽状态监听
         */
        public final ItemDragListener dragListener;
        public ViewHolder selectedHolder = null;

        public DragCallback(OnItemMoveListener moveListener, ItemDragListener dragListener) {
            this.moveListener = moveListener;
            this.dragListener = dragListener;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            // With fixedItemAmount 2, positions 0 and 1 get no flags and cannot be picked up. All
            // other positions may drag in every direction, and no position can be swiped.
            if (viewHolder.getLayoutPosition() < getFixedItemAmount(TranspositionFlowLayout.this)) {
                return makeMovementFlags(0, 0);
            } else {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Keeps ItemTouchHelper's default, which starts a drag on long press.
            return super.isLongPressDragEnabled();
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
            // The move is reported as accepted even when there is no listener, so ItemTouchHelper
            // treats the swap as done either way.
            int toPos = target.getLayoutPosition();
            int fromPos = viewHolder.getLayoutPosition();
            if (moveListener != null) {
                moveListener.onMove(fromPos, toPos);
            }
            return true;
        }


        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
            /*不处理侧滑*/
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The view's resting left and top, plus the pending dX and dY, give the position where
            // it would be drawn.
            int originX = viewHolder.itemView.getLeft();
            int originY = viewHolder.itemView.getTop();
            int width = viewHolder.itemView.getWidth();
            int height = viewHolder.itemView.getHeight();

            /*根据拖拽偏移设置拖拽视图的位置,主要自定义边不可以越界的效果*/

            Log.d("tfl", "originX=" + originX + " originY=" + originY);

            // The horizontal clamp applies only when the list cannot scroll either way. For
            // example, with a list 1080 wide, an item at left 800 with width 200 and dX 150 would
            // end at 1150, so dX becomes 80 and the item's right edge sits at 1080.
            if (!(recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1))) {
                if (originX + dX < 0) {
                    dX = 0 - originX;
                }

                if (originX + dX + width > recyclerView.getWidth()) {
                    dX = recyclerView.getWidth() - originX - width;
                }
            }

            // The same clamp applies vertically, against the list's height.
            if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
                if (originY + dY < 0) {
                    dY = 0 - originY;
                }

                if (originY + dY + height > recyclerView.getHeight()) {
                    dY = recyclerView.getHeight() - originY - height;
                }
            }

            Log.d("tfl", "dy:" + dY);
            // The clamped offsets go to the default drawing, which moves the view by them.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }


        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            //拖拽结束
            if (dragListener != null) {
                // Used as the drag-end hook: the selected holder is handed over and then cleared
                // once the released view's settle animation is set up.
                dragListener.onDragEnd(selectedHolder);
                selectedHolder = null;
            }
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void onSelectedChanged(@Nullable ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // The null holder passed when a drag ends is skipped here, so this only reports the
            // start.
            if (dragListener != null && viewHolder != null) {
                selectedHolder = viewHolder;
                dragListener.onDragStart(selectedHolder);
            }
        }
    }
}
