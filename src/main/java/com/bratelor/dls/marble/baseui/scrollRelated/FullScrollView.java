/*
 * A FrameLayout that scrolls its first child on both axes by touch drag, fling and programmatic
 * smooth scrolling. Children are measured without a size limit, so they may exceed the view, and
 * onMeasure stretches a smaller child to fill it. onInterceptTouchEvent takes a gesture from the
 * children once it passes the slop, and onTouchEvent feeds each move to performDrag, which clamps
 * the position and applies it. On release, onTouchEvent starts a Scroller fling, which
 * computeScroll advances frame by frame. The two touch paths share isBeingDragged,
 * activePointerId, lastMotionX/Y and the VelocityTracker, and position changes are reported to one
 * OnScrollListener.
 */
package com.bratelor.dls.marble.baseui.scrollRelated;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewCompat;

public class FullScrollView extends FrameLayout {
    /**
     * Marks activePointerId as unset; while it holds this value, MOVE handling in
     * onInterceptTouchEvent does nothing.
     */
    public static final int INVALID_POINTER_ID = -1;
    /**
     * Minimum gap since the previous smoothScrollBy call for a call to animate instead of jumping.
     */
    public static final int SMOOTH_SCROLL_WINDOW_MS = 250;
    /**
     * True once a gesture has passed the touch slop or, in onInterceptTouchEvent, has landed on a
     * running fling; while true, the intercept path claims every MOVE and onTouchEvent feeds moves
     * to performDrag.
     */
    public boolean isBeingDragged = false;
    /**
     * Holds the id, not the index, of the pointer driving the drag; indexes shift as pointers go
     * down and up, so each use resolves it with findPointerIndex.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public Scroller scroller;
    public int touchSlop;
    public int maximumFlingVelocity;
    public int minimumFlingVelocity;
    public VelocityTracker velocityTracker;
    /**
     * Animation-clock time of the last smoothScrollBy made while a child existed; it is zero until
     * then, so the first call animates.
     */
    public long lastScrollTime;
    /**
     * Last consumed touch position in this view's coordinates; performDrag scrolls by the
     * difference to the new position and may carry back a fractional remainder here.
     */
    public float lastMotionY;
    public float lastMotionX;
    /**
     * Where the current touch went down, set only by onTouchEvent; the slop check places
     * lastMotionX/Y on the slop circle around this point.
     */
    public float downX;
    public float downY;
    public OnScrollListener scrollListener;

    public FullScrollView(Context context) {
        super(context);
        initView();
    }

