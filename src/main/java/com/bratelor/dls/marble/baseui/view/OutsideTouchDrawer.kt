/*
 * Drawer layout with no scrim that lets touches pass through. A press on the main content is not
 * intercepted by the drawer, and a press that hits no child is declined, so it can reach views
 * behind this layout. Both touch overrides use findChildAt for the hit test.
 */
package com.bratelor.dls.marble.baseui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class OutsideTouchDrawer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : DrawerLayout(context, attrs, defStyleAttr) {

    init {
        setScrimColor(Color.TRANSPARENT)
    }

    /**
     * Children with no gravity are the main content, while drawers carry a start or end gravity.
     */
    private fun isContentView(view: View): Boolean =
        (view.layoutParams as DrawerLayout.LayoutParams).gravity == Gravity.NO_GRAVITY

    fun findChildAt(x: Int, y: Int): View? {
        // Walks from the last child down, so the topmost child under the point wins; bounds are in
        // this layout's coordinates.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if(x >= child.left && x < child.right && y >= child.top
                && y < child.bottom) {
                return child
            }
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(ev)
        if(ev.action == MotionEvent.ACTION_DOWN) {
            val child = findChildAt(ev.x.toInt(), ev.y.toInt())
            if(child != null && isContentView(child)) {
                return false
            }
        }
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val touched = super.onTouchEvent(ev)
        if(ev.action == MotionEvent.ACTION_DOWN && findChildAt(ev.x.toInt(), ev.y.toInt()) == null) {
            return false
        }
        return touched
    }
}
