/*
 * Shows a timeline list of history items together with a recommendation board row, a filter bar
 * and a drop-down panel of filter options. ProfessionalHistoryViewModel supplies every list
 * through observers registered in observe(), and placeholder entries are shown until real data
 * arrives. Taps on the filter bar run animated open, swap and close paths on the options panel. A
 * bit-flag state guards these paths, and choosing an option asks the view model for a filtered
 * list. A scroll listener records the first visible item and requests items that are still null,
 * and onStop saves the first visible item's id.
 */
package com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domainhistory.FilterItem.FilterItem
import app.domainhistory.HistoryItem
import app.binding.TaldeMexBinding
import channel.entrance.ChannelEntranceManager
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomNoDataHeader
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.countMatching
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.bigMap2.BigMapSearchActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.model.bean.ProfessionalHistoryRecommendItem
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexMore.ui.TaldeMexMoreActivity
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.ui.TaldeMexSearchResultActivity
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.history3.FilterAdapter
import app.history3.FilterOptionAdapter
import app.history3.HistoryItemAdapter
import app.history3.ProfessionalRecommendAdapter
import app.history3.TimelineItemDecoration
import kotlin.math.max
import app.taldemex.ProfessionalHistoryViewModel
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.top100.Top100ListLoader
import app.top100.Top100Mapper
import app.util.CollectionUtils
import app.util.ResUtils
import app.util.ViewUtils
import app.view.setVisibleOrGone
import webview.article.UrlListController
import webview.UrlSource
import webview.article.UrlViewModel

/**
 * 科学年表首页
 */
@SuppressLint("NotifyDataSetChanged")
class TaldeMexActivity : BaseViewBindActivity<TaldeMexBinding>(), UrlSource {

