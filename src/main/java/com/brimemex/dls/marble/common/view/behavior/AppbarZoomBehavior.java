/*
 * An AppBarLayout behavior that stretches a background view when the user drags down past the
 * fully expanded app bar, and springs it back when the gesture ends. onLayoutChild records the bar
 * height and looks up the background by id in the activity window. onNestedPreScroll sends touch
 * drags to stretchByScroll, which scales the background, lowers the bar's bottom edge and shifts
 * the bar's children by the same amount. onStopNestedScroll then resets the stretch, with an
 * animation unless a fast fling cleared snapBack.
 */
package com.brimemex.dls.marble.common.view.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {
    /**
     * Bar height at its last layout, used as the unstretched bottom edge that the stretch grows
     * from and returns to.
     */
    public int appbarHeight;
    public int bgHeight;
    public View layoutBg;
    /**
     * Total downward drag in pixels, kept between 0 and 500 and reset to 0 when the nested scroll
     * stops.
     */
    public float overscrollDistance;
    public ValueAnimator zoomAnimator;
    public float zoomScale;
    /**
     * Set to true at each nested scroll start; a fling with velocityY above 100 clears it, so the
     * reset then happens without animation.
     */
    public boolean snapBack;
    public int targetBottom;


    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        if (velocityY > 100) {
            snapBack = false;
        }

        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    public final void translateChildren(AppBarLayout appBarLayout, float scale) {
        for (int i = 0; i < appBarLayout.getChildCount(); i++) {
            // The offset is half the background height times the extra scale, which matches the
            // growth used in stretchByScroll; bgHeight / 2 is integer division, so an odd height
            // drops half a pixel.
            int translationOffset = (int) ((scale - 1f) * (bgHeight / 2));
            appBarLayout.getChildAt(i).setTranslationY(translationOffset);
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        boolean r = super.onLayoutChild(parent, abl, layoutDirection);
        // Lets children moved by translateChildren draw below the bar's own bounds.
        abl.setClipChildren(false);
        appbarHeight = abl.getHeight();
        // The bar's context must be an AppCompatActivity or this cast fails; when no layout_bg
        // view is found, layoutBg stays null and both stretch branches in onNestedPreScroll are
        // skipped.
        Window window = ((AppCompatActivity) abl.getContext()).getWindow();
        View decor = window.getDecorView();
        layoutBg = decor.findViewById(R.id.layout_bg);
        if (layoutBg != null) {
            bgHeight = layoutBg.getHeight();
        }
        return r;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // A downward pull by touch (dy < 0) while the bar is fully expanded grows the stretch;
        // consumed is not changed in this branch.
        if (layoutBg != null && abl.getBottom() >= appbarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            stretchByScroll(abl, dy);
        } else if (layoutBg != null && abl.getBottom() > appbarHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
            // An upward push while stretched takes the whole dy, so the scrolling child does not
            // move until the stretch is undone.
            consumed[1] = dy;
            stretchByScroll(abl, dy);
        } else if (zoomAnimator == null || !zoomAnimator.isRunning()) {
            // Normal AppBarLayout scrolling is held back while the snap-back animation runs, so it
            // does not fight the animated bottom edge.
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepts every nested scroll whatever its axes and type, and turns the animated snap-back
        // back on for this gesture.
        snapBack = true;
        return true;
    }

    public final void stretchByScroll(AppBarLayout abl, int dy) {
        overscrollDistance += -dy;
        // Example: with bgHeight 600, a total drag of 250 gives scale 1.5 and targetBottom
        // appbarHeight + 150; past a drag of 500 the scale stays at 2, and pushing back below 0
        // keeps it at 1.
        overscrollDistance = Math.max(0f, Math.min(overscrollDistance, 500));
        zoomScale = Math.max(1f, 1f + overscrollDistance / 500f);
        layoutBg.setScaleX(zoomScale);
        layoutBg.setScaleY(zoomScale);
        targetBottom = appbarHeight + (int) ((zoomScale - 1f) * (bgHeight / 2));
        abl.setBottom(targetBottom);
        translateChildren(abl, zoomScale);
    }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // Only a stretched bar needs resetting; the distance is cleared first so the next gesture
        // starts from scale 1.
        if (overscrollDistance > 0) {
            overscrollDistance = 0;
            if (snapBack) {
                // Animates over 220 ms from the current scale down to 1.
                zoomAnimator = ValueAnimator.ofFloat(zoomScale, 1f).setDuration((long) (200 + 20));
                zoomAnimator.addUpdateListener(
                        animation -> {
                            final float value = (float) animation.getAnimatedValue();
                            layoutBg.setScaleX(value);
                            layoutBg.setScaleY(value);
                            // The bottom edge moves in step with the animated fraction: for
                            // targetBottom appbarHeight + 150, it sits at appbarHeight + 75
                            // halfway through.
                            abl.setBottom((int) (targetBottom - (targetBottom - appbarHeight) * animation.getAnimatedFraction()));
                            translateChildren(abl, value);
                        });
                zoomAnimator.start();
            } else {
                // Without snapBack, the bar returns straight to its unstretched state.
                layoutBg.setScaleX(1f);
                layoutBg.setScaleY(1f);
                abl.setBottom(appbarHeight);
                translateChildren(abl, 1f);
            }
        }

        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }
}
