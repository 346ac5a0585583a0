/*
 * Loads chip learn-step data for a point. It sets page status 1, then collects the request flow
 * with ChipLearnStepCollector. A thrown error sets status -1 instead.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.stairs.PointDetail2

class NewStairChipViewModel : BaseViewModel() {
    val chipLiveData: MutableLiveData<PointDetail2> = MutableLiveData()

    /** 获取知识点学习数据 */
    fun chipLearnStep(pointId: Long) {
        // viewModelScope cancels this request when the view model is cleared.
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService.launch {
                getPointLearnStep1(pointId)
            }.catch {
                pageStatusLiveData.value = -1
            }.collect(ChipLearnStepCollector(this, this@NewStairChipViewModel))
        }
    }
}
