/*
 * Loads a ladder's exam list page by page and publishes each result through LiveData. loadExamList
 * (and loadFirstPage, which passes null params) posts a page to pageLiveData, while loadMore
 * requests with the nextPageParam saved from the previous response and posts to loadMoreLiveData.
 * Both set pageStatusLiveData to 1 while loading, 0 for content, 2 for empty, 3 for no further
 * pages, and -1 or 5 for a failed first load or load more. Because nextPageParam is shared state,
 * loadMore depends on an earlier response having set it.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.stairs.ResultPage

@Suppress("unused")
class ExamListViewModel : BaseViewModel() {

    val pageLiveData = MutableLiveData<ResultPage?>()
    val loadMoreLiveData = MutableLiveData<ResultPage?>()
    /**
     * Starts as an empty string rather than null, so calling loadMore before any load sends an
     * empty string; each successful response then overwrites it.
     */
    var nextPageParam: String? = ""
    val hasNextLiveData = MutableLiveData<Int?>()

    /**
     * 加载题目列表
     */
    fun loadExamList(ladderId: Long, nextParams: String?) {
        viewModelScope.launch {
            // loading
            pageStatusLiveData.value = 1
            suspendService.launch {
                listExamTestsByLadder(ladderId, nextParams)
            }.catch {
                // request failed
                pageStatusLiveData.value = -1
            }.collect {
                val data = it?.getData()
                if (data == null) {
                    // A null payload counts as empty only for a first-page request; with paging
                    // params the status stays at loading (1).
                    if (nextParams.isNullOrBlank()) {
                        // empty
                        pageStatusLiveData.value = 2
                    }
                    return@collect
                }

                if (!data.list.isNullOrEmpty()) {
                    // content shown
                    pageStatusLiveData.value = 0
                } else {
                    // empty
                    pageStatusLiveData.value = 2
                }

                hasNextLiveData.value = data.hasNext

                pageLiveData.value = data

                nextPageParam = data.nextPageParam
            }
        }

    }

    /**
     * 加载更多题目 - 下一页
     * 使用保存的 nextPageParam 请求下一页
     */
    fun loadMore(ladderId: Long) {
        viewModelScope.launch {
            // loading
            pageStatusLiveData.value = 1
            suspendService.launch {
                // A null nextPageParam makes the block emit null without calling the service; the
                // null check below then marks the list as having no further pages.
                val nextParams: String = nextPageParam ?: return@launch null
                listExamTestsByLadder(ladderId, nextParams)
            }.catch {

                // loading more failed
                pageStatusLiveData.value = 5

            }.collect {
                if(it == null) {
                    // no further pages
                    pageStatusLiveData.value = 3
                    return@collect
                }

                // A response without data shows content (0) but leaves hasNext, loadMoreLiveData
                // and nextPageParam unchanged.
                val data = it.getData() ?: run {
                    // content shown
                    pageStatusLiveData.value = 0
                    return@collect
                }

                // content shown
                pageStatusLiveData.setValue(0)

                // A null hasNext counts as 0, so a hasNext of null or 0 turns the 0 just posted
                // into 3.
                if ((data.hasNext ?: 0) <= 0) {

                    // no further pages
                    pageStatusLiveData.value = 3
                }

                hasNextLiveData.value = data.hasNext

                loadMoreLiveData.value = data

                nextPageParam = data.nextPageParam
            }
        }
    }

    /**
     * 刷新题目列表 - 从第一页开始
     */
    fun loadFirstPage(ladderId: Long) {
        loadExamList(ladderId, null)
    }

}
