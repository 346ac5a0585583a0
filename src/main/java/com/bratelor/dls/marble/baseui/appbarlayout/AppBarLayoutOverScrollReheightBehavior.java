/*
 * CoordinatorLayout behavior that stretches an AppBarLayout when the user pulls down while it is
 * fully expanded, and springs it back when the gesture or fling ends. onLayoutChild finds the view
 * tagged "overScroll", collects its siblings and records base heights. onNestedPreScroll
 * accumulates the pull into mTotalDy, clamped to half the app bar height, and scale(AppBarLayout)
 * turns mTotalDy into a zoom of the tagged view, a taller app bar and parent, and a downward shift
 * of the siblings. recovery animates mTotalDy back to 0 through the same scale path, and any new
 * pull cancels that animation first.
 */
package com.bratelor.dls.marble.baseui.appbarlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 在 AppBarLayout.Behavior 的基础上，实现下拉时拉伸 header、松手后恢复的效果
 */
@Keep
public class AppBarLayoutOverScrollReheightBehavior extends AppBarLayout.Behavior {
    private static final String TAG = "overScroll";
    private int mLastBottom;
    private float mLastScale;
    /**
     * Upper bound for mTotalDy; replaced by half the app bar height on each layout that has the
     * tagged view.
     */
    private float targetHeight = 500;

    private int mABLHeight;
    private int mParentHeight;
    private int mTargetViewHeight;
    private int mParentTop;
    private View mTargetView;
    private ArrayList<View> mOtherView = new ArrayList<>();
    private ValueAnimator lastAnim;


    private boolean mIsBeingDragged;
    private int mActivePointerId;
    private int mLastMotionY;
    private int mTouchSlop;

    /**
     * Current stretch in pixels, kept within 0..targetHeight; the one value that drives both
     * scaling and recovery.
     */
    private float mTotalDy;
    private VelocityTracker mVelocityTracker;
    /**
     * Lets a fling trigger recovery at most once; reset to true on each touch-driven pre-scroll.
     */
    private boolean needAnim = true;
    private boolean enableScroll = true;

    public AppBarLayoutOverScrollReheightBehavior() {
    }

    public AppBarLayoutOverScrollReheightBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private void initial(AppBarLayout child){
        child.setClipChildren(false);
        this.mABLHeight = child.getHeight();
        // The tagged view's parent height and the tagged view's own height are the baselines that
        // scale adds mTotalDy to.
        this.mParentHeight = ((View) this.mTargetView.getParent()).getHeight();
        this.mParentTop = ((View)this.mTargetView.getParent()).getTop();
        this.mTargetViewHeight = this.mTargetView.getHeight();
        this.targetHeight = this.mABLHeight * 0.5F;
    }

    private void recovery(final AppBarLayout child) {
        if (this.lastAnim != null && this.lastAnim.isRunning()) {
            this.lastAnim.cancel();
        }
        // Nothing to restore when not stretched, so no animator is created.
        if (this.mTotalDy == 0.0F) return;
        this.lastAnim = ValueAnimator.ofFloat(this.mTotalDy, 0.0F);
        this.lastAnim.setInterpolator(new DecelerateInterpolator());
        // Each frame writes the animated value back to mTotalDy, so a pull that cancels the
        // animation resumes from the partly restored stretch.
        this.lastAnim.addUpdateListener(animation -> {
            mTotalDy = (Float) animation.getAnimatedValue();
            scale(child);
        });
        this.lastAnim.start();
    }

    private void scale(AppBarLayout child, int dyConsumed) {
        if (this.lastAnim != null && this.lastAnim.isRunning()) {
            this.lastAnim.cancel();
        }
        // A downward pull gives negative dy, so dy = -30 adds 30; the sum is clamped to
        // 0..targetHeight, e.g. 260 with targetHeight 250 becomes 250.
        mTotalDy += -dyConsumed;
        mTotalDy = Math.min(mTotalDy, targetHeight);
        mTotalDy = Math.max(0, mTotalDy);
        scale(child);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean ret = super.onLayoutChild(parent, abl, layoutDirection);
        if (this.mTargetView == null) {
            // The lookup repeats on each layout until a view tagged "overScroll" is found; its
            // siblings are then collected once so they can be shifted down along with the stretch.
            this.mTargetView = parent.findViewWithTag(TAG);
            if (this.mTargetView != null) {
                ViewGroup viewGroup = (ViewGroup) this.mTargetView.getParent();
                for(int i=0; i<viewGroup.getChildCount(); i++)
                    if (!viewGroup.getChildAt(i).equals(mTargetView))
                        this.mOtherView.add(viewGroup.getChildAt(i));
            }
        }
        if (this.mTargetView != null) {
            // Runs on every layout so the base heights follow size changes.
            initial(abl);
        }
        return ret;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_TOUCH) this.needAnim = true;
        // Offset 0 means the app bar is fully expanded; a downward pull there is taken wholly as
        // stretch and reported consumed, so the scrolling child does not move.
        if (this.getTopAndBottomOffset() == 0 && dy < 0)
            if (type != ViewCompat.TYPE_NON_TOUCH) {
                this.scale(child, dy);
                consumed[1] = dy;
            } else {
                if (!this.needAnim)
                    return;
                // A fling that has reached the stretch limit stops stretching and starts recovery
                // instead.
                if (this.mTotalDy == targetHeight) {
                    this.needAnim = false;
                    recovery(child);
                    return;
                }
                this.scale(child, dy);
                consumed[1] = dy;
            }
        else if (this.getTopAndBottomOffset() == 0 && mTotalDy > 0) {
            // Scrolling up while stretched first shrinks the stretch before the app bar may
            // collapse; a fling in this state only triggers recovery.
            consumed[1] = dy;
            if (type != ViewCompat.TYPE_NON_TOUCH) {
                this.scale(child, dy);
            } else {
                if (!this.needAnim)
                    return;
                this.needAnim = false;
                this.recovery(child);
            }
        } else
            super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // Every end of a nested scroll restores the stretch; recovery returns early when mTotalDy
        // is already 0.
        this.recovery(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void scale(AppBarLayout appBarLayout) {
        // The scale grows with the pull relative to the tagged view's height: mTotalDy 100 over a
        // 400 px view gives 1.25. This needs onLayoutChild to have found the tagged view first.
        mLastScale = Math.max(1.0F, mTotalDy / mTargetViewHeight + 1);
        // Pivot at the top so the enlarged view extends downward.
        mTargetView.setPivotY(0);
        mTargetView.setScaleX(mLastScale);
        mTargetView.setScaleY(mLastScale);
        mLastBottom = (int) (mABLHeight + mTotalDy);
        // The app bar and the parent grow by the same mTotalDy, and the siblings move down by it
        // so they stay below the stretched view.
        appBarLayout.setBottom(mLastBottom);
        ((View)mTargetView.getParent()).setBottom((int)(mParentHeight + mTotalDy));
        for(View view: mOtherView)
            view.setTranslationY(mTotalDy);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout ablayout, MotionEvent event) {
        // When disabled, touches on the app bar itself are not handled at all; nested scrolling
        // from the child still stretches.
        if (!enableScroll) return false;
        return super.onTouchEvent(coordinatorLayout, ablayout, event);
    }
}
