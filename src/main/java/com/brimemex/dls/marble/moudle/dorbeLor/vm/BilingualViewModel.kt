/*
 * Requests the home data for one ladder id and posts each non-null result to the lazily created
 * homepage LiveData; the work runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.LadderIntro
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

class BilingualViewModel : BaseViewModel() {
    val homepage by lazy { MutableLiveData<LadderIntro>() }
    fun getHomepageData(ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                val param = JSONObject()
                param["ladderId"] = ladderId
                getEnHome(param)
            }.applyPageStatus().collect {
                // A response with null data leaves the last posted value unchanged.
                it.data?.let {
                    homepage.value = it
                }
            }
        }
    }
}
