/*
 * A ViewPager that passes window insets to every page instead of stopping at the first page that
 * consumes them. It also turns any exception thrown during touch interception into a plain false.
 * The listener set in init first applies the insets to the pager itself. It then gives the same
 * full insets to each child and keeps, for each side, the smallest value any child leaves. The
 * result is marked consumed if any child consumed the insets.
 */
package com.bratelor.dls.marble.baseui.viewpagerRelated

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager

open class ViewPagerFixWindowInset @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ViewPager(context, attributeSet) {

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this, object : androidx.core.view.OnApplyWindowInsetsListener {
            // This rectangle is reused on every call and holds the running minimum for each side.
            private val insetsRect = Rect()
            override fun onApplyWindowInsets(v: View, originalInsets: WindowInsetsCompat): WindowInsetsCompat {
                // This runs the pager's own inset handling first, before any child sees the
                // insets.
                val insets: WindowInsetsCompat? = ViewCompat.onApplyWindowInsets(v, originalInsets)
                // When the insets are consumed, the insets are returned as they are and no child is visited.
                if (insets!!.isConsumed) {
                    return insets
                }
                // Each side starts at the full inset, so the Math.min steps below can only lower
                // it.
                insetsRect.left = insets.systemWindowInsetLeft
                insetsRect.top = insets.systemWindowInsetTop
                insetsRect.right = insets.systemWindowInsetRight
                insetsRect.bottom = insets.systemWindowInsetBottom
                // Give every child the full insets and keep the smallest values they leave over
                var allConsumed = false
                val count: Int = getChildCount()
                for (i in 0 until count) {
                    val childInsets: WindowInsetsCompat? =
                        ViewCompat.dispatchApplyWindowInsets(getChildAt(i), insets)
                    // For example, with a top inset of 60, one page that leaves 60 and another
                    // that consumes it down to 0 give a top of 0.
                    insetsRect.left = Math.min(childInsets!!.systemWindowInsetLeft, insetsRect.left)
                    insetsRect.top = Math.min(
                        childInsets.systemWindowInsetTop,
                        insetsRect.top)
                    insetsRect.right = Math.min(
                        childInsets.systemWindowInsetRight,
                        insetsRect.right
                    )
                    insetsRect.bottom = Math.min(
                        childInsets.systemWindowInsetBottom,
                        insetsRect.bottom
                    )
                    // One child that consumed them is enough for the system window insets to be consumed.
                    allConsumed = allConsumed or childInsets.isConsumed
                }
                // This builds new insets from the per-side minimums gathered across all children.
                var newInsets: WindowInsetsCompat =
                    insets.replaceSystemWindowInsets(
                        insetsRect.left, insetsRect.top, insetsRect.right,
                        insetsRect.bottom
                    )
                if (allConsumed) {
                    newInsets = newInsets.consumeSystemWindowInsets()
                }
                return newInsets
            }
        })

    }

    /**
     * If ViewPager's own interception throws anything, the error is printed and false is returned.
     * The event is then not intercepted and goes on to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

}
