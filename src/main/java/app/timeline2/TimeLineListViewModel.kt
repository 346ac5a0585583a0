/*
 * A view model that drives a paged timeline for one topic, whose items are loaded lazily by
 * absolute position. loadTopicLocation asks where to start. onLocationLoaded then fills timeLines
 * with location.count null slots and publishes that same list. Afterwards it loads about 20 items
 * around the starting point. Later pages fill slots in place through loadTimeLines, with
 * loadAroundPosition choosing which gap to fetch near a scroll position. The loading flag allows
 * one page request at a time, and pendingPosition queues one later request. pageGeneration makes
 * any response from before the latest location reset get ignored. The last topic and item id are
 * kept in PrefsUtils for the next session.
 */
package app.timeline2

import androidx.lifecycle.MutableLiveData
import app.channel2.TopicAxisLocation
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.search.pub.model.db.NormalDataBase
import com.brimemex.dls.marble.moudle.search.pub.model.db.TopicNovelDao
import com.brimemex.dls.marble.moudle.timeLine.model.bean.TimeLine
import kotlin.math.max
import kotlin.math.min
import timeline.presenter.TimelinePresenter

class TimeLineListViewModel : BaseViewModel() {

    /**
     * Holds one AxisTimeLineList that wraps the shared timeLines list, so later slot fills show up
     * through the list already published; loadedLiveData announces them.
     */
    val timeLinesLiveData = MutableLiveData<List<AxisTimeLineList>>()

    //1：加载中，0：加载完成，-1：加载失败
    val loadStateLiveData = MutableLiveData<Int>()

    /**
     * Indexed by absolute position in the topic; null marks a slot not yet loaded.
     */
    val timeLines = arrayListOf<TimeLine?>()

    val loadedLiveData = MutableLiveData<Boolean>()


    private val repository = TimelinePresenter()

    val commentLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData()

    /**
     * A position requested while a page was loading, replayed after the next successful page; -1
     * means nothing is queued.
     */
    var pendingPosition = -1
    val locationLiveData = MutableLiveData<Int>()

    var topicId: Int = PrefsUtils.getInt(PREF_NAME, KEY_LAST_TOPIC_ID, 0)

    //当前topicid选中的帖子id，用于计算位置
    var indexComment: String? = null


    /**
     * Index to mark as the selection on the next applySelection; it stays set until that slot has
     * data.
     */
    var selectedPosition = -1
    private val topicDao: TopicNovelDao


    init {
        indexComment =
            PrefsUtils.getString(PREF_NAME, "index_comment_text", null)
        loadStateLiveData.value = 1
        topicDao = NormalDataBase.getInstance().topicNovelDao()
    }

    fun loadAxisIds() {
        repository.getAxisIds(topicId).bindTo(this).async(
            onSuccess = this::onCommentsLoaded
        )
    }

    private fun onCommentsLoaded(ids: ArrayList<String>) {
        commentLiveData.value = ids
    }

    var loading = false

    /**
     * Raised on each location reset. Each page request keeps the value it started with and drops
     * its result if the values no longer match.
     */
    private var pageGeneration = 0

    fun loadTimeLines(start: Int, count: Int) {
        // A call that arrives during a load is dropped, not queued; only loadAroundPosition queues
        // its request.
        if (loading) {
            return
        }
        loading = true
        val requestGeneration = pageGeneration
        repository.getTimeLineByFrom(topicId, start, count).bindTo(this).async(
            onFailed = { e ->
                if (requestGeneration == pageGeneration) {
                    onTimeLinesFailed(e)
                }
            },
            onSuccess = { timeLines ->
                if (requestGeneration == pageGeneration) {
                    onTimeLinesLoaded(start, timeLines)
                }
            }
        )
    }

    private fun onTimeLinesFailed(e: NetworkException) {
        loadStateLiveData.value = -1
        loading = false
    }

    private fun onTimeLinesLoaded(start: Int, timeLines: List<TimeLine?>) {
        timeLines.forEachIndexed { index, timeLine ->
            val position = start + index
            // Items past the end of the slot list are discarded. For example, start 95 with 10
            // items on a list of 100 stores only slots 95 to 99.
            if (position < this.timeLines.size) {
                this.timeLines[start + index] = timeLine
            }
        }
        applySelection()
        loadedLiveData.value = true //通知更新完整数据
        // Together this condition means "not already 0", so observers get a change only when the
        // state moves to done.
        if (loadStateLiveData.value == null || loadStateLiveData.value != 0) {
            loadStateLiveData.value = 0
        }

        loading = false
        // The queued position is replayed after loading is cleared, so the new call starts a
        // request instead of queuing itself again.
        if (pendingPosition != -1) {
            loadAroundPosition(pendingPosition)
            pendingPosition = -1
        }
    }

