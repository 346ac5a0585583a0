package com.brimemex.dls.marble.moudle.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import s2.h.i.i;
import s2.h.i.k;

/**
 * Takes part in every nested scroll but never moves itself, and swallows flings.
 */
public final class DanmuNestedScrollParent extends FrameLayout implements i {
    public final k parentHelper = new k();


    public DanmuNestedScrollParent(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Returning true reports the fling as consumed by the parent.
        return true;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Claiming every pre-fling keeps the child from flinging on its own.
        return true;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        k localParentHelper = parentHelper;
        // Type 1 is kept in field b and any other type in field a, so each can be reset on its
        // own.
        if (type == 1) {
            localParentHelper.b = axes;
        } else {
            localParentHelper.a = axes;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        // Accepts nested scrolls from any child on any axis.
        return true;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        k helper = parentHelper;
        // Resets only the field that onNestedScrollAccepted set for the same type.
        if (type == 1) {
            helper.b = 0;
        } else {
            helper.a = 0;
        }
    }
}
