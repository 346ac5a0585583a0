/*
 * Loads the join-study data for JoinStudyActivity and publishes each result that has data through
 * infoLiveData.
 */
package com.brimemex.dls.marble.moudle.homepage.mine.join

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.homepage.mine.join.bean.JoinStudyInfo

import kotlinx.coroutines.launch

class JoinStudyViewModel : BaseViewModel() {
    val infoLiveData by lazy { MutableLiveData<JoinStudyInfo>() }

    fun getJoinStudy() {
        // Runs in viewModelScope, so collection stops when the view model is cleared; a result
        // whose data is null leaves infoLiveData unchanged.
        viewModelScope.launch {
            suspendService.launch {
                getAfterSalesInfo()
            }.applyPageStatus()
                .collect { result ->
                    result.data?.also {
                        infoLiveData.value = it
                    }
                }
        }
    }
}
