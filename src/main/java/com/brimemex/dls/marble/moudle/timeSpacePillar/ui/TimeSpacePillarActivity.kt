/*
 * Drives the time pillar screen. Launch extras choose a PillarState, period, culture, filters and
 * highlight. Once PillarViewModel reports loaded data, the activity configures TimeSpacePillarView
 * and answers its state, node, scroll and tap callbacks. Event nodes open the vein screen or fill
 * a relation list shown in the sliding panel, while directory nodes relaunch this activity in the
 * period state. The shared FilterManager calls back through PillarHost to switch state and refresh
 * the title and area panel. A pull-down header reveals a shareable statistics second floor, and
 * the panel, second-floor and focus states decide what back, close and taps do.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import image3.ImageLoader
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TimeSpacePillarBinding2
import app.core.UserSession
import app.drawer.DrawerPopup
import app.orientation.ScreenOrientationBinder
import app.pillar.TimelineConstants
import app.pillar.adapter.DynastyTabAdapter
import app.timespace.filter.FilterManager
import app.timespace.filter.PillarHost
import app.timespace.filter.PillarTimeline
import app.timespace.filter.TimeFormatter
import app.timespace.filter.toParamArray
import app.ui.click.PartClickListener
import app.util.BarUtils
import log.Logger2
import app.util.ResUtils
import app.view.setMargins
import app.view.setRelativePadding
import app.relation.popup.RelationPagerController
import article.model.RelationItem
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.dialog.ShareImageDialog
import com.brimemex.dls.marble.common.dialog.UpgradeDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.event.PillarSearchEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.bigMap2.BigMapSearchActivity
import com.brimemex.dls.marble.moudle.dataPack.DataPackPreferences
import com.brimemex.dls.marble.moudle.feedback.AllFeedBackActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterDimension
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterParams
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.DirectoryNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.Relation
import com.brimemex.dls.marble.moudle.timeSpacePillar.statistics.PillarStatisticsView
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.CardLayout
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.PillarState
import com.brimemex.dls.marble.moudle.timeSpacePillar.viewmodel.PillarViewModel
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import viewmodel.DetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pillar.bean.Period
import pillarevent.PillarCloseEvent
import layout.CenturyLayoutUtil
import note.ReleaseNote
import kotlin.math.min

/**
 * Implements PillarHost so the shared FilterManager can ask whether the pillar has nodes for given
 * FilterParams. It also reports changes through onFilterChanged once initFilterManager has
 * registered this activity as an observer.
 */
class TimeSpacePillarActivity : BaseViewBindActivity<TimeSpacePillarBinding2>(), PillarHost {

    override fun getTopbarID(): Int {
        return 0
    }

    /**
     * Integer state codes carried in EXTRA_PILLAR_STATE. initDatas maps each to the PillarState of
     * the same name and treats any other value, including a missing extra read as 0, as
     * DIRECTORY_1.
     */
    companion object {
        const val PILLAR_STATE_DIRECTORY_1 = 1
        const val PILLAR_STATE_DIRECTORY_2 = 2
        const val PILLAR_STATE_DETAIL_FULL = 3
        const val PILLAR_STATE_DETAIL_PERIOD = 4

        /**
         * Culture codes; selectPeriod compares periodCulture with CULTURE_CHINA when it updates
         * cards.
         */
        const val CULTURE_CHINA = 0
        const val CULTURE_WORLD = 1
        const val CULTURE_ANY = 2

        /**
         * Intent keys written by start and startForPeriod and read back in initDatas. Extras left
         * out fall back to the defaults given there, such as -1 for the period ID and culture.
         */
        const val EXTRA_PILLAR_STATE = "pillar_state"
        const val EXTRA_PERIOD_ID = "period_id"
        const val EXTRA_PERIOD_YEAR = "period_year"
        const val EXTRA_PERIOD_YEAR_STEP = "period_year_step"
        const val EXTRA_PERIOD_CULTURE = "period_culture"
        const val EXTRA_EVENT_ID = "event_id"
        const val EXTRA_FILTER_LEVEL = "filter_level"
        const val EXTRA_FILTER_CATEGORY = "filter_category"
        const val EXTRA_HIGHLIGHT_MODE = "highlight_mode"

        /**
         * Opens the pillar with the given state, period target, filter context and highlight event.
         *
         * @param state PILLAR_STATE_DIRECTORY_1 / DIRECTORY_2 / DETAIL_FULL / DETAIL_PERIOD
         * @param year target year
         * @param step step/stretch value
         * @param filterLevel define-level filter to apply
         * @param filterCategory category filter to apply
         * @param culture 1 or 2 passes culture 0 or 1; other values leave it unset
         * @param eventId specific event to highlight/zoom to
         * @param highlightMode highlight mode ([TimelineConstants.NODE_KEY] / [TimelineConstants.YEAR_KEY])
         */
        fun start(
            context: Context,
            state: Int? = null,
            year: Int? = null,
            step: Int? = null,
            filterLevel: String? = null,
            filterCategory: String? = null,
            culture: Int = 0,
            eventId: Long? = null,
            highlightMode: String? = null
        ) {
            // Only non-null arguments are written, so initDatas sees its own defaults for the
            // rest. The culture argument is shifted down by one: 1 is stored as 0 and 2 as 1. A
            // culture of 0 or any other value writes nothing, which initDatas reads as -1.
            val intent = Intent(context, TimeSpacePillarActivity::class.java)
            if (state != null) intent.putExtra(EXTRA_PILLAR_STATE, state)
            if (filterLevel != null) intent.putExtra(EXTRA_FILTER_LEVEL, filterLevel)
            if (year != null) intent.putExtra(EXTRA_PERIOD_YEAR, year)
            if (step != null) intent.putExtra(EXTRA_PERIOD_YEAR_STEP, step)
            if (filterCategory != null) intent.putExtra(EXTRA_FILTER_CATEGORY, filterCategory)
            // Example: start(ctx, state = 3, year = 1200, culture = 2) stores culture 1, and
            // initFilterManager then sets LOCATION to [1] because the state is DETAIL_FULL.
            if (culture == 1 || culture == 2) {
                intent.putExtra(EXTRA_PERIOD_CULTURE, if (culture == 1) 0 else 1)
            }
            if (eventId != null) intent.putExtra(EXTRA_EVENT_ID, eventId)
            if (highlightMode != null) intent.putExtra(EXTRA_HIGHLIGHT_MODE, highlightMode)
            context.startActivity(intent)
        }

        /**
         * Convenience: open DETAIL_PERIOD for a specific period/year.
         *
         * @param year target year
         * @param step step value
         * @param culture period culture
         * @param filterLevel optional define-level filter
         * @param filterCategory optional category filter
         * @param eventId optional event to focus
         * @param periodId optional period ID
         */
        fun startForPeriod(
            context: Context, year: Int, step: Int, culture: Int,
            filterLevel: String? = null, filterCategory: String? = null,
            eventId: Long? = null, periodId: Long? = -1L
        ) {
            // Unlike start, the culture is stored as given and the state is always DETAIL_PERIOD.
            // periodId defaults to -1, the same value initDatas uses when the extra is absent;
            // passing null leaves the extra out.
            val intent = Intent(context, TimeSpacePillarActivity::class.java)
            intent.putExtra(EXTRA_PERIOD_YEAR, year)
            intent.putExtra(EXTRA_PERIOD_YEAR_STEP, step)
            intent.putExtra(EXTRA_PERIOD_CULTURE, culture)
            if (eventId != null) intent.putExtra(EXTRA_EVENT_ID, eventId)
            if (periodId != null) intent.putExtra(EXTRA_PERIOD_ID, periodId)
            intent.putExtra(EXTRA_PILLAR_STATE, PILLAR_STATE_DETAIL_PERIOD)
            if (filterCategory != null) intent.putExtra(EXTRA_FILTER_CATEGORY, filterCategory)
            if (filterLevel != null) intent.putExtra(EXTRA_FILTER_LEVEL, filterLevel)
            context.startActivity(intent)
        }
    }

