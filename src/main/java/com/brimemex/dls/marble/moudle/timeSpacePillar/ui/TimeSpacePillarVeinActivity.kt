/*
 * Shows a horizontally paged list of vein nodes, a matching tab strip above it and a sliding panel
 * of relation pages below, and keeps the three in step. The intent carries the start node and
 * optional filter strings; initDatas turns those into a FilterManager, asks PillarViewModel for
 * nodes, and each delivered list either builds the tab and pillar lists the first time or
 * refreshes them afterwards. Tab clicks and card clicks update the shared nodeVein and selected
 * position, rebuild relationItems and push the chosen item into DetailViewModel, whose observer
 * scrolls the pillar to that item's node. Pillar swipes only move the tab selection and nodeVein.
 * Panel slides recolor the top bar, panel state changes shift the pillar so the chosen card stays
 * visible, and filter edits come back through the PillarHost callbacks to reload the list.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui

import app.pillar.adapter.PillarVeinAdapter
import app.pillar.adapter.VeinTabAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.TimeSpacePillarVeinBinding
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterDimension
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterParams
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.CardLayout
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView
import com.brimemex.dls.marble.moudle.timeSpacePillar.viewmodel.PillarViewModel
import viewmodel.DetailViewModel
import app.drawer.DrawerPopup
import pillarevent.PillarCloseEvent
import app.timespace.filter.FilterManager
import app.timespace.filter.PillarHost
import app.timespace.filter.toParamArray
import app.orientation.ScreenOrientationBinder
import org.greenrobot.eventbus.EventBus
import app.relation.popup.RelationPagerController
import article.model.RelationItem
import app.util.BarUtils
import app.util.ResUtils

/**
 * 时空图脉络详情页：支持滑动切换脉络节点
 */
class TimeSpacePillarVeinActivity : BaseViewBindActivity<TimeSpacePillarVeinBinding>(), PillarHost {

    private val pillarViewModel: PillarViewModel by viewModels()

    /**
     * The node the screen is centered on; set from the intent, then replaced by tab clicks, pillar
     * swipes, and by the first node when a reload no longer contains it.
     */
    private lateinit var nodeVein: EventNode

    /**
     * Latest list from veinNodesLiveData; indices into it match adapter positions in both the tab
     * list and the pillar list.
     */
    private lateinit var veinNodes: List<EventNode>

    /**
     * Created once in buildNodeTab; its selectedPosition is the shared index used by both lists
     * and by findPillarView, so it must exist before findPillarView is called.
     */
    private lateinit var veinAdapter: VeinTabAdapter

    /**
     * Created in buildPillars, which runs 100 ms after buildNodeTab; refreshPillars reuses it.
     */
    private lateinit var veinPillarAdapter: PillarVeinAdapter

    /**
     * Attached in buildPillars so the pillar list settles on one page at a time.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Rebuilt from scratch by showRelations and selectRelation for the node being shown.
     */
    var relationItems: ArrayList<RelationItem> = ArrayList()

    private val relationPager = RelationPagerController(this)

    private val detailViewModel: DetailViewModel by viewModels()

    /**
     * Last card clicked in a pillar; used to lift that card above the panel when the panel reaches
     * state 2.
     */
    private var selectedCard: CardLayout? = null

    private var filterPopup: DrawerPopup? = null

    /**
     * Built in applyInitialFilters before the first node request, then handed to the view model,
     * the pillar adapter and the filter dialog.
     */
    private var filterManager: FilterManager? = null

    private val argbEvaluator: ArgbEvaluatorCompat = ArgbEvaluatorCompat.getInstance()

    // 为 true 时，下一次刷新 Pillar 后展示当前节点的关联内容
    private var needShowRelations = true

    /**
     * Raw comma-separated values from the intent, parsed once in applyInitialFilters.
     */
    private var filterLevel: String? = null

    private var filterCategory: String? = null

    /**
     * Keeps showTuition to one open dialog; the dialog's dismiss listener clears it, so a later
     * filter close can show it again.
     */
    private var tuitionShowing = false

