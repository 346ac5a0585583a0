/*
 * Loads philosophers, info bubbles and period names from SayingRepository, splits each by WEST or
 * EAST, lays the philosophers out on a year timeline and publishes the results through LiveData
 * for the tour view. buildPhilPositions sorts each side into importance levels and caps each
 * item's appearDistance by the level above. As a side effect it also writes westScale, eastScale,
 * westMinScale and eastMinScale, which updateState later reads. So within loadPhilosophers, both
 * sides must be built before updateState runs. saveViewState writes state, timePerPx and topYear
 * to preferences, and the next loadPhilosophers reads them back unless a philosopher is targeted.
 */
package com.brimemex.dls.marble.moudle.philosophy.viewmodel

import android.text.Layout
import android.text.TextPaint

import androidx.lifecycle.MutableLiveData

import app.util.PrefsUtils
import app.util.ResUtils
import app.util.StringUtils

import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.ClampedPhilosopherItem
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherItem
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherView

import repository.SayingRepository

import philosophy.model.PhilosophyPeriod
import philosophy.model.ProfileModel
import philosophy.model.SmallProfileData

import philosophy.layout.LargeProfileNode
import philosophy.layout.ProfileLevel
import philosophy.layout.ProfileNodeAdapter
import philosophy.layout.ProfileTreeLayout
import philosophy.layout.SmallProfileNode

import math.MathUtils

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 存放于巡览视图中的哲学家的ViewModel */
class PhilosopherViewModel : BaseViewModel() {

    /** 东方默认缩放 */
    var eastScale = 0f

    /** 西方默认缩放 */
    var westScale = 0f

    /** 东方最小缩放 */
    var eastMinScale = 0f

    /** 西方最小缩放 */
    var westMinScale = 0f

    /**
     * One repository serves every request here: the philosopher list, periods, a single saying and
     * the next saying.
     */
    private val sayingRepository: SayingRepository = SayingRepository()
    /**
     * Each side's list holds timeline items in ascending year once loaded, including the bubble
     * items that placeBubbles inserts between philosophers.
     */
    val westAppears = MutableLiveData<List<PhilosopherItem<*>>>()
    val eastAppears = MutableLiveData<List<PhilosopherItem<*>>>()
    /**
     * These are set by onPeriodsLoaded and are assigned again, unchanged, after the philosophers
     * load so observers see the period names a second time.
     */
    val westPeriods = MutableLiveData<List<PhilosophyPeriod>>()
    val eastPeriods = MutableLiveData<List<PhilosophyPeriod>>()

    /** 当前状态 */
    val state = MutableLiveData<Int>()

    /** 缩放比 */
    val scaleData = MutableLiveData<Float>()

    /** 最小缩放比例 */
    val minScaleData = MutableLiveData<Float>()

    /** 提示是否可见 */
    val hintVisible = MutableLiveData<Boolean>()

    /** 加载状态 */
    val loadStatus = MutableLiveData<Int>()

    /** 顶部年份 */
    val topYearData = MutableLiveData<Float>()

    /** 每像素包含多少年 */
    val timePerPxData = MutableLiveData<Float>()
    /**
     * 获取上一次的状态
     * @return 上一次的状态
     */
    val savedState: Int
        get() = PrefsUtils.getInt(
                PhilosopherViewModel::class.java.name,
                KEY_LAST_STATE,
                1
        )

