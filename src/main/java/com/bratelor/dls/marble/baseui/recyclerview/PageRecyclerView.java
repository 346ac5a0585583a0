/*
 * RecyclerView that declines to intercept single-finger moves unless they are mostly horizontal
 * and at least 150 px from the down point, so vertical or short drags stay with the child views;
 * moves that qualify go through the normal RecyclerView intercept logic.
 */
package com.bratelor.dls.marble.baseui.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageRecyclerView extends RecyclerView {

    /**
     * Raw screen coordinates of the last ACTION_DOWN, created on the first event.
     */
    public PointF startPoint;

    public PageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        //1.不处理多手指事件
        if (e.getPointerCount() > 1) {
            return false;
        }
        // Raw coordinates keep the start point fixed even if the list moves under the finger.
        float x = e.getRawX();
        float y = e.getRawY();
        //初始化
        if (null == startPoint) {
            startPoint = new PointF();
        }
        int action = e.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //记录按下的点
                startPoint.set(x, y);
                break;

            case MotionEvent.ACTION_MOVE:

                // Example: dx 200 and dy 50 go on to the default logic; dx 100, or dy larger than
                // dx, returns false and is not intercepted.
                if (Math.abs(y - startPoint.y) > Math.abs(x - startPoint.x) || Math.abs(x - startPoint.x) < 150) {
                    return false;
                }

                break;
            default:
                break;

        }
        return super.onInterceptTouchEvent(e);
    }
}
