/*
 * Adds item clicks to a RecyclerView. An item touch listener feeds each touch to a
 * GestureDetector. On a single tap, the detector finds the child under the touch, throttles it per
 * child, and reports its layout position and view.
 */
package app.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppHolder

fun RecyclerView.setOnItemClickListener(block: (position: Int, view: View) -> Unit) {
    val self = this
    GestureDetector(
        AppHolder.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val child = findChildViewUnder(e.x, e.y)
                if (child != null)
                    child.throttleClick {
                        val position = self.getChildLayoutPosition(it)
                        block(position, it)
                    }
                return super.onSingleTapUp(e)
            }
        }).apply {
        addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Every touch event goes to the detector, and its result decides whether the
                // RecyclerView intercepts the stream from its children.
                return onTouchEvent(e)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }
}