    /**
     * 定位到某个文章
     */
    fun loadTopicLocation(topic: Int, lastId: String? = null) {
        topicId = topic
        // Without lastId, the id saved for this topic is read from preferences, with an empty
        // string as the default.
        val id = lastId ?: PrefsUtils.getString(TimeLineListViewModel.KEY_LAST_ID_WITH_TOPIC,topic.toString(),"")
        indexComment = id
        repository.getTopicAxisLocationInfo(topic, id ?: "").bindTo(this).async(
            onFailed = this::onLocationFailed,
            onSuccess = { location -> onLocationLoaded(lastId, location) }
        )
    }

    private fun onLocationFailed(e: NetworkException) {
        loadStateLiveData.value = -1
    }


    /**
     * 加载location位置
     */
    private fun onLocationLoaded(lastId: String?, location: TopicAxisLocation) {
        val timeLineList = arrayListOf<AxisTimeLineList>()
        this.timeLines.clear()
        // Making the generation stale and clearing loading lets the first page of the new location
        // start at once, while any older response is ignored.
        pageGeneration++
        loading = false
        pendingPosition = -1
        this.timeLines.addAll(arrayOfNulls<TimeLine>(location.count))
        timeLineList.add(AxisTimeLineList(location, timeLines))
        timeLinesLiveData.value = timeLineList
        // A negative location is published as 0, so observers always get a valid index.
        locationLiveData.value = location.location.takeIf { it >= 0 } ?: 0
        // The topic id from the response replaces the requested one and is the one used for paging
        // and saving.
        this.topicId = location.topicId
        this.indexComment = lastId ?: PrefsUtils.getString(KEY_LAST_ID_WITH_TOPIC,topicId.toString(),"")
        if (location.location >= 0) {
            //按照条目来加载
            val start = max(location.location - 10, 0)
            loadTimeLines(start, 20)
        } else {
            loadTimeLines(0, 20)
        }
    }

    /**
     * 保存上一次浏览的topic
     */
    fun saveLastTopic(lastId:String){
        PrefsUtils.putInt(PREF_NAME,TimeLineListViewModel.KEY_LAST_TOPIC_ID,topicId)
        PrefsUtils.putString(KEY_LAST_ID_WITH_TOPIC,topicId.toString(),lastId)
    }

    /**
     * 应用时间轴列表的选中状态
     */
    fun applySelection() {
        // Clears the flag on the current selection, or on slot 0 if no flag is set. If the target
        // slot is still null, selectedPosition is kept for the next page.
        if (timeLines.isNotEmpty() && selectedPosition != -1 && selectedPosition < this.timeLines.size) {
            var originPosition = timeLines.indexOfFirst { it != null && it.isSelectionItem }
            if (originPosition == -1) {
                originPosition = 0
            }
            timeLines[originPosition]?.isSelectionItem = false
            timeLines[selectedPosition]?.let {
                it.isSelectionItem = true
                selectedPosition = -1
            }
        }
    }

    fun loadAroundPosition(position: Int) {
        if (loading) {
            this.pendingPosition = position
            return
        }
        // Starts 7 before the position. If that slot is loaded, it scans up to 16 slots ahead for
        // the first null, and returns if none is found. For example, position 30 gives slot 23.
        val gap = position - 7
        val preLoadLocation = max(gap, 0)
        if (preLoadLocation > timeLines.size - 1) {
            return
        }
        val start = if (timeLines[preLoadLocation] != null) {
            //预加载位置已有数据，向后查找未加载的位置
            val left = min(timeLines.size - 1 - preLoadLocation, 16)
            var index = -1
            for (i in 1..left) {
                if (timeLines[preLoadLocation + i] == null) {
                    index = preLoadLocation + i
                    break
                }
            }
            if (index == -1) {
                //后续全部加载
                return
            }
            index
        } else {
            preLoadLocation
        }
        // The count extends through consecutive null slots, up to 20. For example, on a list of
        // 100 with slots 23 to 29 null and slot 30 loaded, this gives start 23 and loadCount 7.
        val count = min(timeLines.size - 1 - start, 19)
        var loadCount = 1
        if (count >= 1) {
            for (i in 1..count) {
                if (timeLines[start + i] != null) {
                    break
                }
                loadCount++
            }
        }
        loadTimeLines(start, loadCount)

    }

    /**
     * Uses TimeLine equality, giving -1 when no slot holds an equal item.
     */
    fun indexOfTimeLine(timeLine: TimeLine) = timeLines.indexOf(timeLine)

    companion object {
        const val PREF_NAME = "home"
        const val KEY_LAST_TOPIC_ID = "lastTopicId"
        const val KEY_LAST_ID_WITH_TOPIC = "lastIdWithTopic"
    }
}
