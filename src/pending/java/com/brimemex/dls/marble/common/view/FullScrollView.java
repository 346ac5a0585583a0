/*
 * Scrolls the first child in both directions by drag and fling. Children are measured with
 * UNSPECIFIED specs so they can grow past the view, and onMeasure stretches a child that is
 * smaller than the view in both axes to fill it. onInterceptTouchEvent decides when a move passes
 * the slop and takes over. onTouchEvent then turns each move into a scroll clamped to the child's
 * size and starts a Scroller fling on release, which computeScroll plays out frame by frame. Both
 * touch handlers share lastMotionX/Y, activePointerId, isBeingDragged and velocityTracker, and a
 * set listener gets the horizontal position mirrored onto a title layout.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.PaintingPeriodActivityColumnScrollListener;

import s2.h.i.p;

/**
 * 一个可以左右滑动的视图
 */
public class FullScrollView extends FrameLayout {

    /**
     * Callback for scroll position changes of this view.
     */
    public interface OnScrollListener {
    }

    /**
     * Finger position from which the next move delta is measured. During a drag it also carries
     * the fraction lost when scrolling to whole pixels.
     */
    public float lastMotionX;
    public float lastMotionY;
    /**
     * Set only on ACTION_DOWN in onTouchEvent; it is the point the drag start is measured from
     * once the slop is passed.
     */
    public float downX;
    public float downY;
    public int touchSlop;
    /**
     * Both scroll paths cast a non-null listener to PaintingPeriodActivityColumnScrollListener, so
     * any other implementation fails with ClassCastException.
     */
    public OnScrollListener onScrollListener;
    public boolean isBeingDragged = false;
    /**
     * The id, not the index, of the pointer being followed; INVALID_POINTER when none is.
     */
    public int activePointerId = INVALID_POINTER;
    public int minimumFlingVelocity;
    public int maximumFlingVelocity;
    public Scroller scroller;
    public long lastEventTime;
    /**
     * Obtained on demand and recycled back to null when a gesture ends, so any use must allow for
     * null.
     */
    public VelocityTracker velocityTracker;
    private static final int INVALID_POINTER = -1;

