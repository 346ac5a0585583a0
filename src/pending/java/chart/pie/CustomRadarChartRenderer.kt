package chart.pie

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.RadarChart
import rg.j_2
import vg.n_2
import xg.g_2
import xg.k_2
import xg.l_2

/**
 * Replaces drawing of the data-set shape and the web, with optional hooks for a custom fill and
 * for each plotted point.
 */
class CustomRadarChartRenderer(
    chart: RadarChart?, anim: ChartAnimator?,
    view: l_2?
) : n_2(chart, anim, view) {
    var fillDrawer: ((c: Canvas, x: Float, y: Float, radius: Float, labelCount: Int) -> Unit)? = null
    var pointDrawer: ((c: Canvas, x: Float, y: Float) -> Unit)? = null

    /**
     * Radius is the value minus the chart's y minimum, times factor and phaseY. Angle is the
     * rotation plus j * sliceAngle * phaseX, so both animation phases shape the outline.
     */
    override fun r(c: Canvas, dataSet: j_2, count: Int) {
        val phaseX: Float = b.j()
        val phaseY: Float = b.k()

        val sliceAngle = i.sliceAngle
        val factor = i.factor
        val center: g_2 = i.centerOffsets
        val pOut = g_2.c(0f, 0f)
        val surface: Path = l

        surface.reset()

        var hasMovedToPoint = false

        for (j in 0 until dataSet.j1()) {
            this.c.setColor(dataSet.X0(j))

            val e = dataSet.m(j)

            k_2.B(
                center,
                (e.e() - i.getYChartMin()) * factor * phaseY,
                i.rotationAngle + j * sliceAngle * phaseX,
                pOut
            )

            // NaN points are skipped without calling pointDrawer, and the path joins the previous
            // valid point to the next one.
            if (pOut.d.isNaN()) continue

            if (!hasMovedToPoint) {
                surface.moveTo(pOut.d, pOut.e)
                pointDrawer?.invoke(c, pOut.d, pOut.e)
                hasMovedToPoint = true
            } else {
                surface.lineTo(pOut.d, pOut.e)
                pointDrawer?.invoke(c, pOut.d, pOut.e)
            }
        }

        // When the set has more entries than count, the outline is drawn back through the center
        // before it is closed.
        if (dataSet.j1() > count) {
            surface.lineTo(center.d, center.e)
            pointDrawer?.invoke(c, pOut.d, pOut.e)
        }

        surface.close()

        if (dataSet.V0()) {

            // 获取填充图案
            val fillDrawable: Drawable? = dataSet.k()

            if (fillDrawable != null) {
                q(c, surface, fillDrawable)
            } else {
                p(
                    c,
                    surface,
                    dataSet.G(), dataSet.k0()
                )
            }
        }

        this.c.setStrokeWidth(dataSet.n0())
        this.c.setStyle(Paint.Style.STROKE)
        this.c.setPathEffect(dataSet.K())

        // 如果没有填充，则绘制未填充的颜色
        if (!dataSet.V0() || dataSet.k0() < 255) {
            c.drawPath(surface, this.c)
        }

        g_2.h(center)
        g_2.h(pOut)
    }

    override fun t(c: Canvas) {
        val sliceAngle = i.sliceAngle
        val factor = i.factor
        val rotationAngle = i.rotationAngle
        val center = i.centerOffsets

        j.setStrokeWidth(i.webLineWidth)
        j.setColor(i.webColor)
        j.setAlpha(i.webAlpha)
        // Spokes are drawn every wbX-th entry. With skipWebLineCount 1 they fall at indices 0, 2,
        // 4 and so on.
        val wbX = i.skipWebLineCount + 1
        val maxEntryCount = i.data.w().j1()
        val p = g_2.c(0f, 0f)

        var index = 0
        while (index < maxEntryCount) {

            k_2.B(
                center,
                i.yRange * factor,
                rotationAngle + index * sliceAngle,
                p
            )
            c.drawLine(center.d, center.e, p.d, p.e, j)
            index += wbX
        }

        g_2.h(p)

        // draw the inner-web
        j.setStrokeWidth(i.webLineWidthInner)
        j.setColor(i.webColorInner)
        j.setAlpha(i.webAlpha)
        val labelCount = i.getYAxis().n


        val p1out = g_2.c(0f, 0f)
        val p2out = g_2.c(0f, 0f)

        // Each inner-web level is a full circle whose radius is the label value minus the y
        // minimum, times factor.
        for (label in 0 until labelCount) {
            val r = (i.getYAxis().l[label] - i.getYChartMin()) * factor

            for (slice in 0 until i.data.r()) {

                k_2.B(center, r, slice * sliceAngle + rotationAngle, p1out)

                k_2.B(center, r, (slice + 1) * sliceAngle + rotationAngle, p2out)
            }
            // Sweeping 0 to 360 degrees with useCenter false draws a closed ring with no radial
            // lines.
            c.drawArc(
                center.d - r,
                center.e - r,
                center.d + r,
                center.e + r,
                0f,
                360f,
                false,
                j
            )
        }

        // Runs after the spokes and circles are drawn, so anything it paints sits on top of the
        // web.
        fillDrawer?.invoke(c, center.d, center.e, i.getYAxis().H * factor, labelCount)

        g_2.h(p1out)
        g_2.h(p2out)
    }
}
