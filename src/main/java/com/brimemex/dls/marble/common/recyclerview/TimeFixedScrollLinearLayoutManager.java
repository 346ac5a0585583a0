/*
 * Layout manager whose smooth scrolls aim at a distance estimated from the scroll range and run
 * each leg over a fixed time instead of at a fixed speed. smoothScrollToPosition builds a
 * FixedDurationSmoothScroller, copies scrollDuration into it and starts it. The scroller plans a
 * leg in updateActionForInterimTarget, then counts the remaining distance down in onSeekTargetStep
 * and plans a new leg once both axes reach zero.
 */
package com.brimemex.dls.marble.common.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class TimeFixedScrollLinearLayoutManager extends LinearLayoutManager {

    public TimeFixedScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public TimeFixedScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Milliseconds per leg before the 1.2 factor is applied; it is only read when a scroll starts,
     * so changing it does not affect a scroll already running.
     */
    public int scrollDuration = 200;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        FixedDurationSmoothScroller smoothScroller = new FixedDurationSmoothScroller(recyclerView.getContext(), recyclerView);
        smoothScroller.setTargetPosition(position);
        smoothScroller.duration = scrollDuration;
        startSmoothScroll(smoothScroller);
    }

    public class FixedDurationSmoothScroller extends LinearSmoothScroller {

        public final RecyclerView recyclerView;
        public int duration;

        public FixedDurationSmoothScroller(Context context, RecyclerView recyclerView) {
            super(context);
            this.recyclerView = recyclerView;
        }

        // 这里只是重新复写了onSeekTargetStep和updateActionForInterimTarget方法,速度都是匀速，这个可以根据实际需求修改为匀变速
        @Override
        public void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
            if (getChildCount() == 0) {
                stop();
                return;
            }

            // A step that moves against the unit vector of the current leg makes the scroller
            // throw.
            if (mTargetVector != null
                    && (mTargetVector.x * dx < 0 || mTargetVector.y * dy < 0)) {
                throw new IllegalStateException("Scroll happened in the opposite direction"
                        + " of the target. Some calculations are wrong");
            }
            // 剩余距离越过0时归零
            int previousDx = mInterimTargetDx;
            mInterimTargetDx -= dx;
            if (previousDx * mInterimTargetDx <= 0) {
                mInterimTargetDx = 0;
            }
            int previousDy = mInterimTargetDy;
            mInterimTargetDy -= dy;
            if (previousDy * mInterimTargetDy <= 0) {
                mInterimTargetDy = 0;
            }
            // Once both remaining distances are zero, a new leg is planned from the current
            // layout, so scrolling goes on until the base scroller stops it.
            if (mInterimTargetDx == 0 && mInterimTargetDy == 0) {
                updateActionForInterimTarget(action);
            }
        }

        @Override
        public void updateActionForInterimTarget(Action action) {
            PointF vector = computeScrollVectorForPosition(getTargetPosition());
            // When no direction can be computed, the scroller jumps straight to the target
            // position and stops.
            if (vector == null || (vector.x == 0 && vector.y == 0)) {
                action.jumpTo(getTargetPosition());
                stop();
                return;
            }
            normalize(vector);
            mTargetVector = vector;
            final int speed = this.duration;
            final int rangeX = recyclerView.computeHorizontalScrollRange();
            final int rangeY = recyclerView.computeVerticalScrollRange();
            final int itemCount = getItemCount();
            final int targetPosition = getTargetPosition();
            // Signed distance in items from the first attached child to the target; only its
            // absolute value sets the length of the leg.
            final int firstPos = getPosition(recyclerView.getChildAt(0)) - targetPosition;
            final float factor = 1.2f;
            // Example: a vertical range of 10000 over 50 items gives 200 per item, because the
            // integer division happens first. First child 10 and target 30 give -20, so dy = 4000
            // * 1.0, and action.update receives 4800 px and 240 ms with the linear interpolator.
            mInterimTargetDx = (int) (Math.abs(rangeX / itemCount * firstPos) * vector.x);
            mInterimTargetDy = (int) (Math.abs(rangeY / itemCount * firstPos) * vector.y);
            action.update((int) (mInterimTargetDx * factor),
                    (int) (mInterimTargetDy * factor), (int) (speed * factor), mLinearInterpolator);
        }
    }
}