    public FullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        Context mContext = getContext();
        scroller = new Scroller(mContext);
        // Thresholds come from ViewConfiguration, scaled to the display density; the paging slop
        // decides when a drag starts.
        touchSlop = ViewConfiguration.get(mContext).getScaledPagingTouchSlop();
        maximumFlingVelocity = ViewConfiguration.get(mContext).getScaledMaximumFlingVelocity();
        minimumFlingVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();
    }
    /**
     * Handles ACTION_POINTER_UP. If the lifted pointer is the active one, lifting index 0 hands
     * tracking to index 1 and lifting any other index hands it to index 0. If the lifted pointer
     * was not the active one, nothing changes.
     */
    public final void onSecondaryPointerUp(MotionEvent event) {
        final int pointerIndex = event.getActionIndex();
        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionX = event.getX(newPointerIndex);
            lastMotionY = event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
            // Clearing drops the old pointer's samples, so a later fling velocity reflects only
            // the new one.
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }
    /**
     * Repeated calls do nothing once the tracker is null.
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
    /**
     * Extent and offset are the visible width and scrollX, so a scrollbar thumb covers the width
     * divided by the range below.
     */
    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }
    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }
    /**
     * The range runs to the child's right edge and grows by however far the view is scrolled past
     * either end. Example: content width 300 and child right 500 allow scrollX up to 200; at
     * scrollX 250 the range is 550, and at -30 it is 530.
     */
    @Override
    public int computeHorizontalScrollRange() {
        final int count = getChildCount();
        final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (count == 0) {
            return contentWidth;
        }

        int scrollRange = getChildAt(0).getRight();
        final int scrollX = getScrollX();
        final int overScrollRight = Math.max(0, scrollRange - contentWidth);
        if (scrollX < 0) {
            scrollRange -= scrollX;
        } else if (scrollX > overScrollRight) {
            scrollRange += scrollX - overScrollRight;
        }

        return scrollRange;
    }
    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }
    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }
    /**
     * Mirrors the horizontal range, using the child's bottom and the vertical padding.
     */
    @Override
    public int computeVerticalScrollRange() {
        final int count = getChildCount();
        final int contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        if (count == 0) {
            return contentHeight;
        }

        int scrollRange = getChildAt(0).getBottom();
        final int scrollY = getScrollY();
        final int overScrollRight = Math.max(0, scrollRange - contentHeight);
        if (scrollY < 0) {
            scrollRange -= scrollY;
        } else if (scrollY > overScrollRight) {
            scrollRange += scrollY - overScrollRight;
        }

        return scrollRange;
    }

    /**
     * The child gets the parent size less padding as a hint only. UNSPECIFIED lets it measure
     * larger than this view in either axis, which is what leaves room to scroll.
     */
    @Override
    public void measureChild(View child, int parentWidthMeasureSpec,
                                int parentHeightMeasureSpec) {
        final int childWidthMeasureSpec;
        final int childHeightMeasureSpec;

        childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0,
                MeasureSpec.getSize(parentWidthMeasureSpec) - (getPaddingLeft() + getPaddingRight())),
                MeasureSpec.UNSPECIFIED);

        childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0,
                MeasureSpec.getSize(parentHeightMeasureSpec) - (getPaddingTop() + getPaddingBottom())),
                MeasureSpec.UNSPECIFIED);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
    /**
     * FrameLayout measures its children through this method. Margins and used space are also
     * subtracted, floored at 0 by Math.max, and the mode stays UNSPECIFIED.
     */
    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        final MarginLayoutParams lp
                = (MarginLayoutParams) child.getLayoutParams();
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0,
                MeasureSpec.getSize(parentWidthMeasureSpec)
                        - (getPaddingLeft() + getPaddingRight()
                        + lp.leftMargin + lp.rightMargin
                        + widthUsed)), MeasureSpec.UNSPECIFIED);
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0,
                MeasureSpec.getSize(parentHeightMeasureSpec)
                        - (getPaddingTop() + getPaddingBottom()
                        + lp.topMargin + lp.bottomMargin
                        + heightUsed)), MeasureSpec.UNSPECIFIED);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    public void onDetachedFromWindow() {
        // A fling still running is ended, so its Scroller is finished when the view leaves the
        // window.
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Stretching applies only when both sizes are bounded; an UNSPECIFIED parent gives no
        // target size.
        if (heightMode != MeasureSpec.UNSPECIFIED &&
                widthMode != MeasureSpec.UNSPECIFIED &&
                getChildCount() > 0
        ) {
            final View child = getChildAt(0);
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();
            int childWidth;
            int childHeight;

            int targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();

            // For targets from API level M on, the child's margins are also taken off the
            // available area.
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                childWidth = width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
                childHeight = height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
            } else {
                childWidth = width - getPaddingLeft() - getPaddingRight() ;
                childHeight = height - getPaddingTop() - getPaddingBottom();
            }

            // Only a child smaller in both axes is remeasured. In a 400x300 view without padding,
            // a 200x100 child becomes 400x300 EXACTLY, while a 500x100 child keeps its size.
            if (child.getMeasuredWidth() < childWidth && child.getMeasuredHeight() < childHeight) {
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
                int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        /*
         * This method JUST determines whether we want to intercept the motion.如果不拦截返回false
         * If we return true, onMotionEvent will be called and we do the actual
         * scrolling there.
         */

        /*
        * Shortcut the most recurring case: the user is in the dragging
        * state and he is moving his finger.  We want to intercept this
        * motion.
        */
        if ((action == MotionEvent.ACTION_MOVE) && (isBeingDragged)) {
            return true;
        }

        // The base class gets the first chance to intercept.
        if (super.onInterceptTouchEvent(ev)) {
            return true;
        }

        /*
         * Don't try to intercept touch if we can't scroll anyway.
         */
        if (getScrollY() == 0 && !canScrollVertically(1) &&
            getScrollX() == 0 && !canScrollHorizontally(1)) {
            // Only forward scrolling is checked, so a view at the origin that cannot move right or
            // down never intercepts.
            return false;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                /*
                 * isBeingDragged == false, otherwise the shortcut would have caught it. Check
                 * whether the user has moved far enough from his original down touch.
                 */
                /*
                * Locally do absolute value. lastMotionY is set to the y value
                * of the down event.
                */
                final int activePointerId = this.activePointerId;
                // No active pointer to track.
                if (activePointerId == INVALID_POINTER) {
                    break;
                }
                // The active pointer may no longer be in this event; then no decision is made.
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                final int y = (int) ev.getY(pointerIndex);
                final int yDiff = (int) Math.abs(y - lastMotionY);
                final int x = (int) ev.getX(pointerIndex);
                final int xDiff = (int) Math.abs(x - lastMotionX);
                // Here each axis is compared to the slop on its own: moving 5 across and 10 down
                // with slop 8 starts a drag. onTouchEvent uses the straight-line distance instead.
                if (yDiff > touchSlop || xDiff > touchSlop) {
                    isBeingDragged = true;
                    lastMotionY = y;
                    lastMotionX = x;
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(ev);
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        // Once dragging starts, ancestors are asked not to intercept, so they
                        // cannot take the gesture away.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if (getChildCount() > 0) {
                    final int scrollY = getScrollY();
                    final View child = getChildAt(0);
                    // Tracking starts only when the down lands on the child. y is shifted by
                    // scrollY, while x is compared with the child's left and right as laid out.
                    if ((y >= child.getTop() - scrollY) &&
                            (y < child.getBottom() - scrollY) &&
                            (x >= child.getLeft()) &&
                            (x < child.getRight())) {
                        lastMotionY = y;
                        lastMotionX = x;
                        // On ACTION_DOWN the only pointer is at index 0.
                        activePointerId = ev.getPointerId(0);
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        } else {
                            velocityTracker.clear();
                        }
                        velocityTracker.addMovement(ev);
                        /*
                         * If being flinged and user touches, stop the fling. isFinished
                         * will be false if being flinged.
                         */
                        scroller.computeScrollOffset();
                        // Returning true then takes the gesture at once, so a touch during a fling
                        // catches it.
                        isBeingDragged = !scroller.isFinished();
                        break;
                    }
                }
                /* Release the drag */
                isBeingDragged = false;
                recycleVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                /* Release the drag */
                isBeingDragged = false;
                activePointerId = INVALID_POINTER;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }

        // Returning true hands the gesture to onTouchEvent and sends ACTION_CANCEL to the child
        // that had it.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A down touching a screen edge is refused; returning false on ACTION_DOWN means no
        // further events of that gesture come here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event is fed to the tracker, so the fling velocity covers the whole gesture.
        velocityTracker.addMovement(ev);
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                //如果未结束fling就touch了, stop it and prepare for the drag.
                scroller.abortAnimation();
                isBeingDragged = !scroller.isFinished();
                if (isBeingDragged) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                // Remember where the motion event started
                lastMotionX = downX = ev.getX();
                lastMotionY = downY = ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // A drag already started by onInterceptTouchEvent skips this check. Otherwise the
                // straight-line move from lastMotion must pass the slop.
                if (!isBeingDragged) {
                    final int pointerIndex = ev.findPointerIndex(activePointerId);
                    // If the active pointer is gone, the gesture state is reset but the event is
                    // still consumed.
                    if (pointerIndex == -1) {
                        activePointerId = INVALID_POINTER;
                        isBeingDragged = false;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                        return true;
                    }

                    final float x = ev.getX(pointerIndex);
                    float xDiff = Math.abs(x - lastMotionX);
                    final float y = ev.getY(pointerIndex);
                    float yDiff = Math.abs(y - lastMotionY);
                    float diff= (float)Math.sqrt(Math.pow(xDiff,2)+Math.pow(yDiff,2));
                    if (diff > touchSlop) {
                        isBeingDragged = true;
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        // Start the drag touchSlop away from the down point, along the movement direction.
                        float xDiffc = xDiff/diff;
                        float yDiffc = yDiff/diff;
                        xDiff=touchSlop*xDiffc;
                        yDiff=touchSlop*yDiffc;


                        // Signs follow the direction from the down point, because xDiff and yDiff
                        // are absolute values.
                        if(x-downX>0){
                            lastMotionX = downX + xDiff;
                        }
                        else{
                            lastMotionX = downX - xDiff;
                        }
                        if(y-downY>0){
                            lastMotionY = downY + yDiff;
                        }
                        else{
                            lastMotionY = downY - yDiff;
                        }
                    }
                }
                // This block also runs on the move that just started the drag.
                if (isBeingDragged) {
                    // Scroll to follow the motion event
                    final int activePointerIndex = ev.findPointerIndex(activePointerId);
                    final float x = ev.getX(activePointerIndex);
                    final float y = ev.getY(activePointerIndex);
                    if (getChildCount() == 0) {
                        return true;
                    }
                    // Scrolling moves opposite to the finger: dragging 30 px left gives deltaX 30
                    // and raises scrollX by 30.
                    float deltaX = lastMotionX - x;
                    //记录当前位置
                    lastMotionX = x;
                    float oldX = getScrollX();
                    float newScrollX=oldX + deltaX;
                    // scrollX is clamped to the range 0 through child width minus view width, or
                    // to 0 when the child is not wider. A 1000 px child in a 400 px view allows 0
                    // to 600.
                    int childWidth = getWidth();
                    float bottomAlignedScrollX = 0;

                    if (getChildAt(0).getWidth() > childWidth) {
                        bottomAlignedScrollX = getChildAt(0).getWidth() - childWidth;
                    }

                    if (newScrollX < 0) {
                        newScrollX= 0;
                    } else if (newScrollX > bottomAlignedScrollX) {
                        newScrollX = bottomAlignedScrollX;
                    }

                    float deltaY = lastMotionY - y;

                    //记录当前位置
                    lastMotionY = y;
                    float oldY = getScrollY();
                    float newScrollY = oldY + deltaY;
                    // The vertical axis is clamped the same way against the child's height.
                    int childHeight = getHeight();
                    float bottomAlignedScrollY = 0;

                    if (getChildAt(0).getHeight() > childHeight) {
                        bottomAlignedScrollY = getChildAt(0).getHeight() - childHeight;
                    }

                    if (newScrollY < 0) {
                        newScrollY = 0;
                    } else if (newScrollY > bottomAlignedScrollY) {
                        newScrollY = bottomAlignedScrollY;
                    }



                    // Carry over the fraction lost by scrolling to an integer position
                    lastMotionX +=newScrollX-(int)newScrollX;
                    lastMotionY +=newScrollY-(int)newScrollY;
                    // Example: newScrollX 10.7 scrolls to 10 while lastMotionX gained 0.7, so the
                    // next delta is 0.7 larger and the lost fraction is not dropped.
                    scrollTo((int) newScrollX, (int) newScrollY);
                    // The title layout follows only horizontally; its vertical scroll stays 0.
                    if(onScrollListener!=null) {
                        ((PaintingPeriodActivityColumnScrollListener) onScrollListener).activity.layout_painitingPeriodColTitle
                                .scrollTo((int) newScrollX, 0);
                    }
                    awakenScrollBars();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity in pixels per second, capped at maximumFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);

                    int initialVelocityX = (int) velocityTracker.getXVelocity(activePointerId);
                    int initialVelocityY = (int) velocityTracker.getYVelocity(activePointerId);
                    // A fling starts when either axis is faster than the minimum. Velocities are
                    // negated because content scrolls opposite to the finger. The fling is bounded
                    // to 0 through the child's extent less the padded view size.
                    if ((Math.abs(initialVelocityX)>minimumFlingVelocity)||
                        (Math.abs(initialVelocityY)>minimumFlingVelocity)) {
                        int childHeight = getHeight() - getPaddingBottom() - getPaddingTop();
                        int bottom = getChildAt(0).getHeight();

                        int childWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                        int right = getChildAt(0).getRight();
                         scroller.fling(
                                getScrollX(),
                                 getScrollY(),
                                -initialVelocityX, -initialVelocityY,
                                0,
                                 Math.max(0, right - childWidth),
                                 0,
                                 Math.max(0, bottom - childHeight)
                        );
                        // Invalidating leads to computeScroll being called during drawing, where
                        // the fling is applied.
                        invalidate();
                    }

                    recycleVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    // Cancel ends any running fling as well as the drag.
                    scroller.abortAnimation();
                    activePointerId = INVALID_POINTER;
                    isBeingDragged = false;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                }
                break;
            // The active pointer may have changed, so X and Y are re-read from whichever pointer
            // is now active.
            case MotionEvent.ACTION_POINTER_UP: {
                onSecondaryPointerUp(ev);
                lastMotionX = ev.getX(ev.findPointerIndex(activePointerId));
                lastMotionY = ev.getY(ev.findPointerIndex(activePointerId));
                break;
            }
            // A newly pressed finger becomes the active pointer. X and Y are re-based to it so the
            // scroll does not jump.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int actionIndex = ev.getActionIndex();
                lastMotionX = ev.getX(actionIndex);
                lastMotionY = ev.getY(actionIndex);
                activePointerId = ev.getPointerId(actionIndex);
                break;
            }
        }
        return true;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void computeScroll() {
        // Advances the fling started on ACTION_UP; computeScrollOffset returns false once the
        // Scroller has reached its end.
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                int oldX = getScrollX();
                int oldY = getScrollY();
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();

                // scrollTo and the title mirror run only when the position has changed.
                if (oldX != x || oldY != y) {
                    scrollTo(x, y);
                    if (onScrollListener != null) {
                            ((PaintingPeriodActivityColumnScrollListener) onScrollListener).activity.layout_painitingPeriodColTitle
                                    .scrollTo(x, 0);
                        }

                }

                // Keep on drawing until the animation has finished. 绘制视图，然后继续平滑滚动
                if (!awakenScrollBars()) {
                    p.P(this);
                }
            }
        }
    }
}
