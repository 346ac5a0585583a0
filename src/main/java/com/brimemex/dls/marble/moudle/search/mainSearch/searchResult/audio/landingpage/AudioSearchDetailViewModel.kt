/*
 * Pages audio search results for a keyword and publishes them through LiveData. setKeyword stores
 * the keyword, clears the paging cursor and starts a first-page load. loadAudioItems builds a
 * request from the keyword and cursor and collects the network result flow. It maps each result
 * onto the initial-load, refresh or load-more signals, updates the cursor and hasNext, and then
 * replaces or extends the posted list.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.landingpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.card.AudioItem
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.bean.AudioSearchDetailRequest
import kotlinx.coroutines.launch

class AudioSearchDetailViewModel: BaseViewModel() {

    /**
     * Paging cursor sent with each request; null asks for the first page.
     */
    private var nextPageParam: String? = null
    private var hasNext: Boolean = true
    val initialLoadEvent = MutableLiveData<Event<Boolean>>()
    private fun postInitialLoading(value: Boolean) {
        initialLoadEvent.postValue(Event(value))
    }

    val refreshEvent = MutableLiveData<Event<Boolean>>()
    private fun postRefreshing(value: Boolean) {
        refreshEvent.postValue(Event(value))
    }

    val loadMoreEvent = MutableLiveData<Boolean>()
    private fun postLoadMore(value: Boolean = false) {
        loadMoreEvent.postValue(value)
    }

    val hasNextState = MutableLiveData<Boolean>()
    private fun postHasNextState(value: Boolean) {
        hasNextState.postValue(value)
    }

    val audioItems = MutableLiveData<ArrayList<AudioItem>>()

    private var keyword:String?=null

    /**
     * The paging reset must come before the load so the request carries the new keyword with a
     * null cursor; the load runs in initial mode because neither flag is set.
     */
    fun setKeyword(keyword: String?){
        this.keyword = keyword
        resetPaging()
        postHasNextState(true)
        loadAudioItems()
    }
    private fun resetPaging() {
        nextPageParam = null
        hasNext = true
    }
    fun buildRequest(): AudioSearchDetailRequest {
        return AudioSearchDetailRequest(
            nextPageParam = nextPageParam,
            keyword = keyword
        )
    }
    /**
     * 流式加音频列表数据
     */
    fun loadAudioItems(
        isRefresh: Boolean = false,
        isLoadMore: Boolean = false
    ) {
        viewModelScope.launch {
            // Resetting here, before buildRequest, makes a refresh fetch the first page again.
            if (isRefresh) {
                resetPaging()
                postHasNextState(true)
            }

            val apiFlow = suspendService.launch {
                searchAudio(buildRequest())
            }
            apiFlow.toNetWorkResultFlow().collect { result ->
                when (result) {
                    is NetWorkResult.Loading -> {
                        // The mode flags decide which loading signal fires; if both flags are
                        // true, both refresh and load-more fire.
                        if (!isRefresh && !isLoadMore) {
                            postInitialLoading(true)
                        }
                        if (isRefresh) {
                            postRefreshing(true)
                        }
                        if (isLoadMore) {
                            postLoadMore(true)
                        }
                    }
                    is NetWorkResult.Error -> {
                        // Every signal is cleared whatever the mode, while the list, cursor and
                        // hasNext are left as they were.
                        postInitialLoading(false)
                        postRefreshing(false)
                        postLoadMore(false)
                    }
                    is NetWorkResult.Success -> {
                        postInitialLoading(false)
                        postRefreshing(false)
                        postLoadMore(false)
                        // If the payload is null or reading it throws, the list is not touched,
                        // but the loading signals were already cleared above.
                        result.data?.runCatching { this.data }?.getOrNull()?.run {
                            this@AudioSearchDetailViewModel.hasNext = this.hasNext
                            // The cursor advances only while more pages exist, so after the last
                            // page it keeps its final value.
                            if (this@AudioSearchDetailViewModel.hasNext) {
                                this@AudioSearchDetailViewModel.nextPageParam = this.nextPageParam
                            }
                            postHasNextState(this@AudioSearchDetailViewModel.hasNext)
                            if (isRefresh) {
                                val data = arrayListOf<AudioItem>()
                                data.addAll(this.list ?: emptyList())
                                audioItems.postValue(data)
                            }
                            if (isLoadMore) {
                                // Copies the current list into a new ArrayList and appends the
                                // page, so 20 shown items plus 10 new ones post a 30-item list.
                                val data = audioItems.value ?: emptyList()
                                val value = ArrayList<AudioItem>(data)
                                value.addAll(this.list ?: emptyList())
                                audioItems.postValue(value)
                            }
                            // An initial load replaces any earlier list with this page alone.
                            if (!isRefresh && !isLoadMore) {
                                audioItems.postValue(ArrayList<AudioItem>(this.list ?: emptyList()))
                            }
                        }
                    }
                }
            }
        }
    }
}
