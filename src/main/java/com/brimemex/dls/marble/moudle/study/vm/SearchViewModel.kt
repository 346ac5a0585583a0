/*
 * Runs learning-resource searches through suspendService and publishes the results and numeric
 * page-status codes through LiveData. search fetches the first page of one type and resets paging.
 * searchMore fetches later pages using the shared pageNumber, so search should run first for a
 * given keyword and type. searchAll fetches every group in one call and flattens the groups into
 * resultList, adding a title row before each group. Each call posts its result to its own
 * LiveData.
 */
package com.brimemex.dls.marble.moudle.study.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import com.brimemex.dls.marble.moudle.study.model.bean.SearchResultItem2
import com.brimemex.dls.marble.moudle.study.model.bean.SearchResultPage
import com.brimemex.dls.marble.moudle.study.model.bean.StudyResources
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {
    companion object {
        const val TYPE_AUDIO: String = "audio"
        const val TYPE_VIDEO: String = "video"
        const val TYPE_EBOOK: String = "ebook"
    }

    /**
     * These holders are created lazily on first access and reach callers only through the getters
     * below, which return them as mutable LiveData.
     */
    private val allResultLiveData by lazy { MutableLiveData<StudyResources>() }
    private val typedResultLiveData by lazy { MutableLiveData<SearchResultPage>() }
    private val moreResultLiveData by lazy { MutableLiveData<SearchResultPage>() }

    /**
     * Flattened rows for the combined view; searchAll replaces the whole list on each successful
     * response.
     */
    val resultList = MutableLiveData<ArrayList<SearchResultItem2>>()

    var currentKeyword: String = ""
    /**
     * The 1-based page that the next request asks for. search and searchMore both read and advance
     * it.
     */
    var pageNumber: Int = 1

    fun getAllResult(): MutableLiveData<StudyResources> {
        return allResultLiveData
    }

    fun getMoreResult(): MutableLiveData<SearchResultPage> {
        return moreResultLiveData
    }

    fun getTypedResult(): MutableLiveData<SearchResultPage> {
        return typedResultLiveData
    }

    /**
     * Always restarts at page 1, so a new keyword or type never continues from an earlier page
     * count.
     */
    fun search(keyword: String, type: String) {
        pageNumber = 1
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                searchLearning(keyword, type, pageNumber)
            }).catch {
                // Any exception in the flow sets status 6.
                pageStatusLiveData.value = 6
            }.collect { responseData ->
                responseData?.data?.let {
                    getTypedResult().value = it
                    pageStatusLiveData.value = 7
                    // An empty page still posts the typed result, but status 7 is then overwritten
                    // with 2.
                    if (it.list.isNullOrEmpty()) {
                        pageStatusLiveData.value = 2
                    }
                    // The page only advances after non-null data arrives. After page 1 loads,
                    // pageNumber is 2, so the next searchMore requests page 2.
                    pageNumber++
                } ?: run {
                    // A null response or null data sets status 6 and leaves pageNumber unchanged.
                    pageStatusLiveData.value = 6
                }
            }
        }
    }

    /**
     * Fetches all groups in one call. It neither reads nor resets pageNumber.
     */
    fun searchAll(keyword: String) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                searchLearningAll(keyword)
            }).collect { responseData ->
                responseData.data?.let {
                    getAllResult().value = it

                    // Status 2 is set only when all three groups are null or empty. In that case
                    // resultList still receives an empty list.
                    if (it.videos.isNullOrEmpty() && it.audios.isNullOrEmpty() && it.ebooks.isNullOrEmpty()) {
                        pageStatusLiveData.value = 2
                    }

                    // each non-empty group is preceded by a title row
                    val items = arrayListOf<SearchResultItem2>()
                    if (!it.audios.isNullOrEmpty()) {
                        items.add(
                            SearchResultItem2().apply {
                                title = "相关音频"
                                type = "title"
                                contentType = SearchResultType.AUDIO
                                linkUrl = it.audiosLinkUrl
                                // The more flag is set when a group has at least three entries: 2
                                // audios give false, 5 give true.
                                showMore = it.audios!!.size >= 3
                            }
                        )
                        it.audios?.forEach { v ->
                            items.add(v)
                        }
                    }
                    if (!it.videos.isNullOrEmpty()) {
                        items.add(
                            SearchResultItem2().apply {
                                title = "相关视频"
                                type = "title"
                                contentType = SearchResultType.VIDEO
                                linkUrl = it.videosLinkUrl
                                showMore = it.videos!!.size >= 3
                            }
                        )
                        it.videos?.forEach { v ->
                            items.add(v)
                        }
                    }
                    if (!it.ebooks.isNullOrEmpty()) {
                        items.add(
                            SearchResultItem2().apply {
                                title = "相关电子书"
                                type = "title"
                                contentType = SearchResultType.EBOOK
                                linkUrl = it.ebooksLinkUrl
                                showMore = it.ebooks!!.size >= 3
                            }
                        )
                        it.ebooks?.forEach { v ->
                            items.add(v)
                        }
                    }
                    resultList.value = items
                }
            }
        }
    }

    /**
     * This call is not wrapped in applyPageStatus. Failures set status 5.
     */
    fun searchMore(keyword: String, type: String) {
        viewModelScope.launch {
            suspendService.launch {
                searchLearning(keyword, type, pageNumber)
            }.catch {
                pageStatusLiveData.value = 5
            }.collect { responseData ->
                responseData.data?.let {
                    getMoreResult().value = it
                    // A hasNext value of zero or below sets status 3.
                    if (it.hasNext!! <= 0) {
                        pageStatusLiveData.value = 3
                    }
                }
                // This runs outside the data check, so the page advances even when data is null.
                pageNumber++
            }
        }
    }
}
