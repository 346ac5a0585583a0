/*
 * Reports whether a RecyclerView sits at its start or end, handing the edge test to an EdgeChecker
 * that is either passed in or chosen from the layout manager's orientation. An optional
 * ItemTouchHelper wraps the caller's callback so that the scrolling flag is set while an item is
 * dragged or swiped, and during that time both edge checks answer false. The built-in edge
 * checkers ask the view whether it can still scroll in a direction, so each answer reflects the
 * scroll position at the moment of the call.
 */
package scroll;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * RecyclerView滚动检查工具
 */
public class RecyclerScrollChecker implements ScrollChecker {
    public final RecyclerView recyclerView;
    public final EdgeChecker edgeChecker;
    /**
     * Set only by the touch helper wrapper; without attachTouchHelper it stays false and the edge
     * checks pass straight through.
     */
    public boolean scrolling;


    /**
     * @param recyclerView 列视图
     * @param checker      边缘检查
     */
    public RecyclerScrollChecker(
            RecyclerView recyclerView,
            EdgeChecker checker) {
        // Any EdgeChecker is accepted; the nested Horizontal and Vertical checkers read the
        // recyclerView of the instance that created them.
        scrolling = false;
        this.recyclerView = recyclerView;
        this.edgeChecker = checker;
    }

    /**
     * @param recyclerView 列视图
     */
    public RecyclerScrollChecker(RecyclerView recyclerView) {
        scrolling = false;
        this.recyclerView = recyclerView;
        // The layout manager must already be set on the view; if it is null, neither instanceof
        // test passes and the constructor throws.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids pass this test and take their
        // orientation from it.
        boolean isLinearLayoutManager = layoutManager instanceof LinearLayoutManager;
        if (!isLinearLayoutManager && !(layoutManager instanceof StaggeredGridLayoutManager)) {
            throw new IllegalArgumentException("Recycler views with custom layout managers are not" +
                    " supported by this adapter out of the box." +
                    "Try implementing and providing an explicit 'impl' parameter to the other c'tors, " +
                    "or otherwise create a custom adapter subclass of your own.");
        }

        // Both managers report 0 for horizontal and 1 for vertical; any value other than 0 selects
        // the vertical checker.
        int dir = isLinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).getOrientation()
                : ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        // 0 为水平方向
        if (dir == 0) {
            edgeChecker = new HorizontalEdgeChecker();
        } else {
            edgeChecker = new VerticalEdgeChecker();
        }
    }

    /**
     * @param recyclerView 列视图
     * @param callback     回调更新
     */
    public RecyclerScrollChecker(RecyclerView recyclerView,
                                 ItemTouchHelper.Callback callback) {
        // Orientation detection runs first because attachTouchHelper uses the recyclerView field
        // that the delegated constructor sets.
        this(recyclerView);
        attachTouchHelper(callback);
    }

    /**
     * @param recyclerView recyclerView
     * @param checker      边缘检查
     * @param callback     回调
     */
    public RecyclerScrollChecker(RecyclerView recyclerView,
                                 EdgeChecker checker,
                                 ItemTouchHelper.Callback callback) {
        this(recyclerView, checker);
        attachTouchHelper(callback);
    }

    /**
     * @param callback 更新回调
     */
    public void attachTouchHelper(ItemTouchHelper.Callback callback) {
        // Each call builds and attaches a new ItemTouchHelper around the given callback; only
        // onSelectedChanged adds behaviour, and everything else comes from
        // DelegatingTouchCallback.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new DelegatingTouchCallback(callback) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // actionState 不为 0 时视为正在滚动
                scrolling = actionState != 0;
                // The flag is updated before forwarding, so the edge checks already see the new
                // state while the caller's callback runs; returning to the idle state 0 clears it.
                super.onSelectedChanged(viewHolder, actionState);
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean isAtEnd() {
        // Forced to false while an item is dragged or swiped, even at the edge; otherwise the edge
        // checker decides.
        return !scrolling && edgeChecker.isAtEnd();
    }

    @Override
    public boolean isAtStart() {
        // Same gating as isAtEnd, applied to the start edge.
        return !scrolling && edgeChecker.isAtStart();
    }

    @Override
    public View getView() {
        return recyclerView;
    }

    /**
     * ItemTouchHelper.Callback 代理类, 所有回调转发给被代理对象
     */
    public static class DelegatingTouchCallback
            extends ItemTouchHelper.Callback {
        /**
         * Receives each call this class overrides; methods not overridden here use the base class
         * defaults, not the delegate's.
         */
        public final ItemTouchHelper.Callback delegate;

        public DelegatingTouchCallback(ItemTouchHelper.Callback delegate) {
            super();
            this.delegate = delegate;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            delegate.onMoved(recyclerView, viewHolder, fromPos,
                    target, toPos, x, y);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            delegate.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int value) {
            delegate.onSwiped(viewHolder, value);
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return delegate.getAnimationDuration(recyclerView, animationType, animateDx,
                    animateDy);
        }

        @Override
        public int getBoundingBoxMargin() {
            return delegate.getBoundingBoxMargin();
        }

        @Override
        public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
            return delegate.getMoveThreshold(viewHolder);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return delegate.isItemViewSwipeEnabled();
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return delegate.getSwipeThreshold(viewHolder);
        }

        @Override
        public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int
                viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
            return delegate.interpolateOutOfBoundsScroll(recyclerView, viewSize,
                    viewSizeOutOfBounds, totalSize, msSinceStartScroll);
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return delegate.canDropOver(recyclerView, viewHolder, target);
        }

        @Override
        public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
            return delegate.chooseDropTarget(selected, dropTargets, curX, curY);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            delegate.clearView(recyclerView, viewHolder);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // getMovementFlags is abstract in ItemTouchHelper.Callback, so it must be forwarded;
            // the delegate's flags decide which drag and swipe directions are allowed.
            return delegate.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return delegate.onMove(recyclerView, viewHolder, target);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            delegate.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            delegate.onChildDrawOver(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }

        /**
         * Forwarded so the delegate decides how relative start and end flags map to left and right
         * for the layout direction.
         */
        @Override
        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            return delegate.convertToAbsoluteDirection(flags, layoutDirection);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return delegate.isLongPressDragEnabled();
        }
    }

    /**
     * 边缘检查
     */
    public interface EdgeChecker {
        /**
         * 是否滑到尾部
         *
         * @return 是否滑到尾部的true false
         */
        boolean isAtEnd();

        /**
         * 是否滑到头部
         *
         * @return 是否滑到头部的true false
         */
        boolean isAtStart();
    }

    /**
     * 水平滚动检查
     */
    public class HorizontalEdgeChecker
            implements EdgeChecker {
        @Override
        public boolean isAtEnd() {
            // Direction 1 is toward the end of the content; having nothing left to scroll there
            // means the end is reached.
            return !recyclerView.canScrollHorizontally(1);
        }

        @Override
        public boolean isAtStart() {
            return !recyclerView.canScrollHorizontally(-1);
        }
    }

    /**
     * 竖直滚动检查工具类
     */
    public class VerticalEdgeChecker implements EdgeChecker {

        @Override
        public boolean isAtEnd() {
            // Vertical counterpart: direction 1 is downward and -1 upward.
            return !recyclerView.canScrollVertically(1);
        }

        @Override
        public boolean isAtStart() {
            return !recyclerView.canScrollVertically(-1);
        }
    }
}
