package com.brimemex.dls.marble.moudle.homepage.square.topic

import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import app.topic.TopicDetail
import app.topic.TopicDetailRequest
import app.topic.TopicFeedRequest
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager

/**
 * Topic page: the topic head, its card feed (cursor paging) and the follow toggle.
 * pageStatus: 1 loading, 0 content, -1 error. loadState (feed): 1 loading, 0 content, 2 empty,
 * -1 error, 3 no more data, 4 load-more failed. followState: 194 followed, 196 unfollowed.
 */
class TopicViewModel : BaseViewModel() {

    val topicDetail = MutableLiveData<TopicDetail?>()
    val cards = MutableLiveData<List<CardBean>>()
    val pageStatus = MutableLiveData<Int>()
    val loadState = MutableLiveData<Int>()
    val followState = MutableLiveData<Int?>()
    val headGifVisible = MutableLiveData<Boolean>()

    val isFollowed: Boolean
        get() = topicDetail.value?.topicDetail?.isHasFollow == true

    private var topicId = ""
    private var nextPageParam = ""

    private val squareApi: MarbleApiService.SquareApi
        get() = RetrofitManager.getInstance().getService(MarbleApiService.SquareApi::class.java)

    private val followApi: MarbleApiService.FollowApi
        get() = RetrofitManager.getInstance().getService(MarbleApiService.FollowApi::class.java)

    fun setTopicId(topicId: String) {
        this.topicId = topicId
    }

    /**
     * Loads the head, then the first feed page. isRefresh comes from the header pull: no loading
     * page is shown, and the header gif is hidden once the head has loaded.
     */
    fun loadList(isRefresh: Boolean) {
        if (!isRefresh) pageStatus.value = 1
        squareApi.getTopicInfo(TopicDetailRequest(topicId)).setScope(this).async(
            onError = {
                if (isRefresh) headGifVisible.value = true else pageStatus.value = -1
            },
            onSuccess = {
                topicDetail.value = it
                pageStatus.value = 0
                if (isRefresh) headGifVisible.value = true
                loadFeed(false)
            }
        )
    }

    /** Next feed page. */
    fun refresh() {
        loadFeed(true)
    }

    /** loadMore false starts the feed again from the first page. */
    fun loadFeed(loadMore: Boolean) {
        if (!loadMore) {
            nextPageParam = ""
            loadState.value = 1
        }
        val request = TopicFeedRequest().apply {
            topicId = this@TopicViewModel.topicId
            nextPageParam = this@TopicViewModel.nextPageParam
            count = PAGE_SIZE
        }
        squareApi.getTopicFeed(request).setScope(this).async(
            onError = { loadState.value = if (loadMore) 4 else -1 },
            onSuccess = { page ->
                val list = page?.list.orEmpty()
                CardManager.processCards(list)
                nextPageParam = page?.nextPageParam.orEmpty()
                cards.value = if (loadMore) cards.value.orEmpty() + list else list
                loadState.value = if (!loadMore && list.isEmpty()) 2 else 0
                if (page == null || page.hasNext == 0) loadState.value = 3
            }
        )
    }

    fun toggleFollow() {
        val follow = !isFollowed
        val call = if (follow) followApi.focusTopic(topicId) else followApi.cancelTopicFocus(topicId)
        call.setScope(this).async(
            onError = {
                AHToastUtils.showPlainToast(it.message)
                followState.value = if (follow) 193 else 195
            },
            onSuccess = {
                topicDetail.value?.topicDetail?.isHasFollow = follow
                followState.value = if (follow) 194 else 196
            }
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
