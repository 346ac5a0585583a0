/*
 * Drives tag search with page-and-timestamp paging, plus a separate list of top topics. searchTag
 * starts a fresh search whose result replaces tags, and loadNextPage fetches the next page, whose
 * result is appended. The search and top-topic requests cancel each other's handles, so starting
 * one abandons the other. Results and failures are published through tagsLiveData,
 * topTopicsLiveData and loadFailedEvent.
 */
package com.brimemex.dls.marble.moudle.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.editor.bean.TopicTop
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import community.post.CommunityPostPresenter
import app.livedata.SingleLiveData
import app.network.callback.NetworkResultHandler

class TagSearchViewModel : BaseViewModel() {
    var timestamp: Long? = null
    var searchCall: NetworkResultHandler<MultiPage<TagBean>>? = null
    var topTopicCall: NetworkResultHandler<List<TopicTop>>? = null
    var repository: CommunityPostPresenter = CommunityPostPresenter()
    val pageSize = 20
    var page = 1
    var tag = ""
    var tags = mutableListOf<TagBean>()
    var tagsLiveData = MutableLiveData<List<TagBean>>()
    var loadFailedEvent = SingleLiveData<Boolean>()
    var topTopicsLiveData = MutableLiveData<List<TopicTop>>()
    /**
     * Uses the page and timestamp stored by the last non-empty response.
     */
    fun loadNextPage() {
        topTopicCall?.cancel()
        searchCall = repository.searchTag(tag, page, pageSize, timestamp).async(
            onException = this::onSearchError, onSuccess = this::onSearchPage)
    }

    fun searchTag(oldTag: String) {
        topTopicCall?.cancel()
        // Strips every '#', newline and space, so "#my tag\n" becomes "mytag". If nothing remains,
        // the method returns before resetting paging or cancelling an earlier search.
        tag =
            oldTag.replace("#", "").replace("\n", "").replace(" ", "");
        if (tag.isNullOrEmpty()) {
            return
        }
        page = 1
        timestamp = null
        searchCall?.cancel()
        // Starts at page 1 with no timestamp. A response of 20 tags moves page to 2 and stores its
        // timestamp for loadNextPage.
        searchCall = repository.searchTag(tag, page, pageSize, timestamp).async(
            onException = this::onRefreshError, onSuccess = this::onRefreshPage)

    }

    fun loadTopTopics() {
        searchCall?.cancel()
        topTopicCall = repository.topicTop()
        topTopicCall?.let {
            it.async(
                onException = this::onTopTopicError, onSuccess = this::onTopTopicLoaded)
        }
    }

    fun clearTags() {
        searchCall?.cancel()
        tags.clear()
        tagsLiveData.value = tags;
    }


    private fun onTopTopicLoaded(it: List<TopicTop>) {
        topTopicsLiveData.value = it
    }

    private fun onTopTopicError(it: NetworkException) {
        loadFailedEvent.value = true
    }

    private fun onSearchError(it: NetworkException) {
        // Republishes the current list unchanged so observers still receive a value, and raises
        // loadFailedEvent.
        tagsLiveData.value = tags
        loadFailedEvent.value = true
    }

    private fun onSearchPage(it: MultiPage<TagBean>) {
        // An empty page leaves page and timestamp as they were, so the next loadNextPage repeats
        // the same request.
        tags.addAll(it.list)
        tagsLiveData.value = tags
        if (!it.list.isNullOrEmpty()) {
            timestamp = it.timestamp;
            page++
        }
    }

    private fun onRefreshError(it: NetworkException) {
        tagsLiveData.value = tags
        loadFailedEvent.value = true
    }

    private fun onRefreshPage(it: MultiPage<TagBean>) {
        tags = it.list
        tagsLiveData.value = tags
        if (!it.list.isNullOrEmpty()) {
            timestamp = it.timestamp;
            page++
        }
    }


}
