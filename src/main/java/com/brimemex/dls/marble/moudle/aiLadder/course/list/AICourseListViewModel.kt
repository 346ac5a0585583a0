/*
 * Fetches the AI course list for courseId and publishes it in items as rows paired with their
 * position. Each loadData call launches a coroutine in viewModelScope, and an empty or missing
 * list sets page status 2 instead of touching items. Rows format their one-based position padded
 * to three digits.
 */
package com.brimemex.dls.marble.moudle.aiLadder.course.list

import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ai.model.AICourseListItem

class AICourseListViewModel(
    val courseId: Long
) : BaseViewModel() {
    val items = MutableStateFlow<List<ShowDataItem>>(emptyList())
    fun loadData(){
        viewModelScope.launch {
            suspendService.launch {
                getAiCourseHomepage(courseId)
            }.run {
                // page status 0: errors are only logged instead of changing the page status
                if (pageStatusLiveData.value == 0) {
                    catch {
                        it.printStackTrace()
                    }
                } else {
                    applyPageStatus()
                }
            }.map {
                // Null covers missing data, missing items and an empty list alike.
                it.data?.items?.takeIf { items -> items.isNotEmpty() }
            }.collect {
                if (it != null) {
                    // Replaces the whole list rather than appending, and each index is the
                    // zero-based position.
                    items.value = it.mapIndexed { index, item ->
                        ShowDataItem(item = item, index)
                    }
                } else {
                    pageStatusLiveData.value = 2
                }
            }
        }
    }

    data class ShowDataItem(
        val item: AICourseListItem,
        val index: Int,
    ) {
        fun getDisplayIndex(): String {
            // Index 4 gives "005", 41 gives "042", 122 gives "123".
            val indexStr = (index + 1).toString()
            return when {
                (index + 1) < 10 -> {
                    "00$indexStr"
                }
                (index + 1) < 100 -> {
                    "0$indexStr"
                }
                else -> {
                    indexStr
                }
            }
        }
    }
}
