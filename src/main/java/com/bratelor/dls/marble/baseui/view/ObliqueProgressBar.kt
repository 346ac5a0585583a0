/*
 * Draws a horizontal progress bar as a pill-shaped track with a fill whose right edge slants at
 * angle degrees. Colours, max, progress and angle come from XML attributes. Width, height and the
 * end-cap radius (half the height) are refreshed in onLayout, and setProgressAndMax requests a
 * layout so onDraw repaints with the new values.
 */
package com.bratelor.dls.marble.baseui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.bratelor.dls.marble.baseui.R
import kotlin.math.tan

class ObliqueProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var width = 0F
    private var height = 0F
    private var radius = 0F
    private var backgroundPaint = Paint()
    private var backgroundPath = Path()
    private var progressPaint = Paint()
    private var progressPath = Path()

    private var maxProgress = 100
    private var progress = 0
    private var angle = 45

    init {
        backgroundPaint.isAntiAlias = true
        progressPaint.isAntiAlias = true
        val array = context.obtainStyledAttributes(attrs, R.styleable.ObliqueProgressBar)
        backgroundPaint.color = array.getColor(R.styleable.ObliqueProgressBar_ob_paintBackground, 0)
        progressPaint.color = array.getColor(R.styleable.ObliqueProgressBar_ob_paintProgress, 0)
        // A missing max or angle keeps the field default.
        maxProgress = array.getInt(R.styleable.ObliqueProgressBar_ob_max, maxProgress)
        progress = array.getInt(R.styleable.ObliqueProgressBar_ob_progress, 0)
        angle = array.getInt(R.styleable.ObliqueProgressBar_ob_angle, angle)
        array.recycle()
    }

    /**
     * max is raised to process when process is larger, e.g. (150, 100) stores max 150 and draws a
     * full bar, so onDraw's check does not throw.
     */
    fun setProgressAndMax(process: Int, max: Int) {
        progress = process
        if (process > max) {
            maxProgress = process
        } else {
            maxProgress = max
        }
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Progress above max, for instance from the XML attributes, makes drawing throw.
        if (progress > maxProgress) {
            throw Exception("progress >maxProgress")
        }
        progressPath.reset()
        backgroundPath.reset()
        val dir = Path.Direction.CCW
        // Track: left cap circle, a rectangle between the cap centres, then the right cap circle.
        backgroundPath.addCircle(radius, radius, radius, dir)
        backgroundPath.addRect(radius, 0F, width - radius, height, dir)
        backgroundPath.addCircle(width - radius, radius, radius, dir)
        canvas.drawPath(backgroundPath, backgroundPaint)

        if (progress > 0) {
            // end is the fill's right edge in pixels, e.g. width 200 at 30 of 100 gives 60.
            val end = width * progress / maxProgress
            progressPath.addCircle(radius, radius, radius, dir)
            if (progress == maxProgress) {
                progressPath.addRect(radius, 0F, end - radius, height, dir)
                progressPath.addCircle(width - radius, radius, radius, dir)
            } else if (end > radius) {
                // The slant spans height times tan(90 - angle) horizontally: height 20 and angle
                // 45 give 20, so startX is 40; angle 90 gives a vertical edge.
                val startX = end - height * tan(Math.toRadians(90 - angle.toDouble())).toFloat()
                // If startX lies within the left cap, only the left circle is filled; otherwise a
                // rectangle to startX plus the triangle (startX,0), (end,0), (startX,height).
                if (startX > radius * 2) {
                    progressPath.addRect(radius, 0F, startX, height, dir)
                    progressPath.moveTo(startX, 0F)
                    progressPath.lineTo(end, 0F)
                    progressPath.lineTo(startX, height)
                }
            }
            canvas.drawPath(progressPath, progressPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        radius = measuredHeight.toFloat() / 2
        width = measuredWidth.toFloat()
        height = measuredHeight.toFloat()
    }
}
