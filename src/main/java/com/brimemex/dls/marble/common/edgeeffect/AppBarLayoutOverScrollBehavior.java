/*
 * Lets a fully expanded app bar stretch while the user keeps pulling down. On layout it looks for
 * the descendant tagged "overScroll". While the bar's offset is zero, downward nested pre-scrolls
 * are absorbed into a pull distance, mTotalDy. Each change rescales the tagged view from its top
 * edge and moves the app bar's bottom down by the same amount. When the nested scroll stops, or a
 * fling hits the limit or reverses, recovery animates mTotalDy back to zero. scale and recovery
 * share mTotalDy and lastAnim, so new drag input cancels a recovery that is still running.
 */
package com.brimemex.dls.marble.common.edgeeffect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

@Keep
public class AppBarLayoutOverScrollBehavior extends AppBarLayout.Behavior {

    public static final String TAG = "overScroll";

    /**
     * Placeholder limit until initial replaces it with half the app bar height.
     */
    public float targetHeight = 500;
    /**
     * Re-armed by every touch pre-scroll, so one fling triggers at most one recovery before the
     * next touch.
     */
    public boolean needAnim = true;
    /**
     * Accumulated pull in pixels; scale(abl, dy) keeps it within 0 to targetHeight.
     */
    public float mTotalDy;
    public float mLastScale;
    public int mLastBottom;
    public int mParentHeight;
    public int mTargetViewHeight;
    public View mTargetView;
    public ValueAnimator lastAnim;

    /**
     * Only gates drags on the bar itself; nested scrolls from children still reach
     * onNestedPreScroll.
     */
    public boolean enableScroll = true;

    public int mActivePointerId;
    public int mTouchSlop;
    public boolean mIsBeingDragged;
    public VelocityTracker mVelocityTracker;
    public int mLastMotionY;

    public AppBarLayoutOverScrollBehavior() {

    }

    public AppBarLayoutOverScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // The lookup runs after super has laid out the bar, so initial reads measured heights. If
        // nothing carries the tag, it is retried on every later layout.
        if (mTargetView == null) {
            mTargetView = parent.findViewWithTag(TAG);

            if (mTargetView != null) {
                initial(abl);
            }
        }
        return handled;
    }

    private void initial(AppBarLayout abl) {
        abl.setClipChildren(false);
        mParentHeight = abl.getHeight();
        mTargetViewHeight = mTargetView.getHeight();
        // For example, a 400 px bar allows at most 200 px of pull.
        targetHeight = mParentHeight * 0.5f;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (!enableScroll) {
            return false;
        }
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
        AppBarLayout abl, View directTargetChild, View target,
        int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(coordinatorLayout, abl, directTargetChild,
            target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            needAnim = true;
        }

        // 其他情况交给父类处理
        if (mTargetView != null && getTopAndBottomOffset() == 0
                && dy < 0) { // 偏移为0且向下滑动时放大headerView
            if (type == ViewCompat.TYPE_NON_TOUCH) {
                if (needAnim) {
                    // Exact float equality can match because scale(abl, dy) clamps with Math.min,
                    // which returns targetHeight itself.
                    if (mTotalDy == targetHeight) {
                        needAnim = false;
                        recovery(abl);
                    } else {
                        scale(abl, dy);
                        consumed[1] = dy;
                    }
                }
            } else {
                scale(abl, dy);
                consumed[1] = dy;
            }
        } else if (getTopAndBottomOffset() == 0 && mTotalDy > 0) {
            consumed[1] = dy;
            if (type == ViewCompat.TYPE_NON_TOUCH) {
                if (needAnim) {
                    needAnim = false;
                    recovery(abl);
                }
            } else {
                scale(abl, dy);
            }
        } else {//将参数交给父类处理
            // No stretch is involved here, so the bar collapses and expands as usual.
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
        AppBarLayout abl, View target, int type) {
        recovery(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void recovery(final AppBarLayout abl) {
        if (lastAnim != null && lastAnim.isRunning()) {
            lastAnim.cancel();
        }
        // Nothing is stretched, so no animation is created.
        if (mTotalDy == 0) return;
        lastAnim = ValueAnimator.ofFloat(mTotalDy, 0);
        lastAnim.setInterpolator(new DecelerateInterpolator());
        // Each frame writes the shared pull distance and re-applies scale and bottom.
        lastAnim.addUpdateListener(animation -> {
            mTotalDy = (float) animation.getAnimatedValue();
            scale(abl);
        });
        lastAnim.start();
    }


    private void scale(final AppBarLayout abl, int deltaY) {
        // Drag input overrides an in-flight recovery and continues from the current mTotalDy.
        if (lastAnim != null && lastAnim.isRunning()) {
            lastAnim.cancel();
        }
        // A downward pull has negative dy, so subtracting grows the pull. With targetHeight 200,
        // 190 minus -30 gives 220, clamped to 200; 20 minus 30 gives -10, clamped to 0.
        mTotalDy -= deltaY;
        mTotalDy = Math.min(mTotalDy, targetHeight);
        mTotalDy = Math.max(0, mTotalDy);
        scale(abl);
    }

    private void scale(final AppBarLayout abl) {
        // Growth is proportional to the pull: 100 px of pull on a 200 px target view gives 1.5.
        // The floor of 1 means the view is never shrunk.
        mLastScale = Math.max(1f, 1f + mTotalDy / mTargetViewHeight);
        // Pivot at the top, so the view grows downward and its top edge stays fixed.
        mTargetView.setPivotY(0);
        mTargetView.setScaleX(mLastScale);
        mTargetView.setScaleY(mLastScale);
        // setBottom changes the bar's bounds directly, with no layout pass, so the bar extends by
        // exactly the pull.
        this.mLastBottom = (int) (mParentHeight + mTotalDy);
        abl.setBottom(mLastBottom);
    }
}
