/*
 * Draws a vertical timeline in the left margin of a RecyclerView. For each visible child it draws
 * a line segment, a hollow circle centred on the child's time view and, at the end of the last
 * adapter item, a filled dot. All of this uses a single Paint, so line settings and circle
 * settings are set again for each shape.
 */
package app.history3

import app.util.ResUtils
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.folioreader.R

class TimelineItemDecoration : RecyclerView.ItemDecoration() {
    val dotX = ResUtils.dpToPx(10f)
    val dotRadius = ResUtils.dpToPx(3f)
    val filledDotRadius = ResUtils.dpToPx(1.75f)
    val bottomPadding = ResUtils.dpToPx(7.5f)
    val circleStrokeWidth = ResUtils.dpToPx(1f)
    val lineStrokeWidth = ResUtils.dpToPx(0.5f)
    val lineAlpha = 76
    val paint = Paint()
    val circleColor = ResUtils.getColor(R.color.color_979797)
    val filledDotColor = ResUtils.getColor(R.color.color_cdcdcd)
    val lineColor = ResUtils.getColor(R.color.color_B3B3B3)

    init {
        paint.strokeWidth = ResUtils.dpToPx(1f)
        paint.isAntiAlias = true
    }



    /**
     * The result is the middle of the layout_time view, measured from the child's top. Every child
     * must contain that view.
     */
    fun getCenterY(child: View): Float {
        val childTime = child.findViewById<View>(com.brimemex.dls.marble.R.id.layout_time)
        return child.top + childTime.height / 2F
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The circle drawing below changed color, alpha and stroke width, so the line settings
            // are applied again for each child.
            paint.alpha = lineAlpha
            paint.color = lineColor
            paint.strokeWidth = lineStrokeWidth
            val childCenterY = getCenterY(child)
            val startY: Float
            // The first visible child that is not adapter item 0 has items scrolled away above it.
            // A segment from the parent's top down to its circle keeps the line continuous.
            if (i == 0 && parent.getChildAdapterPosition(child) != 0) {
                // first item start drawing at parent top
                startY = childCenterY + dotRadius
                c.drawLine(dotX, 0F, dotX, childCenterY - dotRadius, paint)
            } else {
                // The line starts below the circle so it doesn't cross through it.
                startY = childCenterY + dotRadius
            }
            val endY: Float
            if (i == childCount - 1) {
                if (parent.getChildAdapterPosition(child) == parent.adapter!!.itemCount - 1) {
                    // last item end drawing at (child.bottom + bottomPadding)
                    endY = child.bottom + bottomPadding
                } else {
                    // other item end drawing at (lastChild.bottom)
                    endY = parent.getChildAt(i).bottom.toFloat()
                }
            } else {
                // draw line till next child pre-calculated center line
                endY = getCenterY(parent.getChildAt(i + 1)) - dotRadius
            }

            c.drawLine(dotX, startY, dotX, endY, paint)
            // draw circle
            paint.color = circleColor
            paint.alpha = 0xFF
            paint.strokeWidth = circleStrokeWidth
            paint.style = Paint.Style.STROKE
            c.drawCircle(dotX, childCenterY, dotRadius, paint)
            // draw last filled dots
            if (parent.getChildAdapterPosition(child) == parent.adapter!!.itemCount - 1) {
                paint.color = filledDotColor
                paint.style = Paint.Style.FILL
                c.drawCircle(dotX, endY, filledDotRadius, paint)
            }

        }
    }


}