    /**
     * 获取哲学家信息
     */
    fun loadPhilosophers(philosopherId: String? = null, sayingId: String? = null) {
        // Status 1 means loading, 0 means done and -1 means the repository reported an exception;
        // an exception caught inside the parsing block below leaves the status at 1.
        loadStatus.value = 1

        sayingRepository.philosophers
                .setOnException { ex ->
                    this@PhilosopherViewModel.loadStatus.postValue(-1)
                }
                .async(Dispatchers.IO, Dispatchers.IO) { data ->
                    try {
                        // 西方哲学家信息
                        val westPhils = data
                                .phils
                                .filter { it.originType == "WEST" }
                                .toMutableList()

                        // Orders by year*100+month; lists of zero or one element are left as they
                        // are.
                        if (westPhils.size > 1) {
                            westPhils.sortWith(WestPhilosopherComparator())
                        }

                        // 东方哲学家信息
                        val eastPhils = data
                                .phils
                                .filter { it.originType == "EAST" }
                                .toMutableList()

                        if (eastPhils.size > 1) {
                            eastPhils.sortWith(EastPhilosopherComparator())
                        }

                        // Besides returning items, each call stores that side's default and
                        // minimum scales in the fields, so both must finish before updateState
                        // reads them in the launch block.
                        val westAppears = buildPhilPositions(westPhils, false)
                        val eastAppears = buildPhilPositions(eastPhils, true)

                        // 气泡信息
                        val bubbles = data.bubbles
                        // 西方气泡信息
                        val westBubbles = bubbles.filter { it.originType == "WEST" }
                        // 东方信息气泡
                        val eastBubbles = bubbles.filter { it.originType == "EAST" }

                        // Items are sorted again by their laid-out year because placeBubbles scans
                        // for the first item later than a bubble and needs ascending order.
                        if (westAppears.size > 1) {
                            westAppears.sortWith(WestAppearComparator())
                        }

                        if (eastAppears.size > 1) {
                            eastAppears.sortWith(EastAppearComparator())
                        }

                        // appear stays null unless philosopherId parses as an Int and matches the
                        // id of a SmallProfileNode on either side.
                        var appear: PhilosopherItem<*>? = null
                        var west = true
                        val requestId: Int? = philosopherId?.toIntOrNull()

                        // 判断所选哲学家属于西方还是东方
                        if (requestId != null) {
                            for (adapter in westAppears) {
                                // west is reassigned on every pass, so it ends true only when a
                                // west item matched; with no west match it is false, and it is
                                // only read when appear is not null.
                                west = adapter.profile is SmallProfileNode && adapter.profile.bean.id == requestId
                                if (west) {
                                    appear = adapter
                                    break
                                }
                            }

                            // East is searched only when no west item matched, so an id found on
                            // both sides resolves to west.
                            if (appear == null) {
                                for (adapter in eastAppears) {
                                    if (adapter.profile is SmallProfileNode && adapter.profile.bean.id == requestId) {
                                        appear = adapter
                                        break
                                    }
                                }
                            }
                        }

                        // 如果指定了语录，则重新获取语录详情
                        if (appear != null) {
                            val slot = appear.profile
                            val requestSayingId = sayingId?.toIntOrNull()

                            // The saying is fetched synchronously with errors ignored; a null
                            // result leaves the bean as it was, and a result also sets
                            // needOpenFirst on that bean.
                            if (slot is SmallProfileNode && requestSayingId != null) {
                                sayingRepository
                                        .requestSaying(requestSayingId)
                                        .computeSync(::ignoreError)
                                        ?.let {
                                            slot.bean.saying = it
                                            slot.bean.needOpenFirst = true
                                        }
                            }
                        }

                        // 为气泡计算布局
                        this@PhilosopherViewModel.placeBubbles(westBubbles, westAppears)
                        // Both calls insert bubble items into the already sorted lists in place,
                        // so the lists handed to LiveData below include them.
                        this@PhilosopherViewModel.placeBubbles(eastBubbles, eastAppears)

                        // The saved view state is restored here; -10000f is the default that marks
                        // a value as never saved.
                        launch {
                            loadStatus.value = 0

                            // The state preference defaults to 1, the combined view in
                            // updateState.
                            var targetState = savedState
                            var timePerPx = PrefsUtils.getFloat(
                                    this@PhilosopherViewModel.javaClass.name,
                                    KEY_TIME_PER_PX,
                                    -10000f
                            )
                            var topYear = PrefsUtils.getFloat(
                                    this@PhilosopherViewModel.javaClass.name,
                                    KEY_TOP_YEAR,
                                    -10000f
                            )

                            if (appear != null) {
                                // A targeted philosopher overrides the saved values: its side's
                                // state, its own appearDistance as years per pixel, and a top year
                                // that puts it 100 dp below the top. For example, 0.5 years per
                                // px, position 1700 and 100 dp of 300 px give 1700 - 150 = 1550.
                                targetState = if (west) 0 else 2
                                timePerPx = appear.appearDistance
                                topYear = appear.getPosition(timePerPx) - ResUtils.roundDpToPx(100f) * timePerPx
                            }

                            // Runs before the timeline values are posted so scaleData and
                            // minScaleData already hold the scales computed by buildPhilPositions.
                            updateState(targetState)

                            // Values still equal to the -10000f default are not posted, so
                            // observers keep their current ones.
                            if (timePerPx != -10000f) {
                                timePerPxData.value = timePerPx
                            }

                            if (topYear != -10000f) {
                                topYearData.value = topYear
                            }

                            this@PhilosopherViewModel.westAppears.value = westAppears
                            this@PhilosopherViewModel.eastAppears.value = eastAppears

                            // 强制刷新时代名
                            this@PhilosopherViewModel.westPeriods.value = this@PhilosopherViewModel.westPeriods.value
                            // Assigning the current values again, even null, makes observers
                            // redraw period names against the new items, because the periods
                            // request may have finished first.
                            this@PhilosopherViewModel.eastPeriods.value = this@PhilosopherViewModel.eastPeriods.value
                        }

                        // 非指定哲学家进入巡览，且初次进入巡览页面，则展示提示信息
                        if (
                                appear == null
                                && PrefsUtils.getBoolean(
                                    PhilosopherViewModel::class.java.name,
                                    KEY_IS_FIRST_IN,
                                    true
                                )
                        ) {
                            // The hint is shown only when no philosopher is targeted and the
                            // first-visit flag is still true. The flag is cleared at once, so the
                            // hint appears once, and it is hidden again after 5000 ms.
                            hintVisible.postValue(true)
                            PrefsUtils.putBoolean(
                                PhilosopherViewModel::class.java.name,
                                KEY_IS_FIRST_IN,
                                false
                            )

                            launch {
                                delay(5000)
                                hintVisible.postValue(false)
                            }
                        }
                    } catch (e: Exception) {
                        // 解析异常时忽略
                    }
                }

        // Periods load independently of philosophers, and either request may complete first.
        sayingRepository.periods.async { data ->
            onPeriodsLoaded(this@PhilosopherViewModel, data)
        }
    }

