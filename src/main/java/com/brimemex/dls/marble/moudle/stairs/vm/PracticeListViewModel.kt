/*
 * Loads pages of practice items for a ladder and publishes them through LiveData for a screen to
 * observe. getPracticeList fetches the page at a given cursor into listLiveData, and loadMore
 * fetches the next page into loadMoreLiveData using the cursor saved in nextPageParam. Both set
 * pageStatusLiveData status codes and hasNextLiveData from each response, and store the response's
 * cursor for the next loadMore.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.stairs.PracticeList
import app.stairs.PracticeRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PracticeListViewModel : BaseViewModel() {
    val listLiveData = MutableLiveData<PracticeList>()
    val loadMoreLiveData = MutableLiveData<PracticeList>()
    /**
     * Starts empty and is replaced by each response's cursor, which may be null.
     */
    var nextPageParam: String? = ""
    val hasNextLiveData = MutableLiveData<Int>()

    fun getPracticeList(ladderId: Long, nextParams: String?) {
        viewModelScope.launch {
            // Status 1 is posted before the request; it is later replaced by 0 (items), 2 (empty)
            // or -1 (failure).
            pageStatusLiveData.value = 1

            suspendService.launch {
                listPointPractice(
                    PracticeRequest(
                        ladderId=ladderId,
                        nextPageParam = nextParams,
                        count = 20
                    )
                )
            }.catch {
                pageStatusLiveData.value = -1
            }.collect {
                it.data?.let { practiceList ->
                    if (!practiceList.list.isNullOrEmpty()) {
                        pageStatusLiveData.value = 0
                    }else{
                        pageStatusLiveData.value = 2
                    }
                    hasNextLiveData.value = practiceList.hasNext
                    listLiveData.value = practiceList
                    nextPageParam = practiceList.nextPageParam
                }?: let {
                    // No data: only the first page reports an empty state
                    if(nextParams.isNullOrBlank()){
                        pageStatusLiveData.value = 2
                    }
                }
            }
        }
    }

    fun loadMore(ladderId: Long) {
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService.launch {
                listPointPractice(
                    PracticeRequest(
                        ladderId=ladderId,
                        nextPageParam = nextPageParam,
                        count = 20
                    )
                )
            }.catch {
                // A failed load-more posts 5, not the first-page failure code -1.
                pageStatusLiveData.value = 5
            }.collect {
                it.data?.let { practiceList ->
                    pageStatusLiveData.value = 0
                    // A null hasNext counts as 0, so null or 0 replaces the 0 just posted with 3.
                    if ((practiceList.hasNext ?: 0) <= 0) {
                        pageStatusLiveData.value = 3
                    }
                    hasNextLiveData.value = practiceList.hasNext
                    loadMoreLiveData.value = practiceList
                    nextPageParam = practiceList.nextPageParam
                }?: let {
                    // A response with no data on load-more also ends with status 3.
                    pageStatusLiveData.value = 3
                }
            }
        }
    }

    /**
     * Passing a null cursor marks this as the first page, so a response without data posts the
     * empty status 2.
     */
    fun loadFirstPage(ladderId: Long){
        getPracticeList(ladderId, null)
    }

}
