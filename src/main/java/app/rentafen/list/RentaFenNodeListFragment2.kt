/*
 * Shows the time-axis nodes of one tree in a list, with a side index bar, three filter chips and a
 * top drawer of sort options. Filter, sort and card-mode state live on the host
 * RentaFenNodeListActivity. Each change restyles the controls, logs an analytics click and calls
 * reloadData, which asks activity.viewModel.loadTree for new data. Results come back through the
 * public methods: showNodes fills the list, updateIndexBar fills the index and turns index syncing
 * back on, and updateNodesAt patches rows in place. The index bar slides in on any scroll and
 * slides out after two seconds without one, and isFocusAvailable and isTorchAvailable report
 * scroll state to CameraFlagSource.
 */
package app.rentafen.list

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentRentaFenNodelistBinding
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.bratelor.dls.marble.baseui.view.VerticalDrawerLayout
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity
import app.history.HistoryCategory
import camera.flags.CameraFlagSource
import camera.flags.RentaFenNodeListAdapter
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import timeaxis.TimeAxisInfo
import app.view.scrollToPositionWithOffset as scrollToOffsetAndRefresh
import timeaxis.node.TimeAxisNode
import app.util.ResUtils
import java.util.TreeSet

class RentaFenNodeListFragment2 : BaseViewBindFragment<FragmentRentaFenNodelistBinding>(), CameraFlagSource {
    companion object {

        /**
         * Puts the tree id in the arguments under "id" and hands the host activity over directly.
         * loadData later re-reads both, from the arguments and from requireActivity.
         */
        fun newInstance(id: String, activity: RentaFenNodeListActivity): RentaFenNodeListFragment2 {
            val fragment = RentaFenNodeListFragment2()
            fragment.activity = activity

            val arguments = Bundle().apply {
                putString("id", id)
            }
            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * Tree id from the arguments, or an empty string when the argument is missing. It goes with
     * every load request and analytics event.
     */
    private lateinit var id: String
    private lateinit var activity: RentaFenNodeListActivity
    private lateinit var nodeListAdapter: RentaFenNodeListAdapter

    private var isRefreshing = false
    private var scrollOffset = 0
    /**
     * Time in milliseconds of the latest call to showIndexBar. The polling runnable compares the
     * clock against it and hides the bar once 2000 ms have passed.
     */
    private var lastScrollTime = 0L
    /**
     * Guards showIndexBar so only one slide-in animation and one polling runnable run at a time.
     */
    private var indexBarVisible = false
    /**
     * True while the app bar offset is 0, as set by onAppBarOffsetChanged. isTorchAvailable reads
     * it.
     */
    private var atTop = true

    /**
     * initDrawer runs last because it can trigger the first reloadData, which needs the recyclers,
     * adapters and listeners set up by the two calls before it.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        initListViews()
        initFilterViews()
        initDrawer()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        id = arguments?.getString("id") ?: ""
        activity = requireActivity() as RentaFenNodeListActivity
    }

    /**
     * updateSummaryToggle(false) only sets the label, so it is safe to call before nodeListAdapter
     * is created. The index recycler uses the activity's treeState as its adapter, and it starts
     * hidden.
     */
    private fun initListViews() {
        bind.displayText.setOnClickListener { onSummaryToggleClick(it) }
        updateSummaryToggle(false)

        bind.contentRecycler.layoutManager = LinearLayoutManager(context)
        nodeListAdapter = RentaFenNodeListAdapter(activity.viewModel, activity).also {
            bind.contentRecycler.adapter = it
        }
        bind.indexRecycler.layoutManager = LinearLayoutManager(context)
        bind.indexRecycler.adapter = activity.treeState
        hideIndexBar()

        // Scrolling either list calls showIndexBar, which brings the bar back and resets its hide
        // timer.
        bind.contentRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                showIndexBar()
            }
        })
        bind.indexRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                showIndexBar()
            }
        })
        bind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })
    }

    /**
     * Flips cardMode between 0 and 1. The analytics value is the inverse digit, so switching from
     * 0 to 1 sends "0".
     */
    private fun onSummaryToggleClick(view: View) {
        activity.cardMode = if (activity.cardMode == 0) 1 else 0
        val switchValue = if (activity.cardMode == 1) "0" else "1"
        AnalysisApi.clickModItem(
            mActivity, "cardMode", "result", "cardMode", switchValue,
            "treeID", id
        )
        updateSummaryToggle(true)
    }

    /**
     * Mode 0 shows the summary label and any other mode shows details. With update true, every
     * adapter row is rebound so it picks up the new cardMode, which needs nodeListAdapter to
     * exist.
     */
    fun updateSummaryToggle(update: Boolean) {
        if (activity.cardMode == 0) {
            bind.displayText.setText(ResUtils.getString(com.folioreader.R.string.summary))
        } else {
            bind.displayText.setText(ResUtils.getString(R.string.details))
        }
        if (update) {
            val items = nodeListAdapter.getData()
            nodeListAdapter.notifyItemRangeChanged(0, items.size)
        }
    }
    
    /**
     * Passing false only styles the chips, so no load or analytics event happens during setup.
     */
    private fun initFilterViews() {
        bind.screenAllText.setOnClickListener { onClearFilterClick(it) }
        bind.screen1Text.setOnClickListener { toggleFilterOne(it) }
        bind.screen2Text.setOnClickListener { toggleFilterTwo(it) }
        bind.screen3Text.setOnClickListener { toggleFilterThree(it) }
        updateFilterState(false)
    }

    /**
     * Does nothing when all is already selected. Otherwise it clears the three filters and
     * reloads.
     */
    private fun onClearFilterClick(view: View) {
        if (activity.screenAll) return
        activity.screenAll = true
        activity.screen1Selected = false
        activity.screen2Selected = false
        activity.screen3Selected = false
        updateFilterState(true)
    }

    /**
     * Keeps the rule that screenAll is true exactly when none of the three filters is selected.
     * For example, if only filter 1 is on, toggling it off sets screenAll back to true.
     */
    private fun toggleFilterOne(view: View) {
        activity.screen1Selected = !activity.screen1Selected
        val clear = !(activity.screen1Selected || activity.screen2Selected || activity.screen3Selected)
        activity.screenAll = clear
        updateFilterState(true)
    }

    private fun toggleFilterTwo(view: View) {
        activity.screen2Selected = !activity.screen2Selected
        val clear = !(activity.screen1Selected || activity.screen2Selected || activity.screen3Selected)
        activity.screenAll = clear
        updateFilterState(true)
    }

    private fun toggleFilterThree(view: View) {
        activity.screen3Selected = !activity.screen3Selected
        val clear = !(activity.screen1Selected || activity.screen2Selected || activity.screen3Selected)
        activity.screenAll = clear
        updateFilterState(true)
    }

    /**
     * When update is true, the analytics value is "(0)" for all. Otherwise it lists the selected
     * filters: with 1 and 3 on, the builder holds "(1,3," and deleting the last char before ")"
     * gives "(1,3)". This needs at least one filter selected, which the toggle rule guarantees
     * whenever screenAll is false.
     */
    private fun updateFilterState(update: Boolean) {
        if (activity.screenAll) {
            bind.screenAllText.setTextColor(0xFF1E1E1E.toInt())
            bind.screenAllText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            bind.screenAllText.setTextColor(0xFF6D6D6D.toInt())
            bind.screenAllText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        bind.screen1Text.setBackgroundResource(if (activity.screen1Selected) R.drawable.screen_1_selected else R.drawable.screen_1_normal)
        bind.screen2Text.setBackgroundResource(if (activity.screen2Selected) R.drawable.screen_2_selected else R.drawable.screen_2_normal)
        bind.screen3Text.setBackgroundResource(if (activity.screen3Selected) R.drawable.screen_3_selected else R.drawable.screen_3_normal)
        if (update) {
            val sb = StringBuilder()
            if (activity.screenAll) {
                sb.append("(0)")
            } else {
                sb.append("(")
                if (activity.screen1Selected) {
                    sb.append("1,")
                }
                if (activity.screen2Selected) {
                    sb.append("2,")
                }
                if (activity.screen3Selected) {
                    sb.append("3,")
                }
                sb.deleteCharAt(sb.length - 1)
                sb.append(")")
            }
            val desc = sb.toString()
            AnalysisApi.clickModItem(
                mActivity, "filter", "rentaFenNodefilter", "state", desc,
                "treeID", id
            )
            // Only user changes reach this reload, because setup passes update = false.
            reloadData()
        }
    }

    /**
     * An empty filter list means no filtering; filters 2 and 3 on gives [2, 3]. The list jumps to
     * the top and the index-sync listener is detached until updateIndexBar adds it back for the
     * new data.
     */
    override fun reloadData() {
        val filters = arrayListOf<Int>()
        if (activity.screenAll) {
            filters.clear()
        } else {
            if (activity.screen1Selected) filters.add(1)
            if (activity.screen2Selected) filters.add(2)
            if (activity.screen3Selected) filters.add(3)
        }
        bind.contentRecycler.scrollToPosition(0)
        bind.contentRecycler.removeOnScrollListener(scrollListener)
        showLoading()
        activity.viewModel.loadTree(id, filters, activity.sortMode)
    }

    /**
     * Returns "cover" when nothing is visible, or when every item from the first visible one to
     * the end is of type 0 or 1. For types [0, 1, 2, …] with position 0 first visible, the scan
     * stops at position 2.
     */
    fun getFirstVisibleNodeId(): String {
        val lm = bind.contentRecycler.layoutManager as LinearLayoutManager
        var position = lm.findFirstVisibleItemPosition()
        if (position < 0) {
            return "cover"
        }

        // In tree mode the result is the id of the nearest level-0 item at or before the found
        // row. A null id becomes an empty string.
        val items = nodeListAdapter.getData()
        // Skip items of type 0 and 1, which carry no node of their own
        while (position < items.size && (items[position].type == 0 || items[position].type == 1)) {
            position++
        }
        if (position >= items.size) {
            return "cover"
        }

        val node = items[position]
        // In tree mode the id of the enclosing level-0 node is reported
        val id = if (activity.isTreeMode) {
            while (items[position].level != 0) {
                position--
            }
            items[position].timeAxisNodeId
        } else {
            node.timeAxisNodeId
        }
        return id ?: ""
    }

    /**
     * Sets sortMode to "none" before calling updateSortState with the saved mode, so its same-mode
     * guard sees a change, restyles that mode's row and reloads. If the saved mode was already
     * "none", nothing is restyled or loaded here.
     */
    private fun initDrawer() {
        bind.drawerLayout.setDrawerLockMode(1)
        val oldSortMode = activity.sortMode
        activity.sortMode = "none"
        updateSortState(oldSortMode)

        bind.sortText.setOnClickListener { onFilterButtonClick(it) }
        bind.sortRecommendText.setOnClickListener { onSuggestSortClick(it) }
        bind.sortFarToNearText.setOnClickListener { onAscSortClick(it) }
        bind.sortNearToFarText.setOnClickListener { onDescSortClick(it) }
        bind.sortAToZText.setOnClickListener { onAtoZSortClick(it) }

        // The arrow points up while the drawer is open and down while it is closed. It is gray
        // when sortMode equals defaultSortMode and black otherwise, the same rule updateSortState
        // applies.
        bind.drawerLayout.setDrawerListener(object : VerticalDrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                val sortMode = activity.sortMode
                val arrow = ResUtils.getDrawable(
                    if (sortMode == activity.defaultSortMode)
                        R.drawable.icon_pullup_gray
                    else
                        R.drawable.icon_pullup_black
                )
                arrow.setBounds(0, 0, arrow.minimumWidth, arrow.minimumHeight)
                bind.sortText.setCompoundDrawables(null, null, arrow, null)
            }

            override fun onDrawerClosed(drawerView: View) {
                val sortMode = activity.sortMode
                val arrow = ResUtils.getDrawable(
                    if (sortMode == activity.defaultSortMode)
                        R.drawable.icon_dropdown_gray
                    else
                        R.drawable.icon_dropdown_black
                )
                arrow.setBounds(0, 0, arrow.minimumWidth, arrow.minimumHeight)
                bind.sortText.setCompoundDrawables(null, null, arrow, null)
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    /**
     * Toggles the top drawer. The drawer listener then swaps the arrow icon.
     */
    private fun onFilterButtonClick(view: View) {
        if (bind.drawerLayout.isDrawerOpen(Gravity.TOP)) {
            bind.drawerLayout.closeDrawer(Gravity.TOP)
        } else {
            bind.drawerLayout.openDrawer(Gravity.TOP)
        }
    }

    /**
     * Each sort option applies its mode, which reloads if the mode changed, and then closes the
     * drawer.
     */
    private fun onSuggestSortClick(view: View) {
        updateSortState("SUG")
        bind.drawerLayout.closeDrawer(Gravity.TOP)
    }

    private fun onAscSortClick(view: View) {
        updateSortState("ASC")
        bind.drawerLayout.closeDrawer(Gravity.TOP)
    }

    private fun onDescSortClick(view: View) {
        updateSortState("DESC")
        bind.drawerLayout.closeDrawer(Gravity.TOP)
    }

    private fun onAtoZSortClick(view: View) {
        updateSortState("ATOZ")
        bind.drawerLayout.closeDrawer(Gravity.TOP)
    }

    /**
     * Choosing the current mode is a no-op, with no reload. Any mode outside the four known ones
     * maps to the far-to-near row and icon. For example, going from ASC to ATOZ grays the
     * far-to-near row and hides its icon, then makes the A-Z row red and bold with its icon shown.
     */
    private fun updateSortState(mode: String) {
        if (activity.sortMode == mode) return
        val oldMode = activity.sortMode
        activity.sortMode = mode
        val oldView = when (oldMode) {
            "ASC" -> bind.sortFarToNearText
            "DESC" -> bind.sortNearToFarText
            "ATOZ" -> bind.sortAToZText
            "SUG" -> bind.sortRecommendText
            else -> bind.sortFarToNearText
        }
        val newView = when (activity.sortMode) {
            "ASC" -> bind.sortFarToNearText
            "DESC" -> bind.sortNearToFarText
            "ATOZ" -> bind.sortAToZText
            "SUG" -> bind.sortRecommendText
            else -> bind.sortFarToNearText
        }
        oldView.setTextColor(0xFF6D6D6D.toInt())
        oldView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        newView.setTextColor(0xFFFB3448.toInt())
        newView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val oldIcon = when (oldMode) {
            "ASC" -> bind.sortFarToNearIcon
            "DESC" -> bind.sortNearToFarIcon
            "ATOZ" -> bind.sortAToZIcon
            "SUG" -> bind.sortRecommendIcon
            else -> bind.sortFarToNearIcon
        }
        val newIcon = when (activity.sortMode) {
            "ASC" -> bind.sortFarToNearIcon
            "DESC" -> bind.sortNearToFarIcon
            "ATOZ" -> bind.sortAToZIcon
            "SUG" -> bind.sortRecommendIcon
            else -> bind.sortFarToNearIcon
        }
        oldIcon.visibility = View.INVISIBLE
        newIcon.visibility = View.VISIBLE
        // The header is gray and normal in the default mode, and dark and bold otherwise. The
        // arrow direction follows whether the drawer is open at this moment.
        if (activity.sortMode == activity.defaultSortMode) {
            bind.sortText.setTextColor(0xFF6D6D6D.toInt())
            bind.sortText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            val arrow = if (bind.drawerLayout.isDrawerOpen(Gravity.TOP)) {
                ResUtils.getDrawable(R.drawable.icon_pullup_gray)
            } else {
                ResUtils.getDrawable(R.drawable.icon_dropdown_gray)
            }
            arrow.setBounds(0, 0, arrow.minimumWidth, arrow.minimumHeight)
            bind.sortText.setCompoundDrawables(null, null, arrow, null)
        } else {
            bind.sortText.setTextColor(0xFF1E1E1E.toInt())
            bind.sortText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            val arrow = if (bind.drawerLayout.isDrawerOpen(Gravity.TOP)) {
                ResUtils.getDrawable(R.drawable.icon_pullup_black)
            } else {
                ResUtils.getDrawable(R.drawable.icon_dropdown_black)
            }
            arrow.setBounds(0, 0, arrow.minimumWidth, arrow.minimumHeight)
            bind.sortText.setCompoundDrawables(null, null, arrow, null)
        }
        reloadData()
    }

    /**
     * Replaces the head frame's content with a loading layout and requests the tree detail for id.
     */
    private fun showHeadLoading() {
        bind.headFrame.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.layout_knowledge_tree_head_loading, bind.headFrame, true)
        activity.viewModel.loadTreeDetail(id)
    }

    /**
     * The ASC and DESC modes get 86 dp margins and a background on the index. Other modes get no
     * margin and no background.
     */
    fun updateIndexBar(indexList: List<HistoryCategory>) {
        val params = bind.indexHolder.layoutParams as ConstraintLayout.LayoutParams

        when (activity.sortMode) {
            "ASC" -> {
                params.topMargin = ResUtils.roundDpToPx(86f)
                params.bottomMargin = ResUtils.roundDpToPx(86f)
                bind.indexRecycler.setBackgroundResource(R.drawable.background_welnedor_indexbar)
            }
            "DESC" -> {
                params.topMargin = ResUtils.roundDpToPx(86f)
                params.bottomMargin = ResUtils.roundDpToPx(86f)
                bind.indexRecycler.setBackgroundResource(R.drawable.background_welnedor_indexbar)
            }
            else -> {
                params.topMargin = ResUtils.roundDpToPx(0f)
                params.bottomMargin = ResUtils.roundDpToPx(0f)
                bind.indexRecycler.setBackgroundResource(0)
            }
        }
        bind.indexHolder.layoutParams = params

        // Tapping an index entry calls scrollToNodeIndex with that entry's index.
        activity.treeState.updateAll(indexList.toMutableList())
        activity.treeState.onItemSelected = ::scrollToNodeIndex

        // Nudging the list down one pixel and back leaves its offset unchanged but dispatches
        // onScrolled, so the re-added listener selects the index entry for the current position.
        bind.contentRecycler.addOnScrollListener(scrollListener)
        bind.contentRecycler.scrollBy(0, 1)
        bind.contentRecycler.scrollBy(0, -1)
        showIndexBar()
    }

    /**
     * Index entry i maps to the list position groupHeaders[i], which is scrolled to the top.
     * groupHeaders must already be loaded.
     */
    private fun scrollToNodeIndex(index: Int) {
        val listPosition = activity.viewModel.groupHeaders!![index]
        bind.contentRecycler.scrollToOffsetAndRefresh(listPosition, 0)
    }

    /**
     * Selects the index entry of the last group header at or before the first visible row. This
     * expects groupHeaders to be ascending. With headers [0, 5, 12] and first row 7, header 12 is
     * the first one past 7, so entry 1 is selected; with first row 12, no header is past it, so
     * the last entry is selected.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lm = bind.contentRecycler.layoutManager as LinearLayoutManager
            val first = lm.findFirstVisibleItemPosition()

            val groupHeaders = activity.viewModel.groupHeaders!!
            for (i in groupHeaders.indices) {
                val listPosition = activity.viewModel.groupHeaders!![i]
                if (listPosition > first) {
                    activity.treeState.selectPosition(i - 1)
                    return
                }
            }

            // no group starts below the first visible item, so select the last one
            activity.treeState.selectPosition(activity.treeState.itemCount - 1)
        }
    }

    /**
     * Slides the bar 20 dp off to the right over 350 ms.
     */
    private fun hideIndexBar() {
        AnimUtils.animateMargin(bind.indexRecycler,
            -ResUtils.dpToPxInt(20f),
            350,
            AnimUtils.Direction.RIGHT
        )
        indexBarVisible = false
    }

    /**
     * Each call refreshes lastScrollTime, but only a call made while the bar is hidden animates it
     * in. That call also starts a runnable that reposts itself until 2000 ms pass without a
     * scroll, then hides the bar. It stops once the fragment has no context.
     */
    private fun showIndexBar() {
        lastScrollTime = System.currentTimeMillis()
        if (!indexBarVisible) {
            AnimUtils.animateMargin(bind.indexRecycler, 0, 350, AnimUtils.Direction.RIGHT)
            indexBarVisible = true
            bind.indexRecycler.post(object : Runnable {
                override fun run() {
                    if (context == null) {
                        return
                    } else if (System.currentTimeMillis() - lastScrollTime >= 2000) {
                        hideIndexBar()
                    } else {
                        // 继续检测
                        bind.indexRecycler.post(this)
                    }
                }
            })
        }
    }

    /**
     * Retry from the empty view, wired in createStatusHandler.
     */
    private fun onEmptyRetryClick(view: View) {
        reloadData()
    }

    /**
     * Auto-scroll is on only with no filter and an ASC or DESC sort. Every node gets hasRead from
     * readNodeIds, which must be non-null.
     */
    fun showNodes(nodeItemList: List<TimeAxisNode>) {
        showContent()

        val autoScroll = activity.screenAll && activity.sortMode in listOf("DESC", "ASC")
        activity.isAutoScroll = autoScroll

        // Stays 0 unless a node matches initialNodeId; if several match, the last one wins.
        var initIndex = 0
        for ((i, nodeItem) in nodeItemList.withIndex()) {
            nodeItem.hasRead = activity.readNodeIds!!.contains(nodeItem.timeAxisNodeId)
            if (activity.initialNodeId == nodeItem.timeAxisNodeId) {
                initIndex = i
            }
        }
        nodeListAdapter.updateAll(nodeItemList)

        // The initial scroll happens at most once per pending flag. It is posted so it runs after
        // the adapter update has been laid out.
        if (activity.isPendingInitialScroll) {
            activity.isPendingInitialScroll = false
            bind.contentRecycler.post {
                scrollToPendingPosition(initIndex)
            }
        }
    }

    /**
     * The filter chips are shown only when nodeImportanceSwitch is 1.
     */
    fun updateImportanceSwitch(timeAxis: TimeAxisInfo) {
        bind.screenLayout.visibility = if (timeAxis.nodeImportanceSwitch == 1) View.VISIBLE else View.GONE
    }

    private fun scrollToPendingPosition(position: Int) {
        (bind.contentRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    /**
     * listPositions[i] pairs with nodeItemList[i], and positions outside the loaded data are
     * skipped. A row is updated only if its id matches, and it becomes type 2, which
     * getFirstVisibleNodeId treats as a node. For example, positions [4, 9] with nodes [a, b]
     * update row 4 from a only if their ids are equal.
     */
    fun updateNodesAt(nodeItemList: List<TimeAxisNode>, listPositions: List<Int>) {
        val sourceList = nodeListAdapter.getData()
        for ((i, listPosition) in listPositions.withIndex()) {
            val sourceItem = sourceList.getOrNull(listPosition) ?: continue
            val targetItem = nodeItemList[i]

            if (targetItem.timeAxisNodeId == sourceItem.timeAxisNodeId) {
                with(sourceItem) {
                    type = 2
                    title = targetItem.title
                    describe = targetItem.describe
                    importance = targetItem.importance
                    tags = targetItem.tags
                    coverImageUrl = targetItem.coverImageUrl
                    timeDesc = targetItem.timeDesc
                }
                nodeListAdapter.notifyItemChanged(listPosition)
            }
        }
    }

    /**
     * Loading and empty states are drawn inside fl_rentaFenList_content. The empty view's retry
     * goes through onEmptyRetryClick to reloadData.
     */
    override fun createStatusHandler(view: ViewGroup): StatusHandler {
        val container = view.findViewById<FrameLayout>(R.id.fl_rentaFenList_content)
        val statusHandler = StatusHandlerDelegate(container, { onEmptyRetryClick(it) })
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.layout_emptyview_knowledge_tree, container, false)
        statusHandler.setEmptyView(emptyView)
        return statusHandler
    }

    /** Whether the list can still scroll down. */
    override fun isFocusAvailable(): Boolean = bind.contentRecycler.canScrollVertically(1)

    /**
     * True when the app bar is not fully expanded. Otherwise it is true only if the list can still
     * scroll up.
     */
    override fun isTorchAvailable(): Boolean {
        if (!atTop) {
            return true
        } else {
            return bind.contentRecycler.canScrollVertically(-1)
        }
    }

    /**
     * Refreshes hasRead for every row and scrolls to each row whose id matches
     * currentReadingNodeId. If several match, the last one wins.
     */
    fun scrollToCurrentNode() {
        for ((i, nodeItem) in nodeListAdapter.getData().withIndex()) {
            nodeItem.hasRead = activity.readNodeIds!!.contains(nodeItem.timeAxisNodeId)
            if (activity.currentReadingNodeId == nodeItem.timeAxisNodeId) {
                bind.contentRecycler.scrollToOffsetAndRefresh(i, 0)
            }
        }
    }

    /**
     * A TreeSet iterates in ascending order, so nodeIds lines up index by index with
     * itemNullSignSet.toList(). A null id is sent as an empty string.
     */
    fun markNodesRead(itemNullSignSet: TreeSet<Int>) {
        val nodeIds = arrayListOf<String>()
        val items = nodeListAdapter.getData()
        for (position in itemNullSignSet) {
            if (position >= items.size) {
                // a position past the loaded data cancels the whole request
                return
            }
            nodeIds.add(items[position].timeAxisNodeId ?: "")
        }
        activity.viewModel.loadNodesInTree(id, nodeIds, itemNullSignSet.toList())
    }

    /**
     * An offset of 0 means the app bar is fully expanded, and any other offset clears atTop.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        atTop = verticalOffset == 0
    }
}
