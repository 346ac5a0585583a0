/*
 * Fetches the AI practice homepage for one list id and publishes both the whole response and its
 * item list, with every load going through the same request.
 */
package com.brimemex.dls.marble.moudle.aiLadder.practice

import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLoadMoreViewModel
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiPracticeHomeResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AIPracticeListViewModel(val listId: Long) :
    BaseLoadMoreViewModel<AiPracticeHomeResponse.AiPracticeHomeItem>() {

    val itemsState = MutableStateFlow<AiPracticeHomeResponse?>(null)

    /**
     * isRefresh and keyWord are ignored, and this returns once the coroutine is launched, not when
     * the data arrives.
     */
    override suspend fun loadData(isRefresh: Boolean, keyWord: String?) {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            suspendService.launch { getAiPracticeHomepage(listId) }.run {
                map { it.data }.applyLoadMorePageStatus().collect { data ->
                    itemsState.value = data
                    // A null response clears the list to empty rather than keeping the old items.
                    dataList.value = data?.items ?: emptyList()
                }
            }
        }
    }
}
