/*
 * LinearLayoutManager whose smooth scrolls take a fixed time instead of moving at a fixed speed.
 * smoothScrollToPosition builds a TimeFixedSmoothScroller that carries the manager's duration. The
 * scroller estimates the distance to the target from the average item size and the position gap,
 * then issues one linear action covering 1.2 times that distance in 1.2 times the duration. Once
 * the estimated distance is used up, it plans the next step the same way until the target view is
 * found.
 */
package com.bratelor.dls.marble.baseui.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 以给定的固定时长平滑滚动到指定位置, 忽略滚动速度
 */
public class TimeFixedScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Applied to both distance and time, so the scroll speed is unchanged.
     */
    public static final float SPEED_FACTOR = 1.2f;

    public static final int MAX_SCROLL_TIME = 10000;
    /**
     * Milliseconds; copied into each new scroller, so a change applies from the next smooth
     * scroll.
     */
    public int duration = 200;

    public TimeFixedScrollLinearLayoutManager(Context context) {
        super(context);
    }


    public TimeFixedScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public TimeFixedScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TimeFixedScrollLinearLayoutManager.TimeFixedSmoothScroller scroller = new TimeFixedSmoothScroller(recyclerView.getContext(),recyclerView);
        scroller.setTargetPosition(position);
        scroller.setDuration(duration);
        startSmoothScroll(scroller);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Non-static, so each scroller belongs to one manager; its duration stays 0 until setDuration
     * is called.
     */
    public class TimeFixedSmoothScroller extends LinearSmoothScroller {
        public final RecyclerView recyclerView;
        public int duration;

        public TimeFixedSmoothScroller(Context context,RecyclerView recyclerView) {
            super(context);
            this.recyclerView = recyclerView;

        }

        @Override
        public void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
            // With no children there is nothing to measure against, so the scroll ends.
            if (getChildCount() == 0) {
                stop();
                return;
            } else {
                PointF mTargetVector = this.mTargetVector;
                // Movement against the stored direction means the estimate is wrong and is treated
                // as fatal.
                if (mTargetVector != null && (mTargetVector.x * dx < 0 || mTargetVector.y * dy < 0)) {
                    throw new IllegalStateException("Scroll happened in the opposite direction of the target. Some calculations are wrong");
                }

                // Both interim targets shrink by what the last step moved; once both reach 0 a new
                // action is planned.
                this.mInterimTargetDx = this.interimDelta(this.mInterimTargetDx, dx);

                this.mInterimTargetDy = this.interimDelta(this.mInterimTargetDy, dy);
                if (  mInterimTargetDx == 0 && mInterimTargetDy == 0) {
                    this.updateActionForInterimTarget(action);
                }


            }
        }


        public final int interimDelta(int delta, int distance) {
            // Returns the remaining distance, or 0 once it has reached or crossed zero: delta 100
            // with distance 30 gives 70; delta 20 with distance 30 gives 0.
            int sign = delta - distance;
            return delta * sign <= 0 ? 0 : sign;
        }

        @Override
        public void updateActionForInterimTarget(Action action) {


            // Direction towards the target; a null or zero vector gives no direction, so the
            // scroller jumps straight to the position.
            PointF scrollVector = this.computeScrollVectorForPosition(this.getTargetPosition());
            if (scrollVector != null && (scrollVector.x != 0.0F || scrollVector.y != 0.0F)) {
                normalize(scrollVector);
                this.mTargetVector = scrollVector;

                final int time = duration;

                // Needs at least one child, which onSeekTargetStep checks before getting here.
                int firstChildPos = getPosition(recyclerView.getChildAt(0));

                int horizontalRange = recyclerView.computeHorizontalScrollRange();
                int verticalRange = recyclerView.computeVerticalScrollRange();
                int itemCount = getItemCount();

                int targetPosition = getTargetPosition();
                int pixelDeltaPosition = firstChildPos - targetPosition;

                // range / itemCount is the average item size, using integer division. Example: a
                // vertical range of 5000 over 50 items gives 100 px; first child 10 and target 30
                // give 2000 px, times the normalized y component 1.0.
                int horizontalPixels = (int) (Math.abs(horizontalRange / itemCount * pixelDeltaPosition) * scrollVector.x);
                int verticalPixels = (int) (Math.abs((verticalRange / itemCount) * pixelDeltaPosition) * scrollVector.y);

                this.mInterimTargetDx = horizontalPixels;
                this.mInterimTargetDy = verticalPixels;

                horizontalPixels = (int) (horizontalPixels * SPEED_FACTOR );
                verticalPixels = (int) (verticalPixels * SPEED_FACTOR );

                // With duration 200 this moves 2400 px in 240 ms on a linear interpolator, so the
                // 2000 px interim target is passed before the action ends.
                action.update(horizontalPixels, verticalPixels, (int) (time * SPEED_FACTOR), this.mLinearInterpolator);
            } else {
                action.jumpTo(getTargetPosition());
                stop();
            }


        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

}
