/*
 * Runs the network calls of a learning-path screen in viewModelScope and publishes their results
 * to LiveData observers. The level fields are copied into the level-detail request, and that
 * response in turn sets pointId, which the point-status and note requests read. The learn-info and
 * note loaders catch errors themselves and report them through loadingState or noteLoadingState (0
 * or -1). The status, completion and level-detail calls are instead wrapped in applyPageStatus.
 * Both learn-info loaders share learnInfoEvent, and both completion methods share
 * actionResultEvent.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel

import app.learning.LadderLevelState
import app.learning.LadderStageInfo
import app.learning.LearnPathInfo
import app.learning.PointDetail
import app.learning.PointNote
import app.learning.PointStep
import app.learning.VideoStepInfo
import app.livedata.DeferredLiveData

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ProcessViewModel : BaseViewModel() {
    /**
     * ladderId, levelNo, stageNo and stageSectionNo are read only by loadLevelDetail, which copies
     * them into its request, so they must be assigned before it runs.
     */
    var ladderId: Long = 0
    var levelNo = 0
    /**
     * Starts at 0 and is replaced by loadLevelDetail, which can set it to null when the response
     * has no point; getPointNoteInfo then skips its request.
     */
    var pointId: Long? = 0
    var stageNo: Int = 0
    var stageSectionNo: Int = 0
    /**
     * Written by both learn-info loaders, so whichever finishes last decides the value.
     */
    val loadingState = MutableLiveData<Int>()
    // 0 正常 -1 失败
    val noteLoadingState = MutableLiveData<Int>()
    val levelDetailLiveData: MutableLiveData<LadderLevelState> by lazy { MutableLiveData() }
    val pointStatusLiveData: MutableLiveData<LearnPathInfo> by lazy { MutableLiveData<LearnPathInfo>() }
    /**
     * Shared by both completion methods, so an observer cannot tell from this event which one
     * produced a result.
     */
    val actionResultEvent = DeferredLiveData<PointDetail>()
    val learnInfoEvent: DeferredLiveData<VideoStepInfo> by lazy { DeferredLiveData<VideoStepInfo>() }
    val noteEvent: DeferredLiveData<PointNote> by lazy { DeferredLiveData<PointNote>() }


    fun getPointStatus() {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                val params = JSONObject()
                // pointId is sent as it stands, including 0 or null.
                params.put("pointId", pointId)
                getWenshiPointDetail(params)
            }).collect {
                // A response with null data leaves pointStatusLiveData unchanged.
                it.data?.let { data->
                    pointStatusLiveData.value = data
                }
            }
        }
    }

    /**
     * 加载点学习信息
     */
    fun getPointLearnInfo(pointId: Long, step: Int) {
        viewModelScope.launch {
            suspendService.launch {
                getWenshiPointLearnInfo(pointId, step)
            }.catch {
                // 可以尝试获取异常http状态和异常消息
                if (it is NetworkException && it.responseCode == 617) {
                    // Only a NetworkException with response code 617 shows its message as a toast;
                    // every other error still sets loadingState to -1 without a toast.
                    AHToastUtils.showPlainToast(it.message)
                }
                loadingState.value = -1
            }.collect {
                it.data?.let { event ->
                    learnInfoEvent.setValue(event)
                }
                // Set to 0 for every emitted result, even when data is null and no event was sent.
                loadingState.value = 0
            }
        }
    }

    /**
     * 加载Y点学习信息
     */
    fun getQPointLearnInfo(pointId: Long, step: Int) {
        viewModelScope.launch {
            suspendService.launch {
                getWenshiYPointLearnInfo(pointId, step)
            }.catch {
                // 可以尝试获取异常http状态和异常消息
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                }
                loadingState.value = -1
            }.collect {
                it.data?.let { event ->
                    learnInfoEvent.setValue(event)
                }
                // Because the loading state is shared with getPointLearnInfo, an observer sees the
                // same -1 and 0 values from both loaders.
                loadingState.value = 0
            }
        }
    }
    /**
     * 完成Y点
     */
    fun completeQAction(pointId: Long, step: Int, userAction: String) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                val stepInfo =  PointStep()
                stepInfo.pointId =  pointId
                stepInfo.step =  step
                stepInfo.userAction =  userAction
                completeWenshiPointAction(stepInfo)
            }).collect {
                // Null data publishes nothing, so the observer gets no result event for that call.
                it.data?.let { data->
                    actionResultEvent.setValue(data)
                }
            }
        }
    }

    /**
     * 完成点
     */
    fun completeAction(pointId: Long, step: Int, userAction: String) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                val stepInfo =  PointStep()
                stepInfo.pointId =  pointId
                stepInfo.step =  step
                stepInfo.userAction =  userAction
                completeWenshiPointActionY(stepInfo)
            }).collect {
                // The result goes to the same event as completeQAction.
                it.data?.let { data->
                    actionResultEvent.setValue(data)
                }
            }
        }
    }

    /**
     * 闯关详情
     */
    fun loadLevelDetail() {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                val request = LadderStageInfo().apply {
                    this.ladderId = this@ProcessViewModel.ladderId
                    this.levelNo = this@ProcessViewModel.levelNo
                    this.stageNo = this@ProcessViewModel.stageNo
                    this.stageSectionNo = this@ProcessViewModel.stageSectionNo
                }
                getWenshiLevelDetail(request)
            }).collect {
                it.data?.let { data->
                    pointId = data.point?.pointId
                    data.point?.learnStages?.let { stages->
                        for (index in stages.indices) {
                            // Numbers the stages by their list position and overwrites whatever
                            // step the response held; for example, three stages get steps 0, 1 and
                            // 2.
                            stages[index].step = index
                        }
                    }
                    levelDetailLiveData.value = data
                }
            }
        }
    }

    /**
     * 阶段测试完成：重新加载闯关详情
     */
    fun onStepExamFinished() {
        // Re-reads the current level fields, so pointId and levelDetailLiveData are refreshed
        // together.
        loadLevelDetail()
    }

    /**
     * 加载点笔记信息
     */
    fun getPointNoteInfo() {
        viewModelScope.launch {
            suspendService.launch {
                // With a null pointId the block returns null without a request, which is why
                // collect handles a null value; noteLoadingState still becomes 0.
                getWenshiPointNoteInfoV1(pointId ?: return@launch null)
            }.catch {
                // 可以尝试获取异常http状态和异常消息
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                }
                noteLoadingState.value = -1
            }.collect {
                it?.data?.let { event ->
                    noteEvent.setValue(event)
                }
                noteLoadingState.value = 0
            }
        }
    }
}
