/*
 * Shows one area's war entries as an expandable tree list (rvWar) next to a period index axis
 * (rvPeriod), with both driven by LiveData from a fragment-scoped WarPageViewModel. onResume asks
 * the view model for either the default or the filtered period set. The matching observer fills
 * the axis, loads a page of entries and aligns the list to a cached or saved position. Whole-list
 * replacements arrive through dataLD and range updates through dataStatusLD. Scrolling asks the
 * view model for each visible position and keeps the axis selection in step, while the axis slides
 * in on drag or touch and slides out two seconds after scrolling stops. The filters list picks
 * default or filtered mode, and onPause stores the position as a start index in default mode or an
 * end index in filtered mode.
 */
package com.brimemex.dls.marble.moudle.allWar.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import war.ui.WarPeriodIndexAdapter
import war.ui.WarTreeAdapter
import data.warning.WarningItem as WarBean
import data.warning.WarningArea as WarPeriodCache
import data.warning.WarningArea.Period
import app.binding.WarContentBinding
import com.bratelor.dls.marble.baseui.recyclerview.layoutmanager.ExceptionLayoutManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.PageSlot
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparent
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import status.handler.StatusHandler
import app.util.ResUtils
import app.war.WarPageViewModel
import kotlin.math.min

/**
 * warFragment is assigned only in newInstance, so a fragment created any other way has it
 * uninitialised; onResume checks isWarFragmentReady before handing it the view model, while the
 * analytics calls use it directly.
 */
class WarContentFragment : BaseViewBindFragment<WarContentBinding>() {
    lateinit var viewModel: WarPageViewModel
    private lateinit var warAdapter: WarTreeAdapter
    private lateinit var periodAdapter: WarPeriodIndexAdapter
    /**
     * Receives the view model in onResume and is the module owner passed to every AnalysisApi
     * call.
     */
    lateinit var warFragment: AreaTabFragment
    /**
     * Stays -1 only when arguments is null; area 1 hides the period axis, skips axis syncing and
     * is the only area whose root items expand automatically.
     */
    private var areaId: Int = -1

    /**
     * Holds at most one filter type (1 sun, 2 moon, 3 star), because onFilterChecked clears it
     * before adding; empty means the default, unfiltered mode.
     */
    private var filters = mutableListOf<Int>()
    /**
     * Removed whenever a filter is applied and re-added when returning to the default view.
     */
    private val itemDecoration = WarItemDecoration()
    /**
     * Becomes true once expandDefaultRoots has expanded at least one root, after which list
     * updates no longer trigger auto-expansion.
     */
    private var defaultExpanded = false

