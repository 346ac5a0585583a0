/*
 * A DrawerLayout with a transparent scrim that lets touches through to what lies under it. On
 * ACTION_DOWN it refuses to intercept when the topmost child under the finger has NO_GRAVITY,
 * which marks the content child in DrawerLayout. onTouchEvent claims the down only when it lands
 * on some child. findChildAt scans children from last to first, so the topmost drawn child wins.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 不拦截内容区域触摸的DrawerLayout
 */
class OutsideTouchDrawer : DrawerLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        setScrimColor(Color.TRANSPARENT)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // super still runs first, so the drawer's drag handling sees every event even when its
        // answer is overridden.
        val handle = super.onInterceptTouchEvent(ev)
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val child = findChildAt(ev.x.toInt(), ev.y.toInt())
                child?.let {
                    val params = it.layoutParams as DrawerLayout.LayoutParams
                    if (params.gravity == Gravity.NO_GRAVITY) {
                        return false
                    }
                }
                return handle
            }
            else -> {
                handle
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        val isTouchEvent = when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                return findChildAt(ev.x.toInt(), ev.y.toInt()) != null
            }
            else -> {
                true
            }
        }
        return isTouchEvent
    }

    fun findChildAt(x: Int, y: Int): View? {
        // Bounds are half-open: left and top are inclusive, while right and bottom are exclusive.
        for (i in (childCount - 1) downTo 0) {
            val child = getChildAt(i)
            /* 当触摸在child的内部则判断为点中*/
            if (x >= child.left &&
                    x < child.right &&
                    y >= child.top &&
                    y < child.bottom) {
                return child
            }

        }
        return null
    }
}
