/*
 * Lets a CoordinatorLayout child act as a vertically draggable panel between fully open, with top
 * at 0, and collapsed, with top at maxTop, where only peekHeight shows. onInterceptTouchEvent
 * decides from the gesture direction and the inner scroll view's position whether a vertical drag
 * belongs to the panel. ViewDragHelper then moves the child, and dragCallback clamps it and
 * classifies the state. After a release, a repeating 16 ms step moves the panel to the nearer end
 * in the direction of the fling. Each step reports its top, an open fraction and the state to the
 * PageScrollListener. onLayoutChild creates the helper and recomputes maxTop, so setPeekHeight
 * takes effect on the next layout.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import androidx.annotation.NonNull;

import app.browseimage.PageScrollListener;

import com.bratelor.dls.marble.baseui.scrollRelated.ObservableScrollView;
import com.brimemex.dls.marble.R;

import math.MathUtils;

public class ScrollViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_TOP = 0;
    public static final int STATE_BOTTOM = 1;
    public static final int STATE_DRAGGING = 2;

    /**
     * Collapsed top position, equal to the parent height minus peekHeight and recomputed on every
     * layout.
     */
    public int maxTop = 0;
    public ViewDragHelper dragHelper;
    /**
     * Offsets reapplied by applyStateOffset after layout. dragOffset is used for STATE_TOP and
     * restOffset, the last mid-drag top, for STATE_DRAGGING.
     */
    public int dragOffset = 0;
    public int restOffset = 0;
    public float peekHeight;
    public boolean isDragging = false;
    public float downX, downY;
    public int state = STATE_BOTTOM;
    public ObservableScrollView scrollView;
    public boolean scrollEnabled = true;
    /**
     * Time of the last handled release, used to ignore releases that come less than 500 ms apart.
     */
    public long lastReleaseTime = 0;

    public PageScrollListener scrollListener;

    public ScrollViewBehavior() {
        super();
    }

    public ScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws unless the view is a direct CoordinatorLayout child whose behavior is a
     * ScrollViewBehavior.
     */
    public static <V extends View> ScrollViewBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("ViewGroup must be CoordinatorLayout!");
        }

        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params)
                .getBehavior();
        if (!(behavior instanceof ScrollViewBehavior<?>)) {
            throw new IllegalArgumentException("The behavior is not ScrollViewBehavior!");
        }
        return (ScrollViewBehavior<V>) behavior;
    }

    /**
     * Set as the inner scroll view's touch listener, so returning true consumes the event and
     * stops that view from scrolling.
     */
    public final boolean shouldBlockTouch(View v, MotionEvent motionEvent) {
        if (state != STATE_TOP) {
            // 只有在panel完全打开时才可以侧滑
            return true;
        }
        if (!scrollEnabled) {
            // panel可用高度小于固定高度时，不可以侧滑
            return true;
        }
        return false;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // The helper can only take the child once onInterceptTouchEvent has judged the gesture
            // a panel drag.
            return isDragging;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (scrollListener != null) {
                // The state is taken from the child's current top, before this move is applied.
                if (child.getTop() <= 0) {
                    state = STATE_TOP;
                    dragOffset = 0;
                } else if (child.getTop() >= maxTop) {
                    state = STATE_BOTTOM;
                } else {
                    state = STATE_DRAGGING;
                    restOffset = child.getTop();
                }
                // Returns early when maxTop is 0, which skips the listener call and its division
                // by maxTop.
                if (maxTop == 0) {
                    return MathUtils.clamp(top, 0, maxTop);
                }
                // The fraction uses the proposed top. For example, with maxTop 1000 and top 250 it
                // reports 0.75, meaning mostly open.
                scrollListener.onPageScrolled(child.getTop(), (float) (maxTop - top) * 1.0f / maxTop, state);
            }

            // Keeps the panel between fully open at 0 and collapsed at maxTop.
            return MathUtils.clamp(top, 0, maxTop);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xVel, float yVel) {
            long releaseTime = System.currentTimeMillis();
            // Releases that come less than 500 ms after the previous one are ignored.
            if (releaseTime - lastReleaseTime < 500) {
                return;
            }
            lastReleaseTime = releaseTime;
            int top = releasedChild.getTop();
            // A release at either end is already settled, so no stepping is started.
            if (top >= maxTop || top <= 0) {
                return;
            }
            // A downward fling (positive yVel) moves toward collapsed and any other value moves
            // toward open, 100 px per step.
            final float incrementTop = yVel > 0 ? 100 : -100;
            releasedChild.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each step works out the target top and then offsets by the difference from
                    // the current top, since offsetTopAndBottom is relative.
                    int nextTop = releasedChild.getTop() + (int) incrementTop;
                    if (nextTop >= maxTop) {
                        nextTop = maxTop;
                        state = STATE_BOTTOM;
                        ViewCompat.offsetTopAndBottom(releasedChild, nextTop - releasedChild.getTop());
                    } else if (nextTop <= 0) {
                        nextTop = 0;
                        ViewCompat.offsetTopAndBottom(releasedChild, nextTop - releasedChild.getTop());
                        state = STATE_TOP;
                    } else {
                        ViewCompat.offsetTopAndBottom(releasedChild, nextTop - releasedChild.getTop());
                        // Reschedules itself every 16 ms until an end is reached. For example,
                        // from top 850 with maxTop 1000 moving down, it steps to 950, then clamps
                        // 1050 to 1000 and sets STATE_BOTTOM.
                        releasedChild.postDelayed(this, 16);
                        state = STATE_DRAGGING;
                    }
                    if (scrollListener != null) {
                        scrollListener.onPageScrolled(nextTop, (float) (maxTop - nextTop) * 1.0f / maxTop, state);
                    }
                }
            }, 16);
        }
    };

    public final void applyStateOffset(View child, int state) {
        // The child has just been laid out at its layout position, so this offset places it. Any
        // state other than TOP or DRAGGING falls back to the collapsed maxTop.
        int offset = maxTop;
        switch (state) {
            case STATE_TOP:
                offset = dragOffset;
                break;
            case STATE_DRAGGING:
                offset = restOffset;
                break;
        }
        ViewCompat.offsetTopAndBottom(child, offset);
    }

    public void setScrollListener(PageScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        // The scroll view is looked up by id on every event and gets its touch blocker attached
        // each time.
        scrollView = parent.findViewById(R.id.scrollView_panel);
        scrollView.setOnTouchListener((view, motionEvent) -> shouldBlockTouch(view, motionEvent));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //down
                this.downX = ev.getX();
                this.downY = ev.getY();
                // Each new gesture starts as not a panel drag.
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //move
                float xDistance = ev.getX() - this.downX;
                float yDistance = ev.getY() - this.downY;
                // Only mostly vertical moves, beyond the touch slop, can make the gesture a panel
                // drag.
                if (Math.abs(yDistance) > Math.abs(xDistance) + ViewConfiguration.getTouchSlop()) {
                    // Dragging up only goes to the panel when the inner scroll view is at its top
                    // and the panel is not already fully open. Dragging down only does so when the
                    // scroll view is at its top.
                    if (yDistance < 0) {
                        // 上滑
                        if (scrollView != null && scrollView.isAtTop()) {
                            // 如果scrollview在最上方，可以接收本behavior的上滑事件
                            isDragging = state != STATE_TOP;
                        }
                    }
                    if (yDistance > 0) {
                        // 下拉
                        if (scrollView != null && scrollView.isAtTop()) {
                            // 如果scrollview在最上方，可以接收下拉事件
                            isDragging = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //up
                break;
        }
        if (scrollView != null) {
            // The helper only sees events for gestures that began inside the panel while the inner
            // list was at its top.
            if (parent.isPointInChildBounds(child, (int) downX, (int) downY) && scrollView.isAtTop()) {
                // 满足item被选中的条件，传递ViewDragHelper
                dragHelper.shouldInterceptTouchEvent(ev);
            }
        }
        // Disabling scrolling stops all interception, however the gesture was classified.
        return scrollEnabled && isDragging;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Lets the parent lay the child out normally first. The state offset is applied on top of
        // that position.
        parent.onLayoutChild(child, layoutDirection);
        if (dragHelper == null) {
            // Created once, on the first layout, because the helper needs the parent view.
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        // For example, a parent 2000 px tall with a peek of 270 gives a maxTop of 1730.
        maxTop = (int) (parent.getHeight() - peekHeight);
        applyStateOffset(child, state);
        // Returning true tells the CoordinatorLayout that this behavior handled the child's
        // layout.
        return true;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        if (dragHelper != null) {
            // The child is captured for the pointer of the current action before the event is
            // handed to the helper.
            dragHelper.captureChildView(child, ev.getPointerId(ev.getActionIndex()));
            dragHelper.processTouchEvent(ev);
        }
        // The event is consumed only when the gesture began inside the panel.
        return parent.isPointInChildBounds(child, (int) downX, (int) downY);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        // With scrolling disabled, the panel is never intercepted and the inner scroll view is
        // always blocked.
        this.scrollEnabled = scrollEnabled;
    }
}
