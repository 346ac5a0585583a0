/*
 * Runs search-related requests. Each method fetches the SearchDomainApi service from the inherited
 * mRepositoryManager and returns that service call's NetworkResultHandler unchanged. Nothing is
 * cached, so each call asks the manager for the service again.
 */
package app.search

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.search.SearchParams
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.PageObject
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.searchResult.model.bean.SearchResultItem
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.MultiPageWithKeywords

/**
 * ================================================
 * 搜索功能页面的 [RepositoryPresenter]
 *
 */
class SearchPresenter : RepositoryPresenter() {
    /**
     * 获取搜索结果
     */
    fun getSearchResult(params: SearchParams): NetworkResultHandler<MultiPageWithKeywords<SearchResultItem>> {
        // Passes the typed SearchParams to getDomainHistory. The result pages carry keywords along
        // with the items.
        return mRepositoryManager.getService(
            MarbleApiService.SearchDomainApi::class.java,
        ).getDomainHistory(params)
    }

    /**
     * Takes raw JSON parameters and returns a plain PageObject without keywords, unlike the
     * SearchParams methods.
     */
    fun getPillarSearchResult(params: JSONObject): NetworkResultHandler<PageObject<SearchResultItem>> {
        return mRepositoryManager.getService(
            MarbleApiService.SearchDomainApi::class.java,
        ).searchUniverse(params)
    }

    fun getRentaFenSearchResult(params: SearchParams): NetworkResultHandler<MultiPageWithKeywords<SearchResultItem>> {
        return mRepositoryManager.getService(
            MarbleApiService.SearchDomainApi::class.java,
        ).searchTimeAxis(params)
    }

    /**
     * Same shape as the universe search, but calls searchChronology.
     */
    fun getChronologySearchResult(params: JSONObject): NetworkResultHandler<PageObject<SearchResultItem>> {
        return mRepositoryManager.getService(
            MarbleApiService.SearchDomainApi::class.java,
        ).searchChronology(params)
    }

    /**
     * The return type is inferred from reportSearch, so it changes if that method's signature
     * changes.
     */
    fun postPillarClick(param: JSONObject) =
        mRepositoryManager.getService(
            MarbleApiService.SearchDomainApi::class.java,
        ).reportSearch(param)
}
