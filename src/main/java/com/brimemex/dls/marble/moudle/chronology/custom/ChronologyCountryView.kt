/*
 * Draws one country's timeline as stacked horizontal bands: a background span for the whole
 * country, colored regime bands, and optional king subdivisions and regime labels. The attached
 * timeRuler places everything on the x axis, and the height is split into country.row equal rows.
 * Setting country normalizes its data first: kings are sorted, and gap entries marked with
 * noKingId or noRegimeId are inserted so each row has no holes. Each onDraw then runs prepareData
 * to rebuild the per-row visible lists and by-id maps that drawing and tap handling read. Events
 * are shown as pooled child views: layoutEvents packs them into inner lines and layoutNodes
 * positions them. Ruler callbacks trigger redraws or relayouts.
 */
package com.brimemex.dls.marble.moudle.chronology.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.article.TimelineEvent
import app.article.TimelineRow
import app.article.Timespan
import app.ui.callback.OnEventClickListener
import app.ui.callback.OnGroupSelectedListener
import app.ui.callback.OnItemSelectedListener
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.chronology.timeruler.TimeRuler
import app.callback2.ListenerHelper
import app.callback2.PageListener
import app.util.ResUtils
import java.util.Stack
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

/**
 * The view is registered as a ruler listener only in onAttachedToWindow, and only if timeRuler is
 * already non-null then. A ruler assigned after attachment receives no listener until the view is
 * attached again.
 */
class ChronologyCountryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PageListener {
    /**
     * Supplies the visible time range (startTime, endTime), currentMainScale, currentTimePerPixel
     * and the pixelToTime mapping, whose result is used as an x coordinate. While it is null,
     * prepareData reports not ready and nothing draws, updateLayout returns early and toPixel
     * yields 0f.
     */
    var timeRuler: TimeRuler? = null

    var onEventClickListener: OnEventClickListener? = null
    /**
     * Receives a tapped King through onItemSelected. Gap kings never reach it.
     */
    var onKingClickListener: OnItemSelectedListener? = null
    /**
     * Receives a tapped Regime2 through onGroupSelected, either from a label pill or from a regime
     * span. Gap regimes never reach it.
     */
    var onRegimeClickListener: OnGroupSelectedListener? = null

