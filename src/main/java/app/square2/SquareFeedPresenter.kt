/*
 * Builds square-feed requests through the repository manager's SquareApi service and returns their
 * result handlers to the caller to subscribe to.
 */
package app.square2

import app.api2.MarbleApiService
import app.feed3.PagedRequest
import app.network.callback.NetworkResultHandler
import app.squarefeed.RecommendFeedRequest
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.homepage.square.community.model.bean.CommunityResult

/**
 * 广场流数据请求
 */
class SquareFeedPresenter : RepositoryPresenter() {

    /**
     * Maps the flag to the request's recommend parameter: true gives 0 and false gives 1.
     */
    private fun getToRecommendParam(foundcommend: Boolean): Int {
        return if (foundcommend) 0 else 1
    }

    /**
     * Always asks for 20 items, and identityToken is passed as given, including null.
     */
    fun getSquareRecommendFeed(identityToken: String?, foundcommend: Boolean): NetworkResultHandler<CommunityResult> {
        return mRepositoryManager
                .getService(MarbleApiService.SquareApi::class.java)
                .getSquareRecommendFeed(RecommendFeedRequest(getToRecommendParam(foundcommend), 20, identityToken))
    }

    /**
     * page and pageSize go unchanged into PagedRequest.
     */
    fun getCommunity(page: Int, pageSize: Int): NetworkResultHandler<CommunityResult> {
        return mRepositoryManager
                .getService<MarbleApiService.SquareApi>(MarbleApiService.SquareApi::class.java)
                .getSquareCommunity(PagedRequest(page,pageSize))
    }


}
