/*
 * Draws a header above each group-start item in a vertical, non-reversed linear list, and pins one
 * header to the top edge while scrolling. getItemOffsets reserves room above those items, onDraw
 * paints headers into that room, and onDrawOver pins a header and then returns unused views to the
 * pool. HeaderViewPool starts each pass by moving in-use views into a cache keyed by position. It
 * hands a cached view back for the same position without rebinding, or else rebinds a pooled view
 * or inflates a new one.
 */
package ui.sticky

import app.view.inflateView
import android.graphics.Canvas
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import kotlin.math.min

class StickyHeaderDecoration(
    recyclerView: RecyclerView,
    @LayoutRes val layoutRes: Int,
    // 请求判断x是否需要显示悬浮层
    val needTop: (x: Int) -> Boolean,
    // 请求x之前的下一个悬浮层位置
    val findPreTop: (x: Int) -> Int,
    // 绑定悬浮层
    val binder: (x: Int, xv: View) -> Unit,
) : RecyclerView.ItemDecoration() {
    val viewCache = HeaderViewPool(layoutRes, recyclerView, binder)

    /**
     * True only for a LinearLayoutManager or subclass laid out vertically and not reversed; every
     * hook below does nothing otherwise.
     */
    private fun isVerticalLinear(view: RecyclerView): Boolean {
        val layoutManager = view.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return false
        }
        val orientation = layoutManager.orientation
        return RecyclerView.VERTICAL == orientation && !layoutManager.reverseLayout
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isVerticalLinear(parent)) {
            return
        }

        val position: Int = parent.getChildViewHolder(view).adapterPosition

        if (needTop(position)) {
            // Releasing last pass's views into the position cache first lets obtainView return the
            // header already bound here; its measured height becomes the gap that onDraw paints
            // into.
            viewCache.moveInUseToCache()
            outRect.top = viewCache.obtainView(position).height
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!isVerticalLinear(parent)) {
            return
        }
        viewCache.moveInUseToCache()
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val pos: Int = parent.getChildAdapterPosition(child)
            if (needTop(pos)) {
                c.save()
                val header: View = viewCache.obtainView(pos)
                // Puts the header's top edge header.height above the child, inside the reserved
                // gap: a child at top 200 with a 48-pixel header gets it drawn from y 152 to 200.
                c.translate(child.left.toFloat(), (child.top - header.height).toFloat())
                header.draw(c)
                c.restore()
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!isVerticalLinear(parent)) {
            return
        }
        // The in-use header with the smallest position, which is the first group start drawn in
        // this pass; if none was drawn, nothing is pinned.
        val first: CachedView? = viewCache.findTopmost()
        first?.let {
            // If that item has no holder, pinning is skipped, but recycleCached below still runs.
            val holder: RecyclerView.ViewHolder = parent.findViewHolderForAdapterPosition(first.position) ?: return@let
            val top: Int = holder.itemView.top - first.view.height
            if (top < 0) {
                c.save()
                c.translate(holder.itemView.left.toFloat(), 0f)
                first.view.draw(c)
                c.restore()
            } else {
                // A negative top means the inline header has scrolled partly off, so it is drawn
                // at y 0. Otherwise the previous group's header is pinned: with starts 0, 5 and 12
                // and a topmost header at 5, nextPos is 0; at 0 it is -1 and nothing is drawn.
                val nextPos: Int = findPreTop(first.position)
                if (nextPos >= 0) {
                    val nextHeader: View = viewCache.obtainView(nextPos)
                    c.save()
                    // Pushes the pinned header up so its bottom meets the incoming one: top 30
                    // with height 50 gives y -20, while top 80 gives min(30, 0) = 0.
                    c.translate(holder.itemView.left.toFloat(), min(top - nextHeader.height, 0).toFloat())
                    nextHeader.draw(c)
                    c.restore()
                }
            }
        }

        // Views not reused in this pass move from the position cache to the pool and are rebound
        // on their next use.
        viewCache.recycleCached()
    }

    /**
     * position is mutable because pooled views are rebound to other positions.
     */
    class CachedView(var position: Int, val view: View)

    class HeaderViewPool(
        @LayoutRes val layoutRes: Int,
        val parent: RecyclerView,
        // 绑定悬浮层
        val binder: (x: Int, xv: View) -> Unit,
    ) : RecyclerView.AdapterDataObserver() {

        /**
         * Views from the previous pass, keyed by bound position; each can be reused without
         * rebinding until recycleCached empties this map.
         */
        val cachedViews = SparseArray<CachedView>()
        val inUseViews = mutableListOf<CachedView>()
        /**
         * Free views; obtainView takes from the end and rebinds unless the stored position already
         * matches.
         */
        val pooledViews = LinkedList<CachedView>()

        fun moveInUseToCache() {
            for (cachedView in inUseViews) {
                cachedViews.put(cachedView.position, cachedView)
            }
            inUseViews.clear()
        }

        fun findTopmost(): CachedView? {
            return inUseViews.minByOrNull { it.position }
        }

        /**
         * Tries the cached view for this position, then a pooled one, and only then inflates; each
         * returned view joins inUseViews until the next moveInUseToCache.
         */
        fun obtainView(position: Int): View {
            val cached = cachedViews[position]
            return when {
                cached != null -> {
                    cachedViews.remove(position)
                    inUseViews.add(cached)
                    cached.view
                }

                pooledViews.size > 0 -> {
                    // 从缓存池中获取
                    val obtain = pooledViews.removeLast()

                    // A matching position skips the binder; onChanged sets NO_POSITION so the view
                    // is always rebound.
                    if (obtain.position != position) {
                        bind(obtain, position)
                    }
                    inUseViews.add(obtain)
                    obtain.view
                }

                else -> {
                    // 来新的，创建 View，并测量布局
                    val v = parent.inflateView(layoutRes)
                    CachedView(position, v).apply {
                        bind(this, position)
                        inUseViews.add(this)
                    }.view
                }
            }
        }

        /**
         * Measuring after binding gives the height that the offset and draw code read.
         */
        fun bind(cachedView: CachedView, position: Int) {
            cachedView.position = position
            binder(position, cachedView.view)
            measureAndLayout(cachedView.view, parent)
        }

        fun measureAndLayout(header: View, parent: View) {
            if (header.layoutParams == null) {
                header.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

            // Width is the parent's, less its horizontal padding, resolved against the header's
            // layout width: a 1080-pixel parent with 16 padding on each side and MATCH_PARENT
            // gives exactly 1048.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val parentPadding = parent.paddingLeft + parent.paddingRight
            val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parentPadding, header.layoutParams.width)

            // Only a positive fixed height is exact; MATCH_PARENT and WRAP_CONTENT are negative,
            // so they fall to UNSPECIFIED and the header takes its own height.
            val heightSpec = if (header.layoutParams.height > 0) {
                View.MeasureSpec.makeMeasureSpec(header.layoutParams.height, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }

            header.measure(childWidthSpec, heightSpec)
            // Laid out at the origin because every draw call translates the canvas first.
            header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        }

        fun recycleCached() {
            for (index in 0 until cachedViews.size()) {
                val cachedView = cachedViews.valueAt(index)
                pooledViews.add(cachedView)
            }
            cachedViews.clear()
        }

        /**
         * In-use and cached views are pooled and every pooled view is marked NO_POSITION, so its
         * next use always rebinds. Every
         * range callback below does the same.
         */
        override fun onChanged() {
            for (cached in inUseViews) {
                cached.position = RecyclerView.NO_POSITION
                pooledViews.add(cached)
            }
            inUseViews.clear()
            recycleCached()
            // Runs after recycleCached, so views that came from cachedViews are reset too; without
            // this, a stale matching position would skip rebinding.
            for (pooled in pooledViews) {
                pooled.position = RecyclerView.NO_POSITION
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onChanged()
    }
}