    /**
     * Dragging shows the axis, idle schedules its hiding, and every scroll delta requests the
     * visible items; alignToPosition detaches this listener while it scrolls the list itself.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> this@WarContentFragment.onScrollDragging()
                RecyclerView.SCROLL_STATE_IDLE -> this@WarContentFragment.onScrollIdle()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            this@WarContentFragment.requestVisibleItems()
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        warAdapter = WarTreeAdapter()
        // requestVisibleItems, getFirstVisiblePosition and alignToPosition treat this manager as a
        // LinearLayoutManager, so it has to remain one.
        bind.rvWar.layoutManager = ExceptionLayoutManager(activity)
        bind.rvWar.addItemDecoration(itemDecoration)
        bind.rvWar.adapter = warAdapter
        warAdapter.onExpandClickListener = { view, position, warBean ->
            this.onWarItemToggle(view, position, warBean)
        }
        // A reload on a placeholder re-requests the children of its parent, so the clicked item
        // must have a non-null parent.
        warAdapter.onReloadClickListener = { warBean ->
            this.loadChildren(warBean)
        }
        warAdapter.onItemClickListener = { view, position, warBean ->
            this.onWarItemOpen(view, position, warBean)
        }
        bind.rvWar.addOnScrollListener(scrollListener)

        // 设置时间列表
        periodAdapter = WarPeriodIndexAdapter()
        bind.rvPeriod.adapter = periodAdapter
        // Only press and release of the touch matter here; see handleTouch.
        bind.rvPeriod.touchListener = { p, v ->
            this.onPeriodAxisTouch(p, v)
        }
        periodAdapter.listener = { v ->
            this.onPeriodClick(v)
        }

        setupFilterClicks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so -1 results only when there is no arguments
        // bundle at all.
        areaId = arguments?.getInt("areaId") ?: -1
        // Observers are registered here with the fragment as owner, so they stay attached across
        // view recreation for the whole fragment lifetime.
        viewModel = ViewModelProvider(this)[WarPageViewModel::class.java]
        viewModel.setSortType(areaId)
        observe()
    }

    private fun setupFilterClicks() {
        // 默认
        bind.tvDefault.setOnClickListener { v ->
            this.onAllFilterClick(v)
        }

        // 白天
        bind.ivSun.setOnClickListener { v ->
            this.onSunFilterClick(v)
        }

        // 黑夜
        bind.ivMoon.setOnClickListener { v ->
            this.onMoonFilterClick(v)
        }

        bind.ivStar.setOnClickListener { v ->
            this.onStarFilterClick(v)
        }
    }

    private fun onScrollIdle() {
        // 延迟收起时间轴
        scheduleHidePeriodAxis()
    }

    /**
     * Scrolls the list to the chosen period's header, marks that axis row selected and reports the
     * click with its periodId.
     */
    private fun onPeriodClick(pos: Int) {
        scrollToPeriodItem(periodAdapter.data[pos] as Period)
        periodAdapter.selectedIndex = pos
        AnalysisApi.clickModItem(warFragment, "periodList", "result", "periodID",
                (periodAdapter.data[pos] as Period).periodId)
    }

    /**
     * 滚动到指定的时间点
     */
    fun scrollToPeriodItem(period: Period) {
        // Linear search for the first period-header row whose warId equals the periodId; with no
        // match newPosition stays -1 and alignToPosition applies no offset.
        var newPosition = -1
        val list: List<WarBean> = warAdapter.data
        for (p in list.indices) {
            val item: WarBean = list[p]
            if (item.itemType == WarBean.TYPE_PERIOD && item.warId == period.periodId) {
                newPosition = p
                break
            }
        }
        alignToPosition(newPosition)
    }

    /**
     * The payload is a list of adapter positions whose first element is the start and whose size
     * is the count, so it must be non-empty and contiguous; [5, 6, 7] with mode 10000 becomes
     * notifyItemRangeInserted(5, 3). Any other mode is ignored.
     */
    private fun onDataStatusChanged(status: PageSlot<List<Int>>?) {
        status?: return
        val range = status.value as List<Int>
        val pos = range.first()
        val count = range.size
        when(status.mode) {
            10000 -> warAdapter.notifyItemRangeInserted(pos, count)
            10001 -> warAdapter.notifyItemRangeChanged(pos, count)
            10002 -> warAdapter.notifyItemRangeRemoved(pos, count)
        }
    }

    private fun onPeriodAxisTouch(event: MotionEvent, large: Boolean) {
        handleTouch(event)
    }

