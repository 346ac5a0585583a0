/*
 * Holds the Compose state for the AI ladder home page. It loads the ladder for ladderId, flattens
 * its points and stages into one list of steps, and chooses which step the list should scroll to.
 * loadHomePage and refreshHomePage fetch the same homepage and rebuild the nodes in the same way.
 * loadHomePage routes the request through applyPageStatus and re-syncs the scroll index whenever
 * data arrives; refreshHomePage does so only when asked. Point guide loading keeps the loading
 * flag raised for at least delayMillis. The getters at the end expose the same state objects,
 * including the private ones, under read-only declared types.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.compose.support.screenScale

import ai.model.AICoinPopup
import ai.model.AIStage
import com.brimemex.dls.marble.common.extensions.handleLink2
import ai.model.AiLadderInfo
import ai.model.AiOpenBoxResult
import ai.model.AIPointGuide
import ai.model.AIWorksNotice

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import androidx.compose.ui.unit.Dp

import lesson.LearningStep

class AILadderHomePageViewModel : BaseViewModel() {

    val homePageData by lazy {
        mutableStateOf<AiLadderInfo?>(null)
    }
    val starNum by lazy {
        mutableIntStateOf(0)
    }
    val pointGuide by lazy {
        mutableStateOf<AIPointGuide?>(null)
    }
    private val worksNotice by lazy {
        mutableStateOf<AIWorksNotice?>(null)
    }
    private val listIndex by lazy {
        mutableIntStateOf(0)
    }
    val refreshCounter by lazy {
        mutableIntStateOf(0)
    }
    private val loading by lazy {
        mutableStateOf(false)
    }
    val nodes by lazy {
        mutableStateListOf<LearningStep>()
    }
    private val aiCoinPopup by lazy {
        mutableStateOf<AICoinPopup?>(null)
    }
    var ladderId = 0L
    val delayMillis = 800L

    var currentStep: Int = -1
    var scrollOffset = Dp(0 * screenScale)


    /**
     * Each point becomes a type 0 node, followed by its stages as type 1 nodes. Stages are
     * numbered from 1 across all points, not per point. For example, two points with 2 and 3
     * stages give 7 nodes with stage steps 1 to 5, and totalNodes is written back into info as 5.
     * A null points or learnStages list simply adds nothing.
     */
    private fun buildNodeList(info: AiLadderInfo): List<LearningStep> {
        val list = mutableListOf<LearningStep>()
        var n = 0
        info.points?.forEach { p ->
            val pNode = LearningStep()
            // point node
            pNode.type = 0
            pNode.attachedData = p
            pNode.backgroundImage = p.backgroundImage ?: ""
            list.add(pNode)
            p.learnStages?.forEach { s ->
                val sNode = LearningStep()
                // stage node
                sNode.type = 1
                sNode.attachedData = s
                sNode.stepNum = ++n
                // Only the stage whose running number equals latestLearnNodeNo is flagged; point
                // nodes never get this flag set here.
                sNode.latestLearned = sNode.stepNum == info.latestLearnNodeNo
                sNode.backgroundImage = p.backgroundImage ?: ""
                list.add(sNode)
            }
        }
        info.totalNodes = n
        return list
    }

    /**
     * 滚动到上次节点
     */
    fun syncListIndex() {
        // The step the user last opened (currentStep) wins over the latest learned stage. While
        // currentStep is still -1, the search falls through to latestLearned. If neither matches,
        // the stored index is -1.
        var index = nodes.indexOfFirst { it.stepNum == currentStep }
        if (index < 0) {
            index = nodes.indexOfFirst { node ->
                node.latestLearned
            }
        }
        listIndex.intValue = index
        // The counter is bumped on every sync, so observers see a change even when the index
        // itself is the same as before.
        refreshCounter.intValue += 1
    }

    fun loadHomePage() {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getAiHomepageV2(ladderId)
            }).collect {
                val data = it.data
                if (data != null) {
                    // The list is rebuilt before syncListIndex runs at the end, so the index is
                    // looked up in the new nodes rather than the old ones.
                    nodes.clear()
                    nodes.addAll(buildNodeList(data))
                    homePageData.value = data
                    starNum.intValue = data.starNum
                    // Each fetched popup is stamped with the time it arrived.
                    aiCoinPopup.value = data.aiCoinPopup?.apply {
                        timeStamp = System.currentTimeMillis()
                    }
                    syncListIndex()
                }
            }
            // The works notice is fetched only after the homepage flow has finished collecting.
            refreshWorksNotice()
        }
    }

    fun loadPointGuideInfo(pointId: Long, step: Int) {
        viewModelScope.launch {
            // This job runs alongside the request. Both catch and collect join it, so loading
            // stays true for at least 800 ms. For example, a response at 200 ms clears the flag at
            // 800 ms.
            val delayJob = launch { delay(delayMillis) }
            suspendService.launch {
                getAiPointGuideInfo(pointId, step)
            }.onStart {
                loading.value = true
            }.catch {
                delayJob.join()
                loading.value = false
                // Only network errors with response code 617 show their message; any other failure
                // just clears the loading flag.
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                }
            }.collect {
                delayJob.join()
                loading.value = false
                val data = it.data
                if (data != null) {
                    pointGuide.value = data
                }
            }
        }
    }

    /**
     * This suspends until the flow completes. Fields not set here keep the defaults of a fresh
     * AiOpenBoxResult, and an error or null data leaves success false.
     */
    suspend fun openStarBox(pointId: Long, step: Int): AiOpenBoxResult {
        val openBoxResult = AiOpenBoxResult()
        suspendService.launch {
            openAiStarBox(pointId, step)
        }.catch {
            openBoxResult.success = false
        }.collect {
            val data = it.data
            if (data != null) {
                openBoxResult.success = data.success
                openBoxResult.addStarNum = data.addStarNum
                openBoxResult.beforeStarNum = data.beforeStarNum
            } else {
                openBoxResult.success = false
            }
        }
        return openBoxResult
    }

    /**
     * Opens a stage card's link. Without a link, or when it cannot be handled, the stage's click
     * toast is shown instead.
     */
    fun openStage(stage: AIStage) {
        val linkUrl = stage.linkUrl
        // A link whose handler returns false or null is treated the same as a missing link.
        if (linkUrl.isNullOrEmpty() || linkUrl.handleLink2() != true) {
            stage.clickToast?.takeIf { it.isNotEmpty() }?.let { AHToastUtils.showPlainToast(it) }
        }
    }

    /**
     * Opens a stage's star box. Null when it could not be opened, so the box stays to be tapped
     * again.
     */
    suspend fun openStageBox(stage: AIStage): AiOpenBoxResult? =
        openStarBox(stage.pointId, stage.step).takeIf { it.success }

    /**
     * @param autoScroll 是否自动滚动到上次学习节点
     */
    fun refreshHomePage(autoScroll: Boolean = false) {
        // The works notice request starts on its own, in parallel with the homepage request below.
        refreshWorksNotice()
        viewModelScope.launch {
            suspendService.launch {
                getAiHomepageV2(ladderId)
            }.catch {
                it.printStackTrace()
            }.collect {
                val data = it.data
                if (data != null) {
                    nodes.clear()
                    nodes.addAll(buildNodeList(data))
                    homePageData.value = data
                    starNum.intValue = data.starNum
                    aiCoinPopup.value = data.aiCoinPopup?.apply {
                        timeStamp = System.currentTimeMillis()
                    }
                    // Without autoScroll, listIndex and refreshCounter are left untouched, so the
                    // list keeps its current position.
                    if (autoScroll) syncListIndex()
                }
            }
        }
    }

    fun refreshWorksNotice() {
        viewModelScope.launch {
            suspendService.launch { getAiWorksNotify(ladderId) }
                .catch {
                    it.printStackTrace()
                }.collect {
                    val data = it.data
                    if (data != null) {
                        worksNotice.value = data
                    }
                }
        }
    }

    /**
     * These return the very same state objects, so a write through them changes the view model's
     * own state.
     */
    val aiCoinPopupState: MutableState<AICoinPopup?>
        get() = aiCoinPopup

    val homePageState: MutableState<AiLadderInfo?>
        get() = homePageData

    val pointGuideState: MutableState<AIPointGuide?>
        get() = pointGuide

    val worksNoticeState: MutableState<AIWorksNotice?>
        get() = worksNotice

    val nodesState: SnapshotStateList<LearningStep>
        get() = nodes

    val listIndexState: MutableIntState
        get() = listIndex

    val refreshCounterState: MutableIntState
        get() = refreshCounter

    val loadingState: MutableState<Boolean>
        get() = loading

    val starNumState: MutableIntState
        get() = starNum
}