    // -- Pillar core --
    private var pillarState: PillarState = PillarState.DIRECTORY_1

    // -- Event / time context --
    private var periodId = -1L
    /**
     * Year the view focuses on in DETAIL_FULL and scrolls to in YEAR_KEY highlight mode; 0 means
     * no year and skips the focus target.
     */
    private var periodYear: Int = 0 // target year
    /**
     * Overwritten in initDatas, where a missing extra yields 1000 rather than this initial value.
     */
    private var periodYearStep: Int = 100 // step value
    /**
     * Culture of the period being shown, or -1 when the extra is absent. In DETAIL_PERIOD, 0 shows
     * the culture-0 dynasty tabs and selects filter mode 1; any other value shows the culture-1
     * tabs and selects mode 2.
     */
    private var periodCulture = 0
    /**
     * 0 means no event. The node-scroll and aggregated-event branches only run for values above 0.
     */
    private var eventId: Long = 0

    // -- Filter context (passed via Intent) --
    private var highlightMode: String? = null
    private var filterLevel: String? = null      // define-level filter label
    private var filterCategory: String? = null   // category filter

    /**
     * Last period announced by selectPeriod. Comparing against it stops the same period's toast
     * and card update from repeating while scrolling. It is cleared once the time step reaches
     * 1000 or more.
     */
    private var selectedPeriod: Period? = null
    /**
     * Card of the most recently selected event node. When the sliding panel reaches state 2, its
     * bottom edge decides how far the pillar scrolls up.
     */
    private var selectedCard: CardLayout? = null
    /**
     * Shared with the relation panel through attachPanel. Its selected-node LiveData feeds the
     * full-screen click logging in onPanelSlide.
     */
    val filterViewModel: DetailViewModel by viewModels()
    private var filterPopup: DrawerPopup? = null

    private val pillarViewModel: PillarViewModel by viewModels()
    /**
     * Null until the first successful data load calls initFilterManager. onFilterChanged and
     * refreshTitleText dereference it with !!, so they must not run before that.
     */
    private var filterManager: FilterManager? = null
    /**
     * Both this and the adapter are first assigned in showDynastyList, which only runs when the
     * view reports DETAIL_PERIOD. scrollToPeriodYear reads them and would throw if it ran earlier.
     */
    private lateinit var dynastyData: ArrayList<Period>
    private lateinit var dynastyAdapter: DynastyTabAdapter

    /**
     * Relation items for the popup; a fresh list replaces it each time a node's relations are
     * shown.
     */
    var relationList: ArrayList<RelationItem> = ArrayList()
    /**
     * Created with this activity at construction. initViews attaches it to the sliding panel
     * before any relations can be shown.
     */
    private val relationController = RelationPagerController(this)

    /**
     * Page name reported to AnalysisApi.showPage on every resume.
     */
    private val pageName = "2DtimeColumn"

    // -- Entry text --
    private var entryText = SpannableString("")
    /**
     * Set when updateEntryText starts an automatic refresh and cleared after onHeaderMoving opens
     * the second floor. A further downward pull can open the second floor only while it is true.
     */
    private var autoRefreshing = false

    // -- Tuition --
    private var tuitionShown = false

    // -- Popup / color state --
    private val argbEvaluator = ArgbEvaluatorCompat.getInstance()

    var filterActive = false

