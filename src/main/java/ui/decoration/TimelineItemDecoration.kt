/*
 * Draws a vertical timeline over each visible RecyclerView child: a dot placed a fixed distance
 * below the child's top, a line from the dot's bottom to the child's bottom, and, for every child
 * but the first visible one, a segment from the child's top down to the dot. Size and colour are
 * fixed in init, and one paint is shared by all shapes.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.folioreader.R
import app.util.ResUtils

class TimelineItemDecoration : RecyclerView.ItemDecoration() {
    var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var leftMargin = 40
    private var circleRadius = 12f
    private var lineWidth = 4f

    init {

        // The defaults declared above are all replaced here, so only these dpToPx-based values
        // take effect.
        lineWidth = ResUtils.dpToPx(1f)
        linePaint.strokeWidth = lineWidth
        linePaint.color = ResUtils.getColor(R.color.color_F7F8FB)

        
        leftMargin = ResUtils.dpToPx(3f).toInt()

        circleRadius = ResUtils.dpToPx(3f)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val cCount = parent.childCount

        for (i in 0 until cCount) {
            val child: View = parent.getChildAt(i)
            // The x position comes from the child's own left edge, so the line follows the child
            // if it is offset or animated.
            val cl = child.left + leftMargin
            val ct = child.top
            val cb = child.bottom

            // i is the index among attached views, not the adapter position, so the first visible
            // child never gets this upper segment even when it is not item 0.
            if (i > 0) {
                c.drawRect(
                    cl.toFloat(), ct.toFloat(), cl + lineWidth,
                    ct + ResUtils.dpToPx(21f), linePaint)
            }

            // The dot's top edge sits here. For example, with ct 100, dpToPx(21f) of 42 and radius
            // 6, the circle centre is at 148 and the lower line starts at 154.
            val radCenter = ct + ResUtils.dpToPx(21f).toInt()

            c.drawCircle(cl + lineWidth / 2f, radCenter + circleRadius, circleRadius, linePaint)

            c.drawRect(cl.toFloat(), radCenter + (2 * circleRadius).toInt().toFloat(),
                cl + lineWidth, cb.toFloat(), linePaint
            )
        }
    }
}
