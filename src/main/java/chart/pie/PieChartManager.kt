/*
 * Sets up a pie chart with a hole and center text, value labels outside the slices joined by
 * leader lines, and a custom renderer that paints a dot at each entry. setChartData installs the
 * renderer and the touch listener. A tap that the renderer resolves to an entry is offered to
 * tapListener. A tap that hits no entry, or arrives when no listener is set, falls back to the
 * default pie touch handling.
 */
package chart.pie

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.MotionEvent
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.listener.PieRadarChartTouchListener
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.piechart.MyPieChart
import com.github.mikephil.charting.data.PieData
import chart.CustomPieChartRenderer
import app.util.ResUtils as CallbackHolder

/**
 * 管理图表初始化、数据填充及与UI交互的类
 */
class PieChartManager(private val chart: MyPieChart, private val centerText: String?) {
    /**
     * The returned Boolean becomes the tap's handled result. A null listener leaves the tap to the
     * default handling.
     */
    var tapListener: ((CustomPieChartRenderer.EntryData<*>) -> Boolean)? = null
    private lateinit var renderer: CustomPieChartRenderer

    /**
     * Turns off rotation, highlight on tap, the description and the legend, so highlighting comes
     * only from highlightIndex.
     */
    init {
        chart.apply {
            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            description.isEnabled = false
            setLegend(null)
            setDrawEntryLabels(true)
        }
    }

    fun highlightIndex(index: Int) {
        // Highlights the entry at this x index in data set 0, the single set that setChartData
        // creates.
        chart.highlightValue(index.toFloat(), 0)
    }

    fun setChartData(
        entries: List<PieEntry>, pieColor: List<Int>,
    ) {
        val dataSet = PieDataSet(entries, null).apply {
            setValueLinePart1OffsetPercentage(100f)
            setColors(pieColor)
            setValueTextColor(Color.BLACK)
            setValueTextSize(13f)
            setValueLineWidth(1f)
            setValueLineColor(CallbackHolder.getColor(R.color.color_dcdcdc))
            setValueLinePart1Length(0.7f)
            setValueLinePart2Length(0.5f)
            // Values are drawn outside the slices and joined to them by leader lines whose two
            // parts use the lengths set above.
            setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            setSliceSpace(CallbackHolder.dpToPx(5f))
        }
        val pieData = PieData(dataSet)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = CallbackHolder.getColor(R.color.color_dcdcdc)
        }

        // A new renderer is built on every call and assigned to the chart before the data is set.
        renderer = CustomPieChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()).apply {
            setPaintColor(CallbackHolder.getColor(com.folioreader.R.color.white_translucent_90))
            valueScale = 0f
            sliceSpace = CallbackHolder.dpToPx(5f)
            customDrawer = { canvas, entry -> drawCenterDot(paint, canvas, entry) }
        }

        chart.renderer = renderer
        chart.setData(pieData)

        chart.apply {
            setDrawHoleEnabled(true)
            // The hole and transparent circle radii are percentages of the pie radius.
            holeRadius = 52f
            transparentCircleRadius = 60.000004f
            setCenterText(centerText)
            setCenterTextTypeface(Typeface.DEFAULT_BOLD)
            setExtraOffsets(31f, 31f, 31f, 33f)
        }

        chart.setTouchListener(object : PieRadarChartTouchListener(chart) {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The custom renderer, not the chart, resolves which entry lies under the tap
                // point.
                val entry = renderer.findEntryAt<Any>(e.x, e.y)
                if (entry != null) {
                    val listener = tapListener
                    return listener?.invoke(entry) ?: super.onSingleTapUp(e)
                }
                return super.onSingleTapUp(e)
            }
        })
    }


    /**
     * Draws a filled circle at the entry's offset using the grey paint from setChartData, with a
     * radius of half the entry width plus 2 dp.
     */
    private fun drawCenterDot(paint: Paint, canvas: Canvas, entry: CustomPieChartRenderer.EntryData<*>) {
        canvas.drawCircle(
            entry.offset.x, entry.offset.y,
            entry.width / 2 + CallbackHolder.dpToPx(2f),
            paint
        )
    }
}
