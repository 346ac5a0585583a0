/*
 * Draws thin light-gray divider lines over a RecyclerView that uses a GridLayoutManager. Each cell
 * gets a bottom line unless it is in the last row of attached children, and a right line unless it
 * is in the last column. onDrawOver takes the row from the child's order and the column from its
 * adapter position, then calls the two private helpers, which share one Paint set up in init.
 */
package square.channel

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

@Suppress("MagicNumber")
class GridDividerDecoration : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint()
    /**
     * Half a dp converted to pixels; init uses it as the stroke width, so every line is this
     * thick.
     */
    private val dividerWidth = ResUtils.dpToPx(0.5f)

    init {
        paint.color = 0xFFEEEEEE.toInt()
        paint.strokeWidth = dividerWidth
    }

    private fun drawBottomLine(canvas: Canvas, view: View) {
        val startX = view.left.toFloat()
        val endX = view.right.toFloat()
        val y = view.bottom.toFloat()
        canvas.drawLine(startX, y, endX, y, paint)
    }

    private fun drawRightLine(canvas: Canvas, view: View) {
        val x = view.right.toFloat()
        val startY = view.top.toFloat()
        val endY = view.bottom.toFloat()
        canvas.drawLine(x, startY, x, endY, paint)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val count = parent.childCount
        val spanCount = layoutManager.spanCount

        // Rows are rounded up. For example, 7 children over 3 spans give 7/3 = 2 plus a partial
        // row, so 3. Fewer children than spans leave the count at 0, so no bottom lines are drawn.
        var lineCount: Int = count / spanCount
        if (lineCount != 0 && count % spanCount != 0) {
            lineCount++
        }
        for (i in 0 until count) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            if (spanCount <= 0) return

            val lineIndex = i / spanCount
            if (lineIndex < lineCount - 1) {
                // bottom line
                drawBottomLine(canvas, view)
            }

            // The column comes from the adapter position, not the child index, so it follows the
            // item's real place in the grid.
            val colIndex = position % spanCount
            if (colIndex < spanCount - 1) {
                // right line
                drawRightLine(canvas, view)
            }
        }
    }
}
