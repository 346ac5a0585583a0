/*
 * Lays out a vertical timeline "pillar" inside a TimeSpacePillarView, attaching slice views only
 * for the part currently scrolled into view and returning the rest to a HolderPool. layoutSlices
 * is the entry point. On its first call it runs applyZoom, which picks a zoom level, rebuilds
 * showYears and sets scroll and height. Each slice's screen y is then worked out from pillarHelper
 * offsets minus container.transY. In VEIN state slices are keyed by event node id rather than by
 * internal year, so switching between the two schemes recycles every attached slice first. Extra
 * blank slices, one set per year, are stacked above a year's slice.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.util.valueIterator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.PillarState
import java.util.LinkedList
import app.timespace.filter.PillarTimeline
import app.timespace.filter.formatTimeText
import app.recycle.HolderPool
import app.pillar.PillarLayout
import app.pillar.TimelineConstants
import app.priravan.ViewHolderBase

class SliceManager(
    val container: TimeSpacePillarView,
    private val pillarHelper: PillarLayout,
) {
    /**
     * Internal years to draw, filled only by rebuildYearList. It is lateinit, so updateTotalHeight
     * throws if called before the first applyZoom.
     */
    private lateinit var showYears: LinkedList<Int>

    var totalHeight: Int = 0

    /**
     * -1 means no level has been picked yet; applyZoom treats that as first initialisation and
     * then skips the focus-preserving scroll.
     */
    private var zoomLevel:Int = -1

    /**
     * Internal year offset under the gesture focus, set by updateFocusYear; Int.MAX_VALUE makes
     * applyZoom scroll to the bottom.
     */
    private var focusYear:Int = 0

    private val viewHolderPool = HolderPool<SliceViewHolder>()

    /**
     * Keyed by internal year, or by EventNode.id while veinLayout is true. Each view's tag holds
     * its SliceViewHolder, and the recycle methods cast it back to return it to the pool.
     */
    private var visibleSlices = SparseArray<View>()

    /**
     * Records which key scheme visibleSlices currently uses.
     */
    private var veinLayout: Boolean = false

    var eventNodes: MutableList<EventNode> = mutableListOf()

    /**
     * Blank views keyed by internal year; an entry is only stored when there is at least one view.
     */
    private val extraSlices = SparseArray<List<View>>()

    class SliceViewHolder(view: View) : ViewHolderBase(view) {
        private val yearLabel: TextView = view.findViewById(R.id.year_label)
        val earthPanel: View = view.findViewById(R.id.earth_panel)

        // INVISIBLE rather than GONE, so a hidden panel keeps its space and the slice height stays
        // the same.
        fun bindYear(year: String, hideEarth: Boolean = false) {
            yearLabel.text = year
            earthPanel.visibility = if (hideEarth) View.INVISIBLE else View.VISIBLE
        }

        fun reset() {
            yearLabel.text = ""
            earthPanel.visibility = View.VISIBLE
        }
    }

    /**
     * Sets translationZ to 500 on each attached slice whose key equals an event's internal year,
     * so it draws above neighbouring slices; the others go back to 0. With no events, or a helper
     * that isn't ready, every slice is flattened.
     */
    fun updateEventHighlights() {
        if (pillarHelper.isReady() && pillarHelper.pillarListener?.events?.isNotEmpty() == true) {
            for (i in 0 until visibleSlices.size()) {
                val year = visibleSlices.keyAt(i)
                val view = visibleSlices.valueAt(i)

                val firstEvent =
                    pillarHelper.pillarListener?.events?.firstOrNull { pillarHelper.toInternalYear(it.year) == year }
                if (firstEvent != null) {
                    view.translationZ = 500f
                } else {
                    view.translationZ = 0f
                }
            }
        } else {
            clearTranslationZ()
        }
    }

    /**
     * The last entry is the final year appended by rebuildYearList's forward loop, so its offset
     * plus one spacing gives the scrollable content height.
     */
    fun updateTotalHeight() {
        totalHeight = pillarHelper.computeOffsetWithScale(showYears.last()) +
                pillarHelper.minSpacing
    }


    /**
     * quantity is a multiplicative pinch factor. A value of 1.0 after the first call, with scale
     * at or below 1, changes nothing. offsetX records the direction: 1 when quantity > 1, -1 when
     * below, 0 otherwise.
     */
    fun applyZoom(level: Float, quantity: Float = 1.0f, focusY: Int = 0) {
        val firstInit: Boolean = zoomLevel < 0
        if (quantity == 1.0f && zoomLevel >= 0 && pillarHelper.scale <= 1.0f) return

        val newLevel = levelForScale(level)
        if (quantity > 1f) {
            pillarHelper.offsetX = 1
        } else if (quantity < 1f) {
            pillarHelper.offsetX = -1
        } else {
            pillarHelper.offsetX = 0
        }
        val smaller:Boolean = quantity > 1f

        // When the level changes after the first call, the in-level scale restarts. It becomes 1
        // when quantity > 1, otherwise the old level's step ratio (for example steps 10 and 50
        // give 5). Slices are recycled because their offsets are no longer valid.
        if (zoomLevel != newLevel) {
            // Reset the in-level scale when the zoom level changes
            if (zoomLevel >= 0) {
                if (smaller) {
                    pillarHelper.scale = 1f
                } else {
                    pillarHelper.scale = getLevelScale(zoomLevel)
                }
            }
            zoomLevel = newLevel
            recycleVisibleSlices()
            rebuildYearList()
        } else {
            // Within a level, scale accumulates but never goes below 1, e.g. 1.2 × 0.8 = 0.96 →
            // 1.0.
            pillarHelper.scale *= quantity
            if (pillarHelper.scale < 1.0f) {
                pillarHelper.scale = 1.0f;
            }
            if (pillarHelper.isAnimating && level == 1.0f) {
                pillarHelper.scale = 1.0f;
            }
        }
        pillarHelper.expanded = pillarHelper.scaleDivisor == 1 && pillarHelper.scale >= 1.0f;

        // Shift the location of the focus point
        var targetTransY = pillarHelper.computeOffsetWithScale(focusYear)
        updateTotalHeight()

        // Keeps the focus year under the finger: transY = offset − focusY + headerHeight, clamped
        // to [0, maxTransY]. For example 800 − 300 + 100 = 600. Otherwise, when the content is
        // shorter than the view, the header grows to fill the gap (2000 − 1200 − 300 = 500); if
        // not, the pillar jumps to the bottom.
        if (!firstInit && !pillarHelper.isAnimating) {
            if (focusYear == Int.MAX_VALUE) {
                container.transY = container.maxTransY
            } else {
                container.transY = targetTransY - focusY + pillarHelper.headerHeight
                container.transY = container.transY.coerceAtLeast(0).coerceAtMost(container.maxTransY)
            }
        } else if (totalHeight + pillarHelper.headerHeight + pillarHelper.cardHeight < container.height) {
            pillarHelper.headerHeight = container.height - totalHeight - pillarHelper.cardHeight
        } else {
            container.transY = container.maxTransY
        }
    }


    /**
     * Converts a screen y to a content position by adding transY, capped at endOffset. Call it
     * before applyZoom so the focus point survives the zoom.
     */
    fun updateFocusYear(y: Int) {
        // Find the year at the focus point
        focusYear = pillarHelper.computeYearOffset(y + container.transY).coerceAtMost(pillarHelper.endOffset)
    }

    /**
     * Makes one view fewer than the year's filtered event count, capped at 12, because the year's
     * own slice stands for one event. So 5 events give 4 extras, and 0 or 1 give none. With none,
     * nothing is stored, so layoutExtraSlices asks again on the next pass. Views go in at index 0,
     * beneath existing children.
     */
    fun createExtraSlices(year: Int) {
        val sliceCurrentCount = PillarTimeline.instance.eventsForYear(
            pillarHelper.toDisplayYear(year),
            container.filterManager
        ).size
        val minusOne = sliceCurrentCount.coerceAtMost(12) - 1
        if (minusOne <= 0) return

        val views = mutableListOf<View>()
        for (i in 0..<minusOne) {
            val holder = obtainCleanViewHolder()
            container.addView(holder.view, 0)
            views.add(holder.view)
        }
        extraSlices.put(year, views)
    }

    /**
     * Binds the label and the gesture handlers (tap, double tap, long press)
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindViewHolder(holder: SliceViewHolder, year: Int, label: String, hideEarth: Boolean = false) {
        holder.bindYear(label, hideEarth)
        holder.earthPanel.isClickable = true
        // A new detector is built on every bind. Setting the touch listener below replaces the one
        // from the holder's previous year.
        val mGestureDetector = GestureDetector(
            holder.earthPanel.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    container.scrollToYearNodes(year, holder.earthPanel.top)
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    container.pillarStateListener?.onTapEvent(e)
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // Double tap is ignored in both directory states and in VEIN.
                    if (pillarHelper.pillarState != PillarState.DIRECTORY_1 && pillarHelper.pillarState != PillarState.DIRECTORY_2 && pillarHelper.pillarState != PillarState.VEIN) {
                        container.handleDoubleTap(e.rawY.toInt())
                    }
                    return true
                }
            })
        holder.earthPanel.setOnTouchListener { v, event ->

            // 优先交给GestureDetector处理
            mGestureDetector.onTouchEvent(event)

        }
    }

    private fun clearTranslationZ() {
        visibleSlices.valueIterator().forEach { it.translationZ = 0f }
    }

    /**
     * Returns every attached slice to the pool and detaches it. This is needed on a zoom level
     * change and on a key-scheme switch, because old keys would no longer match.
     */
    private fun recycleVisibleSlices() {
        visibleSlices.valueIterator().forEach {
            viewHolderPool.release(it.tag as SliceViewHolder)
            container.removeView(it)
        }
        visibleSlices.clear()
    }

    private fun recycleExtraSlices() {
        // Snapshot the keys, since recycling removes entries from the array
        val years = IntArray(extraSlices.size()) { extraSlices.keyAt(it) }
        for (year in years) {
            recycleExtraSlice(year)
        }
    }

    /**
     * Reuses a pooled holder when one exists. Only a freshly inflated view is measured, and its
     * sizes are pushed into pillarHelper. For example, a 1080 px container and a 760 px panel give
     * zoomFactor (1080 − 760) / 2 = 160.
     */
    private fun obtainViewHolder(): SliceViewHolder {
        var holder = viewHolderPool.acquire(0)
        if (holder != null) return holder

        // If an existing slice isn't available, inflate a new instance
        val view = container.inflater.inflate(R.layout.item_space_time_slice, container, false)
        view.translationZ = 0f
        holder = SliceViewHolder(view)
        view.tag = holder
        container.measureChildView(view)
        pillarHelper.nodeSpacing = view.measuredHeight
        pillarHelper.zoomFactor=(container.width - holder.earthPanel.measuredWidth) / 2
        pillarHelper.scrollOffset=holder.earthPanel.measuredWidth
        pillarHelper.selectedIndex=holder.earthPanel.measuredWidth * 202 / 760

        return holder
    }

    private fun bindYearSlice(year: Int): SliceViewHolder {
        val holder = obtainViewHolder()
        // Year 0 hides the earth panel. The gesture handlers receive the display year, not the
        // internal one.
        bindViewHolder(holder, pillarHelper.toDisplayYear(year), formatYearLabel(year), year == 0)
        return holder
    }


    private fun bindEventSlice(node: EventNode): SliceViewHolder {
        val holder = obtainViewHolder()
        bindViewHolder(holder, node.year, node.formatTimeText())
        return holder
    }

    /**
     * Clears the label and elevation a pooled holder may still carry from its last use, since
     * extra slices get no label binding.
     */
    private fun obtainCleanViewHolder(): SliceViewHolder {
        return obtainViewHolder().apply {
            reset()
            view.translationZ = 0f
        }
    }

    /**
     * Display year 1 gets a fixed label. Negative years show their magnitude with a BC suffix,
     * e.g. −300 → "300BC".
     */
    private fun formatYearLabel(year: Int): String {
        val displayYear = pillarHelper.toDisplayYear(year)
        return  when {
            displayYear == 1 -> "公元元年"
            displayYear < 0 -> "${-displayYear}BC"
            else -> "$displayYear"
        }
    }

    // Ratio between the step of the given level and the step of the previous level
    private fun getLevelScale(level: Int): Float {
        // Level 0 and out-of-range levels have no previous step, so the ratio is 1.
        if (level <= 0 || level >= TimelineConstants.ascendingSteps.size) return 1f
        return TimelineConstants.ascendingSteps[level] / TimelineConstants.ascendingSteps[level - 1].toFloat()
    }

    /**
     * Starts with startYear − currentYear, and adds startYear − 1 when startYear > 0 and yearStep
     * < 0. Past years run back in divisor steps up to endHint: with divisor 10 and endHint 1999
     * that is 199 entries, from startYear − 10 to startYear − 1990. Future years then run until
     * yearCount. scaleDivisor must be positive, because Kotlin's step rejects zero or negative
     * values.
     */
    private fun rebuildYearList() {
        showYears = LinkedList()
        pillarHelper.setDivisorAt(zoomLevel)
        showYears.add(pillarHelper.startYear - pillarHelper.currentYear)
        val startYear = pillarHelper.startYear
        var year = startYear - 1
        if (pillarHelper.startYear > 0 && pillarHelper.yearStep < 0) {
            showYears.add(year)
        }
        val endHint = if (zoomLevel < 4) {
            1999
        } else if (zoomLevel < 8) {
            2015
        } else {
            pillarHelper.startYear - 1
        }
        // Years before the start year
        var pastYear = startYear - pillarHelper.scaleDivisor
        for (offset in pillarHelper.scaleDivisor..endHint step pillarHelper.scaleDivisor) {
            if (offset > 0) {
                showYears.add(pastYear)
                pastYear -= pillarHelper.scaleDivisor
            }
        }
        // Years after the start year
        while (true) {
            year += pillarHelper.scaleDivisor
            if (year > pillarHelper.yearCount) break
            showYears.add(year)
        }
    }

    /**
     * Does nothing in NONE state. VEIN state lays out event slices only, skipping extra slices and
     * highlights.
     */
    fun layoutSlices() {
        if (pillarHelper.pillarState == PillarState.NONE) return
        val vein = pillarHelper.pillarState == PillarState.VEIN
        if (vein != veinLayout) {
            // Attached slices are keyed by the other scheme, so they go back to the pool first.
            recycleVisibleSlices()
            veinLayout = vein
        }
        if ( pillarHelper.pillarState == PillarState.VEIN) {
            layoutEventSlices()
            return
        }
        // Lazily picks the first zoom level, which also builds showYears before the loop below
        // reads it.
        if (zoomLevel < 0) {
            applyZoom(container.myScale)
        }
        // Attach and layout visible slices
        for (year in showYears) {
            // A slice is detached once its bottom (y + minSpacing) is above the top, or its y
            // reaches height + headerHeight.
            val y = pillarHelper.headerHeight + pillarHelper.computeOffsetWithScale(year) - container.transY
            if (y + pillarHelper .minSpacing < 0) {
                recycleVisibleSlice(year)
            } else if (y >= container.height + pillarHelper.headerHeight) {
                recycleVisibleSlice(year)
            } else {
                // Only newly visible keys are bound; slices already attached are just moved.
                if (visibleSlices.indexOfKey(year) < 0) {
                    val holder = bindYearSlice(year)
                    container.addView(holder.view, 0)
                    visibleSlices.put(year, holder.view)
                }

                val view = visibleSlices[year]
                view.layout(0, y, view.measuredWidth, view.measuredHeight + y)
            }
        }

        // Calculate range of years visible (adding some margin)
        pillarHelper.updateOffsets(container.transY, container.transY + container.height + TimelineConstants.largeGapPx)

        // Layout any extra slices
        layoutExtraSlices()

        // Refresh the event highlights
        updateEventHighlights()
    }

    /**
     * Same visibility rules as the year layout, with y taken from nodeOffsets precomputed per node
     * id.
     */
    private fun layoutEventSlices(){
        for (node in eventNodes) {
            val y = pillarHelper.headerHeight + pillarHelper.nodeOffsets[node.id] - container.transY
            if (y + pillarHelper .minSpacing < 0) {
                recycleVisibleSlice(node.id)
            } else if (y >= container.height + pillarHelper.headerHeight) {
                recycleVisibleSlice(node.id)
            } else {
                if (visibleSlices.indexOfKey(node.id) < 0) {
                    val holder = bindEventSlice(node)
                    container.addView(holder.view, 0)
                    visibleSlices.put(node.id, holder.view)
                }

                val view = visibleSlices[node.id]
                view.layout(0, y, view.measuredWidth, view.measuredHeight + y)
            }
        }
    }

    private fun layoutExtraSlices() {
        // Extra slices are only shown when enabled
        if (!pillarHelper.isExtraSliceEnabled) {
            if (extraSlices.size() != 0) recycleExtraSlices()
            return
        }

        // The range is inclusive and extends one past endOffset. bottom is kept at or above top so
        // the loop below never runs backwards.
        val top = pillarHelper.startOffset.coerceAtLeast(0)
        val bottom = pillarHelper.endOffset.coerceAtLeast(top) + 1

        // Recycle extra slices out of view
        val years = IntArray(extraSlices.size()) { extraSlices.keyAt(it) }
        for (y in years) {
            if (y < top || y > bottom) recycleExtraSlice(y)
        }

        // Layout extra slices
        for (i in bottom downTo top) {
            if (extraSlices.indexOfKey(i) < 0) createExtraSlices(i)
            val views = extraSlices[i]

            if (!views.isNullOrEmpty()) {
                val y = pillarHelper.headerHeight + pillarHelper.computeOffsetWithScale(i) - container.transY
                // Spacing comes from the view count plus the year's own slice. With y = 500 and
                // space = 40, extras land at 460, 420, and so on.
                val space = pillarHelper.getHeightPerItem(views.size + 1)

                // Stack the extra slices evenly above the year's slice
                views.forEachIndexed { index, it ->
                    val view = it
                    val point = y + (space * -(index + 1))
                    view.layout(0, point, view.measuredWidth, view.measuredHeight + point)
                }
            }
        }
    }

    /**
     * Returns the highest index whose step is at most level, or 0 when level is below every step.
     */
    private fun levelForScale(level: Float): Int {
        for (i in TimelineConstants.ascendingSteps.size - 1 downTo 0) {
            if (level >= TimelineConstants.ascendingSteps[i]) return i
        }
        return 0
    }

    /**
     * Returns the slice to the pool and detaches it only if the key is attached, so repeated calls
     * for hidden years are harmless.
     */
    private fun recycleVisibleSlice(year: Int) {
        if (visibleSlices.indexOfKey(year) >= 0) {
            val view = visibleSlices[year]
            viewHolderPool.release(view.tag as SliceViewHolder)
            visibleSlices.remove(year)
            container.removeView(view)
        }
    }

    /**
     * Pools and detaches every extra view stored for the year, then drops the entry so
     * createExtraSlices can rebuild it later.
     */
    private fun recycleExtraSlice(year: Int) {
        if (extraSlices.indexOfKey(year) >= 0) {
            val views = extraSlices[year]
            views.forEach {
                viewHolderPool.release(it.tag as SliceViewHolder)
                container.removeView(it)
            }
            extraSlices.remove(year)
        }
    }


}
