/*
 * Draws tree-style timeline lines behind a RecyclerView whose adapter must be a ValtaNexAdapter of
 * EventBean rows. onDraw walks the visible children in order. For each child row (one that has a
 * parent), it draws a dashed horizontal stub from the vertical axis at indentOffset to past the
 * row's content edge, through edgeDrawer, whose callback is drawHorizontalLine. It then draws a
 * solid vertical segment joining this row's icon to the previous visible child, or to the top for
 * the first child. The last visible child may extend the axis to the view bottom when the next
 * data item shares its root. linePaint is shared, so each drawing step sets the path effect and
 * colour it needs before drawing.
 */
package valtanex.ui

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.folioreader.R
import com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean
import app.draretec.grid.LineSegmentDrawer
import app.recycler.ItemType
import app.util.ResUtils

class TimelineDecoration : RecyclerView.ItemDecoration() {
    private val linePaint = Paint()
    /**
     * Halving the doubled value gives the pixel size of 20 dp, the x coordinate of the vertical
     * axis that every vertical line and connector uses.
     */
    private val indentOffset = ResUtils.dpToPx(20f * 2) / 2
    private val lineColor = ResUtils.getColor(R.color.color_FF7963)
    private val dashEffect = DashPathEffect(floatArrayOf(ResUtils.dpToPx(4f), ResUtils.dpToPx(4f)), 0f)
    private val activeColor = ResUtils.getColor(R.color.color_FF7963)
    private val edgeDrawer = LineSegmentDrawer()

    init {
        var strokeWidth = ResUtils.dpToPx(0.5f)
        // Keeps the stroke at least one pixel wide; at density 1.5, 0.5 dp is 0.75 px and is
        // raised to 1 px.
        if (strokeWidth < 1f) strokeWidth = 1f

        linePaint.strokeWidth = strokeWidth
        // Routes edgeDrawer's drawing callback to the dashed-line routine; allocate receives 100
        // dp and 0.5 dp, rounded to pixels.
        edgeDrawer.onDraw = { canvas, x, y -> drawHorizontalLine(canvas, x, y) }
        edgeDrawer.allocate(ResUtils.roundDpToPx(100f), ResUtils.roundDpToPx(0.5f))
    }

    /**
     * 绘制横线
     */
    private fun drawHorizontalLine(canvas: Canvas, width: Int, height: Int) {
        // The dash effect and colour are set on every call because onDraw clears the path effect
        // on the same paint for its solid vertical lines.
        linePaint.pathEffect = dashEffect
        linePaint.color = lineColor
        canvas.drawLine(0f, 0f, width.toFloat(), 0f, linePaint)
    }

    /**
     * 绘制连接两个同级 item 的线
     */
    fun drawSiblingConnector(
        view: RecyclerView,
        canvas: Canvas,
        currentPosition: Int,
        datas: List<EventBean>,
        currentIconCenterY: Float,
        currentIconHalfHeight: Float
    ) {
        // The last data item has no next item, so nothing is drawn for it. Otherwise the axis
        // continues only when both items reach the same root through their parent links.
        if (currentPosition + 1 < datas.size) {
            val nextItem = datas[currentPosition + 1]
            val currentEvent: EventBean = datas[currentPosition]
            if (getRootBean(currentEvent) == getRootBean(nextItem)) {
                // Runs from the bottom edge of the current icon to the RecyclerView's bottom,
                // using whatever solid paint state the caller left.
                canvas.drawLine(
                    indentOffset,
                    currentIconCenterY + currentIconHalfHeight,
                    indentOffset,
                    view.bottom.toFloat(),
                    linePaint
                )
            }
        }
    }

    /**
     * 获取 icon 一半高度
     */
    fun getIconHalfHeight(group: ViewGroup): Float {
        // Yields -1 when the row has no iv_expandIcon view; the sibling width and centre helpers
        // do the same.
        val iconView = group.findViewById<View>(com.brimemex.dls.marble.R.id.iv_expandIcon) ?: return -1f
        return iconView.measuredHeight / 2.0f
    }

    /**
     * 获取 icon 一半宽度
     */
    fun getIconHalfWidth(group: ViewGroup): Float {
        val iconView = group.findViewById<View>(com.brimemex.dls.marble.R.id.iv_expandIcon)?: return -1f
        return iconView.measuredWidth / 2.0f
    }

    /**
     * 获取 icon 中点坐标 Y
     */
    fun getIconCenterY(group: ViewGroup): Float {
        val iconView = group.findViewById<View>(com.brimemex.dls.marble.R.id.iv_expandIcon)?: return -1f
        // Icon bottom minus half its height is the centre in the icon's parent frame; adding the
        // row's top and translationY moves it into list coordinates and follows animated offsets.
        // For example, bottom 60 and height 24 in a row at top 300 gives 60 - 12 + 300 = 348.
        return iconView.bottom - iconView.measuredHeight / 2.0f + group.top + group.translationY
    }

    /**
     * 获取较高层级级联成员
     */
    fun getRootBean(historyBean: EventBean): EventBean {
        // An item with no parent is its own root.
        var bean = historyBean
        while (bean.parent != null) {
            bean = bean.parent!!
        }
        return bean
    }

