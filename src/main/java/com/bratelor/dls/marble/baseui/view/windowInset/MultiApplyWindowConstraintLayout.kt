/*
 * Gives each child only the part of the window's system insets that overlaps its laid-out bounds,
 * instead of the whole inset set. onApplyWindowInsets computes and dispatches those per-child
 * insets, then reports back the smallest inset each child left on each edge. If any child consumed
 * its insets, everything is consumed. addView and onLayout request a new pass, since the per-child
 * values depend on current child positions.
 */
package com.bratelor.dls.marble.baseui.view.windowInset

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * @description: 安全区域适配， 存在多个子View的情况下使用
 */
class MultiApplyWindowConstraintLayout : ConstraintLayout {
    /**
     * Reused on every pass: it starts as this layout's system insets and is lowered to the minimum
     * each child returns.
     */
    private val insetRect: Rect = Rect()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context,
                attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Requests a new inset pass so the added child also receives its share.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        requestApplyInsets()
        super.addView(child, index, params)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var newInsets = super.onApplyWindowInsets(insets)
        // On API 28 and above the display cutout is marked consumed and not forwarded; if nothing
        // else remains, the early return skips the children.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            newInsets = newInsets.consumeDisplayCutout()
        }
        if (newInsets.isConsumed) {
            return newInsets
        }

        val width = measuredWidth
        val height = measuredHeight
        insetRect.left = newInsets.systemWindowInsetLeft
        insetRect.top = newInsets.systemWindowInsetTop
        insetRect.right = newInsets.systemWindowInsetRight
        insetRect.bottom = newInsets.systemWindowInsetBottom

        val childCount = childCount
        var consumed = false

        (0 until childCount).forEach { index ->
            val child = getChildAt(index)
            // Each edge inset is reduced by the child's distance from that edge and clamped at
            // zero. With a top inset of 80, a child at top 30 gets 50 and a child at top 100 gets
            // 0.
            val newLeftInset = Math.max(newInsets.systemWindowInsetLeft - child.left, 0)
            val newTopInset = Math.max(newInsets.systemWindowInsetTop - child.top, 0)
            val newRightInset = Math.max(newInsets.systemWindowInsetRight - (width - child.right), 0)
            val newBottomInset = Math.max(newInsets.systemWindowInsetBottom - (height - child.bottom), 0)

            val childInsets = newInsets.replaceSystemWindowInsets(newLeftInset, newTopInset, newRightInset, newBottomInset)

            // A child that returns 0 on an edge drives that edge to 0 in the result passed up.
            val outInsets = child.dispatchApplyWindowInsets(childInsets)
            insetRect.left = Math.min(outInsets.systemWindowInsetLeft, insetRect.left)
            insetRect.top = Math.min(outInsets.systemWindowInsetTop, insetRect.top)
            insetRect.right = Math.min(outInsets.systemWindowInsetRight, insetRect.right)
            insetRect.bottom = Math.min(outInsets.systemWindowInsetBottom, insetRect.bottom)

            if (consumed || outInsets.isConsumed) {
                consumed = true
            }
        }

        newInsets = newInsets.replaceSystemWindowInsets(insetRect.left, insetRect.top,insetRect.right, insetRect.bottom)

        if (consumed) {
            newInsets = newInsets.consumeSystemWindowInsets()
        }

        return newInsets
    }

    /**
     * Child bounds feed the per-child math, so changed bounds trigger a new pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed){
            requestApplyInsets()
        }
    }
}
