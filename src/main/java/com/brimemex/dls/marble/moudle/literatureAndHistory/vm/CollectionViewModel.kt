/*
 * Fetches the medal collection through suspendService inside viewModelScope, wraps the request
 * with applyPageStatus, and publishes each response's data to cardCollection.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch
import app.learning.LadderLevel

class CollectionViewModel: BaseViewModel() {

    val cardCollection = MutableLiveData<List<LadderLevel>>()

    fun loadCardCollection() {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                listMedalCollection()
            }).collect { value ->
                val data = value.data ?: return@collect

                // Responses without data return early, so observers keep the previous list.
                cardCollection.value = data
            }
        }

    }
}
