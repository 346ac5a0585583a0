/*
 * Thin wrappers over two Retrofit service interfaces. Insight listing, detail, posting, counting
 * and search go through MarbleApiService.InsightService, while like and unlike go through
 * MarbleApiService.CommunityApi. Each method asks RetrofitManager.create for the service on every
 * call and returns the service's NetworkResultHandler as is. Handling the result is left to the
 * caller.
 */
package insight.api

import app.api2.MarbleApiService
import article.bean.ArticleCard
import article.bean.ArticleCardPage
import article.bean.ArticleDetail
import article.bean.ArticleItemPage
import article.bean.InsightCountResponse
import article.bean.InsightPostParams
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import app.network.callback.NetworkResultHandler

public final class InsightApi {

    /**
     * nextPageParam is optional in getInsightList, getBluePanelList and getInsightDetail and is
     * forwarded exactly as given.
     */
    public final fun getInsightList(category: Int, nextPageParam: String = ""): NetworkResultHandler<ArticleItemPage> {
        return RetrofitManager.create(MarbleApiService.InsightService::class.java)
            .getInsightList(category, nextPageParam)
    }

    public final fun getBluePanelList(pageSize: Int, resourceId: String, nextPageParam: String = ""): NetworkResultHandler<ArticleCardPage> {
        return RetrofitManager.create(MarbleApiService.InsightService::class.java)
            .getBluePanelList(pageSize, resourceId, nextPageParam)
    }

    public final fun getInsightDetail(id: String, nextPageParam: String = ""): NetworkResultHandler<ArticleDetail> {
        return RetrofitManager.create(MarbleApiService.InsightService::class.java)
            .getInsightDetail(id, nextPageParam)
    }

    public final fun postInsight(params: InsightPostParams): NetworkResultHandler<ArticleCard> {
        return RetrofitManager.create(MarbleApiService.InsightService::class.java)
            .postInsight(params)
    }

    public final fun getInsightsCount(): NetworkResultHandler<List<InsightCountResponse>> {
        return RetrofitManager.create(MarbleApiService.InsightService::class.java)
            .getInsightsCount()
    }

    /**
     * The argument order differs from the service call: keyword moves before limit, and limit is
     * sent as its decimal string, so 20 becomes "20".
     */
    public final fun searchInsightList(resourceId: String, limit: Int, keyword: String): NetworkResultHandler<List<ResponseInsight>> {
        return RetrofitManager.create(MarbleApiService.InsightService::class.java)
            .searchInsight(resourceId, keyword, limit.toString())
    }

    /**
     * select is passed as the request's action flag, and language is fixed to "cn"; the reply is
     * typed as SocialStatusRequest.
     */
    public final fun sendLike(id: String, type: String, select: Boolean): NetworkResultHandler<SocialStatusRequest> {
        val request = SocialActionRequest()
        request.setSocialId(id)
        request.setAction(select)
        request.setType(type)
        request.setLanguage("cn")
        return RetrofitManager.create(MarbleApiService.CommunityApi::class.java)
            .sendLike(request)
    }

    /**
     * Builds the same request as sendLike but calls sendUnlike, whose result type is Unit.
     */
    public final fun sendUnlike(id: String, type: String, select: Boolean): NetworkResultHandler<Unit> {
        val request = SocialActionRequest()
        request.setSocialId(id)
        request.setAction(select)
        request.setType(type)
        request.setLanguage("cn")
        return RetrofitManager.create(MarbleApiService.CommunityApi::class.java)
            .sendUnlike(request)
    }

}