    /**
     * 请求下一条语录
     */
    fun requestNextSaying(appear: ProfileNodeAdapter, sucess: () -> Unit) {
        // On success the node's saying is replaced and sucess is called; no exception handler is
        // attached here.
        sayingRepository
                .requestNextSaying(appear.profile.bean.id)
                .async { data ->
                    onNextSaying(appear, sucess, data)
                }
    }

    /**
     * 请求当前语录
     */
    fun requestCurrentSaying(appear: ProfileNodeAdapter, sucess: () -> Unit) {
        // The node must already hold a saying, because its id is read with a non-null assertion.
        sayingRepository
                .requestSaying(appear.profile.bean.saying!!.id)
                .async { data ->
                    onCurrentSaying(appear, sucess, data)
                }
    }

    /**
     * 保存浏览视图当前的状态
     *
     * @param timePerPx 每像素包含多少年
     * @param topYear 顶部年份
     * @param state 当前状态
     */
    fun saveViewState(timePerPx: Float, topYear: Float, state: Int) {
        // All three values go to the preferences named after this class, the same ones
        // loadPhilosophers reads.
        PrefsUtils.putInt(PhilosopherViewModel::class.java.name, KEY_LAST_STATE, state)
        PrefsUtils.putFloat(PhilosopherViewModel::class.java.name, KEY_TIME_PER_PX, timePerPx)
        PrefsUtils.putFloat(PhilosopherViewModel::class.java.name, KEY_TOP_YEAR, topYear)
    }

    /**
     * 更新浏览试图的状态
     *
     * @param newState 新状态
     */
    fun updateState(newState: Int) {
        // Acts only on the first call or a real change. 0 uses west scales, 2 east, and 1 the
        // larger of each pair, e.g. westScale 0.4 and eastScale 0.6 give 0.6. Any other value
        // updates state alone.
        if (this.state.value == null || newState != this.state.value) {
            when (newState) {
                0 -> {
                    scaleData.value = westScale
                    minScaleData.value = westMinScale
                }

                1 -> {
                    scaleData.value = maxOf(westScale, eastScale)
                    minScaleData.value = maxOf(westMinScale, eastMinScale)
                }

                2 -> {
                    scaleData.value = eastScale
                    minScaleData.value = eastMinScale
                }
            }
            state.value = newState
        }
    }