    /**
     * 是否是需要绘制的 item
     */
    fun isRenderableItem(bean: EventBean): Boolean {
        // Rows of any other type are passed over by onDraw and get no lines.
        return bean.itemType == ItemType.TYPE_CONTENT ||
                bean.itemType == ItemType.TYPE_LOADING ||
                bean.itemType == ItemType.TYPE_ERROR ||
                bean.itemType == ItemType.TYPE_EMPTY
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Tracks the highest adapter position handled so far, so that any child whose position is
        // lower is skipped.
        var lastViewPos = -1
        // The attached adapter must be a ValtaNexAdapter and every child a ViewGroup,
        // otherwise the casts throw.
        val adapter = parent.adapter as ValtaNexAdapter
        val childCount = parent.childCount
        var contentLeft: Float
        var i = 0
        while (i < childCount) {
            val child = parent.getChildAt(i) as ViewGroup
            val adapterPosition = parent.getChildAdapterPosition(child)
            // Children without an adapter position are ignored entirely.
            if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition >= lastViewPos) {
                val bean: EventBean = adapter.data[adapterPosition]
                if (!isRenderableItem(bean)) {
                    // Skipped rows still advance lastViewPos.
                    lastViewPos = adapterPosition
                    i++
                    continue
                }
                // Only nested rows get a stub and connectors; a top-level row draws only when it
                // is the last visible child.
                if (bean.parent != null) {
                    val currIconCenterY: Float = getIconCenterY(child)
                    val iconHalfWidth: Float = getIconHalfWidth(child)
                    val iconHalfHeight: Float = getIconHalfHeight(child)

                    val contentLeftPos: Float
                    val offset: Float

                    if (bean.itemType == ItemType.TYPE_CONTENT) {
                        val contentView: View? = child.findViewById(com.brimemex.dls.marble.R.id.layout_content)

                        // Falls back to 40 dp when the row has no layout_content view.
                        contentLeftPos = contentView?.left?.toFloat() ?: ResUtils.dpToPxInt(40f).toFloat()
                        // Content rows end the stub past the content's left edge by the list's
                        // start padding. For example, a content left of 60 px and 16 px padding
                        // ends it at 76. Loading, error and empty rows instead end 10 dp past the
                        // icon's right edge.
                        offset = parent.getPaddingStart().toFloat()
                    } else {
                        // 记录数据 item 的图标右边坐标
                        contentLeftPos = child.findViewById<View?>(com.brimemex.dls.marble.R.id.iv_expandIcon)!!.right.toFloat()
                        offset = ResUtils.dpToPx(10f)
                    }

                    contentLeft = contentLeftPos + offset

                    // 绘制 item 的横线
                    edgeDrawer.drawLine(canvas, indentOffset + iconHalfWidth, currIconCenterY, contentLeft, currIconCenterY, parent.getScaleX())

                    // 竖线使用实线
                    linePaint.pathEffect = null
                    linePaint.color = activeColor
                    // The first visible child draws from the top of the list down to the top of
                    // its icon, because the line's upper part lies above the visible area.
                    if (i == 0) { // 首个 item 处理
                        canvas.drawLine(indentOffset, 0f, indentOffset, currIconCenterY - iconHalfHeight, linePaint)

                        if (i == parent.childCount - 1) { // 也是尾个 item 的处理
                            drawSiblingConnector(parent, canvas, adapterPosition, adapter.data, currIconCenterY, iconHalfHeight)
                        }
                    } else {
                        // Middle and last children join from the bottom of the previous visible
                        // child's icon to the top of their own icon.
                        if (i != parent.childCount - 1) { // 不是尾个 item 的处理
                            // 连接之前绘制的同级竖线
                            val prevView = parent.getChildAt(i - 1) as ViewGroup
                            val prevPos = getIconCenterY(prevView)
                            canvas.drawLine(indentOffset, prevPos + getIconHalfHeight(prevView), indentOffset, currIconCenterY - iconHalfHeight, linePaint)
                        } else { // 尾个 item 处理
                            // 连接之前绘制的同级竖线
                            val prevView = parent.getChildAt(i - 1) as ViewGroup
                            val prevPos = getIconCenterY(prevView)
                            canvas.drawLine(indentOffset, prevPos + getIconHalfHeight(prevView), indentOffset, currIconCenterY - iconHalfHeight, linePaint)
                            // Only the last visible child extends downward towards a sibling below
                            // the visible area.
                            drawSiblingConnector(parent, canvas, adapterPosition, adapter.data, currIconCenterY, iconHalfHeight)
                        }
                    }
                } else if (i == parent.childCount - 1) {
                    // A top-level last child extends the axis only when it is expanded, so its
                    // children below the fold stay connected.
                    if (!bean.isCollapsed) {
                        val renderIconCenterY: Float = getIconCenterY(child)
                        val iconHalfHeight: Float = getIconHalfHeight(child)

                        // 连接同级竖线
                        drawSiblingConnector(parent, canvas, adapterPosition, adapter.data, renderIconCenterY, iconHalfHeight)
                    }
                }
                lastViewPos = adapterPosition
            }
            i++
        }
    }
}
