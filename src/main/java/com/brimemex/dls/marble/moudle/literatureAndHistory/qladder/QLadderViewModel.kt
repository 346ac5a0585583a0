/*
 * Holds the Compose state behind a ladder map screen. It fetches a progress payload for ladderId
 * and flattens its sections, points and stages into one list of LearningStep rows. It then picks
 * the row to scroll to and bumps a counter so the list redraws. Point details load on demand, and
 * a loading flag stays on for at least loadingDelayMillis. Conflated channels carry one-off events
 * to the UI, and a flag kept in prefs drives the new writing hint. ladderId must be set before
 * either homepage fetch runs.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import app.question2.LearningPoint
import app.question2.NavigateProgress
import app.util.PrefsUtils
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.questionFileKey
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import lesson.LearningStep

class QLadderViewModel : BaseViewModel() {

    companion object {
        private const val KEY_NEW_PIC_WRITING = "KEY_NEW_PIC_WRITING"
    }

    /**
     * Sent with both homepage requests; it stays 0 until the screen assigns it.
     */
    var ladderId: Long = 0

    /**
     * Compared with stepNum in updateScrollIndex; stepNum starts at 1, so -1 matches no row and
     * the scroll falls back to the latestLearned row.
     */
    var currentStep = -1 //选中标记

    /**
     * Multiplying by 0 makes this start at zero dp whatever the screen scale is.
     */
    var headerHeight = Dp(0 * getScreenScale())

    /**
     * 阶梯地图数据
     */
    val itemList: SnapshotStateList<LearningStep> by lazy {
        newItemList()
    }

    val homePageState: MutableState<NavigateProgress?> by lazy {
        newHomePageState()
    }

    //新写作提示
    val newPicWritingState: MutableState<Boolean> by lazy {
        newNewPicWritingState()
    }

    /**
     * 滚动到的位置
     */
    val scrollIndexState: MutableIntState by lazy {
        newScrollIndexState()
    }

    /**
     * 强制刷新列表数据的值
     */
    val refreshCountState: MutableIntState by lazy {
        newRefreshCountState()
    }

    val loadingState: MutableState<Boolean> by lazy {
        newLoadingState()
    }
    /**
     * The shortest time the point detail loading flag stays on, counted from the start of
     * getPointGuideInfo.
     */
    val loadingDelayMillis = 800L

    // 主页弹窗与浮层
    val wechatAlert = Channel<Boolean>(Channel.CONFLATED)

    val answerChangeChannel = Channel<Pair<List<QLadderAnswer>, Int>>(Channel.CONFLATED)

    val videoUrlChannel = Channel<String>(Channel.CONFLATED)

    val whiteListData = MutableStateFlow<List<String>>(emptyList())

    val whiteList = Channel<List<String>>(Channel.CONFLATED)

    val adventRewardSuitShow = mutableStateOf(false)

    val topBarReviewState = mutableStateOf(false)

    val topBarUpdate = mutableStateOf(false)

    val topBarService = mutableStateOf(false)

    val testFailedLadder = mutableStateOf(false)

    val isQuestionLoadingShow = mutableStateOf(false)

    /**
     * 点位详情数据
     */
    val pointDetailState: MutableState<LearningPoint?> by lazy {
        newPointDetailState()
    }

    //选中的边框
    val selectedIndexState: MutableIntState by lazy {
        newSelectedIndexState()
    }


    private fun newLoadingState(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    //-1 为未选中
    fun newSelectedIndexState(): MutableIntState {
        return mutableIntStateOf(-1)
    }

    /**
     * Defaults to true when nothing is stored, so the hint shows until dismissNewPicWriting saves
     * false.
     */
    fun newNewPicWritingState(): MutableState<Boolean> {
        return mutableStateOf(
            PrefsUtils.getBoolean(
                questionFileKey,
                KEY_NEW_PIC_WRITING,
                true
            )
        )
    }

    private fun newPointDetailState(): MutableState<LearningPoint?> {
        return mutableStateOf(null)
    }

    private fun newHomePageState(): MutableState<NavigateProgress?> {
        return mutableStateOf(null)
    }

    private fun newScrollIndexState(): MutableIntState {
        return mutableIntStateOf(0)
    }

    private fun newRefreshCountState(): MutableIntState {
        return mutableIntStateOf(0)
    }

    private fun newItemList(): SnapshotStateList<LearningStep> {
        return mutableStateListOf()
    }


    /**
     * Looks through every stage of every point in the tapped section and takes the first stage
     * whose learnStatus is 2. If no stage has that status, it shows a toast and returns false.
     * Otherwise it selects the row that holds that same stage object.
     */
    fun selectUnlockedItem(item: LearningStep): Boolean {
        val sectionList = item.attachedData as? LadderInfo.SectionList

        val selectedPoint = sectionList?.points?.flatMap { it.learnStages ?: emptyList() }
            ?.firstOrNull { it.learnStatus == 2 }
        if (selectedPoint == null) {
            AHToastUtils.showPlainToast("完成前面所有台阶才能解锁这张卡牌哦")
            return false
        }
        // Compares by identity, which works because buildItemList stores each stage object itself
        // as attachedData; if no row holds it, the index is -1 and the selection is cleared.
        val index = itemList.indexOfFirst { step -> step.attachedData === selectedPoint }
        selectedIndexState.intValue = index
        return true
    }

    /**
     * 拉取图谱
     */
    fun getQLadderHomePage() {
        // Unlike refreshQLadderHomePage, this always recomputes the scroll position after the list
        // is rebuilt.
        viewModelScope.launch {
            suspendService.launch {
                getWenshiHomepageV1(ladderId)
            }.applyPageStatus()
                .collect {
                    it.data?.let { data ->
                        itemList.clear()
                        // The list is cleared and rebuilt in full, then homePageState is set, and
                        // only after that is the scroll index computed from the new rows.
                        itemList += buildItemList(data)
                        homePageState.value = data
                        updateScrollIndex()
                    }
                }
        }
    }

    /**
     * 刷新homepage，主要刷新数据，不改变当前位置
     */
    fun refreshQLadderHomePage(autoScroll: Boolean = false) {
        viewModelScope.launch {
            suspendService.launch {
                getWenshiHomepageV1(ladderId)
            }.catch {
                it.printStackTrace()

            }.collect {
                it.data?.let { data ->
                    itemList.clear()
                    itemList += buildItemList(data)
                    homePageState.value = data
                    // Without autoScroll the scroll index stays where it was, so the user's place
                    // is kept.
                    if (autoScroll) updateScrollIndex()
                }
            }
        }
    }

    /**
     * 获取点位详情，有时候是未选中状态，加个delay避免快速闪动
     */
    fun getPointGuideInfo(pointId: Long, step: Int) {
        viewModelScope.launch {
            // This timer runs beside the request, and both the error path and the success path
            // join it before clearing the flag. For example, a reply at 200 ms clears loading at
            // about 800 ms, while a reply at 1200 ms clears it as soon as it arrives.
            val delayJob = launch {
                delay(loadingDelayMillis)
            }
            suspendService.launch {
                getWenshiPointGuideInfo(pointId, step)
            }.onStart {
                loadingState.value = true
            }.catch {
                delayJob.join()
                loadingState.value = false
            }.collect {
                delayJob.join()
                loadingState.value = false
                it.data?.let { data ->
                    data.pointId = pointId
                    pointDetailState.value = data
                }
            }
        }
    }

    /**
     * 当前点位的视频地址
     */
    fun getVideoUrl(): String = pointDetailState.value?.linkUrl ?: ""

    /**
     * 通关动画：homeAnim 为 assets 中的动画文件时播放
     */
    fun findAnimPosition(homeAnim: String?, context: Context): QLadderRouteParam {
        // Checks only the file names at the root of assets, which must match exactly; a null or
        // empty name gives false with an empty animName.
        val found = !homeAnim.isNullOrEmpty() && context.assets.list("")?.contains(homeAnim) == true
        return QLadderRouteParam(randomScreenAnim = found, animName = homeAnim ?: "")
    }

    fun dismissNewPicWriting() {
        // The state is updated first so the UI hides the hint at once, then the value is saved so
        // it stays hidden next time.
        newPicWritingState.value = false
        PrefsUtils.putBoolean(questionFileKey, KEY_NEW_PIC_WRITING, false)
    }


    /**
     * 获取当前学习的位置，未获取到时为-1
     */
    private fun updateScrollIndex() {
        //定位到当前节点，现在学习的
        var index = itemList.indexOfFirst {
            it.stepNum == currentStep
        }
        if (index == -1) {
            index = itemList.indexOfFirst {
                it.latestLearned  // true 节点为当前学习，前面的都是已学习过的
            }
        }
        scrollIndexState.intValue = index
        //刷新都列表中的数据
        refreshCountState.intValue += 1
    }

    /**
     * 将从服务端获取的进度数据，配合转化为二维数组+标记+箱子，转化为可直接使用的数组
     */
    private fun buildItemList(progress: NavigateProgress): List<LearningStep> {
        // Each section gives, per point, one type 0 title row followed by one type 1 row per
        // stage, and ends with one type 2 row. For a section with one point of two stages this
        // gives title, step, step and then the section row. latestLearnedNodeIndex holds the
        // section, point and stage positions; for example [1,0,2] marks the third stage of the
        // first point in the second section.
        val list = mutableListOf<LearningStep>()

        val latestLearnedNodeIndex = progress.latestLearnedNodeIndex
        val firstLearnedSecIndex: Int =
            if ((latestLearnedNodeIndex?.size ?: 0) >= 1) latestLearnedNodeIndex!![0] else -1
        val firstLearnedPointIndex: Int =
            if ((latestLearnedNodeIndex?.size ?: 0) >= 2) latestLearnedNodeIndex!![1] else -1
        val firstLearnedStageIndex: Int =
            if ((latestLearnedNodeIndex?.size ?: 0) >= 3) latestLearnedNodeIndex!![2] else -1

        //点位或台阶下标无效时，由所在章节的卷轴步标记当前学习
        val isNextStep = (firstLearnedPointIndex < 0 || firstLearnedStageIndex < 0)

        var nodeCount = 0
        val sectionList = progress.sectionList ?: emptyList()
        sectionList.forEachIndexed { indexSec, section ->
            section.points?.forEachIndexed { indexPoint, point ->
                //添加点位学习记录的标题
                val titleStep = LearningStep().apply {
                    type = 0
                    attachedData = point
                }
                list += titleStep

                point.learnStages?.forEachIndexed { indexUnit, unit ->
                    val step = LearningStep().apply {
                        type = 1
                        attachedData = unit
                        // The counter runs across the whole ladder, so stepNum values go 1, 2, 3
                        // and so on over all stage rows and skip title and section rows.
                        nodeCount += 1
                        stepNum = nodeCount
                        //说明当前正在学习，真实进度第一个为learned的
                        latestLearned =
                            (indexSec == firstLearnedSecIndex
                                    && indexPoint == firstLearnedPointIndex
                                    && indexUnit == firstLearnedStageIndex)
                    }
                    list += step
                }
            }
            // 卷轴步
            val volumeStep = LearningStep().apply {
                type = 2
                attachedData = section
                latestLearned = isNextStep && indexSec == firstLearnedSecIndex
            }
            list += volumeStep
        }
        // Writes the count of stage rows back into the payload object, which the callers then
        // store in homePageState.
        progress.totalNodes = nodeCount
        return list
    }
}
