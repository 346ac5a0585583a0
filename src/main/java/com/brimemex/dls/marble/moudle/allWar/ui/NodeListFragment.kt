/*
 * Shows one timeline tree as a node list with a side period index and tag filter tabs. loadData
 * reads the tree id, creates the presenter and restores saved filters and the last browsed node.
 * initViews builds both lists and ends by reloading. Reloading asks the presenter for the tree,
 * which calls back into onNodeListLoaded, onCategoriesLoaded and onTreeDetailLoaded. Exposed rows
 * are sent back through onPositionsFlushed so onNodesByIdsLoaded can fill in their details.
 * setupViews dereferences presenter, so loadData has to run before initViews, and onPause stores
 * the filters and position for the next visit.
 */
package com.brimemex.dls.marble.moudle.allWar.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RentaFenListBinding2
import app.history.HistoryCategory
import app.listing.NodeListView
import app.recycler.index.PeriodIndexAdapter
import app.recycler.index.scrollToOffset
import app.recycler.index.scrollToOffsetAndRefresh
import app.util.PrefsUtils
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparent
import kotlinx.coroutines.CoroutineScope
import knowledge.timeline.TimeAxisTreePresenter
import logger.Logger2
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import timeaxis.TimeAxisInfo
import timeaxis.node.TimeAxisNode
import war.ui.WarTimelineAdapter
import java.util.TreeSet

class NodeListFragment : BaseViewBindFragment<RentaFenListBinding2>(), NodeListView {
    /**
     * Read from the "id" argument in loadData (empty when missing). It is used in every presenter
     * call and, appended to TAG, as the preferences name, so each tree keeps its own saved state.
     */
    lateinit var id: String

    /**
     * Stays null until loadData; onViewCreated uses that null check to decide whether to run the
     * base setup.
     */
    private var presenter: TimeAxisTreePresenter? = null

    /**
     * Null until onTreeDetailLoaded; while it is null, each reloadData also requests the tree
     * detail.
     */
    private var backgroundImageUrl: String? = null

    /**
     * Cached so a recreated view reuses the same inflated hierarchy and bindings.
     */
    private lateinit var rootView: View

    private lateinit var nodeListAdapter: WarTimelineAdapter

    private val indicatorAdapter = PeriodIndexAdapter()
    private val dividerDecoration = NodeListItemDecoration()

    /**
     * Only "ASC" or "DESC" select the level-sorted list and the styled index bar. Nothing in this
     * class reassigns it.
     */
    private var sortOrder = "ASC"

    /**
     * allSelected means no tag filter. Otherwise the three flags pick tags 1, 2 and 3. The click
     * handlers keep allSelected true exactly when all three flags are off.
     */
    private var allSelected = true
    private var filterOne = false
    private var filterTwo = false
    private var filterThree = false

    /**
     * Recomputed on every list load. getFirstVisibleNodeId reads it to decide whether to climb to
     * the level-0 ancestor.
     */
    var levelSorted = true
    private var lastBrowseId = ""
    /**
     * Only the first node list load tries to jump to lastBrowseId; later reloads start at the top.
     */
    private var pendingScroll = true

    /**
     * Slides the index bar off to the right by MARGIN_DP over 350 ms and clears the flag, so the
     * next scroll can show it again.
     */
    private fun hideIndicator() {
        AnimUtils.animateMargin(bind.recyclerIndex, -ResUtils.dpToPxInt(MARGIN_DP), 350, AnimUtils.Direction.RIGHT)
        INDICATOR_ANIMATING = false
    }

    companion object {

        private const val MARGIN_DP = 20f

        const val TAG = "allWar.ui.NodeListFragment"

        const val SCREEN_KEY = "screen"
        const val LAST_BROWSE_KEY = "lastBrowse"

        /**
         * The "id" key must match the one loadData reads.
         */
        fun newInstance(id: String) = NodeListFragment().apply {
            arguments = Bundle().apply { putString("id", id) }
        }
    }

    override fun getCoroutineScope(): CoroutineScope = lifecycleScope

