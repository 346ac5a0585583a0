/*
 * Gives each child its own share of the window insets instead of passing one set down a chain.
 * Each share is cut to how far that child actually reaches into each inset edge. After every child
 * has been dispatched, the layout returns, per side, the smallest inset any child left over. It
 * marks the system window insets consumed if any child consumed its share. Child positions drive
 * the shares, so a new insets pass is requested when a child is added and when the layout's bounds
 * change.
 */
package com.brimemex.dls.marble.common.view.windowInset;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MultiApplyWindowConstraintLayout extends ConstraintLayout {

    /**
     * Scratch rect holding the running per-side minimum. It is overwritten on every insets pass.
     */
    public final Rect remainingInsets = new Rect();

    /**
     * A null context is rejected with an exception from the Kotlin runtime helpers.
     */
    public MultiApplyWindowConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * Asks for a fresh insets pass so the incoming child gets its own share. The request is made
     * before the child is added.
     */
    @Override // android.view.ViewGroup
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        requestApplyInsets();
        super.addView(view, index, layoutParams);
    }

    /**
     * The layout's own handling runs first. On API 28 and above the display cutout is consumed so
     * no child receives it. If that already consumed everything, children get nothing.
     */
    @Override // android.view.View
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        if (windowInsets != null) {
            WindowInsets onApplyWindowInsets = super.onApplyWindowInsets(windowInsets);
            if (Build.VERSION.SDK_INT >= 28) {
                onApplyWindowInsets = onApplyWindowInsets.consumeDisplayCutout();
            }
            Intrinsics.checkExpressionValueIsNotNull(onApplyWindowInsets, "applied");
            if (onApplyWindowInsets.isConsumed()) {
                return onApplyWindowInsets;
            }
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Starts from the full insets so each Math.min below can only lower a side.
            Rect rect = this.remainingInsets;
            rect.left = onApplyWindowInsets.getSystemWindowInsetLeft();
            rect.top = onApplyWindowInsets.getSystemWindowInsetTop();
            rect.right = onApplyWindowInsets.getSystemWindowInsetRight();
            rect.bottom = onApplyWindowInsets.getSystemWindowInsetBottom();
            int childCount = getChildCount();
            boolean consumed = false;
            int index = 0;
            while (index < childCount) {
                View childAt = getChildAt(index);
                int systemWindowInsetLeft = onApplyWindowInsets.getSystemWindowInsetLeft();
                Intrinsics.checkExpressionValueIsNotNull(childAt, "childAt");
                // Each share comes from the layout's insets, not from what earlier children left.
                // Example: top inset 72 and a child at top 40 get 32, while a child at top 100
                // gets 0. Right and bottom use the child's gap to the measured right and bottom
                // edges.
                int max = Math.max(systemWindowInsetLeft - childAt.getLeft(), 0);
                int systemWindowInsetRight = onApplyWindowInsets.getSystemWindowInsetRight();
                WindowInsets replaceSystemWindowInsets = onApplyWindowInsets.replaceSystemWindowInsets(max, Math.max(onApplyWindowInsets.getSystemWindowInsetTop() - childAt.getTop(), 0), Math.max(systemWindowInsetRight - (measuredWidth - childAt.getRight()), 0), Math.max(onApplyWindowInsets.getSystemWindowInsetBottom() - (measuredHeight - childAt.getBottom()), 0));
                WindowInsets dispatchApplyWindowInsets = childAt.dispatchApplyWindowInsets(replaceSystemWindowInsets);
                Intrinsics.checkExpressionValueIsNotNull(dispatchApplyWindowInsets, "childInsets");
                // Keeps the smallest leftover per side. With no children the full insets are
                // returned unconsumed.
                rect.left = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetLeft(), rect.left);
                rect.top = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetTop(), rect.top);
                rect.right = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetRight(), rect.right);
                rect.bottom = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetBottom(), rect.bottom);
                index++;
                consumed = consumed || dispatchApplyWindowInsets.isConsumed();
            }
            WindowInsets result = onApplyWindowInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
            // Only the label used in the Kotlin null-check message.
            String str = "it";
            if (consumed) {
                result = result.consumeSystemWindowInsets();
                str = "it.consumeSystemWindowInsets()";
            }
            Intrinsics.checkExpressionValueIsNotNull(result, str);
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("insets");
        throw null;
    }

    /**
     * Moved children need new shares, so insets are re-requested whenever the bounds change.
     */
    @Override // android.view.ViewGroup, android.view.ViewGroup, android.view.View, androidx.constraintlayout.widget.ConstraintLayout
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            requestApplyInsets();
        }
    }
}
