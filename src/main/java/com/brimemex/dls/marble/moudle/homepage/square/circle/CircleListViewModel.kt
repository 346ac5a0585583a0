/*
 * Holds the state for searching circles and listing the user's own circles, and exposes the
 * results through LiveData fields and a shared page-status value. Searches are paged by a cursor:
 * refreshMoreCircles clears it and fetches the first page, and each non-empty page stores the next
 * cursor for loadMoreMoreCircles. Because of this, refresh must run before load-more for a new
 * search name. Search history is saved, read and cleared under one fixed search type.
 */
package com.brimemex.dls.marble.moudle.homepage.square.circle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo
import community.CircleInfo2
import community.CircleList2
import community.CircleSearchRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.search.suggestion.SearchSuggestionPresenter

class CircleListViewModel : BaseViewModel() {

    private val pageSize = 20

    /**
     * Paging cursor taken from the last non-empty response; null asks the server for the first
     * page.
     */
    private var nextPageParam: String? = null

    var searchName: String? = null

    private val repository by lazy {
        SearchSuggestionPresenter()
    }

    val refreshCirclesLiveData = MutableLiveData<List<CircleInfo2>>()

    val moreCirclesLiveData = MutableLiveData<List<CircleInfo2>>()

    val searchHistoryLiveData = MutableLiveData<List<SearchRelatedInfo>>()

    val circlesLiveData = MutableLiveData<CircleList2>()

    /**
     * Requests the page after the stored cursor for the current searchName and publishes it to
     * moreCirclesLiveData. An empty page sets status 3 and leaves the cursor unchanged, so calling
     * again sends the same cursor.
     */
    fun loadMoreMoreCircles() {
        viewModelScope.launch {
            suspendService.launch {
                CircleSearchRequest().apply {
                    this.count = pageSize
                    this.nextPageParam = this@CircleListViewModel.nextPageParam
                    this.name = searchName
                }.let {
                    searchCircles(it)
                }
            }.catch {
                pageStatusLiveData.value = 5
            }.collect {
                if (it.data?.list.isNullOrEmpty()) {
                    pageStatusLiveData.value = 3
                } else {
                    nextPageParam = it.data?.nextPageParam
                    moreCirclesLiveData.value = it.data?.list
                }
            }
        }
    }

    fun refreshMoreCircles() {
        viewModelScope.launch {
            // The cursor is cleared before the empty-name check, so a later load-more after an
            // empty search also starts from the first page.
            nextPageParam = null
            // With no search name, no request is made: the list is cleared and the status is set
            // to 0.
            if (searchName.isNullOrEmpty()) { //没输入关键字
                pageStatusLiveData.value = 0
                refreshCirclesLiveData.value = emptyList()
                return@launch
            }
            suspendService.launch {
                CircleSearchRequest().apply {
                    this.count = pageSize
                    this.nextPageParam = this@CircleListViewModel.nextPageParam
                    this.name = searchName

                }.let {
                    searchCircles(it)
                }
            }.catch {
                pageStatusLiveData.value = -1
            }.collect {
                // An empty or missing list sets status 2 and leaves refreshCirclesLiveData and the
                // cursor untouched.
                if (it.data?.list.isNullOrEmpty()) {
                    pageStatusLiveData.value = 2
                } else {
                    pageStatusLiveData.value = 0
                    nextPageParam = it.data?.nextPageParam
                    refreshCirclesLiveData.value = it.data?.list
                }
            }
        }


    }

    fun saveCircleSearchHistory(searchStr: String) {
        // Blank input, such as "  ", is not saved.
        if (searchStr.isBlank()) return
        viewModelScope.launch {
            SearchRelatedInfo().apply {
                this.name = searchStr
                // 19 is the search type used for circle history
                this.searchType = 19
                this.searchTime = System.currentTimeMillis()
            }.let {
                repository.addSearchHistory(it)
            }
        }
    }

    /**
     * Collects the flow to completion before returning. It returns "true" when data equals 1,
     * otherwise the response message. On an error it returns the exception message, or the
     * fallback text. If nothing is emitted, the result stays "".
     */
    suspend fun checkCreateCirclePrivilege(): String {
        var result = ""
        suspendService.launch {
            checkCreateCirclePrivilege()
        }.catch {
            result = it.message ?: "未知异常"
        }.collect {
            result = if (it.data == 1) {
                "true"
            } else it.message!!
        }
        return result

    }

    fun deleteSearchHistory() {
        viewModelScope.launch {
            // Uses the same type 19 as saveCircleSearchHistory, so it clears exactly the circle
            // history saved there.
            repository.deleteAllHistory(19, null)
        }
    }

    fun getCircleSearchHistory() {
        viewModelScope.launch {
            searchHistoryLiveData.value =
                repository.getSearchHistory(19, null)
        }
    }

    fun getMyCircles() {
        viewModelScope.launch {
            suspendService.launch {
                listMyCircles()
            }.catch {
                pageStatusLiveData.value = -1
            }.collect {
                if (it.data == null) {
                    pageStatusLiveData.value = 2
                } else {
                    // The circles are published with status 0 if at least one of the managed,
                    // joined or hot lists has entries. For example, only hotCircles being
                    // non-empty is enough.
                    if (!it.data!!.managedCircles.isNullOrEmpty() ||
                        !it.data!!.joinedCircles.isNullOrEmpty() ||
                        !it.data!!.hotCircles.isNullOrEmpty()
                    ) {
                        pageStatusLiveData.value = 0
                        circlesLiveData.value = it.data
                    } else {
                        pageStatusLiveData.value = 2
                    }
                }
            }
        }

    }
}
