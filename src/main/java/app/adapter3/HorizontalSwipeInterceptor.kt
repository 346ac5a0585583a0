/*
 * Keeps horizontal swipes inside a RecyclerView nested in a scrolling parent by switching whether
 * the parent may intercept touches. It never claims events itself: onInterceptTouchEvent always
 * returns false, and the other two callbacks do nothing.
 */
package app.adapter3

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalSwipeInterceptor(context: Context) : RecyclerView.OnItemTouchListener {
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    var downX = 0f
    var downY = 0f


    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = e.x - downX
                val deltaY = e.y - downY

                // A horizontal-dominant move keeps the parent blocked. A vertical-dominant move
                // releases the parent only while horizontal travel stays under touchSlop: with
                // slop 8, dx=5 and dy=30 release it, while dx=20 and dy=30 leave it blocked.
                if (abs(deltaY) < abs(deltaX)) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                } else if (abs(deltaX) < touchSlop) {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
