/*
 * Draws a timeline over the list: dashed horizontal connectors from the vertical line to child
 * rows, and solid vertical segments joining the expand icons of neighbouring rows. onDraw walks
 * the RecyclerView's children in layout order and looks up each one's EventBean in the adapter's
 * data. It measures every position from the row's iv_expandIcon view. The connector callback and
 * the vertical lines share one Paint, so its path effect and color are set before each kind of
 * drawing.
 */
package app.lorrora

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.draretec.grid.LineSegmentDrawer
import app.util.ResUtils
import com.folioreader.R
import com.brimemex.dls.marble.R.id as ViewIds
import com.brimemex.dls.marble.moudle.lorroRa.model.bean.EventBean
import app.recycler.ItemType

class TimelineDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()
    /**
     * Half of 40dp in pixels, e.g. 80px at density 2 gives 40px; vertical lines sit at this x.
     */
    private val centerX = ResUtils.dpToPx(40f) / 2
    private val lineColor = ResUtils.getColor(R.color.color_FF7963)
    private val dotColor = ResUtils.getColor(R.color.color_FF7963)
    private val dashEffect = DashPathEffect(floatArrayOf(ResUtils.dpToPx(4f), ResUtils.dpToPx(4f)), 0f)
    private val connectorDrawer = LineSegmentDrawer()

    init {
        // Keeps the stroke at least one pixel, so at density 1 the 0.5px value becomes 1px.
        paint.strokeWidth = ResUtils.dpToPx(0.5f).coerceAtLeast(1f)
        // drawConnector becomes the drawer's onDraw callback, then the drawer is allocated 100dp
        // by 0.5dp in rounded pixels.
        connectorDrawer.onDraw = ::drawConnector
        connectorDrawer.allocate(ResUtils.roundDpToPx(100f), ResUtils.roundDpToPx(0.5f))
    }

    // Draws the dashed horizontal connector into the drawer's buffer
    private fun drawConnector(c: Canvas, width: Int, height: Int) {
        // Sets the dash on the shared paint; onDraw clears it before drawing vertical segments.
        paint.pathEffect = dashEffect
        paint.color = lineColor
        c.drawLine(0f, 0f, width.toFloat(), 0f, paint)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as LorroRaAdapter
        // Highest adapter position seen so far; children with no position or a lower one are
        // skipped.
        var maxPosition = -1
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index) as ViewGroup
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position < maxPosition) {
                continue
            }
            maxPosition = position
            // Throws if the adapter holds null at this position.
            val current = adapter.data[position]!!
            if (!isDisplayItem(current)) {
                continue
            }
            if (current.parent != null) {
                val targetY = getExpandIconCenterY(child)
                //如果是child 画触手
                val drawWidth: Float
                val startX: Float
                if (current.itemType == ItemType.TYPE_CONTENT) {
                    // Content rows end the connector at the content layout's left plus the list's
                    // start padding; a row without layout_content is skipped, vertical segment
                    // included.
                    val contentBounds = child.findViewById<View>(ViewIds.layout_content) ?: continue
                    drawWidth = (contentBounds.left + parent.paddingStart).toFloat()
                    startX = centerX + getExpandIconHalfWidth(child)
                } else {
                    val expandIcon = child.findViewById<View>(ViewIds.iv_expandIcon)
                    // Other display rows end the connector 10dp past the expand icon's right edge.
                    drawWidth = expandIcon.right + ResUtils.dpToPx(10f)
                    startX = centerX + getExpandIconHalfWidth(child)
                }
                // drawWidth is passed as the end x, and startX lies half an icon width right of
                // the vertical line.
                connectorDrawer.drawLine(c, startX, targetY, drawWidth, targetY, parent.scaleX)

                paint.pathEffect = null
                paint.color = dotColor
                val halfHeight = getExpandIconHalfHeight(child)
                // Segments run from the previous child's icon bottom to this icon's top; the first
                // child has none above, so it starts at y 0.
                when (index) {
                    0 -> {
                        c.drawLine(centerX, 0f, centerX, targetY - halfHeight, paint)
                        if (index == parent.childCount - 1) {
                            drawBranchLink(parent, c, position, adapter.data, targetY, halfHeight)
                        }
                    }
                    parent.childCount - 1 -> {
                        val siblingView = parent.getChildAt(index - 1) as ViewGroup
                        val siblingY = getExpandIconCenterY(siblingView) + getExpandIconHalfHeight(siblingView)
                        c.drawLine(centerX, siblingY, centerX, targetY - halfHeight, paint)
                        drawBranchLink(parent, c, position, adapter.data, targetY, halfHeight)
                    }
                    else -> {
                        val siblingView = parent.getChildAt(index - 1) as ViewGroup
                        val siblingY = getExpandIconCenterY(siblingView) + getExpandIconHalfHeight(siblingView)
                        c.drawLine(centerX, siblingY, centerX, targetY - halfHeight, paint)
                    }
                }
            } else if (index == parent.childCount - 1 && !current.isCollapsed) {
                val targetY = getExpandIconCenterY(child)
                val halfHeight = getExpandIconHalfHeight(child)
                // An expanded root row shown last can still extend the line below it.
                drawBranchLink(parent, c, position, adapter.data, targetY, halfHeight)
            }
        }
    }

    private fun drawBranchLink(
        parent: RecyclerView,
        c: Canvas,
        index: Int,
        data: List<EventBean>,
        targetY: Float,
        halfHeight: Float
    ) {
        // E.g. data [A, A1, A2] with A as parent: at index 1 both roots are A, so the line runs to
        // the list's bottom; at index 2 there is no next item.
        val nextIndex = index + 1
        if (nextIndex < data.size &&  getRootBean(data[index]) == getRootBean(data[nextIndex])) {
            c.drawLine(centerX, targetY + halfHeight, centerX, parent.bottom.toFloat(), paint)
        }
    }

    /**
     * Follows parent links up to the bean with no parent; callers compare the results with ==,
     * which uses EventBean's equals.
     */
    fun getRootBean(bean: EventBean): EventBean {
        var root = bean
        while (root.parent != null) {
            root = root.parent
        }
        return root
    }

    private fun getExpandIconHalfHeight(parent: ViewGroup): Float {
        // Each of these helpers returns -1 when the row has no iv_expandIcon.
        val expandIcon = parent.findViewById<View>(ViewIds.iv_expandIcon) ?: return -1f
        return expandIcon.measuredHeight / 2f
    }
    private fun getExpandIconHalfWidth(parent: ViewGroup): Float {
        val expandIcon = parent.findViewById<View>(ViewIds.iv_expandIcon) ?: return -1f
        return expandIcon.measuredWidth / 2f
    }
    private fun getExpandIconCenterY(parent: ViewGroup): Float {
        val expandIcon = parent.findViewById<View>(ViewIds.iv_expandIcon) ?: return -1f
        return expandIcon.let {
            // Icon bottom 60 with height 40 gives 40 inside the row; row top 200 and no
            // translation give 240 in list coordinates.
            it.bottom - it.measuredHeight / 2f
        } + parent.top + parent.translationY
    }

    /**
     * Only these four types are drawn; other rows still raise maxPosition.
     */
    fun isDisplayItem(bean: EventBean) = bean.itemType == ItemType.TYPE_CONTENT || bean.itemType == ItemType.TYPE_LOADING || bean.itemType == ItemType.TYPE_ERROR || bean.itemType == ItemType.TYPE_EMPTY

}
