/*
 * Loads the writing categories for one grade, then loads and caches each category's search results
 * in a map keyed by category id. The UI observes one category through getPageFlow and asks for its
 * data with requestCategoryPageData, which writes into the shared map through putPageResult.
 * Category loading should come first, because tab reporting reads the category list. Selecting a
 * different tab records the index and reports an analytics event.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.learning.TalkingQuestionCategoryItem
import app.learning.TalkingQuestionHomeResponse
import app.learning.TalkingQuestionSearchResponse
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QLadderPicWritingViewModel(private val grade: Int) : BaseViewModel() {

    val categoryList = mutableStateListOf<TalkingQuestionCategoryItem>()
    val selectedTab = mutableIntStateOf(0)
    /**
     * Each update replaces the whole map, so observers get a new value on every write.
     */
    val pageDataMap = MutableStateFlow<Map<Long, NetWorkResult<NetBaseBean<TalkingQuestionSearchResponse>>>>(LinkedHashMap())

    fun getPageFlow(categoryId: Long): Flow<NetWorkResult<NetBaseBean<TalkingQuestionSearchResponse>>?> {
        // Emits null for a category that has never been requested.
        return pageDataMap.map { it[categoryId] }
    }

    fun getPhotoDescList() {
        viewModelScope.launch {
            suspendService.launch {
                getTalkingQuestionHome(
                    JSONObject().also {
                        it["grade"] = grade
                    }
                )
            }.applyPageStatus().mapNotNull { it.data }.collect {
                categoryList.clear()
                categoryList.addAll(it.categoryList)
            }
        }
    }

    fun requestCategoryPageData(categoryItem: TalkingQuestionCategoryItem, isRefresh: Boolean = false) {
        viewModelScope.launch {
            // A normal request writes Loading first and skips duplicates, while a refresh keeps
            // the shown result until new data arrives.
            if (!isRefresh) {
                // Skip when this category is already loading or loaded
                val currentValue = getPageFlow(categoryItem.categoryId).firstOrNull()
                // A category that has failed, or was never requested, falls through and is loaded
                // again.
                if (currentValue is NetWorkResult.Loading || currentValue is NetWorkResult.Success) {
                    return@launch
                }
                putPageResult(categoryItem.categoryId, NetWorkResult.Loading)
            }
            suspendService.launch {
                searchTalkingQuestion(
                    JSONObject().also {
                        it["categoryId"] = categoryItem.categoryId
                        it["grade"] = grade
                    }
                )
            }.map {
                val result: NetWorkResult<NetBaseBean<TalkingQuestionSearchResponse>> = NetWorkResult.Success(it)
                result
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                if (it is NetworkException) {
                    emit(NetWorkResult.Error(message = it.message, cause = it, code = it.responseCode))
                }
            }.collect {
                // During a refresh, Loading and Error are ignored. For example, a refreshed
                // category that already shows Success keeps it until a new Success replaces it.
                if ((isRefresh && it is NetWorkResult.Success) || !isRefresh) {
                    putPageResult(categoryItem.categoryId, it)
                }
            }
        }
    }

    fun putPageResult(categoryId: Long, result: NetWorkResult<NetBaseBean<TalkingQuestionSearchResponse>>) {
        pageDataMap.update { pageData ->
            pageData.toMutableMap().apply {
                put(categoryId, result)
            }
        }
    }

    fun reportTabChange(selectPosition: Int) {
        // Positions outside the category list report nothing.
        val category = categoryList.getOrNull(selectPosition) ?: return
        AnalysisApi.trackItem(
            "", "tab", "grade", grade.toString(),
            "tabName", category.name
        )
    }

    fun selectTab(selectPosition: Int) {
        // Tapping the tab that is already selected neither changes state nor reports again.
        if (selectedTab.intValue != selectPosition) {
            selectedTab.intValue = selectPosition
            reportTabChange(selectPosition)
        }
    }

}