    /**
     * Reads the launch extras, then starts the data load. Everything that needs the filter manager
     * or pillar data runs inside the status observer, which only proceeds once the ViewModel
     * reports a value other than -1.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        val rawState = intent.getIntExtra(EXTRA_PILLAR_STATE, 0)
        // Example: a launch with state 4 becomes DETAIL_PERIOD, and a missing extra reads 0 and
        // falls to DIRECTORY_1.
        pillarState = when (rawState) {
            PILLAR_STATE_DIRECTORY_1 -> PillarState.DIRECTORY_1
            PILLAR_STATE_DIRECTORY_2 -> PillarState.DIRECTORY_2
            PILLAR_STATE_DETAIL_FULL -> PillarState.DETAIL_FULL
            PILLAR_STATE_DETAIL_PERIOD -> PillarState.DETAIL_PERIOD
            else -> PillarState.DIRECTORY_1  // default
        }
        // Only the directory states mark the view's data dirty here; the detail states do not.
        if (pillarState == PillarState.DIRECTORY_1 || pillarState == PillarState.DIRECTORY_2) {
            bind.timeSpacePillarView.markDataDirty()
        }

        // Defaults used when an extra is absent: period ID -1, year 0, step 1000, culture -1,
        // event ID 0.
        periodId = intent.getLongExtra(EXTRA_PERIOD_ID, -1L)
        periodYear = intent.getIntExtra(EXTRA_PERIOD_YEAR, 0)
        periodYearStep = intent.getIntExtra(EXTRA_PERIOD_YEAR_STEP, 1000)
        periodCulture = intent.getIntExtra(EXTRA_PERIOD_CULTURE, -1)
        eventId = intent.getLongExtra(EXTRA_EVENT_ID, 0)

        // Read filter params from Intent
        filterLevel = intent.getStringExtra(EXTRA_FILTER_LEVEL)
        filterCategory = intent.getStringExtra(EXTRA_FILTER_CATEGORY)

        // Highlight mode
        highlightMode = intent.getStringExtra(EXTRA_HIGHLIGHT_MODE)

        // Set focus target for DETAIL_FULL when year is specified
        val highlightCondition = highlightMode
        // The focus target is set only for DETAIL_FULL with a non-zero year and no highlight mode.
        // Highlight launches are positioned later in the status observer by scrollToYearNodes or
        // scrollToNodeId instead.
        if (pillarState == PillarState.DETAIL_FULL && periodYear != 0 && highlightCondition == null) {
            bind.timeSpacePillarView.setFocusTarget(periodYear, periodYearStep)
        }
        // In DETAIL_PERIOD the search icon is hidden, so its click handler can only fire in the
        // other states.
        if(pillarState === PillarState.DETAIL_PERIOD) {
            bind.iconSearch.setVisibility(View.GONE)
        }


        highlightMode = intent.getStringExtra(EXTRA_HIGHLIGHT_MODE)

        // The observer is registered after setupData is called, and each status value other than
        // -1 runs the whole block below.
        pillarViewModel.setupData()
        pillarViewModel.statusLiveData.observe(this) {
            // -1 signals a load failure: a toast is shown and the activity finishes without
            // configuring the pillar.
            if (it == -1) {
                //通知错误
                AHToastUtils.showPlainToast("数据错误，请稍后再试")
                finish()
            } else {
                // The filter manager is set up before the delayed block because that block and its
                // state branches read filterManager.
                initFilterManager()
                // The state, highlight and scroll work runs 200 ms later on the view's message
                // queue. By then the statistics request, entry text and renew check below have
                // already run.
                bind.timeSpacePillarView.postDelayed({
                    val pillarView = bind.timeSpacePillarView
                    pillarView.setHighlight(highlightMode != null)
                    // The directory and full-detail states switch the view's state and show the
                    // area panel only when no subject is selected. DETAIL_PERIOD instead hands
                    // year, step, culture, period and event to setDetailPeriod and leaves the
                    // panel alone.
                    when (pillarState) {
                        PillarState.DIRECTORY_1 -> {
                            pillarView.setPillarState(PillarState.DIRECTORY_1)
                            // 如果还有筛选条件，隐藏区域板块
                            val hasFilter = filterManager?.hasSubject() ?: false
                            updatePanelVisibility(!hasFilter)
                        }
                        PillarState.DIRECTORY_2 -> {
                            pillarView.setPillarState(PillarState.DIRECTORY_2)
                            val hasFilter = filterManager?.hasSubject() ?: false
                            updatePanelVisibility(!hasFilter)
                        }
                        PillarState.DETAIL_FULL -> {
                            pillarView.setPillarState(PillarState.DETAIL_FULL)
                            val hasFilter = filterManager?.hasSubject() ?: false
                            updatePanelVisibility(!hasFilter)
                        }
                        PillarState.DETAIL_PERIOD -> {
                            pillarView.setDetailPeriod(
                                periodYear, periodYearStep, periodCulture, periodId, eventId
                            )
                        }

                        else -> pillarView.setPillarState(pillarState)
                    }

                    when {
                        // Branches are tried in order and at most one runs. A YEAR_KEY highlight
                        // scrolls to periodYear whatever eventId is, and a NODE_KEY highlight
                        // needs an event ID above 0. Only without either does a positive eventId
                        // outside DETAIL_PERIOD open that event's vein or relations.
                        highlightMode == TimelineConstants.YEAR_KEY -> {
                            pillarView.scrollToYearNodes(periodYear, 0)
                        }

                        highlightMode == TimelineConstants.NODE_KEY && eventId > 0 -> {
                            pillarView.scrollToNodeId(eventId)
                        }

                        // The node is looked up by ID among all event nodes in PillarTimeline; if
                        // none matches, nothing happens.
                        eventId > 0 && pillarState != PillarState.DETAIL_PERIOD -> {
                            // 聚合事件
                            // 从资源池中找到eventNode
                            val eventNode =
                                PillarTimeline.instance.eventNodesAll
                                    .firstOrNull { it.id.toLong() == eventId }
                            // A node with a vein ID above 0 opens the vein screen with the current
                            // importance-level and category descriptions, then resetPillarView
                            // collapses the panel. Otherwise the node's relations become the popup
                            // list.
                            eventNode?.let { node ->
                                if(node.veinId > 0){
                                    // 开启脉络页面
                                    TimeSpacePillarVeinActivity.start(
                                        this@TimeSpacePillarActivity,
                                        node,
                                        filterLevel = filterManager?.describeValues(FilterDimension.IMPORTANCE_LEVEL),
                                        filterCategory = filterManager?.describeValues(FilterDimension.CATEGORY)
                                    )
                                    resetPillarView()
                                }else {
                                    // 从数据中找到有关联的节点
                                    // 做成一个关联节点弹窗展示
                                    node.relations?.let {
                                        // A fresh list replaces relationList before it is filled,
                                        // so items from an earlier popup do not carry over.
                                        val tempRelationList = ArrayList<RelationItem>()
                                        relationList = tempRelationList
                                        it.forEachIndexed lit@{ index, item ->
                                            val relation: Relation? = item
                                            // Only index 0 is marked selected. If that relation
                                            // has no node ID it is skipped below, and no item in
                                            // the list starts selected.
                                            if (index == 0) {
                                                //默认选中第一个
                                                relation?.isSelected = true
                                            }
                                            // Of the nested calls, only the safe calls on relation
                                            // and nodeId can stop the chain; the plain let calls
                                            // inside always run. So an item is built whenever the
                                            // relation and its node ID are non-null, and its
                                            // position is the source index; otherwise return@lit
                                            // moves on to the next index. Example: relations [A
                                            // without node ID, B] yield one item, B, with position
                                            // 1.
                                            val relationItem = relation?.nodeId?.let { nodeId ->
                                                relation.relateType.let { relateType ->
                                                    relation.subRelateType.let { subRelateType ->
                                                        relation.relateId.let { relateId ->
                                                            relation.linkUrl.let { linkUrl ->
                                                                relation.title.let { title ->
                                                                    relation.veinId.let { veinId ->
                                                                        relation.isNode.let { isNode ->
                                                                            relation.isSelected.let { isSelected ->
                                                                                RelationItem(
                                                                                    nodeId,
                                                                                    relateType,
                                                                                    subRelateType,
                                                                                    relateId,
                                                                                    linkUrl,
                                                                                    title,
                                                                                    veinId,
                                                                                    isNode,
                                                                                    isSelected
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }?.apply { this.position = index  }
                                                    ?: return@lit
                                            // relationItem is non-null here, because the elvis
                                            // branch has already left the lambda otherwise.
                                            if (relationItem != null) {
                                                relationList.add(relationItem);
                                            }
                                        }
                                        // Nothing is shown when every relation was skipped.
                                        if (!relationList.isEmpty()) {
                                            // 先显示
                                            relationController.showRelations(relationList, 0L)
                                            // 然后滚动卡片到一个固定的位置
                                            bind.timeSpacePillarView.getCardPosition(node.id)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, 200)
                // Statistics are requested on each successful status; the result arrives through
                // statisticsLiveData, observed below.
                pillarViewModel.getStatisticsData()

                // 构建顶部文案
                entryText =
                    PillarTimeline.instance.buildProgressNote("entry1")
                // entryText is built before updateEntryText because that method may show it, and
                // the second-floor close handler restores it later.
                updateEntryText()

                // checkRenewPopup runs after updateEntryText. So on a first launch the tuition
                // flag is still false inside updateEntryText, and no auto refresh is scheduled.
                checkRenewPopup()
            }
        }
        // Each statistics result redraws the second-floor view and its bottom note; nested
        // scrolling is turned off on that view before the data is applied.
        pillarViewModel.statisticsLiveData.observe(this) {
            bind.statisticsView.setNestedScrollingEnabled(false)
            bind.statisticsView.applyInfo(it)
            // 设置底部文案
            bind.secondFloorInfo.text =
                PillarTimeline.instance.buildProgressNote("page")
        }
    }

    // -- Update check popup --
    private fun checkRenewPopup() {
        // Highlight launches never show the tuition or the upgrade note. The first eligible launch
        // only shows the tuition and records that; later launches consider the stored release note
        // instead.
        if (highlightMode != null) return
        val pref = DataPackPreferences
        if (!pref.pillarTuitionShown) {
            showTuition()
            pref.pillarTuitionShown = true
        } else {
            val noteJson = pref.pillarUpgradeNotes
            if (noteJson != null) {
                // The note is shown when its version is newer than the last shown one and not
                // newer than the downloaded pack. Example: note 5, shown 4 and downloaded 5 shows
                // it and stores 5; with downloaded 4 nothing happens. Exceptions in this block are
                // caught and ignored, so a malformed note does not stop the screen.
                try {
                    val note = JSON.parseObject(noteJson, ReleaseNote::class.java)
                    if (note.version > pref.pillarUpgradeNoteShownVersion &&
                        pref.pillarDownloadedVersion >= note.version
                    ) {
                        AnalysisApi.exposeMod(this, "renewPopup")
                        UpgradeDialog(noteJson).show(supportFragmentManager,"");
                        pref.pillarUpgradeNoteShownVersion = note.version
                    }
                } catch (e: Exception) {}
            }
        }
    }

    /**
     * Sets up window styling, the top bar, click handlers, the pillar and sliding-panel listeners
     * and the second floor. The relation controller is attached to the panel first, so later node
     * selections can show relations.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)
        BarUtils.makeStatusBarTransparent(window)
        // Attach filter ViewModel to the relation panel controller
        relationController.attachPanel(bind.sspNode, filterViewModel)

        bind.iconBack.setOnClickListener {
            onBackPressed()
        }


        BarUtils.makeNavigationBarTransparent(window)

        // 关闭自动深色模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.decorView.isForceDarkAllowed = false
        }

        // 防止点击透视
        bind.topBar.isClickable = true
        // 设置内边距，避免系统状态栏遮挡
        bind.topBar.setRelativePadding(top = BarUtils.getStatusBarHeight(this))
        // Close is ignored while the sliding panel is in state 3, but the click is logged in every
        // case.
        bind.iconClose.setOnClickListener {
            if (bind.sspNode.panelState != 3) {
                finish()
                // After finishing, a PillarCloseEvent is posted. onCloseEvent finishes each
                // instance of this activity that receives it, such as ones opened through
                // startForPeriod.
                EventBus.getDefault().post(PillarCloseEvent())
            }

            AnalysisApi.clickModItem(this, "", "close")
        }

        // resetFilterState runs before the panel check, so even a tap ignored in panel state 3
        // leaves focus mode. Otherwise the view is reset and the search screen opens with a null
        // argument.
        bind.iconSearch.apply {
            setOnClickListener(ThrottleClickListener {
                bind.timeSpacePillarView.resetFilterState()
                if (bind.sspNode.panelState == 3) return@ThrottleClickListener
                resetPillarView()
                AnalysisApi.clickModItem(
                    this@TimeSpacePillarActivity,
                    "search",
                    "button"
                )
                BigMapSearchActivity.actionStartForPillar(this@TimeSpacePillarActivity, null)
            })
        }
        // The filter panel opens only outside panel state 3, and the pillar is reset after the
        // dialog is requested.
        bind.iconMenu.setOnClickListener(ThrottleClickListener {
            if (bind.sspNode.panelState != 3) {
                showFilterPanel()
                resetPillarView()
            }
        })

        // Sharing is blocked in panel state 3. setBodyFlag(true) is set before the dialog opens
        // and is cleared by the dismiss callback, so the flag stays on while the share dialog is
        // up.
        bind.iconShare.setOnClickListener(ThrottleClickListener {
            if (bind.sspNode.panelState == 3) return@ThrottleClickListener
            bind.timeSpacePillarView.setBodyFlag(true)
            val dialog = ShareImageDialog("0", object : ShareImageDialog.ShareImageSource {

                // Holds the inflated share layout so getPreviewImage and getContentRect can find
                // views in it; both return null until getPreviewView has run.
                var contentView: View? = null

                // Builds the preview by inflating the share layout and placing a cropped
                // screenshot of the pillar into it. It then logs the exposure together with
                // whether a user is signed in.
                override fun getPreviewView(): View? {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.img_share_pillar, null)
                    contentView = view

                    // 柱状图
                    val pillarView: ImageView = view.findViewById(R.id.pillar_view)
                    val layoutParams =
                        pillarView.layoutParams as ConstraintLayout.LayoutParams
                    // The crop is at most 550 dp wide and is centred horizontally. Example: a 2400
                    // px wide pillar, where 550 dp is 1100 px, gives left 650 and right 1750. A
                    // pillar narrower than 550 dp is captured at full width.
                    val pillarWidth = min(
                        bind.timeSpacePillarView.width,
                        ResUtils.roundDpToPx(550f)
                    )
                    // The image view's ratio is set to width:height of the captured region, whose
                    // height runs from the top bar's bottom to the pillar's height, so it matches
                    // the bitmap captured below.
                    layoutParams.dimensionRatio =
                        pillarWidth.toString() + ":" + (bind.timeSpacePillarView.height - bind.topBar.bottom)
                    pillarView.layoutParams = layoutParams

                    val pillarBmp = ViewScreenshot.captureRegion(
                        bind.root, Rect(
                            (bind.timeSpacePillarView.width - pillarWidth) / 2,
                            bind.topBar.bottom,
                            (bind.timeSpacePillarView.width - pillarWidth) / 2 + pillarWidth,
                            bind.timeSpacePillarView.height
                        )
                    )

                    contentView?.findViewById<ImageView>(R.id.pillar_view)
                        ?.setImageDrawable(BitmapDrawable(resources, pillarBmp))

                    // 曝光
                    AnalysisApi.exposeModForced(
                        this@TimeSpacePillarActivity,
                        "sharePopup",
                        "type", "0",
                        "login",
                        if (UserSession.getInstance().userInfo == null) "0" else "1"
                    )
                    return contentView
                }

                override fun getPreviewImage(): ImageView? {
                    return contentView?.findViewById<ImageView>(R.id.qr_code)
                }

                // The preview is the laid-out view, not a remote image.
                override fun getImageUrl(): String? = null

                override fun getPreviewSize(): Pair<Int, Int>? = null

                // The content rectangle spans the pillar image and extends 87 dp below its bottom;
                // it is null before the preview exists.
                override fun getContentRect(): Rect? {
                    val qrCode: View? = contentView?.findViewById<View>(R.id.pillar_view)
                    var qrCodeRect: Rect? = null
                    if (qrCode != null) {
                        qrCodeRect = Rect(
                            qrCode.left,
                            qrCode.top,
                            qrCode.right,
                            qrCode.bottom + ResUtils.dpToPxInt(87f)
                        )
                    }
                    return qrCodeRect
                }
            })
            dialog.show(supportFragmentManager, "share_pillar_dialog")
            // 设置关闭回调
            dialog.onDismissCallback = {
                bind.timeSpacePillarView.setBodyFlag(false)
            }
            AnalysisApi.clickModItem(this@TimeSpacePillarActivity, "share", "")
        })

        // Bridges the view's callbacks to the activity. State changes update the header, node taps
        // open content, scrolls reset the view or retarget the tabs, and taps leave focus mode or
        // collapse the panel.
        bind.timeSpacePillarView.setPillarStateListener(object :
            TimeSpacePillarView.PillarStateListener {
            override fun onStateAnimated(state: PillarState, animated: Boolean) {
                onPillarStateChanged(state, animated)
            }

            // Event nodes are marked read once, which pushes the ID and refreshes statistics. Then
            // a vein ID above 0 opens the vein screen, and any other event opens the relations
            // popup. Every non-event node is cast to DirectoryNode and opens a new period screen
            // with the current filters.
            override fun onNodeSelected(node: BaseNode, card: CardLayout) {
                if (node is EventNode) {
                    val eventNode = node
                    // The read flag guards the push, so repeated taps on the same node send only
                    // one read report.
                    if (!eventNode.isRead) {
                        eventNode.isRead = true
                        pillarViewModel.pushReadNode(eventNode.id)
                        pillarViewModel.getStatisticsData()
                    }
                    selectedCard = card
                    // getCardPosition is called with the node ID before the vein screen starts.
                    // resetPillarView afterwards calls it with 0 and collapses the panel.
                    if(eventNode.veinId > 0) {
                        bind.timeSpacePillarView.getCardPosition(eventNode.id)
                        // 开启脉络页面
                        TimeSpacePillarVeinActivity.start(
                            this@TimeSpacePillarActivity,
                            eventNode,
                            filterLevel = filterManager?.describeValues(FilterDimension.IMPORTANCE_LEVEL),
                            filterCategory = filterManager?.describeValues(FilterDimension.CATEGORY)
                        )
                        resetPillarView()
                    }else{
                        // Built the same way as in the launch path: the first relation is marked
                        // selected, items need a non-null relation and node ID, and each item
                        // keeps its source index as position.
                        eventNode.relations?.let {
                            val tempRelationList = ArrayList<RelationItem>()
                            relationList = tempRelationList
                            it.forEachIndexed lit@{ index, item ->
                                val relation: Relation? = item
                                if (index == 0) {
                                    //默认选中第一个
                                    relation?.isSelected = true
                                }
                                val relationItem = relation?.nodeId?.let { nodeId ->
                                    relation.relateType.let { relateType ->
                                        relation.subRelateType.let { subRelateType ->
                                            relation.relateId.let { relateId ->
                                                relation.linkUrl.let { linkUrl ->
                                                    relation.title.let { title ->
                                                        relation.veinId.let { veinId ->
                                                            relation.isNode.let { isNode ->
                                                                relation.isSelected.let { isSelected ->
                                                                    RelationItem(
                                                                        nodeId,
                                                                        relateType,
                                                                        subRelateType,
                                                                        relateId,
                                                                        linkUrl,
                                                                        title,
                                                                        veinId,
                                                                        isNode,
                                                                        isSelected
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }?.apply { this.position = index  }
                                        ?: return@lit
                                if (relationItem != null) {
                                    relationList.add(relationItem);
                                }
                            }

                            // This return leaves onNodeSelected itself. So when no item was built,
                            // neither the popup exposure nor the event-card click below is
                            // recorded.
                            if (relationList.isEmpty()) {
                                return
                            }
                            // 先显示
                            relationController.showRelations(relationList, 0L)
                            // 然后滚动卡片到一个固定的位置
                            bind.timeSpacePillarView.getCardPosition(eventNode.id)
                            // 事件弹窗
                            AnalysisApi.exposeMod(
                                this@TimeSpacePillarActivity,
                                "eventPopup",
                                "eventName", eventNode.name,
                                "eventID", eventNode.id.toString(),
                                "level", eventNode.nodeLevel.toString(),
                                "eventDate", eventNode.time,
                                "periodID", eventNode.periodId.toString(),
                                "periodName", eventNode.name,
                                "type", relationList[0].relateType.toString(),
                                "contentID", relationList[0].relateId.toString(),
                                "contentName", relationList[0].title.toString()
                            )
                        }
                    }

                    // 事件卡
                    val eventKey = if (bind.timeSpacePillarView.isFocusMode) "eventhighlight" else "event"
                    // The click key is eventhighlight while the view is in focus mode and event
                    // otherwise, with the node's own parameters appended.
                    AnalysisApi.clickModItem(this@TimeSpacePillarActivity, "", eventKey, *eventNode.toParamArray())
                }else{
                    // The new instance receives the directory node's year, stretch, culture, event
                    // ID and period ID, so it opens in DETAIL_PERIOD on that period.
                    val directoryNode = node as DirectoryNode
                    startForPeriod(this@TimeSpacePillarActivity, directoryNode.year, directoryNode.stretch, directoryNode.culture,
                        filterManager?.describeValues(FilterDimension.IMPORTANCE_LEVEL),
                        filterManager?.describeValues(FilterDimension.CATEGORY),
                        directoryNode.eventId, directoryNode.periodId)

                    AnalysisApi.clickModItem(this@TimeSpacePillarActivity, "", "period",
                        "periodID", directoryNode.id.toString(),
                        "periodName", directoryNode.name,
                        "area", directoryNode.culture.toString()
                        )

                }
            }

            // Only period-detail scrolls move the dynasty tab selection; scrollToPeriodYear
            // matches startYear against the tabs.
            override fun onScrollStateChanged(state: PillarState, startYear: Int) {
                if (state == PillarState.DETAIL_PERIOD) {
                    scrollToPeriodYear(startYear)
                }
            }

            // Any scroll collapses the sliding panel and resets the card position.
            override fun onScrolled() {
                resetPillarView()
            }

            // In focus mode, a tap collapses the panel when it is in state 3 or 2 and otherwise
            // leaves focus mode. Outside focus mode, every tap resets the pillar view.
            override fun onTapEvent(event: MotionEvent?) {
                if (bind.timeSpacePillarView.isFocusMode) {
                    if (bind.sspNode.panelState == 3 || bind.sspNode.panelState == 2) {
                        resetPillarView()
                    }else {
                        bind.timeSpacePillarView.resetFilterState()
                    }
                }else {
                    resetPillarView()
                }
            }

        })

        bind.sspNode.addPanelStateListener(object : SimpleSlidingPanel.PanelStateListener {
            // State 1 clears any extra bottom space and re-enables pull-to-refresh. State 2 may
            // scroll the selected card above the panel and disables pull-to-refresh. Other states
            // change nothing here.
            override fun onPanelStateChanged(state: Int) {
                when (state) {
                    1 -> {
                        if (bind.timeSpacePillarView.bottomExtraSpace != 0) {
                            bind.timeSpacePillarView.animateBottomExtraReset()
                        }

                        // The event popup's show period is ended whenever the panel returns to
                        // state 1.
                        AnalysisApi.endModShow(this@TimeSpacePillarActivity, "eventPopup")
                        bind.refresher.setEnableRefresh(true)
                    }

                    2 -> {
                        // Skipped when the extra bottom space already equals the partial panel
                        // height; that value is assigned just below when the scroll needs more
                        // room.
                        if (bind.timeSpacePillarView.bottomExtraSpace != bind.sspNode.panelPartialStateHeight) {
                            selectedCard?.apply {
                                val availHeight =
                                    bind.timeSpacePillarView.height - bind.sspNode.panelPartialStateHeight
                                // offset is how far the card's bottom sits below the room left
                                // above the partial panel. Example: pillar height 2000, partial
                                // height 800 and card bottom 1500 give room 1200 and offset 300,
                                // so the view scrolls by its current transY plus 300. A card
                                // ending above 1200 causes no scroll.
                                val offset = bottom - availHeight
                                if (offset > 0) {
                                    //distance how much offset bottom to top
                                    var distance =
                                        bind.timeSpacePillarView.transY + offset
                                    // When that distance exceeds the view's maximum translation,
                                    // the bottom extra space is set to the partial panel height
                                    // before scrolling.
                                    if (distance > bind.timeSpacePillarView.maxTranslationY) {
                                        bind.timeSpacePillarView.bottomExtraSpace =
                                            bind.sspNode.panelPartialStateHeight
                                    }
                                    //上移
                                    bind.timeSpacePillarView.scrollByOffset(distance)
                                }
                            }
                        }

                        bind.refresher.setEnableRefresh(false)
                    }
                }
            }

            // In state 3, every slide callback logs a full-screen click using the currently
            // selected relation, whose fields may be null. The offset then drives the top bar: at
            // 1 or more it is white with a black back icon, and at 0.8 or less it uses 0x4D000000
            // with a white icon. In between, the colours are blended.
            override fun onPanelSlide(slideOffset: Float, state: Int) {
                if (state == 3) {
                    val value = filterViewModel.selectedNodeLiveData().value
                    AnalysisApi.clickModItem(this@TimeSpacePillarActivity,
                        "eventPopup",
                        "fullScreen",
                        "eventName", value?.title,
                        "eventID", value?.nodeId.toString(),
                        "type", value?.relateType.toString(),
                        "contentID", value?.relateId.toString(),
                        "contentName", value?.title.toString()
                        )
                }

                // -- Status bar style transitions --
                // Panel expanded
                if (slideOffset >= 1) {
                    BarUtils.setStatusBarLightIcons(window)
                    bind.topBar.setBackgroundColor(Color.WHITE)
                    bind.iconBack.setColorFilter(Color.BLACK)
                } else if (slideOffset <= 0.8) {
                    BarUtils.clearStatusBarLightIcons(window)
                    bind.topBar.setBackgroundColor(0x4D000000)
                    bind.iconBack.setColorFilter(Color.WHITE)
                } else {
                    // 截取从0.8到1
                    BarUtils.setStatusBarLightIcons(window)
                    // linear interpolation
                    val proportion = (slideOffset - 0.8) / 0.2
                    // 0x4D000000 to 0xffffffff
                    bind.topBar.setBackgroundColor(
                        argbEvaluator.evaluate(
                            proportion.toFloat(), 0x4D000000, Color.WHITE
                        )
                    )
                    // proportion maps offsets 0.8 to 1 onto 0 to 1. At 0.9 it is 0.5, so the bar
                    // and the back icon each sit halfway between their two colours.
                    bind.iconBack.imageTintList = ColorStateList.valueOf(
                        argbEvaluator.evaluate(
                            proportion.toFloat(),
                            Color.WHITE, Color.BLACK
                        )
                    )
                }
            }
        })
        // Only logs the selected relation's selection flag and ID; a null value is ignored.
        filterViewModel.selectedNodeLiveData().observe(this) {
            if (it != null) {
                Logger2.error("it", "${it.isSelected} ${it.relateId}")
            }

        }

        // Feedback needs a signed-in user; without user info, the auth screen opens instead.
        bind.btnFeedback.setOnClickListener {
            if (UserSession.getInstance().hasUserInfo()) {
                AllFeedBackActivity.actionStart(this, ContentType.PILLAR.type)
            } else {
                AuthActivity.start(this)
            }
        }

        initSecondFloor()
    }

    override fun matchesFilter(filterParams: FilterParams): Boolean {
        return bind.timeSpacePillarView.hasNodesForFilter(filterParams)
    }



    // -- Second Floor / Refresher --

    private fun initSecondFloor() {
        // 设置顶部栏边距
        bind.secondFloorTopbar.setMargins(
            top = ((bind.secondFloorTopbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    BarUtils.getStatusBarHeight(this)
        )
        // The top margin above adds the status bar height to the bar's existing margin. The bar's
        // left item closes the second floor, and its right item shares the statistics.
        bind.secondFloorTopbar.setOnTopbarClickListener(object : PartClickListener {
            // The second floor's top bar has no refresh item and no second right item.
            override fun onItemRefresh() {}

            override fun onRight2PartClick() {}

            override fun onLeftPartClick() {
                bind.secondFloorHeader.finishTwoLevel()
            }

            // Shares a composed image: the signed-in user's avatar, the share progress note and a
            // screenshot of the statistics view's band inside the second-floor content.
            override fun onRightPartClick() {
                // 生成分享图片
                ShareImageDialog("1", object : ShareImageDialog.ShareImageSource {

                    var contentView: View? = null

                    override fun getPreviewView(): View? {
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.img_share_pillar_statistics, null)
                        contentView = view

                        // 头像
                        val userInfo = UserSession.getInstance().userInfo
                        // The avatar request is made only when a user is signed in and has an
                        // image URL.
                        userInfo?.let {
                            it.image?.let { imageUrl ->
                                ImageLoader.newRequest(context)
                                    .url(imageUrl)
                                    .placeholderRes(R.drawable.history_icon_mine_default_avatar)
                                    .into(view.findViewById(R.id.avatar))
                                    .load()
                            }
                        }
                        // 系统统计信息
                        view.findViewById<TextView>(R.id.rank_str)?.text =
                            PillarTimeline.instance
                                .buildProgressNote("share")
                        // 统计画布
                        val bmp = ViewScreenshot.captureRegion(bind.secondFloorContent,
                            Rect(
                                0, bind.statisticsView.top, bind.statisticsView.width,
                                bind.statisticsView.bottom
                            )
                        )
                        // The capture spans the statistics view's full width, from its top to its
                        // bottom, within secondFloorContent.
                        view.findViewById<ImageView>(R.id.statistics_view)?.setImageDrawable(
                            BitmapDrawable(resources, bmp)
                        )
                        AnalysisApi.exposeModForced(
                            this@TimeSpacePillarActivity,
                            "sharePopup",
                            "type", "1",
                            "login",
                            if (UserSession.getInstance().userInfo == null) "0" else "1"
                        )
                        return contentView
                    }

                    override fun getPreviewImage(): ImageView? {
                        return contentView?.findViewById(R.id.qr_code)
                    }

                    override fun getImageUrl(): String? = null

                    override fun getPreviewSize(): Pair<Int, Int>? = null

                    // The content rectangle is the background image's bounds inside the inflated
                    // layout, or null before the preview exists.
                    override fun getContentRect(): Rect? {
                        val content: View? = contentView?.findViewById<ImageView>(R.id.bg_img)
                        var qrCodeRect: Rect? = null
                        if (content != null) {
                            qrCodeRect = Rect(
                                content.left,
                                content.top,
                                content.right,
                                content.bottom
                            )
                        }
                        return qrCodeRect
                    }
                }).show(supportFragmentManager, "")
                AnalysisApi.clickModItem(this@TimeSpacePillarActivity, "explore", "share")
            }
        })
        // 顶部条刷新监听器
        bind.refresher.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 实际没有刷新任何内容只是为了曝光二楼
                refreshLayout.finishRefresh(2000)
            }

            // Called as the header moves. It cross-fades the top bar and header mask, slides the
            // mask with the pull and decides whether an auto-refresh pull should open the second
            // floor. Every call also leaves focus mode through resetFilterState.
            override fun onHeaderMoving(
                header: RefreshHeader?, isDragging: Boolean,
                percent: Float, offset: Int,
                headerHeight: Int, extendHeight: Int
            ) {
                // Both alphas reach their end at half of the trigger distance. Percent 0.25 gives
                // 0.5 each, and from 0.5 on the top bar is hidden and the mask fully opaque.
                bind.topBar.alpha = 1 - (percent * 2).coerceAtMost(1f)
                bind.headerMask.alpha = (percent * 2).coerceAtMost(1f)
                // 加速 headerMask 向上移动
                val translationY = -ResUtils.dpToPx(290f) + offset * 1.6f
                // The mask starts 290 dp up and moves 1.6 px per pixel of pull, capped at 0, so it
                // arrives at 0 once offset reaches about 181 dp.
                bind.headerMask.translationY = translationY.coerceAtMost(0f)

                // Any movement without a finger re-arms the latch and records the offset, so a
                // trigger needs a drag that travels past that last recorded offset.
                if (!isDragging) {
                    isNotSetCanReleaseToRefresh = true
                    lastHeaderY = offset
                }
                // During an auto refresh, a drag beyond the trigger distance that moves more than
                // 50 px past the recorded offset finishes the refresh and opens the second floor
                // 500 ms later. Example: recorded 300 and dragged to 360 gives 60, which fires
                // once; the latch blocks repeats until the next non-drag movement.
                if (isNotSetCanReleaseToRefresh && percent > 1 && autoRefreshing) {
                    if (offset - lastHeaderY > 50) {
                        isNotSetCanReleaseToRefresh = false
                        bind.refresher.finishRefresh()
                        // 延迟一点后打开二楼
                        bind.refresher.postDelayed({
                            bind.secondFloorHeader.openTwoLevel(true)
                            autoRefreshing = false
                            }, 500)
                    }
                }
                bind.timeSpacePillarView.resetFilterState()
                Logger2.debug(
                    "secondfloor",
                    "header moving $offset dragging=$isDragging" + " percent=$percent"
                )
            }

            var isNotSetCanReleaseToRefresh = true
            // Starting at Integer.MAX_VALUE makes offset minus lastHeaderY negative, so nothing
            // fires before the first non-drag movement has been recorded.
            var lastHeaderY = Integer.MAX_VALUE

            // Leaving the two-level state fades the second-floor content and logs type 1.
            // Returning to None restores the header mask and the entry text, and entering the
            // two-level state logs type 0.
            override fun onStateChanged(
                refreshLayout: RefreshLayout, oldState: RefreshState,
                newState: RefreshState
            ) {
                if (oldState == RefreshState.TwoLevel) {
                    bind.secondFloorContent.animate().alpha(0f).setDuration(500)
                    AnalysisApi.clickModItem(
                        this@TimeSpacePillarActivity, "secondFloor", "",
                        "type", "1"
                    )
                }
                if (newState == RefreshState.None) {
                    // 2F关闭后恢复头部半透明蒙版
                    bind.headerMask.visibility = View.VISIBLE
                    bind.infoStr.text = entryText
                    bind.secondFloorContent.animate().alpha(0f).setDuration(500)
                }
                if (newState == RefreshState.TwoLevel) {
                    AnalysisApi.clickModItem(
                        this@TimeSpacePillarActivity, "secondFloor", "",
                        "type", "0"
                    )
                }
            }
        })
        // When the header opens the second floor, the content is made visible and faded in and the
        // header mask is hidden; returning true lets the header go on opening.
        bind.secondFloorHeader.setOnTwoLevelListener {
            bind.secondFloorContent.visibility = View.VISIBLE
            bind.secondFloorContent.animate().alpha(1f).setDuration(500)
            bind.headerMask.visibility = View.GONE
            AnalysisApi.exposeMod(
                this@TimeSpacePillarActivity, "explore"
            )
            true
        }
        // Tapping a century in the statistics switches the directory states to DETAIL_FULL. It
        // then zooms the pillar to that century with 100 as the first argument and closes the
        // second floor.
        bind.statisticsView.touchListener = (object : PillarStatisticsView.OnCenturyTapListener {
            override fun onTap(century: Int) {
                if (pillarState == PillarState.DIRECTORY_2 ||
                    pillarState == PillarState.DIRECTORY_1
                ) {
                    bind.timeSpacePillarView.setPillarState(PillarState.DETAIL_FULL)
                }
                bind.timeSpacePillarView.zoomToCard(100f, century)
                // 关闭二楼
                bind.secondFloorHeader.finishTwoLevel()
                AnalysisApi.clickModItem(
                    this@TimeSpacePillarActivity,
                    "explore", ""
                )
            }
        })
    }

    /**
     * Runs only without a highlight mode and after the tuition has been shown. If more than
     * 86,400,000 ms (24 hours) have passed since the last auto refresh, it records the time, shows
     * the entry note and pulls the header down 3 s later, marking autoRefreshing; the header is
     * released after a further 3 s. Otherwise it shows entryText.
     */
    private fun updateEntryText() {
        // 是否自动刷新？
        if (highlightMode == null) {
            val pref = DataPackPreferences
            if (pref.pillarTuitionShown) {
                // 自动刷新
                if (System.currentTimeMillis() - pref.pillarAutoRefreshTimestamp > 86400000L) {
                    bind.refresher.postDelayed({
                        bind.refresher.autoRefresh()
                        autoRefreshing = true
                        // 弹回
                        bind.refresher.postDelayed({
                            bind.refresher.finishRefresh()
                        }, 3000)
                    }, 3000)
                    // The timestamp is stored right away rather than when the delayed refresh
                    // runs, so leaving within the first 3 s still counts as that day's auto
                    // refresh.
                    pref.pillarAutoRefreshTimestamp = System.currentTimeMillis()
                    bind.infoStr.text =
                        PillarTimeline.instance
                            .buildProgressNote("entry")
                } else {
                    // 恢复完整文本
                    bind.infoStr.text = entryText
                }
            }
        }
    }

