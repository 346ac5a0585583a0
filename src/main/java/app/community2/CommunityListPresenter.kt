/*
 * Exposes community-list requests as thin pass-throughs. Each method creates its API service and
 * returns that endpoint's NetworkResultHandler unchanged, so callers attach the handling, and no
 * service or result is cached between calls.
 */
package app.community2

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.order2.OrderListQuery
import com.brimemex.dls.marble.ahcommon.editor.bean.TopicTop
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.net.bean.MultiPageCircleAndSquare
import contribution.ArticleCard
import contribution.ContributionBoard
import contribution.FeedItem
import contribution.TopicBoard

/**
 * Stateless: every call builds its service through RetrofitManager.create. getTopicHotList uses
 * CommunityApi; every other call uses RankListApi.
 */
class CommunityListPresenter {
    fun getHotTopicList(): NetworkResultHandler<TopicBoard> {
        return RetrofitManager.create(MarbleApiService.RankListApi::class.java).getTopicList()
    }

    /**
     * The query object is passed to the endpoint as given, and the paged result comes back wrapped
     * in MultiPageCircleAndSquare.
     */
    fun getLatestList(criteria: OrderListQuery): NetworkResultHandler<MultiPageCircleAndSquare<ArticleCard>> {
        return RetrofitManager.create(MarbleApiService.RankListApi::class.java).getLatestList(criteria);
    }

    /**
     * Unlike the other lists, this one is scoped to a single topic through its id.
     */
    fun getTopicHotList(topicId: Int): NetworkResultHandler<List<TopicTop>> {
        return RetrofitManager.create(MarbleApiService.CommunityApi::class.java).topicHot(topicId)
    }

    fun getHotList(): NetworkResultHandler<ArrayList<FeedItem>> {
        return RetrofitManager.create(MarbleApiService.RankListApi::class.java).getHotList()
    }

    /**
     * Returns a ContributionBoard as a whole rather than a list.
     */
    fun getContributionList(): NetworkResultHandler<ContributionBoard> {
        return RetrofitManager.create(MarbleApiService.RankListApi::class.java).getContributionList()
    }
}
