package app.touch

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Taps and long presses on the items of an image list: each reports the item view and its
 * position. Touches outside any item are ignored.
 */
class ImageTouchListener(
    private val recyclerView: RecyclerView,
    private val onClick: (view: View, position: Int) -> Unit,
    private val onLongClick: (view: View, position: Int) -> Unit
) : RecyclerView.OnItemTouchListener {

    private val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
            onClick(child, recyclerView.getChildLayoutPosition(child))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            onLongClick(child, recyclerView.getChildLayoutPosition(child))
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
