package usercontract

import app.search.user.SearchUserItem
import com.brimemex.dls.marble.common.mvp.MvpView
import com.brimemex.dls.marble.common.mvp.Presenter
import io.reactivex.Observable
import listing.ListDataView

/** The user search list and its model. */
interface SearchUserContract {

    /** A list screen: first and refreshed pages replace the list, later pages are appended. */
    interface View : MvpView, ListDataView {
        fun onLoadSuccess(list: List<*>, pageSize: Int) = refreshPage(list, pageSize)

        fun onRefreshSuccess(list: List<*>, pageSize: Int) = refreshPage(list, pageSize)

        fun onRefreshFailed() = showError()

        fun onLoadMoreSuccess(list: List<*>, pageSize: Int) = appendPage(list, pageSize)

        fun onLoadMoreFailed() = showLoadMoreFailed()
    }

    interface Model : Presenter {
        /** One page of users matching [keyword], [page] counted from 1. */
        fun getSearchUser(page: Int, pageSize: Int, keyword: String): Observable<List<SearchUserItem>>
    }
}
