/*
 * Fetches an insight's detail pages, like and unlike requests, and insight counts through
 * InsightApi, publishing results and integer status codes through LiveData. Each request runs via
 * CoroutineCall scoped to this view model. Refresh and load share nextPageParam: each success
 * stores the returned cursor, and the next load sends it. Refresh posts the whole ArticleDetail to
 * pageResult, while load posts only its list to items.
 */
package com.brimemex.dls.marble.moudle.ugc.insight.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import article.bean.ArticleDetail
import article.bean.ArticleSummary
import article.bean.InsightCountResponse
import insight.api.InsightApi

class InsightViewModel3 : BaseViewModel() {

    /**
     * Cursor from the last successful load or refresh; while null, requests send an empty string.
     */
    private var nextPageParam: String? = null

    val repository = InsightApi()

    val pageResult = MutableLiveData<ArticleDetail>()

    val items = MutableLiveData<List<ArticleSummary>>()

    val relatedItems = MutableLiveData<List<InsightCountResponse>>()

    val pageStatus = MutableLiveData<Int>()
    val likeState = MutableLiveData<Int>()

    //怎么梳理下加载的时机 刷新
    fun loadInsightDetail(id: String) {
        // Sends the stored cursor, so a load after a refresh requests the page that follows it.
        CoroutineCall.async(repository.getInsightDetail(id, nextPageParam ?: "")
            .setScope(this), onFailed = {
            onDetailFailed(it)
        }, onSuccess = {
            onDetailLoaded(it)
        })
    }

    fun refreshInsightDetail(id: String) {
        // Posted before the request starts, so observers see 1 while the refresh is in flight.
        pageStatus.value = 1
        CoroutineCall.async(repository.getInsightDetail(id)
            .setScope(this), onFailed = {
            onRefreshFailed(it)
        }, onSuccess = {
            onRefreshLoaded(it)
        })
    }

    private fun onDetailFailed(it: NetworkException) {
        pageStatus.value = 5
    }

    private fun onDetailLoaded(it: ArticleDetail) {
        // Replaces items with this page's list instead of appending it to earlier pages.
        items.value = it.list
        // If hasNext is above zero, pageStatus keeps its previous value.
        if (it.hasNext <= 0) pageStatus.value = 3
        nextPageParam = it.nextPageParam
    }

    private fun onRefreshFailed(it: NetworkException) {
        pageStatus.value = -1
    }

    private fun onRefreshLoaded(it: ArticleDetail) {
        pageResult.value = it
        nextPageParam = it.nextPageParam
        // 2 when the page is empty, 0 otherwise
        pageStatus.value =
            if (it.list.isNullOrEmpty()) 2 else 0
        // Runs after the empty check, so an empty list with hasNext 0 ends at 3, not 2.
        if (it.hasNext <= 0) pageStatus.value = 3
    }

    fun likeInsight(id: String, type: String, like: Boolean) {
        // Only failure is handled; a successful like changes no LiveData.
        CoroutineCall.async(
            repository.sendLike(id, type, like).setScope(this),
            onFailed = {
                onLikeFailed(it)
            })
    }

    fun unlikeInsight(id: String, type: String, like: Boolean) {
        CoroutineCall.async(
            repository.sendUnlike(id, type, like).setScope(this),
            onFailed = {
                onUnlikeFailed(it)
            })
    }

    private fun onLikeFailed(it: NetworkException) {
        // Like and unlike failures both post -1, so observers can't tell them apart.
        likeState.value = -1
    }


    private fun onUnlikeFailed(it: NetworkException) {
        likeState.value = -1
    }

    fun loadInsightsCount() {
        // With no onFailed handler, a failed request leaves relatedItems unchanged.
        CoroutineCall.async(repository.getInsightsCount().setScope(this), onSuccess = {
            onRelatedLoaded(it)
        })
    }

    private fun onRelatedLoaded(it: List<InsightCountResponse>) {
        relatedItems.value = it
    }
}
