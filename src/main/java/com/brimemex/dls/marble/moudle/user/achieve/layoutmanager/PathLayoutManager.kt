package com.brimemex.dls.marble.moudle.user.achieve.layoutmanager

import android.graphics.Path
import android.graphics.PathMeasure
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays the items out along a path, [itemOffset] pixels of path apart, and scrolls them along it
 * in the given orientation. The path is in the RecyclerView's coordinates; each item is centred on its point.
 * With [setCentered] the selected item sits in the middle of the path, otherwise at its start.
 */
class PathLayoutManager(path: Path?, private val itemOffset: Int, private val orientation: Int) :
    RecyclerView.LayoutManager() {

    private val measure = PathMeasure()
    private var pathLength = 0f
    private var scrollOffset = 0
    private var centered = false
    private var autoAlign = false
    private var clipChildren = false
    private var centerScale = 1f
    private var edgeScale = 1f
    private var visibleCount = Int.MAX_VALUE
    private var itemStyler: ((Int) -> Unit)? = null
    private var styledPosition = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null
    private val point = FloatArray(2)

    init {
        setPath(path)
    }

    fun setPath(path: Path?) {
        measure.setPath(path, false)
        pathLength = if (path == null) 0f else measure.length
        requestLayout()
    }

    fun setCentered(centered: Boolean) { this.centered = centered }

    /** Snaps the nearest item to its place once a scroll stops. */
    fun setAutoAlign(autoAlign: Boolean) { this.autoAlign = autoAlign }

    /** Leaves out the items that fall beyond the ends of the path. */
    fun setClipChildren(clip: Boolean) { clipChildren = clip }

    /** Scale of the selected item and of an item half a path length away from it. */
    fun setScale(center: Float, edge: Float) {
        centerScale = center
        edgeScale = edge
    }

    /** How many items on each side of the selected one are laid out. */
    fun setVisibleCount(count: Int) { visibleCount = count }

    /** Told the position of the selected item each time it changes. */
    fun setItemStyler(styler: (Int) -> Unit) { itemStyler = styler }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollHorizontally() = orientation == RecyclerView.HORIZONTAL

    override fun canScrollVertically() = orientation == RecyclerView.VERTICAL

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || pathLength <= 0f) return
        scrollOffset = scrollOffset.coerceIn(0, maxOffset())
        val start = if (centered) pathLength / 2 else 0f
        for (position in 0 until itemCount) {
            val distance = position * itemOffset - scrollOffset
            if (abs(distance) > visibleCount.toLong() * itemOffset) continue
            val at = start + distance
            if (clipChildren && (at < 0f || at > pathLength)) continue
            measure.getPosTan(at.coerceIn(0f, pathLength), point, null)
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child)
            val h = getDecoratedMeasuredHeight(child)
            val left = point[0].roundToInt() - w / 2
            val top = point[1].roundToInt() - h / 2
            layoutDecorated(child, left, top, left + w, top + h)
            val fraction = min(1f, abs(distance) / (pathLength / 2))
            val scale = centerScale - (centerScale - edgeScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
        val selected = selectedPosition()
        if (selected != styledPosition) {
            styledPosition = selected
            itemStyler?.invoke(selected)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dx, recycler, state)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dy, recycler, state)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollOffset + delta).coerceIn(0, maxOffset())
        val consumed = target - scrollOffset
        scrollOffset = target
        onLayoutChildren(recycler, state)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        if (position < 0 || position >= itemCount) return
        scrollOffset = position * itemOffset
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || !autoAlign || itemOffset <= 0) return
        val dx = selectedPosition() * itemOffset - scrollOffset
        if (dx == 0) return
        if (orientation == RecyclerView.HORIZONTAL) recyclerView?.smoothScrollBy(dx, 0) else recyclerView?.smoothScrollBy(0, dx)
    }

    private fun selectedPosition(): Int =
        if (itemOffset <= 0) 0 else (scrollOffset.toFloat() / itemOffset).roundToInt().coerceIn(0, itemCount - 1)

    private fun maxOffset() = ((itemCount - 1) * itemOffset).coerceAtLeast(0)
}
