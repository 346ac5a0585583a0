package searchcontract

import app.search.community.CommunityItem
import com.brimemex.dls.marble.common.mvp.MvpView
import com.brimemex.dls.marble.common.mvp.Presenter
import io.reactivex.Observable
import listing.ListDataView

/** A search result list fed page by page by its presenter, and the model that loads the pages. */
interface SearchContract {

    /** A list screen: first and refreshed pages replace the list, later pages are appended. */
    interface SearchListView : MvpView, ListDataView {
        fun onFirstLoadSuccess(list: List<*>, pageSize: Int) = refreshPage(list, pageSize)

        fun onFirstLoadError() = showError()

        fun onRefreshSuccess(list: List<*>, pageSize: Int) = refreshPage(list, pageSize)

        fun onRefreshError() = showError()

        fun onLoadMoreSuccess(list: List<*>, pageSize: Int) = appendPage(list, pageSize)

        fun onLoadMoreError() = showLoadMoreFailed()
    }

    interface Model : Presenter {
        /** One page of community results, [offset] counted in pages from 1, [limit] items long. */
        fun getSearchCommunity(offset: Int, limit: Int, keyword: String): Observable<List<CommunityItem>>
    }
}
