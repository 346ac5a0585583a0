/*
 * Loads a paged recommendation feed and exposes it to the UI through LiveData: a list of top
 * images, a card list that grows with each page, and an integer status. The first or refresh
 * request sends no cursor and replaces the feed. Later loadMore calls send the stored
 * nextPageParam and append to the list already held. Status values are 1 loading, 0 content, 2
 * empty first page, 3 no more pages, 5 refresh or load-more failure, and -1 first-load failure. A
 * separate pendingRefresh flag is read and cleared through consumePendingRefresh.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.recommend

import androidx.lifecycle.MutableLiveData
import app.api.FollowApi
import app.banner.BannerItem2
import com.bratelor.dls.marble.basesdk.common.coroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import app.prefs.config.AppInitManager
import app.prefs.config.OpenRecommendPref

class RecommendViewModel : BaseViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    val topImageLiveData = MutableLiveData<List<BannerItem2>>()
    val feedsLiveData: MutableLiveData<ArrayList<CardBean>> = MutableLiveData()

    val statusLiveData = MutableLiveData<Int>()

    val pagingState = OpenRecommendPref()

    /**
     * This is the cursor from the last successful response. It stays null until a load succeeds,
     * and it is then passed to the next loadMore request.
     */
    private var nextPageParam: String? = null

    /**
     * 获取推荐信息流
     * @param isRefresh true:刷新  false:首次加载
     */
    fun loadRecommendFeeds(isRefresh: Boolean) {
        val statusLiveData = this.statusLiveData
        // A refresh skips the loading state, so content already on screen stays visible while the
        // request runs.
        if (!isRefresh) {
            // 显示加载中
            statusLiveData.setValue(1)
        }
        FollowApi.getRecommendFeedV13(
            PAGE_SIZE,
            null,
            AppInitManager.isOpenRecommend()
        ).bindTo(this).coroutineCall(
            onSuccess = { data ->
                CardManager.processCards(data.feeds)
                topImageLiveData.value = data.topImage
                feedsLiveData.value = data.feeds
                nextPageParam = data.nextPageParam
                if (data.feeds.isNullOrEmpty()) {
                    // 无数据
                    statusLiveData.value = 2
                } else {
                    statusLiveData.value = 0
                }
            },
            onError = { e ->
                if (isRefresh) {
                    // 刷新出错时只提示失败
                    statusLiveData.value = 5
                } else {
                    // 首次加载出错时展示错误页面
                    statusLiveData.value = -1
                }
            }
        )
    }

    //待刷新标志
    var pendingRefresh = false

    fun isLoggedIn(): Boolean {
        return AppInitManager.isOpenRecommend()
    }

    /**
     * 返回是否需要刷新，并清除标志
     */
    fun consumePendingRefresh():Boolean{
        // The flag is read and then cleared, so only the first caller after it is set sees true.
        val needRefresh = pendingRefresh
        pendingRefresh = false
        return needRefresh
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // When recommendations are off, no request is made and the status goes straight back to
        // content.
        if(!AppInitManager.isOpenRecommend()){
            statusLiveData.value = 0
            return
        }
        FollowApi.getRecommendFeedV13(
            PAGE_SIZE,
            nextPageParam
        ).bindTo(this).coroutineCall(
            onSuccess = { data ->
                CardManager.processCards(data.feeds)
                nextPageParam = data.nextPageParam
                if (data.feeds.isNullOrEmpty()) {
                    // 没有更多数据
                    statusLiveData.value = 3
                } else {
                    statusLiveData.value = 0
                    CardManager.processCards(data.feeds)
                    // The new cards are appended into the list that feedsLiveData already holds.
                    // If no first page was ever set, the safe call skips the append. Assigning the
                    // same list back is what notifies observers, because changing its contents
                    // alone does not.
                    feedsLiveData.value?.addAll(data.feeds)
                    feedsLiveData.value = feedsLiveData.value
                }
            },
            onError = { e ->
                // 加载更多失败
                statusLiveData.value = 5
            })
    }
}