    /**
     * ACTION_DOWN brings the axis in and ACTION_UP starts the hide timer; moves and cancels change
     * nothing.
     */
    private fun handleTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            scheduleHidePeriodAxis()
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            showFilterBar()
        }
    }

    private var delayHideJob: Job? = null

    /**
     * Cancelling first leaves only the newest timer alive, so every idle or touch-up restarts the
     * full 2000 ms before the axis hides; isActive skips hiding if the job was cancelled during
     * the delay.
     */
    private fun scheduleHidePeriodAxis() {
        delayHideJob?.cancel()
        delayHideJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000L)
            if (isActive) {
                hideFilterBar()
            }
        }
    }

    private fun onScrollDragging() {
        showFilterBar()
    }

    /**
     * Cancels any pending hide so the axis does not slide out straight after being shown, then
     * moves it back to its resting x over 350 ms.
     */
    private fun showFilterBar() {
        cancelHideJob()
        bind.rvPeriod.animate()
            .setDuration(350)
            .translationX(0F)
            .start()
    }

    /**
     * Slides the axis right by its own width plus 2 dp so it ends fully past its resting edge; for
     * example, a width of 40 px at 2 dp = 6 px gives a translation of 46 px.
     */
    private fun hideFilterBar() {
        bind.rvPeriod.animate()
            .setDuration(350)
            .translationX((bind.rvPeriod.width + ResUtils.dpToPx(2f)).toFloat())
            .start()
    }

    /**
     * 0 shows content, 1 loading, 2 empty, -1 error, and 4 only shows a toast without changing the
     * page. In empty or error states the filter bar stays visible only while a filter is active,
     * so the user can still leave the filtered mode.
     */
    private fun onPageStatusChanged(state: Int?) {
        when(state) {
            0 -> {
                bind.layoutFilter.isVisible = true
                showContent()
            }
            1 -> {
                showLoading()
            }
            2 -> {
                bind.layoutFilter.isVisible = filters.size != 0
                showEmpty()
            }
            -1 -> {
                bind.layoutFilter.isVisible = filters.size != 0
                showError()
            }
            4 -> {
                AHToastUtils.showFormattedResToast(R.string.loading_failed)
            }
            else -> {  }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observe() {
        viewModel.defaultPeriod.observe(this, Observer<WarPeriodCache?> { p  ->
            this@WarContentFragment.onDefaultPeriodChanged(p)
        })

        viewModel.filterPeriod.observe(this, Observer<WarPeriodCache?> { p ->
            this@WarContentFragment.onFilterPeriodChanged(p)
        })

        viewModel.dataLD.observe(this, Observer<List<WarBean>?> { p ->
            this@WarContentFragment.onWarListChanged(p)
        })

        viewModel.dataStatusLD.observe(this, Observer<PageSlot<List<Int>>?> { p ->
            this@WarContentFragment.onDataStatusChanged(p)
        })

        viewModel.pageStatusLD.observe(this) { p: Int? ->
            this@WarContentFragment.onPageStatusChanged(p)
        }

    }

    /**
     * Set by reportPeriodExposure when the axis has no selection yet, and consumed once by the
     * next default-period update.
     */
    private var pendingPeriodReport = false

    /**
     * Ignored while a filter is active. The page request starts at p.location and asks for
     * min(mSize, total period counts) items; for example, mSize 20 with periods counting 5 and 8
     * requests 13.
     */
    private fun onDefaultPeriodChanged(p: WarPeriodCache?) {
        p?: return
        if (filters.size <= 0) {
            // 默认，添加所有时间条
            periodAdapter.setData(p.periods)
            periodAdapter.notifyDataSetChanged()

            // 没缓存，使用默认对齐
            if (viewModel.getStartIndex() == -1) {
                viewModel.loadPage(viewModel.getPreRootByRealPosition(p.location) as WarBean?, p.location,
                        min(viewModel.mSize, p.periods.sumOf { it.count }), true)
                if (viewModel.getPreference(areaId.toString()).isEmpty()) {
                    alignToPosition(0)
                } else {
                    alignToPosition(viewModel.getRootRealPosition(p.location))
                }
            } else {
                alignToPosition(viewModel.getStartIndex())
            }

            if (pendingPeriodReport) {
                pendingPeriodReport = false
                // The deferred exposure reports the period of the root at the loaded location
                // rather than an axis selection.
                val pid = viewModel.getPeriodId(viewModel.getRootRealPosition(p.location))
                AnalysisApi.exposeModForced(warFragment, "contentList", "countryID", "$areaId", "periodID", pid)
            }

            updateEmptyState()
        }
    }

    /**
     * Filtered counterpart of onDefaultPeriodChanged that uses the end index as its cached
     * position; it acts only when a filter is active and data arrived.
     */
    private fun onFilterPeriodChanged(p: WarPeriodCache?) {
        // 显示根据筛选得到的数据
        if (filters.size != 0 && p != null) {
            // 根据筛选结果，显示时间轴
            periodAdapter.setData(p.periods)
            periodAdapter.notifyDataSetChanged()

            // 没缓存，使用默认对齐方式
            if (viewModel.getEndIndex() == -1) {
                // Filtered pages always load from position 0 with the same min(mSize, total count)
                // size, and the axis is then set from the period of position 0.
                viewModel.loadFilteredPage(viewModel.getPreRootByRealPosition(0) as WarBean?, 0,
                        min(viewModel.mSize, p.periods.sumOf { it.count }), true)
                bind.rvWar.scrollToPosition(0)
                scrollToPeriod(0)
            } else {
                alignToPosition(viewModel.getEndIndex())
            }
            updateEmptyState()
        }
    }

    /**
     * Replaces the whole adapter data, tries the one-time default expansion, then starts the axis
     * hide timer.
     */
    private fun onWarListChanged(list: List<WarBean>?) {
        list ?: return
        warAdapter.setData(list)
        warAdapter.notifyDataSetChanged()
        if (!defaultExpanded) {
            expandDefaultRoots(list)
        }
        scheduleHidePeriodAxis()
    }

    private fun loadChildren(warBean: WarBean) {
        viewModel.getChildren(warBean.parent as WarBean)
    }

    /**
     * Casts the host activity to WarActivity, so the fragment must be hosted by one; the reading
     * target comes from the view model by adapter position.
     */
    private fun onWarItemOpen(view: View, position: Int, warBean: WarBean) {
        (mActivity as WarActivity).showSequenceReading(viewModel.getUrlInfo(position))
        AnalysisApi.clickModItem(warFragment, "contentList", "result", "warContentID", warBean.warId,
                    "countryID", areaId.toString(), "periodID", viewModel.getPeriodId(position))
    }

    /**
     * Expands only an item that has a next level and is collapsed; anything else, including a
     * leaf, is passed to collapse.
     */
    private fun onWarItemToggle(view: View, position: Int, warBean: WarBean) {
        if (warBean.isHasNextLevel && warBean.isCollapsed) {
            viewModel.expand(warBean)
        } else {
            viewModel.collapse(warBean)
        }
    }

    /**
     * Retry reloads whichever mode is active: the filtered periods, or the default periods from
     * the saved preference.
     */
    private fun onRetryClick(view: View) {
        if (filters.size > 0) {
            viewModel.loadFilterPeriod("")
        } else {
            viewModel.loadDefaultPeriod(viewModel.getPreference(areaId.toString()))
        }
    }

    /**
     * Leaving default mode records the first visible position as the start index and caches the
     * default data so it can be restored later. Picking the already selected filter returns early,
     * and picking another one deselects the other icons.
     */
    fun onFilterChecked(view: ImageView, type: Int) {
        //不允许重复选择
        if (filters.size == 0) {
            viewModel.setStartIndex(getFirstVisiblePosition())
            filters.add(type)
            view.isSelected = true
            viewModel.setStartIndex(getFirstVisiblePosition())
            viewModel.cacheData()
        } else {
            if (filters.contains(type)) return
            filters.clear()
            filters.add(type)
            bind.ivSun.isSelected = false // 只允许选中一个按钮
            bind.ivMoon.isSelected = false
            bind.ivStar.isSelected = false
            view.isSelected = true
        }

        // Resetting the end index to -1 makes onFilterPeriodChanged load from position 0 instead
        // of restoring a filtered position.
        viewModel.setEndIndex(-1)
        viewModel.setFilters(filters)

        bind.tvDefault.setTextColor(ResUtils.getColor(R.color.white))
        bind.tvDefault.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        viewModel.loadFilterPeriod("")

        bind.rvWar.removeItemDecoration(itemDecoration)

        AnalysisApi.clickModItem(warFragment, "filter", "filter", "filterItems", "$type")
    }

    /**
     * Brings the icons and the default label in line with filters; it is called on every resume.
     */
    fun updateFilterStyles() {
        viewModel.setFilters(filters)
        if (filters.size == 0) {
            bind.tvDefault.setTextColor(ResUtils.getColor(R.color.themecolor))
            bind.tvDefault.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            bind.tvDefault.setTextColor(ResUtils.getColor(R.color.white))
            bind.tvDefault.setTypeface(Typeface.DEFAULT)
            bind.ivSun.isSelected = false // 只允许选中一个按钮
            bind.ivMoon.isSelected = false
            bind.ivStar.isSelected = false
            if (filters[0] == 1) {
                bind.ivSun.isSelected = true
            } else if (filters[0] == 2) {
                bind.ivMoon.isSelected = true
            } else if (filters[0] == 3) {
                bind.ivStar.isSelected = true
            }
        }
    }

    /**
     * A no-op when already unfiltered; otherwise it resets the styles, clears filters and reloads
     * from the saved preference.
     */
    private fun onAllFilterClick(view: View) {
        if (filters.size == 0) return
        bind.tvDefault.setTextColor(ResUtils.getColor(R.color.themecolor))
        bind.tvDefault.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        bind.ivSun.isSelected = false // 只允许选中一个按钮
        bind.ivMoon.isSelected = false
        bind.ivStar.isSelected = false
        filters.clear()
        viewModel.setFilters(filters)

        viewModel.loadWar(viewModel.getPreference(areaId.toString()))
        // Removing before adding keeps the decoration from being attached twice.
        bind.rvWar.removeItemDecoration(itemDecoration)
        bind.rvWar.addItemDecoration(itemDecoration)

        AnalysisApi.clickModItem(warFragment, "filter", "filter", "filterItems", "0")
    }

    private fun onSunFilterClick(view: View) {
        onFilterChecked(bind.ivSun, 1)
    }

    private fun onMoonFilterClick(view: View) {
        onFilterChecked(bind.ivMoon, 2)
    }

    private fun onStarFilterClick(view: View) {
        onFilterChecked(bind.ivStar, 3)
    }

    /**
     * Cancels without clearing the reference; a cancelled job is harmless to cancel again.
     */
    private fun cancelHideJob() {
        if (delayHideJob != null) {
            delayHideJob!!.cancel()
        }
    }

    /**
     * Asks the view model for every visible position, so positions 3 to 7 produce five requests,
     * then syncs the axis to the first visible item.
     */
    private fun requestVisibleItems() {
        // 请求需要显示的列表项
        val layoutManager = bind.rvWar.layoutManager as LinearLayoutManager
        val first: Int = layoutManager.findFirstVisibleItemPosition()
        val last: Int = layoutManager.findLastVisibleItemPosition()
        if (first <= last) {
            for (i in first..last) {
                viewModel.requestPosition(i)
            }
        }

        // 根据当前可见项调整时间轴位置
        scrollToPeriod(first)
    }

    // 根据项目位置定位时间轴
    private fun scrollToPeriod(position: Int) {
        if (areaId == 1) return // 该区域不展示时间轴
        // No period id for this position means no axis change.
        val period = viewModel.getPeriodId(position)
        if (period.isEmpty()) return
        val size = periodAdapter.getData().size
        val oldSelected = periodAdapter.selectedIndex
        // The bounds check guards the read of the current selection; if it already shows this
        // period, nothing moves.
        if (oldSelected >= 0 && oldSelected < size) {
            if (period == (periodAdapter.getData().get(periodAdapter.selectedIndex) as Period).periodId) return
        }
        // Linear search of the axis rows; the axis scrolls only when the selection actually
        // changes.
        for (k in 0 until periodAdapter.getData().size) {
            val item: Period = periodAdapter.getData().get(k) as Period
            if (item.periodId == period) {
                if (periodAdapter.selectedIndex != k) {
                    periodAdapter.selectedIndex = k
                    bind.rvPeriod.scrollToPosition(k)
                }
                break
            }
        }

    }

    /**
     * Scrolls so the item at newPosition sits at the top of the list, less its top margin.
     */
    fun alignToPosition(newPosition: Int) {
        // 对齐期间移除滚动监听，对齐完成后再加回
        bind.rvWar.removeOnScrollListener(scrollListener)
        // scrollToPosition only brings the item on screen; the exact offset can be measured only
        // after the next layout, hence the pre-draw listener.
        bind.rvWar.scrollToPosition(newPosition)
        val vto = bind.rvWar.viewTreeObserver
        vto?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val layoutManager: RecyclerView.LayoutManager? = bind.rvWar.layoutManager
                if (layoutManager !is LinearLayoutManager) {
                    return true
                }
                val view = layoutManager.findViewByPosition(newPosition)
                if (view != null) {
                    val lp =
                        view.layoutParams as ViewGroup.MarginLayoutParams
                    val mTopMargin = lp.topMargin
                    // Shifts by the view's top minus its top margin, so a view at top 120 with
                    // margin 8 scrolls by 112; for a position with no laid-out view, such as -1,
                    // no shift is made.
                    bind.rvWar.scrollBy(0, view.top - mTopMargin)
                }
                // The listener runs once; the scroll listener is re-attached and visible items are
                // requested by hand, because the alignment scroll happened while the listener was
                // off.
                bind.rvWar.viewTreeObserver?.removeOnPreDrawListener(this)
                bind.rvWar.addOnScrollListener(scrollListener)
                requestVisibleItems()
                return true
            }
        })
    }

    /**
     * Falls back to the saved preference and walks the attached children in layout order; the
     * first content-type row yields its root's warId, and a child with no data at its position
     * ends the search.
     */
    fun getFirstVisibleWarId(): String {
        var warId = viewModel.getPreference(areaId.toString())
        for (i in 0 until bind.rvWar.childCount) {
            val child: View = bind.rvWar.getChildAt(i)
            val index: Int = bind.rvWar.getChildAdapterPosition(child)
            val bean: WarBean = warAdapter.data.getOrNull(index) ?: break
            if (viewModel.typeContent.contains(bean.itemType)) {
                warId = (viewModel.getRootParent(bean) as WarBean).warId
                break
            }
        }
        return warId
    }

    /**
     * Returns 0 instead of NO_POSITION when nothing is laid out.
     */
    fun getFirstVisiblePosition(): Int {
        val layoutManager = bind.rvWar.layoutManager as LinearLayoutManager
        val pos = layoutManager.findFirstVisibleItemPosition()
        return if (pos == RecyclerView.NO_POSITION) 0 else pos
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    /**
     * Stops a pending hide so it does not animate the axis after the view is gone.
     */
    override fun onDestroyView() {
        cancelHideJob()
        super.onDestroyView()
    }

    /**
     * Saves the first visible root's warId as this area's preference; default mode caches a start
     * index plus data, while filtered mode keeps only the end index.
     */
    override fun onPause() {
        super.onPause()
        viewModel.savePreference(areaId.toString(), getFirstVisibleWarId())
        if (filters.size == 0) {
            viewModel.setStartIndex(getFirstVisiblePosition())
            viewModel.cacheData()
        } else {
            viewModel.setEndIndex(getFirstVisiblePosition())
        }
    }

    /**
     * The first resume, with no default period yet, loads periods for the current mode; later
     * resumes only call refresh.
     */
    override fun onResume() {
        super.onResume()
        if (isWarFragmentReady()) warFragment.setViewModel(viewModel)

        updateFilterStyles()

        if (viewModel.defaultPeriod.value == null) {
            if (filters.size == 0) {
                // 加载默认的时间轴
                viewModel.loadDefaultPeriod(viewModel.getPreference(areaId.toString()))
            } else {
                // 加载筛选的时间轴
                viewModel.loadFilterPeriod("")
            }
        } else viewModel.refresh()
    }

    fun isWarFragmentReady(): Boolean {
        return this::warFragment.isInitialized
    }

    fun isPeriodAdapterReady(): Boolean {
        return this::periodAdapter.isInitialized
    }

    /**
     * Status views cover only fl_content, and the error view's retry goes to onRetryClick.
     */
    override fun createStatusHandler(container: ViewGroup): StatusHandler {
        val content: ViewGroup = container.findViewById(R.id.fl_content)
        val handler = super.createStatusHandler(content)
        val errorView = ErrorViewTransparent(mContext).apply {
            setLoadingListener {
                this@WarContentFragment.onRetryClick(it)
            }
        }
        handler.setErrorView(errorView)
        handler.setEmptyView(EmptyViewTransparent(mContext))
        return handler
    }

    fun trackContentList() {
        AnalysisApi.exposeMod(warFragment, "contentList")
    }

    /**
     * Reports at once when the axis has a selected period; otherwise it defers to the next
     * default-period update.
     */
    fun reportPeriodExposure() {
        // 时间轴未就绪时，先记录，待对齐后再上报
        if (isPeriodAdapterReady() && periodAdapter.data.size > 0 && periodAdapter.selectedIndex > -1) {
            AnalysisApi.exposeModForced(warFragment, "contentList", "countryID", "$areaId", "periodID",
                    (periodAdapter.data[periodAdapter.selectedIndex] as Period).periodId)
        } else {
            pendingPeriodReport = true
        }
    }

    /**
     * Finds the first content row whose warId equals urlInfo.id; with no match the index is -1 and
     * no offset is applied.
     */
    fun scrollToUrlInfo(urlInfo: UrlInfo) {
        val index = warAdapter.getData().indexOfFirst {
            (it as? WarBean)?.let {warItem ->
                warItem.warId == urlInfo.id && viewModel.typeContent.contains(warItem.itemType)
            } ?: false
        }
        alignToPosition(index)
    }

    fun scrollToTop() {
        alignToPosition(0)
    }

    /**
     * The axis is hidden for area 1; the filter bar shows whenever the axis has periods, or while
     * a filter is active.
     */
    fun updateEmptyState() {
        bind.rvPeriod.isVisible = areaId != 1
        if (periodAdapter.data.size == 0) {
            bind.layoutFilter.isVisible = filters.size != 0
        } else {
            bind.layoutFilter.isVisible = true
        }
    }

    companion object {
        /**
         * 创建框架页面实例
         *
         * @return 框架页面实例
         */
        @JvmStatic
        fun newInstance(warFragment: AreaTabFragment, areaId: Int): WarContentFragment {
            // The area id goes through arguments, while warFragment is set directly on the
            // instance.
            val fragment = WarContentFragment()
            val args = Bundle()
            args.putInt("areaId", areaId)
            fragment.arguments = args
            fragment.warFragment = warFragment
            return fragment
        }
    }

    /**
     * Runs only for area 1 in unfiltered mode with valid data. Collapsed top-level content items
     * with children are gathered first and then expanded, and the flag is set only if one was
     * expanded, so an empty result is retried on the next list.
     */
    fun expandDefaultRoots(list: List<WarBean>) {
        // 只默认展开一次 不在筛选条件里
        if (!viewModel.isValidData() || filters.size > 0 || areaId != 1) return

        val willExpandList = ArrayList<WarBean>()
        for (item in list) {
            if (viewModel.typeContent.contains(item.itemType)
                && item.parent == null && item.isHasChild
                && item.isCollapsed) {
                willExpandList.add(item)
            }
        }

        for (item in willExpandList) {
            viewModel.expand(item)
            defaultExpanded = true // 只展开一次根节点
        }
    }
}
