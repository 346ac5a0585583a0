/*
 * LinearLayout that watches each touch passing through it and calls a MoveUpListener when a finger
 * lifts after a mostly vertical movement. Nothing is consumed here: every event continues to the
 * normal dispatch, so children still receive the whole gesture.
 */
package com.brimemex.dls.marble.moudle.valvitor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomLinearLayout extends LinearLayout {

    /**
     * Position of the last ACTION_DOWN, which ACTION_UP measures against.
     */
    public float downX;
    public float downY;

    public MoveUpListener moveUpListener;

    public interface MoveUpListener {
        void onMoveUp();
    }

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnMoveUpListener(MoveUpListener moveUpListener) {
        this.moveUpListener = moveUpListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction() is compared unmasked, so only events of a single pointer match these cases;
        // pointer-down and pointer-up events for additional fingers fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The listener fires for vertical movement in either direction, provided the
                // vertical distance beats the horizontal one by more than 10 px.
                float currentX = event.getX();
                float currentY = event.getY();
                // Example: down at (0,100) and up at (5,40) gives 5 < |40 - 100| - 10 = 50, so the
                // listener fires.
                if (Math.abs(currentX - downX) < Math.abs(currentY - downY) - 10) {
                    // 竖直方向的移动
                    if (moveUpListener != null) {
                        moveUpListener.onMoveUp();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
