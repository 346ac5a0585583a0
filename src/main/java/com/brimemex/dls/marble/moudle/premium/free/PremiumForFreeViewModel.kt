/*
 * Loads premium content in pages for a product type and tag, and hands loading state, errors, the
 * paging flag, the content list and tag lists to the UI as LiveData of Event wrappers.
 * loadContentAndTags is the hub: selectProductType, reload and setTagId all call it, and its flags
 * decide which loading indicator is switched and whether a page replaces or extends the list. The
 * cursor nextPageParam and the hasMore flag are shared state, and resetPagingState clears them
 * before a first-page request. Each call launches its own coroutine in viewModelScope, so several
 * requests can be in flight at once.
 */
package com.brimemex.dls.marble.moudle.premium.free

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentItem
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentRequest
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentTag
import kotlinx.coroutines.launch
import premiumtags.tags

class PremiumForFreeViewModel : BaseViewModel() {
    private val repository = PremiumForFreeRepository()
    /**
     * Cursor from the last successful page, where null asks for the first page. It is only
     * overwritten when the response says more pages exist, so after the last page it keeps its
     * previous value.
     */
    private var nextPageParam: String? = null
    private var tagId: Int? = null
    /**
     * This is public and mutable, and selectProductType compares against it to decide whether to
     * reload.
     */
    var productType: Int = PremiumContentProductType.AUDIO.type
    private fun matchesType(type: Int) = type == 1

    private var hasMore = true
    val initialLoading = MutableLiveData<Event<Boolean>>()
    val refreshLoading = MutableLiveData<Event<Boolean>>()
    val errorEvent = MutableLiveData<Event<Boolean>>()
    val loadMoreLoading = MutableLiveData<Event<Boolean>>()
    val hasMoreEvent = MutableLiveData<Event<Boolean>>()
    val contentItems = MutableLiveData<Event<List<PremiumContentItem>>>()
    val tags = MutableLiveData<Event<List<PremiumContentTag>>>()
    val productCategories = MutableLiveData<Event<List<PremiumContentTag>>>()

    fun loadContentAndTags(
        isRefresh: Boolean = false,
        isLoadMore: Boolean = false,
        isAnotherTagSelected: Boolean = false
    ) {
        viewModelScope.launch {
            // Clearing the cursor makes the request below ask for page one. A plain load-more
            // keeps the cursor, so the next page follows the current one.
            if (isRefresh || isAnotherTagSelected) resetPagingState()
            PremiumContentRequest(productType, nextPageParam, tagId).productType = productType
            val request = PremiumContentRequest(productType, nextPageParam, tagId)
            repository.getContent(request).toNetWorkResultFlow()
                .collect {
                    when (it) {
                        is NetWorkResult.Loading -> {

                            //首次进入加载
                            if (!isRefresh && !isLoadMore && !isAnotherTagSelected) postInitialLoading(
                                true
                            )
                            //刷新状态加载
                            if (isRefresh) postRefreshLoading(true)
                            //加载更多状态加载
                            if (isLoadMore) postLoadMoreLoading(true)
                        }
                        is NetWorkResult.Success -> {
                            // All three indicators are cleared whichever one was set, so every
                            // observer sees false.
                            postInitialLoading(false)
                            postRefreshLoading(false)
                            postLoadMoreLoading(false)
                            it.data?.let { bean ->
                                runCatching { bean.data }.getOrNull()?.let { response ->
                                    //tag
                                    tags.postValue(Event(response.tags(tagId)))
                                    response.feed?.let { feedList ->
                                        //hasMore
                                        hasMore = feedList.hasNext == null || feedList.hasNext == 1
                                        if (hasMore) {
                                            //nextPageParam
                                            nextPageParam = feedList.nextPageParam
                                        }
                                        postHasMore(hasMore)
                                        //content
                                        if (isRefresh) contentItems.postValue(
                                            Event(
                                                ArrayList(feedList.list ?: emptyList())
                                            )
                                        )
                                        // Copies the list already held in contentItems and appends
                                        // the new page, so the UI receives a new list with all
                                        // pages loaded so far.
                                        if (isLoadMore) {
                                            val newList =
                                                ArrayList(contentItems.value?.peekContent() ?: emptyList())
                                            newList.addAll(feedList.list ?: emptyList())
                                            contentItems.postValue(Event(newList))
                                        }
                                        // A first load or tag switch replaces the list, the same
                                        // as a refresh.
                                        if (!isRefresh && !isLoadMore) contentItems.postValue(
                                            Event(ArrayList(feedList.list ?: emptyList()))
                                        )
                                    }
                                }
                            }


                        }
                        is NetWorkResult.Error -> {
                            postInitialLoading(false)
                            postRefreshLoading(isRefresh && false)
                            postLoadMoreLoading(isLoadMore && false)
                            // An error leaves the paging state and contentItems unchanged.
                            postError(true)
                        }
                    }
                }

        }
    }

    fun loadProductCategories(
        isRefresh: Boolean = false,
        isLoadMore: Boolean = false,
        isAnotherTagSelected: Boolean = false
    ) {
        viewModelScope.launch {
            repository.getProductCategory()
                .toNetWorkResultFlow()
                .collect {

                    // Only results for which getData gives a non-null body with non-null data post
                    // anything, and the list goes into tags.
                    it.getData()?.data?.let { tagList ->
                        tags.postValue(Event(tagList))
                    }
                }
        }
    }


    /**
     * Called before first-page requests so the cursor and hasMore do not carry over from another
     * tag or product type.
     */
    private fun resetPagingState() {
        nextPageParam = null
        hasMore = true
    }

    private fun postHasMore(hasMore: Boolean) {
        hasMoreEvent.postValue(Event(hasMore))
    }

    private fun postLoadMoreLoading(loading: Boolean = false) {
        loadMoreLoading.postValue(Event(loading))
    }

    private fun postError(error: Boolean) {
        errorEvent.postValue(Event(error))
    }

    private fun postInitialLoading(isLoading: Boolean) {
        initialLoading.postValue(Event(isLoading))
    }

    private fun postRefreshLoading(isLoading: Boolean) {
        refreshLoading.postValue(Event(isLoading))
    }


    /**
     * Builds the same request loadContentAndTags would send from the current state, without
     * loading anything.
     */
    fun createRequest(): PremiumContentRequest {
        return PremiumContentRequest(productType, nextPageParam, tagId)
    }

    fun selectProductType(productType: Int?, onSelect: (() -> Unit)? = null) {
        // A null type forces a reload of the current type. An unchanged type skips loading and
        // only runs onSelect.
        if ((productType == null || this.productType != productType)) {
            if (productType != null) this.productType = productType
            loadContentAndTags(isAnotherTagSelected = true)
        } else onSelect?.invoke()
    }

    fun reload() {
        // No flags are passed and the cursor is not reset, so this asks for whatever page
        // nextPageParam points to and replaces the list with it.
        loadContentAndTags()
    }

    /**
     * The paging cursor is reset here, so the request asks for the first page of the selected tag.
     */
    fun setTagId(selectedTag: Int) {
        tagId = selectedTag
        resetPagingState()
        // With no flags, the load shows the initial loading indicator and replaces the list rather
        // than appending.
        loadContentAndTags()
    }
}
