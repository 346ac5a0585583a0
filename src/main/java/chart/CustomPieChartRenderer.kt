/*
 * Draws a pie chart whose slices have different radii: each slice is pulled inward from the chart
 * radius by its value, scaled between the smallest and largest absolute values in the data set.
 * drawDataSet scans the data set first and stores that range in minValue and maxValue. drawValues
 * uses the same range, through normalize, to place labels on the shortened slices, so it needs a
 * drawDataSet pass first. Entries whose data is an EntryData with an icon get the icon drawn
 * beside the value line. Their text is wrapped by an off-screen text view into the space between
 * the circle and the view edge. The icon centre is recorded in EntryData.offset during drawing,
 * and findEntryAt later hit-tests against it.
 */
package chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.util.ResUtils
import viewext.setRelativePadding
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieDataSet
import com.brimemex.dls.marble.MyApplication
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class CustomPieChartRenderer(
    chart: PieChart?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Per-entry payload carried in Entry.data. width and height are the icon size in pixels passed
     * to Utils.drawImage. offset and labelY are declared in the body, so Kotlin leaves them out of
     * equals, hashCode and copy. offset is rewritten on every draw with the icon centre. labelY
     * adds horizontal margin around the icon when it is placed and clamped.
     */
    data class EntryData<T>(val data: T, var icon: Drawable?, val width: Int, val height: Int) {
        val offset = MPPointF(0f, 0f)
        var labelY = 0
    }

    /**
     * Passed unchanged to Paint.setShadowLayer on the slice paint in drawDataSet.
     */
    data class ElevationConfig(val radius: Float, val dx: Float, val dy: Float, val color: Int)

    /**
     * Reused for every slice in drawDataSet and drawHighlighted; each slice calls reset before
     * building its outline.
     */
    private val slicePath = Path()
    /**
     * Bounds of the hole circle; the inner arc of a slice is traced backwards along it.
     */
    private val holeBox = android.graphics.RectF()
    /**
     * Never added to a layout. drawValue measures, lays out and draws it directly into the canvas
     * for each EntryData value.
     */
    private val valueTextView: AppCompatTextView = AppCompatTextView(MyApplication.context)

    /**
     * Largest number of pixels normalize can subtract from a slice radius. At the default 0,
     * normalize always returns 0 and every slice keeps the full chart radius.
     */
    var valueScale: Float = 0F
    var shadow: ElevationConfig? = null

    /**
     * Sets the paint the base renderer uses for the transparent circle around the hole.
     */
    fun setPaintColor(color: Int) {
        mTransparentCirclePaint.color = color
    }

    /**
     * Space between the slices, used when drawing highlighted slices.
     */
    var sliceSpace = 0f

    /**
     * Called from drawEntryWithIcon after offset has been updated and before the icon is drawn, so
     * the callback sees the current icon centre.
     */
    var customDrawer: ((Canvas, EntryData<*>) -> Unit)? = null

    /**
     * Set once per data set in drawValues. It is the text height of "Q" plus 4dp, and is used to
     * put an entry label one row below its value.
     */
    private var labelHeight = 0f

    var maxValue = 0f // Tìm max trong dataset để cho ra scale chính xác

    var minValue = 0f // Tìm min trong dataset để cho ra scale chính xác

    /**
     * Maps a value in [minValue, maxValue] linearly onto [0, valueScale]. Example: min 10, max 50,
     * valueScale 40, value 30 gives (20 / 40) * 40 = 20, so a chart radius of 200 becomes 180. An
     * empty range (one entry or all equal magnitudes) returns 0.
     */
    fun normalize(value: Float): Float {
        return if (maxValue - minValue != 0f) ((value - minValue) / (maxValue - minValue)) * valueScale else 0f
    }

    /**
     * True when any current highlight has data set index i and an x equal to value. Callers pass
     * the entry index as a Float, because pie highlights carry the entry index as x.
     */
    fun isHighlighted(i: Int, value: Float): Boolean {
        return mChart.highlighted.indexOfFirst { it.dataSetIndex == i && it.x == value } >= 0
    }

    init {
        valueTextView.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        valueTextView.setRelativePadding(start = ResUtils.roundDpToPx(1f), end = ResUtils.roundDpToPx(1f))
        // Centres each wrapped line inside the width drawValue measures for it.
        valueTextView.gravity = Gravity.CENTER
        // Float.MIN_VALUE is the smallest positive float, not the most negative one. Because
        // drawDataSet compares absolute values, the first non-zero entry replaces both bounds. The
        // bounds are reset at the start of each drawDataSet call and then widened there.
        maxValue = Float.MIN_VALUE
        minValue = Float.MAX_VALUE
    }

    /**
     * Places each entry's value and label at the middle angle of its slice, either inside the
     * slice or outside it at the end of a two-part value line. Every geometric step uses the
     * entry's own shortened radius r_i rather than the chart radius. The exception is the outer
     * anchor point, which uses the fixed labelRadius.
     */
    override fun drawValues(c: Canvas) {
        val center = mChart.centerCircleBox
        val r = mChart.radius
        val rotationAngle = mChart.rotationAngle
        val drawAngles = mChart.drawAngles
        val absoluteAngles = mChart.absoluteAngles
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        val holeRadiusPercent = mChart.holeRadius / 100f
        // labelRadius is 64% of the chart radius; for example, r = 200 gives 128. The outer bend
        // point of every value line sits at this radius times (1 + valueLinePart1Length).
        val labelRadiusOffset = r / 10f * 3.6f
        val labelRadius = r - labelRadiusOffset
        val data = mChart.data
        val dataSets = data.dataSets
        val yValueSum = data.yValueSum
        val drawEntryLabels = mChart.isDrawEntryLabelsEnabled
        // Paired with c.restore at the end of the method.
        c.save()
        // 5dp gap between the end of the value line and the start of the entry label text.
        val offset = Utils.convertDpToPixel(5f)
        var angle: Float
        // Not reset for each data set: drawAngles and absoluteAngles cover the entries of all data
        // sets in order.
        var xIndex = 0
        val dataSetCount = dataSets.size
        for (i in 0 until dataSetCount) {
            val dataSet = dataSets[i]
            val drawValues = dataSet.isDrawValuesEnabled
            if (!drawValues && !drawEntryLabels)
                continue
            val xValuePosition = dataSet.xValuePosition
            val yValuePosition = dataSet.yValuePosition
            applyValueTextStyle(dataSet)
            // Measured after applyValueTextStyle so it reflects the text size of this data set.
            labelHeight = Utils.calcTextHeight(mValuePaint, "Q") + Utils.convertDpToPixel(4f)

            val valueFormatter = dataSet.valueFormatter
            var j = 0
            val entryCount = dataSet.entryCount
            mValueLinePaint.color = dataSet.valueLineColor
            mValueLinePaint.strokeWidth = Utils.convertDpToPixel(dataSet.valueLineWidth)
            // This local value comes from getSliceSpace and hides the sliceSpace property, which
            // only drawHighlighted reads.
            val sliceSpace = getSliceSpace(dataSet)
            // A pooled copy converted from dp to pixels; it is recycled after this data set's
            // entries are done.
            val iconsOffset = MPPointF.getInstance(dataSet.iconsOffset)
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)
            while (j < entryCount) {
                val entry = dataSet.getEntryForIndex(j)
                // each entry gets its own radius, reduced by its normalized value
                val r_i = mChart.radius - normalize(entry.y)
                // Radius at which inside text and icons sit. With a hole it is the middle of the
                // ring: r_i = 180 and hole 50% give 180 - 45 = 135. Without a hole it is 64% of
                // r_i.
                val entryInnerSpace = (r_i - ((if (mChart.isDrawHoleEnabled) (r_i - r_i * holeRadiusPercent) / 2f else r_i / 10f * 3.6f)))
                // Start angle of this slice: the end angle of the previous slice, scaled by the
                // horizontal animation phase.
                val offset2angle = if (xIndex == 0) 0f else absoluteAngles[xIndex - 1] * phaseX
                // Middle of the slice. The slice space is turned from pixels to degrees at
                // entryInnerSpace, and half of it is removed before halving. A 90° slice with no
                // spacing gives a 45° offset.
                val offset2angle_inner = offset2angle + (drawAngles[xIndex] - sliceSpace / (Utils.FDEG2RAD * entryInnerSpace) / 2f) / 2f
                angle = offset2angle_inner * phaseY + rotationAngle
                val value = if (mChart.isUsePercentValuesEnabled) entry.y / yValueSum * 100f else entry.y
                val angleDegrees = angle.toDouble()
                // Angles are measured clockwise from the positive x axis, because canvas y grows
                // downward.
                val angleRad = Utils.FDEG2RAD * angleDegrees
                val sliceXBase = cos(angleRad).toFloat()
                val sliceYBase = sin(angleRad).toFloat()
                val drawXOutside = drawEntryLabels && xValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE
                val drawYOutside = drawValues && yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE
                val drawXInside = drawEntryLabels && xValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE
                val drawYInside = drawValues && yValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE

                if (drawXOutside || drawYOutside) {
                    val valueLineLength1 = dataSet.valueLinePart1Length
                    val valueLineLength2 = dataSet.valueLinePart2Length
                    val valueLinePart1OffsetPercentage = dataSet.valueLinePart1OffsetPercentage / 100f
                    // Starting radius of the value line. With a hole it is the given percentage of
                    // the way across the ring from its inner edge; for example, r_i = 180, hole
                    // 50%, 75% gives 90 * 0.75 + 90 = 157.5. Without a hole it is that percentage
                    // of r_i.
                    val valueLineStartInSliceBase = if (mChart.isDrawHoleEnabled) (r_i - r_i * holeRadiusPercent) * valueLinePart1OffsetPercentage + r_i * holeRadiusPercent else r_i * valueLinePart1OffsetPercentage
                    // Length of the horizontal second segment. In variable-length mode it is
                    // scaled by |sin(angle)|, so it is zero for slices centred at 0° or 180°.
                    val lineCompressX = if (dataSet.isValueLineVariableLength) valueLineLength2 * entryInnerSpace * abs(sin(angleRad)).toFloat() else valueLineLength2 * entryInnerSpace
                    var value_line_start_x = valueLineStartInSliceBase * sliceXBase + center.x
                    var value_line_start_y = valueLineStartInSliceBase * sliceYBase + center.y
                    val valueLinePart1Factor = 1 + valueLineLength1
                    var valuePointX = labelRadius * valueLinePart1Factor * sliceXBase + center.x
                    var valuePointY = labelRadius * valueLinePart1Factor * sliceYBase + center.y

                    if (isHighlighted(i, j.toFloat())) {
                        // highlighted slices are shifted outwards, so the value line moves along
                        value_line_start_x = (mChart.data.dataSet.selectionShift + valueLineStartInSliceBase) * sliceXBase + center.x
                        value_line_start_y = (valueLineStartInSliceBase + mChart.data.dataSet.selectionShift) * sliceYBase + center.y
                        // The shift is added before multiplying by valueLinePart1Factor, so the
                        // bend point moves outward by selectionShift times that factor. The shift
                        // is read from the chart data's dataSet, not from the loop's dataSet.
                        valuePointX = (labelRadius + mChart.data.dataSet.selectionShift) * valueLinePart1Factor * sliceXBase + center.x
                        valuePointY = (labelRadius + mChart.data.dataSet.selectionShift) * valueLinePart1Factor * sliceYBase + center.y
                    }

                    val offset180 = angleDegrees % 360.0
                    val labelPtX: Float
                    val nodePtX: Float
                    // Slices centred between 90° and 270° lie on the left half. Their second
                    // segment runs left and their text is right-aligned; for example, 200° takes
                    // this branch.
                    if (offset180 >= 90.0 && offset180 <= 270.0) {
                        nodePtX = valuePointX - lineCompressX
                        mValuePaint.textAlign = Paint.Align.RIGHT
                        if (drawXOutside) paintEntryLabels.textAlign =
                            Paint.Align.RIGHT
                        labelPtX = nodePtX - offset
                    } else {
                        nodePtX = valuePointX + lineCompressX
                        mValuePaint.textAlign = Paint.Align.LEFT
                        if (drawXOutside) paintEntryLabels.textAlign =
                            Paint.Align.LEFT
                        labelPtX = nodePtX + offset
                    }
                    // 0x112233 is ColorTemplate.COLOR_NONE
                    if (dataSet.valueLineColor != 0x112233) {
                        c.drawLine(value_line_start_x, value_line_start_y, valuePointX, valuePointY, mValueLinePaint) // Start point to base point
                        c.drawLine(valuePointX, valuePointY, nodePtX, valuePointY, mValueLinePaint) // Base point to extended point (to annotate point)
                    }

                    // Compares against the view centre, not the circle centre. drawEntryWithIcon
                    // uses the result to push the icon outward: +1 to the right, -1 to the left, 0
                    // not at all.
                    val left_or_right = if (nodePtX > mChart.center.x) 1 else if (nodePtX < mChart.center.x) -1 else 0

                    if (drawXOutside && drawYOutside) {
                        // The value goes at the end of the value line and the label one
                        // labelHeight lower. data.entryCount in the guard below counts entries
                        // across all data sets.
                        drawEntryWithIcon(c, valueFormatter!!, value, entry!!, 0, nodePtX, valuePointY, dataSet.getValueTextColor(j), left_or_right)
                        if (j < data.entryCount && entry.label != null)
                            drawEntryLabel(c, entry.label, labelPtX, valuePointY + labelHeight)
                    } else if (drawXOutside) {
                        if (j < data.entryCount && entry.label != null)
                            drawEntryLabel(c, entry.label, labelPtX, valuePointY + labelHeight / 2f)
                    } else if (drawYOutside) {
                        drawEntryWithIcon(c, valueFormatter!!, value, entry!!, 0, nodePtX, valuePointY, dataSet.getValueTextColor(j), left_or_right)
                    }
                }
                if (drawXInside || drawYInside) {
                    // draw the text inside the slices
                    val x = entryInnerSpace * sliceXBase + center.x
                    val y = entryInnerSpace * sliceYBase + center.y

                    // Inside text is centred on the point at entryInnerSpace along the slice's
                    // middle angle.
                    mValuePaint.textAlign = Paint.Align.CENTER
                    if (drawXInside && drawYInside) {
                        // drawValue is this class's override. For entries carrying EntryData, it
                        // places text from the recorded offset and ignores the x and y passed
                        // here.
                        drawValue(c, valueFormatter!!, value, entry!!, 0, x, y, dataSet.getValueTextColor(j))
                        if (j < data.entryCount && entry.label != null) drawEntryLabel(c, entry.label, x, y + labelHeight)
                    } else if (drawXInside) // only draw label
                    {
                        if (j < data.entryCount && entry.label != null) drawEntryLabel(c, entry.label, x, y + labelHeight / 2f)
                    } else // drawYInside
                    {
                        drawValue(c, valueFormatter!!, value, entry!!, 0, x, y + labelHeight / 2f, dataSet.getValueTextColor(j))
                    }
                }
                // iconsOffset.y moves the icon along the radius, and iconsOffset.x is added to the
                // vertical coordinate.
                if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                    val icon = entry.icon
                    val iconOffsetY = iconsOffset.y
                    Utils.drawImage(
                        c,
                        icon,
                        ((entryInnerSpace + iconOffsetY) * sliceXBase + center.x).toInt(),
                        ((entryInnerSpace + iconOffsetY) * sliceYBase + center.y + iconsOffset.x).toInt(),
                        icon.intrinsicWidth,
                        icon.intrinsicHeight
                    )
                }
                // Advances the index into the chart-wide angle arrays, separately from j, which
                // indexes entries within this data set.
                xIndex++
                j++
            }
            MPPointF.recycle(iconsOffset)
        }
        // centerCircleBox hands out a pooled point, so it is returned to the pool here.
        MPPointF.recycle(center)
        c.restore()
    }

    /**
     * Fills each slice, shrinking its radius by that entry's own normalized value. It
     * also updates minValue and maxValue, which later calls to normalize depend on.
     */
    override fun drawDataSet(
        c: Canvas?,
        dataSet: IPieDataSet
    ) {
        // Unscaled running start angle. It is multiplied by phaseY when each arc is built, and it
        // grows by each slice angle times phaseX.
        var angle = 0f
        val rotationAngle = mChart.rotationAngle
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        val circleBox = mChart.circleBox
        val entryCount = dataSet.entryCount
        val drawAngles = mChart.drawAngles
        val center = mChart.centerCircleBox
        var radius = mChart.radius
        // The inner arc is cut out only when a hole is shown and slices are not drawn beneath it.
        val drawInnerArc = mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled
        var visibleAngleCount = 0
        // Based on the full chart radius, so every slice shares the same hole: radius 200 with a
        // 50% hole gives 100.
        val innerRadius = if (drawInnerArc) mChart.holeRadius / 100f * radius else 0f
        // Reset before each scan so the range reflects only this data set; for example, entries
        // 10, -30 and 0 give min 0, max 30 and two visible slices.
        maxValue = Float.MIN_VALUE
        minValue = Float.MAX_VALUE
        for (j in 0 until entryCount) {
            // count the visible slices and track the value range used by normalize()
            val absEntry = abs(dataSet.getEntryForIndex(j).y)
            if (absEntry > Utils.FLOAT_EPSILON) visibleAngleCount++

            if (absEntry > maxValue) {
                maxValue = absEntry
            }
            if (absEntry < minValue) {
                minValue = absEntry
            }
        }
        // A lone visible slice gets no gap.
        val sliceSpace = if (visibleAngleCount <= 1) 0f else getSliceSpace(dataSet)
        for (j in 0 until entryCount) {
            val sliceAngle = drawAngles[j]
            val entry = dataSet.getEntryForIndex(j)
            // Used both to shorten the radius and to inset the arc oval on every side. circleBox
            // extends mChart.radius around the centre, so a 400-pixel box inset by 20 traces an
            // arc of radius 180, matching the path's start point.
            val v_f = normalize(entry.y)
            radius = mChart.radius - v_f // compress this slice by its own offset
            // Zero-value slices are skipped. Highlighted slices are left to drawHighlighted, which
            // draws them enlarged.
            if (abs(entry.y) > Utils.FLOAT_EPSILON && !mChart.needsHighlight(j)) {
                // The spacing adjustment for the centre point applies only to slices of 180° or
                // less.
                val accountForSliceSpacing = sliceSpace > 0f && sliceAngle <= 180f
                mRenderPaint.color = dataSet.getColor(j)
                // Turns the gap length in pixels into degrees at this slice's own radius: 4 px at
                // radius 180 is about 1.27°.
                val sliceSpaceAngleOuter = if (visibleAngleCount == 1) 0f else sliceSpace / (radius * Utils.FDEG2RAD)
                val startAngleOuter = rotationAngle + (angle + sliceSpaceAngleOuter / 2f) * phaseY
                var sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
                if (sweepAngleOuter < 0f) sweepAngleOuter = 0f

                slicePath.reset()
                val startAngleRad = startAngleOuter * Utils.FDEG2RAD.toDouble()
                val arcStartPointX = cos(startAngleRad).toFloat() * radius + center.x
                val arcStartPointY = center.y + sin(startAngleRad).toFloat() * radius

                // A slice sweeping a whole circle is added as a full circle, because an arc of
                // exactly 360° would collapse.
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                    // Android is doing "mod 360"
                    slicePath.addCircle(center.x, center.y, radius, Path.Direction.CW)
                } else {
                    slicePath.moveTo(arcStartPointX, arcStartPointY)
                    slicePath.arcTo(
                        circleBox.left + v_f,
                        circleBox.top + v_f,
                        circleBox.right - v_f,
                        circleBox.bottom - v_f,
                        startAngleOuter,
                        sweepAngleOuter, false
                    )
                }

                holeBox.set(
                    center.x - innerRadius,
                    center.y - innerRadius,
                    center.x + innerRadius,
                    center.y + innerRadius
                )

                // Ring-shaped slice: after the outer arc, a line goes to the inner edge, then the
                // inner arc runs back to the start angle.
                if (drawInnerArc && (innerRadius > 0f || accountForSliceSpacing)) {
                    var innerCut = innerRadius
                    if (accountForSliceSpacing) {
                        // The base helper's result is taken as a magnitude. The hole is widened to
                        // at least that radius so the spaced slice edges do not cross before
                        // reaching it.
                        var r_i = calculateMinimumRadiusForSpacedSlice(
                            center,
                            radius,
                            sliceAngle * phaseY,
                            arcStartPointX,
                            arcStartPointY,
                            startAngleOuter,
                            sweepAngleOuter
                        )
                        if (r_i < 0.0f) r_i = -r_i
                        innerCut = max(innerRadius, r_i)
                    }

                    // The gap is turned into degrees at the inner radius, so it has the same pixel
                    // width at both edges.
                    val sliceSpaceAngleInner = if (visibleAngleCount == 1 || innerCut == 0f) 0f else sliceSpace / (Utils.FDEG2RAD * innerCut)
                    val startAngleInner = rotationAngle + (angle + sliceSpaceAngleInner / 2f) * phaseY
                    var sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
                    if (sweepAngleInner < 0f) sweepAngleInner = 0f
                    val sliceEndAngleInner = startAngleInner + sweepAngleInner
                    if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                        // Android is doing "mod 360"
                        slicePath.addCircle(center.x, center.y, innerCut, Path.Direction.CCW)
                    } else {
                        val endAngleRad = sliceEndAngleInner * Utils.FDEG2RAD.toDouble()
                        slicePath.lineTo(
                            center.x + cos(endAngleRad).toFloat() * innerCut,
                            center.y + innerCut * sin(endAngleRad).toFloat()
                        )
                        // The negative sweep traces the inner arc back toward the start angle, so
                        // close() joins it to the outer arc start.
                        slicePath.arcTo(holeBox, sliceEndAngleInner, -sweepAngleInner)
                    }
                } else {
                    // Wedge-shaped slice: it is closed to the centre, or to a point moved out
                    // along the middle angle when spacing would otherwise overlap at the centre.
                    if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                        if (accountForSliceSpacing) {
                            val sliceSpaceOffset = calculateMinimumRadiusForSpacedSlice(
                                center,
                                radius,
                                sliceAngle * phaseY,
                                arcStartPointX,
                                arcStartPointY,
                                startAngleOuter,
                                sweepAngleOuter
                            )
                            val middleAngleRad = (startAngleOuter + sweepAngleOuter / 2f) * Utils.FDEG2RAD.toDouble()
                            val arcMidPointX =
                                center.x + cos(middleAngleRad).toFloat() * sliceSpaceOffset
                            val arcMidPointY =
                                center.y + sliceSpaceOffset * sin(middleAngleRad).toFloat()
                            slicePath.lineTo(arcMidPointX, arcMidPointY)
                        } else {
                            slicePath.lineTo(center.x, center.y)
                        }
                    }
                }

                slicePath.close()
                // setShadowLayer stays on mRenderPaint after this call; this method does not clear
                // it.
                shadow?.let {
                    mRenderPaint.setShadowLayer(it.radius, it.dx, it.dy, it.color)
                }
                // Slices are drawn into the base renderer's bitmap canvas, not into c.
                mBitmapCanvas.drawPath(slicePath, mRenderPaint)
            }
            // Advances even for skipped slices, so later slices keep their angular position.
            angle += sliceAngle * phaseX
        }
        MPPointF.recycle(center)
    }

    /**
     * Draws an EntryData icon next to the value-line end, pushed outward by slideAt and kept
     * inside the view, then draws its value under it. Entries without EntryData or without an icon
     * go to the base class drawValue, which skips this class's override.
     */
    private fun drawEntryWithIcon(
        c: Canvas,
        valueFormatter: IValueFormatter,
        value: Float,
        entry: Entry,
        dataSetIndex: Int,
        x: Float,
        y: Float,
        color: Int,
        slideAt: Int
    ) {
        val data = entry.data
        if (data is EntryData<*>) {
            if (data.icon != null) {
                val icon = data.icon
                val iconsOffset = mChart.data.dataSet.iconsOffset
                // Example: x 300, width 40, icon offset 0, labelY 4 and slideAt 1 give x_icon 300
                // + 16 = 316.
                var x_icon = x + (data.width / 2f + iconsOffset.x - data.labelY) * slideAt

                // keep the icon inside the chart bounds
                if (data.width / 2f + x_icon + data.labelY > mChart.width) x_icon = mChart.width - data.width / 2f - data.labelY
                else if (x_icon - data.width / 2f - data.labelY < 0f) x_icon = data.width / 2f + data.labelY

                // Stored as the icon centre; drawValue and findEntryAt both read it that way.
                data.offset.x = x_icon; data.offset.y = y
                customDrawer?.invoke(c, data)
                Utils.drawImage(
                    c,
                    icon,
                    x_icon.toInt(),
                    y.toInt(),
                    data.width,
                    data.height
                )
                // The measured width and x and y passed below do not affect placement for
                // EntryData, because the drawValue override positions text from data.offset.
                val text = valueFormatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler)
                val valueWidth = mValuePaint.measureText(text)
                drawValue(
                    c,
                    valueFormatter,
                    value,
                    entry,
                    dataSetIndex,
                    x_icon - valueWidth / 2f,
                    y + labelHeight / 2f + ResUtils.dpToPx(2f) + data.height / 2f,
                    color
                )
                // Skips the base drawing below, which is only for entries without an icon.
                return
            }
        }
        super.drawValue(c, valueFormatter, value, entry, dataSetIndex, x, y, color)
    }

    /**
     * Returns the first entry, in data set order, whose icon rectangle around its recorded centre
     * contains (x, y). The result reflects the last draw pass, since offsets are only written
     * while drawing. Only mChart.data.dataSet is searched, and entries without an icon are
     * ignored.
     */
    fun <T> findEntryAt(x: Float, y: Float): EntryData<*>? {
        for (i in 0 until mChart.data.dataSet.entryCount) {
            val curValue = mChart.data.dataSet.getEntryForIndex(i).data
            if (curValue is EntryData<*>) {
                if (curValue.icon != null &&
                    abs(curValue.offset.x - x) <= curValue.width / 2f &&
                    abs(curValue.offset.y - y) <= curValue.height / 2f
                ) {
                    return curValue
                }
            }
        }
        return null
    }

    /**
     * For EntryData, draws the text as a wrapped block starting at the bottom edge of the icon.
     * The block is kept within the horizontal band between the circle and the view edge on the
     * icon's side. Other entries use the base drawing at x and y.
     */
    override fun drawValue(
        c: Canvas,
        valueFormatter: IValueFormatter,
        value: Float,
        entry: Entry,
        dataSetIndex: Int,
        x: Float,
        y: Float,
        color: Int
    ) {
        val data = entry.data
        if (data is EntryData<*>) {
            mValuePaint.color = color
            val radius = mChart.radius
            val startY = data.offset.y + data.height / 2f
            val textMaxWidth: Float
            val textMinWidth: Float
            // Left side: the band runs from 0 to where the row crosses the circle. Example: centre
            // x 300, radius 200, dy 120 gives sqrt(40000 - 14400) = 160, so the band ends at 140.
            // A row past the circle extends the band to the centre.
            if (data.offset.x < mChart.center.x) {
                val distanceY = abs(startY - mChart.center.y)
                textMinWidth = 0f
                if (distanceY > radius) textMaxWidth = mChart.center.x
                else {
                    val dy = startY - mChart.center.y
                    textMaxWidth = mChart.center.x - sqrt(radius * radius - dy * dy)
                }
            } else {
                // Right side mirrors this, from the circle's right edge at this row to the view
                // width.
                if (abs(startY - mChart.center.y) > mChart.radius) textMinWidth = mChart.center.x
                else {
                    val dy = startY - mChart.center.y
                    textMinWidth = mChart.center.x + sqrt(radius * radius - dy * dy)
                }
                textMaxWidth = mChart.width.toFloat()
            }
            valueTextView.setTextColor(color)
            valueTextView.text = valueFormatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler)
            // Width is capped at the band width so long text wraps. Height is unspecified so the
            // text view can grow to as many lines as needed.
            valueTextView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (textMaxWidth - textMinWidth).toInt(),
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // Laid out at the origin; the canvas translation below gives its real position.
            valueTextView.layout(0, 0, valueTextView.measuredWidth, valueTextView.measuredHeight)
            c.save()
            val limitOffset = 2 * min(textMaxWidth - data.offset.x, data.offset.x - textMinWidth) // Lấy khoảng cách nhỏ nhất từ trung tâm sang cạnh (phải hoặc trái)
            // Example with band 0..140 and icon centre 100: the limit is 2 * min(40, 100) = 80.
            // Text up to 80 pixels wide is centred on 100. Wider text goes to 140 - width, since
            // the left side has more room.
            if (valueTextView.measuredWidth <= limitOffset) // Nếu như chuỗi vẫn nằm gọn trong giới hạn thì dịch chuyển đến vị trí thích hợp
            {
                c.translate(data.offset.x - valueTextView.measuredWidth / 2f, startY)
            } else if (data.offset.x - textMinWidth > textMaxWidth - data.offset.x) // Ngược lại, dịch tới về dãy bên trái hoặc về dãy bên phải
            {
                c.translate(textMaxWidth - valueTextView.measuredWidth, startY)
            } else {
                c.translate(textMinWidth, startY)
            }

            valueTextView.draw(c)
            c.restore()
        } else super.drawValue(c, valueFormatter, value, entry, dataSetIndex, x, y, color)
    }

    /**
     * Redraws each highlighted slice at the full chart radius plus selectionShift. It ignores the
     * per-value shrinking used in drawDataSet and uses the sliceSpace property rather than
     * getSliceSpace.
     */
    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>) {
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        val rotationAngle = mChart.rotationAngle
        val drawAngles = mChart.drawAngles
        val absoluteAngles = mChart.absoluteAngles
        val center = mChart.centerCircleBox
        val radius = mChart.radius
        val drawInnerArc = mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled
        val innerRadius = if (drawInnerArc) mChart.holeRadius / 100f * radius else 0f
        val sliceRect = mDrawHighlightedRectF
        sliceRect.set(0f, 0f, 0f, 0f)
        for (i in indices.indices) {
            // get the index to highlight
            val index = indices[i].x.toInt()
            // Highlights pointing past the known slices, at an unknown data set index, or at a
            // data set with highlighting disabled are skipped.
            if (index >= drawAngles.size) continue
            val dataSet: IPieDataSet =
                mChart.data.getDataSetByIndex(indices[i].dataSetIndex)
                    ?: continue
            if (!dataSet.isHighlightEnabled) continue
            val entryCount = dataSet.entryCount
            var visibleAngleCount = 0
            // Counted again for each highlight, so a lone visible slice still gets no gap.
            for (j in 0 until entryCount) {
                if (abs(dataSet.getEntryForIndex(j).y) > Utils.FLOAT_EPSILON) {
                    visibleAngleCount++
                }
            }

            val angle = if (index == 0) 0f else absoluteAngles[index - 1] * phaseX
            val sliceSpace = this.sliceSpace
            val sliceAngle = drawAngles[index]
            val selectionShift = dataSet.selectionShift
            // Outer radius of the enlarged slice; sliceRect below is grown by the same amount on
            // every side to match.
            val r_f = radius + selectionShift

            sliceRect.set(mChart.circleBox)
            sliceRect.inset(-selectionShift, -selectionShift)

            val accountForSliceSpacing = sliceSpace > 0.0f && sliceAngle <= 180.0f
            mRenderPaint.color = dataSet.getColor(index)
            // The gap is turned into degrees twice. The unshifted value feeds the spacing and
            // inner-edge calculations; the shifted one sizes the enlarged outer arc.
            val sliceSpaceAngleOuter =
                if (visibleAngleCount == 1) 0.0f else sliceSpace / (radius * Utils.FDEG2RAD)
            val sliceSpaceAngleShifted =
                if (visibleAngleCount == 1) 0.0f else sliceSpace / (r_f * Utils.FDEG2RAD)

            val startAngleOuter = (angle + sliceSpaceAngleOuter / 2f) * phaseY + rotationAngle
            var sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
            if (sweepAngleOuter < 0f) {
                sweepAngleOuter = 0f
            }
            val startAngleShifted = (angle + sliceSpaceAngleShifted / 2f) * phaseY + rotationAngle
            var sweepAngleShifted = (sliceAngle - sliceSpaceAngleShifted) * phaseY
            if (sweepAngleShifted < 0f) {
                sweepAngleShifted = 0f
            }

            slicePath.reset()
            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                // Android is doing "mod 360"
                slicePath.addCircle(center.x, center.y, r_f, Path.Direction.CW)
            } else {
                val shiftedAngleRad = startAngleShifted * Utils.FDEG2RAD.toDouble()
                slicePath.moveTo(
                    center.x + cos(shiftedAngleRad).toFloat() * r_f,
                    center.y + r_f * sin(shiftedAngleRad).toFloat()
                )
                slicePath.arcTo(sliceRect, startAngleShifted, sweepAngleShifted)
            }

            // Stays 0 when spacing is not applied, so the wedge branch below closes at the centre.
            var r_i = 0f
            if (accountForSliceSpacing) {
                val startAngleRad = startAngleOuter * Utils.FDEG2RAD.toDouble()
                r_i = calculateMinimumRadiusForSpacedSlice(
                    center,
                    radius,
                    sliceAngle * phaseY,
                    center.x + cos(startAngleRad).toFloat() * radius,
                    center.y + sin(startAngleRad).toFloat() * radius,
                    startAngleOuter,
                    sweepAngleOuter
                )
            }

            holeBox.set(
                center.x - innerRadius,
                center.y - innerRadius,
                center.x + innerRadius,
                center.y + innerRadius
            )
            // Same ring and wedge closing as in drawDataSet, with innerRadius taken from the
            // unshifted chart radius.
            if (drawInnerArc && (innerRadius > 0.0f || accountForSliceSpacing)) {
                var innerCut = innerRadius
                if (accountForSliceSpacing) {
                    if (r_i < 0.0f) r_i = -r_i
                    innerCut = max(innerRadius, r_i)
                }
                val sliceSpaceAngleInner = if (visibleAngleCount == 1 || innerCut == 0f) 0f else sliceSpace / (Utils.FDEG2RAD * innerCut)
                val startAngleInner = rotationAngle + (angle + sliceSpaceAngleInner / 2f) * phaseY
                var sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
                if (sweepAngleInner < 0f) {
                    sweepAngleInner = 0f
                }
                val sliceInnerEndAngle = startAngleInner + sweepAngleInner
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                    // Android is doing "mod 360"
                    slicePath.addCircle(center.x, center.y, innerCut, Path.Direction.CCW)
                } else {
                    val endAngleRad = sliceInnerEndAngle * Utils.FDEG2RAD.toDouble()
                    slicePath.lineTo(
                        center.x + cos(endAngleRad).toFloat() * innerCut,
                        center.y + innerCut * sin(endAngleRad).toFloat()
                    )
                    // Reversed inner arc, so close() returns to the start of the shifted outer
                    // arc.
                    slicePath.arcTo(holeBox, sliceInnerEndAngle, -sweepAngleInner)
                }
            } else {
                if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                    if (accountForSliceSpacing) {
                        val middleAngleRad = (startAngleOuter + sweepAngleOuter / 2f) * Utils.FDEG2RAD.toDouble()
                        val arcMidPointX =
                            center.x + cos(middleAngleRad).toFloat() * r_i
                        val arcMidPointY =
                            center.y + r_i * sin(middleAngleRad).toFloat()
                        slicePath.lineTo(
                            arcMidPointX,
                            arcMidPointY
                        )
                    } else {
                        slicePath.lineTo(center.x, center.y)
                    }
                }
            }
            slicePath.close()
            // Drawn into the same bitmap canvas as the normal slices, on top of the gap left where
            // drawDataSet skipped this slice.
            mBitmapCanvas.drawPath(slicePath, mRenderPaint)
        }
        MPPointF.recycle(center)
    }
}