    /**
     * Left inset for regime labels in drawRegimes. A label whose centered position would start
     * left of this value is moved right to it, as long as it still fits inside the regime.
     */
    var borderPaddingStart = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Right inset for regime labels, measured back from measuredWidth. It mirrors
     * borderPaddingStart.
     */
    var borderPaddingEnd = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The equality check avoids a full relayout when the value does not change. When true,
     * updateLayout packs the events and positions their node views.
     */
    var showEvents: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                updateLayout()
            }
        }
    var country: TimelineRow? = null
        set(value) {
            field = value
            regimeRowsByKey.clear()
            regimeRows.clear()
            kingRowsByKey.clear()
            kingRows.clear()
            if (value != null) {
                // Allocates one empty map and one empty list per row for both regimes and kings.
                // prepareData indexes these by position in country.regimes, so that list must have
                // no more than row entries.
                repeat(value.row) {
                    regimeRowsByKey.add(mutableMapOf())
                    regimeRows.add(ArrayList())
                    kingRowsByKey.add(mutableMapOf())
                    kingRows.add(ArrayList())
                }
                // Color.parseColor throws IllegalArgumentException on an unparsable string.
                // drawColorBands also compares regime colors against this color and skips regimes
                // that match it.
                backgroundPaint.color = Color.parseColor(value.color)
                // startPosition and endPosition are in ruler time units, toIndex(year) plus
                // month/12. drawRange draws the background between them, and layoutEvents uses
                // startPosition as the first free point of every inner line.
                startPosition =
                    toTime(value.startYear, value.startMonth)
                endPosition = toTime(value.endYear, value.endMonth)
                // Each inner list of value.regimes is one row. It is rebuilt with gap regimes
                // inserted between its entries.
                val newList: MutableList<MutableList<TimelineRow.Regime2>> = mutableListOf()
                value.regimes.forEach { regimes2s ->
                    val newRegime2s: MutableList<TimelineRow.Regime2> = mutableListOf()
                    regimes2s.forEachIndexed { index, regime ->
                        if (!regime.kings.isNullOrEmpty()) {
                            // The sort works in place on the regime's own king list and orders
                            // kings by start year, then end year. This makes first() the
                            // earliest-starting king for the leading-gap check below.
                            regime.kings.sortWith { king1, king2 -> compareKings(king1, king2) }
                            // A regime that begins before its first king gets a leading gap king.
                            // For example, a regime from 1000 to 1100 whose kings start in 1020
                            // gets a gap king covering 1000 to 1020.
                            if (regime.kings.first().startYear.toInt() > regime.startYear.toInt()) {
                                regime.kings.add(
                                    0, TimelineRow.Regime2.King().apply {
                                        kingId = noKingId
                                        startYear = regime.startYear
                                        endYear = regime.kings.first().startYear
                                    })
                            }
                            // This compares against the last king in start-year order. For
                            // example, a last king ending in 1090 inside a regime ending in 1100
                            // adds a gap king covering 1090 to 1100.
                            if (regime.kings.last().endYear.toInt() < regime.endYear.toInt()) {
                                regime.kings.add(
                                    TimelineRow.Regime2.King().apply {
                                        kingId = noKingId
                                        startYear = regime.kings.last().endYear
                                        endYear = regime.endYear
                                    })
                            }
                        }

                        // The first regime of a row is kept as is. No gap is added before it, so a
                        // row can still begin after the country's start.
                        if (index == 0) {
                            newRegime2s.add(regime)
                        } else {
                            // A gap regime is inserted only when the previous regime ends strictly
                            // before this one starts. For example, regimes ending in 1100 and
                            // starting in 1120 get a gap covering 1100 to 1120. Touching or
                            // overlapping regimes get no gap.
                            if (regimes2s[index - 1].endYear.toInt() < regime.startYear.toInt()) {
                                newRegime2s.add(TimelineRow.Regime2().apply {
                                    this.regimeId = noRegimeId
                                    this.startYear = regimes2s[index - 1].endYear
                                    this.endYear = regime.startYear
                                })
                            }
                            newRegime2s.add(regime)
                        }
                    }
                    newList.add(newRegime2s)
                }
                // The country's regimes are replaced by the normalized lists, so everything later
                // reads the lists that include gaps. Assigning the same country again adds no
                // further gaps, because the existing gaps already close every hole.
                value.regimes = newList
            }
            // resetMeasures runs before updateLayout for two reasons. Event textWidth must be
            // measured before layoutEvents reserves space with it. Old nodeView links must be
            // cleared before layoutNodes binds fresh views.
            invalidate()
            resetMeasures()
            updateLayout()
        }
    /**
     * Marks gap kings. They get boundary lines but no label, and taps on them are absorbed without
     * a callback.
     */
    private val noKingId = -91L
    /**
     * Marks gap regimes. They get no label, and taps on them are absorbed without a callback or a
     * selection change.
     */
    private val noRegimeId = -97L

    /**
     * Recorded on ACTION_DOWN so that ACTION_UP can decide whether the gesture was a tap.
     */
    var downX = 0f
    var downY = 0f
    var downTime = 0L

    // 事件相关属性
    var rowCount = 0
    /**
     * Set in layoutEvents as layoutParams.height divided by rowCount with integer division. For
     * example, a height of 301 over 3 rows gives 100.
     */
    var rowHeight = 0
    /**
     * Used as the stroke width of the dividers. It is also used to inset erase lines and label
     * bounds by half a line.
     */
    private val lineWidth = ResUtils.dpToPx(1f)
    /**
     * Applied as the text size of regimeTextPaint.
     */
    private val kingTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics
    )
    /**
     * The number of event sub-lines per row. It is 1 when the country is not spread, and otherwise
     * as many innerLineHeight slots as fit in rowHeight.
     */
    var innerLineCount = 0
    private val noColor = Int.MIN_VALUE
    private val backgroundPaint: Paint = Paint()
    private val regimePaint: Paint = Paint()
    private val dividerPaint: Paint
    private val clearPaint: Paint
    private val regimeTextPaint: Paint
    /**
     * Full line height from the font metrics. Labels use centerY plus a third of it as the
     * baseline, which roughly centers the text on centerY.
     */
    private var regimeTextHeight: Float
    private val clipEnabled = true
    /**
     * Horizontal space added on each side of a regime label for its rounded background. It is also
     * part of the fit check.
     */
    private val regimeCornerPadding = ResUtils.dpToPx(8f)
    /**
     * The pill is 2 times this radius tall, centered on the label's centerY, with fully rounded
     * ends.
     */
    private val regimeCornerRadius = ResUtils.dpToPx(8f)
    private val regimeFillColor = 0x66FFFFFF
    private val regimeBackgroundPaint: Paint = Paint()
    private val lineColor = 0x1A000000
    private val kingLinePaint: Paint
    /**
     * Applied as the text size of kingTextPaint.
     */
    private val regimeTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics
    )
    private val textColor = 0x4D000000
    private val kingTextPaint: Paint
    private var kingTextHeight: Float
    /**
     * Pixel height reserved per event inner line. layoutEvents divides rowHeight by it to get
     * innerLineCount, and layoutNodes uses it to center nodes in their slots.
     */
    private val innerLineHeight = ResUtils.roundDpToPx(20f)
    private val headerTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics
    )
    /**
     * Used only in resetMeasures to measure event titles into event.textWidth.
     */
    private val headerTextPaint: Paint
    /**
     * Extra horizontal room reserved after each event's title when packing inner lines, so
     * neighboring nodes on one line keep a gap.
     */
    private val eventPadding = ResUtils.dpToPx(26f)
    /**
     * Node views are placed this far left of the event's x coordinate.
     */
    private val nodeOffset = ResUtils.dpToPx(8f)
    /**
     * The maximum finger travel, in pixels on each axis, for a gesture to still count as a tap.
     */
    private val touchSlop: Int

    private var startPosition = 0f
    private var endPosition = 0f

    /**
     * Per row, the first visible regime seen for each regimeId. Later visible regimes with the
     * same id are added to its brothers. drawRegimes looks up the row above here to find a regime
     * that continues across the divider.
     */
    private val regimeRowsByKey = ArrayList<MutableMap<Long, TimelineRow.Regime2>>()
    /**
     * Per row, the regimes that overlap the ruler's visible range, in list order. Drawing and span
     * taps read these.
     */
    private val regimeRows = ArrayList<ArrayList<TimelineRow.Regime2>>()
    /**
     * Per row, the first visible king seen for each kingId, with later same-id kings added as
     * brothers. drawKings uses it for the same continuation check as regimes.
     */
    private val kingRowsByKey = ArrayList<MutableMap<Long, TimelineRow.Regime2.King>>()
    /**
     * Per row, the visible kings in order, including gap kings inserted by prepareData between
     * kings of consecutive regimes.
     */
    private val kingRows = ArrayList<ArrayList<TimelineRow.Regime2.King>>()

    /**
     * Per event row, the events that won an inner line in layoutEvents. Only these get node views.
     */
    private val eventRows = ArrayList<ArrayList<TimelineEvent>>()
    /**
     * Scratch list for layoutNodes. It holds last pass's visible events, and those still present
     * at the end lose their views.
     */
    private val staleEvents = ArrayList<TimelineEvent>()
    private val visibleEvents = ArrayList<TimelineEvent>()
    /**
     * Detached node views kept for reuse. This avoids inflating a new layout each time an event
     * scrolls back into view.
     */
    private val nodeViewPool = Stack<View>()
    /**
     * Label pill bounds from the last drawRegimes, mapped to their regime. They are filled only
     * when pills are drawn, that is when currentMainScale is at most 10. Rects that are equal
     * replace each other's entry.
     */
    private val regimeHitRects = HashMap<Rect, TimelineRow.Regime2>()

    init {
        // FrameLayout, like other ViewGroups, skips onDraw by default. Without this line none of
        // the bands would be painted.
        setWillNotDraw(false)
        backgroundPaint.style = Paint.Style.FILL
        regimePaint.style = Paint.Style.FILL
        dividerPaint = Paint().apply {
            color = Color.WHITE
            strokeWidth = lineWidth
        }
        // CLEAR erases pixels. drawKings and drawRegimes draw inside saveLayer, so this paint
        // removes only parts of their own divider lines, never the color bands underneath.
        clearPaint = Paint().apply {
            strokeWidth = lineWidth
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        regimeTextPaint = Paint().apply {
            textSize = kingTextSize
            color = noColor
            isFakeBoldText = true
        }
        val regimeMetrics = regimeTextPaint.fontMetrics
        regimeTextHeight = regimeMetrics.descent - regimeMetrics.ascent + regimeMetrics.leading
        regimeBackgroundPaint.isAntiAlias = true
        regimeBackgroundPaint.color = regimeFillColor
        regimeBackgroundPaint.style = Paint.Style.FILL
        kingLinePaint = Paint().apply {
            color = lineColor
            strokeWidth = lineWidth
        }
        kingTextPaint = Paint().apply {
            textSize = regimeTextSize
            color = textColor
        }
        val kingMetrics = kingTextPaint.fontMetrics
        kingTextHeight = kingMetrics.descent - kingMetrics.ascent + kingMetrics.leading
        headerTextPaint = Paint().apply {
            textSize = headerTextSize
            isFakeBoldText = true
        }
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * The ruler callbacks do different amounts of work. onLoadFinish and onError2 repack and
     * reposition events, onClear only repositions the existing nodes, and onRefresh only redraws.
     */
    override fun onLoadStart() {
        ListenerHelper.onAttach(this)
    }

    override fun onError2() {
        updateLayout()
    }

    override fun onClear() {
        layoutNodes()
    }

    override fun onRefresh() {
        invalidate()
    }

    /**
     * The year, and optionally the month, is turned into ruler time and then into an x coordinate
     * through pixelToTime. A year string that is not an integer throws NumberFormatException.
     * Without a ruler the result is 0f.
     */
    private fun toPixel(year: String, month: String = "0"): Float {
        val k = toTime(year, month)
        return timeRuler?.pixelToTime(k) ?: 0f
    }

    /**
     * The month adds a fraction of a year. For example, month "6" adds 0.5, and the default "0"
     * adds nothing.
     */
    private fun toTime(year: String, month: String): Float {
        return TimeRuler.toIndex(year.toInt()) + month.toInt() / 12f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timeRuler?.addListener(this)
        // updateLayout runs here because the ruler listener registered above only reports later
        // changes.
        updateLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timeRuler?.removeListener(this)
    }

    /**
     * The draw order makes later layers cover earlier ones: background range, then color bands,
     * then the king layer, then the regime layer. prepareData rebuilds the visible data on every
     * frame, so drawing always matches the ruler's current range.
     */
    override fun onDraw(canvas: Canvas) {
        val isReady = prepareData()
        if (isReady) {
            drawRange(canvas)
            drawColorBands(canvas)
            if (timeRuler!!.currentMainScale <= 10) {
                drawKings(canvas)
            }
            drawRegimes(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_UP -> {
                if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop && System.currentTimeMillis() - downTime < 200) {
                    handleTap(event.x, event.y)
                }
            }
        }
        return true
    }

    /**
     * Returns false only when timeRuler or country is missing. Otherwise it refills every row's
     * lists and maps from scratch for the current visible range.
     */
    private fun prepareData(): Boolean {
        var isReady = false
        if (timeRuler != null && country != null) {
            val startIndex = timeRuler!!.startTime
            val finishIndex = timeRuler!!.endTime
            // The index into country.regimes doubles as the row index into the four per-row
            // collections.
            country!!.regimes.forEachIndexed { index, regimes ->
                val regimeMap = regimeRowsByKey[index]
                val regimeList = regimeRows[index]
                val kingMap = kingRowsByKey[index]
                val kingList = kingRows[index]
                regimeMap.clear()
                regimeList.clear()
                kingMap.clear()
                kingList.clear()
                // Visibility is tested with year-only indexes. A regime is kept if it ends at or
                // after startTime and starts at or before endTime, so one touching the edge still
                // counts.
                regimes.forEach { period ->
                    if (TimeRuler.toIndex(period.endYear.toInt()) >= startIndex &&
                        TimeRuler.toIndex(period.startYear.toInt()) <= finishIndex
                    ) {
                        regimeList.add(period)
                        // The first visible regime of each id becomes the map entry, and its
                        // brothers list is cleared. This stops brothers from earlier frames from
                        // piling up before later same-id regimes are added to it.
                        val group = regimeMap[period.regimeId]
                        if (group == null) {
                            regimeMap[period.regimeId] = period
                            period.brothers.clear()
                        } else {
                            group.addBrother(period)
                        }

                        // Kings are collected only at the same scale threshold at which onDraw
                        // calls drawKings.
                        if (timeRuler!!.currentMainScale <= 10) {
                            period.kings?.forEach { king ->
                                if (kingList.isNotEmpty()) {
                                    val lastKing = kingList.last()
                                    if (lastKing.endYear.toInt() < king.startYear.toInt()) {
                                        val gapKing = TimelineRow.Regime2.King().apply {
                                            kingId = noKingId
                                            startYear = lastKing.endYear
                                            endYear = king.startYear
                                        }
                                        kingList.add(gapKing)
                                        val kingGroup = kingMap[noKingId]
                                        if (kingGroup == null) {
                                            kingMap[noKingId] = gapKing
                                            gapKing.brothers.clear()
                                        } else {
                                            kingGroup.addBrother(gapKing)
                                        }
                                    }
                                }
                                kingList.add(king)
                                // Same grouping as regimes: the first king of each id is the key,
                                // and later ones become its brothers, so separate spans of one
                                // king can be matched across rows.
                                val kingG = kingMap[king.kingId]
                                if (kingG == null) {
                                    kingMap[king.kingId] = king
                                    king.brothers.clear()
                                } else {
                                    kingG.addBrother(king)
                                }
                            }
                        }
                    }
                }
            }
            isReady = true
        }
        return isReady
    }

    /**
     * Compares two spans by year index and returns the shared range as [later start, earlier end],
     * or both Int.MIN_VALUE when they do not meet. For example, 1000–1100 and 1050–1200 give the
     * indexes of 1050 and 1100. Spans that only touch return a zero-length range.
     */
    private fun computeOverlap(e1: Timespan, e2: Timespan): IntArray {
        val res = IntArray(2)
        val period1Index0 = TimeRuler.toIndex(e1.startYear.toInt())
        val period1Index1 = TimeRuler.toIndex(e1.endYear.toInt())
        val period2Index0 = TimeRuler.toIndex(e2.startYear.toInt())
        val period2Index1 = TimeRuler.toIndex(e2.endYear.toInt())

        if (period1Index1 >= period2Index0 && period1Index0 <= period2Index1) {
            res[0] = maxOf(period1Index0, period2Index0)
            res[1] = minOf(period1Index1, period2Index1)
        } else {
            res[0] = Int.MIN_VALUE
            res[1] = Int.MIN_VALUE
        }
        return res
    }

    private fun drawRange(canvas: Canvas) {
        // The local names shadow the fields and hold x coordinates. The rectangle is clamped to 0
        // and measuredWidth so it never extends past the view.
        val startPosition = timeRuler!!.pixelToTime(startPosition)
        val endPosition = timeRuler!!.pixelToTime(endPosition)

        canvas.drawRect(
            Math.max(startPosition, 0f),
            0f,
            min(endPosition, measuredWidth.toFloat()),
            measuredHeight.toFloat(),
            backgroundPaint
        )
    }

    /**
     * Each row takes an equal share of the height. Regimes with no color, or with the country's
     * own color, are left showing the background. The regime whose id equals selectedRegimeId gets
     * an overlay in country.selectedColor.
     */
    private fun drawColorBands(canvas: Canvas) {
        val count = country!!.row
        regimeRows.forEachIndexed { rowIndex, regimes ->
            if (regimes.isNotEmpty()) {
                // For example, row 1 of 3 in a view 90 px tall spans from 30 to 60.
                val top = rowIndex / count.toFloat() * measuredHeight
                val bottom = (rowIndex + 1) / count.toFloat() * measuredHeight
                regimes.forEach { r ->

                    if (!r.color.isNullOrEmpty()) {
                        val color = Color.parseColor(r.color)
                        if (color != backgroundPaint.color) {
                            regimePaint.color = color
                            canvas.drawRect(
                                max(toPixel(r.startYear), 0f),
                                top,
                                min(toPixel(r.endYear), measuredWidth.toFloat()),
                                bottom,
                                regimePaint
                            )
                        }
                    }

                    if (r.regimeId == selectedRegimeId && !country!!.selectedColor.isNullOrEmpty()) {
                        regimePaint.color = Color.parseColor(country!!.selectedColor)
                        canvas.drawRect(
                            max(toPixel(r.startYear), 0f),
                            top,
                            min(toPixel(r.endYear), measuredWidth.toFloat()),
                            bottom,
                            regimePaint
                        )
                    }

                }
            }
        }
    }

    private fun drawKings(canvas: Canvas) {
        // The king lines are drawn into an offscreen layer so that clearPaint erases only within
        // it. The layer is composited back at restoreToCount.
        val saveCount = canvas.saveLayer(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), null)
        val row = country!!.row
        kingRows.forEachIndexed { rowIndex, kings ->
            if (kings.isNotEmpty()) {
                val top = rowIndex / row.toFloat() * measuredHeight
                val bottom = (rowIndex + 1) / row.toFloat() * measuredHeight
                val first = kings.first()
                val last = kings.last()

                // Rows after the first get a top divider across the extent of the row's visible
                // kings, clamped to the view.
                if (rowIndex > 0) {
                    canvas.drawLine(
                        max(toPixel(first.startYear), 0f),
                        top,
                        min(toPixel(last.endYear), measuredWidth.toFloat()),
                        top,
                        kingLinePaint
                    )
                }
                // Where the same king id also appears in the row above, the divider is erased over
                // their shared years. This is done for the row above's key king and for each of
                // its brothers, so a king spanning rows reads as one block.
                if (rowIndex > 0) {
                    val lastKings = kingRowsByKey[rowIndex - 1]
                    kings.forEach { k ->
                        val topG = lastKings[k.kingId]
                        if (topG != null) {
                            val overlap = computeOverlap(topG, k)
                            if (overlap[0] != Int.MIN_VALUE) {
                                val start = timeRuler!!.pixelToTime(overlap[0].toFloat())
                                val end = timeRuler!!.pixelToTime(overlap[1].toFloat())
                                // The erase line is inset by half a line width at each end, so the
                                // vertical boundary lines at the overlap edges stay intact.
                                canvas.drawLine(
                                    start + lineWidth / 2,
                                    top,
                                    end - lineWidth / 2,
                                    top,
                                    clearPaint
                                )
                            }

                            topG.brothers.forEach { brother ->
                                val overlap = computeOverlap(brother, k)
                                if (overlap[0] != Int.MIN_VALUE) {
                                    val start = timeRuler!!.pixelToTime(overlap[0].toFloat())
                                    val end = timeRuler!!.pixelToTime(overlap[1].toFloat())
                                    canvas.drawLine(
                                        start + lineWidth / 2,
                                        top,
                                        end - lineWidth / 2,
                                        top,
                                        clearPaint
                                    )
                                }
                            }
                        }
                    }
                }

                // The left edge of the row is drawn only when it lies on screen. Each king's right
                // edge is drawn regardless, which also closes gap kings.
                toPixel(first.startYear).let {
                    if (it >= 0f) {
                        canvas.drawLine(it, top, it, bottom, kingLinePaint)
                    }
                }
                kings.forEach { k ->
                    toPixel(k.endYear).let {
                        canvas.drawLine(it, top, it, bottom, kingLinePaint)
                    }

                    // A label is drawn only for a real king whose anchor (x, y) falls inside this
                    // row and inside the king's own years. The text must also fit between the
                    // span's two boundary lines.
                    if (k.kingId != noKingId) {
                        val xStart = toPixel(k.startYear)
                        val xEnd = toPixel(k.endYear)
                        if (k.y >= rowIndex.toFloat() && k.y < (rowIndex + 1).toFloat() && k.x >= k.startYear.toInt() && k.x < k.endYear.toInt()) {
                            val textWidth = kingTextPaint.measureText(k.name)

                            if (xEnd - xStart - lineWidth > textWidth) {
                                // k.y is a fractional row position. For example, 1.5 in a 3-row,
                                // 90 px view gives centerY 45.
                                val centerY = k.y / row.toFloat() * measuredHeight
                                val y = centerY + kingTextHeight / 3
                                val anchor = toPixel(k.x.toString())
                                // Keep the label inside the king's span, else center it
                                val xTxt = (anchor - textWidth / 2).let {
                                    // For example, a span from 100 to 300 with text 80 wide and an
                                    // anchor at 120 gives a left edge of 80, which is less than
                                    // 100.5. The label then falls back to the span center, with
                                    // its left edge at 160.
                                    if (it >= xStart + lineWidth / 2 && it + textWidth <= xEnd - lineWidth / 2) {
                                        it
                                    } else {
                                        (xStart + xEnd) / 2 - textWidth / 2
                                    }
                                }
                                canvas.drawText(k.name, xTxt, y, kingTextPaint)
                            }
                        }
                    }
                }
            }
        }
        canvas.restoreToCount(saveCount)
    }

    private fun drawRegimes(canvas: Canvas) {
        // Same layer technique as drawKings, so regime dividers can be erased without affecting
        // the bands. The hit rects are cleared first so that only labels drawn in this frame are
        // tappable.
        val saveCount = canvas.saveLayer(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), null)
        val row = country!!.row
        regimeHitRects.clear()
        regimeRowsByKey.forEachIndexed { rowIndex, data ->
            if (data.isNotEmpty()) {
                val regimes = regimeRows[rowIndex]
                val first = regimes.first()
                val top = rowIndex / row.toFloat() * measuredHeight
                val bottom = (rowIndex + 1) / row.toFloat() * measuredHeight
                if (rowIndex > 0) {
                    val last = regimes.last()
                    canvas.drawLine(
                        max(toPixel(first.startYear), 0f),
                        top,
                        min(toPixel(last.endYear), measuredWidth.toFloat()),
                        top,
                        dividerPaint
                    )
                }
                // Regime dividers are erased over years shared with the same regime id in the row
                // above, using the same overlap steps as the king dividers.
                if (rowIndex > 0) {
                    val lastRegimes = regimeRowsByKey[rowIndex - 1]
                    regimes.forEach { period ->
                        val topG = lastRegimes[period.regimeId]
                        if (topG != null) {
                            val overlap = computeOverlap(topG, period)
                            if (overlap[0] != Int.MIN_VALUE) {
                                val start = timeRuler!!.pixelToTime(overlap[0].toFloat())
                                val end = timeRuler!!.pixelToTime(overlap[1].toFloat())
                                canvas.drawLine(
                                    start + lineWidth / 2,
                                    top,
                                    end - lineWidth / 2,
                                    top,
                                    clearPaint
                                )
                            }
                            topG.brothers.forEach { brother ->
                                val overlap = computeOverlap(brother, period)
                                if (overlap[0] != Int.MIN_VALUE) {
                                    val start = timeRuler!!.pixelToTime(overlap[0].toFloat())
                                    val end = timeRuler!!.pixelToTime(overlap[1].toFloat())
                                    canvas.drawLine(
                                        start + lineWidth / 2,
                                        top,
                                        end - lineWidth / 2,
                                        top,
                                        clearPaint
                                    )
                                }
                            }
                        }
                    }
                }

                toPixel(first.startYear).let {
                    if (it >= 0) {
                        canvas.drawLine(it, top, it, bottom, dividerPaint)
                    }
                }
                regimes.forEach { period ->
                    toPixel(period.endYear).let {
                        canvas.drawLine(it, top, it, bottom, dividerPaint)
                    }
                    // Gap regimes are never labeled. Other regimes are labeled only when their
                    // anchor point lies inside this row and inside the regime's years.
                    if (period.regimeId != noRegimeId && period.y >= rowIndex.toFloat() && period.y < (rowIndex + 1).toFloat() && period.x >= period.startYear.toInt() && period.x < period.endYear.toInt()) {
                        val textWidth = regimeTextPaint.measureText(period.name)

                        val xStartPr = toPixel(period.startYear)
                        // Pills and their padding appear only when currentMainScale is at most 10.
                        // Otherwise the label is plain text with no hit rect, and taps fall back
                        // to span testing.
                        val horizontalPadding = if (timeRuler!!.currentMainScale <= 10) {
                            regimeCornerPadding
                        } else {
                            0f
                        }
                        val xEndPr = toPixel(period.endYear)
                        // The label needs room for the text, both paddings and one line width
                        // inside the regime's on-screen span.
                        if (xEndPr - xStartPr - lineWidth > textWidth + 2f * horizontalPadding) {
                            val centerY = period.y / row.toFloat() * measuredHeight
                            val y = centerY + regimeTextHeight / 3
                            val anchor = toPixel(period.x.toString())
                            // Keep the label inside the visible area and the regime's span
                            val textL = anchor - textWidth / 2
                            val textR = anchor + textWidth / 2

                            // Calculate background position
                            if (textL < borderPaddingStart) {
                                // For example, with borderPaddingStart 40, a label 60 wide and
                                // padding 8, the label is pinned at 40 if 108 is at most xEndPr
                                // minus half a line. Otherwise it is placed against the regime's
                                // right edge, which still keeps it inside the span.
                                val left =
                                    if (borderPaddingStart + textWidth + horizontalPadding <= xEndPr - lineWidth / 2) {
                                        borderPaddingStart
                                    } else {
                                        xEndPr - lineWidth / 2 - horizontalPadding - textWidth
                                    }

                                if (horizontalPadding > 0f) {
                                    canvas.drawRoundRect(
                                        left - horizontalPadding,
                                        centerY - regimeCornerRadius,
                                        left + textWidth + horizontalPadding,
                                        centerY + regimeCornerRadius,
                                        regimeCornerRadius,
                                        regimeCornerRadius,
                                        regimeBackgroundPaint
                                    )
                                }
                                canvas.drawText(period.name, left, y, regimeTextPaint)
                                if (horizontalPadding > 0f) {
                                    // The stored rect is the pill's bounds truncated to integer
                                    // pixels. handleTap tests taps against these rects.
                                    regimeHitRects[Rect(
                                        (left - horizontalPadding).toInt(),
                                        (centerY - regimeCornerRadius).toInt(),
                                        (left + textWidth + horizontalPadding).toInt(),
                                        (centerY + regimeCornerRadius).toInt()
                                    )] = period
                                }
                            } else if (textR > measuredWidth - borderPaddingEnd) {
                                // This mirrors the left case. The label ends at the right inset
                                // unless that would push it before the regime's left edge plus
                                // padding.
                                val right =
                                    if (measuredWidth - borderPaddingEnd - textWidth - horizontalPadding >= xStartPr + lineWidth / 2) {
                                        measuredWidth - borderPaddingEnd - textWidth
                                    } else {
                                        xStartPr + lineWidth / 2 + horizontalPadding
                                    }

                                if (horizontalPadding > 0f) {
                                    canvas.drawRoundRect(
                                        right - horizontalPadding,
                                        centerY - regimeCornerRadius,
                                        right + textWidth + horizontalPadding,
                                        centerY + regimeCornerRadius,
                                        regimeCornerRadius,
                                        regimeCornerRadius,
                                        regimeBackgroundPaint
                                    )
                                }
                                canvas.drawText(period.name, right, y, regimeTextPaint)
                                if (horizontalPadding > 0f) {
                                    regimeHitRects[Rect(
                                        (right - horizontalPadding).toInt(),
                                        (centerY - regimeCornerRadius).toInt(),
                                        (right + textWidth + horizontalPadding).toInt(),
                                        (centerY + regimeCornerRadius).toInt()
                                    )] = period
                                }
                            } else {
                                val left = anchor - textWidth / 2
                                if (horizontalPadding > 0f) {
                                    canvas.drawRoundRect(
                                        left - horizontalPadding,
                                        centerY - regimeCornerRadius,
                                        left + textWidth + horizontalPadding,
                                        centerY + regimeCornerRadius,
                                        regimeCornerRadius,
                                        regimeCornerRadius,
                                        regimeBackgroundPaint
                                    )
                                }
                                canvas.drawText(period.name, left, y, regimeTextPaint)
                                if (horizontalPadding > 0f) {
                                    regimeHitRects[Rect(
                                        (left - horizontalPadding).toInt(),
                                        (centerY - regimeCornerRadius).toInt(),
                                        (left + textWidth + horizontalPadding).toInt(),
                                        (centerY + regimeCornerRadius).toInt()
                                    )] = period
                                }
                            }
                        }
                    }
                }
            }
        }
        // Compositing the layer applies all divider erasures at once, over the bands drawn
        // earlier.
        canvas.restoreToCount(saveCount)
    }

    private fun clearEvents() = Unit

    /**
     * Positions node views for the events that layoutEvents kept. This relies on rowHeight and
     * innerLineCount from the most recent layoutEvents call.
     */
    private fun layoutNodes() {
        if (showEvents) {
            val innerLineHeight = rowHeight / innerLineCount.toFloat()
            // This centers each node in its slot. For example, a row 100 px tall with 2 lines
            // gives 50 px slots, and an innerLineHeight of 20 gives an extra 15.
            val innerLineExtra = innerLineHeight / 2 - this.innerLineHeight / 2

            // staleEvents starts as last pass's visible events. Each event that stays visible
            // removes itself, so only events that dropped out remain.
            staleEvents.clear()
            staleEvents.addAll(visibleEvents)
            visibleEvents.clear()

            eventRows.forEachIndexed { rowIndex, events ->
                val top = rowIndex * rowHeight

                events.forEach { event ->
                    val position = toTime(event.startYear, event.startMonth)
                    // Events outside the ruler range give their view back to the pool right away,
                    // and are removed from staleEvents so they are not released twice.
                    if (position < timeRuler!!.startTime || position > timeRuler!!.endTime) {
                        if (event.nodeView != null) {
                            val nodeView = event.nodeView!!
                            event.nodeView = null
                            if (nodeView.parent == this) {
                                removeView(nodeView)
                            }
                            nodeViewPool.push(nodeView)
                            staleEvents.remove(event)
                        }
                    } else {
                        // Recycle and reuse view objects
                        visibleEvents.add(event)
                        // A newly visible event gets a pooled or newly inflated view. An event
                        // that already has a view keeps it.
                        if (event.nodeView == null) {
                            bindEventNode(
                                event,
                                obtainNodeView()
                            )
                        } else {
                            staleEvents.remove(event)
                        }
                        val nodeView = event.nodeView!!
                        // A view is added when it has no parent, or moved here when it belongs to
                        // another parent, so each node ends up as a child of this view.
                        if (nodeView.parent == null) {
                            addView(nodeView)
                        } else if (nodeView.parent != this) {
                            (nodeView.parent as ViewGroup).removeView(nodeView)
                            addView(nodeView)
                        }
                        val x = timeRuler!!.pixelToTime(position) - nodeOffset
                        // The vertical position is the row's top plus the event's inner-line slot
                        // plus the centering offset.
                        val y = top + innerLineHeight * event.innerLine + innerLineExtra

                        nodeView.x = x
                        nodeView.y = y
                    }
                }
            }

            // Whatever is left was visible before but is not listed in eventRows now. Its view is
            // detached and pooled.
            staleEvents.forEach { event ->
                if (event.nodeView != null) {
                    val nodeView = event.nodeView!!
                    event.nodeView = null
                    if (nodeView.parent == this) {
                        removeView(nodeView)
                    }
                    nodeViewPool.push(nodeView)
                }
            }
        }
    }

    private fun obtainNodeView(): View {
        return synchronized(nodeViewPool) {
            if (nodeViewPool.isNotEmpty()) {
                nodeViewPool.pop()
            } else {
                // The view is inflated without being attached, because layoutNodes adds it itself.
                LayoutInflater.from(context).inflate(R.layout.view_chronology_event_node, this, false)
            }
        }
    }

    /**
     * Fills in the title and selection state and links the view to the event, so later layoutNodes
     * passes reuse it. A click marks the event selected and notifies onEventClickListener.
     */
    private fun bindEventNode(event: TimelineEvent, view: View) {
        val tvEvent = view.findViewById<TextView>(R.id.txt_chronology_event)
        tvEvent.text = event.eventTitle

        tvEvent.isSelected = event.isSelected

        event.nodeView = view
        view.setOnClickListener { v ->
            event.isSelected = true
            tvEvent.isSelected = true
            // This picks the list that layoutEvents does not use for the current isSpread value,
            // and marks the matching id there as selected as well.
            val oldList = if (country!!.isSpread) {
                country!!.foldEvents
            } else {
                country!!.unFoldEvents
            }
            for (list in oldList) {
                list.forEach {
                    if (it.id == event.id) {
                        it.isSelected = true
                    }
                }
            }
            onEventClickListener?.onEventClick(event)
        }
    }

    /**
     * Chooses the spread or folded event lists by isSpread, with one event row per inner list.
     * rowHeight comes from layoutParams.height, so layout params with a positive height must be
     * set. It returns early with no rows when the list is empty or no inner line fits.
     */
    private fun layoutEvents() {
        val oldList = if (country!!.isSpread) {
            country!!.unFoldEvents
        } else {
            country!!.foldEvents
        }
        eventRows.clear()
        if (oldList.isEmpty()) return

        rowCount = oldList.size
        rowHeight = layoutParams.height / rowCount

        // For example, a row 100 px tall with innerLineHeight 20 gives 5 inner lines. offset is
        // then 4 and the middle line ordinal is 2.
        innerLineCount = if (country!!.isSpread) rowHeight / innerLineHeight else 1
        if (innerLineCount <= 0) return

        val offset = innerLineCount - 1
        val ordinal = offset / 2

        eventRows.clear()
        repeat(rowCount) {
            eventRows.add(ArrayList())
        }

        // Events whose levelHorizontal is above this limit are skipped. At scale 1 to 10 levels up
        // to 3 show, at 11 to 200 up to 2, and beyond that only level 1 and below.
        val levelEdge =
            when (timeRuler!!.currentMainScale) {
                in 1..10 -> 3
                in 11..200 -> 2
                else -> 1
            }

        oldList.forEachIndexed { index, events ->
            val list = eventRows[index]
            // Each inner line records the time at which it is next free. Every line starts free
            // from the country's start.
            val innerLinesEnd = FloatArray(innerLineCount)
            for (i in innerLinesEnd.indices) {
                innerLinesEnd[i] = startPosition
            }
            events.forEach { event ->
                if (event.levelHorizontal > levelEdge) {
                    return@forEach
                }
                val position = toTime(event.startYear, event.startMonth)
                var line = ordinal
                var inc = 1
                // Try the middle line first, then alternate outwards
                while (line in 0..offset) {
                    if (position >= innerLinesEnd[line]) {
                        event.innerLine = line
                        // The title width plus padding is converted from pixels to time with
                        // currentTimePerPixel. The line stays busy until the event's text would
                        // end.
                        innerLinesEnd[line] = position + (event.textWidth + eventPadding) * timeRuler!!.currentTimePerPixel
                        list.add(event)
                        break
                    }
                    line += inc
                    val next = inc.absoluteValue + 1
                    inc = if (inc > 0) -next else next
                }
            }
        }
    }

    /**
     * Measures every event title with headerTextPaint and clears old nodeView links. It then
     * removes all child views and empties the pool, so the next layoutNodes builds views from
     * scratch.
     */
    private fun resetMeasures() {
        if (country != null) {
            // Update measures
            headerTextPaint.textSize = headerTextSize
            headerTextPaint.isFakeBoldText = true

            country!!.foldEvents?.forEach { list ->
                list.forEach { event ->
                    event.textWidth = headerTextPaint.measureText(event.eventTitle)
                    event.nodeView = null
                }
            }
            country!!.unFoldEvents?.forEach { list ->
                list.forEach { event ->
                    event.textWidth = headerTextPaint.measureText(event.eventTitle)
                    event.nodeView = null
                }
            }
            headerTextPaint.reset()
        }

        removeAllViews()
        visibleEvents.clear()
        nodeViewPool.clear()
    }

    override fun onLoadFinish() {
        updateLayout()
    }

    private fun updateLayout() {
        // Both the ruler and the country must be present, because layoutEvents and layoutNodes
        // dereference them.
        if (timeRuler == null || country == null) {
            return
        }
        if (showEvents) {
            layoutEvents()
            layoutNodes()
        } else {
            clearEvents()
        }
    }

    /**
     * Finds the tapped row from y and then looks for the hit. At scale 10 or below, label pills
     * are checked first, then king spans. At larger scales regime spans are checked. The first hit
     * ends the search, and gap entries absorb the tap with no callback.
     */
    private fun handleTap(x: Float, y: Float) {
        if (country == null || timeRuler == null) return
        val row = country!!.row
        // For example, y 70 in a 3-row view 90 px tall gives row 2. A tap exactly on the bottom
        // edge gives 3 and is clamped below.
        val rowAt = (y / (measuredHeight / row.toFloat())).toInt()

        if (timeRuler!!.currentMainScale <= 10) {
            for (rect in regimeHitRects.keys) {
                // The pill test uses strict bounds, so taps exactly on a rect edge miss it.
                if (x < rect.right && x > rect.left && y < rect.bottom && y > rect.top) {
                    val king = regimeHitRects[rect]!!
                    if (king.regimeId != noRegimeId) {
                        onRegimeClickListener?.onGroupSelected(king)
                        // Storing the id and redrawing makes drawColorBands paint the selection
                        // overlay.
                        selectedRegimeId = king.regimeId
                        invalidate()
                    }
                    return
                }
            }
            // When kingRows is empty, lastIndex is -1, so the clamp only handles taps past the
            // last row.
            val row = if (rowAt >= kingRows.size) {
                kingRows.lastIndex
            } else {
                rowAt
            }
            kingRows[row].forEach { king ->
                if ((x < toPixel(king.endYear)) && x >= toPixel(king.startYear)) {
                    if (king.kingId != noKingId) {
                        onKingClickListener?.onItemSelected(king)
                    }
                    return
                }
            }
        } else {
            val row = if (rowAt >= regimeRows.size) {
                regimeRows.lastIndex
            } else {
                rowAt
            }
            regimeRows[row].forEach { regime ->
                if ((x < toPixel(regime.endYear)) && x >= toPixel(regime.startYear)) {
                    if (regime.regimeId != noRegimeId) {
                        onRegimeClickListener?.onGroupSelected(regime)
                        selectedRegimeId = regime.regimeId
                        invalidate()
                    }
                    return
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion, so one selection is shared by every instance. Any view whose
         * regime has this id highlights it on its next draw.
         */
        var selectedRegimeId = -1L

        /**
         * Orders kings by integer start year, then integer end year. Kings with equal years
         * compare as equal and keep their relative order in sortWith.
         */
        private fun compareKings(
            king1: TimelineRow.Regime2.King,
            king2: TimelineRow.Regime2.King
        ): Int {
            var compare = king1.startYear.toInt().compareTo(king2.startYear.toInt())
            if (compare == 0) {
                compare = king1.endYear.toInt().compareTo(king2.endYear.toInt())
            }
            return compare
        }
    }
}
