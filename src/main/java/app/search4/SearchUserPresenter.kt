/*
 * Pages through user search results for a fixed keyword, 20 per page, and reports each outcome to
 * the view. loadPage always requests page 1, while loadMore requests the page after pageIndex and
 * advances the counter only when results arrive. The searchId from the first item of page 1 is
 * stamped onto every item of the later pages. Both requests are bound to the view's lifecycle, so
 * the view must implement LifecycleProvider.
 */
package app.search4

import app.netrx.BaseObserver
import app.netrx.RxViewUtils
import usercontract.SearchUserContract
import app.search.user.SearchUserItem
import app.usersearch.UserSearchRepository
import app.util.CollectionUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.mvp.BasePresenter
import com.trello.rxlifecycle3.LifecycleProvider

class SearchUserPresenter(rootView: SearchUserContract.View, private val keyword: String) :
    BasePresenter<SearchUserContract.Model, SearchUserContract.View>(rootView) {
    /**
     * The last page that returned data; 0 means nothing has loaded yet, so loadMore would ask for
     * page 1.
     */
    private var pageIndex = 0
    private val pageSize = 20
    /**
     * Set from the first result of loadPage, and null when that page was empty.
     */
    private var searchId: String? = ""

    init {
        model = UserSearchRepository()
    }

    fun loadPage(isRefresh: Boolean) {
        // Page 1 is requested directly rather than from pageIndex, so a refresh always restarts
        // the paging.
        model.getSearchUser(1, pageSize, keyword)
            .compose(RxViewUtils.bindUntilDestroy(view as LifecycleProvider<*>))
            .doOnSubscribe { _ ->
                if (!isRefresh) {
                    // Refreshes skip the loading indicator.
                    view.showLoading()
                }
            }
            .subscribe(object : BaseObserver<List<SearchUserItem?>>() {
                override fun onError(e: NetworkException) {
                    // A failure resets paging, so the next loadMore starts again at page 1.
                    pageIndex = 0
                    if (isRefresh) {
                        view.onRefreshFailed()
                    } else {
                        view.showError()
                    }
                }

                override fun onNext(result: List<SearchUserItem?>) {
                    if (!CollectionUtils.isCollectionEmpty(result)) {
                        // An empty first page leaves pageIndex at whatever value it had before.
                        pageIndex = 1
                    }
                    searchId = result.firstOrNull()?.searchId
                    if (isRefresh) {
                        view.onRefreshSuccess(result, pageSize)
                    } else {
                        view.onLoadSuccess(result, pageSize)
                    }
                }
            })
    }

    fun loadMore() {
        // For example, after page 1 pageIndex is 1, so page 2 is requested. An empty page keeps
        // pageIndex unchanged, so the same page is requested again next time.
        model.getSearchUser(pageIndex + 1, pageSize, keyword)
            .compose(RxViewUtils.bindUntilDestroy(view as LifecycleProvider<*>))
            .subscribe(object : BaseObserver<List<SearchUserItem?>>() {
                override fun onError(e: NetworkException) {
                    view.onLoadMoreFailed()
                }

                override fun onNext(result: List<SearchUserItem?>) {
                    if (!CollectionUtils.isCollectionEmpty(result)) {
                        pageIndex++
                    }
                    for (item in result) {
                        // Later pages are tagged with the first page's searchId, replacing any
                        // value already on the item.
                        item?.searchId = searchId
                    }
                    view.onLoadMoreSuccess(result, pageSize)
                }
            })
    }
}
