package app.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps and long presses on the items of [recyclerView] with the touched item view and its
 * adapter position; touches outside any item are ignored.
 */
class RecyclerItemClickListener(
    private val recyclerView: RecyclerView,
    private val onItemClick: (View, Int) -> Unit,
    private val onItemLongClick: ((View, Int) -> Unit)? = null,
) : RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            val position = recyclerView.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) onItemLongClick?.invoke(child, position)
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y) ?: return false
        if (gestureDetector.onTouchEvent(e)) {
            val position = rv.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) onItemClick(child, position)
        }
        return false
    }
}
