/*
 * Shows a topic's timeline as one scrolling list built from groups and keeps the view model in
 * step with where the user is in it. initDatas picks the topic and asks for its location.
 * registerObservers then turns view model output into status views, a rebuilt grouped adapter,
 * refreshes and scroll jumps. Scrolling shows a fading position counter, remembers the visible
 * item's id and asks the view model to load around that index. EventBus events jump to an index,
 * and clicking an item requests axis ids that later open the detail screen.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import app.util.BarUtils
import app.util.PrefsUtils
import app.util.ResUtils
import app.binding.AllTimeLineBinding

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.recyclerview.layoutmanager.FindAllPositionLinearLayoutManager
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.timeLine.model.bean.TimeLine

import status.handler.StatusHandler

import channel.entrance.ChannelEntranceManager

import app.state.IndexHolder
import app.state.OffsetHolder
import app.timeline.BaseTimelineAdapter
import app.timeline.TimeLineAdapter
import app.timeline2.TimeLineListViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

import kotlin.math.max

/**
 * Lint is silenced because the loaded observer and onSelectionItem redraw with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class AllTimeLineActivity:BaseViewBindActivity<AllTimeLineBinding>() {

    /**
     * 第一个可见条目的位置
     */
    private var firstVisiblePosition = -1
    /**
     * 时间轴数据
     */
    private lateinit var viewModel: TimeLineListViewModel

    /**
     * Set only when timeLinesLiveData emits, and replaced whole on each emission, so any code that
     * reads it runs only after the first list has arrived.
     */
    private lateinit var adapter: ConcatAdapter2

    /** The group of the list that shows the item at position, or null when none does. */
    private fun groupAt(position: Int): BaseTimelineAdapter<*>? {
        // The code treats globalPosition(0, group) as the flat list index of the group's first
        // row, so the group owns positions start until start + itemCount; e.g. groups of 3 and 5
        // rows put position 4 in the second group (start 3, range 3 to 7).
        for (i in 0 until adapter.getAdapterCount()) {
            val group = adapter.getAdapterAt(i)
            val start = adapter.globalPosition(0, group)
            if (start >= 0 && position >= start && position < start + group.itemCount) {
                // A covering group that is not a BaseTimelineAdapter also yields null.
                return group as? BaseTimelineAdapter<*>
            }
        }
        return null
    }

    /**
     * Set by onItemClick and read when commentLiveData emits, so the detail screen opens for the
     * last clicked line.
     */
    private var currentLine: TimeLine? = null
    /**
     * Updated while scrolling and written out in onPause, with an empty string if no id was ever
     * seen.
     */
    private var currentKeyword: String? = null
    private var statusHandler: StatusHandler? = null
    companion object {

        @JvmStatic
        fun actionStart(ctx: Context) {
            ChannelEntranceManager.recordClick(ChannelEnum.UniversalBriefHistory)
            ctx.startActivity(Intent(ctx, AllTimeLineActivity::class.java))
        }

        @JvmStatic
        @JvmOverloads
        fun actionStart(ctx: Context, topicId: Int, axId: String? = null) {
            ChannelEntranceManager.recordClick(ChannelEnum.UniversalBriefHistory)
            val intent = Intent(ctx, AllTimeLineActivity::class.java).apply {
                putExtra("topicId", topicId)
                putExtra("axId", axId)
            }
            ctx.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int = 0

    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView: ErrorView = ErrorViewWithTopBar(this)
        // Retry reloads the current topic without an axId.
        errorView.setLoadingListener {
            viewModel.loadTopicLocation(viewModel.topicId)
        }
        statusHandler.errorView = errorView
        val emptyView = EmptyView(this)
        emptyView.setTopbarVisible(true)
        emptyView.setEmptyTip(ResUtils.getString(R.string.notice_message_empty))
        statusHandler.emptyView = emptyView
        this.statusHandler = statusHandler
        return this.statusHandler!!
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[TimeLineListViewModel::class.java]
        val topic = intent.getIntExtra("topicId", -1)
        val axId = intent.getStringExtra("axId")
        // The default of -1 means no extra was passed, so only 0 or above replaces the view
        // model's topic.
        if (topic >= 0) {
            viewModel.topicId = topic
        }
        viewModel.loadTopicLocation(viewModel.topicId, axId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)

        bind.imgBack.setOnClickListener {
            onBackPressed()
        }
        bind.searchSrcText.setOnClickListener {
            AllTimeSugActivity.start(this, viewModel.topicId)
        }
        bind.recyclerView.setHasFixedSize(true)
        // Returning 60dp of extra layout space lets rows just outside the screen be laid out ahead
        // of time.
        bind.recyclerView.layoutManager = object : FindAllPositionLinearLayoutManager(context!!) {
            override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
                return ResUtils.roundDpToPx(60f)
            }
        }

        val imageView = ImageView(context)
        imageView.setPadding(0, ResUtils.roundDpToPx(10f), 0, ResUtils.roundDpToPx(10f))
        imageView.setImageResource(R.drawable.icon_timeline_thumb)
        showLoading()
        setupScrollListener()
        registerObservers()
    }

    override fun onPause() {
        super.onPause()
        // 关闭页面时记录一下上次停留的key
        viewModel.saveLastTopic(currentKeyword ?: "")
    }

    override fun onResume() {
        super.onResume()
        // The search box shows the last saved keyword again each time the screen returns.
        bind.searchSrcText.text = PrefsUtils.getString("sp_search_keyword", "search_keyword", "")
        BarUtils.setStatusBarLightIcons(window)
        AnalysisApi.showPage(this, "homePage", "infoID", viewModel.topicId.toString())
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 滚到事件索引对应的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onScrollEvent(ev: IndexHolder) {
        // Uses the first TimeLineAdapter group whose count plus firstIndex passes the event index,
        // and assumes the adapter is already set. For firstIndex 20, count 10 and index 25, 30 >
        // 25 holds and 25 - 20 + 1 = 6 goes to getRealPosition.
        for (i in 0 until adapter.getAdapterCount()) {
            val child = adapter.getAdapterAt(i)
            if (child is TimeLineAdapter) {
                val group: TimeLineAdapter = child
                val firstIndex = group.getFirstIndex()
                if (group.getCount() + firstIndex > ev.index) {
                    val targetIndex = ev.index ?: 0
                    val pos = group.getRealPosition(targetIndex - firstIndex + 1)
                    (bind.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
                    return
                }
            }
        }
    }

    /**
     * 滚到选中ITEM位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSelectionItem(ev: OffsetHolder) {
        // Finds the target with the same group search as onScrollEvent. It also stores the
        // selection in the view model and redraws the whole group so the selected row updates.
        for (i in 0 until adapter.getAdapterCount()) {
            val child = adapter.getAdapterAt(i)
            if (child is TimeLineAdapter) {
                val group: TimeLineAdapter = child
                val firstIndex = group.getFirstIndex()
                if (group.getCount() + firstIndex > ev.offset) {
                    val targetIndex = ev.offset ?: 0
                    val pos = group.getRealPosition(targetIndex - firstIndex + 1)
                    (bind.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
                    viewModel.selectedPosition = ev.offset
                    group.data.datas[targetIndex - firstIndex]?.isSelectionItem
                    viewModel.applySelection()
                    group.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    fun openDetail(line: TimeLine, shareUrl: ArrayList<String>) {
        // The line is turned into its index in the view model before being passed, along with the
        // topic and share urls.
        val idx = viewModel.indexOfTimeLine(line)
        HomeTimeLineDetailActivity.actionStart(this, viewModel.topicId, idx, shareUrl)
    }

    private fun setupScrollListener() {
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var scrollState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = (bind.recyclerView.layoutManager as LinearLayoutManager)
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastCompletelyVisibleItemPosition()

                // The last fully visible row is used only when it is the final row, so reaching
                // the end reads total/total; with 50 rows and last 49 the counter shows "50/50",
                // otherwise it shows first + 1.
                val idx = if (last != lm.itemCount - 1) first else last
                bind.tvNumOfNow.alpha = 1f
                bind.tvNumOfNow.text = "${idx + 1}/${lm.itemCount}"
                // Cancelling before starting again keeps the counter fully visible while scrolling
                // continues. It fades out 200ms after the last scroll, over 500ms.
                bind.tvNumOfNow.animate().cancel()
                bind.tvNumOfNow.animate()
                    .setDuration(500)
                    .setStartDelay(200)
                    .alpha(0f)
                    .start()
                firstVisiblePosition = first

                // If no group holds the first visible row, no id is kept and nothing loads.
                val base = groupAt(first) ?: return

                // Clamping to at least 1 before taking away 1 keeps the local index from going
                // below zero; getPosition values 0 or 1 give 0, and 5 gives 4.
                val center = max(base.getPosition(first), 1) - 1
                // Adds the group's firstIndex to get a whole-timeline index. It runs on every
                // onScrolled callback.
                val startLoc = base.getFirstIndex() + center

                // A null id leaves the previous keyword in place.
                base.getIdAt(center)?.also {
                    currentKeyword = it
                }
                viewModel.loadAroundPosition(startLoc)
            }
        })
    }


    /**
     * 注册所有livedata
     */
    private fun registerObservers() {
        viewModel.loadStateLiveData.observeInLifecycle(this) {
            if (it == null) return@observeInLifecycle
            // Values other than -1 (error), 0 (content) and 1 (loading) are ignored.
            when (it) {
                -1 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
                1 -> {
                    showLoading()
                }
            }
        }
        viewModel.timeLinesLiveData.observeInLifecycle(this) {
            if (it == null) return@observeInLifecycle

            // Each emitted list becomes its own group, with clicks sent to onItemClick.
            val groupItemList = it.map {
                TimeLineAdapter(context!!, it, this::onItemClick)
            }
            // A fresh ConcatAdapter2 replaces the old one rather than updating it.
            adapter = ConcatAdapter2()
            adapter.addAll(groupItemList)
            bind.recyclerView.adapter = adapter
        }

        viewModel.loadedLiveData.observeInLifecycle(this) { load ->
            if (load == true) {
                // Skipped until the first timeline list has built the adapter.
                if (::adapter.isInitialized) {
                    adapter.notifyDataSetChanged()
                    // The one-pixel nudge a frame later makes onScrolled run again, so the counter
                    // and loading follow the new data. The isDestroyed check covers a post that
                    // runs after the screen is gone.
                    bind.recyclerView.postDelayed({
                        if (!isDestroyed) {
                            bind.recyclerView.scrollBy(0, 1)
                        }
                    }, 16L)
                    // Resetting the flag stops the same true value from refreshing again.
                    viewModel.loadedLiveData.value = false
                }
            }

        }

        viewModel.locationLiveData.observeInLifecycle(this) {
            if (it == null) return@observeInLifecycle
            val lm = (bind.recyclerView.layoutManager as LinearLayoutManager)
            // A positive location scrolls to location + 1, e.g. 3 goes to row 4; zero or a
            // negative value scrolls to the top.
            if (it > 0) {
                lm.scrollToPositionWithOffset(it + 1, 0)
            } else {
                lm.scrollToPositionWithOffset(0, 0)
            }
            // Clearing to null makes the observer ignore the value after it has been used, since
            // null returns early.
            viewModel.locationLiveData.value = null
        }
        viewModel.commentLiveData.observeInLifecycle(this) {
            // The emitted list is passed on as share urls. Nothing opens if no line has been
            // clicked.
            if (it != null) {
                currentLine?.run {
                    openDetail(this, it)
                }
            }
        }
    }

    fun onItemClick(line: TimeLine?) {
        currentLine = line
        // A null click clears currentLine without requesting axis ids.
        if (line != null) {
            viewModel.loadAxisIds()
        }
    }

}
