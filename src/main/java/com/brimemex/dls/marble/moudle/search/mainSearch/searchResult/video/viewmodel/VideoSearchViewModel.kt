/*
 * Runs a paged video search for a keyword and publishes each page through LiveData. searchVideos
 * starts a search, posts the first page to searchResults and sets numeric page statuses;
 * moreSearchVideos reuses the stored keyword and cursor to fetch the next page into moreResults.
 * Both share keyword and nextPageParam, so searchVideos must run before moreSearchVideos.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import videosearch.VideoSearchRequest
import app.album.data.VideoItem2

class VideoSearchViewModel : BaseViewModel() {
    // 视频搜索结果
    val searchResults: MutableLiveData<List<VideoItem2>> by lazy {
        MutableLiveData()
    }

    // 视频搜索-加载更多
    val moreResults: MutableLiveData<List<VideoItem2>> by lazy {
        MutableLiveData()
    }

    private var keyword: String? = null
    val pageSize = 20
    /**
     * Cursor returned by the server and sent back to get the following page; it is left unchanged
     * when a response carries null data.
     */
    private var nextPageParam: String? = null

    /**
     * The nextPageParam argument shadows the field; the field changes only from the response.
     */
    fun searchVideos(kw: String, nextPageParam: String? = null) {
        this.keyword = kw
        val params = VideoSearchRequest().apply {
            this.keyword = kw
            this.nextPageParam = nextPageParam
            this.count = pageSize
        }

        viewModelScope.launch {
            pageStatusLiveData.setValue(1)
            suspendService
                .launch { searchVideo(params) }
                .catch {
                    pageStatusLiveData.setValue(-1)
                }
                .collect {
                    val data = it.data
                    // Null data and an empty list both set status 2 without touching
                    // searchResults, so earlier results stay posted.
                    if (data == null) {
                        pageStatusLiveData.setValue(2)
                    } else if (data.list.isNullOrEmpty()) {
                        pageStatusLiveData.setValue(2)
                    } else {
                        // 页面显示
                        pageStatusLiveData.setValue(0)
                        searchResults.setValue(data.list)

                        // 设置加载更多
                        if (!data.isHasNext) {
                            pageStatusLiveData.setValue(3)
                        }
                    }
                    // Saved even when the list was empty.
                    if (data != null) this@VideoSearchViewModel.nextPageParam = data.nextPageParam
                }
        }
    }

    /**
     * Without an earlier searchVideos call, the request is sent with a null keyword.
     */
    fun moreSearchVideos() {
        val params = VideoSearchRequest().apply {
            this.keyword = this@VideoSearchViewModel.keyword
            this.nextPageParam = this@VideoSearchViewModel.nextPageParam
            this.count = pageSize
        }
        viewModelScope.launch {
            suspendService
                .launch { searchVideo(params) }
                .catch {
                    pageStatusLiveData.setValue(-1)
                }
                .collect {
                    val data = it.data
                    if (data != null) {
                        // Posted without the emptiness check that searchVideos applies.
                        moreResults.setValue(data.list)
                        if (!data.isHasNext) {
                            pageStatusLiveData.setValue(3)
                        }
                        nextPageParam = data.nextPageParam
                    }
                }
        }
    }
}
