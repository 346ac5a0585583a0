/*
 * Maps a timeline's years to vertical pixel positions and back, and holds the layout state of the
 * pillar view. Display years become internal years counted down from startYear, with year 0
 * skipped. The segment list built in init gives each span of internal years its own scale.
 * computeOffset, computeOffsetWithScale and computeYearOffset all walk those segments in list
 * order. layoutNodes places event nodes using year-gap spacing from positionsByYear, and
 * changePillarState picks card layout types and notifies stateListener.
 */
package app.pillar

import android.graphics.Rect
import android.util.SparseArray
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.CardHLayoutType
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.CardVLayoutType
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.PillarState
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt

class PillarLayout(val config: PillarConf) {

    /**
     * Segments walked in order by the offset methods; their scale is rewritten by scaleCards.
     */
    private val nodes = mutableListOf<Segment>()
    /**
     * Unmodified copies built in the same loop as nodes, so index i here matches index i there;
     * scaleCards interpolates from these baselines.
     */
    private val sourceNodes = mutableListOf<Segment>()

    /**
     * 9999 acts as a sentinel: init overwrites it with config.topYear and replaces a topYear of
     * 9999 with the current calendar year.
     */
    var startYear: Int = 9999
    val maxStepYearCount: Int
    var endYear: Int
    val yearCount: Int

    val currentYear = Calendar.getInstance()[Calendar.YEAR]
    var scale = 1f
    /**
     * Pixel offset where layoutNodes places its first node and which computeYearOffset subtracts
     * before converting pixels to years.
     */
    var headerHeight = ResUtils.dpToPxInt(120f)

    val pillarWidth = ResUtils.dpToPx(269f).roundToInt()
    val nodeWidth = ResUtils.dpToPxInt(139.48148f)
    val bodyHeight = ResUtils.dpToPxInt(437.37408f)

    /**
     * Recomputed on every read as twelve slices, truncated; with sliceSpace 10 it is 120.
     */
    val unitHeight: Int
        get() = (config.sliceSpace * 12f).toInt()

    var cosAngle = cos(1.2217304763960306)

    /**
     * Extreme values until resetOffsets copies startOffset and endOffset in.
     */
    var minOffset = Int.MAX_VALUE
    var maxOffset = Int.MIN_VALUE
    var topInset: Int =
        ResUtils.dpToPxInt(0f)

    /**
     * Year-difference thresholds mapped to gap pixels, filled by initPositions and read by
     * findGapBefore.
     */
    var positionsByYear = SparseArray<Int>()
    /**
     * Event id to vertical pixel position, rebuilt by each layoutNodes call.
     */
    var nodeOffsets = SparseArray<Int>()
    var nodeSpacing: Int =
        ResUtils.dpToPxInt(46f)

    var scaleDivisor: Int
    var selectedIndex = 0
    var scrollOffset = 0
    var startOffset = 0
    var endOffset = 0
    var offsetX = 0
    var expanded = false
    var animating = false
    var ready = false
    var interactive = false
    var zoomFactor = 0f
    lateinit var pillarState: PillarState
    lateinit var cardVLayoutType: CardVLayoutType
    lateinit var cardHLayoutType: CardHLayoutType

    var stateListener: ((PillarState) -> Unit)? = null
    var pillarListener: EventList? = null

    init {
        startYear = config.topYear
        endYear = config.bottomYear
        if (startYear == 9999) startYear = currentYear

        maxStepYearCount = config.originalStepYear
        // There is no year 0, so a range crossing it has one year less
        yearCount =
            if (startYear > 0 && endYear < 0) startYear - endYear else startYear - endYear + 1
        // The divisor starts at the configured step year until setDivisorAt picks a zoom level.
        scaleDivisor = maxStepYearCount
        // stateListener is still null at this point, so no callback fires during construction.
        changePillarState(config.pillarState)

        // Walks the offset table from its last entry to its first, so computeOffset sees the
        // segments in that reversed order.
        for (i in TimelineConstants.offsets.size - 1 downTo 0) {
            nodes.add(
                Segment(
                    toInternalYear(TimelineConstants.offsets[i]),
                    TimelineConstants.sparseSteps[i].toFloat()
                )
            )
            // A second Segment instance is created instead of sharing one, so scaling a node never
            // alters its baseline.
            sourceNodes.add(
                Segment(
                    toInternalYear(TimelineConstants.offsets[i]),
                    TimelineConstants.sparseSteps[i].toFloat()
                )
            )
        }
        initPositions()
    }

