/*
 * Builds a timeline chart whose axis data splits the entries into segments, each covering indices
 * firstIndex to firstIndex+count. After an axis load, a null-filled list is sized to cover every
 * segment, and each segment gets a subList view into it. loadLines then fetches windows of entries
 * and writes them into that list in place, so the segment views see them without being
 * republished. Code "0" selects the general timeline in timeLines, and any other code selects a
 * country's entries in countryLines. ensureLoaded runs as the user scrolls; the loading flag
 * allows one request at a time and pendingPosition keeps the latest position to replay afterwards.
 */
package app.timeline2

import androidx.lifecycle.MutableLiveData
import app.channel2.AxisInfo
import app.channel2.AxisListInfo
import app.channel2.CountryLine
import com.bratelor.dls.marble.basesdk.common.asCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.baseui.view.ChartDataItem
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.timeLine.model.bean.TimeLine
import timeline.presenter.TimelinePresenter

class TimeAxisViewModel : BaseViewModel() {
    val timeLineAxes = MutableLiveData<List<AxisTimeLines>>()

    val countryList = MutableLiveData<List<AxisEntryList>>()

    val axisItems = MutableLiveData<List<ChartDataItem>>()

    val loadState = MutableLiveData<Int>()

    /**
     * Null slots are entries not fetched yet. Segment subList views point into this list, so after
     * they are created it should only be changed by setting an index, because a size change makes
     * existing subList views fail.
     */
    val timeLines: MutableList<TimeLine?> = mutableListOf()

    val countryLines: MutableList<CountryLine?> = mutableListOf()

    // 加载第一页完毕
    val hasLoaded = MutableLiveData<Boolean>()

    // 最后位置
    val location = MutableLiveData<Int>()

    private val repository = TimelinePresenter()

    var loading = false
    /**
     * The first visible position that ensureLoaded saw while a request was running; -1 means none.
     */
    private var pendingPosition = -1

    init {
        loadState.value = LOADING
    }

    fun loadTimeLineAxis(lastId: String) {
        asCall(repository.getTimeLineAxis(lastId).bindTo(this), onSuccess = { axes ->
            onTimeLineAxisLoaded(axes)
        }, onError = { exception ->
            onTimeLineAxisError(exception)
        })
    }

    private fun onTimeLineAxisError(it: NetworkException) {
        loadState.value = ERROR
    }

    private fun onTimeLineAxisLoaded(it: AxisListInfo) {
        val axisList = it.axisList
        // The size comes from the last segment of the last axis, which relies on segments arriving
        // in index order. For example, firstIndex 120 with count 30 gives 150 null slots.
        val maxFirstFound = axisList.last().axis.last()
        val array = arrayOfNulls<TimeLine>(maxFirstFound.firstIndex + maxFirstFound.count)
        timeLines.addAll(array)

        val axisTimelines = mutableListOf<AxisTimeLines>()
        val items = mutableListOf<ChartDataItem>()
        var paletteIndex = 0
        for (axis in it.axisList) {
            for ((i, sub) in axis.axis.withIndex()) {
                val item = ChartDataItem(
                    sub.subName,
                    sub.count + 1,
                    palettePositive[paletteIndex],
                    paletteNegative[paletteIndex],
                    if (i == 0) axis.name else null
                )
                val axisLines = AxisTimeLines(
                    sub,
                    timeLines.subList(sub.firstIndex, sub.firstIndex + sub.count)
                )
                items.add(item)
                axisTimelines.add(axisLines)
            }
            // 轮转颜色
            paletteIndex++
            if (paletteIndex >= palettePositive.size) {
                paletteIndex = 0
            }

        }
        timeLineAxes.value = axisTimelines
        axisItems.value = items
        // A negative location is reported as 0. The first window is centered on the location: 50
        // gives from = 40 with 20 entries, and 5 clamps to from = 0.
        location.value = if (it.location >= 0) it.location else 0
        if (it.location >= 0) {
            loadLines(Math.max(it.location - (PAGE_SIZE / 2), 0), PAGE_SIZE, "0")
        } else {
            loadLines(0, PAGE_SIZE, "0")
        }
    }

    fun loadCountryAxis(lastId: String, countryId: String) {
        asCall(repository.getCountryLineAxis(countryId, lastId).bindTo(this), onSuccess = { axes ->
            onCountryAxisLoaded(countryId, axes)
        }, onError = { exception ->
            onCountryAxisError(exception)
        })
    }

    private fun onCountryAxisError(it: NetworkException) {
        loadState.value = ERROR
    }

    private fun onCountryAxisLoaded(code: String, it: AxisInfo) {
        // An empty axis counts as an error, since there would be no segment to size the list from.
        if (it.axis.isEmpty()) {
            loadState.value = ERROR
            return
        }

        // Here the size is the largest firstIndex+count of any segment, so the order of segments
        // does not matter; each segment gets the next color and no group label.
        val maxFirstFound = it.axis.maxBy { a -> a.firstIndex + a.count }
        val array = arrayOfNulls<CountryLine>(maxFirstFound.firstIndex + maxFirstFound.count)
        countryLines.addAll(array)

        val axisTimelines = mutableListOf<AxisEntryList>()
        val items = mutableListOf<ChartDataItem>()
        var paletteIndex = 0
        for (sub in it.axis) {
            val item = ChartDataItem(
                sub.name,
                sub.count + 1,
                palettePositive[paletteIndex],
                paletteNegative[paletteIndex],
                null
            )
            val axisLines = AxisEntryList(
                sub,
                countryLines.subList(sub.firstIndex, sub.firstIndex + sub.count)
            )
            items.add(item)
            axisTimelines.add(axisLines)

            // 轮转颜色
            paletteIndex++
            if (paletteIndex >= palettePositive.size) {
                paletteIndex = 0
            }

        }
        countryList.value = axisTimelines
        axisItems.value = items
        location.value = if (it.location >= 0) it.location else 0
        if (it.location >= 0) {
            loadLines(Math.max(it.location - (PAGE_SIZE / 2), 0), PAGE_SIZE, code)
        } else {
            loadLines(0, PAGE_SIZE, code)
        }
    }

