/*
 * Builds network requests for node detail screens. Each method looks up an API service from
 * mRepositoryManager and returns that service call's NetworkResultHandler directly. No state is
 * kept between calls, so the methods can be called in any order.
 */
package app.rentafen.detail

import app.api2.MarbleApiService
import app.community.article.ArticleIdentity
import app.community.article.FeaturedArticlesRequest
import app.community.article.RelatedReadingRequest
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.RelatedReading
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import app.network.callback.NetworkResultHandler

class NodeDetailPresenter : RepositoryPresenter() {

    /**
     * Sends the same request shape as getNodeDetail, page 1 with size 8; the two differ only in
     * the service endpoint.
     */
    fun getNewItemDetail(id: String): NetworkResultHandler<NodeDetailV2> {
        return mRepositoryManager.getService(MarbleApiService.TimeAxisItemApi::class.java)
            .getRelationInfo(FeaturedArticlesRequest(id, 1, 8))
    }

    fun getNodeDetail(id: String): NetworkResultHandler<NodeDetailV2> {
        return mRepositoryManager.getService(MarbleApiService.TimeAxisItemApi::class.java)
            .getNodeLanding(FeaturedArticlesRequest(id, 1, 8))
    }

    fun getRelatedReadings(id: String, page: Int, pageSize: Int): NetworkResultHandler<List<RelatedReading>> {
        // The caller's paging values pass through unchanged, while the "cn" argument is fixed.
        return mRepositoryManager.getService(MarbleApiService.TimeAxisItemApi::class.java)
                .searchRelatedReading(RelatedReadingRequest(id, "cn", page, pageSize))
    }

    fun ugcEdit(param: JSONObject, type: Int): NetworkResultHandler<ArticleIdentity> {
        // The JSON body and type are forwarded to the UGC article service unchanged.
        return mRepositoryManager.getService(MarbleApiService.UgcArticleApi::class.java)
                .editUgc(param, type)
    }
}
