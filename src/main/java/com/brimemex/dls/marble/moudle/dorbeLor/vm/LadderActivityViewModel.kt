/*
 * Loads the card list for one ladder inside the view model's coroutine scope and publishes it to
 * observers through LiveData.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch
import app.certificate.LadderCard

class LadderActivityViewModel : BaseViewModel() {

    /**
     * Has no value until the first response carrying data arrives.
     */
    val activities = MutableLiveData<List<LadderCard>>()

    fun getActivities(ladderId: Long) {
        viewModelScope.launch {
            // Each emitted response replaces the list set by the one before it.
            suspendService.launch { listYoungActivities(ladderId) }
                .applyPageStatus()
                .collect {
                    // Responses without data leave the current list untouched
                    it.data?.let { data ->
                        activities.value = data.list
                    }
                }
        }
    }
}
