package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import app.network.callback.NetworkResultHandler
import article.model.ArticleItem
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.historyContinue.column.detail.bean.ColumnDetail
import kotlinx.coroutines.CoroutineScope
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Pages the history-continue homepage rows. Like a column's detail, each answer is a page of rows
 * with a timestamp that goes with the next request; the column rows read pageSize and timestamp
 * from here to page their own articles.
 */
class HistoryContinuePresenter {
    private val api = RetrofitManager.create(HomepageApi::class.java)

    var page = 1
    var pageSize = 10
    var timestamp: Long = 0

    /** Loads the page held in [page]; it advances only on success. */
    fun load(scope: CoroutineScope, onFailure: (NetworkException) -> Unit, onSuccess: (List<ArticleItem>) -> Unit) {
        api.getHomepage(page, pageSize, timestamp)
            .setScope(scope)
            .async(onFailure = onFailure, onSuccess = { data: ColumnDetail? ->
                timestamp = data?.timestamp ?: timestamp
                page++
                onSuccess(data?.articleList ?: emptyList())
            })
    }

    fun refresh(scope: CoroutineScope, onFailure: (NetworkException) -> Unit, onSuccess: (List<ArticleItem>) -> Unit) {
        page = 1
        timestamp = 0
        load(scope, onFailure, onSuccess)
    }

    interface HomepageApi {
        @GET("/api/m/column/v1/n/homepage")
        fun getHomepage(
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("timestamp") timestamp: Long
        ): NetworkResultHandler<ColumnDetail>
    }
}