    // -- Tuition / panel visibility --

    private fun showTuition() {
        // tuitionShown stops a second dialog while one is open. The dismiss listener clears it, so
        // a later call, such as from the filter dialog's close callback, can show the tuition
        // again.
        if (!tuitionShown) {
            TuitionDialog(this).apply {
                setOnDismissListener { tuitionShown = false }
            }.show()

            tuitionShown = true
        }
    }

    /**
     * The area panel is visible only when asked for and the state is not DETAIL_PERIOD. In every
     * case, the pillar's bottom inset is set to the top bar's bottom edge.
     */
    private fun updatePanelVisibility(visible: Boolean) {
        if (visible && pillarState != PillarState.DETAIL_PERIOD) {
            bind.westEastArea.visibility = View.VISIBLE
        } else {
            bind.westEastArea.visibility = View.GONE
        }


        // 修改顶部露出底部的高度
        bind.timeSpacePillarView.setBottomInset(bind.topBar.bottom)
    }

    /**
     * Applies header changes for a state reported by the view, then stores it in pillarState, so
     * the branches still see the previous value in that field. Directory states show the area
     * panel and hide the dynasty tabs. DETAIL_PERIOD builds the tabs for periodCulture and hides
     * the area panel. DETAIL_FULL and any other state change nothing here.
     */
    private fun onPillarStateChanged(state: PillarState, animated: Boolean) {
        when (state) {
            PillarState.DIRECTORY_1, PillarState.DIRECTORY_2 -> {
                bind.westEastArea.visibility = View.VISIBLE
                bind.rvTopTab.visibility = View.GONE

                // 修改顶部露出底部的高度
                bind.timeSpacePillarView.setBottomInset(bind.topBar.bottom)
            }

            PillarState.DETAIL_FULL -> {
            }

            PillarState.DETAIL_PERIOD -> {
                // 显示朝代标签
                showDynastyList(periodCulture == 0)
                bind.westEastArea.visibility = View.GONE
                bind.rvTopTab.visibility = View.VISIBLE
                // The inset is read 100 ms later, so the tab row's bottom is taken after the row
                // has been made visible.
                bind.rvTopTab.postDelayed({
                    // 修改顶部露出底部的高度
                    bind.timeSpacePillarView.setBottomInset(bind.rvTopTab.bottom)
                }, 100)

            }

            else -> {}
        }
        pillarState = state
    }

