/*
 * Lays out and draws a vertical timeline beside each child of a RecyclerView whose adapter is a
 * BookListAdapter holding SearchResult.SearchItem entries. getItemOffsets indents every item, adds
 * top space for the first item and for items with a period label, and also stores the adapter that
 * the drawing methods read. onDraw then draws a period label, an axis segment with a dot, and a
 * year label for each attached child, in that order. textPaint is shared and restyled by each draw
 * method, and the narrow flag shrinks the indent and hides year labels.
 */
package ui.decoration

import app.dorledor.adapter.BookListAdapter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.SearchResult
import app.util.BarUtils
import app.util.ResUtils

class WelneDorDecoration() : RecyclerView.ItemDecoration() {

    var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Left indent applied to every item. The year labels are drawn inside this gutter.
     */
    private var leftOffset = ResUtils.dpToPx(70f)
    /**
     * Extra space added above any item that has a period label. drawPeriodLabel draws into it,
     * 25dp above the child.
     */
    private var itemTopOffset = ResUtils.dpToPx(40f).toInt()
    private val dotRadius = ResUtils.dpToPx(2f)
    private val strokeWidth = ResUtils.dpToPx(1f)

    private val labelLeft = ResUtils.dpToPx(14f)

    /**
     * Extra top space for adapter position 0 only. It stays 0 when the no-argument constructor is
     * used.
     */
    private var firstTopOffset = 0

    /**
     * Assigned on every getItemOffsets call. The draw methods read it, so they depend on a layout
     * pass having run first, or they throw UninitializedPropertyAccessException.
     */
    private lateinit var welneDorAdapter: BookListAdapter

    /**
     * Changes only the stored indent. It reaches the layout the next time getItemOffsets runs.
     */
    var narrow = false
        set(value) {
            leftOffset = if (value) ResUtils.dpToPx(20f) else ResUtils.dpToPx(70f)
            field = value
        }

    /**
     * Only this constructor sets the stroke width and colours. With the primary constructor,
     * linePaint keeps Paint's defaults.
     */
    constructor(firstTopOffset: Float) : this() {
        linePaint.strokeWidth = strokeWidth
        linePaint.color = Color.parseColor("#8F9ECB")
        textPaint.color = Color.parseColor("#6D6D6D")
        leftOffset = leftOffset
        this.firstTopOffset = firstTopOffset.toInt()
    }

    /**
     * 绘制轴线和轴上的圈
     */
    private fun drawAxisLine(c: Canvas, itemPosition:Int, parent: RecyclerView, child: View, radRop: Float) {
        // child.left already includes leftOffset from getItemOffsets, so the axis is placed a few
        // dp to the left of the item, inside the gutter.
        val rect = RectF()

        if (narrow) {
            rect.left = child.left - ResUtils.dpToPx(8f)
            rect.right = rect.left + strokeWidth/2

        } else {
            rect.left = child.left - ResUtils.dpToPx(6f) - strokeWidth / 2
            rect.right = rect.left + strokeWidth/2
        }
        rect.top = radRop

        c.drawCircle(rect.left, radRop, dotRadius, linePaint)

        // Default span: the first item runs from the dot down, the last item from its top to above
        // its bottom padding, and all others span the whole child.
        if (parent.getChildAdapterPosition(child) == 0) {
            rect.bottom = child.bottom.toFloat()
        } else if (parent.adapter != null &&
            parent.getChildAdapterPosition(child) + 1 == parent.adapter!!.itemCount
        ) {
            rect.top = child.top.toFloat()
            rect.bottom = child.bottom.toFloat() - child.paddingBottom
        } else {
            rect.top = child.top.toFloat()
            rect.bottom = child.bottom.toFloat()
        }
        // A labelled item starts its line at the dot, so the line does not cross the label drawn
        // above it.
        if (hasPeriodLabel(itemPosition)) {
            rect.top = radRop
        }
        // If the next item has a label, the line stops at this dot. When both checks apply, top
        // equals bottom and only the dot remains visible.
        if (hasPeriodLabel(itemPosition + 1)) {
            rect.bottom = radRop
        }
        c.drawRect(rect, linePaint)
    }

    /**
     * 绘制时期标签
     */
    private fun drawPeriodLabel(c: Canvas, child: View, itemPosition: Int) {
        // 如果没时间标签，直接返回
        if (!hasPeriodLabel(itemPosition)) {
            return
        }

        // The cast throws ClassCastException if the adapter holds any other item type.
        val period = (welneDorAdapter.data[itemPosition] as SearchResult.SearchItem).getPeriodOverhead()

        val rect = Rect()
        // The colour and font are reset on every call because drawYearLabel restyles the same
        // paint.
        textPaint.color = Color.parseColor("#C5C5CC")
        textPaint.textSize = ResUtils.dpToPx(14f)
        val font: Typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        textPaint.typeface = font

        textPaint.getTextBounds(period, 0, period!!.length, rect)
        val rectF = RectF()
        rectF.top = child.top - ResUtils.dpToPx(25f)
        rectF.bottom = child.top - ResUtils.dpToPx(25.5f)
        rectF.left = labelLeft
        // The text is centred on the screen's short side, and the left rule stops 8dp before it.
        // For example, with a short side of 1080, a text width of 200 and dpToPx(8f) of 16, the
        // rule ends at 424, the text starts at 440 and ends at 640, and the right rule starts at
        // 424+200+4+32=660.
        rectF.right = (BarUtils.getScreenShortSide() -  rect.width()) / 2f - ResUtils.dpToPx(8f)
        c.drawRect(rectF, textPaint)

        textPaint.textAlign = Paint.Align.LEFT
        c.drawText(
            period,
            rectF.right + ResUtils.dpToPx(8f),
            rectF.bottom + rect.height() / 2,
            textPaint
        )
        c.drawRect(
            rectF.right + rect.width() + 4 + 2 * ResUtils.dpToPx(8f),
            rectF.top,
            BarUtils.getScreenShortSide() - labelLeft,
            rectF.bottom,
            textPaint
        )

    }

