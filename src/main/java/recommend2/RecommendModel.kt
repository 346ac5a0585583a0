/*
 * Fetches one page of recommended items for an id through the domain-history API service obtained
 * from the repository manager; the view model passes the returned handler to
 * CoroutineCall.request.
 */
package recommend2

import app.network.callback.NetworkResultHandler
import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexMore.model.bean.RecommendItem
import app.domainhistory.HistoryResponse

internal class RecommendModel : RepositoryPresenter() {

    fun getRecommendList(
        id: Int,
        pageNum: Int,
        pageSize: Int
    ): NetworkResultHandler<HistoryResponse<RecommendItem>> {
        return mRepositoryManager.getService(MarbleApiService.DomainHistoryApi::class.java)
            .listRecommendArticleMore(id, pageNum, pageSize)
    }
}
