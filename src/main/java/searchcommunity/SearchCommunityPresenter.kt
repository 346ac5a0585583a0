/*
 * Runs a paged community search for a fixed keyword and passes results to the view, bound to the
 * view's lifecycle. loadSearch always fetches page 1 and sets pageIndex to 1 on a non-empty
 * result, while loadMore fetches pageIndex + 1 and advances it only when items come back. The
 * searchId taken from the first item of page 1 is copied onto every non-null item of later pages,
 * so all pages share one search id. isRefresh chooses between the refresh callbacks and the
 * first-load callbacks.
 */
package searchcommunity

import app.netrx.BaseObserver
import app.netrx.RxViewUtils
import app.util.CollectionUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.mvp.BasePresenter
import com.trello.rxlifecycle3.LifecycleProvider
import app.search.community.CommunityItem
import community.search.CommunitySearchPresenter
import searchcontract.SearchContract

class SearchCommunityPresenter (
    rootView: SearchContract.SearchListView, keyword: String
) : BasePresenter<SearchContract.Model, SearchContract.SearchListView>(
    rootView
) {
    private var pageIndex = 0
    private val pageSize = 20
    private var keyword: String
    private var searchId: String? = null

    fun loadSearch(isRefresh: Boolean) {
        // Requests page 1 whatever pageIndex holds, so a refresh restarts paging.
        val observable = model.getSearchCommunity(1, pageSize, keyword)
        observable.compose(RxViewUtils.bindUntilDestroy<List<CommunityItem>?>(view as LifecycleProvider<*>))
            .doOnSubscribe {
                // A refresh does not show the loading indicator; only a first load does.
                if (!isRefresh) {
                    view.showLoading()
                }
            }
            .subscribe(object : BaseObserver<List<CommunityItem?>>() {
                override fun onError(e: NetworkException) {
                    // After a failed first page, paging resets, so loadMore would request page 1.
                    pageIndex = 0
                    if (isRefresh) {
                        view.onRefreshError()
                    } else {
                        view.onFirstLoadError()
                    }
                }

                override fun onNext(t: List<CommunityItem?>) {
                    if (!CollectionUtils.isCollectionEmpty(t)) {
                        pageIndex = 1
                        searchId = t[0]?.searchId
                    }
                    if (isRefresh) {
                        view.onRefreshSuccess(t, pageSize)
                    } else {
                        view.onFirstLoadSuccess(t, pageSize)
                    }
                }
            })
    }

    fun loadMore() {
        val observable = model.getSearchCommunity(pageIndex + 1, pageSize, keyword)
        observable.compose(RxViewUtils.bindUntilDestroy<List<CommunityItem?>>(view as LifecycleProvider<*>))
                .subscribe(object : BaseObserver<List<CommunityItem?>>() {
                    override fun onError(e: NetworkException) {
                        view.onLoadMoreError()
                    }

                    override fun onNext(t: List<CommunityItem?>) {
                        if (!CollectionUtils.isCollectionEmpty(t)) {
                            // An empty page leaves pageIndex as it is, so the next loadMore asks
                            // for the same page again.
                            pageIndex++
                            for (item in t) {
                                if (item != null) {
                                    item.searchId = searchId
                                }
                            }
                        }
                        view.onLoadMoreSuccess(t, pageSize)
                    }
                })
    }

    init {
        this.keyword = keyword
        // The model has to be assigned here because both loadSearch and loadMore call it.
        model = CommunitySearchPresenter()
    }
}