    /**
     * 调整同年节点间的间隔
     *
     * @param philosophers 所有的同年节点
     * @param result 计算出时间后的节点
     */
    private fun spreadSameYearItems(philosophers: ArrayList<SmallProfileData>, result: MutableList<SmallProfileNode>) {
        // Offsets each entry by (index+1)/(size+1) within its year, so three at year 500 become
        // 500.25, 500.5 and 500.75, always strictly between year and year+1.
        val size = philosophers.size
        for ((index, philosopher) in philosophers.withIndex()) {
            // 防止两个节点在一年
            val year = philosopher.year + (index + 1).toFloat() / (1 + size)
            result.add(
                    SmallProfileNode(
                            year, philosopher
                    )
            )
        }
        // The queue is emptied so buildPhilPositions can reuse it for the next year group.
        philosophers.clear()
    }

    /**
     * 构建哲学家位置信息
     *  @param data   待构建的数据信息
     *  @param isEast 是否是东方哲学家
     */
    private fun buildPhilPositions(data: List<SmallProfileData>, isEast: Boolean): MutableList<PhilosopherItem<*>> {
        // 将同年的节点放到队列中权衡一下
        val sameYearQueue = ArrayList<SmallProfileData>()
        // 所有节点
        val result: LinkedList<SmallProfileNode> = LinkedList()
        // Grouping only joins consecutive entries, so it relies on the input being sorted by year
        // as loadPhilosophers does.
        var currentYear = 0
        for (philosopher in data) {
            // 保证同年
            if (currentYear == philosopher.year) {
                sameYearQueue.add(philosopher)
                continue
            }
            // 调整同年节点间的间隔
            spreadSameYearItems(sameYearQueue, result)

            // The previous year's group has already been flushed, so the queue now starts a new
            // group.
            currentYear = philosopher.year
            sameYearQueue.add(philosopher)
        }
        // 防止最后一个节点没有调整
        spreadSameYearItems(sameYearQueue, result)

        // takeByImportance removes matched nodes from result, so levels 0 to 3 get importance 1.1,
        // 1.2, 2 and 3, and a node with any other importance is in no level. The years span -800
        // to 2000.
        val layout = ProfileTreeLayout(
                listOf(
                        ProfileLevel(
                                0,
                                takeByImportance(
                                        result,
                                        1.1f
                                )
                        ),
                        ProfileLevel(
                                1,
                                takeByImportance(
                                        result,
                                        1.2f
                                )
                        ),
                        ProfileLevel(2, takeByImportance(result, 2f)),
                        ProfileLevel(3, takeByImportance(result, 3f))
                ),
                -800f,
                2000f,
                0f,
                0f
        )

        val appears = ArrayList<PhilosopherItem<*>>()
        // Each produced item carries a level and an appearDistance, which the steps below compare
        // against maxTimePerPx as a years-per-pixel value.
        layout.layout(PhilosopherView.maxTimePerPx, appears)

        // Starts at the maximum and drops to the smallest appearDistance among level-0 items.
        var minScale = PhilosopherView.maxTimePerPx

        // 计算一级哲学家的最小缩放比例
        for (adapter in appears) {
            if (adapter.level == 0) {
                minScale = minOf(adapter.appearDistance, minScale)
            }
        }

        // Inside the lambda, minScale still holds the level-0 minimum because it is only
        // reassigned after fold returns. So each level-1 item is capped by level 0, while the
        // accumulator collects the smallest level-1 value.
        minScale = appears.fold(minScale) { scale, adapter ->
            if (adapter.level == 1) {
                // 以上一级的最小缩放为上限
                adapter.appearDistance = minOf(adapter.appearDistance, minScale)
                minOf(adapter.appearDistance, scale)
            } else {
                scale
            }
        }

        // With a level-1 minimum of 1.0, the stored default scale becomes 0.8.
        minScale *= 0.8f // 至少缩小一个级别

        if (isEast) {
            eastScale = minScale
        } else {
            westScale = minScale
        }

        // Level-2 items are capped by that reduced default, and their smallest value becomes the
        // side's minimum scale.
        minScale = appears.fold(minScale) { scale, adapter ->
            if (adapter.level == 2) {
                // 以上一级的最小缩放为上限
                adapter.appearDistance = minOf(adapter.appearDistance, minScale)
                minOf(adapter.appearDistance, scale)
            } else {
                scale
            }
        }

        if (isEast) {
            eastMinScale = minScale
        } else {
            westMinScale = minScale
        }

        // 二级不能跳到三级
        minScale *= 0.8f

        // Level-3 items are capped at 0.8 times the level-2 minimum. For example, a minimum of 0.5
        // caps them at 0.4.
        for (adapter in appears) {
            if (adapter.level == 3) {
                adapter.appearDistance = minOf(adapter.appearDistance, minScale)
            }
        }

        // Items come back in layout order; loadPhilosophers sorts them by year afterwards.
        return appears
    }

