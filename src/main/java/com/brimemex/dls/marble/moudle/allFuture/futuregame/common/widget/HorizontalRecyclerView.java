/*
 * A RecyclerView that keeps touch gestures from its parent unless a drag turns out to be vertical.
 * At each intercepted event it asks the parent not to intercept and records the down point. On a
 * move it lets the parent intercept again once the drag passes touchSlop vertically while staying
 * under it horizontally.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalRecyclerView extends RecyclerView {

    public final int touchSlop;
    public float downX;
    public float downY;

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = e.getAction();
        // The down point is the origin that later moves are measured against.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Example with a slop of 16: a down at (100,100) then a move to (105,130) gives dy
                // 30 and dx 5, so the parent may take over; a move to (130,130) keeps the gesture
                // here.
                float x = e.getX();
                float y = e.getY();
                // A mostly vertical drag is handed back to the parent.
                if (Math.abs(y - this.downY) > this.touchSlop && Math.abs(x - this.downX) < this.touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        } else {
            this.downX = e.getX();
            this.downY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }
}
