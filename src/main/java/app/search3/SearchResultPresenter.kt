/*
 * Loads search-overall results for a keyword page by page through SearchOverallPresenter and sends
 * them to the view. refresh asks for page 1, stores the searchId and the pageNumToShow from the
 * response, and shows a loading indicator only when it is not a pull-to-refresh. loadNextPage asks
 * for currentPage + 1 with the last pageToShow. currentPage counts the pages shown and sets the
 * no-more flag. The view must be a LifecycleProvider and a BaseView, because the calls cast it to
 * both.
 */
package app.search3

import app.netrx.BaseObserver
import app.netrx.RxViewUtils
import base.BaseView
import app.search.contract.SearchContract.SearchApi
import app.search.contract.SearchContract.SearchView
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.mvp.BasePresenter
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.SearchOverallPresenter
import com.trello.rxlifecycle3.LifecycleProvider
import paging.PageState

/**
 * Pages search results for one fixed keyword (sort type 1).
 */
class SearchResultPresenter(
    view: SearchView,
    keyWord: String
) : BasePresenter<SearchApi, SearchView>(view) {

    private val keyword: String = keyWord
    var currentPage = 0
    var searchId: String? = ""
    var pageToShow = 1

    init {
        model = SearchOverallPresenter()
    }

    fun refresh(isRefresh: Boolean) {
        pageToShow = 1
        model.getSearchOverall(keyword, 1, 1, 1)
            .compose(RxViewUtils.bindUntilDestroy<PageState>(view as LifecycleProvider<*>))
            .doOnSubscribe {
                if (!isRefresh) {
                    view.showLoading()
                }
            }
            .subscribe(object : BaseObserver<PageState>() {

                override fun onNext(result: PageState) {
                    searchId = result.searchId
                    view.showSearchText(searchId)
                    currentPage = 1
                    pageToShow = result.pageNumToShow
                    // The end flag is currentPage >= totalPage, so when totalPage is 1 the first
                    // page already reports no more results.
                    if (isRefresh) {
                        (view as BaseView).showRefreshResult(
                            result.list,
                            currentPage >= result.totalPage
                        )
                    } else {
                        (view as BaseView).showResult(
                            result.list,
                            currentPage >= result.totalPage
                        )
                    }

                }

                override fun onError(e: NetworkException) {
                    // After a failed refresh, loadNextPage requests page 1 again with pageToShow
                    // 1.
                    currentPage = 0
                    if (isRefresh) {
                        (view as BaseView).showRefreshError()
                    } else {
                        (view as BaseView).showLoadError()
                    }
                }
            })
    }

    fun loadNextPage() {
        model.getSearchOverall(keyword, 1, currentPage + 1, pageToShow)
            .compose(RxViewUtils.bindUntilDestroy<PageState>(view as LifecycleProvider<*>))
            .subscribe(object : BaseObserver<PageState>() {

                override fun onNext(result: PageState) {
                    // Advanced only on success, so a failed load-more retries the same page
                    // number.
                    currentPage++
                    pageToShow = result.pageNumToShow
                    (view as BaseView).showMoreResult(result.list, currentPage >= result.totalPage)
                }

                override fun onError(e: NetworkException) {
                    (view as BaseView).showLoadMoreError()
                }
            })
    }
}