    /**
     * 将气泡放入指定位置
     *
     * @param bubbles 气泡信息
     * @param appears 放置的位置
     */
    private fun placeBubbles(bubbles: List<ProfileModel.LargeProfileData>, appears: MutableList<PhilosopherItem<*>>) {
        // Bubbles are handled in order. Each insertion changes the list, so later bubbles see
        // earlier ones as neighbours.
        for (bubble in bubbles) {
            var index = -1

            // 计算出哲学家在指定位置，并计算气泡缩放比以及其实际年份
            for (j in appears.indices) {
                if (appears[j].year > bubble.philYear) {
                    index = j
                    break
                }
            }

            // With no item later than the bubble, it goes at the end.
            if (index < 0) {
                index = appears.size
            }

            var scale = PhilosopherView.maxTimePerPx
            val prevAdapter = appears.getOrNull(index - 1)
            val prevYear = prevAdapter?.year ?: -800f
            val nextAdapter = appears.getOrNull(index)
            // The bubble's year is replaced by the midpoint of its neighbours, using -800 or 2000
            // when one is missing. For example, neighbours at 1600 and 1650 give 1625.
            bubble.philYear = ((prevYear + (nextAdapter?.year ?: 2000f)) / 2f)
            val largeNode = LargeProfileNode(bubble.philYear, bubble)
            // 计算气泡和前一个哲学家的间隔，并计算其合理的缩放比率
            prevAdapter?.let { prevAdapter.profile.let { prevNode ->
                scale = minOf(scale, (bubble.philYear - prevAdapter.year) / (prevNode.rightSpan + largeNode.span))
            } }
            // 计算气泡和后一个哲学家的间隔，并计算其合理的缩放比率
            nextAdapter?.let { scale = minOf(scale, (nextAdapter.year - bubble.philYear) / (nextAdapter.profile.span + largeNode.rightSpan)) }

            // Scale is the smallest gap divided by the spans that must fit in it, e.g. 25 years
            // over 50+50 px gives 0.25. Neighbours in the same year give 0 and the bubble is
            // dropped.
            if (scale != 0f) {
                // 构建气泡信息
                val adapter = ClampedPhilosopherItem(10, largeNode, scale)
                // Links are made both ways, but only to neighbours that are
                // ClampedPhilosopherItem.
                prevAdapter?.let {
                    (prevAdapter as? ClampedPhilosopherItem)?.next = adapter
                }
                adapter.previous = prevAdapter
                (nextAdapter as? ClampedPhilosopherItem)?.previous = adapter
                adapter.next = nextAdapter
                // 添加气泡至指定位置
                appears.add(index, adapter)
            }
        }
    }

