/*
 * Fills the view with one color as a rectangle whose bottom edge bulges down in a curve. The color
 * comes from a ColorDrawable background, or white otherwise, and the background is then dropped so
 * only this shape is painted.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.statistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import com.brimemex.dls.marble.R
import app.util.ResUtils

class SimpleArcView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private var defaultColor = ResUtils.getColor(R.color.white)

    private val arcHeight = ResUtils.dpToPx(30f)

    private val arcPath = Path()
    private val paint = Paint()

    init {
        paint.color = (background as? ColorDrawable)?.color ?: defaultColor
        background = null
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        // rectangle above the arc
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height - arcHeight.toFloat(),
            paint
        )

        // arc part
        arcPath.reset()
        arcPath.lineTo(width.toFloat(), height - arcHeight)
        // With the control point at height + arcHeight and both ends at height - arcHeight, the
        // curve's midpoint lands exactly on the bottom edge: 0.5·(h-a) + 0.5·(h+a) = h.
        arcPath.quadTo(width / 2f, height + arcHeight.toFloat(), 0f, height - arcHeight.toFloat())
        arcPath.close()

        canvas.drawPath(arcPath, paint)
    }
}
