/*
 * Draws letter section headers in a RecyclerView of regions. An item whose name's pinyin starts
 * with a different letter than the item before it gets extra top space, a divider line and that
 * letter drawn in the space. The regions field must hold the list the adapter shows, in the same
 * order, because adapter positions index into it.
 */
package com.brimemex.dls.marble.common.address

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.github.promeg.pinyinhelper.Pinyin
import region.AddressRegion
import app.util.ResUtils

@StabilityInferred(parameters = 0)
class PinyinSectionDecoration: RecyclerView.ItemDecoration() {
    var regions: List<AddressRegion>? = null
    private val headerHeight = R.dimen.dp_op_20.getDimen().toInt() // Header height for the section header
    private val lineColor = Color.parseColor("#1E121212") // Color of the line above each section
    private val textColor = Color.parseColor("#121212") // Color of the section letter
    val paint = Paint().apply {
        textSize = R.dimen.dp_op_9.getDimen()
    }

    /**
     * Position 0 always starts a section, and an empty pinyin on either side means no header. For
     * example, "beijing" followed by "chongqing" compares 'b' with 'c' and returns true.
     */
    fun isSectionStart(position: Int): Boolean {
        if (position == 0) return true
        // This expects regions to be non-null and to contain the position.
        val currentName = Pinyin.toPinyin(regions!![position].name, "")
        val prevName = Pinyin.toPinyin(regions!![position - 1].name, "")
        return if (currentName.isNullOrEmpty() || prevName.isNullOrEmpty()) false
        else currentName[0] != prevName[0]
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (regions.isNullOrEmpty()) return

        val position = parent.getChildAdapterPosition(view)
        // The top offset reserves headerHeight of blank space above the item view, and onDraw
        // paints the header into that space.
        outRect.top = if (isSectionStart(position)) headerHeight else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips children that currently have no adapter position, such as views being animated
            // out.
            if (position == RecyclerView.NO_POSITION) continue

            if (isSectionStart(position)) {
                // draw line
                paint.color = lineColor
                // The divider sits at child.top, which is the lower edge of the reserved header
                // space.
                c.drawLine(0f, child.top.toFloat(), parent.width.toFloat(), child.top.toFloat(), paint)
                // draw section header text
                paint.color = textColor
                // Draws the first pinyin character 10dp from the left. The baseline is
                // headerHeight divided by 3f above the item top, so a 60px header puts it 20px up,
                // inside the gap.
                c.drawText(Pinyin.toPinyin(regions!![position].name, "").substring(0,1), ResUtils.dpToPx(10f), child.top - headerHeight / 3.toFloat(), paint)
            }
        }
    }
}
