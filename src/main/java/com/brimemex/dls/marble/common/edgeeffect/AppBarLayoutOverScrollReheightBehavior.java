/*
 * Stretches a tagged view inside an AppBarLayout while the user keeps pulling down past full
 * expansion. onLayoutChild finds the view and records its base heights once. onNestedPreScroll
 * turns pulls at offset zero into a clamped overscroll, mTotalDy. scale applies it by enlarging
 * the view from its top, lengthening the bar and the view's parent, and shifting the view's
 * siblings down. recovery animates mTotalDy back to zero after a scroll ends or after a fling
 * reaches the limit.
 */
package com.brimemex.dls.marble.common.edgeeffect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

@Keep
public class AppBarLayoutOverScrollReheightBehavior extends AppBarLayout.Behavior {

    /**
     * Upper bound for mTotalDy; initial replaces it with half the app bar height.
     */
    private float targetHeight = 500.0f;
    private View mTargetView;
    private ArrayList<View> mOtherView = new ArrayList<>();

    public AppBarLayoutOverScrollReheightBehavior() {
    }

    public AppBarLayoutOverScrollReheightBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initial(AppBarLayout abl) {
        abl.setClipChildren(false);
        mABLHeight = abl.getHeight();
        // Base sizes are read once, before any stretch, and scale adds mTotalDy to them, so they
        // must be the unstretched values.
        mParentHeight = ((View) mTargetView.getParent()).getHeight();
        mTargetViewHeight = mTargetView.getHeight();
        targetHeight = mABLHeight * 0.5f;
    }

    private static final String TAG = "overScroll";
    private int mLastBottom;
    private int mABLHeight;
    private float mTotalDy;
    private int mTargetViewHeight;
    private int mParentHeight;
    private float mLastScale;
    private boolean needAnim = true;
    private boolean enableScroll = true;
    private ValueAnimator lastAnim;

    private void scale(AppBarLayout abl) {
        // Scale grows with the stretch relative to the view's own height and never drops below 1;
        // e.g. a height of 400 and a mTotalDy of 200 give 1.5.
        mLastScale = Math.max(1, mTotalDy / mTargetViewHeight + 1.0f);
        mTargetView.setPivotY(0);
        mTargetView.setScaleX(mLastScale);
        mTargetView.setScaleY(mLastScale);
        // With a 600 px bar and a mTotalDy of 200, the bar's bottom moves to 800.
        mLastBottom = (int) (mABLHeight + mTotalDy);
        abl.setBottom(mLastBottom);
        ((View) mTargetView.getParent()).setTop(0);
        ((View) mTargetView.getParent()).setBottom((int) (mParentHeight + mTotalDy));
        for (View v : mOtherView) {
            v.setTranslationY(mTotalDy);
        }
    }

    private void recovery(AppBarLayout abl) {
        if (lastAnim != null && lastAnim.isRunning()) {
            lastAnim.cancel();
        }
        if (mTotalDy == 0f) {
            return;
        }
        lastAnim = ValueAnimator.ofFloat(mTotalDy, 0f);
        lastAnim.setInterpolator(new DecelerateInterpolator());
        // Each frame writes back into mTotalDy, so a drag that interrupts the animation continues
        // from the stretch on screen.
        lastAnim.addUpdateListener(animation -> {
            mTotalDy = (float) animation.getAnimatedValue();
            scale(abl);
        });
        lastAnim.start();
    }

    private int mTouchSlop;


    private void scale(AppBarLayout abl, int dy) {
        // A new drag cancels a running spring-back so that the two don't both drive mTotalDy.
        if (lastAnim != null && lastAnim.isRunning()) {
            lastAnim.cancel();
        }
        // Pulling down gives a negative dy, so subtracting it grows the stretch; e.g. a dy of -30
        // from 0 gives 30, which is then clamped to 0..targetHeight.
        mTotalDy -= dy;
        mTotalDy = Math.min(mTotalDy, targetHeight);
        mTotalDy = Math.max(0, mTotalDy);
        scale(abl);
    }


    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        // This runs once, on the first layout that finds the target: the descendant tagged
        // "overScroll", whose siblings are all collected to follow it.
        if (mTargetView == null) {
            mTargetView = parent.findViewWithTag(TAG);
            if (mTargetView != null) {
                ViewGroup rootView = ((ViewGroup) mTargetView.getParent());
                for (int i = 0; i < rootView.getChildCount(); i++) {
                    if (!rootView.getChildAt(i).equals(mTargetView)) {
                        mOtherView.add(rootView.getChildAt(i));
                    }
                }
                initial(child);
            }
        }
        return result;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // Type 0 is ViewCompat.TYPE_TOUCH: a fresh touch scroll re-arms needAnim so that the next
        // fling may trigger one recovery.
        if (type == 0) {
            needAnim = true;
        }
        if (getTopAndBottomOffset() == 0 && dy < 0) {
            if (type == ViewCompat.TYPE_NON_TOUCH) {
                if (!needAnim) {
                    return;
                }
                // The exact comparison works because the clamp assigns targetHeight itself; a
                // fling that reaches the limit springs back once and stops stretching.
                if (mTotalDy == targetHeight) {
                    needAnim = false;
                    recovery(abl);
                    return;
                }
                scale(abl, dy);
                // Consuming dy keeps the scrolling child from also moving.
                consumed[1] = dy;
            } else {
                scale(abl, dy);
                consumed[1] = dy;
            }
        } else if (getTopAndBottomOffset() == 0 && mTotalDy > 0) {
            consumed[1] = dy;
            if (type == ViewCompat.TYPE_NON_TOUCH) {
                if (!needAnim) {
                    return;
                }
                needAnim = false;
                recovery(abl);
            } else {
                scale(abl, dy);
            }
        } else {
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // Every nested scroll end, touch or fling, springs the stretch back; recovery returns
        // early when mTotalDy is zero.
        recovery(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private int mLastMotionY;
    private int mActivePointerId;
    private boolean mIsBeingDragged;
    private VelocityTracker mVelocityTracker;

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Only direct touches on the bar are blocked; nested scrolls from a child still reach
        // onNestedPreScroll.
        if (!enableScroll) {
            return false;
        }
        return super.onTouchEvent(parent, child, ev);
    }
}