    /**
     * Handles PillarSearchEvent by state. Directory states first turn on highlighting and switch
     * to DETAIL_FULL, the detail states act directly, and other states ignore the event.
     */
    @Subscribe
    fun onEvent(event: PillarSearchEvent) {
        when (pillarState) {
            PillarState.DIRECTORY_1, PillarState.DIRECTORY_2 -> {
                bind.timeSpacePillarView.setHighlight(true)
                bind.timeSpacePillarView.setPillarState(PillarState.DETAIL_FULL)
                pillarSearchAction(event)
            }

            PillarState.DETAIL_FULL, PillarState.DETAIL_PERIOD -> pillarSearchAction(
                event
            )

            else -> {}
        }
    }

    /**
     * Same handling as onEvent, registered with priority 100 on the posting thread; EventBus
     * delivers to higher-priority subscribers of a thread mode first.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    fun onPillarSearch(event: PillarSearchEvent) {
        when (pillarState) {
            PillarState.DIRECTORY_1, PillarState.DIRECTORY_2 -> {
                bind.timeSpacePillarView.setHighlight(true)
                bind.timeSpacePillarView.setPillarState(PillarState.DETAIL_FULL)
                pillarSearchAction(event)
            }

            PillarState.DETAIL_FULL, PillarState.DETAIL_PERIOD -> pillarSearchAction(
                event
            )

            else -> {}
        }
    }

    /**
     * Resets filters to their defaults in DETAIL_FULL and clears selections in DETAIL_PERIOD,
     * judged by the stored pillarState. It then scrolls to the event ID for a NODE_KEY search or
     * focuses the year for any other type.
     */
    private fun pillarSearchAction(event: PillarSearchEvent) {
        if (pillarState == PillarState.DETAIL_FULL) {
            filterManager?.resetToDefault()
        } else if (pillarState == PillarState.DETAIL_PERIOD) {
            filterManager?.clearSelections()
        }

        if (event.type == TimelineConstants.NODE_KEY) {
            bind.timeSpacePillarView.scrollToNodeId(event.eventId)
        } else {
            bind.timeSpacePillarView.focusYear(event.year)
        }
    }