    /**
     * Ends the drag and returns the tracker to the pool, but leaves activePointerId as it is;
     * resetDragState clears both.
     */
    public final void endDrag() {
        isBeingDragged = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public final boolean isPointInChild(int x, int y) {
        if (getChildCount() > 0) {
            final int scrollY = getScrollY();
            final View child = getChildAt(0);
            // The vertical bounds are shifted by the current scrollY, so a touch is tested against
            // where the scrolled content now sits; the horizontal test uses the child's laid-out
            // left and right.
            return !(y < child.getTop() - scrollY
                    || y >= child.getBottom() - scrollY
                    || x < child.getLeft()
                    || x >= child.getRight());
        }
        return false;
    }

    /**
     * Starts a fresh sample set for a new gesture and reuses a tracker if one is held;
     * ensureVelocityTracker below keeps any existing samples instead.
     */
    public final void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeHorizontalScrollRange() {
        final int count = getChildCount();
        final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (count == 0) {
            return contentWidth;
        }
        // The range is the child's right edge, widened by any scroll past either end so that it
        // always covers the current offset. For example, a content width of 800 and a child right
        // edge of 2000 give a max of 1200; scrollX 1300 then reports 2100, and scrollX −50 reports
        // 2050.
        int scrollRange = getChildAt(0).getRight();
        final int scrollX = getScrollX();
        final int maxScrollX = Math.max(0, scrollRange - contentWidth);
        if (scrollX < 0) {
            scrollRange -= scrollX;
        } else if (scrollX > maxScrollX) {
            scrollRange += scrollX - maxScrollX;
        }
        return scrollRange;
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; each call advances the Scroller one step, and a
        // new frame is requested until the fling or smooth scroll finishes.
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                int oldX = getScrollX();
                int oldY = getScrollY();
                final int x = scroller.getCurrX();
                final int y = scroller.getCurrY();
                // When the step lands on the current position, scrollTo and the listener are
                // skipped.
                if (oldX != x || oldY != y) {
                    scrollTo(x, y);
                    notifyScrollChanged(x, y);
                }

                // awakenScrollBars returns true when it has already invalidated the view;
                // otherwise an animation-frame invalidate is posted so that computeScroll runs
                // again.
                if (!awakenScrollBars()) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
            }
        }
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollRange() {
        final int count = getChildCount();
        final int contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        if (count == 0) {
            return contentHeight;
        }
        // Same rule as the horizontal range, using the child's bottom edge and the padded height.
        int scrollRange = getChildAt(0).getBottom();
        final int scrollY = getScrollY();
        final int maxScrollY = Math.max(0, scrollRange - contentHeight);
        if (scrollY < 0) {
            scrollRange -= scrollY;
        } else if (scrollY > maxScrollY) {
            scrollRange += scrollY - maxScrollY;
        }
        return scrollRange;
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final void initView() {
        setWillNotDraw(false);
        // Children get the first chance at focus; this view takes focus only when none of them
        // does.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        final Context context = getContext();
        scroller = new Scroller(context);
        // Calculate the distance between a touch event and paging
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        // Fling velocities in pixels per second for this display: onTouchEvent caps the measured
        // velocity at the maximum and flings only above the minimum.
        maximumFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * The single reporting point. It is called from computeScroll only on change, from performDrag
     * on every step even when the position is clamped in place, and from the jump branch of
     * smoothScrollBy.
     */
    public final void notifyScrollChanged(int x, int y) {
        if (scrollListener != null) {
            scrollListener.onScrollChanged(x, y);
        }
    }

    /**
     * When the active pointer lifts, the other pointer (index 0 or 1) becomes active. X and Y are
     * resynced. The tracker is cleared so the fling velocity does not mix the two pointers.
     */
    public final void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionX = ev.getX(newPointerIndex);
            lastMotionY = ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Applies one drag step on both axes. Each axis moves by the finger's travel since
     * lastMotionX/Y and is clamped to [0, child size − view size], or to [0, 0] when the child
     * fits. For example, a view width of 400 and a child width of 1000 allow scrollX 0..600. It
     * returns false on every path.
     */
    public final boolean performDrag(float x, float y) {
        if (getChildCount() == 0) {
            return false;
        }
        // A finger moving left gives a positive delta, which scrolls toward a larger scrollX.
        float deltaX = lastMotionX - x;
        lastMotionX = x;
        float oldScrollX = getScrollX();
        float scrollX = oldScrollX + deltaX;
        final int width = getWidth();
        final int childWidth = getChildAt(0).getWidth();
        float leftBound = 0;
        float rightBound;
        if (childWidth > width) {
            rightBound = getChildAt(0).getWidth() - width;
        } else {
            rightBound = 0;
        }
        if (scrollX < leftBound) {
            scrollX = leftBound;
        } else if (scrollX > rightBound) {
            scrollX = rightBound;
        }
        float deltaY = lastMotionY - y;
        lastMotionY = y;
        float oldScrollY = getScrollY();
        float scrollY = oldScrollY + deltaY;
        final int height = getHeight();
        float topBound = 0;
        float bottomBound;
        if (getChildAt(0).getHeight() > height) {
            bottomBound = getChildAt(0).getHeight() - height;
        } else {
            bottomBound = 0;
        }
        if (scrollY < topBound) {
            scrollY = topBound;
        } else if (scrollY > bottomBound) {
            scrollY = bottomBound;
        }
        // Keep the fractional parts so slow drags are not lost
        float scrollByXPox = scrollX - (int) scrollX;
        // Example: an old scrollX of 10 and a 0.6 px move give 10.6; the view goes to 10 and
        // lastMotionX keeps the 0.6, so a second 0.6 px move reaches 11.2 and scrolls to 11.
        // Clamping keeps the values non-negative, so the int cast rounds down.
        lastMotionX = lastMotionX + scrollByXPox;
        float scrollByYPox = scrollY - (int) scrollY;
        lastMotionY = lastMotionY + scrollByYPox;
        scrollTo((int) scrollX, (int) scrollY);
        notifyScrollChanged((int) scrollX, (int) scrollY);
        awakenScrollBars();
        return false;
    }

    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Passing true stops ancestors from intercepting the rest of this gesture once this view owns
     * the drag.
     */
    public final void requestDisallowParentIntercept(boolean isIntercept) {
        final ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(isIntercept);
        }
    }

    public final void resetDragState() {
        // With the pointer id cleared, intercept-path MOVEs are ignored until the next DOWN sets
        // it again.
        activePointerId = INVALID_POINTER_ID;
        endDrag();
    }

    /**
     * Animates only when more than 250 ms have passed since the previous call, and the target is
     * clamped to the scroll range. For quicker calls it stops any animation and jumps by the
     * delta, clamped the same way.
     */
    public final void smoothScrollBy(int dx, int dy) {
        if (getChildCount() == 0) {
            // Returns before lastScrollTime is stamped, so an empty view does not affect the
            // timing window.
            return;
        }
        long duration = AnimationUtils.currentAnimationTimeMillis() - lastScrollTime;
        if (duration > SMOOTH_SCROLL_WINDOW_MS) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int right = getChildAt(0).getWidth();
            int maxX = Math.max(0, right - width);
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            int bottom = getChildAt(0).getHeight();
            int maxY = Math.max(0, bottom - height);
            int scrollX = getScrollX();
            int scrollY = getScrollY();
            // Clamps the target to [0, max] and turns it back into a delta. Example: content
            // height 800 and child height 2000 give maxY 1200; at scrollY 1100, a dy of 300
            // becomes 100.
            dx = Math.max(0, Math.min(scrollX + dx, maxX)) - scrollX;
            dy = Math.max(0, Math.min(scrollY + dy, maxY)) - scrollY;
            scroller.startScroll(scrollX, scrollY, dx, dy);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            if (!scroller.isFinished()) {
                // Cancelling a running animation first stops computeScroll from moving the view
                // back toward the old target after the jump.
                scroller.abortAnimation();
            }
            int maxX = Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
            int maxY = Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
            dx = Math.max(0, Math.min(getScrollX() + dx, maxX)) - getScrollX();
            dy = Math.max(0, Math.min(getScrollY() + dy, maxY)) - getScrollY();
            scrollBy(dx, dy);
            notifyScrollChanged(getScrollX(), getScrollY());
        }
        // Stamped after both branches, so a burst of calls each under 250 ms apart keeps jumping.
        lastScrollTime = AnimationUtils.currentAnimationTimeMillis();
    }

