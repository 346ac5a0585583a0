package com.bratelor.dls.marble.baseui.viewpagerRelated

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager

open class ViewPagerFixWindowInset @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ViewPager(context, attributeSet) {

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this, object : OnApplyWindowInsetsListener {
            // Reused across calls; all four fields are overwritten on each call.
            private val insetsRect = Rect()
            override fun onApplyWindowInsets(v: View, originalInsets: WindowInsetsCompat): WindowInsetsCompat {
                val insets: WindowInsetsCompat? = ViewCompat.k1(v, originalInsets)
                // When A() holds, the insets are returned as they are and no child is visited.
                if (insets!!.A()) {
                    return insets
                }
                insetsRect.left = insets.p()
                insetsRect.top = insets.r()
                insetsRect.right = insets.q()
                insetsRect.bottom = insets.o()
                // Give every child the full insets and keep the smallest values they leave over
                var allConsumed = false
                // Every child gets the same insets object, so one child cannot change what later
                // children receive. With no children, the pager's own values are returned.
                val count: Int = getChildCount()
                for (i in 0 until count) {
                    val childInsets: WindowInsetsCompat? =
                        ViewCompat.p(getChildAt(i), insets)
                    // Values start from the pager's own, so they can only shrink: 50 left over by
                    // one child and 0 by another gives 0.
                    insetsRect.left = Math.min(childInsets!!.p(), insetsRect.left)
                    insetsRect.top = Math.min(
                        childInsets.r(),
                        insetsRect.top)
                    insetsRect.right = Math.min(
                        childInsets.q(),
                        insetsRect.right
                    )
                    insetsRect.bottom = Math.min(
                        childInsets.o(),
                        insetsRect.bottom
                    )
                    // One child for which A() holds is enough for c() to be applied.
                    allConsumed = allConsumed or childInsets.A()
                }
                var newInsets: WindowInsetsCompat =
                    insets.D(
                        insetsRect.left, insetsRect.top, insetsRect.right,
                        insetsRect.bottom
                    )
                if (allConsumed) {
                    newInsets = newInsets.c()
                }
                return newInsets
            }
        })

    }

    /**
     * Any Throwable from the parent is logged, and the event is treated as not intercepted.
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
