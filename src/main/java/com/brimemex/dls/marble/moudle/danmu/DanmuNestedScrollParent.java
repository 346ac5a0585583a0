/*
 * A FrameLayout that serves as a nested-scrolling parent. It accepts every nested scroll that a
 * descendant starts, consumes none of the scroll distance, and claims every fling. A nested scroll
 * passes through onStartNestedScroll, onNestedScrollAccepted, the pre-scroll and scroll callbacks,
 * and then onStopNestedScroll. Only the accept and stop steps use the shared
 * NestedScrollingParentHelper, which records the axes in use.
 */
package com.brimemex.dls.marble.moudle.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;

public final class DanmuNestedScrollParent extends FrameLayout implements NestedScrollingParent3 {
    public final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);


    public DanmuNestedScrollParent(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Returning true reports the fling as handled by this parent.
        return true;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning true claims the fling before the child acts on it, so the scrolling child does
        // not fling by itself.
        return true;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
    }

    /**
     * The consumed array is left untouched, so the child keeps all of dx and dy.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        // The helper keeps the touch and non-touch axes apart, so each can be reset on its own.
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        // Accepting every axis and type means this parent is always chosen as the child's
        // nested-scroll partner.
        return true;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        // Resets only the axes that onNestedScrollAccepted set for the same type.
        parentHelper.onStopNestedScroll(target, type);
    }
}