    public void smoothScrollTo(int x, int y) {
        // Converts an absolute target into a delta; the timing rule and clamping of smoothScrollBy
        // still apply.
        smoothScrollBy(x - getScrollX(), y - getScrollY());
    }

    @Override
    public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        final int widthPadding = getPaddingLeft() + getPaddingRight();
        // UNSPECIFIED on both axes lets the child measure larger than this view, which gives it
        // room to scroll; the size passed is only a hint, the parent size minus padding, floored
        // at 0.
        final int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                Math.max(0, View.MeasureSpec.getSize(parentWidthMeasureSpec) - widthPadding),
                View.MeasureSpec.UNSPECIFIED);
        final int heightPadding = getPaddingTop() + getPaddingBottom();
        child.measure(childWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                Math.max(0, View.MeasureSpec.getSize(parentHeightMeasureSpec) - heightPadding),
                View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The cast relies on the child carrying MarginLayoutParams, which FrameLayout's generated
        // params are.
        final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        final int widthPadding = getPaddingLeft() + getPaddingRight()
                + lp.leftMargin + lp.rightMargin + widthUsed;
        final int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                Math.max(0, View.MeasureSpec.getSize(parentWidthMeasureSpec) - widthPadding),
                View.MeasureSpec.UNSPECIFIED);
        final int heightPadding = getPaddingTop() + getPaddingBottom()
                + lp.topMargin + lp.bottomMargin + heightUsed;
        child.measure(childWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                Math.max(0, View.MeasureSpec.getSize(parentHeightMeasureSpec) - heightPadding),
                View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops any fling or smooth scroll so that no step remains pending once the view leaves
        // the window.
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // While a drag is in progress, every MOVE is claimed without further checks.
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }
        if (super.onInterceptTouchEvent(ev)) {
            return true;
        }
        // canScrollVertically/Horizontally(1) test the positive direction through the
        // compute*Scroll* methods above. When the view sits at 0 on both axes with no room to move
        // forward, it never intercepts and leaves the gesture to its children.
        boolean cannotScrollUp = getScrollY() == 0 && !canScrollVertically(1);
        boolean cannotScrollRight = getScrollX() == 0 && !canScrollHorizontally(1);
        if (cannotScrollUp && cannotScrollRight) {
            return false;
        }

        final int actionMasked = action & MotionEvent.ACTION_MASK;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if (!isPointInChild(x, y)) {
                    isBeingDragged = false;
                    releaseVelocityTracker();
                    break;
                }
                lastMotionY = y;
                lastMotionX = x;
                activePointerId = ev.getPointerId(0);
                initVelocityTracker();
                velocityTracker.addMovement(ev);

                // Advances the scroller to now; if a fling is still running, the touch lands on
                // moving content, and intercepting at once lets the user catch it.
                scroller.computeScrollOffset();
                isBeingDragged = !scroller.isFinished();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == INVALID_POINTER_ID) {
                    break;
                }
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                final float y = (int) ev.getY(pointerIndex);
                // Either axis passing the slop starts a drag here, whereas onTouchEvent uses the
                // straight-line distance; positions are truncated to whole pixels.
                final int yDiff = (int) Math.abs(y - lastMotionY);
                final float x = (int) ev.getX(pointerIndex);
                final int xDiff = (int) Math.abs(x - lastMotionX);
                if (yDiff > touchSlop || xDiff > touchSlop) {
                    isBeingDragged = true;
                    lastMotionY = y;
                    lastMotionX = x;
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    requestDisallowParentIntercept(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = INVALID_POINTER_ID;
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = INVALID_POINTER_ID;
                releaseVelocityTracker();
                break;
        }
        // Returning true sends this and later events of the gesture to onTouchEvent, and the
        // children receive ACTION_CANCEL.
        return isBeingDragged;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED mode on either axis, the superclass result stands.
        if (heightMode == View.MeasureSpec.UNSPECIFIED || widthMode == View.MeasureSpec.UNSPECIFIED) {
            return;
        }

        if (getChildCount() > 0) {
            final View child = getChildAt(0);
            int bottomMarginCount;
            int heightMarginCount;
            int rightMarginCount;
            int widthMarginCount;
            int leftMarginCount;
            int verticalMargins;
            final int targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
            final FrameLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Child margins count against the available area only when the app targets API 23 (M)
            // or later; earlier targets subtract padding alone.
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                widthMarginCount =
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
                heightMarginCount =
                        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin;
            } else {
                leftMarginCount = getPaddingLeft();
                rightMarginCount = getPaddingRight();
                widthMarginCount = leftMarginCount + rightMarginCount;
                verticalMargins = getPaddingTop();
                bottomMarginCount = getPaddingBottom();
                heightMarginCount = verticalMargins + bottomMarginCount;
            }

            final int childWidthMeasureSpec = getMeasuredWidth() - widthMarginCount;
            final int childHeightMeasureSpec = getMeasuredHeight() - heightMarginCount;
            int measureWidth = child.getMeasuredWidth();
            int measureHeight = child.getMeasuredHeight();
            // A child smaller than the available area on both axes is remeasured EXACTLY to fill
            // it. For example, a 1080x1920 view with no padding and a 500x800 child makes the
            // child 1080x1920; a child larger on either axis keeps its size so that it can scroll.
            if (measureWidth < childWidthMeasureSpec && measureHeight < childHeightMeasureSpec) {
                int childWidthMeasureSpecMode
                        = View.MeasureSpec.makeMeasureSpec(childWidthMeasureSpec, View.MeasureSpec.EXACTLY);
                int childHeightMeasureSpecMode
                        = View.MeasureSpec.makeMeasureSpec(childHeightMeasureSpec, View.MeasureSpec.EXACTLY);
                child.measure(childWidthMeasureSpecMode, childHeightMeasureSpecMode);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A DOWN that starts on a screen edge is refused, so the rest of that gesture goes
        // elsewhere.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false;
        }
        // Every event in any state is added to the tracker, so the velocity at UP reflects the
        // gesture so far.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        final int action = ev.getAction();
        boolean eventAddedToVelocityTracker = false;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stops any fling or smooth scroll so the finger holds the content where it is.
                scroller.abortAnimation();
                isBeingDragged = !scroller.isFinished();
                if (isBeingDragged) {
                    requestDisallowParentIntercept(true);
                }
                downX = lastMotionX = ev.getX();
                downY = lastMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    final int pointerIndex = ev.findPointerIndex(activePointerId);
                    // The active pointer is missing from this event, so the drag state is dropped.
                    if (pointerIndex == -1) {
                        resetDragState();
                        break;
                    }
                    final float x = ev.getX(pointerIndex);
                    final float xDiff = Math.abs(x - lastMotionX);
                    final float y = ev.getY(pointerIndex);
                    final float yDiff = Math.abs(y - lastMotionY);
                    float move = (float) Math.sqrt(Math.pow(xDiff, 2) + Math.pow(yDiff, 2));
                    if (move > touchSlop) {
                        isBeingDragged = true;
                        requestDisallowParentIntercept(isBeingDragged);
                        // Places lastMotionX/Y on the slop circle around the down point so that
                        // only movement beyond the slop scrolls. Example: slop 16, down at
                        // (100,100), move to (100,130): move is 30, desY is 16, lastMotionY
                        // becomes 116, and performDrag then scrolls by 116 − 130 = −14.
                        float desX = xDiff * (touchSlop / move);
                        lastMotionX = (x - downX) > 0 ? downX + desX : downX - desX;
                        float desY = yDiff * (touchSlop / move);
                        lastMotionY = (y - downY) > 0 ? downY + desY : downY - desY;
                    }
                }
                if (isBeingDragged) {
                    final int activePointerIndex = ev.findPointerIndex(activePointerId);
                    final float x = ev.getX(activePointerIndex);
                    final float y = ev.getY(activePointerIndex);
                    eventAddedToVelocityTracker = performDrag(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity in pixels per second, capped at maximumFlingVelocity in each
                    // direction.
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    int initialHorizontalVelocity = (int) VelocityTrackerCompat.getXVelocity(
                            velocityTracker, activePointerId);
                    int initialVerticalVelocity = (int) VelocityTrackerCompat.getYVelocity(
                            velocityTracker, activePointerId);
                    // Either axis above the minimum starts a fling on both axes. The velocities
                    // are negated because content scrolls opposite to the finger, and the fling is
                    // bounded to 0..max scroll on each axis.
                    if (Math.abs(initialHorizontalVelocity) > minimumFlingVelocity || Math.abs(initialVerticalVelocity) > minimumFlingVelocity) {
                        int height = getHeight() - getPaddingBottom() - getPaddingTop();
                        int bottom = getChildAt(0).getHeight();
                        int width = getWidth() - getPaddingLeft() - getPaddingRight();
                        int right = getChildAt(0).getRight();
                        scroller.fling(getScrollX(), getScrollY(), -initialHorizontalVelocity, -initialVerticalVelocity, 0, Math.max(0, right - width), 0, Math.max(0, bottom - height));
                        invalidate();
                    }
                    releaseVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    scroller.abortAnimation();
                    resetDragState();
                }
                break;
            // A newly pressed pointer takes over the drag; its X and Y are resynced.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                lastMotionX = ev.getX(index);
                lastMotionY = ev.getY(index);
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // Re-reads the now-active pointer's position from this event, whichever pointer
                // lifted, so the next MOVE does not jump by the gap between the fingers.
                lastMotionX = ev.getX(ev.findPointerIndex(activePointerId));
                lastMotionY = ev.getY(ev.findPointerIndex(activePointerId));
                break;
        }
        if (eventAddedToVelocityTracker) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        // Every event that reaches this point is consumed; only the edge-flagged DOWN is refused.
        return true;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        // Only one listener is held; a later call replaces it, and null stops notifications.
        this.scrollListener = listener;
    }

    public FullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public interface OnScrollListener {
        void onScrollChanged(int x, int y);
    }
}