    /**
     * Returns the step value itself, not its position: the first ascending step strictly greater
     * than value, or the last one if none is; for steps 1, 2, 5 and value 2.0 it gives 5.
     */
    fun findLevelIndex(value: Float): Int {
        return TimelineConstants.ascendingSteps.firstOrNull { it > value }
            ?: TimelineConstants.ascendingSteps.last()
    }

    fun changePillarState(state: PillarState) {
        pillarState = state
        // Both directory states use the same layout; any other state keeps the previous card
        // types.
        when (state) {
            PillarState.DIRECTORY_1 -> {
                cardHLayoutType = CardHLayoutType.BY_LOC
                cardVLayoutType = CardVLayoutType.EXPAND
            }

            PillarState.DIRECTORY_2 -> {
                cardHLayoutType = CardHLayoutType.BY_LOC
                cardVLayoutType = CardVLayoutType.EXPAND
            }

            PillarState.DETAIL_FULL -> {
                cardHLayoutType = CardHLayoutType.BY_LOC
                cardVLayoutType = CardVLayoutType.SIMPLE
            }

            PillarState.DETAIL_PERIOD -> {
                cardHLayoutType = CardHLayoutType.FREE
                cardVLayoutType = CardVLayoutType.SIMPLE
            }

            else -> {}
        }
        stateListener?.invoke(state)
    }

    fun scaleCards(factor: Float, scaleUp: Boolean) {
        // scaleUp runs from the raw scale at factor 0 to 1 at factor 1, the other branch from 1 to
        // raw; with raw 3 and factor 0.5 both give 2.
        nodes.forEachIndexed { i, node ->
            if (scaleUp)
                node.scale = sourceNodes[i].scaleRaw - (sourceNodes[i].scaleRaw - 1) * factor
            else
                node.scale = 1f + (sourceNodes[i].scaleRaw - 1f) * factor
        }
    }

    fun getHeightPerItem(divisor: Int): Int {
        // Integer division, so with unitHeight 120 and divisor 5 the result is 24; a divisor of 0
        // throws.
        return unitHeight / divisor
    }

    fun getScaleFor(divisor: Int): Float {
        // Pairs the zoom-level table with the step table by position, so both must line up index
        // for index; an unknown divisor yields 1.
        val idx = TimelineConstants.descendingZoomLevels.indexOf(divisor)
        return if (idx >= 0) TimelineConstants.ascendingSteps[idx].toFloat() else 1f
    }

    fun toInternalYear(displayYear: Int): Int {
        return if (startYear > 0 && displayYear < 0) startYear - displayYear - 1
        else startYear - displayYear
    }

    fun findGapBefore(yearDiff: Int): Int {
        // SparseArray keeps keys sorted ascending, so scanning from the end finds the largest
        // threshold strictly below yearDiff. With the initPositions keys, 7 maps to key 5, 100
        // maps to key 10, 0 maps to key -1, and -1 or lower returns 0.
        for (i in positionsByYear.size() - 1 downTo 0) {
            val key = positionsByYear.keyAt(i)
            if (yearDiff > key) return positionsByYear[key]
        }
        return 0
    }

    fun toDisplayYear(internalYear: Int): Int {
        // Inverse of toInternalYear: with startYear 2024, internal 4 gives 2020 and internal 2033
        // gives -10.
        return if (internalYear <= startYear - 1) startYear - internalYear else startYear - internalYear - 1
    }

    fun resetOffsets() {
        // Takes the values stored by updateOffsets, so call that first.
        maxOffset = endOffset
        minOffset = startOffset
        offsetX = 0
    }

