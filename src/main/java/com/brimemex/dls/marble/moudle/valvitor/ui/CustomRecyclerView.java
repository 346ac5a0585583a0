/*
 * RecyclerView that decides for itself whether a move should start a scroll, so child views keep
 * gestures that cross the scroll axis. onInterceptTouchEvent records where the latest finger went
 * down. While the list is not already dragging, it passes a move to RecyclerView's own
 * interception only if that move exceeds the touch slop along a scrollable axis and outweighs the
 * movement on the other axis. setScrollingTouchSlop keeps the local slop in step with the
 * superclass.
 */
package com.brimemex.dls.marble.moudle.valvitor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ResUtils;

public class CustomRecyclerView extends RecyclerView {
    /**
     * Minimum move in pixels before interception is considered; set in every constructor and by
     * setScrollingTouchSlop.
     */
    public int mTouchSlop;

    /**
     * 触摸时按下的点
     **/
    public int mLastX, mLastY;
    /**
     * Id of the tracked finger: the first finger on ACTION_DOWN, replaced by each further finger
     * as it goes down.
     */
    public int pointerId;


    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        initTouchSlop();
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    private void initTouchSlop() {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // 系统的最小滑动距离
        mTouchSlop = vc.getScaledTouchSlop();
    }

    // 水平方向轻推 1 像素
    public final void nudgeScroll() {
        smoothScrollBy(1, 0);
    }

    public void scrollToPositionAndNudge(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position,
                ResUtils.roundDpToPx(30));
        // The item is placed 30 dp from the start edge, and 30 ms later nudgeScroll smooth-scrolls
        // 1 px; the cast requires a LinearLayoutManager.
        postDelayed(this::nudgeScroll, 30);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final boolean canScrollHorizontal = getLayoutManager().canScrollHorizontally();
        final boolean canScrollVertical = getLayoutManager().canScrollVertically();

        int action = event.getActionMasked();
        int pointerIndex = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的id
                pointerId = event.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel: 12.6 becomes 13 and 12.4 becomes 12.
                mLastX = (int) (event.getX() + 0.5f);
                mLastY = (int) (event.getY() + 0.5f);
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // 非第一个手指的按下事件
                pointerId = event.getPointerId(pointerIndex);
                mLastX = (int) (event.getX(pointerIndex) + 0.5f);
                mLastY = (int) (event.getY(pointerIndex) + 0.5f);
                return super.onInterceptTouchEvent(event);

            case MotionEvent.ACTION_MOVE:
                // 如果第一个不是目标id 的手指，就无效
                final int lastPointerIndex = event.findPointerIndex(pointerId);
                // If the tracked finger is absent from this event, the move is not intercepted.
                if (lastPointerIndex < 0) {
                    return false;
                }
                final int x = (int) (event.getX(lastPointerIndex) + 0.5f);
                final int y = (int) (event.getY(lastPointerIndex) + 0.5f);
                // 未处于拖动状态时，自行判断移动距离是否超过阈值
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    // Distances are measured from the down point. Example with slop 8 on a
                    // horizontal list: dx 12, dy 5 starts a scroll, while dx 12, dy 15 does not.
                    int dx = x - mLastX;
                    int dy = y - mLastY;
                    boolean startScroll = false;
                    // 必须是水平滑动的距离，超过最小距离
                    if (canScrollHorizontal && Math.abs(dx) > mTouchSlop
                            && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertical && Math.abs(dy) > mTouchSlop
                            && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // Returns true only when the superclass also intercepts; otherwise the child
                    // keeps the gesture.
                    if (startScroll && super.onInterceptTouchEvent(event)) {
                        return true;
                    }
                    return false;
                } else {
                    return super.onInterceptTouchEvent(event);
                }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Any other constant leaves mTouchSlop unchanged, although the superclass still receives
        // it.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;

            default:
                break;
        }
        super.setScrollingTouchSlop(slopConstant);
    }
}
