/*
 * Shows one channel's feed of cards as an expandable tree, with a row of event types, a row of
 * levels and a period index rail on the right that slides in while the feed is touched or dragged
 * and slides out two seconds after it stops. onCreate reads the arguments, gets the view model and
 * subscribes to its LiveData before initViews builds the adapters. onResume then loads or
 * refreshes the data, and the view model pushes back the period list, the whole tree list, item
 * range changes and a page status. The chosen event type and level live both in fields here and in
 * the view model. syncViewModelState stores them with the top visible entry, so that a later
 * fragment for the same channel can restore its selection and scroll position.
 */
package com.brimemex.dls.marble.moudle.religion

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentReligionBinding
import app.cards.CardListAdapter
import app.cards.EventTypeAdapter
import app.cards.LevelAdapter
import app.cards.TimelineItemDecoration
import app.cards.WarPeriodIndexAdapter
import app.religion.model.FeedEntry as CardBase
import app.religion.model.CardType
import app.religion.model.PeriodItem
import app.religion.model.TreeNode
import app.religion.feed.CardHolderItem
import app.religion.feed.PeriodCardItem
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.PageSlot
import com.brimemex.dls.marble.common.status_handler.EmptyViewMargin
import com.brimemex.dls.marble.common.status_handler.ErrorViewMargin
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.religion.bean.Channel
import com.brimemex.dls.marble.moudle.religion.bean.EventType
import com.brimemex.dls.marble.moudle.religion.bean.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import religion.viewmodel.ReligionTreeViewModel
import status.handler.StatusHandler

/**
 * Needs the arguments set by newInstance; without them, channel falls back to an empty Channel and
 * cardList to an empty list, so only the fixed holder and period cells are registered.
 */
