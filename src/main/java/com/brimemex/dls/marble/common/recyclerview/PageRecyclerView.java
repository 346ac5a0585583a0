/*
 * Keeps the list from taking over single-finger gestures unless they prove to be clearly
 * horizontal drags, so vertical or short moves still reach the child views. The down point is
 * stored on ACTION_DOWN, and each later MOVE is measured against it before the normal RecyclerView
 * interception is allowed.
 */
package com.brimemex.dls.marble.common.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PageRecyclerView extends RecyclerView {

    public PageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Raw screen position of the last ACTION_DOWN; created on first use and then reused.
     */
    public PointF downPoint;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //多点触摸
        int count = event.getPointerCount();
        // Gestures with more than one pointer are never intercepted.
        if (count > 1) {
            return false;
        }

        float x = event.getRawX();
        float y = event.getRawY();

        if (downPoint == null) {
            downPoint = new PointF();
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(x, y);
                break;
            // Example: a move from (100,100) to (300,150) gives dx 200 and dy 50, so it falls
            // through to super; a purely horizontal move of 120 px stays with the children because
            // it is under 150.
            case MotionEvent.ACTION_MOVE:
                //判断如果是横向滑动则进行事件分发,否则不处理
                if (Math.abs(y - downPoint.y) > Math.abs(x - downPoint.x)
                        || Math.abs(x - downPoint.x) < 150) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(event);
    }

}
