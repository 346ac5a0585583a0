/*
 * Lays children out as a FrameLayout and passes each one its own copy of the window insets. Each
 * copy is cut to how far that child overlaps each inset edge. The layout then returns, per side,
 * the smallest inset any child left unused, and consumes the system window insets if any child
 * consumed its copy. Since shares depend on child positions, a new pass is requested after each
 * child is added and on every bounds change.
 */
package com.brimemex.dls.marble.common.view.windowInset;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public class MultiApplyWindowFrameLayout extends FrameLayout {

    /**
     * Running per-side minimum of the insets children left over. It is reset at the start of each
     * pass.
     */
    public final Rect remainingInsets = new Rect();

    /**
     * Throws from the Kotlin runtime helpers if the context is null.
     */
    public MultiApplyWindowFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * Requests an insets pass after the child joins, so the pass covers it.
     */
    @Override // android.view.ViewGroup
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, index, layoutParams);
        requestApplyInsets();
    }

    /**
     * Super applies the layout's own inset handling. The cutout is then consumed on API 28 and
     * above. A fully consumed result stops here without reaching any child.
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
            // Seeded with the full insets so the per-child Math.min can only shrink each side.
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
                // Every child is measured against the layout's insets, independently of the
                // others. Example: left inset 0 always gives 0. Bottom inset 48 with a child
                // ending 20 px above the measured bottom gives 28.
                int max = Math.max(systemWindowInsetLeft - childAt.getLeft(), 0);
                int systemWindowInsetRight = onApplyWindowInsets.getSystemWindowInsetRight();
                WindowInsets replaceSystemWindowInsets = onApplyWindowInsets.replaceSystemWindowInsets(max, Math.max(onApplyWindowInsets.getSystemWindowInsetTop() - childAt.getTop(), 0), Math.max(systemWindowInsetRight - (measuredWidth - childAt.getRight()), 0), Math.max(onApplyWindowInsets.getSystemWindowInsetBottom() - (measuredHeight - childAt.getBottom()), 0));
                WindowInsets dispatchApplyWindowInsets = childAt.dispatchApplyWindowInsets(replaceSystemWindowInsets);
                Intrinsics.checkExpressionValueIsNotNull(dispatchApplyWindowInsets, "childInsets");
                // Records the smallest remaining inset on each side. Zero children leave the full
                // insets, returned unconsumed.
                rect.left = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetLeft(), rect.left);
                rect.top = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetTop(), rect.top);
                rect.right = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetRight(), rect.right);
                rect.bottom = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetBottom(), rect.bottom);
                index++;
                consumed = consumed || dispatchApplyWindowInsets.isConsumed();
            }
            WindowInsets result = onApplyWindowInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
            // Label text for the Kotlin null-check message only.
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
     * Child positions may have moved, so the inset shares are requested again.
     */
    @Override // android.view.ViewGroup, android.view.ViewGroup, android.view.View, android.widget.FrameLayout
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            requestApplyInsets();
        }
    }
}
