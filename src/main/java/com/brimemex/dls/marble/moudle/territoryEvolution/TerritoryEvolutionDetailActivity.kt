/*
 * Shows territory evolution events one at a time in a vertical list that cannot be scrolled by the
 * user, with pull-down to go back, a per-event "read next" button and a drawer event list to jump
 * around. The start intent carries either the whole period event list plus the selected event, or
 * only country and event ids, in which case the period list is requested through the view model.
 * Both routes end in observeEventList, which flattens the periods into items, finds the starting
 * index by event id and requests that event's detail. The detail observer then writes the result
 * into items and refreshes the row, title, counter and drawer selection. Navigation moves
 * currentIndex before each request and saves the old value in previousIndex, which revertSelection
 * restores when a request fails or the target has no description.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TerritoryEvolutionDetailBinding
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.SingleBaseAdapter
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.EventDetailBean
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.territory.EvolveEventDetailBean
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import status.handler.StatusHandler
import app.territory.TerritoryEventViewModel
import app.util.BarUtils
import app.util.CollectionUtils
import app.util.ResUtils
import app.util.StringUtils

class TerritoryEvolutionDetailActivity : BaseViewBindActivity<TerritoryEvolutionDetailBinding>() {

    //读物推荐
    private var referenceAdapter: SingleBaseAdapter<HashMap<String, String>>? = null

    //周边事件列表
    private var eventList: List<PeriodEventInfoBean>? = null

    //所有事件的列表
    private var items: ArrayList<EventDetailBean> = ArrayList()

    //事件详情Adapter
    private var eventAdapter: BaseRecyclerAdapter<EventDetailBean>? = null

    /**
     * Index into items of the event shown or being requested; it is changed before the detail
     * request, so it can point at an event whose detail has not arrived yet.
     */
    private var currentIndex = 0

    //上一个事件的索引位置
    private var previousIndex = 0

    //viewModel
    private var viewModel: TerritoryEventViewModel? = null

    /**
     * Characters read per minute, used to round the reading time up in the row binding.
     */
    private val CHARS_PER_MINUTE = 400

    /**
     * Empty means the period list cannot be requested, so the retry listener and initViews skip
     * the request.
     */
    private var countryId: String = ""
    /**
     * Id of the event to select once the period list arrives; initDatas fills it from the selected
     * event's id or from the intent.
     */
    private var eventId: String = ""

    /**
     * Both launchers set a startMode extra that initDatas switches on to decide where the ids and
     * the list come from.
     */
    companion object {

        /**
         * startMode 1 passes only ids, so the activity must fetch the period list itself.
         */
        fun startByEventId(context: Context, countryId: String, eventId: String?) {
            val intent = Intent(context, TerritoryEvolutionDetailActivity::class.java).apply {
                putExtra("countryId", countryId)
                putExtra("eventId", eventId)
                putExtra("startMode", 1)
            }
            context.startActivity(intent)
        }

        /**
         * @param periodEventList 当前时代所有事件列表
         * @param event 当前选中事件
         */
        fun startWithEventList(
            context: Context,
            countryId: String,
            periodEventList: ArrayList<PeriodEventInfoBean>,
            event: PeriodEventInfoBean.EventListBean
        ) {
            // startMode 0 passes the period list as a Serializable ArrayList extra, so no period
            // request is needed.
            val intent = Intent(context, TerritoryEvolutionDetailActivity::class.java).apply {
                this.putExtra("eventList", periodEventList)
                this.putExtra("event", event)
                this.putExtra("countryId", countryId)
                this.putExtra("startMode", 0)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Retrying from the error view repeats the period request, and its result goes back through
     * observeEventList.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView = ErrorViewWithTopBar(this)
        errorView.setLoadingListener {
            if (!TextUtils.isEmpty(countryId)) {
                viewModel?.loadPeriodEvents(countryId)
            }
        }
        statusHandler.errorView = errorView
        return statusHandler
    }

    override fun getTopbarID(): Int =
        0

    /**
     * Creates the adapters and the view model and registers both observers; initViews uses
     * eventAdapter and viewModel from here.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        showLoading()
        // getIntExtra returns -1 when no startMode extra is present, and that case falls back to
        // the ids saved by onSaveInstanceState.
        when (intent.getIntExtra("startMode", -1)) {
            0 -> {
                val extras = intent.extras
                eventList =
                    extras?.get("eventList") as List<PeriodEventInfoBean>?
                val event = intent.getSerializableExtra("event") as PeriodEventInfoBean.EventListBean
                countryId = intent.getStringExtra("countryId")!!
                eventId = event.id.toString()
            }

            1 -> {
                countryId = intent.getStringExtra("countryId")!!
                eventId = intent.getStringExtra("eventId")!!
            }

            -1 -> {
                if (null != savedInstanceState) {
                    // When a saved key is missing the activity finishes, and the let block hands
                    // back the current value so the assignment still completes.
                    countryId = savedInstanceState.getString("mCountryId") ?: let {
                        finish()
                        countryId
                    }
                    eventId = savedInstanceState.getString("mEventId") ?: let {
                        finish()
                        eventId
                    }
                } else {
                    finish()
                }
            }
        }

        // Observers are registered here, but nothing is loaded until initViews either requests the
        // list or posts the one from the intent.
        initAdapter()
        viewModel = ViewModelProvider(this).get(TerritoryEventViewModel::class.java)
        observeEventList()
        observe()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // Pull-down refresh is enabled because it is how the user reaches the previous event
        // through goPrevious.
        bind.srlEventDetail.run {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(false)
        }
        bind.imgClose.setOnClickListener {
            AnalysisApi.clickModItem(this, "topBar", "back")
            finish()
        }
        // Builds a web share for the event at currentIndex, using its title, summary and a link
        // made from countryId and the event id.
        bind.imgFunc.setOnClickListener {
            val media = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(items[currentIndex].event?.title)
                .musicUrl(ShareUrls.getChangeDetailUrl(countryId, items[currentIndex].event?.id))
                .text(items[currentIndex].event?.summary)
                .build()
            val request = ShareRequest(media)
            ShareDialogBuilder.forActivity(this)
                .addShareChannels(request, "infoID", items[currentIndex].event?.id)
                .addContentWithTitle(
                    ContentType.TERRITORY_CHANGE,
                    items[currentIndex].event?.id,
                    items[currentIndex].event?.title)
                .show()
            AnalysisApi.clickShow(this, "topBar", "sharePanel")
        }
        // Selects the current event in the drawer list and scrolls to it before opening the
        // drawer.
        bind.imgEventList.setOnClickListener {
            AnalysisApi.clickShow(this, "content", "list")
            bind.eventListView.apply {
                selectEventById(items[currentIndex].event?.id, true)
                scrollToSelected()
            }
            bind.drawerLayout.openDrawer(Gravity.RIGHT)
        }
        // previousIndex keeps the old position so revertSelection can restore it if the detail
        // request fails; an id not in items maps to index 0.
        bind.eventListView.setEventSelectListener {
            AnalysisApi.clickModItem(this, "list", "result", "infoID", it.id)
            bind.drawerLayout.closeDrawers()
            previousIndex = currentIndex
            currentIndex = indexOfEvent(it.id)
            viewModel?.loadEventDetail(it.id)
        }
        // Vertical scrolling is blocked, so the shown event changes only through scrollToPosition
        // calls; each row scrolls its own content in a NestedScrollView.
        bind.rvEventDetails.layoutManager =
            object : LinearLayoutManager(this@TerritoryEvolutionDetailActivity, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        bind.rvEventDetails.adapter = eventAdapter

        // The intent's list is posted to the same LiveData as a fetched one, so both start modes
        // go through observeEventList.
        if (CollectionUtils.isCollectionEmpty(eventList) && !TextUtils.isEmpty(countryId)) {
            viewModel?.loadPeriodEvents(countryId)
        } else {
            viewModel?.postLoadedPeriodEvents(eventList)
        }
        bind.srlEventDetail.setOnRefreshListener {
            goPrevious()
        }
        bind.srlEventDetail.setOnLoadMoreListener {
            goNext()
        }

    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "infoChange")
    }

    /**
     * Mode -1 is a failed detail request, which restores the previous selection; mode 1 carries an
     * EvolveEventDetailBean.
     */
    private fun observe() {
        viewModel?.eventDetailLiveData?.observe(
            this
        ) { slot ->
            when (slot.mode) {
                -1 -> {
                    revertSelection()
                }
                1 -> {
                    onDetailLoaded(slot.value as EvolveEventDetailBean)
                }
                else -> Unit
            }
        }
    }


    /**
     * On content, the received periods replace eventList, are flattened into items, and the detail
     * of the start event is requested.
     */
    fun observeEventList() {
        viewModel?.periodEventsLiveData?.observe(
            this
        ) { slot ->
            when (slot.mode) {
                // CONTENT
                0 -> {
                    eventList = slot.value as List<PeriodEventInfoBean>?
                    bind.eventListView.setPeriodList(slot.value as List<PeriodEventInfoBean>?)
                    bind.eventListView.setRestrictToDescribed(true)
                    buildItems()

                    if (!TextUtils.isEmpty(eventId)) {
                        // For example, an eventId matching the third flattened event gives 2; an
                        // id that is not found gives 0.
                        currentIndex = indexOfEvent(eventId)
                        previousIndex = currentIndex
                    }

                    bind.rvEventDetails.scrollToPosition(currentIndex)
                    // Clamped after scrolling, so an out-of-range index is pulled back into
                    // 0..size-1 before items is read.
                    currentIndex = clampIndex(currentIndex, items.size)
                    viewModel?.loadEventDetail(items[currentIndex].event?.id)
                    showContent()
                }
                // ERROR
                2 -> showError()
                // EMPTY
                3 -> showEmpty()
                // LOADING
                1 -> showLoading()
                else -> Unit
            }
        }
    }


    /**
     * Saves the ids under the keys that initDatas reads back when no startMode extra is present.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putString("mCountryId", countryId)
        outState.putString("mEventId", eventId)
    }

    /**
     * 刷新失败、事件详情加载成功时，重置Refresh状态
     */
    private fun resetRefreshState() {
        // Ends whichever gesture is active with no delay so the next pull can start right away.
        if (bind.srlEventDetail.state.isHeader) {
            bind.srlEventDetail.finishRefresh(0)
        }
        if (bind.srlEventDetail.state.isFooter) {
            bind.srlEventDetail.finishLoadMore(0)
        }
    }

    /**
     * One referenceAdapter is shared by the nested list of every event row; each bind replaces its
     * data with that row's references.
     */
    private fun initAdapter() {
        referenceAdapter =
            object : SingleBaseAdapter<HashMap<String, String>>(R.layout.item_evolve_detail_recommed) {
                override fun viewBindData(
                    holder: RecyclerViewHolder?,
                    item: HashMap<String, String>?,
                    restCount: Int
                ) {
                    val tvReference = holder!!.getView(R.id.tv_recommend_title) as TextView
                    var title = ""
                    // Only maps holding an "id" key are bound; the title read here is also used as
                    // the title of the H5 page on click.
                    item?.takeIf { it.containsKey("id") }?.let { idReference ->
                        // title
                        if (idReference.containsKey("title")) {
                            title = idReference["title"].toString()
                            tvReference.text = title
                        }
                        //itemClick
                        if (!TextUtils.isEmpty(idReference["id"])) {
                            // The click handler is set only when the id is not empty.
                            holder.setOnClickListener {
                                AnalysisApi.clickModItem(
                                    this@TerritoryEvolutionDetailActivity,
                                    "content",
                                    "sug",
                                    "sugInfoID",
                                    idReference["id"].toString()
                                )
                                H5Builder.from(this@TerritoryEvolutionDetailActivity)
                                    .mainTitle(title)
                                    .id(2, idReference["id"] as String)
                                    .start()
                            }
                        }
                    }
                }
            }
        // The adapter is backed by the same items list that buildItems fills and updateDetail
        // changes, so changes show after a notify call.
        eventAdapter = object :
            PreloadingRecyclerAdapter<EventDetailBean>(R.layout.item_evolve_details, items) {
            override fun viewBindData(holder: RecyclerViewHolder?, item: EventDetailBean?, position: Int) {
                val tvTotalWords = holder!!.getView(R.id.tv_total_words) as TextView
                val tvSummary = holder.getView(R.id.tv_event_summary) as LinkTextView
                val rvReference = holder.getView(R.id.rv_recommend_read) as RecyclerView
                val tvReadNext = holder.getView(R.id.tv_read_next) as TextView
                val tvNextEventTitle = holder.getView(R.id.tv_nextevent_title) as TextView
                val nsEvent = holder.getView(R.id.nsl_event_detail) as NestedScrollView
                val rllRecommend = holder.getView(R.id.rll_recommend) as RelativeLayout
                //滑动置顶
                nsEvent.scrollTo(0, 0)

                //内容部分
                var totalWords = 0
                // The nested reference list cannot scroll on its own, so it scrolls along with the
                // surrounding NestedScrollView.
                rvReference.layoutManager = object :
                    LinearLayoutManager(this@TerritoryEvolutionDetailActivity, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                rvReference.adapter = referenceAdapter

                // 有推荐读物时显示推荐区域，否则隐藏
                item?.takeIf {
                     !CollectionUtils.isCollectionEmpty(it.detail?.referenceList)
                }?.let {
                    rllRecommend.visibility = View.VISIBLE
                    rvReference.visibility = View.VISIBLE
                    (referenceAdapter as SingleBaseAdapter<HashMap<String, String>>).updateAll(it.detail?.referenceList)
                }?: let {
                    rllRecommend.visibility = View.GONE
                    rvReference.visibility = View.GONE
                }
                // Scrolls the current row to its end and then moves forward like a load-more.
                tvReadNext.setOnClickListener {
                    nsEvent.fullScroll(View.FOCUS_DOWN)
                    goNext()
                }
                item?.let {
                    tvSummary.setLinkText(it.detail?.content)
                    // Counts the characters of the link-stripped text that tvSummary shows, not of
                    // the raw content.
                    totalWords = tvSummary.pureString.length
                }

                // Rounds up: 850 characters gives 850/400 = 2 with remainder 50, so 3 minutes; 800
                // gives exactly 2; 0 gives 0.
                var wordsPerMinute = totalWords / CHARS_PER_MINUTE
                wordsPerMinute = if (totalWords % CHARS_PER_MINUTE == 0)
                    wordsPerMinute else wordsPerMinute + 1
                //结尾部分
                tvTotalWords.text = StringUtils.formatColored(
                    "本文约${totalWords}字，阅读约${wordsPerMinute}分钟",
                    0xFF9B5454.toInt(),
                    totalWords.toString(),
                    wordsPerMinute.toString()
                )
                //读下一个
                if (position+1 < items.size && (position+1) > 0) {
                    // Shows the title of the next flattened event; the last row hides the button
                    // but keeps its space with INVISIBLE.
                    tvReadNext.visibility = View.VISIBLE
                    tvNextEventTitle.text = items[position+1].event?.title
                } else {
                    tvReadNext.visibility = View.INVISIBLE
                    tvNextEventTitle.text = ""
                }
            }
        }
    }

    /**
     * 加载上一篇
     */
    fun goPrevious() {
        // At index 0 the index becomes -1, so the selection is restored and a toast is shown; an
        // event without a description is refused in the same way.
        previousIndex = currentIndex
        currentIndex = currentIndex - 1
        if (currentIndex < 0) {
            revertSelection()
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.commingSoon))
        } else {
            currentIndex = clampIndex(currentIndex, items.size)
            if (items[currentIndex].event?.isHasDesc!!) {
                viewModel?.loadEventDetail(items[currentIndex].event?.id)
            } else {
                revertSelection()
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.commingSoon))
            }
        }
    }

    /**
     * 加载下一篇
     */
    fun goNext() {
        // At the last index the clamp keeps the index where it was; for example size 5 and index 4
        // gives 5, then clamps back to 4, so that event's detail is requested again if it has a
        // description.
        previousIndex = currentIndex
        currentIndex = currentIndex + 1
        currentIndex = clampIndex(currentIndex, items.size)
        if (items[currentIndex].event?.isHasDesc!!) {
            viewModel?.loadEventDetail(items[currentIndex].event?.id)
        } else {
            revertSelection()
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.commingSoon))
        }
    }


    /**
     * 事件详情加载完成
     */
    fun onDetailLoaded(eventDetail: EvolveEventDetailBean) {
        // Stops the refresh gesture first, then logs the exposure and updates the UI for the
        // loaded event.
        resetRefreshState()
        AnalysisApi.exposeMod(this, "content", "infoID", eventDetail.id)
        // 在内容区域更新后，所有外部信息的刷新都跟随发生
        updateDetail(eventDetail)
    }

    /**
     * 回退选择到请求成功前的状态
     * 1.将选中状态调整为正确的状态
     * 2.刷新状态复位
     */
    fun revertSelection() {
        // Ends any running gesture and moves currentIndex back to the last confirmed position.
        resetRefreshState()
        currentIndex = previousIndex
    }

    /**
     * 依据事件Id找到事件索引
     */
    fun indexOfEvent(id: String?) : Int {
        // An empty or unknown id gives 0; with duplicate ids the first match wins.
        if (TextUtils.isEmpty(id)) {
            return 0
        }
        for (i in 0 until items.size) {
            val event = items[i].event
            if (id == event?.id) {
                return i
            }
        }
        return 0
    }

    /**
     * 索引值的安全约束
     */
    fun clampIndex(index: Int, size: Int): Int {
        // For example (7, 5) gives 4 and (-1, 5) gives 0; a size of 0 gives -1, so callers that
        // index items with the result need items to be non-empty.
        var index = index
        index = when {
            index < 0 -> 0
            index >= size -> size - 1
            else -> index
        }
        return index
    }

    /**
     * 用事件详情更新数据集合中当前索引的值
     * 1.更新详情与Adapter
     * 2.更新标题、序号与事件列表的选中状态
     */
    fun updateDetail(eventDetail: EvolveEventDetailBean) {
        // Skips the update when currentIndex is outside items, for example when the list is still
        // empty.
        if (!isValidIndex) {
            return
        }

        // The detail is stored on the existing item, so later binds of this row read it from
        // items.
        items[currentIndex].apply {
            detail = eventDetail
        }
        eventAdapter?.notifyItemChanged(currentIndex)
        bind.rvEventDetails.scrollToPosition(currentIndex)

        bind.tvTitle.text = items[currentIndex].detail?.title
        // The counter is 1-based: index 2 out of 10 items fills the string with 3 and 10.
        bind.tvEventIndex.text = ResUtils.getFormattedString(
            R.string.evolve_event_index,
            currentIndex + 1,
            items.size,
        )
        // Keeps the drawer selection in step with the event that was actually loaded.
        bind.eventListView.selectEventById(eventDetail.id, true)
    }

    /**
     * True only when currentIndex can be used with items without going out of range.
     */
    val isValidIndex: Boolean
        get() = currentIndex in items.indices

    /**
     * Flattens the periods in order and appends to items, so indexes run on across periods: with 3
     * events in the first period, the first event of the second period is at index 3.
     */
    fun buildItems() {
        for (i in eventList!!.indices) {
            for (j in eventList!![i].eventList.indices) {
                val event = eventList!![i].eventList[j]

                val item: EventDetailBean = EventDetailBean().apply {
                    this.event = event
                }
                items.add(item)
            }
        }
    }
}
