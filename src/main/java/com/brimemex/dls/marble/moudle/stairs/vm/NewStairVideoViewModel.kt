/*
 * Works like the chip view model, for video. learnStep fills videoLiveData through
 * VideoLearnStepCollector and uses the same status values. pointLearnComplete reports step 2 as
 * finished and leaves page status unchanged.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import stairs.PointLearnCompleteRequest
import app.stairs.PointDetail

class NewStairVideoViewModel : BaseViewModel() {
    val videoLiveData: MutableLiveData<PointDetail> = MutableLiveData()

    /** 获取知识点学习数据 */
    fun learnStep(pointId: Long) {
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService.launch {
                getLearnStep2(pointId)
            }.catch {
                pageStatusLiveData.value = -1
            }.collect(VideoLearnStepCollector(this, this@NewStairVideoViewModel))
        }
    }

    /** 上报知识点学习完成 */
    fun pointLearnComplete(pointId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                completeLearnPoint(PointLearnCompleteRequest().apply {
                    // The qualifier is required because the bare pointId resolves to the function
                    // parameter, which shadows the request's property inside apply.
                    this.pointId = pointId
                    step = 2
                })
            }.catch {
                // 忽略错误
            }.collect(VideoPointCompleteCollector)
        }
    }
}
