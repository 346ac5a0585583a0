package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import app.timespace.filter.FilterManager
import app.timespace.filter.PillarTimeline
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterParams
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.DirectoryNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.PillarState

/**
 * The time-space pillar: the nodes of the current [PillarState] laid out top to bottom by year, a
 * card per node on alternating sides, scrolled vertically by [transY]. Directory states show the
 * directory nodes, the detail states the event nodes that pass [filterManager], a vein the events
 * of one vein. Focus (highlight) mode narrows the events to a year or a node.
 */
class TimeSpacePillarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface PillarStateListener {
        fun onStateAnimated(state: PillarState, animated: Boolean)
        fun onNodeSelected(node: BaseNode, card: CardLayout)
        fun onScrollStateChanged(state: PillarState, startYear: Int) {}
        fun onScrolled() {}
        fun onTapEvent(event: MotionEvent?) {}
    }

    /** Keeps one card per shown node and lays them out. */
    inner class CardManager {
        val cards = LinkedHashMap<Int, CardLayout>()

        fun reset() {
            cards.values.forEach { removeView(it) }
            cards.clear()
            nodes.forEachIndexed { index, node -> cards[node.id] = createCard(node, index % 2 == 0) }
            requestLayout()
        }
    }

    var pillarStateListener: PillarStateListener? = null
    var filterManager: FilterManager? = null
    val cardManager = CardManager()

    var pillarState = PillarState.NONE
        private set
    var isFocusMode = false
        private set
    var curTimeStep = 1000
        private set
    var transY = 0
    var bottomExtraSpace = 0
    var curSelectedNodeId = 0
        private set
    var veinEventNode: EventNode? = null
        private set

    private var nodes: List<BaseNode> = emptyList()
    private var reportedState: PillarState? = null
    private var dataDirty = false
    private var bodyFlag = false
    private var bottomInset = 0
    private var focusYear: Int? = null
    private var focusNodeId = 0L
    private var periodStart = Int.MIN_VALUE
    private var periodEnd = Int.MAX_VALUE
    private var periodCulture = -1
    private val yearHeight = ResUtils.dpToPxInt(120f)
    private val inflater = LayoutInflater.from(context)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            scrollByOffset(transY + dy.toInt())
            pillarStateListener?.onScrolled()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            pillarStateListener?.onTapEvent(e)
            return true
        }
    })

    val maxTransY: Int
        get() = (contentHeight() - height + bottomExtraSpace).coerceAtLeast(0)

    val maxTranslationY: Int
        get() = maxTransY

    @JvmName("setPillarStateListenerOf")
    fun setPillarStateListener(listener: PillarStateListener?) {
        pillarStateListener = listener
    }

    fun markDataDirty() {
        dataDirty = true
    }

    fun setFocusTarget(year: Int, step: Int) {
        focusYear = year
        curTimeStep = step
    }

    fun setHighlight(highlight: Boolean) {
        isFocusMode = highlight
    }

    fun setBodyFlag(flag: Boolean) {
        bodyFlag = flag
        invalidate()
    }

    fun setBottomInset(inset: Int) {
        bottomInset = inset
        requestLayout()
    }

    fun setPillarState(state: PillarState) {
        pillarState = state
        loadNodesForState(true)
    }

    fun setDetailPeriod(year: Int, step: Int, culture: Int, periodId: Long, eventId: Long) {
        curTimeStep = step
        // The period's span of years when its id is given (step is the time step, not a span).
        val period = PillarTimeline.instance.periods.firstOrNull { it.id.toLong() == periodId }
        periodStart = period?.startTime ?: year
        periodEnd = period?.endTime ?: (year + step)
        periodCulture = culture
        pillarState = PillarState.DETAIL_PERIOD
        loadNodesForState(true)
        if (eventId > 0) scrollToNodeId(eventId) else scrollToYearNodes(year, 0)
    }

    fun showVein(node: EventNode) {
        veinEventNode = node
        pillarState = PillarState.VEIN
        loadNodesForState(false)
    }

    /** Reloads the nodes of the current state and rebuilds the cards. */
    fun loadNodesForState(animated: Boolean) {
        val timeline = PillarTimeline.instance
        val fm = filterManager
        nodes = when (pillarState) {
            PillarState.DIRECTORY_1 -> timeline.level1Directories
            PillarState.DIRECTORY_2 -> timeline.level2Directories
            PillarState.VEIN -> timeline.eventNodesAll.filter { it.veinId == veinEventNode?.veinId }
            PillarState.DETAIL_FULL, PillarState.DETAIL_PERIOD -> timeline.eventNodesAll.filter { node ->
                (fm == null || fm.matchesNode(node)) &&
                        (pillarState != PillarState.DETAIL_PERIOD ||
                                (node.year in periodStart until periodEnd && (periodCulture < 0 || node.culture == periodCulture))) &&
                        (!isFocusMode || (focusNodeId == 0L && focusYear == null) ||
                                node.id.toLong() == focusNodeId || node.year == focusYear)
            }
            else -> emptyList()
        }.sortedBy { it.year }
        dataDirty = false
        transY = transY.coerceIn(0, maxTranslationY)
        cardManager.reset()
        if (pillarState != reportedState) pillarStateListener?.onStateAnimated(pillarState.also { reportedState = it }, animated)
    }

    fun refreshCardContainer() {
        periodStart = Int.MIN_VALUE
        periodEnd = Int.MAX_VALUE
        cardManager.reset()
    }

    /** Marks the cards of the years from [startTime] to [endTime] (one culture or the other). */
    fun updateCardsForYear(startYear: Int, endYear: Int, isChina: Boolean) {
        nodes.forEach { node ->
            cardManager.cards[node.id]?.isSelected = node.year in startYear..endYear && node.isEast == isChina
        }
    }

    fun hasNodesForFilter(filterParams: FilterParams): Boolean {
        val fm = filterManager ?: return PillarTimeline.instance.eventNodesAll.isNotEmpty()
        return PillarTimeline.instance.eventNodesAll.any { fm.matchesNode(it, filterParams) }
    }

    /** Leaves focus mode and shows every node of the state again. */
    fun resetFilterState() {
        isFocusMode = false
        focusYear = null
        focusNodeId = 0L
        PillarTimeline.instance.clearYearCache()
        loadNodesForState(false)
    }

    fun scrollToYearNodes(year: Int, offset: Int) {
        focusYear = year
        val index = nodes.indexOfFirst { it.year >= year }.let { if (it < 0) nodes.size else it }
        scrollByOffset(index * yearHeight + offset)
    }

    fun scrollToNodeId(id: Long) {
        focusNodeId = id
        if (isFocusMode) loadNodesForState(false)
        val index = nodes.indexOfFirst { it.id.toLong() == id }
        if (index >= 0) scrollByOffset(index * yearHeight)
    }

    fun focusYear(year: Int) {
        if (isFocusMode) {
            focusYear = year
            loadNodesForState(false)
        }
        scrollToYearNodes(year, 0)
    }

    fun zoomToCard(scale: Float, century: Int) {
        curTimeStep = scale.toInt()
        scrollToYearNodes((century - 1) * 100, 0)
    }

    fun zoomToYearRange(stretch: Int, startYear: Int, endYear: Int?, onEnd: () -> Unit) {
        curTimeStep = stretch
        periodStart = startYear
        periodEnd = endYear ?: Int.MAX_VALUE
        loadNodesForState(false)
        scrollToYearNodes(startYear, 0)
        onEnd()
    }

    /** Selects the card of node [id] (0 clears the selection) and returns its top, or -1. */
    fun getCardPosition(id: Int): Int {
        curSelectedNodeId = id
        cardManager.cards.forEach { (nodeId, card) -> card.isActivated = nodeId == id }
        return cardManager.cards[id]?.top ?: -1
    }

    /** Scrolls so node [nodeId] sits at [y] in this view. */
    fun locateNode(nodeId: Int, y: Int) {
        val index = nodes.indexOfFirst { it.id == nodeId }
        if (index >= 0) scrollByOffset(bottomInset + index * yearHeight - y)
    }

    fun findCardByNodeId(nodeId: Int): CardLayout? = cardManager.cards[nodeId]

    fun scrollByOffset(offset: Int) {
        transY = offset.coerceIn(0, maxTranslationY)
        requestLayout()
        if (pillarState == PillarState.DETAIL_PERIOD) {
            nodes.getOrNull((transY / yearHeight).toInt())?.let {
                pillarStateListener?.onScrollStateChanged(pillarState, it.year)
            }
        }
    }

    fun animateBottomExtraReset() {
        ValueAnimator.ofInt(bottomExtraSpace, 0).apply {
            addUpdateListener {
                bottomExtraSpace = it.animatedValue as Int
                scrollByOffset(transY)
            }
            start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var y = bottomInset - transY
        for (node in nodes) {
            val card = cardManager.cards[node.id] ?: continue
            val x = if (card.leftDir) width / 2 - card.measuredWidth else width / 2
            card.layout(x, y, x + card.measuredWidth, y + card.measuredHeight)
            y += yearHeight
        }
    }

    private fun contentHeight() = bottomInset + nodes.size * yearHeight

    private fun createCard(node: BaseNode, leftDir: Boolean): CardLayout {
        val card = CardLayout(context)
        card.leftDir = leftDir
        card.maxWidth = width / 2
        card.drawLine = true
        val cardView = if (node is DirectoryNode) {
            inflater.inflate(R.layout.item_time_space_pillar_directory, card, false).also {
                it.findViewById<TextView>(R.id.name)?.text = node.name
            }
        } else {
            inflater.inflate(R.layout.item_time_space_pillar_card, card, false).also {
                it.findViewById<TextView>(R.id.item_name)?.text = node.name
                it.findViewById<TextView>(R.id.year_label)?.text = node.time
            }
        }
        val pointView = PillarPointView(context)
        card.cardView = cardView
        card.pointView = pointView
        card.addView(cardView)
        card.addView(pointView)
        card.setOnClickListener { pillarStateListener?.onNodeSelected(node, card) }
        addView(card, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        return card
    }
}
