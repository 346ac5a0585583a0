/*
 * Exposes domain-history and search-domain network calls by looking up a service interface from
 * the inherited mRepositoryManager on every call and returning that call's result as is. No
 * scheduling, unwrapping or error handling is added here, so callers must apply their own.
 */
package app.taldemex

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import app.domainhistory.HistoryRecommendRequest
import app.domainhistory.HistoryRequest
import app.history2.ReadingIdParams
import app.search.SearchParams
import retrofit2.http.Path

class TaldeMexRepository : RepositoryPresenter() {

    fun getFilterList(@Path("domainHistoryId") id: Int) =
        mRepositoryManager.getService(MarbleApiService.DomainHistoryApi::class.java).getDomainParams(id)

    /**
     * This overload sends a HistoryRequest to SearchDomainApi.filterQuery, while the
     * HistoryRecommendRequest overload at the end goes to DomainHistoryApi.listDomainHistory. The
     * argument's static type decides which one runs.
     */
    fun getProfessionalHistoryList(request: HistoryRequest) =
        mRepositoryManager
            .getService(MarbleApiService.SearchDomainApi::class.java)
            .filterQuery(request)


    fun getRecommendList(id: Int) =
        mRepositoryManager.getService(MarbleApiService.DomainHistoryApi::class.java).listRecommendArticles(id)

    fun getSearchResult(params: SearchParams) =
        mRepositoryManager.getService(MarbleApiService.SearchDomainApi::class.java)
            .getDomainHistoryResult(params)

    //修改当前阅读位置
    fun saveProfessionalReadingId(params: ReadingIdParams) =
        mRepositoryManager
            .getService(MarbleApiService.DomainHistoryApi::class.java)
            .updateLocation(params)

    /**
     * Chosen only when the argument is typed as HistoryRecommendRequest.
     */
    fun getProfessionalHistoryList(request: HistoryRecommendRequest) =
        mRepositoryManager.getService(MarbleApiService.DomainHistoryApi::class.java).listDomainHistory(request)

}