    override fun useEventBus() = true

    /**
     * Called by the filter manager after filters change. With any filter active in a directory
     * state, the view switches to DETAIL_FULL, the title is refreshed and the method returns
     * early. Otherwise the detail states refresh the title, and the view reloads nodes for its
     * current state, resets its cards and requests layout.
     */
    override fun onFilterChanged() {
        val fm = filterManager!!
        if (fm.hasAnyFilter() &&
            (pillarState == PillarState.DIRECTORY_1
                    || pillarState == PillarState.DIRECTORY_2)
        ) {
            bind.timeSpacePillarView.setPillarState(PillarState.DETAIL_FULL)
            refreshTitleText()
            return
        }else if(pillarState == PillarState.DETAIL_FULL || pillarState == PillarState.DETAIL_PERIOD) {
            refreshTitleText()
        }
        // The reload runs in every path that did not return early, including directory states with
        // no filter.
        bind.timeSpacePillarView.loadNodesForState(false)
        bind.timeSpacePillarView.cardManager.reset()
        bind.timeSpacePillarView.requestLayout()
    }

    /**
     * Resets the view's card position with 0 and moves the sliding panel to state 1 with 0 as the
     * second argument. Back presses, scrolls, taps and navigation all use it to clear the current
     * selection.
     */
    private fun resetPillarView() {
        bind.timeSpacePillarView.getCardPosition(0)
        bind.sspNode.setPanelState(1, 0L)
    }

