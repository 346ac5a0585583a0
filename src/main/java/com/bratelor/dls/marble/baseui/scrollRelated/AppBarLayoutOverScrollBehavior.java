/*
 * Lets an expanded AppBarLayout stretch when content is pulled down past its top: the view tagged
 * "overScroll" scales up from its top edge while the bar's bottom moves down by the pull distance.
 * The target is looked up on each layout until found, then initial records the bar and target
 * heights. Nested pre-scroll events feed scale(child, dy), which keeps the running pull in
 * mTotalDy. recovery animates it back to zero when the nested scroll stops or a fling hits the
 * cap.
 */
package com.bratelor.dls.marble.baseui.scrollRelated;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.Keep;

@Keep
public class AppBarLayoutOverScrollBehavior extends AppBarLayout.Behavior {
    private static final String TAG = "overScroll";

    private float targetHeight = 500;
    private boolean needAnim = true;
    private int mParentHeight;
    private float mTotalDy;
    private int mLastBottom;
    private View mTargetView;
    private float mLastScale;
    private int mTargetViewHeight;

    private VelocityTracker mVelocityTracker;
    private boolean mIsBeingDragged;
    private ValueAnimator lastAnim;
    private int mActivePointerId;
    private int mLastMotionY;
    private int mTouchSlop;

    private boolean enableScroll = true;

    public AppBarLayoutOverScrollBehavior() {
    }

    public AppBarLayoutOverScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initial(AppBarLayout child) {
        child.setClipChildren(false);
        mParentHeight = child.getHeight();
        mTargetViewHeight = mTargetView.getHeight();
        // The stretch is capped at half the bar height, e.g. a 600 px bar allows at most 300 px.
        targetHeight = mParentHeight * .5f;
    }

    private void recovery(AppBarLayout child) {
        // The running animation is cancelled first so two animators never write mTotalDy at once.
        if (lastAnim != null && lastAnim.isRunning()) {
            lastAnim.cancel();
        }
        if (mTotalDy == 0) {
            return;
        }


        lastAnim = ValueAnimator.ofFloat(mTotalDy, 0);
        lastAnim.setInterpolator(new DecelerateInterpolator());
        lastAnim.addUpdateListener(animation -> {
            mTotalDy = (float) animation.getAnimatedValue();
            scale(child);
        });
        lastAnim.start();

    }

    private void scale(AppBarLayout child) {
        // Scale follows the pull relative to the target height and never drops below 1; e.g. a 100
        // px pull on a 400 px target gives 1.25, and a 600 px bar's bottom moves to 700.
        mLastScale = Math.max(1, 1 + mTotalDy / mTargetViewHeight);
        mTargetView.setPivotY(0);
        mTargetView.setScaleX(mLastScale);
        mTargetView.setScaleY(mLastScale);
        mLastBottom = (int) (mParentHeight + mTotalDy);
        child.setBottom(mLastBottom);
    }

    private void scale(AppBarLayout child, int dy) {
        if (lastAnim != null && lastAnim.isRunning()) {
            lastAnim.cancel();
        }
        // dy is negative for a downward pull, so subtracting it grows the stretch, which is then
        // clamped to 0..targetHeight.
        mTotalDy += -dy;
        mTotalDy = Math.min(mTotalDy, targetHeight);
        mTotalDy = Math.max(0, mTotalDy);
        scale(child);

    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {

        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        if (mTargetView == null) {
            mTargetView = parent.findViewWithTag(TAG);
            if (mTargetView != null) {
                initial(child);
            }

        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy,
            int[] consumed, int type) {
        // Each touch-driven event re-arms needAnim so a later fling may stretch and recover once.
        if (type == ViewCompat.TYPE_TOUCH) {
            needAnim = true;
        }

        // Pulling down while the bar is fully expanded: the stretch consumes all of dy so the
        // scrolling child does not move.
        if (mTargetView != null && getTopAndBottomOffset() == 0 && dy < 0) {

            if (type != ViewCompat.TYPE_NON_TOUCH) {
                scale(child, dy);
                consumed[1] = dy;

            } else {
                if (!needAnim) {
                    return;
                }
                // A fling that reaches the cap snaps back once; with needAnim false the rest of
                // that fling is ignored here.
                if (mTotalDy == targetHeight) {
                    needAnim = false;
                    recovery(child);
                    return;
                }

                scale(child, dy);
                consumed[1] = dy;

            }
        } else if (getTopAndBottomOffset() == 0 && mTotalDy > 0) {
            // Still stretched while scrolling up: all of dy is consumed until the stretch is gone;
            // touch shrinks it directly, while a fling starts one recovery.
            consumed[1] = dy;
            if (type != ViewCompat.TYPE_NON_TOUCH) {
                scale(child, dy);
            } else {
                if (!needAnim) {
                    return;
                }
                needAnim = false;
                recovery(child);
            }
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }

    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
            View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // Any leftover stretch is animated back whenever a nested scroll ends.
        recovery(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }


    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent event) {
        // Only direct drags on the bar are blocked; nested scrolling from the content still runs.
        if (!enableScroll) {
            return false;
        }
        return super.onTouchEvent(parent, child, event);
    }
}