    /**
     * Places the error and empty views in the content frame; the error view's retry goes through
     * reloadData, so the current filters are kept.
     */
    override fun createStatusHandler(
        result: ViewGroup
    ): StatusHandler {
        val status =
            StatusHandlerDelegate(result.findViewById<FrameLayout>(R.id.fl_rentaFenList_content))

        val errorHandler = ErrorViewTransparent(context)
        errorHandler.setLoadingListener {
            reloadData()
        }
        status.setErrorView(errorHandler)

        val empty = EmptyViewTransparent(context)
        status.setEmptyView(empty)
        return status
    }

    override fun onLoading() {
        showLoading()
    }

    override fun onEmpty() {
        showEmpty()
    }

    override fun initViews(
        rootView: View?,
        savedInstanceState: Bundle?
    ) {
        setupViews()

        bindFilterClicks()
    }

    /**
     * A stored list such as [1, 3] turns off "all" and sets filterOne and filterThree. A missing
     * or empty list restores "all", which is how saveBrowseState records it.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        id = arguments?.getString("id") ?: ""
        presenter = TimeAxisTreePresenter(this)

        val screenList = PrefsUtils.getList(TAG + id, SCREEN_KEY, Int::class.java)
        if (screenList != null && screenList.isNotEmpty()) {
            allSelected = false
            filterOne = screenList.contains(1)
            filterTwo = screenList.contains(2)
            filterThree = screenList.contains(3)
        } else {
            allSelected = true
            filterOne = false
            filterTwo = false
            filterThree = false
        }

        lastBrowseId = PrefsUtils.getString(TAG + id, LAST_BROWSE_KEY, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After the first call the cached root is returned unchanged. If super yields null,
        // nothing is cached and null is returned.
        if (!::rootView.isInitialized) {
            rootView = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Once presenter exists, a view recreated from the cached root skips super's handling.
        if (presenter == null) {
            super.onViewCreated(view, savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        (mActivity as WarActivity).loadBackgroundImage(backgroundImageUrl ?: "")

        AnalysisApi.exposeMod(
            parentFragment ?: mActivity,
            "contentList",
            "treeID",
            id
        )
    }

    override fun onPause() {
        super.onPause()
        AnalysisApi.endModShow(
            parentFragment ?: mActivity,
            "contentList"
        )
        // Runs on every pause, so the filters and first visible title are stored even if the
        // fragment is never resumed.
        saveBrowseState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also resets INDICATOR_ANIMATING, so a later scroll restarts the show-and-hide cycle.
        hideIndicator()
    }

    /**
     * The drawer is locked closed, and the index bar starts hidden. A scroll in either list shows
     * the bar and restarts its hide timer.
     */
    private fun setupViews() {
        bind.txtSort.visibility = View.GONE
        bind.txtDisplay.visibility = View.GONE

        bind.drawerLayoutRentaFenList
            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        bind.recyclerContent.layoutManager = LinearLayoutManager(context)
        // The adapter is given the presenter, so presenter must already be set here.
        nodeListAdapter = WarTimelineAdapter(presenter!!, this)
        bind.recyclerContent.adapter = nodeListAdapter


        bind.recyclerIndex.layoutManager = LinearLayoutManager(context)
        bind.recyclerIndex.adapter = indicatorAdapter
        hideIndicator()

        bind.recyclerContent.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                scheduleHideIndicator()
            }
        })
        bind.recyclerIndex.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                scheduleHideIndicator()
            }
        })
    }

    /**
     * Time of the most recent scroll; the pending hide check measures the 2000 ms from here.
     */
    private var LAST_SCROLL_TIME = 0L
    /**
     * True from when the bar is shown until hideIndicator runs; it stops repeated scrolls from
     * starting extra animations and check loops.
     */
    private var INDICATOR_ANIMATING = false

    // 显示索引栏，停止滚动2秒后再隐藏
    private fun scheduleHideIndicator() {
        // Each scroll only refreshes this time. Only the first scroll while the bar is hidden
        // starts the animation and a Runnable that reposts itself. Example: last scroll at 1000
        // ms, a check at 2500 ms reposts, a check at 3000 ms hides. The loop ends early if the
        // fragment has no context or is detached.
        LAST_SCROLL_TIME = System.currentTimeMillis()
        if (!INDICATOR_ANIMATING) {
            AnimUtils.animateMargin(bind.recyclerIndex, 0, 350, AnimUtils.Direction.RIGHT)
            INDICATOR_ANIMATING = true
            bind.recyclerIndex.post(object : Runnable {
                override fun run() {
                    if (context == null || isDetached) {
                        return
                    }
                    if (System.currentTimeMillis() - LAST_SCROLL_TIME >= 2000) {
                        hideIndicator()
                    } else {
                        bind.recyclerIndex.post(this)
                    }
                }
            })
        }
    }

    // 根据第一个可见条目同步索引的选中项
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * groupHeaders holds adapter positions in ascending order. Example: headers [0, 5, 12]
         * with first visible row 7 stops at 12 and selects index 1. If no header lies past the
         * row, the last index item is selected, which assumes one index item per header.
         */
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            val layoutManager =
                bind.recyclerContent.layoutManager as LinearLayoutManager
            val firstPos = layoutManager.findFirstVisibleItemPosition()
            for (idx in presenter!!.groupHeaders!!.indices) {
                val headerPos = presenter!!.groupHeaders!![idx]
                if (headerPos > firstPos) {
                    indicatorAdapter.selectPosition(idx - 1)
                    return
                }
            }
            indicatorAdapter.selectPosition(indicatorAdapter.itemCount - 1)
        }
    }

    /**
     * Kept as a single instance so reloadData can remove it and onCategoriesLoaded can add it
     * back.
     */
    private val scrollListener = ScrollListener()

    /**
     * "All" is saved as an empty list, which loadData reads back as "all". The saved id comes from
     * the first visible title row.
     */
    private fun saveBrowseState() {
        val list = ArrayList<Int>()
        if (allSelected) {
            list.clear()
        } else {
            if (filterOne) list.add(1)
            if (filterTwo) list.add(2)
            if (filterThree) list.add(3)
        }
        PrefsUtils.putList(TAG + id, SCREEN_KEY, list)
        lastBrowseId = getFirstVisibleNodeId()
        PrefsUtils.putString(TAG + id, LAST_BROWSE_KEY, lastBrowseId)
    }

    private fun bindFilterClicks() {

        // Tapping "All" while it is already active does nothing. Otherwise it clears every tag and
        // reloads.
        bind.txtScreenAll.setOnClickListener {
            if (allSelected) return@setOnClickListener
            allSelected = true
            filterOne = false
            filterTwo = false
            filterThree = false
            updateFilterUi(true)
            reportFilterChange()
        }

        bind.txtScreen1.setOnClickListener {
            filterOne = !filterOne
            // Turning off the last active tag falls back to "all". Example: with only tag 2 on,
            // tapping 2 clears every flag, so allSelected becomes true.
            allSelected = !filterOne && !filterTwo && !filterThree
            updateFilterUi(true)
            reportFilterChange()
        }

        bind.txtScreen2.setOnClickListener {
            filterTwo = !filterTwo
            allSelected = !filterOne && !filterTwo && !filterThree
            updateFilterUi(true)
            reportFilterChange()
        }

        bind.txtScreen3.setOnClickListener {
            filterThree = !filterThree
            allSelected = !filterOne && !filterTwo && !filterThree
            updateFilterUi(true)
            reportFilterChange()
        }

        // 初始选中状态
        updateFilterUi(true)
    }

    /**
     * The "All" tab uses bold theme color when active and plain white otherwise. Each tag tab
     * reflects its flag through isSelected. Pass false to restyle without a fetch.
     */
    fun updateFilterUi(reloadData: Boolean) {
        if (allSelected) {
            bind.txtScreenAll.setTextColor(ResUtils.getColor(R.color.themecolor))
            bind.txtScreenAll.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            bind.txtScreenAll.setTextColor(ResUtils.getColor(R.color.white))
            bind.txtScreenAll.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        bind.txtScreen1.isSelected = filterOne
        bind.txtScreen2.isSelected = filterTwo
        bind.txtScreen3.isSelected = filterThree
        if (reloadData) reloadData()
    }

    override fun onCategoriesLoaded(indexList: List<HistoryCategory>) {
        val indicatorParams =
            bind.flIndexHolder.layoutParams as ConstraintLayout.LayoutParams
        // The level-sorted orders get 86 dp top and bottom margins and the bar background. Any
        // other order gets no margins and no background.
        if (sortOrder == "DESC" || sortOrder == "ASC") {
            val radius = ResUtils.roundDpToPx(86f)
            indicatorParams.topMargin = radius
            indicatorParams.bottomMargin = radius
            bind.recyclerIndex.setBackgroundResource(R.drawable.background_war_axis_bar)
        } else {
            indicatorParams.topMargin = ResUtils.roundDpToPx(0f)
            indicatorParams.bottomMargin = ResUtils.roundDpToPx(0f)
            bind.recyclerIndex.setBackgroundResource(0)
        }
        bind.flIndexHolder.layoutParams = indicatorParams
        // Sets type 2 on the caller's category objects themselves before handing a copy of the
        // list to the index adapter.
        for (idx in indexList) {
            idx.type = 2
        }
        indicatorAdapter.updateAll(indexList.toMutableList())

        // Index item n scrolls the content to groupHeaders[n] and reports that item's name, so
        // both lists must be in the same group order.
        indicatorAdapter.onItemSelected = { position ->
            val toPos = presenter!!.groupHeaders!![position]
            bind.recyclerContent.scrollToOffsetAndRefresh(toPos, 0)
            AnalysisApi.clickModItem(
                parentFragment ?: mActivity,
                "periodList",
                "result",
                "value",
                indexList[position].name ?: ""
            )
        }

        // reloadData removed this listener, so it is only active once headers for the current data
        // exist.
        bind.recyclerContent.addOnScrollListener(scrollListener)
        // The two scrolls cancel each other out but trigger onScrolled, so the index selection
        // syncs right away without moving the list.
        bind.recyclerContent.scrollBy(0, 1)
        bind.recyclerContent.scrollBy(0, -1)

        scheduleHideIndicator()
    }

    //获取第一个Title节点的 TimeAxisNodeId
    fun getFirstVisibleNodeId(): String {
        // Returns "" when nothing is visible, when only type 0 or 1 rows follow, or when the id is
        // null. In level-sorted mode it steps back from the first type-2-or-other row to the
        // nearest level-0 row, so a level-0 row must exist at or above it.
        val layoutManager = bind.recyclerContent.layoutManager as LinearLayoutManager

        var position = layoutManager.findFirstVisibleItemPosition()
        if (position < 0) return ""

        val data = nodeListAdapter.data
        while (position < data.size && (data[position].type == 0 || data[position].type == 1)) position++
        if (position >= data.size) return ""

        val id = if (levelSorted) {
            while (data[position].level != 0) position--
            data[position].timeAxisNodeId
        } else {
            data[position].timeAxisNodeId
        }

        return id ?: ""

    }

    /**
     * Scrolls for every matching node, so with duplicate ids the last match decides the final
     * position.
     */
    fun scrollToLastRead(lastReadId: String) {
        nodeListAdapter.data.forEachIndexed { index, node ->
            if (lastReadId == node.timeAxisNodeId) {
                bind.recyclerContent.scrollToOffsetAndRefresh(index, 0)
            }
        }
    }

    override fun reloadData() {
        val selectedTagIds = ArrayList<Int>()
        // An empty tag list means "all", the same convention saveBrowseState uses.
        if (allSelected) {
            selectedTagIds.clear()
        } else {
            if (filterOne) selectedTagIds.add(1)
            if (filterTwo) selectedTagIds.add(2)
            if (filterThree) selectedTagIds.add(3)
        }

        // The list is reset to the top, and the scroll listener and divider are detached so stale
        // group headers cannot drive the index. onCategoriesLoaded and onNodeListLoaded attach
        // them again.
        bind.recyclerContent.scrollToPosition(0)
        bind.recyclerContent.removeOnScrollListener(scrollListener)
        bind.recyclerContent.removeItemDecoration(dividerDecoration)

        showLoading()
        if (backgroundImageUrl == null) presenter!!.loadTreeDetail(id)
        presenter!!.loadTree(id, selectedTagIds, sortOrder)
    }

    override fun onError() {
        showError()
    }


    /**
     * When not resumed, the URL is only stored; onResume applies it later.
     */
    override fun onTreeDetailLoaded(timeAxis: TimeAxisInfo) {
        backgroundImageUrl = timeAxis.backgroundImageUrl

        if (isResumed)
            (mActivity as WarActivity).loadBackgroundImage(backgroundImageUrl ?: "")
    }

    override fun onNodeListLoaded(nodeItemList: List<TimeAxisNode>) {

        showContent()

        // Level ordering and the dividers are used only without a tag filter and with ASC or DESC
        // order.
        levelSorted =
            allSelected && (sortOrder == "DESC" || sortOrder == "ASC")
        if (levelSorted) {
            bind.recyclerContent.addItemDecoration(dividerDecoration)
        }
        nodeListAdapter.updateAll(nodeItemList)

        // 尝试滚动到lastBrowseId
        if (pendingScroll) {
            // Cleared before searching, so a missing lastBrowseId is not retried on later loads.
            // The return leaves onNodeListLoaded at the first match.
            pendingScroll = false
            nodeItemList.forEachIndexed { index, node ->
                if (lastBrowseId == node.timeAxisNodeId) {
                    bind.recyclerContent.scrollToOffset(index, 0)
                    return
                }
            }
        }
    }

    //更新node详情
    override fun onNodesByIdsLoaded(nodeItemList: List<TimeAxisNode>, nodePosList: List<Int>) {
        // The two lists are parallel, as built in onPositionsFlushed; on a size mismatch the
        // result is logged and dropped. A row is updated only if its id still matches, which skips
        // results meant for a list that has since been reloaded.
        val targetNodeList = nodeListAdapter.data
        if (nodeItemList.size != nodePosList.size) {
            Logger2.debug("返回数据与请求个数不一致", "NodeListFragment")
            return
        }
        nodePosList.forEachIndexed { index, pos ->
            if (nodeItemList[index].timeAxisNodeId == targetNodeList[pos].timeAxisNodeId) {
                targetNodeList[pos].apply {
                    // Type 2 marks the row as filled in; getFirstVisibleNodeId skips only type 0
                    // and 1 rows.
                    type = 2
                    this.title = nodeItemList[index].title
                    this.describe = nodeItemList[index].describe
                    this.importance = nodeItemList[index].importance
                    this.tags = nodeItemList[index].tags
                    this.coverImageUrl = nodeItemList[index].coverImageUrl
                    this.timeDesc = nodeItemList[index].timeDesc
                }
                nodeListAdapter.notifyItemChanged(pos)
            }
        }
    }


    /**
     * The TreeSet gives positions in ascending order. The first position past the list end returns
     * from this whole method, so no request is sent for that batch. Null ids are sent as "", which
     * keeps ids and positions aligned.
     */
    override fun onPositionsFlushed(exposedPositions: TreeSet<Int>) {
        val exposedNodeIds = ArrayList<String>()
        val nodes = nodeListAdapter.data
        exposedPositions.forEach {
            if (it >= nodes.size) return
            val sub_id = nodes[it].timeAxisNodeId ?: ""
            exposedNodeIds.add(sub_id)
        }
        presenter!!.loadNodesInTree(id, exposedNodeIds, exposedPositions.toList())
    }

    /**
     * 埋点
     * **/
    fun reportFilterChange() {
        // "All" is reported as "(0)". Otherwise the active tags are joined and the trailing comma
        // is removed, e.g. tags 1 and 3 give "(1,3)".
        val selectItems = StringBuilder()

        if (allSelected) {
            selectItems.append("(0)")
        } else {
            selectItems.append("(")
            if (filterOne) selectItems.append("1,")
            if (filterTwo) selectItems.append("2,")
            if (filterThree) selectItems.append("3,")
            selectItems.deleteCharAt(selectItems.length - 1)
            selectItems.append(")")
        }

        AnalysisApi.clickModItem(
            parentFragment ?: mActivity,
            "filter",
            "filter",
            "filterItems",
            "$selectItems"
        )
    }

}
