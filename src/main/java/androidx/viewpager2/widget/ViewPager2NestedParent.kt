package androidx.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Hosts a ViewPager2 (viewpager2) that fills this view. While the pager can still move in its own
 * orientation, the ancestors are asked not to take the touch stream, so a pager nested in another
 * scrolling parent keeps its swipes.
 */
class ViewPager2NestedParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewpager2: ViewPager2 = ViewPager2(context)

    init {
        addView(viewpager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val canMove = if (viewpager2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                viewpager2.canScrollVertically(1) || viewpager2.canScrollVertically(-1)
            } else {
                viewpager2.canScrollHorizontally(1) || viewpager2.canScrollHorizontally(-1)
            }
            parent?.requestDisallowInterceptTouchEvent(canMove)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
