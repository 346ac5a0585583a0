/*
 * Fetches the medal wall for a ladder and user and posts non-null response data to
 * medalInfoLiveData.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.bean.GetMedaInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class IndividualMedalWallViewModel : BaseViewModel() {

    val medalInfoLiveData = MutableLiveData<GetMedaInfo>()

    fun requestMedalListInfo(ladderId: Long, userId: Long) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getMedalWall(ladderId, userId)
            }).collect {
                // Null data leaves the previous value in place.
                it.data?.let { data ->
                    medalInfoLiveData.value = data
                }
            }
        }
    }

}