    /**
     * 加载某个国家的轴列表
     * code="0"表示历史大事件时间轴
     */
    fun loadLines(from: Int, count: Int, code: String) {
        // A call made while a request is running is dropped here, unlike ensureLoaded, which saves
        // the position for later.
        if (loading) {
            return
        }
        loading = true
        if (code == "0") {
            asCall(
                repository.getTimeLineByFromAndCount(from, count).bindTo(this),
                onSuccess = { result ->
                    onTimeLineLoaded(code, from, result)
                },
                onError = { exception ->
                    onTimeLineError(exception)
                }
            )
        } else {
            asCall(
                repository.getCountryLineByFromAndCount(code, from, count).bindTo(this),
                onSuccess = { result ->
                    onCountryLineLoaded(code, from, result)
                },
                onError = { exception ->
                    onCountryLineError(exception)
                }
            )
        }
    }

    private fun onCountryLineError(it: NetworkException) {
        loadState.value = ERROR
        loading = false
    }

    private fun onCountryLineLoaded(
        code: String,
        from: Int,
        lines: List<CountryLine?>
    ) {
        // Results are written from index `from` onward; any result beyond the list size is
        // discarded.
        lines.forEachIndexed { index, line ->
            val newIndex = index + from
            if (newIndex < countryLines.size) {
                countryLines[newIndex] = line
            }
        }
        hasLoaded.value = true
        // Checking before setting avoids emitting ARRIVE_END again after each later window.
        if (loadState.value != ARRIVE_END) {
            loadState.value = ARRIVE_END
        }
        loading = false
        // Replays the deferred scroll position once loading is cleared; that call can start the
        // next request before pendingPosition is reset.
        if (pendingPosition != -1) {
            ensureLoaded(pendingPosition, code)
            pendingPosition = -1
        }
    }

    private fun onTimeLineError(it: NetworkException) {
        loadState.value = ERROR
        loading = false
    }

    private fun onTimeLineLoaded(
        code: String,
        from: Int,
        lines: List<TimeLine?>
    ) {

        // Same in-place write as for country entries, but into timeLines.
        lines.forEachIndexed { index, line ->
            val newIndex = index + from
            if (newIndex < timeLines.size) {
                timeLines[newIndex] = line
            }
        }
        hasLoaded.value = true
        if (loadState.value != ARRIVE_END) {
            loadState.value = ARRIVE_END
        }
        loading = false
        if (pendingPosition != -1) {
            ensureLoaded(pendingPosition, code)
            pendingPosition = -1
        }
    }

    /**
     * 确保当前可视区域内容已经加载
     */
    fun ensureLoaded(firstVisible: Int, countryId: String) {
        if (loading) {
            pendingPosition = firstVisible
            return
        }
        // The window starts MAX_DISPLAY_COUNT/2, which is 7, before firstVisible, so firstVisible
        // 30 gives a start of 23; a start past the end of the list loads nothing.
        val lines = if ("0" == countryId) timeLines else countryLines
        var firstLoadPosition = Math.max(firstVisible - MAX_DISPLAY_COUNT / 2, 0)
        if (firstLoadPosition > lines.size - 1) {
            return
        }
        // If the start slot is already filled, the loop looks up to 16 slots ahead for the first
        // empty one and moves the start there, for example from 23 to 24. If all those slots are
        // filled, nothing is loaded.
        if (lines[firstLoadPosition] != null) {
            // 已经加载，需要找到第一个没有被加载的
            val size = Math.min(lines.size - 1 - firstLoadPosition, MAX_DISPLAY_COUNT + 1)
            var offset = -1
            for (i in 1..size) {
                if (lines[firstLoadPosition + i] == null) {
                    offset = i
                    break
                }
            }
            if (offset != -1) {
                firstLoadPosition += offset
            } else {
                return
            }
        }
        // The window grows over consecutive empty slots, up to PAGE_SIZE in total. If slots 25 to
        // 40 are empty and 41 is filled, the length is 16.
        var length = 1
        val len = Math.min(lines.size - 1 - firstLoadPosition, PAGE_SIZE - 1)
        for (i in 1..len) {
            if (lines[firstLoadPosition + i] == null) {
                length = i + 1
            } else {
                break
            }
        }
        loadLines(firstLoadPosition, length, countryId)
    }

    companion object {
        /**
         * loadState values: ARRIVE_END is 0 and ERROR is -1, matching the ints the observers
         * receive.
         */
        const val LOADING = 1
        const val ARRIVE_END = 0
        const val ERROR = -1

        const val MAX_DISPLAY_COUNT = 15
        const val PAGE_SIZE = 20

        /** 各轴轮转使用的颜色：未选中为半透明，选中为不透明的同色。 */
        private val paletteColors = intArrayOf(0xFF5B0E, 0x2F9BFF, 0x1FB486, 0x9B5BFF)
        /**
         * ORing in 0x7F sets the alpha byte to about half opacity, and 0xFF makes the color
         * opaque; toInt() is needed because the literal 0xFF000000 is too large for an Int and is
         * a Long.
         */
        val palettePositive = paletteColors.map { it or 0x7F000000 }
        val paletteNegative = paletteColors.map { it or 0xFF000000.toInt() }
    }
}