    /**
     * 按重要性过滤出对应的節點
     *
     * @return 重要性符合的所有节点
     */
    private fun takeByImportance(
            philosophers: LinkedList<SmallProfileNode>,
            importance: Float
    ): ArrayList<SmallProfileNode> {
        // Matches are removed from the input through the iterator, and the comparison uses exact
        // float equality against the given importance.
        val iterator = philosophers.iterator()
        val result = ArrayList<SmallProfileNode>()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.bean.importance == importance) {
                result.add(next)
                iterator.remove()
            }
        }
        return result
    }

    companion object {

        /**
         * These keys are stored in the preferences named after PhilosopherViewModel.
         */
        const val KEY_IS_FIRST_IN = "isFirstIn"
        const val KEY_TIME_PER_PX = "timePerPx"
        const val KEY_TOP_YEAR = "topYear"
        const val KEY_LAST_STATE = "lastState"

        // 请求获取下一条语录的回调
        private fun onNextSaying(
                appear: ProfileNodeAdapter,
                sucess: () -> Unit,
                data: SmallProfileData.SayingItem
        ) {
            // Both saying callbacks do the same thing: store the saying on the node's bean, then
            // call sucess.
            appear.profile.bean.saying = data
            sucess()
        }

        // 请求获取当前语录的回调
        private fun onCurrentSaying(
                appear: ProfileNodeAdapter,
                sucess: () -> Unit,
                data: SmallProfileData.SayingItem
        ) {
            appear.profile.bean.saying = data
            sucess()
        }

        // 忽略所有异常
        private fun ignoreError(ex: NetworkException) {

        }

        // 请求成功的回调，会更新时代名
        private fun onPeriodsLoaded(
                viewModel: PhilosopherViewModel,
                it: List<PhilosophyPeriod>
        ) {
            // One builder and one paint (11 dp, white) are shared by every period on both sides.
            val sb = java.lang.StringBuilder()
            val paint = TextPaint()
            paint.textSize = ResUtils.dpToPx(11f)
            paint.color = ResUtils.getColor(R.color.white)

            // Periods whose type is neither WEST nor EAST are dropped from both lists.
            val westPeriods = it.filter { it.type == "WEST" }
            val eastPeriods = it.filter { it.type == "EAST" }

            viewModel.layoutPeriodNames(westPeriods, sb, paint)
            viewModel.layoutPeriodNames(eastPeriods, sb, paint)

            // Values are posted only after every name has its vertical text and layout.
            viewModel.westPeriods.value = westPeriods
            viewModel.eastPeriods.value = eastPeriods
        }
    }

    class WestAppearComparator : Comparator<PhilosopherItem<*>> {
        override fun compare(o1: PhilosopherItem<*>, o2: PhilosopherItem<*>): Int {
            // Items are ordered by year alone; the east comparator is identical.
            return compareValues(o1.year, o2.year)
        }
    }

    class EastAppearComparator : Comparator<PhilosopherItem<*>> {
        override fun compare(o1: PhilosopherItem<*>, o2: PhilosopherItem<*>): Int {
            return compareValues(o1.year, o2.year)
        }
    }

    class WestPhilosopherComparator : Comparator<SmallProfileData> {
        override fun compare(o1: SmallProfileData, o2: SmallProfileData): Int {
            // Month is added to year*100, so 1724 in month 4 becomes 172404. With negative years,
            // -500 gives -49997 for month 3 and -49995 for month 5, which keeps months in order
            // within a year.
            val time1 = o1.year * 100 + o1.month
            val time2 = o2.year * 100 + o2.month
            return compareValues(time1, time2)
        }
    }

    class EastPhilosopherComparator : Comparator<SmallProfileData> {
        override fun compare(o1: SmallProfileData, o2: SmallProfileData): Int {
            val time1 = o1.year * 100 + o1.month
            val time2 = o2.year * 100 + o2.month
            return compareValues(time1, time2)
        }
    }


    // 将时代名改为竖排，并生成居中的文字布局
    private fun layoutPeriodNames(westPeriods: List<PhilosophyPeriod>, sb: java.lang.StringBuilder, paint: TextPaint) {
        // Each name becomes one character per line, e.g. "AB" becomes "A\nB". Null or empty names
        // are skipped, and the builder is cleared at the start of each pass.
        for (period in westPeriods) {
            sb.clear()

            if (period.periodName.isNullOrEmpty()) {
                continue
            }

            for (char in period.periodName!!) {
                sb.append(char)
                sb.append('\n')
            }

            // The trailing newline is removed here; a name that is not empty always leaves one.
            sb.deleteCharAt(sb.length - 1)

            val text = sb.toString()
            // For multi-line text, Layout.getDesiredWidth measures the widest line, so the layout
            // width fits the widest single character.
            val desiredWidth = MathUtils.ceilToInt(Layout.getDesiredWidth(sb, paint))
            period.periodName = text
            period.layout = StringUtils.buildStaticLayout(
                    paint,
                    text,
                    desiredWidth,
                    1f,
                    0f,
                    Layout.Alignment.ALIGN_CENTER
            )
        }
    }
}
