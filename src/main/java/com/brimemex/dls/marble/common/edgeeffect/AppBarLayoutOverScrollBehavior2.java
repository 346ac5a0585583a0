/*
 * Stretches a fully expanded app bar on a downward over-pull, like a single-target version but
 * acting on lists. Every view in mTargetViews is scaled from its top edge, and every view in
 * mTranslateViews is shifted down by the pull. Both lists are public fields, filled by the caller.
 * Initialization waits until mTargetViews is non-empty at layout. Nested pre-scrolls update
 * mTotalDy through scale, and stopping or a finished fling animates it back to zero in recovery,
 * which any new drag input cancels.
 */
package com.brimemex.dls.marble.common.edgeeffect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import app.util.CollectionUtils;

import java.util.List;

public class AppBarLayoutOverScrollBehavior2 extends AppBarLayout.Behavior {

  public float targetHeight = 500;
  public boolean needAnim = true;
  public float mTotalDy;
  public float mLastScale;
  public int mLastBottom;
  public int mParentHeight;
  public int mTargetViewHeight;
  /**
   * Supplied by the caller; the first view's height sets the scaling ratio for all of them.
   */
  public List<View> mTargetViews;
  public List<View> mTranslateViews;
  public ValueAnimator lastAnim;

  public boolean enableScroll = true;
  /**
   * Ensures the heights are captured once, on the first layout after mTargetViews has entries.
   */
  public boolean mInitialized = false;

  public AppBarLayoutOverScrollBehavior2() {

  }

  public AppBarLayoutOverScrollBehavior2(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
    boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
    if (!mInitialized && !CollectionUtils.isCollectionEmpty(mTargetViews)) {
      abl.setClipChildren(false);
      mParentHeight = abl.getHeight();
      // Heights are read after super.onLayoutChild, so they are measured values; the limit is half
      // the bar height.
      mTargetViewHeight = mTargetViews.get(0).getHeight();
      targetHeight = mParentHeight * 0.5f;
      mInitialized = true;
    }
    return handled;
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
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
      int dx, int dy, int[] consumed, int type) {
    if (type == ViewCompat.TYPE_TOUCH) {
      needAnim = true;
    }

    // 其他情况交给父类处理
    if (getTopAndBottomOffset() == 0 && dy < 0) { // 偏移为0且向下滑动时放大headerView
      if (type == ViewCompat.TYPE_NON_TOUCH) {
        if (needAnim) {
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
      super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
      AppBarLayout abl, View target, int type) {
    recovery(abl);
    super.onStopNestedScroll(coordinatorLayout, abl, target, type);
  }

  /**
   * Animates mTotalDy to zero with deceleration; each frame re-applies scale, translation and
   * bottom.
   */
  public final void recovery(final AppBarLayout abl) {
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
      scale(abl);
    });
    lastAnim.start();
  }


  public final void scale(final AppBarLayout abl, int deltaY) {
    if (lastAnim != null && lastAnim.isRunning()) {
      lastAnim.cancel();
    }
    // Negative dy means pulling down. For example, a pull of 50 with dy -20 becomes 70, then is
    // clamped to 0 and targetHeight.
    mTotalDy -= deltaY;
    mTotalDy = Math.min(mTotalDy, targetHeight);
    mTotalDy = Math.max(0, mTotalDy);
    scale(abl);
  }

  public final void scale(final AppBarLayout abl) {
    // A 120 px pull on a 240 px first target gives scale 1.5, applied to every target view.
    mLastScale = Math.max(1f, 1f + mTotalDy / mTargetViewHeight);
    for (View view : mTargetViews) {
      view.setPivotY(0);
      view.setScaleX(mLastScale);
      view.setScaleY(mLastScale);
    }
    // Translate views are optional; a null or empty list skips this step.
    if (!CollectionUtils.isCollectionEmpty(mTranslateViews)) {
      for (View view : mTranslateViews) {
        // Shifted by the raw pull, not by the scale, so these views follow the bar's moved bottom.
        view.setTranslationY(mTotalDy);
      }
    }
    // Moves the bar's bottom edge directly, with no layout pass, by the pull distance.
    this.mLastBottom = (int) (mParentHeight + mTotalDy);
    abl.setBottom(mLastBottom);
  }
}
