/*
 * Takes over mainly vertical drags from its children and reports each change of vertical swipe
 * direction to a listener. onInterceptTouchEvent measures from the DOWN point and steals the
 * gesture once vertical travel passes the paging slop and also exceeds horizontal travel. After
 * that, onTouchEvent compares raw coordinates against a reference point that moves with each
 * qualifying step, and fires onSwipeDown or onSwipeUp once per direction change; the direction
 * resets on every DOWN.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerticalGestureFrameLayout extends FrameLayout {
    /**
     * DIRECTION_UP is stored when the finger moves down, which is reported as onSwipeDown, and
     * DIRECTION_DOWN when it moves up. 0 means no direction yet in this gesture.
     */
    public static final int DIRECTION_UP = -1;
    public static final int DIRECTION_DOWN = 1;
    public static final int INVALID_POINTER_ID = -1;
    public final int touchSlop;
    public float lastRawX,lastRawY ;
    public int direction = 0;
    public int activePointerId = INVALID_POINTER_ID;

    public OnVerticalChangeListener listener;

    public VerticalGestureFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public VerticalGestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewConfiguration's paging slop, which is larger than the ordinary touch slop.
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates keep the reference independent of this layout's own
                // position.
                lastRawX  = ev.getRawX();
                lastRawY  = ev.getRawY();
                activePointerId = ev.getPointerId(0);
                direction = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == INVALID_POINTER_ID ) {
                    return false;
                }

                float currentX = ev.getRawX();
                float currentY = ev.getRawY();
                float dx  = Math.abs(currentX - lastRawX);
                float dy  = Math.abs(currentY - lastRawY);
                // The reference is not updated here, so travel is measured from DOWN. Returning
                // true takes the gesture from the child, which then receives CANCEL.
                return dy > touchSlop && dy > dx;
            }
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action ) {
            case MotionEvent.ACTION_DOWN: {
                lastRawX  = event.getRawX();
                lastRawY  = event.getRawY();
                activePointerId = event.getPointerId(0);
                direction = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //未开始或错位
                if (activePointerId == INVALID_POINTER_ID ) {
                    break;
                }

                float currentX = event.getRawX();
                float currentY = event.getRawY();
                float dx  = Math.abs(currentX - lastRawX);
                float dy  = Math.abs(currentY - lastRawY);

                //是否切换拖动方向
                if (dy > touchSlop && dy > dx ) {
                    if (currentY > lastRawY) {
                        //下拉
                        if (direction != DIRECTION_UP) {
                            direction = DIRECTION_UP;
                            if (listener != null) {
                                listener.onSwipeDown();
                            }
                        }
                    } else {
                        //上拉
                        if (direction != DIRECTION_DOWN) {
                            direction = DIRECTION_DOWN;
                            if (listener != null) {
                                listener.onSwipeUp();
                            }
                        }
                    }
                    lastRawX = currentX;
                    lastRawY = currentY;
                }
                break;
            }
        }
        // Returning true keeps the MOVE events coming, including when no child took the DOWN.
        return true;
    }

    public void setOnVerticalChangeListener(OnVerticalChangeListener listener) {
        this.listener = listener;
    }

    public interface OnVerticalChangeListener {
        void onSwipeDown();

        void onSwipeUp();
    }
}