    /**
     * Starts from the default filter set and overrides only the dimensions given in the intent,
     * e.g. filter_level "1,2" becomes [1, 2] for IMPORTANCE_LEVEL. Must run before the first
     * getVeinNodes call, which receives the manager.
     */
    private fun applyInitialFilters() {
        filterManager = FilterManager.createDefault()
        val level = filterLevel
        if (level != null) {
            val levels = level.trim().split(",").map { it.toInt() }
            if (levels.isNotEmpty()) {
                filterManager!!.setDimensionValues(FilterDimension.IMPORTANCE_LEVEL, levels)
            }
        }
        val category = filterCategory
        if (category != null) {
            val categories = category.trim().split(",").map { it.toInt() }
            if (categories.isNotEmpty()) {
                filterManager!!.setDimensionValues(FilterDimension.CATEGORY, categories)
            }
        }
        // Registers this host so later filter edits arrive in onFilterChanged and matchesFilter.
        filterManager!!.addObserver(this)
    }

    private fun showTuition() {
        if (!tuitionShowing) {
            val dialog = TuitionDialog(this)
            dialog.setOnDismissListener { tuitionShowing = false }
            dialog.show()
            tuitionShowing = true
        }
    }

    /**
     * Moves the sliding panel to state 1; when that changes the state, the state listener resets
     * the pillar's extra bottom space and tracks the popup hide.
     */
    fun resetCurrentPanel() {
        bind.sspNode.setPanelState(1, 0L)
    }

    /**
     * Runs for every node list after the first: refills the tab adapter, then reselects the
     * current node by id so both lists stay on it after a filter reload.
     */
    fun refreshNodeTab() {
        veinAdapter.updateAll(veinNodes)
        var found = false
        veinNodes.forEachIndexed { index, node ->
            if (node.id == nodeVein.id) {
                veinAdapter.selectedPosition = index
                bind.rvTopTab.scrollToPosition(index)
                bind.rvPillars.scrollToPosition(index)
                // Zero extra space drops any room reserved for the half-open panel on the selected
                // pillar.
                findPillarView()?.bottomExtraSpace = 0
                found = true
            }
        }
        // If the reload dropped the current node, fall back to the first one and flag its
        // relations to be shown on the next pillar refresh; an empty list leaves the selection as
        // it was.
        if (!found) {
            if (veinNodes.isNotEmpty()) {
                veinAdapter.selectedPosition = 0
                bind.rvTopTab.scrollToPosition(0)
                bind.rvPillars.scrollToPosition(0)
                nodeVein = veinNodes[0]
                needShowRelations = true
            }
        }
        // The lambda reads selectedPosition when it runs 100 ms later, not when it is posted.
        bind.rvPillars.postDelayed({ refreshPillars(veinAdapter.selectedPosition) }, 100L)
    }

    /**
     * Refills the pillar adapter; relations are opened only when needShowRelations was set, which
     * after the first build happens only on the fallback to the first node. The flag is cleared
     * either way.
     */
    fun refreshPillars(position: Int) {
        veinPillarAdapter.updateAll(veinNodes)
        bind.rvPillars.scrollToPosition(position)
        if (needShowRelations) {
            showRelations(nodeVein)
        }
        needShowRelations = false
    }

    /**
     * Converts each relation into a RelationItem with its index as position and forces the first
     * one selected, then shows the pager on page 0, tracks the show with that first item, and
     * publishes it to DetailViewModel, whose observer scrolls the pillar to its node. A node
     * without relations only leaves relationItems empty.
     */
    fun showRelations(node: EventNode) {
        relationItems = ArrayList()
        node.relations.mapIndexed { index, relation ->
            val item = RelationItem(
                relation.nodeId, relation.relateType, relation.subRelateType, relation.relateId,
                relation.linkUrl, relation.title, relation.veinId, relation.isNode, relation.isSelected
            )
            item.position = index
            relationItems.add(item)
            if (index == 0) {
                relationItems[index].isSelected = true
            }
        }
        if (relationItems.isEmpty()) {
            return
        }
        relationPager.showRelations(relationItems, 0L, 0)
        AnalysisApi.trackShow(
            this, "eventPopup",
            "eventName", node.name,
            "eventID", node.id.toString(),
            "level", node.nodeLevel.toString(),
            "eventDate", node.time,
            "periodID", node.periodId.toString(),
            "periodName", node.name,
            "type", relationItems[0].relateType.toString(),
            "contentID", relationItems[0].relateId.toString(),
            "contentName", relationItems[0].title.toString()
        )
        relationPager.selectPage(0)
        detailViewModel.selectedRelation().value = relationItems[0]
    }