    fun layoutNodes(events: List<EventNode>): Int {
        nodeOffsets.clear()
        var scrollWidth = 0
        var y = headerHeight
        var lastYear = -1
        // Walks events from last to first; while lastYear is negative (initially -1) no gap is
        // added. Each later node moves down by sliceSpace plus the gap for its internal-year
        // difference from the previous node. A difference of 3 adds the key-1 gap of 80dp.
        for (i in events.indices.reversed()) {
            val node = events[i]
            val year = toInternalYear(node.year)
            if (lastYear < 0) {
                scrollWidth += config.sliceSpace.toInt()
            } else {
                val gap = findGapBefore(year - lastYear)
                y += (config.sliceSpace + gap).toInt()
                scrollWidth += (config.sliceSpace + gap).toInt()
            }
            nodeOffsets.put(node.id, y)
            lastYear = year
        }
        // Equals one slice plus every step added to y, so the header height is not included.
        return scrollWidth
    }

    fun checkIntersection(
        prevRects: List<Rect>,
        currRects: List<Rect>,
    ): Pair<Boolean, Int> {
        if (prevRects.isNotEmpty() && currRects.isNotEmpty()) {
            for (prev in prevRects) {
                for (curr in currRects) {
                    // Scans pairs in prev-major order and reports only the first overlap, with the
                    // distance between the two bottom edges.
                    if (prev.intersects(curr.left, curr.top, curr.right, curr.bottom)) {
                        val diff = abs(prev.bottom - curr.bottom)
                        return Pair(true, diff)
                    }
                }
            }
        }
        return Pair(false, 0)
    }

    fun compareTopEdges(
        prevRects: List<Rect>,
        currRects: List<Rect>,
    ): Pair<Boolean, Int> {
        if (prevRects.isNotEmpty() && currRects.isNotEmpty()) {
            // Uses only the first rect of each list; with prev.top 100 and curr.bottom 130 the
            // result is (true, 30).
            val diff = prevRects[0].top - currRects[0].bottom
            return Pair(diff < 0, abs(diff))
        }
        return Pair(false, 0)
    }

    fun checkOverlap(
        prevRects: List<Rect>,
        currRects: List<Rect>,
    ): Pair<Boolean, Int> {
        if (prevRects.isNotEmpty() && currRects.isNotEmpty()) {
            if (Rect.intersects(prevRects[0], currRects[0])) {
                // Reports the higher, smaller top edge of the two overlapping first rects.
                val top = min(prevRects[0].top, currRects[0].top)
                return Pair(true, top)
            }
        }
        return Pair(false, 0)
    }

    fun setDivisorAt(i: Int) {
        scaleDivisor = TimelineConstants.descendingZoomLevels[i]
    }

    // Pixel offset of an internal year, summed segment by segment with each segment's scale
    fun computeOffset(targetYear: Int, divisor: Int, scale: Float): Int {
        var result = 0
        var prevPos = 0
        for (i in nodes.indices) {
            val seg = nodes[i]
            // Each full segment adds its span times scale, sliceSpace and its raw scale over
            // divisor, truncated per segment. With sliceSpace 10, scale 1, divisor 2 and segments
            // ending at 5 (raw 2) and 20 (raw 1), target 8 gives 50 + 15 = 65.
            if (targetYear <= seg.segmentEndRaw || i >= nodes.size) {
                return result + ((targetYear - prevPos) * scale * config.sliceSpace * seg.scaleRaw / divisor).toInt()
            }
            result += ((seg.segmentEndRaw - prevPos) * scale * config.sliceSpace * seg.scaleRaw / divisor).toInt()
            prevPos = seg.segmentEndRaw
        }
        // Years past the last segment are extrapolated at the last segment's scale.
        return result + ((targetYear - prevPos) * scale * config.sliceSpace * nodes.last().scaleRaw / divisor).toInt()
    }