    private fun refreshTitleText() {
        // This has the same precondition as onFilterChanged: the filter manager must exist.
        val fm = filterManager!!
        // There are four outcomes. A filter with a selected subject shows the subject name and
        // shows the area panel only for century-layout subjects. A filter without a subject shows
        // the default title with the panel. With no filter, the default title is shown and the
        // panel is hidden only if a subject is still selected.
        if (fm.hasAnyFilter()) {
            val subject = filterManager?.getSelectedSubject()
            if (subject != null) {
                // 显示区域面板，显示主题名
                updatePanelVisibility(CenturyLayoutUtil.isCenturyLayout(subject))
                bind.title.text = subject.name
            }
            else {
                updatePanelVisibility(true)
                bind.title.text = ResUtils.getString(R.string.time_space_pillar)
            }
        } else {
            bind.title.text = ResUtils.getString(R.string.time_space_pillar)
            if (filterManager!!.hasSubject()) {
                updatePanelVisibility(false)
            } else {
                updatePanelVisibility(true)
            }
        }
    }

    /**
     * 展示朝代标签
     */
    private fun showDynastyList(isChina: Boolean) {
        // Builds the dynasty tab row for one culture: 0 when isChina, 1 otherwise. A new adapter
        // is created on each call with the first tab selected.
        bind.westEastArea.visibility = View.GONE
        bind.rvTopTab.visibility = View.VISIBLE

        // 根据视图时间轴的culture类型过滤朝代
        val cultureFilter = if (isChina) 0 else 1
        // The cast relies on filter returning an ArrayList at runtime, which the Kotlin standard
        // library does.
        dynastyData = PillarTimeline.instance.periods
            .filter { it.culture == cultureFilter } as ArrayList<Period>

        dynastyAdapter = DynastyTabAdapter(dynastyData)
        dynastyAdapter.selectedPosition = 0

        bind.rvTopTab.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        // The spacing decoration is added only when none exists, so repeated calls do not stack
        // extra gaps.
        if (bind.rvTopTab.getItemDecorationCount() == 0) {
            val spaceSize = ResUtils.dpToPxInt(26f)
            bind.rvTopTab.addItemDecoration(
                SpaceItemDecoration(0, 0, spaceSize)
            )
        }

        bind.rvTopTab.adapter = dynastyAdapter

        // A tab tap turns off highlighting, selects the tab and zooms the pillar to the period's
        // range with its stretch. selectPeriod is called when the zoom's callback fires, while the
        // panel is reset right away without waiting for it.
        dynastyAdapter.setOnItemClickListener { view, pos, item ->
            bind.timeSpacePillarView.setHighlight(false)
            dynastyAdapter.selectedPosition = pos
            bind.timeSpacePillarView.zoomToYearRange(
                item.stretch,
                item.startTime,
                item.endTime) {
                selectPeriod(item)
            }
            resetPillarView()

            AnalysisApi.clickModItem(
                this, "topBar", "period",
                "periodID", item.id.toString(),
                "periodName", item.name,
                "area", item.culture.toString()
            )
        }
    }