    /**
     * Like showRelations, but picks the relation whose nodeId equals selectedNode.id; with several
     * matches the last one gives the index, and with none index 0 is used with its copied
     * isSelected flag.
     */
    fun selectRelation(node: EventNode, selectedNode: EventNode) {
        relationItems = ArrayList()
        var selectedIndex = 0
        node.relations.mapIndexed { index, relation ->
            relationItems.add(
                RelationItem(
                    relation.nodeId, relation.relateType, relation.subRelateType, relation.relateId,
                    relation.linkUrl, relation.title, relation.veinId, relation.isNode, relation.isSelected
                )
            )
            if (relation.nodeId == selectedNode.id) {
                relationItems[index].isSelected = true
                selectedIndex = index
            }
        }
        if (relationItems.isEmpty()) {
            return
        }
        // In state 2 the pager is already on screen, so only the page changes and no show is
        // tracked; in any other state the pager is shown again at the chosen page.
        if (bind.sspNode.panelState != 2) {
            relationPager.showRelations(relationItems, 0L, selectedIndex)
            AnalysisApi.trackShow(
                this, "eventPopup",
                "eventName", selectedNode.name,
                "eventID", selectedNode.id.toString(),
                "level", selectedNode.nodeLevel.toString(),
                "eventDate", selectedNode.time,
                "periodID", selectedNode.periodId.toString(),
                "periodName", selectedNode.name,
                "type", relationItems[selectedIndex].relateType.toString(),
                "contentID", relationItems[selectedIndex].relateId.toString(),
                "contentName", relationItems[selectedIndex].title.toString()
            )
        }
        relationPager.selectPage(selectedIndex)
        detailViewModel.selectedRelation().value = relationItems[selectedIndex]
    }

    /**
     * Reloads with the current node's isEast value and the updated filters; the new list returns
     * through the observer set up in initDatas.
     */
    override fun onFilterChanged() {
        pillarViewModel.getVeinNodes(nodeVein.isEast, filterManager)
    }

    /**
     * True when no pillar view is bound or the bound pillar has nodes for these params; false only
     * when a bound pillar reports none.
     */
    override fun matchesFilter(filterParams: FilterParams): Boolean {
        val view = findPillarView()
        return !(view != null && !view.hasNodesForFilter(filterParams))
    }

    override fun initDatas(bundle: Bundle?) {
        nodeVein = intent.getSerializableExtra(EXTRA_NODE_VEIN) as EventNode
        filterLevel = intent.getStringExtra("filter_level")
        filterCategory = intent.getStringExtra("filter_category")
        if (::nodeVein.isInitialized) {
            applyInitialFilters()
            pillarViewModel.getVeinNodes(nodeVein.isEast, filterManager)
            // Each emitted list replaces veinNodes; the first builds both lists, later ones
            // refresh them.
            pillarViewModel.veinNodesLiveData.observe(this) { nodes ->
                veinNodes = nodes
                if (::veinAdapter.isInitialized) {
                    refreshNodeTab()
                } else {
                    buildNodeTab()
                }
            }
            return
        }
        // Reached only when nodeVein is not initialized; shows a toast and closes the screen.
        AHToastUtils.showPlainToast("\u6570\u636e\u9519\u8bef")
        finish()
    }

