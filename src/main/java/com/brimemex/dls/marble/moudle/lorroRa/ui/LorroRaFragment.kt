/*
 * Shows one country's event timeline as an expandable list, with a side period axis and three
 * importance-level filter toggles, all driven by LorroRaPageViewModel. loadData creates the view
 * model and gives it the country id. initViews registers the observers and wires the views.
 * onResume starts a page load when no default period has arrived yet. Observers push full or
 * ranged data changes into eventAdapter and reposition the list, while scrolling asks the view
 * model for the visible rows and keeps the axis selection in step. filterLevels and
 * pendingPosition carry the filter state and the saved scroll spot between filtered and unfiltered
 * loads.
 */
package com.brimemex.dls.marble.moudle.lorroRa.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.DrawableRes
import valtanex.ui.BookPeriodAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleBaseAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import com.brimemex.dls.marble.moudle.lorroRa.model.bean.EventBean
import events.RelatedCountry
import app.binding.FragmentLorroRaBinding
import app.binding.LorroRaBottomPopWindowBinding
import dialog.FullHeightBottomSheetDialog
import app.recycler.ItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.location.LocationInfo
import status.handler.ActivityStatusListener
import status.handler.StatusHandlerDelegate
import app.util.ResUtils
import lorrora.country.LorroRaPageViewModel
import com.brimemex.dls.marble.common.base.TreeDataList
import app.view.setOutlineStrokeWidth
import app.lorrora.TimelineDecoration
import app.lorrora.LorroRaAdapter

class LorroRaFragment : BaseViewBindFragment<FragmentLorroRaBinding>() {

    /**
     * Length in milliseconds of both the slide-in and slide-out animations of the period axis.
     */
    private val animDuration = 350L

    private val periodAdapter = BookPeriodAdapter(R.layout.item_chinese_history_period_index)
    private val eventAdapter = LorroRaAdapter()
    private val itemDecoration = TimelineDecoration()
    /**
     * Dragging reveals the axis and reaching idle schedules its hide. Each scroll step, while the
     * view model reports valid data, requests the visible rows and syncs the axis.
     * scrollToPositionWithOffset detaches this listener during programmatic jumps so those jumps
     * fire none of these callbacks.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> delayToHidePeriodAxis()
                RecyclerView.SCROLL_STATE_DRAGGING -> showPeriodAxis()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (viewModel.isValidData) {
                requestVisiblePositions()
            }
        }
    }
    private lateinit var viewModel: LorroRaPageViewModel
    private lateinit var importanceLevels: List<ImportanceLevel>

    private var pageStateView: StatusHandlerDelegate? = null
    /**
     * Offset saved together with pendingPosition: the first visible row's top minus its top
     * margin. For example, top 40 and margin 10 give 30, and replaying 30 as the offset puts the
     * row back at the same spot.
     */
    private var scrollOffset = 0
    private var delayHideJob: Job? = null //时间轴延迟隐藏任务
    /**
     * A value of -1 means no saved position. applyFilters sets it when entering filtered mode, and
     * the dataLD observer restores and clears it once no filter is selected. While it is 0 or
     * more, the defaultPeriod observer skips its own scroll.
     */
    private var pendingPosition = -1