class ReligionFragment : BaseViewBindFragment<FragmentReligionBinding>() {
    companion object {

        @JvmStatic
        fun newInstance(channel: Channel, cardList: ArrayList<String>): ReligionFragment {
            return ReligionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("channel", channel)
                    putStringArrayList("cardList", cardList)

                }
            }
        }
    }

    private lateinit var viewModel: ReligionTreeViewModel
    private lateinit var channel: Channel
    private lateinit var eventTypeAdapter: EventTypeAdapter
    private lateinit var levelAdapter: LevelAdapter
    private lateinit var periodAdapter: WarPeriodIndexAdapter
    private lateinit var feedAdapter: CardListAdapter<TreeNode<CardBase>, CardBase>


    /**
     * Starts as "0"; it is replaced by the first level's id or a stored level id in
     * setupLevelList, and set back to "0" by resetLevelSelection.
     */
    private var selectedLevelId: String = "0"
    /**
     * Stays empty until setupEventTypeList picks a type; while it is empty, findEventTypeIndex
     * only matches a type whose id is also empty.
     */
    private var selectedEventTypeId = ""

    /**
     * Holds the pending coroutine that hides the rail, so that the next touch or scroll can cancel
     * it.
     */
    private var loadJob: Job? = null
    /**
     * Set in onCreate so that the first period list delivered scrolls to the restored entry,
     * rather than only syncing the highlighted period.
     */
    private var initialScrollPending = false

    /**
     * Set in onActivityResult so that the following onResume skips the reload and keeps the scroll
     * position chosen there; it is cleared after one skip.
     */
    private var returnedFromDetail = false
    /**
     * A snapshot of the allowed cards in feed order, taken at the last click; the "pos" returned
     * by the detail page indexes into it.
     */
    private val clickableCards = ArrayList<TreeNode<CardBase>>()
    /**
     * A single instance, so that each add and remove call toggles the same decoration.
     */
    private val itemDecoration = TimelineItemDecoration()

    private lateinit var cardList: List<String>

    override fun loadData(bundle: Bundle?) {
    }

    /**
     * Uses channel and cardList, so it depends on onCreate having run first. The feed adapter must
     * exist before setupLevelList, which may remove the decoration from the feed.
     * setupEventTypeList must run before setupLevelList, because the level list is looked up
     * through selectedEventTypeId.
     */
    override fun initViews(view: View?, bundle: Bundle?) {
        // 右侧时间轴
        periodAdapter = WarPeriodIndexAdapter()
        periodAdapter.onIndexClickListener = this::onPeriodItemClick
        bind.rvPeriod.layoutManager = LinearLayoutManager(activity)
        bind.rvPeriod.adapter = periodAdapter
        // Touches on the rail show and hide it in the same way that drags on the feed do.
        bind.rvPeriod.touchListener = this::onFeedTouch

        // 信息流
        val periodCard = PeriodCardItem().apply {
            setImages(channel.leftPeriodImage, channel.rightPeriodImage)
        }
        feedAdapter = CardListAdapter()
        feedAdapter.registerCell("card-holder", CardHolderItem())
            .registerCell("card-waiting", CardHolderItem())
            .registerCell("card-period", periodCard)


        // 设置支持展示的信息卡片列表
        for (cardType in cardList) {
            // Registered in cardList order; only these type keys count as clickable in
            // isCardAllowed.
            feedAdapter.registerCell(cardType, AllCardType.getCard(cardType, 3))
        }

        feedAdapter.setLevelImages(channel.oneLevelImages, channel.otherLevelImages)
        feedAdapter.itemClickHandler = this::onCardExpandClick
        feedAdapter.setOnItemClickListener(this::onFeedItemClick)


        bind.rvFeedReligion.layoutManager = LinearLayoutManager(activity)
        bind.rvFeedReligion.adapter = feedAdapter
        bind.rvFeedReligion.addItemDecoration(itemDecoration)
        bind.rvFeedReligion.addOnScrollListener(scrollListener)

        // 流派
        setupEventTypeList()
        // 层级
        setupLevelList()
    }

    /**
     * Places the status views inside fl_content; the retry action on the error view reloads the
     * periods.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val handler = super.createStatusHandler(result.findViewById(R.id.fl_content))
        val errorView = ErrorViewMargin(mContext)
            .apply { setLoadingListener(this@ReligionFragment::onRetryClick) }

        handler.setErrorView(errorView)
        handler.setEmptyView(EmptyViewMargin(mContext))
        return handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialScrollPending = true;
        cardList = arguments?.getStringArrayList("cardList") ?: ArrayList()
        channel = arguments?.getParcelable("channel") ?: Channel()
        // The view model is scoped to this fragment and gets the channel id before any LiveData is
        // observed.
        viewModel = ViewModelProvider(this).get(ReligionTreeViewModel::class.java)
        viewModel.setChannelId(channel.id)
        observe()
    }

    /**
     * On the first resume periodList is still null, so the periods are loaded; later resumes
     * refresh the data instead. A return from the detail page with a result skips both once. The
     * exposure is still reported every time.
     */
    override fun onResume() {
        super.onResume()
        if (returnedFromDetail) {
            returnedFromDetail = false
            return
        } else {
            refreshSelections()
            if (viewModel.periodList.value == null) {
                viewModel.loadPeriods()
            } else {
                viewModel.refreshData()
            }

        }
        // The cast requires the host to be ReligionActivity; this is paired with the endModShow
        // call in onHostPause.
        AnalysisApi.exposeMod(getActivity() as ReligionActivity, "contentList", "RegionChannelId", channel.id)
    }

    /** Called by ReligionActivity.onPause for the fragment on the current page. */
    fun onHostPause() {
        AnalysisApi.endModShow(getActivity() as ReligionActivity, "contentList", "RegionChannelId", channel.id)
    }

    private fun observe() {
        viewModel.periodList.observe(this, this::onPeriodsChanged)
        viewModel.treeItems.observe(this, this::onFeedChanged)
        viewModel.dataStatusLD.observe(this, this::onDataStatusChanged)
        viewModel.pageStatus.observe(this, this::onPageStatusChanged)
    }

    private fun onRetryClick(view: View) {
        viewModel.loadPeriods()
    }

    /**
     * Hides the rail when no period has a non-empty key. The first delivery after onCreate scrolls
     * to the restored entry, or to the top; later deliveries only re-highlight the period of the
     * first visible row.
     */
    private fun onPeriodsChanged(periods: List<PeriodItem>) {
        if (isAllPeriodsEmpty(periods)) {
            bind.rvPeriod.visibility = View.GONE
        } else {
            bind.rvPeriod.visibility = View.VISIBLE
        }
        periodAdapter.updateAll(periods)

        if (initialScrollPending) {
            initialScrollPending = false
            val initialPosition = getScrollTargetId()
            if (initialPosition.isEmpty()) {
                scrollToFeedPosition(0)
            } else {
                // The restored entry id is mapped to a feed position by the view model, and that
                // position is used as given.
                scrollToFeedPosition(viewModel.indexOfItem(initialPosition))
            }
        } else {
            onVisiblePositionsChanged()
        }
    }

    /**
     * Null lists are ignored; the adapter takes the list itself and rebinds everything, with
     * levelId updated so the cells render for the current level.
     */
    private fun onFeedChanged(treeList: List<TreeNode<CardBase>>?) {
        treeList ?: return
        feedAdapter.data = treeList as MutableList<TreeNode<CardBase>>
        feedAdapter.levelId = selectedLevelId
        feedAdapter.notifyDataSetChanged()
    }

    /**
     * Expects a non-empty list of positions: the first is the start and the size is the count. For
     * example, [5, 6, 7] with mode 10000 becomes an insert of 3 items at 5. Modes other than
     * 10000, 10001 and 10002 are ignored.
     */
    private fun onDataStatusChanged(slot: PageSlot<List<Int>>?) {
        slot ?: return
        val insertedList = slot.value as List<Any>
        val position = (insertedList.first() as Number).toInt()
        val positionStart = position

        val itemCount = insertedList.size
        when (slot.mode) {
            10000 -> feedAdapter.notifyItemRangeInserted(
                positionStart,
                itemCount
            )

            10002 -> feedAdapter.notifyItemRangeRemoved(
                positionStart,
                itemCount
            )

            10001 -> feedAdapter.notifyItemRangeChanged(positionStart, itemCount)
        }
    }

    /**
     * 1 shows loading, 0 content, -1 error and 2 empty; any other value, or null, is ignored. The
     * error and empty analytics modules are kept in step, so entering one state ends the exposure
     * of the other.
     */
    private fun onPageStatusChanged(status: Int?) {
        when (status) {
            1 -> showLoading()
            0 -> {
                showContent()
                AnalysisApi.endModShow(this, "error")
                AnalysisApi.endModShow(this, "empty")
            }


            -1 -> {
                showError()
                AnalysisApi.endModShow(this, "empty")
                AnalysisApi.exposeMod(this, "error")
            }

            2 -> {
                showEmpty()
                AnalysisApi.endModShow(this, "error")
                AnalysisApi.exposeMod(this, "empty")
            }
        }
    }

    /**
     * Each scroll recomputes the levels and the highlighted period. A drag starting shows the
     * rail, settling leaves it as it is, and idle schedules the hide.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onVisiblePositionsChanged()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> showPeriodPanel()
                RecyclerView.SCROLL_STATE_SETTLING -> Unit
                RecyclerView.SCROLL_STATE_IDLE -> delayToHidePeriodAxis()
            }
        }
    }


    private fun onFeedTouch(event: MotionEvent, touching: Boolean) {
        handleTouchEvent(event)
    }


    /**
     * Down shows the rail and up schedules the hide; move and the other actions change nothing.
     */
    private fun handleTouchEvent(event: MotionEvent) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            delayToHidePeriodAxis()
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showPeriodPanel()
        }
    }

    /**
     * Cancels the earlier timer first, so only the latest one fires. For example, idle at 0 s
     * followed by a finger lift at 1.5 s hides the rail at 3.5 s.
     */
    private fun delayToHidePeriodAxis() {
        cancelScheduledHide() // 有活动 → 取消之前的任务
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            // A cancel that lands after the delay resumes still skips the hide.
            if (isActive) {
                hidePeriodPanel()
            }
        }
    }

    private fun cancelScheduledHide() {
        loadJob?.cancel()
    }

    /**
     * Reports each visible position to the view model's onLevelChange, then highlights the period
     * of the first visible row. The loop is skipped when first is greater than last.
     */
    private fun onVisiblePositionsChanged() {
        val layoutManager = bind.rvFeedReligion.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (firstVisibleItem <= lastVisibleItem) {
            for (i in firstVisibleItem..lastVisibleItem) {
                viewModel.onLevelChange(i)
            }
        }
        selectPeriod(firstVisibleItem)
    }

    /**
     * Does nothing for an empty period id or when the highlighted item already has that id.
     * Otherwise it searches the rail linearly, highlights the match and scrolls the rail to it;
     * with no match the highlight is unchanged.
     */
    private fun selectPeriod(position: Int) {
        val periodId = viewModel.getPeriodId(position)
        if (periodId.isEmpty()) {
            return
        }

        val periodSize = periodAdapter.getData().size
        val selectedIndex = periodAdapter.selectedIndex

        if (selectedIndex in 0 until periodSize && periodId == periodAdapter.getData()
            .get(selectedIndex).id
        ) {
            return
        }

        for ((index, periodItem) in periodAdapter.getData().withIndex()) {
            if (periodItem.id == periodId) {
                if (periodAdapter.selectedIndex != index) {
                    periodAdapter.selectedIndex = index
                    bind.rvPeriod.scrollToPosition(index)
                }
                break
            }
        }
    }


    /**
     * Cancelling the pending hide keeps the rail visible while a finger is down; it slides back to
     * an offset of 0 over 350 ms.
     */
    private fun showPeriodPanel() {
        cancelScheduledHide()
        bind.rvPeriod.animate()?.setDuration(350)?.translationX(0f)?.start()
    }

    /**
     * Slides the rail right by its own width plus 2 dp, so that no edge stays on screen.
     */
    private fun hidePeriodPanel() {
        bind.rvPeriod.animate()?.setDuration(350)
            ?.translationX(bind.rvPeriod.width + ResUtils.dpToPx(2f))?.start()
    }

    /**
     * A collapsed node with children goes to onInfluenceEnter; an expanded node or a leaf goes to
     * onInfluenceExit.
     */
    private fun onCardExpandClick(view: View, i: Int, treeNode: TreeNode<CardBase>) {
        if (treeNode.isHasChild && treeNode.isCollapsed) {
            viewModel.onInfluenceEnter(treeNode)
        } else {
            viewModel.onInfluenceExit(treeNode)
        }
    }

    /**
     * Ignores card types not in cardList. Otherwise it opens the detail page over every allowed
     * card, in feed order, at the clicked card's index. For example, in a feed [holder, A, period,
     * B] where A and B are allowed, the ids are [A, B] and a click on B passes index 1.
     */
    private fun onFeedItemClick(view: View, position: Int, treeNode: TreeNode<CardBase>) {
        if (!isCardAllowed(treeNode)) {
            return
        }
        val idList = ArrayList<String>()
        clickableCards.clear()
        for (card in feedAdapter.data) {
            if (isCardAllowed(card)) {
                val nodeData = card.data.data
                idList.add(nodeData.entryID)
                clickableCards.add(card)
            }
        }
        val selectIndex = clickableCards.indexOf(treeNode)
        RentaFenNodeDetailActivity.actionStart(
            mContext,
            "", idList, selectIndex, true, 162
        )


        // 点击统计
        AnalysisApi.clickModItem(
            (getActivity() as ReligionActivity),
            "contentlist",
            "result",
            "itemID", treeNode.id,
            "RegionChannelId", channel.id
        )

    }


    /**
     * selectedEventTypeId must be set before resetLevelSelection, which finds the type's levels
     * through it. Both ids then go to the view model before the reload, and the feed jumps to the
     * top.
     */
    private fun onEventTypeClick(view: View, position: Int, eventType: EventType) {
        eventTypeAdapter.selectedPosition = position
        selectedEventTypeId = eventType.id
        resetLevelSelection()
        viewModel.setEventTypeId(eventType.id)
        viewModel.setLevelId(selectedLevelId)
        viewModel.loadPeriods()
        scrollToFeedPosition(0)
    }

    /**
     * Scrolls the feed to that period's header row and highlights the tapped item.
     */
    private fun onPeriodItemClick(position: Int) {
        val item = periodAdapter.getData().get(position)
        scrollToPeriod(item)
        periodAdapter.selectedIndex = position
    }

    /**
     * Restores the stored event type only when the stored channel is this one, and otherwise
     * returns 0. The last matching index wins and no match gives 0, but selectedEventTypeId keeps
     * the stored id even then.
     */
    fun findEventTypeIndexFromViewModel(): Int {
        val eventId = viewModel.getStoredChannelId()
        if (eventId != channel.id) {
            return 0
        }

        selectedEventTypeId = viewModel.getStoredEventTypeId()
        var i = 0
        for ((position, item) in channel.types.withIndex()) {
            if (item.id == selectedEventTypeId) {
                i = position
            }
        }
        return i
    }

    /**
     * A card is allowed when its type key appears in cardList.
     */
    fun isCardAllowed(item: TreeNode<CardBase>): Boolean {
        return cardList.indexOf(item.getCardType()) != -1
    }

    /**
     * Gives the top-level ancestor's id for the first visible row, or an empty string when no row
     * is visible (-1).
     */
    fun getFirstVisibleEntryId(): String {
        val lm = bind.rvFeedReligion.layoutManager as LinearLayoutManager
        val firstVisibleItem = lm.findFirstVisibleItemPosition()
        if (-1 < firstVisibleItem) {
            return getTopLevelEntryId(firstVisibleItem)
        }
        return ""
    }

    /**
     * Shows the row and divider for two or more types, hides both for none, and for exactly one
     * type hides them when its title is "默认" or empty. The initial selection comes from the stored
     * state and is pushed to the view model before the click listener is attached.
     */
    fun setupEventTypeList() {
        eventTypeAdapter = EventTypeAdapter()
        bind.rvEventType.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        bind.rvEventType.adapter = eventTypeAdapter
        eventTypeAdapter.updateAll(channel.types)

        if (channel.types.isNotEmpty()) {
            // 只有一个类型时，标题为“默认”或为空则隐藏
            if (channel.types.size == 1) {
                if (!(channel.types[0].title == "默认" || channel.types[0].title.isEmpty())) {
                    bind.rvEventType.visibility = View.VISIBLE
                    bind.viewDivider.visibility = View.VISIBLE
                } else {
                    bind.rvEventType.visibility = View.GONE
                    bind.viewDivider.visibility = View.GONE
                }
            } else {
                bind.rvEventType.visibility = View.VISIBLE
                bind.viewDivider.visibility = View.VISIBLE
            }

            val findEventTypeIndexFromViewModel = findEventTypeIndexFromViewModel()
            eventTypeAdapter.selectedPosition = findEventTypeIndexFromViewModel
            selectedEventTypeId = channel.types[findEventTypeIndexFromViewModel].id
            viewModel.setEventTypeId(channel.types[findEventTypeIndexFromViewModel].id)
        } else {
            bind.rvEventType.visibility = View.GONE
            bind.viewDivider.visibility = View.GONE
        }
        eventTypeAdapter.setOnItemClickListener(this::onEventTypeClick)
    }

    /**
     * Fills in the levels of the selected type and restores the selected position. The timeline
     * decoration stays only when the first level is chosen, matching onLevelClick. The row is
     * hidden when there are no levels.
     */
    private fun setupLevelList() {
        bind.rvLevel.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        levelAdapter = LevelAdapter()
        levelAdapter.setOnItemClickListener(this::onLevelClick)
        bind.rvLevel.adapter = levelAdapter

        var findEventTypeIndex = findEventTypeIndex()
        if (findEventTypeIndex >= 0) {
            levelAdapter.updateAll(channel.types[findEventTypeIndex].list)
            val i = findLevelIndexOrDefault()
            levelAdapter.selectedPosition = i
            if (i > 0) {
                bind.rvFeedReligion.removeItemDecoration(itemDecoration)
            }
            // With index 0, the first level's id replaces any id set by findLevelIndexOrDefault;
            // this includes a stored id that matched no level.
            if (channel.types[findEventTypeIndex].list.size > 0 && i == 0) {
                selectedLevelId = channel.types[findEventTypeIndex].list[0].id
            }
        }
        if (levelAdapter.data.isEmpty()) {
            bind.rvLevel.visibility = View.GONE
        } else {
            bind.rvLevel.visibility = View.VISIBLE
        }
    }

    /**
     * Re-tapping the current level does nothing. A new level is pushed to the adapter and the view
     * model, the periods are reloaded, the feed jumps to the top, and the decoration is kept only
     * for position 0.
     */
    private fun onLevelClick(view: View, position: Int, level: Level) {
        if (level.id == selectedLevelId) {
            return
        }
        selectedLevelId = level.id
        levelAdapter.selectedPosition = findLevelIndex()

        feedAdapter.levelId = selectedLevelId

        viewModel.setLevelId(selectedLevelId)
        viewModel.loadPeriods()
        scrollToFeedPosition(0)

        if (position == 0) {
            bind.rvFeedReligion.addItemDecoration(itemDecoration)
        } else {
            bind.rvFeedReligion.removeItemDecoration(itemDecoration)
        }
    }

    /**
     * Returns the last index whose id equals selectedLevelId, or -1 if none does.
     */
    fun findLevelIndex(): Int {
        val levelData = levelAdapter.data
        var i = -1
        for ((index, item) in levelData.withIndex()) {
            if (item.id == selectedLevelId) {
                i = index
            }
        }
        return i
    }

    /**
     * Follows parent links through viewModel.getItems() until it reaches a node with no parent,
     * and returns that node's id or an empty string. For example, item 7 whose parent sits at 3,
     * with no parent above it, returns the id of item 3.
     */
    fun getTopLevelEntryId(i: Int): String {
        return if (viewModel.getItems()[i].parent == null) {
            viewModel.getItems()[i].id ?: ""
        } else {
            getTopLevelEntryId(viewModel.getItems().indexOf(viewModel.getItems()[i].parent))
        }
    }

    /**
     * Finds the period header row with the same id; if none exists, -1 is passed on as it is.
     */
    fun scrollToPeriod(item: PeriodItem) {
        val position = feedAdapter.data.indexOfFirst {
            it.cardType == CardType.TYPE_PERIOD && it.id == item.id
        }

        scrollToFeedPosition(position)
    }

    /**
     * Detaches the scroll listener so that the jump fires no level, period or rail callbacks.
     * scrollToPosition only brings the row on screen, so a one-shot pre-draw pass then lines its
     * top, less its top margin, up with the list's top. For example, a row at top 120 with a
     * margin of 20 scrolls by 100. After that the listener is re-added and the visible positions
     * are computed once.
     */
    fun scrollToFeedPosition(position: Int) {
        bind.rvFeedReligion.removeOnScrollListener(scrollListener)
        bind.rvFeedReligion.scrollToPosition(position)
        bind.rvFeedReligion.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // 布局管理器未就绪时保留监听，等待下一次绘制
                val lm = bind.rvFeedReligion.layoutManager as? LinearLayoutManager ?: return true
                val vh = lm.findViewByPosition(position)
                // If the row has not been laid out, no alignment is made, but the listener is
                // still removed and the scroll listener restored.
                if (vh != null) {
                    val param = vh.layoutParams as ViewGroup.MarginLayoutParams
                    val topSpace = param.topMargin
                    val realScrollY = vh.top - topSpace
                    bind.rvFeedReligion.scrollBy(0, realScrollY)
                }
                bind.rvFeedReligion.viewTreeObserver?.removeOnPreDrawListener(this);
                bind.rvFeedReligion.addOnScrollListener(scrollListener)
                onVisiblePositionsChanged()
                return true
            }


        })

    }


    /**
     * True for an empty list or when every key is null or empty.
     */
    fun isAllPeriodsEmpty(list: List<PeriodItem>): Boolean {
        var isNull = true;
        for (item in list) {
            if (item.key != null && item.key.length > 0) {
                isNull = false;
                break;
            }
        }
        return isNull
    }

    /**
     * Returns 0 and leaves selectedLevelId alone when the stored channel differs or the type is
     * not found. An empty stored level sets the first level's id, or "0". Otherwise it returns the
     * last index matching the stored id, or 0 with the stored id kept.
     */
    fun findLevelIndexOrDefault(): Int {

        val eventId = viewModel.getStoredChannelId()

        if (eventId != channel.id) {
            return 0
        }
        var findEventTypeIndex = findEventTypeIndex()

        if (findEventTypeIndex < 0) {
            return 0
        }
        selectedLevelId = viewModel.getStoredLevelId()
        if (selectedLevelId == "") {
            selectedLevelId =
                if (channel.types[findEventTypeIndex].list.size > 0) channel.types[findEventTypeIndex].list[0].id else "0"
            return 0
        }
        var i = 0
        for ((position, item) in channel.types[findEventTypeIndex].list.withIndex()) {
            if (item.id == selectedLevelId) {
                i = position
            }
        }
        return i
    }

    /**
     * Returns the last index whose id equals selectedEventTypeId, or -1.
     */
    fun findEventTypeIndex(): Int {
        var indexOrNull = -1;
        for ((index, item) in channel.types.withIndex()) {
            if (selectedEventTypeId == item.id) {
                indexOrNull = index
            }
        }
        return indexOrNull
    }

    /**
     * Removing and then adding the decoration leaves exactly one copy attached, whether or not one
     * was attached before. selectedLevelId stays "0" here rather than taking the first level's id.
     */
    fun resetLevelSelection() {
        selectedLevelId = "0"
        levelAdapter.selectedPosition = 0
        levelAdapter.updateAll(ArrayList())
        bind.rvFeedReligion.removeItemDecoration(itemDecoration)
        bind.rvFeedReligion.addItemDecoration(itemDecoration)
        var findEventTypeIndex = findEventTypeIndex()
        if (findEventTypeIndex >= 0) {
            levelAdapter.updateAll(channel.types[findEventTypeIndex].list);
        }
        if (levelAdapter.data.isEmpty()) {
            bind.rvLevel.visibility = View.GONE
        } else {
            bind.rvLevel.visibility = View.VISIBLE
        }
    }


    /**
     * Returns the stored entry id only when the stored channel, event type and level all match the
     * current ones; an empty result makes the first load scroll to the top. The level check is
     * skipped when the type has no levels.
     */
    private fun getScrollTargetId(): String {
        val id = viewModel.getStoredChannelId()
        if (id != channel.id) {
            return ""
        }
        val eventTypeId = viewModel.getStoredEventTypeId()
        if (selectedEventTypeId != eventTypeId) {
            return ""
        }
        val levelId = viewModel.getStoredLevelId()
        if (levelId == "") {
            return ""
        }

        val indexOrNull = findEventTypeIndex()
        if (indexOrNull == -1) {
            return ""
        }
        if (!channel.types[indexOrNull].list.isNullOrEmpty()) {
            if (levelId != channel.types[indexOrNull].list[findLevelIndex()].id) {
                return ""
            }
        }
        return viewModel.getStoredReligionId()
    }

    /**
     * Stores the current selections and the top visible entry; findEventTypeIndexFromViewModel,
     * findLevelIndexOrDefault and getScrollTargetId read them back later. It reads the feed view,
     * so the views must exist.
     */
    fun syncViewModelState() {
        viewModel.saveChannelId(channel.id)
        viewModel.saveEventTypeId(selectedEventTypeId)
        viewModel.saveLevelId(selectedLevelId)
        viewModel.saveReligionId(getFirstVisibleEntryId())

    }

    /**
     * Pushes the current level to the adapter and the view model before onResume reloads or
     * refreshes.
     */
    private fun refreshSelections() {
        feedAdapter.levelId = selectedLevelId
        viewModel.setLevelId(selectedLevelId)
        levelAdapter.selectedPosition = findLevelIndex()
    }

    /**
     * Only request code 1 with result 1 is handled. The returned "pos" indexes the snapshot from
     * the last click and is mapped back to the card's current feed position. An out-of-range pos
     * scrolls nothing but still sets the flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == 1) {
            returnedFromDetail = true
            val currentPos = data!!.getIntExtra("pos", -1)
            if (currentPos >= 0 && currentPos < clickableCards.size) {
                val cardItem = clickableCards[currentPos]
                val position = feedAdapter.data.indexOf(cardItem)

                scrollToFeedPosition(position)

            }
        }
    }


}
