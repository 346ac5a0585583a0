/*
 * A LinearLayout that dispatches the window insets to every child separately. Each child's copy is
 * limited to the part of each inset edge that the child actually overlaps. The result returned
 * upward holds the smallest per-side inset left over by any child, consumed if any child consumed
 * its copy. Because the shares rest on child positions, adding a child or changing bounds requests
 * a new insets pass.
 */
package com.brimemex.dls.marble.common.view.windowInset;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MultiApplyWindowLinearLayout extends LinearLayout {

    /**
     * Working rect for the per-side minimum, overwritten on each pass.
     */
    public final Rect remainingInsets = new Rect();

    /**
     * A null context raises an exception through the Kotlin runtime helpers.
     */
    public MultiApplyWindowLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * The insets pass is requested after the child is added, so it includes the new child.
     */
    @Override // android.view.ViewGroup
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, index, layoutParams);
        requestApplyInsets();
    }

    /**
     * The layout's own inset handling runs first, then the display cutout is consumed on API 28
     * and above. Insets that are already fully consumed are returned without visiting any child.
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
            // Begins at the full insets so that taking the minimum per child can only reduce a
            // side.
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
                // A child's share counts only the overlap with each inset, based on the layout's
                // insets rather than earlier children's results. Example: top inset 72 with the
                // child at top 0 passes all 72, while a child starting at 80 gets 0.
                int max = Math.max(systemWindowInsetLeft - childAt.getLeft(), 0);
                int systemWindowInsetRight = onApplyWindowInsets.getSystemWindowInsetRight();
                WindowInsets replaceSystemWindowInsets = onApplyWindowInsets.replaceSystemWindowInsets(max, Math.max(onApplyWindowInsets.getSystemWindowInsetTop() - childAt.getTop(), 0), Math.max(systemWindowInsetRight - (measuredWidth - childAt.getRight()), 0), Math.max(onApplyWindowInsets.getSystemWindowInsetBottom() - (measuredHeight - childAt.getBottom()), 0));
                WindowInsets dispatchApplyWindowInsets = childAt.dispatchApplyWindowInsets(replaceSystemWindowInsets);
                Intrinsics.checkExpressionValueIsNotNull(dispatchApplyWindowInsets, "childInsets");
                // Keeps the least inset left on each side. With no children the full insets come
                // back unconsumed.
                rect.left = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetLeft(), rect.left);
                rect.top = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetTop(), rect.top);
                rect.right = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetRight(), rect.right);
                rect.bottom = Math.min(dispatchApplyWindowInsets.getSystemWindowInsetBottom(), rect.bottom);
                index++;
                consumed = consumed || dispatchApplyWindowInsets.isConsumed();
            }
            WindowInsets result = onApplyWindowInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
            // Only names the value in the Kotlin null-check message.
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
     * New bounds may move the children, so insets are applied again.
     */
    @Override // android.view.ViewGroup, android.view.ViewGroup, android.view.View, android.widget.LinearLayout
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            requestApplyInsets();
        }
    }
}