    /**
     * Sets up window chrome, links the sliding panel to the relation pager and DetailViewModel,
     * reacts to panel slides and state changes, and hooks the top bar buttons.
     */
    override fun initViews(bundle: Bundle?) {
        ScreenOrientationBinder.bind(this)
        BarUtils.makeStatusBarTransparent(window)
        // isForceDarkAllowed exists from API 29, so force dark is switched off only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.decorView.isForceDarkAllowed = false
        }
        bind.topBar.isClickable = true
        relationPager.attachPanel(bind.sspNode, detailViewModel)
        bind.sspNode.addPanelStateListener(object : SimpleSlidingPanel.PanelStateListener {
            // Start colors apply up to offset 0.8 and end colors from 1.0; between them the two
            // are interpolated.
            val startBarColor = 1291845632
            val endBarColor = -1
            val startIconColor = -1
            val endIconColor = -16777216

            override fun onPanelSlide(offset: Float, state: Int) {
                // 3：全屏展开
                if (state == 3) {
                    // Tracked on each slide callback reported in state 3, using whatever relation
                    // is selected; a null value turns the toString fields into "null".
                    val value = detailViewModel.selectedRelation().value
                    AnalysisApi.clickModItem(
                        this@TimeSpacePillarVeinActivity, "eventPopup", "fullScreen",
                        "eventName", value?.title,
                        "eventID", value?.nodeId.toString(),
                        "type", value?.relateType.toString(),
                        "contentID", value?.relateId.toString(),
                        "contentName", value?.title.toString()
                    )
                }
                // Status bar icons switch at the 0.8 threshold: light icons above it, cleared at
                // or below it.
                if (offset >= 1.0f) {
                    BarUtils.setStatusBarLightIcons(window)
                    bind.topBar.setBackgroundColor(endBarColor)
                    bind.iconBack.setColorFilter(endIconColor)
                } else if (offset <= 0.8) {
                    BarUtils.clearStatusBarLightIcons(window)
                    bind.topBar.setBackgroundColor(startBarColor)
                    bind.iconBack.setColorFilter(startIconColor)
                } else {
                    BarUtils.setStatusBarLightIcons(window)
                    // 将 0.8 ~ 1.0 的滑动进度映射为 0 ~ 1 的颜色过渡
                    val fraction = ((offset - 0.8) / 0.2).toFloat()
                    // Offset 0.9 gives fraction (0.9 - 0.8) / 0.2 = 0.5, a color halfway between
                    // start and end.
                    bind.topBar.setBackgroundColor(argbEvaluator.evaluate(fraction, startBarColor, endBarColor))
                    bind.iconBack.imageTintList =
                        ColorStateList.valueOf(argbEvaluator.evaluate(fraction, startIconColor, endIconColor))
                }
            }

            override fun onPanelStateChanged(state: Int) {
                val view = findPillarView()
                if (state != 1) {
                    // 2：半展开，保证选中的卡片不被面板遮挡
                    if (state == 2 && view != null) {
                        // Skipped when the pillar already reserves exactly the partial panel
                        // height. Example: height 1000 and partial height 400 give visibleBottom
                        // 600, so a card ending at 700 scrolls to transY + 100.
                        if (view.bottomExtraSpace != bind.sspNode.panelPartialStateHeight) {
                            val card: View? = selectedCard
                            if (card != null) {
                                val visibleBottom = view.height - bind.sspNode.panelPartialStateHeight
                                if (card.bottom > visibleBottom) {
                                    view.scrollByOffset(view.transY + (card.bottom - visibleBottom))
                                }
                            }
                        }
                    }
                } else {
                    // Back in state 1 the reserved bottom space is animated away and the popup
                    // hide is tracked.
                    if (view != null && view.bottomExtraSpace != 0) {
                        view.animateBottomExtraReset()
                    }
                    AnalysisApi.trackHide(this@TimeSpacePillarVeinActivity, "eventPopup")
                }
            }
        })
        bind.iconBack.setOnClickListener { onBackPressed() }
        // Finishes the screen and posts PillarCloseEvent on the default EventBus only when the
        // panel is not in state 3; the click is tracked either way.
        bind.iconClose.setOnClickListener {
            if (bind.sspNode.panelState != 3) {
                finish()
                EventBus.getDefault().post(PillarCloseEvent())
            }
            AnalysisApi.clickModItem(this, "", "close")
        }
        // Opens the filter dialog only outside state 3; closing the dialog shows the tuition
        // dialog, and the panel is reset as it opens.
        bind.iconMenu.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            if (bind.sspNode.panelState != 3) {
                AnalysisApi.trackShow(this, "filter")
                val filterDialog = PillarFilterDialog(filterManager!!)
                filterDialog.setResetVisible(false)
                filterDialog.setConfirmVisible(false)
                filterDialog.closeCallback = { showTuition() }
                filterDialog.show(supportFragmentManager, "")
                resetCurrentPanel()
            }
            AnalysisApi.clickModItem(this, "", "filter")
        }))
        // Posted so topBar has been measured; its height becomes the panel's top margin, keeping
        // the panel below the bar.
        bind.topBar.post {
            val params = bind.sspNode.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, bind.topBar.height, 0, 0)
            bind.sspNode.layoutParams = params
        }
    }

    /**
     * In state 3, back returns the panel to state 1 instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (bind.sspNode.panelState == 3) {
            resetCurrentPanel()
        } else {
            AnalysisApi.clickModItem(this, "", "back")
            super.onBackPressed()
        }
    }

    /**
     * Dismisses the filter popup if it is still showing and tracks its hide.
     */
    public override fun onDestroy() {
        super.onDestroy()
        val popup = filterPopup
        if (popup != null && popup.isShowing) {
            AnalysisApi.trackHide(this, "filter")
            filterPopup?.dismiss()
            filterPopup = null
        }
    }

    public override fun onResume() {
        super.onResume()
        // Relies on nodeVein, which initDatas assigns from the intent.
        AnalysisApi.trackPage(this, "relationPage", *nodeVein.toParamArray(true))
    }

    /**
     * First-time setup of the horizontal tab list; its selection logic matches refreshNodeTab, but
     * it then schedules buildPillars instead of refreshPillars.
     */
    fun buildNodeTab() {
        veinAdapter = VeinTabAdapter(veinNodes)
        bind.rvTopTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Adds the spacing decoration only once, so repeated setup does not stack gaps.
        if (bind.rvTopTab.itemDecorationCount == 0) {
            bind.rvTopTab.addItemDecoration(SpaceItemDecoration(0, 0, ResUtils.roundDpToPx(26.0f)))
        }
        bind.rvTopTab.adapter = veinAdapter
        // A tab click pages the pillars, moves the selection and current node, resets the panel,
        // and shows that node's relations 100 ms later.
        veinAdapter.setOnItemClickListener { view, position, _ ->
            bind.rvPillars.scrollToPosition(position)
            veinAdapter.selectedPosition = position
            nodeVein = veinNodes[position]
            resetCurrentPanel()
            view.postDelayed({ showRelations(nodeVein) }, 100L)
            AnalysisApi.clickModItem(this, "topBar", "event", *nodeVein.toParamArray(true))
        }
        var found = false
        veinNodes.forEachIndexed { index, node ->
            if (node.id == nodeVein.id) {
                veinAdapter.selectedPosition = index
                bind.rvTopTab.scrollToPosition(index)
                bind.rvPillars.scrollToPosition(index)
                findPillarView()?.bottomExtraSpace = 0
                found = true
            }
        }
        if (!found) {
            if (veinNodes.isNotEmpty()) {
                veinAdapter.selectedPosition = 0
                bind.rvTopTab.scrollToPosition(0)
                bind.rvPillars.scrollToPosition(0)
                nodeVein = veinNodes[0]
                needShowRelations = true
            }
        }
        bind.rvPillars.postDelayed({ buildPillars(veinAdapter.selectedPosition) }, 100L)
    }

    /**
     * Creates the pillar adapter with the tab list's bottom edge and the filter manager, then
     * wires snap paging, swipe sync, card callbacks and the selected-relation observer; runs once,
     * after the first node list.
     */
    fun buildPillars(position: Int) {
        veinPillarAdapter = PillarVeinAdapter(veinNodes, bind.rvTopTab.bottom, filterManager)
        bind.rvPillars.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.rvPillars.adapter = veinPillarAdapter
        snapHelper.attachToRecyclerView(bind.rvPillars)
        bind.rvPillars.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 滑动停止后同步顶部节点 Tab
                if (newState == 0) {
                    val firstPosition =
                        (bind.rvPillars.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition gives -1 when nothing is visible; both bounds
                    // keep the index valid for veinNodes.
                    if (firstPosition >= 0) {
                        if (firstPosition < veinNodes.size) {
                            veinAdapter.selectedPosition = firstPosition
                            nodeVein = veinNodes[firstPosition]
                            bind.rvTopTab.smoothScrollToPosition(firstPosition)
                        }
                    }
                }
            }
        })
        veinPillarAdapter.listener = (object : PillarVeinAdapter.OnVeinActionListener {
            override fun onCardClick(node: EventNode, view: CardLayout) {
                // The local flag stops repeat read pushes for the same node object.
                if (!node.isRead) {
                    node.isRead = true
                    pillarViewModel.pushReadNode(node.id)
                }
                selectedCard = view
                // Relations are listed from the current vein node, with the clicked node as the
                // selected one.
                selectRelation(nodeVein, node)
                AnalysisApi.clickModItem(this@TimeSpacePillarVeinActivity, "", "event", *node.toParamArray())
            }

            // Touching empty pillar space returns the panel to state 1.
            override fun onBlankTouch(event: MotionEvent?) {
                resetCurrentPanel()
            }
        })
        bind.rvPillars.scrollToPosition(position)
        if (needShowRelations) {
            showRelations(nodeVein)
        }
        // Each non-null selected relation is tracked as a tab click and, 200 ms later, scrolls the
        // pillar to that relation's node.
        detailViewModel.selectedRelation().observe(this) { item ->
            if (item != null) {
                AnalysisApi.clickModItem(
                    this, "eventPopup", "tab",
                    "eventName", nodeVein.name,
                    "eventID", nodeVein.id.toString(),
                    "level", nodeVein.nodeLevel.toString(),
                    "eventDate", nodeVein.time,
                    "periodID", nodeVein.periodId.toString(),
                    "periodName", nodeVein.name,
                    "type", item.relateType.toString(),
                    "contentID", item.relateId.toString(),
                    "contentName", item.title.toString()
                )
                bind.rvPillars.postDelayed({ scrollToNode(item.nodeId) }, 200L)
            }
        }
        // Cleared so later refreshes show relations only after a fallback to the first node.
        needShowRelations = false
    }

    /**
     * Reserves the partial panel height at the pillar's bottom, then scrolls so the node's card
     * sits between the tab list and the panel; without a card, locateNode gets a target 50 dp
     * above the panel edge.
     */
    fun scrollToNode(nodeId: Int) {
        val view = findPillarView()
        if (view != null) {
            val card = view.findCardByNodeId(nodeId)
            if (view.bottomExtraSpace != bind.sspNode.panelPartialStateHeight) {
                view.bottomExtraSpace = bind.sspNode.panelPartialStateHeight
            }
            if (card != null) {
                val cardView: View? = card.cardView
                if (cardView != null) {
                    val visibleBottom = view.height - bind.sspNode.panelPartialStateHeight
                    // 卡片被面板遮挡或被顶部 Tab 遮挡时，计算需要滚动到的位置
                    val targetTransY = if (cardView.bottom > visibleBottom) {
                        view.transY + (cardView.bottom - visibleBottom)
                    } else if (cardView.top < bind.rvTopTab.bottom) {
                        view.transY + (cardView.top - bind.rvTopTab.bottom)
                    } else {
                        0
                    }
                    // 0 means neither edge is covered, so there is no scroll.
                    if (targetTransY != 0) {
                        view.scrollByOffset(targetTransY)
                    }
                }
            }
            if (card == null) {
                view.locateNode(
                    nodeId,
                    view.height - bind.sspNode.panelPartialStateHeight - ResUtils.roundDpToPx(50.0f)
                )
            }
        }
    }

    /**
     * Looks up the pillar view in the holder at the selected tab position; null when that page is
     * not bound.
     */
    fun findPillarView(): TimeSpacePillarView? {
        val holder = bind.rvPillars.findViewHolderForAdapterPosition(veinAdapter.selectedPosition)
        return holder?.itemView?.findViewById(R.id.pillar_view)
    }

    override fun getTopbarID(): Int {
        return 0
    }

    companion object {
        const val EXTRA_NODE_VEIN = "node_vein"

        /**
         * Filters go in as the comma-separated strings applyInitialFilters parses; null values are
         * left out, so getStringExtra later returns null for them.
         */
        fun start(context: Context, node: EventNode, filterLevel: String? = null, filterCategory: String? = null) {
            val intent = Intent(context, TimeSpacePillarVeinActivity::class.java)
            intent.putExtra(EXTRA_NODE_VEIN, node)
            if (filterCategory != null) {
                intent.putExtra("filter_category", filterCategory)
            }
            if (filterLevel != null) {
                intent.putExtra("filter_level", filterLevel)
            }
            context.startActivity(intent)
        }
    }
}
