/*
 * Runs a screen that lists timeline events in a tree that can be expanded and collapsed, with a
 * period axis at the side and a filter by importance level. ValtaNexViewModel owns the data. Its
 * LiveData streams feed full replacements, range changes and period info into mainAdapter and
 * periodAdapter. Scrolling and touches show the axis, schedule its auto-hide, ask the view model
 * for the rows on screen and keep the axis selection in step with the first visible row. Tapping a
 * level icon switches the view model into filtered mode and saves the scroll spot so it can be
 * restored when every level is off again. onStop saves the root of the event being read, and the
 * next launch reloads at that event.
 */
package com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ValtaNexBinding
import channel.entrance.ChannelEntranceManager
import valtanex.ui.BookPeriodAdapter
import valtanex.ui.ValtaNexAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import valtanex.ui.TimelineDecoration
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.bigMap2.BigMapSearchActivity
import com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import dialog.FullHeightBottomSheetDialog
import entrance.EntranceViewBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.location.LocationInfo
import app.recycler.ItemType
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.top100.Top100TipsLoader
import app.util.ResUtils
import app.view.setOutlineStrokeWidth
import app.view.setVisibleOrGone
import app.valtanex.ValtaNexViewModel
import webview.article.UrlListController
import webview.UrlSource
import webview.article.UrlViewModel

/**
 * Acts as the UrlSource for the reading list by handing out its view model as the UrlViewModel.
 */
class ValtaNexActivity : BaseViewBindActivity<ValtaNexBinding>(), UrlSource {

    companion object {

        @JvmStatic
        fun actionStart(ctx: Context) {
            // Records the channel entrance click before the activity is started.
            ChannelEntranceManager.recordClick(ChannelEnum.ValtaNex)
            ctx.startActivity(Intent(ctx, ValtaNexActivity::class.java))
        }
    }

    /**
     * Duration in milliseconds of the slide in and slide out of the period axis.
     */
    private val animDuration: Long = 350

    /**
     * Assigned in initDatas. scrollListener, the observers and sequenceReadingExpand all read it,
     * so none of them may run before initDatas.
     */
    private lateinit var viewModel: ValtaNexViewModel
    /**
     * Built in initPeriodAxis. The selected flags are the whole filter state, and having none
     * selected means the default view with no filter.
     */
    private lateinit var importanceLevels: List<ImportanceLevel>
    /**
     * Created in initTips. reloadData, onPause and onResume call it, so initTips must have run
     * before them.
     */
    private lateinit var tipControl: Top100TipsLoader
    private lateinit var entranceViewBuilder: EntranceViewBuilder

    private val periodAdapter = BookPeriodAdapter(R.layout.item_chinese_history_period_index)
    private val mainAdapter = ValtaNexAdapter()
    /**
     * Added by the defaultPeriod observer and removed by the filterPeriod observer, so the
     * timeline decoration only appears in the default view.
     */
    private val periodDecoration = TimelineDecoration()
    /**
     * A drag shows the axis and coming to rest schedules its hide. Each scroll step requests the
     * rows on screen, but only while the view model reports valid data. mainScrollToPosition
     * detaches this listener during its jumps.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    showPeriodAxis()
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    delayToHidePeriodAxis()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (viewModel.isValidData) {
                requestVisiblePositions()
            }
        }
    }

    /**
     * Created on the first tap of the question mark icon and reused after that.
     */
    val tipDialog: FullHeightBottomSheetDialog by lazy {
        FullHeightBottomSheetDialog(getContext()).also {
            it.setContentView(R.layout.layout_chinese_history_tip)
        }
    }

    /**
     * Created on first access, which is the first call to onResume, reloadData or a content row
     * tap. It is attached to fragmentContainer as soon as it is built.
     */
    private val sequenceReadingExpand by lazy {
        UrlListController(this, viewModel, 6).apply {
            setUrlClickListener {
                // Looks for the first row whose eventId matches the tapped link's id and whose
                // item type is one of the view model's content types.
                val pos = mainAdapter.data.indexOfFirst { event ->
                    event?.eventId == it.id && viewModel.typeContent.contains(event.itemType)
                }
                mainScrollToPosition(pos, 0, true)

                // Restarts the tip loop and brings back the entrance view, both of which were
                // stopped when a row opened the reading list.
                tipControl.startLoop()
                entranceViewBuilder.reload()
            }

            prepareShow(bind.fragmentContainer)
        }
    }

