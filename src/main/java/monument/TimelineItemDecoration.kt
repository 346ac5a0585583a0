/*
 * Draws a vertical timeline in a left margin reserved beside every list row. For each visible
 * child it draws a small filled dot, a translucent white ring around it and a line running down
 * past the row. All sizes are fixed in dp at construction, so every row gets the same marker.
 */
package monument

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

class TimelineItemDecoration : RecyclerView.ItemDecoration() {

    private val ringPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Used as the ring radius and also as the offset that places each marker 5 dp below the
     * child's top.
     */
    private var dotRadius = ResUtils.dpToPx(5f)
    private var dotCenterX = ResUtils.dpToPx(11f)
    private var ringGap = ResUtils.dpToPx(1f)
    private var strokeWidth = 0f

    init {
        strokeWidth = ResUtils.dpToPx(1f)

        ringPaint.strokeWidth = strokeWidth
        ringPaint.style = Paint.Style.STROKE
        ringPaint.color = Color.parseColor("#66FFFFFF")

        dotPaint.strokeWidth = strokeWidth
        dotPaint.style = Paint.Style.FILL
        dotPaint.color = Color.parseColor("#FFFFFF")
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Reserves a 23 dp strip for onDraw; the marker's x of 11 + 1 dp sits inside it.
        outRect.left = ResUtils.dpToPx(23f).toInt()

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val top = child.top + dotRadius
            // Since top is already child.top + 5 dp, the line ends 19 dp below the child's bottom,
            // which spans the gap toward the next row's marker.
            val bottom = top + child.height + ResUtils.dpToPx(14f)
            // The filled dot takes ringGap (1 dp) as its radius and sits inside the 5 dp ring
            // drawn next.
            c.drawCircle(
                dotCenterX + ringGap,
                top + ringGap,
                ringGap,
                dotPaint
            )
            c.drawCircle(
                dotCenterX + ringGap,
                top + ringGap,
                dotRadius,
                ringPaint
            )
            c.drawLine(
                dotCenterX + ringGap, top, dotCenterX + ringGap, bottom, ringPaint
            )

        }
    }
}
