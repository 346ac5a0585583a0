/*
 * Customizes MPAndroidChart radar rendering. Each data set is traced as a closed path through its
 * entry points, then filled and stroked. The background web is drawn as spokes plus concentric
 * circles rather than polygon rings. Two optional hooks add caller graphics: pointDrawer runs at
 * each plotted vertex while the path is built, and fillDrawer runs once after the web with the
 * center, the outer radius and the label count. Both overrides take pooled MPPointF objects and
 * recycle them before returning.
 */
package chart.pie

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.github.mikephil.charting.renderer.RadarChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomRadarChartRenderer(
    chart: RadarChart?, anim: ChartAnimator?,
    view: ViewPortHandler?
) : RadarChartRenderer(chart, anim, view) {
    /**
     * Invoked at the end of drawWeb, so whatever it draws sits above the web circles.
     */
    var fillDrawer: ((c: Canvas, x: Float, y: Float, radius: Float, labelCount: Int) -> Unit)? = null
    /**
     * Invoked with each vertex position as drawDataSet visits the entries, before any fill or
     * stroke is drawn.
     */
    var pointDrawer: ((c: Canvas, x: Float, y: Float) -> Unit)? = null

    override fun drawDataSet(c: Canvas, dataSet: IRadarDataSet, count: Int) {
        val phaseX: Float = mAnimator.phaseX
        val phaseY: Float = mAnimator.phaseY

        val sliceAngle = mChart.sliceAngle
        val factor = mChart.factor
        val center: MPPointF = mChart.centerOffsets
        val pOut = MPPointF.getInstance(0f, 0f)
        val surface: Path = mDrawDataSetSurfacePathBuffer

        surface.reset()

        var hasMovedToPoint = false

        for (j in 0 until dataSet.entryCount) {
            mRenderPaint.setColor(dataSet.getColor(j))

            val e = dataSet.getEntryForIndex(j)

            // Places the entry at distance (y - yMin) * factor * phaseY along its slice angle. For
            // example, y 50, yMin 0, factor 2 and phaseY 0.5 mid-animation give a radius of 50.
            Utils.getPosition(
                center,
                (e.y - mChart.getYChartMin()) * factor * phaseY,
                mChart.rotationAngle + j * sliceAngle * phaseX,
                pOut
            )

            // Entries whose position is not a number are skipped, so the path joins the valid
            // points on either side of them.
            if (pOut.x.isNaN()) continue

            // The first valid point starts the path, and each later one extends it with a straight
            // segment.
            if (!hasMovedToPoint) {
                surface.moveTo(pOut.x, pOut.y)
                pointDrawer?.invoke(c, pOut.x, pOut.y)
                hasMovedToPoint = true
            } else {
                surface.lineTo(pOut.x, pOut.y)
                pointDrawer?.invoke(c, pOut.x, pOut.y)
            }
        }

        // When the set has more entries than count, the outline is pulled back to the chart center
        // before it is closed.
        if (dataSet.entryCount > count) {
            surface.lineTo(center.x, center.y)
            pointDrawer?.invoke(c, pOut.x, pOut.y)
        }

        surface.close()

        if (dataSet.isDrawFilledEnabled) {

            // 获取填充图案
            val fillDrawable: Drawable? = dataSet.fillDrawable

            // A fill drawable takes precedence over the plain fill color and alpha.
            if (fillDrawable != null) {
                drawFilledPath(c, surface, fillDrawable)
            } else {
                drawFilledPath(
                    c,
                    surface,
                    dataSet.fillColor, dataSet.fillAlpha
                )
            }
        }

        mRenderPaint.setStrokeWidth(dataSet.lineWidth)
        mRenderPaint.setStyle(Paint.Style.STROKE)
        mRenderPaint.setPathEffect(dataSet.dashPathEffectHighlight)

        // 如果没有填充，则绘制未填充的颜色
        if (!dataSet.isDrawFilledEnabled || dataSet.fillAlpha < 255) {
            c.drawPath(surface, mRenderPaint)
        }

        MPPointF.recycle(center)
        MPPointF.recycle(pOut)
    }

    override fun drawWeb(c: Canvas) {
        val sliceAngle = mChart.sliceAngle
        val factor = mChart.factor
        val rotationAngle = mChart.rotationAngle
        val center = mChart.centerOffsets

        mWebPaint.setStrokeWidth(mChart.webLineWidth)
        mWebPaint.setColor(mChart.webColor)
        mWebPaint.setAlpha(mChart.webAlpha)
        // Spokes are drawn at every wbX-th index. With skipWebLineCount 1 the step is 2, giving
        // spokes at indices 0, 2, 4 and so on.
        val wbX = mChart.skipWebLineCount + 1
        val maxEntryCount = mChart.data.maxEntryCountSet.entryCount
        val p = MPPointF.getInstance(0f, 0f)

        var index = 0
        while (index < maxEntryCount) {

            // A spoke length of yRange * factor reaches the outer edge of the value range.
            Utils.getPosition(
                center,
                mChart.yRange * factor,
                rotationAngle + index * sliceAngle,
                p
            )
            c.drawLine(center.x, center.y, p.x, p.y, mWebPaint)
            index += wbX
        }

        MPPointF.recycle(p)

        // draw the inner-web
        mWebPaint.setStrokeWidth(mChart.webLineWidthInner)
        mWebPaint.setColor(mChart.webColorInner)
        mWebPaint.setAlpha(mChart.webAlpha)
        val labelCount = mChart.yAxis.mEntryCount


        val p1out = MPPointF.getInstance(0f, 0f)
        val p2out = MPPointF.getInstance(0f, 0f)

        for (label in 0 until labelCount) {
            // Ring radius for this y-axis entry, measured from the chart minimum in the same way
            // as the data points.
            val r = (mChart.yAxis.mEntries[label] - mChart.getYChartMin()) * factor

            for (slice in 0 until mChart.data.entryCount) {

                Utils.getPosition(center, r, slice * sliceAngle + rotationAngle, p1out)

                Utils.getPosition(center, r, (slice + 1) * sliceAngle + rotationAngle, p2out)
            }
            // Each ring is a full 360-degree circle inside the square of half-width r around the
            // center.
            c.drawArc(
                center.x - r,
                center.y - r,
                center.x + r,
                center.y + r,
                0f,
                360f,
                false,
                mWebPaint
            )
        }

        fillDrawer?.invoke(c, center.x, center.y, mChart.yAxis.mAxisRange * factor, labelCount)

        MPPointF.recycle(p1out)
        MPPointF.recycle(p2out)
    }
}