    /**
     * 在recyclerView中为itemView（子view）添加内边距
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // super leaves outRect zeroed, so the additions below start from 0.
        super.getItemOffsets(outRect, view, parent, state)
        // 给recyclerView默认宽度添加左偏移
        outRect.left = leftOffset.toInt()
        // 给第一个添加顶部偏移
        welneDorAdapter = parent.adapter as BookListAdapter
        val itemPosition = parent.getChildAdapterPosition(view)
        // A labelled first item gets both offsets. For example, firstTopOffset 30 plus
        // itemTopOffset 80 gives a top of 110.
        if (itemPosition == 0) {
            outRect.top = firstTopOffset
        }
        // Views being removed report position -1, and hasPeriodLabel has no lower-bound check, so
        // they are skipped.
        if (itemPosition > -1 && hasPeriodLabel(itemPosition)) {
            outRect.top += itemTopOffset
        }
    }

    /**
     * 绘制年份标签
     * @param radTop 圈圈的中心位置y坐标
     */
    private fun drawYearLabel(c: Canvas, itemPosition: Int, radTop: Float) {
        if (narrow) {
            return
        }
        val item = (welneDorAdapter.data[itemPosition] as SearchResult.SearchItem)
        // Items without a time get no year label.
        val time = item.getTime() ?: return
        val year = time.year

        // The colour is restored here because drawPeriodLabel changes it to a lighter grey.
        textPaint.color = Color.parseColor("#6D6D6D")
        // A year of 0 shows the resource text, a positive year shows in bold, and a negative year
        // shows its absolute value with a small "BC" suffix. For example, -221 draws "221"
        // followed by "BC".
        if (year == 0) {
            textPaint.textSize = ResUtils.dpToPx(10f)
            val font: Typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            textPaint.typeface = font
            val text: String = ResUtils.getString(R.string.welnedor_notime)
            val rect = Rect()
            textPaint.getTextBounds(text.toString(), 0, text.toString().length, rect)
            c.drawText(
                text,
                ResUtils.dpToPx(10f),
                radTop + rect.height() / 2,
                textPaint
            )
        } else if (year > 0) {
            textPaint.textSize = ResUtils.dpToPx(16f)
            val font: Typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            textPaint.typeface = font
            val rect = Rect()
            textPaint.getTextBounds(year.toString(), 0, year.toString().length, rect)
            c.drawText(
                year.toString(),
                ResUtils.dpToPx(10f),
                radTop + rect.height() / 2,
                textPaint
            )
        } else {
            textPaint.textSize = ResUtils.dpToPx(16f)
            var font: Typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            textPaint.typeface = font
            val rect = Rect()
            textPaint.getTextBounds(
                (-year).toString(),
                0,
                (-year).toString().length,
                rect
            )
            c.drawText(
                (-year).toString(),
                ResUtils.dpToPx(10f),
                radTop + rect.height() / 2,
                textPaint
            )
            textPaint.textSize = ResUtils.dpToPx(10f)
            font = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            textPaint.typeface = font
            c.drawText(
                "BC",
                ResUtils.dpToPx(10f) + rect.width() + 6,
                radTop + rect.height() / 2,
                textPaint
            )
        }
    }

    private fun hasPeriodLabel(itemPosition: Int): Boolean {
        // True only for an in-range index whose period text is non-null and non-empty. An index
        // past the end, such as position+1 for the last item, gives false.
        return if (itemPosition < welneDorAdapter.data.size &&
            (welneDorAdapter.data[itemPosition] as SearchResult.SearchItem).getPeriodOverhead() != null
            && (welneDorAdapter.data[itemPosition] as SearchResult.SearchItem).getPeriodOverhead()!!.length > 0
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Drawn in onDraw, so the timeline appears beneath the child views.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val cCount = parent.childCount
        for (i in 0 until cCount) {
            val child = parent.getChildAt(i)
            // Each child must be a ViewGroup, or the cast throws.
            val frameItem = parent.getChildAt(i) as ViewGroup
            val infoItem = frameItem.getChildAt(0)
            // radRop is the vertical centre of the child's first sub-view in RecyclerView
            // coordinates. For example, with child.top 300 and a sub-view bottom of 120 and height
            // of 100, it is 300+120-50=370.
            val radRop = child.top + infoItem.bottom - (infoItem.height / 2).toFloat()
            val position = parent.getChildAdapterPosition(child)
            if (position > -1) {
                // 绘制竖线和圈圈
               drawPeriodLabel(c, child, position)
                drawAxisLine(c, position, parent, child, radRop)
                drawYearLabel(c, position, radRop)
            }
        }
    }
}