    /**
     * The filter states are distinct bits (1, 2, 4), so filterStatus is tested with bitwise and:
     * "and (OPENING or CLOSING) != 0" means an animation is running, and "and IDLE != 0" means it
     * is idle.
     */
    companion object {

        /**
         * 搜索
         */
        const val REQUEST_CODE_SEARCH = 18

        /**
         * 空闲
         */
        const val FILTER_STATE_IDLE = 1
        /**
         * 收起中
         */
        const val FILTER_STATE_CLOSING = 2
        /**
         * 展开中
         */
        const val FILTER_STATE_OPENING = 4

        @JvmStatic
        fun start(ctx: Context) {
            // The click is recorded for the channel entrance before the screen is launched.
            ChannelEntranceManager.recordClick(ChannelEnum.TechnologyHistory)
            val intent = Intent(ctx, TaldeMexActivity::class.java)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun actionStart(context: Context) {
            // Only delegates to start, so both entry points record the channel click.
            start(context)

        }
    }

    /**
     * Assigned inside observe(), which runs during initViews; touching it earlier throws
     * UninitializedPropertyAccessException, and that includes the lazy urlController.
     */
    private lateinit var viewModel: ProfessionalHistoryViewModel

    /**
     * 专业年表类型
     */
    private val listType = 1

    /**
     * 上次停留的条目位置
     */
    private var firstVisiblePosition = -1
    /**
     * Becomes true when the list observer first emits and false again on placeholder state 4996.
     * The scroll listener and onStop ignore positions while it is false.
     */
    private var dataLoaded = false

    /**
     * 连续阅读的控制器
     */
    private val urlController: UrlListController by lazy {
        // Built on first access, with the view model as the URL source. Its click callback finds
        // the adapter position of the item with the same id by a linear scan and scrolls there.
        UrlListController(this, viewModel, 5).also { controller ->
            controller.setUrlClickListener {
                var target = -1
                val data = historyAdapter.data
                // Viewed as nullable elements because the list may still hold null placeholders,
                // which the safe call skips.
                val iterator = (data as List<HistoryItem?>).iterator()
                var pos = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item?.id == it.id) {
                        target = pos
                        break
                    }
                    pos++
                }
                // If no id matched, target stays -1; scrollToPosition ignores it, as well as
                // position 0.
                scrollToPosition(target)
            }
            controller.prepareShow(bind.fragmentContainer)
        }
    }

    /**
     * 科学年表列表
     */
    private val historyAdapter = HistoryItemAdapter()

    /**
     * 推荐榜单
     */
    private val recommendAdapter = ProfessionalRecommendAdapter()

    /**
     * 推荐榜单的控制器
     */
    private lateinit var boardControl : Top100ListLoader<ProfessionalHistoryRecommendItem>

    /**
     * 过滤选项
     */
    private val filterAdapter = FilterAdapter { isSelector: Boolean, item: FilterItem? ->
            if (filterStatus and (FILTER_STATE_OPENING or FILTER_STATE_CLOSING) != 0) {
                // Taps are ignored while an open or close animation is running.
                return@FilterAdapter
            }
            // The filter bar is disabled until the chosen animation path turns it back on.
            setFilterClickable(false)
            // The current options height is read before the row changes, so a swap can animate the
            // difference between the old and new rows.
            val oldOptionHeight = bind.rvTaldeMexFilterOptions.measuredHeight
            // The row currently shown, put back temporarily when the new row is shorter.
            val lastItem = filterOptionAdapter.getRowData()

            if (isSelector && item != null) {
                filterOptionAdapter.updateRow(item)
            }

            // The panel is made visible and its translation reset, so the following measurement
            // gives its natural height.
            bind.layoutFilterOptionMain.visibility = View.VISIBLE
            bind.layoutFilterOption.translationY = 0f
            measureFilterOptions()
            // The measure spec caps this at the refresh layout's height, so equality below means
            // the panel fills the whole area.
            val layoutHeight = bind.layoutFilterOption.measuredHeight
            val optionHeight = bind.rvTaldeMexFilterOptions.measuredHeight
            if (isSelector) {
                filterStatus = FILTER_STATE_OPENING
                // A full-height panel gets flat colours instead of the rounded bottom-corner
                // drawables.
                if (layoutHeight == bind.srlTaldeMex.height) {
                    // 不支持圆角
                    bind.layoutFilterOption.setBackgroundColor(ResUtils.getColor(R.color.color_F7F7F7))
                    bind.tvReset.setBackgroundColor(Color.WHITE)
                    bind.tvConfirm.setBackgroundColor(ResUtils.getColor(R.color.color_FF7963))
                } else {
                    bind.layoutFilterOption.setBackgroundResource(R.drawable.shape_bottom_radius_6dp)
                    bind.tvReset.setBackgroundResource(R.drawable.background_roundcorners_bottom_left_6dp_white)
                    bind.tvConfirm.setBackgroundResource(R.drawable.background_roundcorners_bottom_right_6dp)
                }
                // A visible cover means the panel is already open, so this is a swap from one row
                // to another and not a fresh open.
                if (isFilterOptionVisible()) {
                    // New row shorter: the old row is restored and the panel slides up by the
                    // difference, then the new row is set. Example: old 400 px, new 250 px, so the
                    // panel animates from 0 to -150 and at -150 swaps rows and resets to 0.
                    if (oldOptionHeight > optionHeight) {
                        filterOptionAdapter.updateRow(lastItem!!)
                        measureFilterOptions()
                        val animator = ValueAnimator.ofFloat(0f, (-oldOptionHeight + optionHeight).toFloat())
                        animator.duration = animDuration
                        animator.addUpdateListener { valueAnimator: ValueAnimator ->
                            val value = valueAnimator.animatedValue as Float
                            bind.layoutFilterOption.translationY = value
                            updateBottomOffsets()
                            // The last animation frame delivers the exact end value, so this
                            // equality acts as the completion check.
                            if (value == (-oldOptionHeight + optionHeight).toFloat()) {
                                if (item == null) {
                                    return@addUpdateListener
                                }
                                filterOptionAdapter.updateRow(item)
                                filterOptionAdapter.notifyItemRangeChanged(0, item.valueTransformed.size)
                                bind.layoutFilterOption.translationY = 0f
                                filterStatus = FILTER_STATE_IDLE
                            }
                        }
                        animator.start()
                    } else {
                        // New row taller or equal: it is already laid out, so the panel starts
                        // shifted by the difference and slides down to 0. Example: old 250 px, new
                        // 400 px, so it animates from -150 to 0.
                        bind.layoutFilterOption.translationY = (oldOptionHeight - optionHeight).toFloat()
                        val animator = ValueAnimator.ofFloat(bind.layoutFilterOption.translationY, 0f)
                        animator.duration = animDuration
                        resetBottomOffsets()
                        animator.addUpdateListener { valueAnimator: ValueAnimator ->
                            val value = valueAnimator.animatedValue as Float
                            bind.layoutFilterOption.translationY = value
                            updateBottomOffsets()
                            if (value == 0f) {
                                filterStatus = FILTER_STATE_IDLE
                            }
                        }
                        animator.start()
                    }
                    // In the swap paths the bar becomes clickable at once, but filterStatus still
                    // blocks new taps until the animation reaches idle.
                    setFilterClickable(true)
                } else {
                    // Fresh open: the cover fades in while the panel slides down from its own
                    // height above. Alpha is (h + value) / h, so with h = 500 and value = -250 the
                    // alpha is 0.5.
                    bind.layoutCover.visibility = View.VISIBLE
                    bind.layoutCover.alpha = 0f
                    val translation = -layoutHeight.toFloat()
                    bind.layoutFilterOption.translationY = translation
                    val animator: ValueAnimator = ValueAnimator.ofFloat(translation, 0f)
                    animator.duration = animDuration
                    resetBottomOffsets()
                    animator.addUpdateListener { valueAnimator: ValueAnimator ->
                        val value = valueAnimator.animatedValue as Float
                        bind.layoutFilterOption.translationY = value
                        bind.layoutCover.alpha = (layoutHeight + value) / layoutHeight
                        updateBottomOffsets()
                        if (value == 0f) {
                            setFilterClickable(true)
                            filterStatus = FILTER_STATE_IDLE
                        }
                    }
                    animator.start()
                }
            } else {
                // Close: the panel slides from 0 to -h. Alpha is (-h - value) / -h, which goes
                // from 1 at 0 to 0 at -h. At the end the cover is removed and the container made
                // invisible.
                filterStatus = FILTER_STATE_CLOSING
                val animator = ValueAnimator.ofFloat(0f, -layoutHeight.toFloat())
                animator.duration = animDuration
                animator.addUpdateListener { valueAnimator: ValueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    bind.layoutFilterOption.translationY = value
                    bind.layoutCover.alpha = (-layoutHeight - value) / -layoutHeight
                    updateBottomOffsets()
                    if (valueAnimator.animatedValue as Float == -layoutHeight.toFloat()) {
                        bind.layoutCover.visibility = View.GONE
                        bind.layoutFilterOptionMain.visibility = View.INVISIBLE
                        filterStatus = FILTER_STATE_IDLE
                        setFilterClickable(true)
                    }
                }
                animator.start()
            }
        }

    /**
     * Holds exactly one of the three state bits at a time.
     */
    private var filterStatus = FILTER_STATE_IDLE

    /**
     * Duration in milliseconds shared by all filter panel animations.
     */
    private val animDuration = 300L

    /**
     * 二级过滤选项
     */
    private val filterOptionAdapter = FilterOptionAdapter { item: FilterItem ->
            viewModel.applyFilter(item.code ?: return@FilterOptionAdapter)
            // The request is read after applyFilter, so it already includes the option just
            // chosen.
            val filterRequest = viewModel.getFilterRequest()
            // When no filter has a non-empty value, the plain first page is reloaded with no
            // filter.
            if (filterRequest.countMatching { _, request -> request.value.isNotEmpty() } == 0) {
                viewModel.getProfessionalHistoryList(listType, 1)
            } else {
                // With a filter set, the new list is anchored at the index of the first visible
                // item, when that position is in range.
                val pos = max(0, firstVisiblePosition)
                if (firstVisiblePosition in 0 until historyAdapter.data.size) {
                    val historyItem: HistoryItem? = historyAdapter.data[pos]
                    // A null placeholder at that position anchors at index 0.
                    viewModel.getProfessionalHistoryList(listType, filterRequest, historyItem?.index ?: 0, 1, 0)
                } else {
                    viewModel.getProfessionalHistoryList(listType, filterRequest, 0, 1, 0)
                }
            }
        }

    /**
     * initBoardControl must run before observe(), because the recommendation observer appends to
     * boardControl. observe() must run before the three view model requests, because it creates
     * the view model.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        bind.rvTaldeMexFilter.adapter = filterAdapter
        bind.rvTaldeMexRecommend.adapter = recommendAdapter
        bind.rvTaldeMex.adapter = historyAdapter
        bind.rvTaldeMexFilterOptions.adapter = filterOptionAdapter
        // These lists keep a fixed size, so content changes do not trigger a re-layout of the
        // RecyclerView itself.
        bind.rvTaldeMexFilter.setHasFixedSize(true)
        bind.rvTaldeMexRecommend.setHasFixedSize(true)
        bind.rvTaldeMexFilterOptions.setHasFixedSize(true)
        bind.rvTaldeMexFilter.addItemDecoration(SpacingDecoration(0, 1, 15f, 0f, 0f))
        bind.rvTaldeMex.addItemDecoration(TimelineItemDecoration())
        // Board taps are ignored while the filter is animating or open. A top100 entry opens its
        // category list, the last position opens the "more" page, and any other entry with an id
        // opens its article page.
        recommendAdapter.setOnItemClickListener { _, position, data ->
            if (isFilterBusy()) {
                return@setOnItemClickListener
            }
            data.top100Item?.let {
                Top100CategoryListActivity.actionStart(this@TaldeMexActivity, it)
            } ?: if (position == recommendAdapter.itemCount - 1) {
                TaldeMexMoreActivity.actionStart(this@TaldeMexActivity)
            } else {
                if (data.id.isNullOrEmpty()) {
                    return@setOnItemClickListener
                }
                AnalysisApi.clickModItem(this@TaldeMexActivity, "list", "result", "articleID", data.id)
                H5Builder.from(this@TaldeMexActivity)
                        .id(2, data.id)
                        .start()
            }
        }

        // Entries without an id are placeholders and are ignored. Other taps hand the controller a
        // URL list built from the adapter data around the tapped position.
        historyAdapter.setOnItemClickListener { _, position, data ->
            if (data?.id.isNullOrEmpty()) {
                return@setOnItemClickListener
            }
            urlController.updateUrls(viewModel.convertToUrlList(historyAdapter.data, position))
        }

        // Tapping the dim cover closes the panel by clearing the bar selection, unless the filter
        // is busy.
        bind.layoutCover.setOnClickListener {
            if (isFilterBusy()) {
                return@setOnClickListener
            }
            filterAdapter.clearSelection()
        }

        bind.tvReset.setOnClickListener { filterOptionAdapter.clearChecks() }
        // Confirm syncs the checked options first, then clears the bar selection to close the
        // panel.
        bind.tvConfirm.setOnClickListener {
            filterOptionAdapter.syncData()
            filterAdapter.clearSelection()
        }

        // Layout offset changes only reposition the buttons when idle; while animating, each frame
        // calls updateBottomOffsets itself.
        bind.layoutFilterOptionMain.offsetListener = {
            if (filterStatus and FILTER_STATE_IDLE != 0) {
                updateBottomOffsets()
            }
        }

        // This listener is detached and re-attached by scrollToPosition around programmatic
        // scrolls.
        bind.rvTaldeMex.addOnScrollListener(scrollListener)
        initBoardControl()

        observe()
        // A no-data header, with load-more finished as "no more data" and pull-to-refresh
        // disabled, leaves both gestures inactive.
        header = CustomNoDataHeader(this)
        bind.srlTaldeMex.setRefreshHeader(header)
        header.setNoMoreData(true)
        bind.srlTaldeMex.finishLoadMoreWithNoMoreData()
        bind.srlTaldeMex.setEnableRefresh(false)
        // Recommendations, filters and the history list are requested in that order.
        viewModel.getRecommendList(listType)
        viewModel.getFilterList(listType)
        viewModel.getProfessionalHistoryList(listType)

        // 骨架屏
        var list = ArrayList<ProfessionalHistoryRecommendItem>(10)
        repeat(10) {
            list.add(ProfessionalHistoryRecommendItem())
        }
        recommendAdapter.updateAll(list)
        var arrayList = ArrayList<FilterItem?>(4)
        repeat(4) {
            arrayList.add(null)
        }
        filterAdapter.updateAll(arrayList)
        var historyList = ArrayList<HistoryItem>(6)
        repeat(6) {
            historyList.add(HistoryItem())
        }
        historyAdapter.updateAll(historyList)
    }

    private lateinit var header : CustomNoDataHeader

    private fun observe() {
        // The view model is scoped to this activity, and the same instance also backs the URL
        // controller and getUrlViewModel.
        viewModel = ViewModelProvider(this).get(ProfessionalHistoryViewModel::class.java)
        // Recommendation data goes through boardControl, whose listener fills the adapter. The
        // whole section is hidden when the list is empty.
        viewModel.getRecommend().observe(this) { list ->
            boardControl.append(list)
            bind.layoutTaldeMexRecommend.setVisibleOrGone(!CollectionUtils.isCollectionEmpty(list))
        }
        viewModel.getFilter().observeInLifecycle(this) {
            filterAdapter.updateAll(it)
        }
        // Mode 0 replaces the list and scrolls to the given index. Any other mode only refreshes
        // rows 0 to size - 1 in place, using the emitted list's size or 0 when null.
        viewModel.getData().observeInLifecycle(this) {
            dataLoaded = true
            if (it != null && it.mode == 0) {
                @Suppress("UNCHECKED_CAST")
                historyAdapter.setData(it.value as List<HistoryItem>)
                historyAdapter.notifyDataSetChanged()
                scrollToPosition(it.index)
            } else {
                historyAdapter.notifyItemRangeChanged(0, (it?.value as List<*>?)?.size ?: 0)
            }
        }
        // The view model reports load states as integers: 0 is loading, 2 is empty, -1 is error, 4
        // is a load failure toast, and 996, 1996 and 4996 request placeholders for the board, the
        // filters and the list.
        viewModel.getState().observeInLifecycle(this) {
            when (it) {
                // 开始加载
                0 -> {
                    bind.layoutMain.visibility = View.GONE
                }
                // 无数据
                2 -> {
                    bind.layoutMain.visibility = View.VISIBLE
                    showEmpty()
                }
                // 出错
                -1 -> {
                    bind.layoutMain.visibility = View.VISIBLE
                    showError()
                }
                // 加载失败
                4 -> {
                    AHToastUtils.showFormattedResToast(R.string.loading_failed)
                }
                // 推荐榜单占位
                996 -> {
                    val arrayList = ArrayList<ProfessionalHistoryRecommendItem>(10)
                    repeat(10) {
                        arrayList.add(ProfessionalHistoryRecommendItem())
                    }
                    recommendAdapter.updateAll(arrayList)
                }
                // 过滤选项占位
                1996 -> {
                    val arrayList = ArrayList<FilterItem?>(4)
                    repeat(4) {
                        arrayList.add(null)
                    }
                    filterAdapter.updateAll(arrayList)
                }
                // 年表列表占位
                4996 -> {
                    // While the list shows placeholders, dataLoaded is false, so scroll and stop
                    // positions are not recorded.
                    bind.layoutMain.visibility = View.GONE
                    dataLoaded = false
                    val arrayList = ArrayList<HistoryItem?>(6)
                    repeat(6) {
                        arrayList.add(null)
                    }
                    historyAdapter.setData(arrayList)
                    historyAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    /**
     * Serves the same view model as the URL source for the reading controller.
     */
    override fun getUrlViewModel(): UrlViewModel {
        return viewModel
    }

    override fun createStatusHandler(): StatusHandler {
        // Retry in the error or empty state goes through reloadData.
        return StatusHandlerDelegate(
                bind.layoutMain
        ) {
            reloadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are handled here; everything else goes to super.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                // Request 17 returns an item id as "backId", and the list scrolls to the matching
                // item, or not at all if none matches.
                17 -> {
                    val value = data?.getStringExtra("backId")
                    var pos = -1
                    for ((i, item) in historyAdapter.data.withIndex()) {
                        if (item?.id == value) {
                            pos = i
                            break
                        }
                    }
                    scrollToPosition(pos)
                    return
                }
                // A search result carrying a keyword opens the search result page with that
                // keyword.
                REQUEST_CODE_SEARCH -> {
                    if (data != null) {
                        val keyWord = data.getStringExtra("keyword")
                        //搜索
                        if (keyWord != null) {
                            TaldeMexSearchResultActivity.actionStart(this, 12, keyWord)
                        }
                    }
                    return
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 初始化推荐榜单
     */
    private fun initBoardControl() {
        // The loader maps each board entry to a recommendation item with Top100Mapper.
        boardControl = Top100ListLoader(2, this, converter = { Top100Mapper.toHistoryItem(it) })
        boardControl.addListener { boardList ->
            val topCount = boardList.count { element -> element.icon == "TOP" }
            repeat(topCount) {
                boardList.removeAt(boardList.size - 1)
            }
            val moreItem = ProfessionalHistoryRecommendItem()
            moreItem.title = ResUtils.getString(R.string.moreRecommend)
            boardList.add(moreItem)
            recommendAdapter.updateAll(boardList)
        }
        boardControl.request()
    }

    private fun setFilterClickable(status: Boolean) {
        filterAdapter.clickable = status
    }

    /**
     * Returns true while an animation runs. When idle with the panel open, it closes the panel and
     * also returns true, so the caller's action is replaced by the close.
     */
    private fun isFilterBusy(): Boolean {
        if (filterStatus and FILTER_STATE_IDLE != 0) {
            if (isFilterOptionVisible()) {
                filterAdapter.clearSelection()
                return true
            }
        } else {
            return true
        }
        return false
    }

    private fun updateBottomOffsets() {
        // Offset is the space below the app bar minus the visible panel bottom. Example:
        // coordinator 1000 and app bar bottom 200 give 800; a 900 px panel at translation 0 gives
        // -100, so the buttons lift 100 px to stay on screen. A positive result resets them to 0.
        val offset = -(bind.layoutFilterOption.height + bind.layoutFilterOption.translationY) + (bind.coordinator.height - bind.appBar.bottom)
        if (offset < 0) {
            bind.tvReset.translationY = offset
            bind.tvConfirm.translationY = offset
        } else {
            resetBottomOffsets()
        }
    }

    private fun isFilterOptionVisible(): Boolean {
        return bind.layoutCover.visibility == View.VISIBLE
    }

    private fun measureFilterOptions() {
        // The options list height is reset to WRAP_CONTENT before measuring, so a fixed height
        // from an earlier layout does not hold the panel at its old size.
        ViewUtils.setViewHeight(bind.rvTaldeMexFilterOptions, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Width is unconstrained and height is capped at the refresh layout's height.
        bind.layoutFilterOption.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(bind.srlTaldeMex.height, View.MeasureSpec.AT_MOST))
    }

    private fun resetBottomOffsets() {
        bind.tvReset.translationY = 0f
        bind.tvConfirm.translationY = 0f
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun onTopbarRightClick() {
        super.onTopbarRightClick()
        if (isFilterBusy()) {
            return
        }
        // The top bar's right button opens the search page unless the filter is busy.
        BigMapSearchActivity.actionStart(this, 12, null)
    }

    override fun reloadData() {
        // The reader's web view is released before reloading.
        urlController.releaseWebView()
        // Recommendations and filters are re-requested only if every entry is still a placeholder,
        // meaning no recommendation has an id and no filter has a code. The list and the board are
        // always reloaded.
        if (recommendAdapter.data.countMatching { _, element -> element?.id != null } == 0) {
            viewModel.getRecommendList(listType)
        }
        if (filterAdapter.data.countMatching { _, element -> element?.code != null } == 0) {
            viewModel.getFilterList(listType)
        }
        viewModel.reload(listType)
        boardControl.request()
    }

    override fun initDatas(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Analytics are reported only when the reading controller is not loading; this access also
        // creates the controller lazily.
        if (!urlController.isLoading()) {
            AnalysisApi.showHolderItem(this, "technology")
        }
    }

    override fun onStop() {
        super.onStop()
        // The reading position is saved only for a real loaded item whose position is in range and
        // whose id is not null.
        if (!(firstVisiblePosition in 0 until historyAdapter.data.size)) {
            return
        }
        historyAdapter.data[firstVisiblePosition]?.let {
            if (it.id == null || !dataLoaded) {
                return@let
            }
            viewModel.saveProfessionalHistoryReadingId(listType, it.id!!)
        }
    }

    override fun onBackPressed() {
        if (isFilterBusy()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * 自动跳转的位置
     */
    private var scrollPosition = 0

    private fun scrollToPosition(position: Int) {
        // Positions below 1 are ignored, so the list never scrolls to the top this way.
        if (position < 1) {
            return
        }
        scrollPosition = position

        // The scroll listener is detached so that the jump neither records a position nor requests
        // items. The pre-draw listener attaches it again.
        bind.rvTaldeMex.removeOnScrollListener(scrollListener)
        bind.rvTaldeMex.scrollToPosition(scrollPosition)
        bind.rvTaldeMex.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    private val preDrawListener: ViewTreeObserver.OnPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        // Runs once after the jump: it scrolls by the target view's top, so the item sits flush
        // with the list top, then removes itself. A target that is not laid out gives an offset of
        // 0.
        override fun onPreDraw(): Boolean {
            val manager = bind.rvTaldeMex.layoutManager as LinearLayoutManager
            val view = manager.findViewByPosition(scrollPosition)
            bind.rvTaldeMex.scrollBy(0, view?.top ?: 0)
            bind.rvTaldeMex.viewTreeObserver.removeOnPreDrawListener(this)
            bind.rvTaldeMex.addOnScrollListener(scrollListener)
            return true
        }
    }

    /**
     * A null entry is an item not yet loaded, so its position is requested from the view model.
     * Only a loaded first item updates firstVisiblePosition.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!dataLoaded) {
                return
            }
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            val firstItem = historyAdapter.data[first]
            val lastItem = historyAdapter.data[last]
            if (lastItem == null) {
                viewModel.requestPosition(listType, last)
            }
            if (firstItem == null) {
                viewModel.requestPosition(listType, first)
            } else {
                firstVisiblePosition = first
            }
        }
    }
}