    companion object {
        @JvmStatic
        fun newInstance(countryId: String): LorroRaFragment {
            val fragment = LorroRaFragment()
            fragment.countryId = countryId
            val args = Bundle()
            args.putString("countryId", countryId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cached id of the last content row found by getVisibleEventId. It stays unchanged when no
     * content row is on screen and is empty until one is found.
     */
    private var visibleEventId = ""

    /**
     * Only the first defaultPeriod emission may step the start position back by one row.
     */
    private var firstLoad: Boolean = true

    var countryId = ""
        private set
    /**
     * Set by openRelatedItem. When it is non-empty, onResume loads around this item instead of the
     * reading record.
     */
    private var relatedItemId = ""

    /**
     * Finds the period header row whose eventId equals the period's id, jumps there and expands
     * the app bar with animation.
     */
    private fun scrollToPeriod(period: LocationInfo.Period) {

        val targetPosition = eventAdapter.data.indexOfFirst {
            it.itemType == EventBean.TYPE_PERIOD && it.eventId == period.periodId
        }
        scrollToPositionWithOffset(targetPosition)
        bind.appBarLayout.setExpanded(true, true)

    }


    /**
     * Shifts the axis right by its own full width over animDuration.
     */
    private fun hidePeriodAxis() {
        bind.rvValtaNexPeriodAxis.animate()
            ?.setDuration(animDuration)
            ?.translationX(bind.rvValtaNexPeriodAxis.width.toFloat())
            ?.start()
    }

    private fun showPeriodAxis() {
        // The pending hide job and any running hide animation are cancelled first so neither can
        // undo this slide-in.
        cancelDelayHide()
        bind.rvValtaNexPeriodAxis.animate()
            ?.setDuration(animDuration)
            ?.translationX(0f)
            ?.start()
    }

    /**
     * Importance levels currently applied; an empty list means the default, unfiltered view.
     * setupRecyclerView, restoreFilters and the filterPeriod observer also read it.
     */
    private val filterLevels = ArrayList<Int>()
    /**
     * First redraws every icon from its selected flag. With no level selected, it returns the view
     * model to the default list around the visible event. Otherwise it collects the selected
     * levels, saves the scroll spot once, sets the filters and requests periods around the visible
     * event.
     */
    private fun applyFilters() {
        importanceLevels.forEach { it.updateSelection(it.selected) }
        if (isNoFilterSelected()) {
            filterLevels.clear()
            viewModel.filterBackToDefault(getVisibleEventId(), "")
        } else {
            filterLevels.clear()
            importanceLevels.forEach { levelInfo ->
                if (levelInfo.selected) {
                    filterLevels.add(levelInfo.level)
                }
            }
            //记录当前位置，做接口切换时使用
            if (pendingPosition < 0 && viewModel.isValidData) {
                // The spot is saved only when none is pending, so toggling between filter
                // combinations keeps the spot from the unfiltered list, which the dataLD observer
                // restores later.
                val layoutManager = bind.rvValtaNexMain.layoutManager as LinearLayoutManager
                pendingPosition = layoutManager.findFirstVisibleItemPosition()
                val firstView = layoutManager.findViewByPosition(pendingPosition)
                if (firstView != null) {
                    val top = firstView.top
                    val layoutParams = firstView.layoutParams as ViewGroup.MarginLayoutParams
                    scrollOffset = top - layoutParams.topMargin
                }
            }
            viewModel.setFilters(filterLevels)
            viewModel.getLorroRaPeriods(getVisibleEventId())
        }

    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Replaces all adapter data and refreshes every row. If a spot was saved and the filters
        // are now cleared, it scrolls back there with the saved offset, then drops the saved spot.
        viewModel.dataLD.observeInView(this) {
            eventAdapter.updateAll(it)
            eventAdapter.notifyDataSetChanged()
            if (pendingPosition >= 0 && isNoFilterSelected()) {
                scrollToPositionWithOffset(pendingPosition, scrollOffset, true)
                pendingPosition = -1
            }
        }
        viewModel.defaultPeriod.observeInView(this) {
            // Runs only when no saved spot is waiting. It requests the root position of the
            // location with argument 1 and scrolls there.
            if (pendingPosition < 0) {
                val rawPosition = viewModel.getRootRealPosition(it.location)
                var realPosition = rawPosition
                viewModel.requestPosition(viewModel.getRootRealPosition(it.location), 1)

                // On first load, when no event has been seen yet or getReadingEventShowTitle
                // returns true, and some period starts at this location, the target moves up one
                // row but not below 0. For example, 5 becomes 4, and 0 stays 0.
                if (firstLoad) {
                    firstLoad = false
                    if (visibleEventId.isEmpty() || viewModel.getReadingEventShowTitle(countryId)) {
                        val currentPeriod = it.periods.find { period ->
                            period.from == it.location
                        }
                        if (currentPeriod!=null){
                            realPosition = (realPosition-1).coerceAtLeast(0)
                        }
                    }
                }
                // Visible rows are not requested here; the post below requests them after the next
                // layout pass instead.
                scrollToPositionWithOffset(realPosition,0,true,false)
                bind.rvValtaNexMain.post {
                    requestVisiblePositions()
                }
            }
            bindPeriods(it)
            // Removing before adding keeps the decoration from being attached twice.
            bind.rvValtaNexMain.removeItemDecoration(itemDecoration)
            bind.rvValtaNexMain.addItemDecoration(itemDecoration)

        }
        viewModel.filterPeriod.observeInView(this) {
            // Filtered results always start from location 0, and this assignment changes the
            // emitted object itself. The timeline decoration is dropped while any filter is
            // applied.
            it.location = 0
            viewModel.requestPosition(viewModel.getRootRealPosition(it.location), 1)
            bindPeriods(it)
            scrollToPositionWithOffset(viewModel.getRootRealPosition(it.location),0,true)
            if (filterLevels.isNotEmpty()) {
                bind.rvValtaNexMain.removeItemDecoration(itemDecoration)
            }

        }
        viewModel.showTip.observeInView(this) {
            // Toasts only while resumed. It joins the cnLevel of every selected level with "、" and
            // drops the last separator, so levels 一 and 三 give "一、三". Nothing is shown when no
            // level is selected.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                var levelSuffix = ""
                importanceLevels.forEach { if (it.selected) levelSuffix += "${it.cnLevel}、" }
                if (levelSuffix.isNotEmpty()) {
                    levelSuffix = levelSuffix.substring(0, levelSuffix.length - 1)
                    AHToastUtils.showPlainToast(ResUtils.getFormattedString(R.string.valtaNex_hasShowLevelEvent, levelSuffix))
                }
            }
        }
        viewModel.focusTo.observeInView(this) {
            if (it != null) {
                scrollToPositionWithOffset(it,focus = true)
            }
        }
        viewModel.pageStatusLD.observeInView(this) {
            // Branches are tested in order, so a named constant equal to one of the raw numbers
            // below takes its own branch first. Statuses 1 and sub-loading only refresh the rows,
            // and 4 only shows a loading-failed toast.
            when (it) {
                LorroRaPageViewModel.PAGE_EMPTY -> showEmpty()
                LorroRaPageViewModel.PAGE_ERROR -> showError()
                LorroRaPageViewModel.PAGE_CONTENT -> showContent()
                0 -> pageStateView?.showContent()
                2 -> pageStateView?.showEmpty()
                -1 -> pageStateView?.showError()
                1, LorroRaPageViewModel.PAGE_STATE_SUB_LOADING -> eventAdapter.notifyDataSetChanged()
                4 -> AHToastUtils.showFormattedResToast(R.string.loading_failed)
            }
        }
        viewModel.dataStatusLD.observeInView(this) {
            // The payload must be a non-empty list, because first() throws on an empty one. Its
            // first element is the start index and its size is the count, so [7, 8, 9] affects 3
            // rows from index 7.
            val values = it.value as List<*>
            val start = (values.first() as Number).toInt()
            val count = values.size
            when (it.mode) {
                TreeDataList.ITEM_STATE_INSERT -> eventAdapter.notifyItemRangeInserted(start, count)
                TreeDataList.ITEM_STATE_CHANGE -> eventAdapter.notifyItemRangeChanged(start, count)
                TreeDataList.ITEM_STATE_REMOVE -> eventAdapter.notifyItemRangeRemoved(start, count)
            }
        }
    }


    private fun setupRecyclerView() {
        bind.srlValtaNex.finishLoadMoreWithNoMoreData()
        bind.srlValtaNex.setEnableFooterFollowWhenNoMoreData(true)
        bind.rvValtaNexMain.adapter = eventAdapter
        // The list and the axis both route touches to handleTouchEvent, so touching either one
        // shows the axis.
        bind.rvValtaNexMain.touchListener = { event, _ ->
            handleTouchEvent(event)
        }
        bind.rvValtaNexMain.addOnScrollListener(scrollListener)
        // A collapsed expandable row expands and is logged with its parent's id, which is empty
        // for a root row. An expanded row collapses. Rows without a next level do nothing here.
        eventAdapter.itemClickListener = { view, position, bean ->
            if (bean.isHasNextLevel && bean.isCollapsed) {
                viewModel.expand(bean)
                var parentEventId = ""
                if (bean.parent != null) {
                    parentEventId = bean.parent!!.eventId
                }
                AnalysisApi.clickOpen(this, "content", "jiajianFlag", "eventID", bean.eventId, "parentEventID", parentEventId)
            } else if (bean.isHasNextLevel) {
                viewModel.collapse(bean)
            }
        }
        // The reload action re-requests the children of the clicked row's parent, which must be an
        // EventBean.
        eventAdapter.reloadClickListener = {
            viewModel.getChildren(it.parent as EventBean)
        }
        eventAdapter.relatedClickListener = {
            AnalysisApi.clickShow(this, "contentList", "eventInWorld", "eventID", it.eventId)
            showCountryPicker(it)
        }
        // Only content and no-expand rows react; the activity receives the URL info for that
        // adapter position.
        eventAdapter.setOnItemClickListener { view, position, bean ->
            if ((bean?.itemType == ItemType.TYPE_CONTENT)||(bean?.itemType == EventBean.TYPE_NO_EXPAND)) {
                (mActivity as LorroRaActivity).setOriginUrls(viewModel.getUrlInfo(position))
                AnalysisApi.clickModItem(this, "contentList", "eventCard", "eventID", bean.eventId)
            }
        }
        val animator = DefaultItemAnimator()
        // Moves run at a fifth of DefaultItemAnimator's default duration, so rows shift quickly on
        // expand and collapse.
        animator.moveDuration /= 5
        bind.rvValtaNexMain.itemAnimator = animator
        // The timeline decoration is attached only while no filter is applied.
        bind.rvValtaNexMain.removeItemDecoration(itemDecoration)
        if (filterLevels.size == 0) {
            bind.rvValtaNexMain.addItemDecoration(itemDecoration)
        }
    }

    private fun setupImportanceFilters() {
        bind.tvImportantDefault.setOutlineStrokeWidth(0.8f)
        // Each level has a plain and a selected icon, plus the numeral label used in the showTip
        // toast.
        importanceLevels = listOf(
            ImportanceLevel(bind.ivImportanceLv1, EventBean.LEVEL_1, R.drawable.icon_wh_sun, R.drawable.icon_wh_sun_selected, "一"),
            ImportanceLevel(bind.ivImportanceLv2, EventBean.LEVEL_2, R.drawable.icon_wh_moon, R.drawable.icon_wh_moon_selected, "二"),
            ImportanceLevel(bind.ivImportanceLv3, EventBean.LEVEL_3, R.drawable.icon_wh_star, R.drawable.icon_wh_star_selected, "三")
        )
        // The default button clears every selection and reapplies. When nothing is selected it
        // returns early and starts no reload.
        bind.tvImportantDefault.setOnClickListener {
            if (isNoFilterSelected()) {
                return@setOnClickListener
            } else {
                importanceLevels.forEach { it.selected = false }
            }
            applyFilters()
        }
        importanceLevels.forEach { levelInfo ->
            levelInfo.imageView?.setOnClickListener {
                // Toggles this level, applies the filters, then logs the selected level values
                // joined by semicolons.
                levelInfo.selected = !levelInfo.selected
                applyFilters()
                var levels = ""
                importanceLevels.forEach {
                    if (it.selected) {
                        levels += "${it.level};"
                    }
                }
                levels = levels.removeSuffix(";")
                AnalysisApi.clickModItem(this, "filterBar", "filter", "filterItems", levels)
            }
        }
        bind.rvValtaNexPeriodAxis.adapter = periodAdapter
        bind.rvValtaNexPeriodAxis.touchListener = { event, _ ->
            handleTouchEvent(event)
        }
        // Tapping a period jumps the list to its header, marks it selected and logs its id.
        periodAdapter.onPeriodClickListener = { position ->
            scrollToPeriod(periodAdapter.data[position])
            periodAdapter.selectIndex(position)
            AnalysisApi.clickModItem(mActivity, "periodList", "result", "periodID", periodAdapter.data[position].periodId)
        }

    }

    private fun isNoFilterSelected(): Boolean {
        return importanceLevels.none { it.selected }
    }

    /**
     * Replaces the axis data and sums the event counts of all periods. A total of zero hides the
     * axis; otherwise it is shown and its hide is scheduled.
     */
    private fun bindPeriods(locationInfo: LocationInfo) {
        periodAdapter.updateAll(locationInfo.periods)
        periodAdapter.notifyDataSetChanged()
        var count = 0
        locationInfo.periods.forEach {
            count += it.count
        }
        if (count == 0) {
            hidePeriodAxis()
        } else {
            showPeriodAxis()
            delayToHidePeriodAxis()
        }
    }


    /**
     * Sends a request with argument 2 for each position from the first to the last visible row,
     * then syncs the axis to the first visible row.
     */
    private fun requestVisiblePositions() {
        val manager = bind.rvValtaNexMain.layoutManager as LinearLayoutManager
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        if (firstVisible <= lastVisible) {
            for (position in firstVisible..lastVisible) {
                viewModel.requestPosition(position, 2)
            }
        }
        syncPeriodSelection(firstVisible)
    }

    private fun delayToHidePeriodAxis() {
        // Cancelling the previous job means only the most recent 2-second timer can hide the axis.
        // The isActive check skips the hide if the job was cancelled at the moment it resumed.
        delayHideJob?.cancel()
        delayHideJob = launch(Dispatchers.Main) {
            delay(2000)
            if (isActive) {
                hidePeriodAxis()
            }
        }
    }

    private fun getVisibleEventId(): String {
        // Walks the attached children top to bottom. It stops at the first child with no matching
        // bean, or at the first content-type row, whose id it caches. It returns the cached id,
        // which may come from an earlier call.
        val count = bind.rvValtaNexMain.childCount
        for (index in 0 until count) {
            val child = bind.rvValtaNexMain.getChildAt(index)
            val adapterPosition = bind.rvValtaNexMain.getChildAdapterPosition(child)
            val bean = eventAdapter.data.getOrNull(adapterPosition)
            if (bean == null) {
                break
            } else if (viewModel.typeContent.contains(bean.itemType)) {
                visibleEventId = bean.eventId
                break
            }
        }
        return visibleEventId
    }

    @SuppressLint("SetTextI18n")
    fun showCountryPicker(bean: EventBean) {
        AnalysisApi.exposeModForced(mActivity, "eventInWorld")
        val bottomSheetDialog = FullHeightBottomSheetDialog(mContext)
        val layoutInflater = LayoutInflater.from(context)

        val bindDialog = LorroRaBottomPopWindowBinding.inflate(layoutInflater)
        val contentView = bindDialog.root
        bottomSheetDialog.setContentView(contentView)
        val cancel = bindDialog.cancelText
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setOnDismissListener {
            AnalysisApi.endModShow(mActivity, "eventInWorld")
        }
        bindDialog.relatedCountryList.adapter = CountryAdapter()
        (bindDialog.relatedCountryList.adapter as SingleBaseAdapter<RelatedCountry>).updateAll(bean.relatedCountry)
        (bindDialog.relatedCountryList.adapter as SingleBaseAdapter<RelatedCountry>).setOnItemClickListener { view, position, item ->
            AnalysisApi.clickModItem(mActivity, "eventInWorld", "result", "countryID", item.countryId)
            bottomSheetDialog.dismiss()
            (mActivity as LorroRaActivity).selectCountryItem(item.countryId, bean.relatedItemId)
        }
        bottomSheetDialog.show()



    }

    private fun syncPeriodSelection(firstVisible: Int) {

        // Maps the first visible position to a period id and does nothing when the view model
        // returns null.
        val periodId = viewModel.getPeriodId(firstVisible) ?: return

        // 如果该时间段已选中，不重复更新
        val periodCount = periodAdapter.data.size
        val currentIndex = periodAdapter.selectedIndex
        if (currentIndex in 0..<periodCount) {
            if (periodId == periodAdapter.data[currentIndex].periodId) {
                return
            }
        }
        // An id missing from the axis data leaves the current selection unchanged.
        val targetIndex = periodAdapter.data.indexOfFirst { it.periodId == periodId }
        if (targetIndex < 0) {
            return
        }
        if (periodAdapter.selectedIndex != targetIndex) {
            //更新时间轴选中的时间段并滚动到该位置
            periodAdapter.selectIndex(targetIndex)
            bind.rvValtaNexPeriodAxis.scrollToPosition(targetIndex)
        }

    }


    /**
     * Each row shows the country name inside a formatted string.
     */
    class CountryAdapter : SingleBaseAdapter<RelatedCountry>(R.layout.item_world_history_bottom_pop_window) {
        override fun viewBindData(holder: RecyclerViewHolder, t: RelatedCountry, i: Int) {
            holder.setTextVisible(R.id.tv_name, ResUtils.getFormattedString(R.string.lorroRa_lookOverHistoryOf, t.name))
        }
    }

    /**
     * Observers are registered before the views are wired. The status delegate's retry calls
     * reloadData. restoreFilters runs last so filterLevels, which outlives the view, redraws the
     * icons of a recreated view.
     */
    override fun initViews(view: View?, bundle: Bundle?) {
        observeViewModel()
        pageStateView = StatusHandlerDelegate(bind.layoutMain) {
            reloadData()
        }.also {
            it.addStatusListener(ActivityStatusListener(this))
        }
        bind.ivQuestionMark.setOnClickListener {
            tipDialog.show()
        }
        setupImportanceFilters()
        setupRecyclerView()
        restoreFilters()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The id from the arguments wins over the field, and the view model is scoped to this
        // fragment.
        countryId = arguments?.getString("countryId") ?: countryId
        viewModel = ViewModelProvider(this).get(LorroRaPageViewModel::class.java)
        viewModel.setCountryId(countryId)
        (mActivity as LorroRaActivity).attachSequenceReading()

    }

    override fun onDestroyView() {
        // Drops the view references held by ImportanceLevel objects, the status delegate and both
        // adapters, because these fields outlive the destroyed view.
        importanceLevels.forEach { it.imageView = null }
        pageStateView = null
        bind.rvValtaNexPeriodAxis.adapter = null
        bind.rvValtaNexMain.adapter = null
        super.onDestroyView()
    }

    /**
     * Finds the adapter index of the visible event and saves its root parent's id. It also saves
     * whether the first visible position is at or above that row, and stores the root id on the
     * activity for this country.
     */
    override fun onPause() {
        super.onPause()
        val manager = bind.rvValtaNexMain.layoutManager as LinearLayoutManager
        val eventId = getVisibleEventId()
        val index = eventAdapter.data.indexOfFirst { it.eventId == eventId }
        if (index >= 0 && index < eventAdapter.data.size) {
            // 保存当前阅读到的根事件
            viewModel.saveReadingInfo(
                countryId,
                (viewModel.getRootParent(eventAdapter.data[index]) as EventBean).eventId,
                manager.findFirstVisibleItemPosition() <= index
            )
            (mActivity as LorroRaActivity).setItemIdForCountry(
                countryId,
                (viewModel.getRootParent(eventAdapter.data[index]) as EventBean).eventId
            )
        }
    }

    /**
     * Registers the view model with the activity and reapplies the filters. If no default period
     * has arrived yet, it loads by the related item when one is set. Otherwise it uses the reading
     * record, then the activity's stored id, then an empty id.
     */
    override fun onResume() {
        super.onResume()
        (mActivity as LorroRaActivity).setExpandViewModel(viewModel)
        restoreFilters()
        // 尚未加载时按阅读记录或关联条目加载
        if (viewModel.defaultPeriod.value == null) {
            if (relatedItemId.isEmpty()) {
                viewModel.pageReload(
                    viewModel.getReadingEventId(countryId)
                        ?: (mActivity as LorroRaActivity).getItemIdForCountry(countryId) ?: "",
                    ""
                )
            } else {
                viewModel.pageReload("", relatedItemId)
            }
        }
    }

    /**
     * Drops any saved spot and reloads around the last seen content event.
     */
    override fun reloadData() {
        pendingPosition = -1
        viewModel.pageReload(visibleEventId)
        (mActivity as LorroRaActivity).refreshSequenceReading()
    }

    private fun cancelDelayHide() {
        delayHideJob?.cancel()
        bind.rvValtaNexPeriodAxis.animate().cancel()
    }

    /**
     * A press shows the axis and a release schedules its hide; other actions such as move or
     * cancel are ignored.
     */
    private fun handleTouchEvent (event:MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            delayToHidePeriodAxis()
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            showPeriodAxis()
        }
    }

    /**
     * Schedules the axis hide and pushes filterLevels to the view model. The icons are redrawn
     * only when some level is applied.
     */
    private fun restoreFilters() {
        delayToHidePeriodAxis()
        viewModel.setFilters(filterLevels)
        if (filterLevels.size == 0) {
            return
        }
        importanceLevels.forEach {
            it.updateSelection(filterLevels.contains(it.level))
        }

    }

    /**
     * Clears all filter state and icons without starting a load; openRelatedItem reloads right
     * after calling it.
     */
    private fun resetFilters() {
        pendingPosition = -1
        filterLevels.clear()
        viewModel.setFilters(filterLevels)
        importanceLevels.forEach { it.selected = false }
        importanceLevels.forEach {
            it.updateSelection(it.selected)
        }
    }


    /**
     * Targets the first content-type row whose eventId matches the URL's id.
     */
    fun scrollToUrlItem(urlInfo: UrlInfo) {
        val position = eventAdapter.data.indexOfFirst { it?.eventId == urlInfo.id && viewModel.typeContent.contains(it.itemType)  }
        scrollToPositionWithOffset(position, 0, true)
    }

    /**
     * This can arrive before loadData has created the view model. In that case only the id is
     * stored, and onResume later loads around it.
     */
    fun openRelatedItem(relatedItemId: String) {
        this.relatedItemId = relatedItemId
        if (this::viewModel.isInitialized) {
            resetFilters()
            viewModel.pageReload("",relatedItemId)
        }
    }

    /**
     * Works in two steps. scrollToPosition brings the row on screen, then just before the next
     * draw scrollBy moves it so its top minus margin sits offset pixels below the list top. For
     * example, top 120, margin 8 and offset 0 scroll by 112. If the row is not laid out by then,
     * only the first jump applies. The scroll listener is re-added inside onPreDraw, so neither
     * jump triggers axis or row requests.
     */
    fun scrollToPositionWithOffset(position: Int,offset: Int=0,focus:Boolean=false,requestVisible:Boolean=true) {
        bind.rvValtaNexMain.removeOnScrollListener(scrollListener)
        bind.rvValtaNexMain.scrollToPosition(position)
        bind.rvValtaNexMain.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val manager = bind.rvValtaNexMain.layoutManager as LinearLayoutManager
                val itemView = manager.findViewByPosition(position)
                if (itemView != null) {
                    val top = itemView.top
                    val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    val scrollCoordinate = top-(layoutParams.topMargin) - offset
                    bind.rvValtaNexMain.scrollBy(0,scrollCoordinate)
                }

                bind.rvValtaNexMain.viewTreeObserver.removeOnPreDrawListener(this)
                if (focus) {
                    syncPeriodSelection(manager.findFirstVisibleItemPosition())
                }
                bind.rvValtaNexMain.addOnScrollListener(scrollListener)
                if (requestVisible) {
                    requestVisiblePositions()
                }
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    /**
     * Created on the first tap of the question mark and reused afterwards.
     */
    private val tipDialog: FullHeightBottomSheetDialog by lazy {
        FullHeightBottomSheetDialog(mContext).apply {
            setContentView(R.layout.layout_chinese_history_tip)
        }
    }

    /**
     * Click handlers change selected directly without touching the icon. updateSelection sets the
     * flag and the icon together, and applyFilters brings every icon back in line with its flag.
     */
    class ImportanceLevel(
        var imageView: ImageView?,
        val level: Int,
        @DrawableRes val iconRes: Int,
        @DrawableRes val selectedIconRes: Int,
        val cnLevel: String,
        var selected: Boolean = false
    ) {
        fun updateSelection(selected: Boolean) {
            this.selected = selected
            if (selected) {
                this.imageView?.setImageResource(selectedIconRes)
            } else {
                this.imageView?.setImageResource(iconRes)
            }
        }
    }

}