    /**
     * A value of -1 means nothing is pending. refreshImportanceFilter sets it to the first visible
     * row when the filter turns on. The dataLD observer uses it and clears it once every level is
     * off, and the defaultPeriod observer skips its own scroll while it is 0 or more.
     */
    private var pendingScrollPosition = -1
    /**
     * Pixel distance from the list top to the saved row's top margin edge, restored together with
     * pendingScrollPosition.
     */
    private var savedScrollOffset = 0
    /**
     * Starts as the view model's saved reading id, or "" if none is saved. findVisibleEventId
     * updates it, and pageReload reloads the page at it.
     */
    private var readingEventId = ""
    /**
     * Makes sure the one-row-up adjustment happens only on the first defaultPeriod emission.
     */
    private var firstLoad = true
    /**
     * The pending auto-hide of the period axis. Any show of the axis or new schedule cancels it.
     */
    private var delayJob: Job? = null

    override fun createStatusHandler(): StatusHandler {
        // The retry action of the status view calls reloadData.
        return StatusHandlerDelegate(bind.mainLayout) {
            reloadData()
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The view model is scoped to this activity through ViewModelProvider.
        viewModel = ViewModelProvider(this).get(ValtaNexViewModel::class.java)
        readingEventId = viewModel.getReadingEventId() ?: ""
    }

    /**
     * Observers are attached before pageReload starts the load. The question mark icon opens the
     * tip dialog.
     */
    override fun initViews(savedInstanceState: Bundle?) {

        bind.questionMarkIcon.setOnClickListener { tipDialog.show() }

        initPeriodAxis()

        initMainRecyclerView()

        observer()

        viewModel.pageReload(readingEventId)

        initTips()
    }

    private fun initTips() {
        val loopTips = bind.loopTipsView
        tipControl = Top100TipsLoader(3, this, loopTips, false)
        tipControl.addListener {
            // Hides the loop tips view while the loaded tip list is empty.
            loopTips.setVisibleOrGone(it.isNotEmpty())
        }
        tipControl.request()
        // Logs the click, then opens the category list only if the item carries a top100Item.
        loopTips.itemClick = { position, item ->
            AnalysisApi.clickModItem(
                this,
                "recommend",
                "result",
                "listID", item.id,
                "billboardCategory", "topHundred"
            )

            item.top100Item?.let {
                Top100CategoryListActivity.actionStart(this, it)
            }
        }

        entranceViewBuilder = EntranceViewBuilder(this, 3)
    }

    /**
     * Refreshes the tips, reloads the page at the saved reading event and releases the reading
     * list's web view.
     */
    override fun reloadData() {
        tipControl.request()
        viewModel.pageReload(readingEventId)
        sequenceReadingExpand.releaseWebView()
    }

    fun initMainRecyclerView() {
        // The footer shows its no-more-data state from the start, so load-more never fires. The
        // list only grows through view model requests.
        bind.refreshLayout.finishLoadMoreWithNoMoreData()
        bind.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        bind.mainRecyclerView.adapter = mainAdapter
        bind.mainRecyclerView.touchListener = { event, _ -> handleTouch(event) }
        bind.mainRecyclerView.addOnScrollListener(scrollListener)
        // A collapsed item that has children is expanded and logged with its parent's id, or ""
        // when it has no parent. An expanded item is collapsed. Items without children are ignored
        // here.
        mainAdapter.itemClickListener = { _, _, item ->
            if (item.isHasNextLevel && item.isCollapsed) {
                viewModel.expand(item)
                AnalysisApi.clickOpen(this, "content", "jiajianFlag", "eventID", item.eventId, "parentEventID", (if (item.parent != null) item.parent.eventId else ""))
            } else if (item.isHasNextLevel) {
                viewModel.collapse(item)
            }
        }
        // The item's parent must be a non-null EventBean for this cast to succeed.
        mainAdapter.reloadListener = {
            viewModel.getChildren(it.parent as EventBean);
        }
        mainAdapter.setOnItemClickListener { _, position, item ->
            if (item?.itemType == ItemType.TYPE_CONTENT || item?.itemType == EventBean.TYPE_NO_EXPAND) {
                sequenceReadingExpand.updateUrls(viewModel.getUrlInfo(position))

                tipControl.stopLoop()
                entranceViewBuilder.hide()

                AnalysisApi.clickModItem(this, "contentList", "eventCard", "eventID", item.eventId)
            }
        }

        // Shorten the animator's duration to a fifth
        val animator = DefaultItemAnimator().apply {
            // With the animator's default move duration of 250 ms this gives 50 ms, so rows shift
            // quickly on expand and collapse.
            moveDuration = moveDuration / 5
        }
        bind.mainRecyclerView.itemAnimator = animator
    }

    fun initPeriodAxis() {
        bind.importantDefaultText.setOutlineStrokeWidth(0.8f)

        // Each level pairs its icon, the level value sent to the view model, its normal and
        // selected drawables, and the label shown in the tip toast.
        importanceLevels = listOf(
            ImportanceLevel(
                bind.importanceLv1Icon,
                EventBean.LEVEL_1,
                R.drawable.icon_wh_sun,
                R.drawable.icon_wh_sun_selected,
                "一"
            ),
            ImportanceLevel(
                bind.importanceLv2Icon,
                EventBean.LEVEL_2,
                R.drawable.icon_wh_moon,
                R.drawable.icon_wh_moon_selected,
                "二"
            ),
            ImportanceLevel(
                bind.importanceLv3Icon,
                EventBean.LEVEL_3,
                R.drawable.icon_wh_star,
                R.drawable.icon_wh_star_selected,
                "三"
            )
        )

        bind.importantDefaultText.setOnClickListener {
            // Does nothing when no level is selected, so the default view is not requested again.
            if (isAllLevelsOff()) return@setOnClickListener
            importanceLevels.forEach {
                it.selected = false
            }
            refreshImportanceFilter()
        }
        // Each icon toggles its own level and then applies the filter.
        importanceLevels.forEach { level ->
            level.iconView.setOnClickListener {
                level.selected = !level.selected
                refreshImportanceFilter()

                // Joins the selected level values with ";" and drops the last separator. For
                // example "1;3;" becomes "1;3", and with nothing selected the result is "".
                var s = ""
                importanceLevels.forEach {
                    if (it.selected) {
                        s += "${it.level};"
                    }
                }

                AnalysisApi.clickModItem(
                    this,
                    "topBar",
                    "filter",
                    "filterItems", s.removeSuffix(";"),
                )
            }
        }

        bind.periodAxisRecyclerView.adapter = periodAdapter
        bind.periodAxisRecyclerView.touchListener = { event, _ -> handleTouch(event) }
        // Scrolls the list to the tapped period's header row and marks that period as selected on
        // the axis.
        periodAdapter.onPeriodClickListener = {
            scrollToPeriod(periodAdapter.data[it])
            periodAdapter.selectIndex(it)
        }
    }

    fun isAllLevelsOff() = importanceLevels.all { !it.selected }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        // Full data replaces the adapter contents. If a scroll is pending and the filter is now
        // off, the saved row and offset are restored, and the pending mark is then cleared.
        viewModel.dataLD.observe(this) { list ->
            mainAdapter.setData(list)
            mainAdapter.notifyDataSetChanged()
            if (pendingScrollPosition >= 0 && isAllLevelsOff()) {
                mainScrollToPosition(pendingScrollPosition, savedScrollOffset, true)
                pendingScrollPosition = -1
            }
        }
        viewModel.pageStatusLD.observe(this) {
            // Codes 0, 2 and -1 switch the status view to content, empty or error. Codes 1 and
            // 4999 only redraw the list. Code 4 shows a loading-failed toast.
            when (it) {
                0 -> {
                    showContent()
                }
                2 -> {
                    showEmpty()
                }
                -1 -> {
                    showError()
                }
                1 -> {
                    mainAdapter.notifyDataSetChanged()
                }
                4999 -> {
                    mainAdapter.notifyDataSetChanged()
                }
                4 -> {
                    AHToastUtils.showFormattedResToast(R.string.loading_failed)
                }
            }
        }
        // The slot's value must be a non-empty list whose first entry is the start position and
        // whose size is the count. For example, value [5, 6, 7] with mode 10000 gives
        // notifyItemRangeInserted(5, 3). Mode 10001 maps to a range change and mode 10002 to a
        // range removal.
        viewModel.dataStatusLD.observe(this) { slot ->
            val position = slot.value!!.first()
            val count = slot.value.size
            when (slot.mode) {
                10000 -> {
                    mainAdapter.notifyItemRangeInserted(position, count)
                }
                10001 -> {
                    mainAdapter.notifyItemRangeChanged(position, count)
                }
                10002 -> {
                    mainAdapter.notifyItemRangeRemoved(position, count)
                }
            }
        }
        // Unless a filter restore is pending, requests data at info.location and jumps there. The
        // request size is mSize capped by the total count of all periods. For example, mSize 50
        // with period counts 10 and 20 requests 30.
        viewModel.defaultPeriod.observe(this) { info ->
            if (pendingScrollPosition < 0) {
                var scrollPosition = viewModel.getRootRealPosition(info.location)
                val rootParent = viewModel.getPreRootByRealPosition(info.location) as EventBean?

                val allSize = info.periods.sumBy { it.count }
                viewModel.getValtaNexDefault(
                    rootParent, info.location,
                    viewModel.mSize.coerceAtMost(allSize),
                    true
                )

                if (firstLoad) {
                    firstLoad = false

                    // With no saved reading id the content is always treated as shown; otherwise
                    // the view model decides.
                    val showContent = if (readingEventId.isEmpty()) true else viewModel.getReadingEventShowTitle()
                    val isPeriodRootEvent = info.periods.any { period -> period.from == info.location }
                    if (showContent && isPeriodRootEvent) {
                        // On the first load, when the location is the start of a period, the jump
                        // lands one row higher, for example 12 becomes 11, while 0 stays 0.
                        scrollPosition = (scrollPosition - 1).coerceAtLeast(0)
                    }
                }
                mainScrollToPosition(scrollPosition, 0, true)

                // Runs after the next layout, so the rows placed by the jump get requested.
                bind.mainRecyclerView.post {
                    requestVisiblePositions()
                }
            }

            updatePeriods(info)
            // Removing before adding keeps exactly one copy of the decoration attached.
            bind.mainRecyclerView.removeItemDecoration(periodDecoration)
            bind.mainRecyclerView.addItemDecoration(periodDecoration)
        }
        viewModel.filterPeriod.observe(this) { info ->
            info.location = 0
            viewModel.apply {
                val rootParent = getPreRootByRealPosition(info.location) as EventBean?
                getValtaNexWithFilter(rootParent, id = info.location, position = viewModel.mSize, reTry = true)
            }

            updatePeriods(info)
            mainScrollToPosition(viewModel.getRootRealPosition(info.location), 0, true)
            bind.mainRecyclerView.removeItemDecoration(periodDecoration)
        }

        viewModel.showTip.observe(this) {
            // Joins the Chinese labels of the selected levels with "、" and cuts the last one, so
            // levels one and three give "一、三". The toast only appears when at least one level is
            // selected.
            var s = ""
            importanceLevels.forEach {
                if (it.selected) {
                    s += "${it.cnLevel}、"
                }
            }
            if (s.isNotEmpty()) {
                s = s.substring(0, s.length - 1)
                AHToastUtils.showPlainToast(
                    ResUtils.getFormattedString(
                        R.string.valtaNex_hasShowLevelEvent,
                        s
                    )
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePeriods(info: LocationInfo) {
        periodAdapter.setData(info.periods)
        periodAdapter.notifyDataSetChanged()
        if (info.periods.sumBy {
                it.count
            } == 0) {
            hidePeriodAxis()
        } else {
            showPeriodAxis()
            delayToHidePeriodAxis()
        }
    }

    fun mainScrollToPosition(position: Int, offset: Int = 0, syncPeriodAxis: Boolean = false) {
        // The scroll listener is detached so the jump does not trigger per-scroll requests. It is
        // attached again in the pre-draw step.
        bind.mainRecyclerView.removeOnScrollListener(scrollListener)
        bind.mainRecyclerView.scrollToPosition(position)
        // On the next pre-draw, aligns the target row's top margin edge to offset pixels below the
        // list top. For example, top 120, margin 20 and offset 30 gives scrollBy(0, 70). If the
        // row is not laid out yet, only the rough scrollToPosition applies.
        bind.mainRecyclerView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val layoutManager = bind.mainRecyclerView.layoutManager as LinearLayoutManager
                val itemView = layoutManager.findViewByPosition(position)
                if (itemView != null) {
                    val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    val rawTop = itemView.top
                    val top = rawTop - lp.topMargin
                    bind.mainRecyclerView.scrollBy(0, top - offset)
                }

                // Removing itself makes this one-shot. Removing before adding the scroll listener
                // avoids attaching it twice when several jumps are queued.
                bind.mainRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)

                if (syncPeriodAxis) {
                    syncPeriodAxis(layoutManager.findFirstVisibleItemPosition())
                }
                bind.mainRecyclerView.removeOnScrollListener(scrollListener)
                bind.mainRecyclerView.addOnScrollListener(scrollListener)

                requestVisiblePositions()

                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    fun scrollToPeriod(period: LocationInfo.Period) {
        val data = mainAdapter.data
        // Matches the period's header row by TYPE_PERIOD and periodId. The app bar is expanded so
        // the header is not hidden under it.
        val index = data.indexOfFirst { it.itemType == EventBean.TYPE_PERIOD && it.eventId == period.periodId }
        mainScrollToPosition(index)
        bind.appBarLayout.setExpanded(true, true)
    }

    fun refreshImportanceFilter() {
        importanceLevels.forEach {
            val iconRes = if (it.selected) it.selectedIconRes else it.iconRes
            it.iconView.setImageResource(iconRes)
        }
        // With every level off, the default text is highlighted and the view model returns to the
        // default view at the event on screen.
        if (isAllLevelsOff()) {
            bind.importantDefaultText.setTextColor(ResUtils.getColor(R.color.color_FF7963))
            viewModel.filterBackToDefault(findVisibleEventId())
        } else {
            bind.importantDefaultText.setTextColor(ResUtils.getColor(R.color.text_1e))
            val levels = mutableListOf<Int>()
            importanceLevels.forEach { if (it.selected) levels.add(it.level) }
            // Only the first switch into filtered mode saves the spot, so changing levels while
            // already filtered keeps the first saved row and offset.
            if (pendingScrollPosition < 0) {
                if (viewModel.isValidData) {
                    val firstItem = (bind.mainRecyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    pendingScrollPosition = firstItem
                    (bind.mainRecyclerView.layoutManager as LinearLayoutManager)
                        .findViewByPosition(firstItem)?.let {
                            savedScrollOffset =
                                it.top - (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                        }
                }
            }
            // Requests the periods for the selected level values, anchored at the event currently
            // on screen.
            viewModel.getValtaNexPeriods(levels, findVisibleEventId())
        }
    }

    fun requestVisiblePositions() {
        val layoutManager = bind.mainRecyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // Asks the view model for every row from the first to the last visible one, and then syncs
        // the axis to the first row.
        for (i in first..last) {
            viewModel.requestPosition(i)
        }

        syncPeriodAxis(first)
    }

    fun syncPeriodAxis(firstVisiblePosition: Int) {
        // Stops when the row has no period id. The bounds check keeps a stale selectedIndex from
        // reading past data that was replaced.
        val periodId = viewModel.getPeriodId(firstVisiblePosition) ?: return
        if (periodAdapter.selectedIndex >= 0 && periodAdapter.selectedIndex < periodAdapter.data.size && (periodId == periodAdapter.data[periodAdapter.selectedIndex].periodId)) {
            return
        }
        // Selects the first axis entry with a matching id and scrolls the axis to it. The loop
        // stops at that first match.
        periodAdapter.data.forEachIndexed { index, period ->
            if (period.periodId == periodId) {
                if (periodAdapter.selectedIndex != index) {
                    periodAdapter.selectIndex(index)
                    bind.periodAxisRecyclerView.scrollToPosition(index)
                }
                return
            }
        }
    }

    fun showPeriodAxis() {
        // Cancels any pending hide so the axis stays on screen.
        cancelDelayJob()
        bind.periodAxisRecyclerView.animate()
            .setDuration(animDuration).translationX(0f).start()
    }

    fun hidePeriodAxis() {
        // Slides the axis right by its own width, moving it off its edge.
        bind.periodAxisRecyclerView.animate().setDuration(animDuration)
            .translationX(bind.periodAxisRecyclerView.width.toFloat()).start()
    }

    fun delayToHidePeriodAxis() {
        cancelDelayJob()
        // Hides the axis after 2 seconds on the main thread unless it is cancelled first. The
        // isActive check stops a cancelled job from hiding the axis.
        delayJob = launch(Dispatchers.Main) {
            delay(2000L)
            if (isActive) {
                hidePeriodAxis()
            }
        }
    }

    fun cancelDelayJob() {
        delayJob?.cancel()
    }

    fun handleTouch(event: MotionEvent) {
        // A touch down shows the axis and a touch up schedules its hide. Moves and other actions
        // leave it as it is.
        if (event.action == MotionEvent.ACTION_UP) {
            delayToHidePeriodAxis()
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            showPeriodAxis()
        }
    }

    override fun getUrlViewModel(): UrlViewModel = viewModel

    override fun onTopbarRightClick() {
        BigMapSearchActivity.actionStart(this, 13,null)
    }

    override fun onPause() {
        super.onPause()
        // Stops the tip loop while the screen is paused.
        tipControl.stopLoop()
    }

    override fun onResume() {
        super.onResume()
        // The tip loop restarts and the show event is logged only while the reading list is not
        // loading.
        if (!sequenceReadingExpand.isLoading()) {
            AnalysisApi.showHolderItem(this, "valtaNex")
            tipControl.startLoop()
        }
        entranceViewBuilder.onResume()
    }

    override fun onStop() {
        super.onStop()
        val layoutManager = bind.mainRecyclerView.layoutManager as LinearLayoutManager
        val visibleEventId = findVisibleEventId()
        // Finds the row of the visible content event. The method returns early when that event is
        // not in the adapter data.
        val scrollPosition = mainAdapter.data.indexOfFirst { it.eventId == visibleEventId }
        if (scrollPosition < 0 || scrollPosition >= mainAdapter.data.size) {
            return
        }
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        // isHead is true when the first visible row is at or above the content row. For example,
        // first row 4 and content row 5 gives true.
        val isHead = firstPos <= scrollPosition
        // The reading position is saved against the root ancestor of the visible event, not the
        // event itself.
        val rootEvent = viewModel.getRootParent(mainAdapter.data[scrollPosition]) as EventBean

        viewModel.saveReadingInfo(rootEvent.eventId, isHead)
    }

    fun findVisibleEventId(): String {
        // Checks the attached rows in child order, and the first row of a content type wins and
        // becomes readingEventId. If a child's position has no data item, the previous id is
        // returned at once.
        for (i in 0 until bind.mainRecyclerView.childCount) {
            val child = bind.mainRecyclerView.getChildAt(i)
            val childPosition = bind.mainRecyclerView.getChildAdapterPosition(child)
            val event = mainAdapter.data.getOrNull(childPosition) ?: return readingEventId
            if (viewModel.typeContent.contains(event.itemType)) {
                readingEventId = event.eventId
                return readingEventId
            }
        }
        return readingEventId
    }

    /**
     * Holds one filter toggle: its icon, the level value sent to the view model, two drawables,
     * the label for the toast and the current selection.
     */
    class ImportanceLevel(
        val iconView: ImageView,
        val level: Int,

        @DrawableRes
        val iconRes: Int,

        @DrawableRes
        val selectedIconRes: Int,

        val cnLevel: String,

        var selected: Boolean = false
    )
}