    /**
     * Below a time step of 1000, a new period is announced with a toast and the cards are updated
     * for its years, using the China flag when periodCulture is 0; repeating the selected period
     * does nothing. At 1000 or more the selection is cleared and the card container refreshed, so
     * a later zoom in announces the period again.
     */
    fun selectPeriod(period: Period) {
        if (bind.timeSpacePillarView.curTimeStep < 1000) {
            if (period == selectedPeriod) return
            AHToastUtils.showPlainToast(
                ResUtils.getFormattedString(
                    R.string.pillar_period_toast,
                    period.name
                )
            )
            bind.timeSpacePillarView.updateCardsForYear(
                period.startTime,
                period.endTime,
                periodCulture == CULTURE_CHINA
            )
            selectedPeriod = period
        } else {
            selectedPeriod = null
            bind.timeSpacePillarView.refreshCardContainer()
        }
    }

    /**
     * 根据滚动位置自动选中最接近的朝代标签
     * @param year 当前滚动位置的年份
     */
    private fun scrollToPeriodYear(year: Int) {
        // 从大到小遍历朝代，找到第一个开始年份 <= year 的朝代（开始那一年属于该朝代）
        for (i in dynastyData.indices.reversed()) {
            // Walks the tabs from last to first and takes the first one whose start year is at or
            // before year. Example: starts -221, 618 and 960 with year 700 select index 1. A year
            // before every start selects nothing. The tab row scrolls only when the index changes,
            // but selectPeriod runs on every match.
            val period = dynastyData[i]
            val startYear = period.startTime
            if (startYear <= year) {
                if (dynastyAdapter.selectedPosition != i) {
                    dynastyAdapter.selectedPosition = i
                    bind.rvTopTab.smoothScrollToPosition(i)
                }
                selectPeriod(period)
                break
            }
        }
    }

    // -- Filter panel --

    private fun initFilterManager() {
        // Uses the shared FilterManager instance returned by getShared rather than creating one
        // for this screen.
        val fm = FilterManager.getShared()
        filterManager = fm

        // Apply the culture passed via Intent
        val culture = if (pillarState == PillarState.DETAIL_FULL) periodCulture else -1
        // The launch culture becomes a LOCATION filter only in DETAIL_FULL and only when it is 0
        // or 1; the -1 default leaves the location dimension untouched.
        if (culture == 0 || culture == 1) {
            fm.setDimensionValues(FilterDimension.LOCATION, listOf(culture))
        }

        // Register observers
        fm.addObserver(this)
        // This activity is added as an observer before the view receives the manager, so
        // onFilterChanged can run from here on.
        bind.timeSpacePillarView.filterManager = fm
    }

    private fun showFilterPanel() {
        // The exposure is logged and focus mode is left before the null check, so both happen even
        // when no filter manager exists yet, in which case no dialog opens.
        AnalysisApi.exposeMod(this, "filter")
        bind.timeSpacePillarView.resetFilterState()
        val fm = filterManager ?: return

        // The status bar turns white while the dialog is open, and dismissCallback makes it
        // transparent again.
        BarUtils.setStatusBarColor(window, ResUtils.getColor(R.color.white))
        val dialog = PillarFilterDialog(fm)
        if (pillarState == PillarState.DETAIL_PERIOD) {
            // In DETAIL_PERIOD, the dialog's filter mode follows the culture: 1 for culture 0, 2
            // for any other value.
            dialog.filterMode = if (periodCulture == 0) 1 else 2
        }
        // Area filter is disabled in DETAIL_PERIOD and the directory states
        dialog.setShowAreaFilter(
            pillarState != PillarState.DETAIL_PERIOD &&
            pillarState != PillarState.DIRECTORY_1 &&
            pillarState != PillarState.DIRECTORY_2
        )

        // Closing the dialog through its close callback offers the tuition again, still guarded by
        // tuitionShown.
        dialog.closeCallback = { showTuition() }
        dialog.dismissCallback = { BarUtils.makeStatusBarTransparent(window) }

        dialog.show(supportFragmentManager,"")
    }

    /**
     * Back is handled in priority order. If the second floor is open, it closes. Otherwise, with
     * the panel not in state 3 or 2, back leaves focus mode, or logs and goes back when not in
     * focus mode. In every remaining case, resetPillarView collapses the panel.
     */
    override fun onBackPressed() {
        if (bind.refresher.state == RefreshState.TwoLevel) {
            bind.secondFloorHeader.finishTwoLevel()
        } else if (bind.sspNode.panelState != 3 && bind.sspNode.panelState != 2) {
            if (bind.timeSpacePillarView.isFocusMode) {
                bind.timeSpacePillarView.resetFilterState()
            } else {
                AnalysisApi.clickModItem(this, "back", "back")
                super.onBackPressed()
            }
        } else {
            resetPillarView()
        }
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on every resume, so returning from the vein or search screens
        // counts again.
        AnalysisApi.showPage(this, pageName)
    }

    /**
     * If the filter popup field holds a popup that is still showing, its exposure is ended, and it
     * is dismissed and cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        val popup = filterPopup
        if (popup != null && popup.isShowing) {
            AnalysisApi.endModShow(this, "filter")
            filterPopup?.dismiss()
            filterPopup = null
        }
    }

    /**
     * Finishes on the main thread whenever a PillarCloseEvent arrives, including the one this
     * activity posts from its own close button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEvent(event: PillarCloseEvent) {
        finish()
    }

}
