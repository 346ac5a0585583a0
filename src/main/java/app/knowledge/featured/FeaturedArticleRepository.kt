/*
 * Supplies paged featured-article lists for an item or a node. Each method builds a
 * FeaturedArticlesRequest from id, page and pageSize and calls the matching endpoint of the
 * TimeAxisItemApi service. The service is obtained from mRepositoryManager, which comes from
 * RepositoryPresenter. Both methods pass the resulting Observable through the same three
 * transformers, so callers get a MultiPage of ItemArticleDTO.
 */
package app.knowledge.featured

import app.api2.MarbleApiService
import app.community.article.FeaturedArticlesRequest
import app.knowledge.contract.FeaturedArticlesContract
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import io.reactivex.Observable as Observable2

class FeaturedArticleRepository : RepositoryPresenter(), FeaturedArticlesContract.FeaturedArticlesSource {
    override fun getNewItemFeaturedArticles(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable2<MultiPage<ItemArticleDTO>> {
        // The transformers are chained in this order: scheduling first, then error resumption,
        // then unwrapping. getNodeFeaturedArticles keeps the same order.
        return mRepositoryManager.getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listArticles(
                FeaturedArticlesRequest(
                    id,
                    page,
                    pageSize
                )
            )
            .compose(SchedulersTransformer.create())
            .compose(ErrorResumeTransformer.create())
            .compose(DataUnwrapTransformer.create())
    }

    /**
     * Differs from getNewItemFeaturedArticles only in calling listNodeArticles instead of
     * listArticles; the request and the transformer chain are identical.
     */
    override fun getNodeFeaturedArticles(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable2<MultiPage<ItemArticleDTO>> {
        return mRepositoryManager.getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listNodeArticles(
                FeaturedArticlesRequest(
                    id,
                    page,
                    pageSize
                )
            )
            .compose(SchedulersTransformer.create())
            .compose(ErrorResumeTransformer.create())
            .compose(DataUnwrapTransformer.create())
    }
}