    fun computeOffsetWithScale(targetYear: Int): Int {
        // Same walk as computeOffset, but using the current scaleDivisor and scale fields.
        val maxDiv = scaleDivisor
        val scale = this.scale
        var result = 0
        var prevPos = 0
        for (i in nodes.indices) {
            val seg = nodes[i]
            if (targetYear <= seg.segmentEndRaw || i >= nodes.size) {
                return result + ((targetYear - prevPos) * scale * config.sliceSpace * seg.scaleRaw / maxDiv).toInt()
            }
            result += ((seg.segmentEndRaw - prevPos) * scale * config.sliceSpace * seg.scaleRaw / maxDiv).toInt()
            prevPos = seg.segmentEndRaw
        }
        return result + ((targetYear - prevPos) * scale * config.sliceSpace * nodes.last().scaleRaw / maxDiv).toInt()
    }

    // Picks the first zoom level (from the end) at which the year range fits into targetHeight
    fun findFittingScale(
        startYear: Int,
        endYear: Int,
        targetHeight: Int,
    ): Pair<Int, Float> {
        for (i in TimelineConstants.descendingZoomLevels.size - 1 downTo 0) {
            // The parameters shadow the year fields, while toInternalYear still measures from the
            // startYear field.
            val startTarget = this.toInternalYear(startYear)
            val divisor = TimelineConstants.descendingZoomLevels[i]
            val startResult = computeOffset(startTarget, divisor, 1f)

            val endTarget = this.toInternalYear(endYear)
            val distance = abs(startResult - computeOffset(endTarget, TimelineConstants.descendingZoomLevels[i], 1f))

            if (distance <= targetHeight) {
                // Float division, so a zero distance gives infinity, which is capped to 2;
                // distance 400 into height 600 gives 1.5.
                val scaleFactor = (targetHeight * 1f / distance).coerceAtMost(2f)
                return Pair(TimelineConstants.descendingZoomLevels[i], scaleFactor)
            }
        }
        // No level fits, so the level at index 0 is returned unstretched.
        return Pair(TimelineConstants.descendingZoomLevels[0], 1f)
    }

    fun getDisplayIndex(scaleY: Int): Int {
        return toDisplayYear(computeYearOffset(scaleY))
    }

    // Inverse of computeOffsetWithScale: maps a pixel position to an internal year
    fun computeYearOffset(scaleY: Int): Int {
        val targetOffset = scaleY - headerHeight
        var prevPos = 0
        var accumulatedOffset = 0
        for (seg in nodes) {
            accumulatedOffset += ((seg.segmentEndRaw - prevPos) * scale * config.sliceSpace * seg.scaleRaw / scaleDivisor).toInt()
            // Strictly greater, so a pixel exactly on a segment boundary maps to the next
            // segment's first year. With the computeOffset example and header 100, pixel 165 maps
            // to 5 + 15 × 2 / 10 = 8.
            if (accumulatedOffset > targetOffset) {
                return ((targetOffset - (accumulatedOffset - ((seg.segmentEndRaw - prevPos) * scale * config.sliceSpace * seg.scaleRaw / scaleDivisor).toInt())) * scaleDivisor / (scale * config.sliceSpace * seg.scaleRaw)).toInt() + prevPos
            }
            prevPos = seg.segmentEndRaw
        }
        // Unlike computeOffset, positions past the last segment are not extrapolated.
        return Int.MAX_VALUE
    }

    fun updateOffsets(absStart: Int, absEnd: Int) {
        // Both fields receive internal years converted from pixel positions.
        startOffset = computeYearOffset(absStart)
        endOffset = computeYearOffset(absEnd)
    }

    fun initPositions() {
        // Insertion order does not matter because SparseArray sorts its keys.
        positionsByYear.put(100, ResUtils.dpToPxInt(300f))
        positionsByYear.put(10, ResUtils.dpToPxInt(150f))
        positionsByYear.put(5, ResUtils.dpToPxInt(100f))
        positionsByYear.put(1, ResUtils.dpToPxInt(80f))
        positionsByYear.put(-1, ResUtils.dpToPxInt(50f))
    }
}
