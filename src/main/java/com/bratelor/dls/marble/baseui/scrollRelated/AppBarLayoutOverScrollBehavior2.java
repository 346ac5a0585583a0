/*
 * Stretches an expanded AppBarLayout on downward pulls, driving caller-supplied lists: each view
 * in targetViews scales from its top edge and each view in extraViews shifts down by the pull,
 * while the bar's bottom follows. initial runs on the first layout after targetViews becomes
 * non-empty, records heights once and sets initialized. Nested pre-scroll events accumulate the
 * pull in totalDy through scale(child, dy), and recovery animates it back to zero when the nested
 * scroll stops or a fling hits the cap. All state is public, so outside code can read or change it
 * between events.
 */
package com.bratelor.dls.marble.baseui.scrollRelated;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.util.CollectionUtils;

/**
 * AppBarLayout 下拉时缩放一组目标视图，并让额外的视图随之平移
 */
public class AppBarLayoutOverScrollBehavior2 extends AppBarLayout.Behavior {
    public float maxOverScroll = 500; // 最大拉伸的高度
    public boolean needAnim = true;
    public int appBarHeight; // appbar的实际高度
    public float totalDy; // desc Y轴上总拉伸的高度
    public int lastBottom; // 拉伸后的底部位置
    public List<View> targetViews;
    public List<View> extraViews;
    public float lastScale; // 最终的拉伸倍数
    public int targetViewHeight;
    public ValueAnimator lastAnim; // 最后伸缩动画
    public boolean enableScroll = true; // 是否允许滚动
    public boolean initialized = false;

    public AppBarLayoutOverScrollBehavior2() {
    }

    public AppBarLayoutOverScrollBehavior2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @description 设置额外一起进行平移的视图
     * @param extraViews
     */
    public void setExtraViews(List<View> extraViews) {
        this.extraViews = extraViews;
    }

    /**
     * @description 设置一起进行缩放拉伸的视图
     * @param targetViews
     */
    public void setTargetViews(List<View> targetViews) {
        this.targetViews = targetViews;
    }

    public final void initial(AppBarLayout child) {
        child.setClipChildren(false);
        appBarHeight = child.getHeight();
        // Scale is derived from the first target's height, so other targets grow by the same
        // factor, not to the same size.
        targetViewHeight = targetViews.get(0).getHeight(); // 此处我始终认为所有targetViews都是一样的大小
        maxOverScroll = appBarHeight * .5f; // 设置最大拉伸高度为AppBarLayout高度的50%
        // Set once; later changes to targetViews or to the bar's height are not measured again.
        initialized = true;
    }

    /**
     * 恢复
     *
     * @param child
     */
    public final void recovery(AppBarLayout child) {
        if (lastAnim != null && lastAnim.isRunning()) {
            lastAnim.cancel();
        }
        if (totalDy == 0) {
            return;
        }


        lastAnim = ValueAnimator.ofFloat(totalDy, 0);
        lastAnim.setInterpolator(new DecelerateInterpolator());
        // 添加一个动画更新器
        lastAnim.addUpdateListener(animation -> {
            // Each frame writes the animated value back into totalDy, so a drag that cancels the
            // animation continues from the partly recovered value.
            totalDy = (float) animation.getAnimatedValue();
            scale(child);
        });
        lastAnim.start();

    }

    /**
     * 缩放拉伸
     *
     * @param child
     * @param dy
     */
    public final void scale(AppBarLayout child, int dy) {
        if (lastAnim != null && lastAnim.isRunning()) {
            lastAnim.cancel();
        }
        // Subtracting a negative dy grows the stretch, then it is clamped to 0..maxOverScroll;
        // e.g. totalDy 250 with dy -80 and cap 300 ends at 300.
        totalDy += -dy;
        totalDy = Math.min(totalDy, maxOverScroll);
        totalDy = Math.max(0, totalDy);
        scale(child);

    }

    /**
     * 设置是否允许滚动
     *
     * @param enableScroll
     */
    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {

        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        // Checked on every layout until it succeeds, so targets set after the first layout are
        // still picked up.
        if (!initialized && !CollectionUtils.isCollectionEmpty(targetViews)) {
            initial(child);
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy,
            int[] consumed, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            needAnim = true;
        }
        // No target check gates this branch: it runs whenever the bar is fully expanded and the
        // pull is downward.
        if (getTopAndBottomOffset() == 0 && dy < 0) {

            if (type != ViewCompat.TYPE_NON_TOUCH) { // NOTE: 由用户触摸屏幕引起滚动
                scale(child, dy);
                consumed[1] = dy;

            } else if (needAnim) { // NOTE: 不是由用户触摸屏幕引起滚动
                // A fling at the cap triggers one recovery and stops further fling handling until
                // the next touch event.
                if (totalDy == maxOverScroll) {
                    needAnim = false;
                    recovery(child);
                    return;
                }

                scale(child, dy);
                consumed[1] = dy;

            }
        } else if (getTopAndBottomOffset() == 0 && totalDy > 0) {
            // While stretched, every dy is consumed so the content does not scroll until the
            // stretch is back to zero.
            consumed[1] = dy;
            if (type != ViewCompat.TYPE_NON_TOUCH) { // NOTE: 由用户触摸屏幕引起滚动
                scale(child, dy);
            } else if (needAnim) { // NOTE: 不是由用户触摸屏幕引起滚动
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
        // Only direct drags on the bar stop; nested scrolling from the content is unaffected.
        if (!enableScroll) {
            return false;
        }
        return super.onTouchEvent(parent, child, event);
    }

    public final void scale(AppBarLayout child) {
        // e.g. totalDy 150 over a 300 px target gives scale 1.5; a 600 px bar's bottom moves to
        // 750 while extra views shift 150 px.
        lastScale = Math.max(1, 1 + totalDy / targetViewHeight);
        for (View targetView : targetViews) {
            targetView.setPivotY(0);
            targetView.setScaleX(lastScale);
            targetView.setScaleY(lastScale);
        }
        // 将额外的一起滚动
        if (!CollectionUtils.isCollectionEmpty(extraViews)) {
            for (View extraView : extraViews) {
                extraView.setTranslationY(totalDy);
            }
        }

        lastBottom = (int) (appBarHeight + totalDy);
        child.setBottom(lastBottom);
    }
}
